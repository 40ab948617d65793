// Stand-in for the ads SDK's task base class.
package ads.internal;

/**
 * Base of the SDK's tasks.
 */
public class AdsTask {
}
