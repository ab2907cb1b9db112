package app.listing;

import ff.ConstantRef;

/**
 * Common parent of the list views below, letting a caller read an image without knowing the
 * concrete list type.
 */
public interface ItemSource {
  ConstantRef getImage();
}
