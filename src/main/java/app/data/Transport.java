/*
 * Holds one transport record of seven immutable fields, with value equality over all of them.
 * Transport.Adapters carries the two ColumnAdapters for the id and userIndex columns. name and key
 * must be non-null; color may be null, and equals, hashCode and toString each handle that.
 */
package app.data;

import app.cash.sqldelight.ColumnAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class Transport {
    /**
     * Keeps one column adapter for id and one for userIndex; both are required at construction.
     */
    public final static class Adapters {
        private final ColumnAdapter idAdapter;
        private final ColumnAdapter userIndexAdapter;

        public Adapters(ColumnAdapter idAdapter, ColumnAdapter userIndexAdapter) {
            Intrinsics.checkNotNullParameter(idAdapter, "idAdapter");
            Intrinsics.checkNotNullParameter(userIndexAdapter, "userIndexAdapter");
            this.idAdapter = idAdapter;
            this.userIndexAdapter = userIndexAdapter;
        }

        public final ColumnAdapter getIdAdapter() {
            return this.idAdapter;
        }

        public final ColumnAdapter getUserIndexAdapter() {
            return this.userIndexAdapter;
        }
    }

    private final int id;
    private final String name;
    private final String key;
    private final String color;
    private final int userIndex;
    private final double speed;
    private final boolean suburban;

    /**
     * A null name or key throws; color is the only reference field allowed to be null.
     */
    public Transport(int id, String name, String key, String color, int userIndex, double speed, boolean isSuburban) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(key, "key");
        this.id = id;
        this.name = name;
        this.key = key;
        this.color = color;
        this.userIndex = userIndex;
        this.speed = speed;
        this.suburban = isSuburban;
    }

    public final String getColor() {
        return this.color;
    }

    public final int getId() {
        return this.id;
    }

    public final String getKey() {
        return this.key;
    }

    public final String getName() {
        return this.name;
    }

    public final double getSpeed() {
        return this.speed;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Transport)) {
            return false;
        }
        Transport transport = (Transport) o;
        // Fields are compared one by one and the first mismatch returns false; color may be null
        // on either side, which Intrinsics.areEqual handles.
        if (id != transport.id) {
            return false;
        }
        if (!Intrinsics.areEqual(name, transport.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(key, transport.key)) {
            return false;
        }
        if (!Intrinsics.areEqual(color, transport.color)) {
            return false;
        }
        if (userIndex != transport.userIndex) {
            return false;
        }
        // Double.compare is used rather than ==, so two NaN speeds count as equal while 0.0 and
        // -0.0 do not.
        if (Double.compare(speed, transport.speed) != 0) {
            return false;
        }
        return suburban == transport.suburban;
    }

    public final int getUserIndex() {
        return this.userIndex;
    }

    public final boolean isSuburban() {
        return this.suburban;
    }

    @Override
    public int hashCode() {
        // Combines the fields by repeated multiply-by-31-and-add in the order that equals compares
        // them; for example id 1 starts as 1 * 31 + name.hashCode().
        int i = ((id * 31 + name.hashCode()) * 31 + key.hashCode()) * 31;
        String color = this.color;
        // A null color adds 0, and Double.hashCode follows the same bit pattern that
        // Double.compare uses, so equal objects always get equal hashes.
        return (((i + (color == null ? 0 : color.hashCode())) * 31 + userIndex) * 31 + Double.hashCode(speed)) * 31 + Boolean.hashCode(suburban);
    }

    @Override
    public String toString() {
        // The suburban field is printed under the label isSuburban, the name of the constructor
        // parameter.
        return "Transport(id=" + id + ", name=" + name + ", key=" + key + ", color=" + color + ", userIndex=" + userIndex + ", speed=" + speed
                + ", isSuburban=" + suburban + ")";
    }
}
