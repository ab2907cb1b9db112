/*
 * An empty abstract base type with no members or behaviour of its own.
 */
package app.ads4;

public abstract class NativeAdBase {
}
