// Stand-in for the ads SDK's ad listener.
package k4;

/** Hears about an ad's life; {@code b} is "failed to load". Does nothing unless overridden. */
public abstract class c_2 {
    public void b(i_2 adError) {
    }
}
