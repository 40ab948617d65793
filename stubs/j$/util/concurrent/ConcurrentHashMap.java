// Stand-in for the desugaring library's ConcurrentHashMap; the JDK's does the work.
package j$.util.concurrent;

/**
 * A concurrent map.
 */
public class ConcurrentHashMap extends java.util.concurrent.ConcurrentHashMap<Object, Object> {
}
