/*
 * Models one saved route as an immutable value, plus a holder of four column adapters. id and name
 * are checked for null on construction, routeId and cityId are ints, and only userIndex may be
 * null. Construction from outside the class goes through the public constructor that takes the
 * extra marker argument. FavoriteRouteAdapters carries adapters for id, routeId and cityId as well
 * as userIndex; name has none.
 */
package app.data;

import app.cash.sqldelight.ColumnAdapter;

import app.model.id.FavoriteRouteId;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Value type for one saved route. The id is a FavoriteRouteId string, so comparing, hashing and printing
 * it go through FavoriteRouteId's own functions.
 */
public final class FavoriteRoute {
    private final int cityId;
    private final String id;
    private final String name;
    private final int routeId;
    private final Integer userIndex;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FavoriteRoute)) {
            return false;
        }
        FavoriteRoute favoriteRoute = (FavoriteRoute) other;
        // The id is compared through FavoriteRouteId's own equality rather than by plain string equality.
        if (!FavoriteRouteId.valuesEqual(this.id, favoriteRoute.id)) {
            return false;
        }
        // After the id, the int fields and the name are compared. userIndex is compared last with
        // areEqual, so two null indexes count as equal.
        if (this.routeId != favoriteRoute.routeId) {
            return false;
        }
        if (this.cityId != favoriteRoute.cityId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, favoriteRoute.name)) {
            return false;
        }
        return Intrinsics.areEqual(this.userIndex, favoriteRoute.userIndex);
    }

    @Override
    public int hashCode() {
        // Combines the five fields with the usual multiply-by-31 steps, in equals order. A null
        // userIndex adds 0, so a route with userIndex 5 hashes exactly 5 higher than the same
        // route with null, since Integer.hashCode(5) is 5.
        int iHashCodeImpl = ((((((FavoriteRouteId.hashOf(this.id) * 31) + Integer.hashCode(this.routeId)) * 31) + Integer.hashCode(this.cityId)) * 31) + this.name.hashCode()) * 31;
        Integer num = this.userIndex;
        return iHashCodeImpl + (num == null ? 0 : num.hashCode());
    }

    @Override
    public String toString() {
        // The id is printed through FavoriteRouteId.toStringOf, for example FavoriteRoute(id=...,
        // routeId=12, cityId=3, name=Home, userIndex=null).
        return "FavoriteRoute(id=" + FavoriteRouteId.toStringOf(this.id) + ", routeId=" + this.routeId + ", cityId=" + this.cityId + ", name=" + this.name + ", userIndex=" + this.userIndex + ')';
    }

    /**
     * Private; outside this class it is reached only through the public constructor below.
     */
    private FavoriteRoute(String id, int routeId, int cityId, String name, Integer userIndex) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        this.id = id;
        this.routeId = routeId;
        this.cityId = cityId;
        this.name = name;
        this.userIndex = userIndex;
    }

    // The marker argument is unused; it only sets this constructor apart.
    public FavoriteRoute(String id, int routeId, int cityId, String name, Integer userIndex, DefaultConstructorMarker marker) {
        this(id, routeId, cityId, name, userIndex);
    }

    public final String getId() {
        return this.id;
    }

    public final int getRouteId() {
        return this.routeId;
    }

    public final int getCityId() {
        return this.cityId;
    }

    public final String getName() {
        return this.name;
    }

    public final Integer getUserIndex() {
        return this.userIndex;
    }

    /**
     * Only holds the four adapters and exposes them through getters; it does no conversion itself.
     */
    public static final class FavoriteRouteAdapters {
        private final ColumnAdapter cityIdAdapter;
        private final ColumnAdapter idAdapter;
        private final ColumnAdapter routeIdAdapter;
        private final ColumnAdapter userIndexAdapter;

        /**
         * All four adapters must be non-null, including the one for the nullable userIndex.
         */
        public FavoriteRouteAdapters(ColumnAdapter idAdapter, ColumnAdapter routeIdAdapter, ColumnAdapter cityIdAdapter, ColumnAdapter userIndexAdapter) {
            Intrinsics.checkNotNullParameter(idAdapter, "idAdapter");
            Intrinsics.checkNotNullParameter(routeIdAdapter, "routeIdAdapter");
            Intrinsics.checkNotNullParameter(cityIdAdapter, "cityIdAdapter");
            Intrinsics.checkNotNullParameter(userIndexAdapter, "userIndexAdapter");
            this.idAdapter = idAdapter;
            this.routeIdAdapter = routeIdAdapter;
            this.cityIdAdapter = cityIdAdapter;
            this.userIndexAdapter = userIndexAdapter;
        }

        public final ColumnAdapter getIdAdapter() {
            return this.idAdapter;
        }

        public final ColumnAdapter getRouteIdAdapter() {
            return this.routeIdAdapter;
        }

        public final ColumnAdapter getCityIdAdapter() {
            return this.cityIdAdapter;
        }

        public final ColumnAdapter getUserIndexAdapter() {
            return this.userIndexAdapter;
        }
    }
}
