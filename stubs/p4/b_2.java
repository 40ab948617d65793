// Stand-in for the ads SDK's "initialisation complete" callback.
package p4;

/** Called once the ads SDK has started. */
public interface b_2 {
    void a();
}
