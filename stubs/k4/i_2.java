// Stand-in for the ads SDK's load error.
package k4;

/** Why an ad did not load: the app-open stand-in's no-fill. */
public final class i_2 {
}
