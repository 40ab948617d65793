// Stand-in for the Kotlin library's lambda base class.
package jvm;

/**
 * Base of a lambda; keeps its arity.
 */
public abstract class Lambda {
    public final int arity;

    public Lambda(int arity) {
        this.arity = arity;
    }
}
