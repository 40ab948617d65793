// Stand-in for the ads SDK's "initialisation complete" callback under its other name (p4.b_2).
package callbacks;

/** The ads SDK's start callback, answering to {@code call()}. */
public interface Callback extends p4.b_2 {
    void call();

    @Override
    default void a() {
        call();
    }
}
