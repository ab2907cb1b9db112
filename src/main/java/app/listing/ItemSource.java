/*
 * Supplies one image resource; every list view interface shown extends it.
 */
package app.listing;

import dev.icerock.moko.resources.ImageResource;

public interface ItemSource {
  ImageResource getImage();
}
