/*
 * Immutable record of a favorite with an id, a city id, start and finish coordinates, a name and
 * an optional userIndex, plus a holder for the column adapters used to store it. equals, hashCode
 * and toString handle the String id through TrackRecord helpers and the other fields with standard
 * equality and hashing. copy$default fills unchanged fields from the current instance according to
 * a bitmask.
 */
package app.data;

import app.cash.sqldelight.ColumnAdapter;
import app.geo.Coordinate;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import app.model.id.TrackRecord;

public final class FavoriteWay {
    private final String id;
    private final int cityId;
    private final Coordinate start;
    private final Coordinate finish;
    private final String name;
    private final Integer userIndex;

    /**
     * id, start, finish and name must be non-null; cityId is primitive and userIndex may be null.
     */
    private FavoriteWay(String id, int cityId, Coordinate start, Coordinate finish, String name, Integer userIndex) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(start, "start");
        Intrinsics.checkNotNullParameter(finish, "finish");
        Intrinsics.checkNotNullParameter(name, "name");
        this.id = id;
        this.cityId = cityId;
        this.start = start;
        this.finish = finish;
        this.name = name;
        this.userIndex = userIndex;
    }

    /**
     * Only this constructor is public; its marker argument is ignored, and copy passes null.
     */
    public FavoriteWay(String id, int cityId, Coordinate start, Coordinate finish, String name, Integer userIndex, DefaultConstructorMarker defaultConstructorMarker) {
        this(id, cityId, start, finish, name, userIndex);
    }

    /**
     * Each set bit in mask keeps the current field in place of the argument: bit 1 id, 2 cityId, 4
     * start, 8 finish, 16 name, 32 userIndex. For example, mask 62 keeps everything except id,
     * which comes from the argument.
     */
    public static FavoriteWay copy$default(FavoriteWay favoriteWay, String id, int cityId, Coordinate start, Coordinate finish, String name, Integer userIndex, int mask, Object marker) {
        return favoriteWay.copy((mask & 1) != 0 ? favoriteWay.id : id, (mask & 2) != 0 ? favoriteWay.cityId : cityId, (mask & 4) != 0 ? favoriteWay.start : start, (mask & 8) != 0 ? favoriteWay.finish : finish, (mask & 16) != 0 ? favoriteWay.name : name, (mask & 32) != 0 ? favoriteWay.userIndex : userIndex);
    }

    /**
     * Builds a new instance instead of changing this one, with the same null checks as the
     * constructor.
     */
    public final FavoriteWay copy(String id, int cityId, Coordinate start, Coordinate finish, String name, Integer userIndex) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(start, "start");
        Intrinsics.checkNotNullParameter(finish, "finish");
        Intrinsics.checkNotNullParameter(name, "name");
        return new FavoriteWay(id, cityId, start, finish, name, userIndex, (DefaultConstructorMarker) null);
    }

    public final int getCityId() {
        return this.cityId;
    }

    public final Coordinate getFinish() {
        return this.finish;
    }

    public final String getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final Coordinate getStart() {
        return this.start;
    }

    public final Integer getUserIndex() {
        return this.userIndex;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FavoriteWay)) {
            return false;
        }
        FavoriteWay favoriteWay = (FavoriteWay) other;
        // The id is compared through TrackRecord.valuesEqual, not String.equals; the remaining
        // fields use null-aware equality.
        if (!TrackRecord.valuesEqual(this.id, favoriteWay.id)) {
            return false;
        }
        if (this.cityId != favoriteWay.cityId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.start, favoriteWay.start)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.finish, favoriteWay.finish)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, favoriteWay.name)) {
            return false;
        }
        return Intrinsics.areEqual(this.userIndex, favoriteWay.userIndex);
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier chain over all six fields in declaration order. A null userIndex
        // contributes 0, so two ways with equal fields hash alike.
        int result = (((((((((TrackRecord.hashOf(this.id) * 31) + Integer.hashCode(this.cityId)) * 31) + this.start.hashCode()) * 31) + this.finish.hashCode()) * 31) + this.name.hashCode()) * 31) + (this.userIndex == null ? 0 : this.userIndex.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // The id is rendered through TrackRecord.toStringOf, and the other fields with their own
        // toString.
        return "FavoriteWay(id=" + TrackRecord.toStringOf(this.id) + ", cityId=" + this.cityId + ", start=" + this.start + ", finish=" + this.finish + ", name=" + this.name + ", userIndex=" + this.userIndex + ")";
    }

    /**
     * Holds one column adapter each for id, cityId, start, finish and userIndex, all required
     * non-null; name has no adapter.
     */
    public static final class FavoriteWayAdapters {
        private final ColumnAdapter cityIdAdapter;
        private final ColumnAdapter finishAdapter;
        private final ColumnAdapter idAdapter;
        private final ColumnAdapter startAdapter;
        private final ColumnAdapter userIndexAdapter;

        public FavoriteWayAdapters(ColumnAdapter idAdapter, ColumnAdapter cityIdAdapter, ColumnAdapter startAdapter, ColumnAdapter finishAdapter, ColumnAdapter userIndexAdapter) {
            Intrinsics.checkNotNullParameter(idAdapter, "idAdapter");
            Intrinsics.checkNotNullParameter(cityIdAdapter, "cityIdAdapter");
            Intrinsics.checkNotNullParameter(startAdapter, "startAdapter");
            Intrinsics.checkNotNullParameter(finishAdapter, "finishAdapter");
            Intrinsics.checkNotNullParameter(userIndexAdapter, "userIndexAdapter");
            this.idAdapter = idAdapter;
            this.cityIdAdapter = cityIdAdapter;
            this.startAdapter = startAdapter;
            this.finishAdapter = finishAdapter;
            this.userIndexAdapter = userIndexAdapter;
        }

        public final ColumnAdapter getCityIdAdapter() {
            return this.cityIdAdapter;
        }

        public final ColumnAdapter getFinishAdapter() {
            return this.finishAdapter;
        }

        public final ColumnAdapter getIdAdapter() {
            return this.idAdapter;
        }

        public final ColumnAdapter getStartAdapter() {
            return this.startAdapter;
        }

        public final ColumnAdapter getUserIndexAdapter() {
            return this.userIndexAdapter;
        }
    }
}
