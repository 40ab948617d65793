/*
 * Declares a final subclass of AdsTask that adds no members of its own.
 */
package ads.internal;

public final class AdsStartupTask extends AdsTask {
}
