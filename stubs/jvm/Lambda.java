// Stand-in for the Kotlin library's lambda base class.
package jvm;

/**
 * Base of a lambda of the given arity.
 */
public abstract class Lambda {
    public Lambda(int arity) {
    }
}
