// Stand-in for the Kotlin library's one-argument function.
package functions;

/**
 * A function of one argument.
 */
public interface Function1 {
    Object invoke(Object argument);
}
