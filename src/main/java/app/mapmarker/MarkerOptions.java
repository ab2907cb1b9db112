/*
 * Holds the full, immutable set of values needed to create a marker: location, rotation, bitmap,
 * anchor pair, flat flag, z-index, description and an optional MarkerEvent payload. Every field is
 * set once in the constructor and read back through getters. equals, hashCode and toString cover
 * all eight fields, so two option sets built from the same values compare equal.
 */
package app.mapmarker;

import app.geo.Coordinate;

import android.graphics.Bitmap;

import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;

/**
* MarkerOptions class contains marker options.
*/
public final class MarkerOptions {
    private final Coordinate location;
    private final float rotation;
    private final Bitmap image;
    private final Pair anchor;
    private final boolean flat;
    private final int zIndex;
    private final String description;
    private final MarkerEvent data;

    public MarkerOptions(Coordinate location, float rotation, Bitmap image, Pair anchor, boolean flat, int zIndex,
            String description, MarkerEvent data) {
        this.location = location;
        this.rotation = rotation;
        this.image = image;
        this.anchor = anchor;
        this.flat = flat;
        this.zIndex = zIndex;
        this.description = description;
        this.data = data;
    }

    public final Pair getAnchor() {
        return anchor;
    }

    public final MarkerEvent getData() {
        return data;
    }

    public final String getDescription() {
        return description;
    }

    public final boolean getFlat() {
        return flat;
    }

    public final Bitmap getImage() {
        return image;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MarkerOptions)) {
            return false;
        }
        MarkerOptions other = (MarkerOptions) o;
        // Intrinsics.areEqual is null-safe, so equals accepts null fields, which hashCode below
        // does not.
        if (!Intrinsics.areEqual(location, other.location)) {
            return false;
        }
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, which matches
        // floatToIntBits in hashCode.
        if (Float.compare(rotation, other.rotation) != 0) {
            return false;
        }
        if (!Intrinsics.areEqual(image, other.image)) {
            return false;
        }
        if (!Intrinsics.areEqual(anchor, other.anchor)) {
            return false;
        }
        if (flat != other.flat) {
            return false;
        }
        if (zIndex != other.zIndex) {
            return false;
        }
        if (!Intrinsics.areEqual(description, other.description)) {
            return false;
        }
        if (!Intrinsics.areEqual(data, other.data)) {
            return false;
        }
        return true;
    }

    public final Coordinate getLocation() {
        return location;
    }

    public final float getRotation() {
        return rotation;
    }

    public final int getZIndex() {
        return zIndex;
    }

    @Override
    public int hashCode() {
        // Folds the fields in order with a multiplier of 31, with Boolean.hashCode adding 1231 for
        // true or 1237 for false. Location, image, anchor and description are dereferenced
        // directly, so each must be non-null whenever the options are hashed.
        int result = ((((((location.hashCode() * 31 + Float.floatToIntBits(rotation)) * 31 + image.hashCode()) * 31
                + anchor.hashCode()) * 31 + Boolean.hashCode(flat)) * 31 + zIndex) * 31 + description.hashCode()) * 31;
        MarkerEvent data = this.data;
        // Only data may be null here, and a null data contributes 0.
        return result + (data == null ? 0 : data.hashCode());
    }

    @Override
    public String toString() {
        return "MarkerOptions(location=" + location + ", rotation=" + rotation + ", image=" + image + ", anchor="
                + anchor + ", flat=" + flat + ", zIndex=" + zIndex + ", description=" + description + ", data="
                + data + ")";
    }
}
