/*
 * Holds one static map record as an immutable value: eight fields set once in the constructor,
 * read through getters and changed only by copying into a new instance. equals, hashCode and
 * toString cover all eight fields, so instances with equal values compare equal and hash alike.
 * id, url and name are checked as non-null, while path and syncTime may be null. StaticMapAdapters
 * groups the column adapters for remoteId, cityId and syncTime.
 */
package app.data;

import kotlinx.datetime.Instant;

import app.cash.sqldelight.ColumnAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class StaticMap {
    private final String id;
    private final int remoteId;
    private final int cityId;
    private final String url;
    private final String name;
    private final String path;
    private final boolean selected;
    private final Instant syncTime;

    /**
     * Only the three String fields that must exist are checked; passing null for id, url or name
     * throws here.
     */
    public StaticMap(String id, int remoteId, int cityId, String url, String name, String path, boolean selected, Instant syncTime) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(name, "name");
        this.id = id;
        this.remoteId = remoteId;
        this.cityId = cityId;
        this.url = url;
        this.name = name;
        this.path = path;
        this.selected = selected;
        this.syncTime = syncTime;
    }

    // Each set bit in mask keeps the current value of the matching property.
    public static StaticMap copy$default(StaticMap staticMap, String id, int remoteId, int cityId, String url, String name, String path, boolean selected, Instant syncTime, int mask, Object unused) {
        // For example, a mask of 0x41 sets bits 1 and 0x40, so the copy keeps the current id and
        // selected and takes the other six values from the arguments.
        return staticMap.copy((mask & 1) != 0 ? staticMap.id : id, (mask & 2) != 0 ? staticMap.remoteId : remoteId, (mask & 4) != 0 ? staticMap.cityId : cityId, (mask & 8) != 0 ? staticMap.url : url, (mask & 0x10) != 0 ? staticMap.name : name, (mask & 0x20) != 0 ? staticMap.path : path, (mask & 0x40) != 0 ? staticMap.selected : selected, (mask & 0x80) != 0 ? staticMap.syncTime : syncTime);
    }

    /**
     * Returns a new instance and leaves this one unchanged, with the same null checks as the
     * constructor.
     */
    public final StaticMap copy(String id, int remoteId, int cityId, String url, String name, String path, boolean selected, Instant syncTime) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(name, "name");
        return new StaticMap(id, remoteId, cityId, url, name, path, selected, syncTime);
    }

    public final int getCityId() {
        return this.cityId;
    }

    public final String getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    @Override
    public boolean equals(Object other) {
        // The same-reference shortcut skips all field comparisons; after it, fields are compared
        // in declaration order and the first mismatch returns false.
        if (this == other) {
            return true;
        }
        if (!(other instanceof StaticMap)) {
            return false;
        }
        StaticMap staticMap = (StaticMap) other;
        if (!Intrinsics.areEqual(this.id, staticMap.id)) {
            return false;
        }
        if (this.remoteId != staticMap.remoteId) {
            return false;
        }
        if (this.cityId != staticMap.cityId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.url, staticMap.url)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, staticMap.name)) {
            return false;
        }
        // areEqual treats two null paths as equal, so optional fields compare without a null check
        // here.
        if (!Intrinsics.areEqual(this.path, staticMap.path)) {
            return false;
        }
        if (this.selected != staticMap.selected) {
            return false;
        }
        return Intrinsics.areEqual(this.syncTime, staticMap.syncTime);
    }

    public final String getPath() {
        return this.path;
    }

    public final int getRemoteId() {
        return this.remoteId;
    }

    public final boolean isSelected() {
        return this.selected;
    }

    @Override
    public int hashCode() {
        // Each field's hash is added and the running total multiplied by 31; with an id hash of 1
        // and remoteId 2 the first steps give 1*31+2 = 33, then 33*31 = 1023 before cityId is
        // added. Overflow simply wraps, which is acceptable for a hash.
        int iHashCode = ((((((((this.id.hashCode() * 31) + this.remoteId) * 31) + this.cityId) * 31) + this.url.hashCode()) * 31) + this.name.hashCode()) * 31;
        String str = this.path;
        // A null path contributes 0, so maps differing only in null versus absent path data hash
        // the same way equals treats them.
        int iHashCode2 = (iHashCode + (str == null ? 0 : str.hashCode())) * 31;
        // syncTime is nullable and also contributes 0 when null, keeping hashCode consistent with
        // equals.
        return ((iHashCode2 + Boolean.hashCode(this.selected)) * 31) + (this.syncTime != null ? this.syncTime.hashCode() : 0);
    }

    public final Instant getSyncTime() {
        return this.syncTime;
    }

    public final String getUrl() {
        return this.url;
    }

    @Override
    public String toString() {
        // Null path or syncTime print as "null" through string concatenation rather than throwing.
        return "StaticMap(id=" + this.id + ", remoteId=" + this.remoteId + ", cityId=" + this.cityId + ", url=" + this.url + ", name=" + this.name + ", path=" + this.path + ", selected=" + this.selected + ", syncTime=" + this.syncTime + ")";
    }

    /**
     * Holds the column adapters for the three fields whose stored column type differs from the
     * property type; all three are required non-null.
     */
    public static final class StaticMapAdapters {
        private final ColumnAdapter remoteIdAdapter;
        private final ColumnAdapter cityIdAdapter;
        private final ColumnAdapter syncTimeAdapter;

        public StaticMapAdapters(ColumnAdapter remoteIdAdapter, ColumnAdapter cityIdAdapter, ColumnAdapter syncTimeAdapter) {
            Intrinsics.checkNotNullParameter(remoteIdAdapter, "remoteIdAdapter");
            Intrinsics.checkNotNullParameter(cityIdAdapter, "cityIdAdapter");
            Intrinsics.checkNotNullParameter(syncTimeAdapter, "syncTimeAdapter");
            this.remoteIdAdapter = remoteIdAdapter;
            this.cityIdAdapter = cityIdAdapter;
            this.syncTimeAdapter = syncTimeAdapter;
        }

        public final ColumnAdapter getCityIdAdapter() {
            return this.cityIdAdapter;
        }

        public final ColumnAdapter getRemoteIdAdapter() {
            return this.remoteIdAdapter;
        }

        public final ColumnAdapter getSyncTimeAdapter() {
            return this.syncTimeAdapter;
        }
    }
}
