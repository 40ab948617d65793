// Stand-in for the ads SDK's load error.
package k4;

/** Why an ad did not load; the stand-in's loads do not fail, so none is made. */
public final class i_2 {
}
