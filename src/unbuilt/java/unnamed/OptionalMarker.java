/*
 * Declares an empty public interface with no methods.
 */
package unnamed;

public interface OptionalMarker {
}
