package config;

/**
 * App-wide settings. {@code premium} is set once a purchase is made or restored.
 */
public final class AppConfig {
    /**
     * Static, so it is false again in every new process until set.
     */
    public static boolean premium = false;
}
