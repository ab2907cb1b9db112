/*
 * Immutable value holding a favourite place: an id string, a city id, a Coordinate, a name and an
 * optional user index, with value equality, hashing and a readable toString. New instances come
 * from the public marker constructor or from copy, which re-checks the non-null fields.
 * copyWithDefaults lets a caller pass a bitmask naming which fields to keep from an existing
 * place. FavoritePlaceAdapter groups the ColumnAdapters for the id, cityId, location and userIndex
 * columns; name has no adapter here.
 */
package app.data;

import app.cash.sqldelight.ColumnAdapter;

import app.geo.Coordinate;

import app.model.id.FavoritePlaceId;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FavoritePlace {
    private final String id;
    private final int cityId;
    private final Coordinate location;
    private final String name;
    /**
     * The only nullable field; a null userIndex is allowed everywhere and hashes as 0.
     */
    private final Integer userIndex;

    /**
     * Throws on a null id, location or name before any field is assigned, so no instance ever
     * holds null in those three fields.
     */
    private FavoritePlace(
        final String id,
        final int cityId,
        final Coordinate location,
        final String name,
        final Integer userIndex
    ) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(location, "location");
        Intrinsics.checkNotNullParameter(name, "name");
        this.id = id;
        this.cityId = cityId;
        this.location = location;
        this.name = name;
        this.userIndex = userIndex;
    }

    // The marker argument is ignored; it only distinguishes this public constructor.
    public FavoritePlace(
        final String id,
        final int cityId,
        final Coordinate location,
        final String name,
        final Integer userIndex,
        final DefaultConstructorMarker marker
    ) {
        this(id, cityId, location, name, userIndex);
    }

    // Each set bit of mask takes the matching value from place instead of the argument.
    public static FavoritePlace copyWithDefaults(
        final FavoritePlace place,
        final String id,
        final int cityId,
        final Coordinate location,
        final String name,
        final Integer userIndex,
        final int mask,
        final Object marker
    ) {
        // Example: mask 9 sets bits 1 and 8, so the result keeps place.id and place.name and takes
        // cityId, location and userIndex from the arguments. Mask 0 takes every field from the
        // arguments, and mask 0x1F reproduces place. The chosen values still pass through copy, so
        // a null id, location or name taken from the arguments throws.
        return place.copy(
            (mask & 1) != 0 ? place.id : id,
            (mask & 2) != 0 ? place.cityId : cityId,
            (mask & 4) != 0 ? place.location : location,
            (mask & 8) != 0 ? place.name : name,
            (mask & 0x10) != 0 ? place.userIndex : userIndex
        );
    }

    /**
     * Always allocates a new instance, even when every argument equals the current value.
     */
    public final FavoritePlace copy(
        final String id,
        final int cityId,
        final Coordinate location,
        final String name,
        final Integer userIndex
    ) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(location, "location");
        Intrinsics.checkNotNullParameter(name, "name");
        return new FavoritePlace(id, cityId, location, name, userIndex, null);
    }

    public final String getId() {
        return this.id;
    }

    public final int getCityId() {
        return this.cityId;
    }

    public final Coordinate getLocation() {
        return this.location;
    }

    public final String getName() {
        return this.name;
    }

    public final Integer getUserIndex() {
        return this.userIndex;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof FavoritePlace)) {
            return false;
        } else {
            FavoritePlace that = (FavoritePlace) other;
            // The id is compared through FavoritePlaceId.valuesEqual rather than String.equals,
            // and hashCode uses FavoritePlaceId.hashOf for the same field.
            if (!FavoritePlaceId.valuesEqual(this.id, that.id)) {
                return false;
            } else if (this.cityId != that.cityId) {
                return false;
            } else if (!Intrinsics.areEqual(this.location, that.location)) {
                return false;
            } else if (!Intrinsics.areEqual(this.name, that.name)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.userIndex, that.userIndex);
            }
        }
    }

    @Override
    public int hashCode() {
        int hash = FavoritePlaceId.hashOf(this.id);
        int cityId = this.cityId;
        // Fields are folded in the order equals checks them, multiplying by 31 at each step, and
        // int overflow just wraps. location and name are dereferenced without a null check because
        // the constructor rejects null for both.
        hash = ((hash * 31 + cityId) * 31 + this.location.hashCode()) * 31 + this.name.hashCode();
        Integer userIndex = this.userIndex;
        int userIndexHash = userIndex == null ? 0 : userIndex.hashCode();
        return hash * 31 + userIndexHash;
    }

    @Override
    public String toString() {
        return "FavoritePlace(id="
            + FavoritePlaceId.toStringOf(this.id)
            + ", cityId="
            + this.cityId
            + ", location="
            + this.location
            + ", name="
            + this.name
            + ", userIndex="
            + this.userIndex
            + ")";
    }

    /**
     * Holds one ColumnAdapter per converted column. All four are required non-null, and the
     * getters return them unchanged for a queries class to encode and decode with.
     */
    public static final class FavoritePlaceAdapter {
        private final ColumnAdapter idAdapter;
        private final ColumnAdapter cityIdAdapter;
        private final ColumnAdapter locationAdapter;
        private final ColumnAdapter userIndexAdapter;

        public FavoritePlaceAdapter(
            final ColumnAdapter idAdapter,
            final ColumnAdapter cityIdAdapter,
            final ColumnAdapter locationAdapter,
            final ColumnAdapter userIndexAdapter
        ) {
            Intrinsics.checkNotNullParameter(idAdapter, "idAdapter");
            Intrinsics.checkNotNullParameter(cityIdAdapter, "cityIdAdapter");
            Intrinsics.checkNotNullParameter(locationAdapter, "locationAdapter");
            Intrinsics.checkNotNullParameter(userIndexAdapter, "userIndexAdapter");
            this.idAdapter = idAdapter;
            this.cityIdAdapter = cityIdAdapter;
            this.locationAdapter = locationAdapter;
            this.userIndexAdapter = userIndexAdapter;
        }

        public final ColumnAdapter getIdAdapter() {
            return this.idAdapter;
        }

        public final ColumnAdapter getCityIdAdapter() {
            return this.cityIdAdapter;
        }

        public final ColumnAdapter getLocationAdapter() {
            return this.locationAdapter;
        }

        public final ColumnAdapter getUserIndexAdapter() {
            return this.userIndexAdapter;
        }
    }
}
