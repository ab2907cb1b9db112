/*
 * Wraps the string key of a track between two places in a type of its own with value-based
 * equality and hashing. The companion builds the key from a transport id and the start and finish
 * points. ofEndpoints takes named locations, pulls their coordinates and hands them to ofStops,
 * which joins everything with dashes. of wraps the resulting string.
 */
package app.model.id;

import app.geo.Coordinate;
import app.geo.NamedLocation;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TrackRecord implements ModelId {
  public static final WayIdCompanion companion = new WayIdCompanion(null);
  private final String value;

  private TrackRecord(String value) {
    this.value = value;
  }

  /**
   * Wraps the value without a null check.
   */
  public static final TrackRecord of(String value) {
    return new TrackRecord(value);
  }

  public static String checkValue(String value) {
    Intrinsics.checkNotNullParameter(value, "value");
    return value;
  }

  /**
   * Equal only to another TrackRecord whose value is equal.
   */
  public static boolean valueEquals(String value, Object obj) {
    if (!(obj instanceof TrackRecord)) {
      return false;
    }
    if (!Intrinsics.areEqual(value, ((TrackRecord) obj).getValue())) {
      return false;
    }
    return true;
  }

  public static final boolean valuesEqual(String value, String other) {
    return Intrinsics.areEqual(value, other);
  }

  public static int hashOf(String value) {
    return value.hashCode();
  }

  public static String toStringOf(String value) {
    return "WayId(value=" + value + ")";
  }

  @Override
  public boolean equals(Object obj) {
    return valueEquals(value, obj);
  }

  public final String getValue() {
    return value;
  }

  @Override
  public int hashCode() {
    return hashOf(value);
  }

  @Override
  public String toString() {
    return toStringOf(value);
  }

  public static final class WayIdCompanion {
    private WayIdCompanion() {
    }

    public WayIdCompanion(DefaultConstructorMarker marker) {
      this();
    }

    /**
     * Accepts a stored key unchanged after the null check.
     */
    public final String ofDatabase(String database) {
      Intrinsics.checkNotNullParameter(database, "database");
      return TrackRecord.checkValue(database);
    }

    /**
     * Uses only the coordinates of the two named locations. Two places at the same spot with
     * different names therefore give the same key.
     */
    public final String ofEndpoints(int transportId, NamedLocation start, NamedLocation finish) {
      Intrinsics.checkNotNullParameter(start, "start");
      Intrinsics.checkNotNullParameter(finish, "finish");
      return ofStops(transportId, start.getLocation(), finish.getLocation());
    }

    public final String ofStops(int transportId, Coordinate start, Coordinate finish) {
      Intrinsics.checkNotNullParameter(start, "start");
      Intrinsics.checkNotNullParameter(finish, "finish");
      // Each coordinate enters through its own toString, so the key's format follows Coordinate's
      // string form: transport 3 gives "3-" + start + "-" + finish. Start and finish keep their
      // order, so swapping them gives a different key.
      return TrackRecord.checkValue(transportId + "-" + start + "-" + finish);
    }
  }
}
