/*
 * Wraps a favorite schedule's string key in a type of its own with value-based equality, hashing
 * and text form. ofSchedule builds the key from transport, route, stop and direction, ofDatabase
 * accepts a stored one, and both return a plain string for of to wrap.
 */
package app.model.id;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FavoriteScheduleId implements ModelId {
  public static final Companion companion = new Companion(null);
  private final String value;

  private FavoriteScheduleId(String value) {
    this.value = value;
  }

  /**
   * Wraps the string without any check. checkValue is where the non-null rule is applied.
   */
  public static final FavoriteScheduleId of(String value) {
    return new FavoriteScheduleId(value);
  }

  public static String checkValue(String value) {
    Intrinsics.checkNotNullParameter(value, "value");
    return value;
  }

  /**
   * True only when obj is a FavoriteScheduleId holding an equal string.
   */
  public static boolean valueEquals(String value, Object obj) {
    if (!(obj instanceof FavoriteScheduleId)) {
      return false;
    }
    if (!Intrinsics.areEqual(value, ((FavoriteScheduleId) obj).getValue())) {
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
    return "FavoriteScheduleId(value=" + value + ")";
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

  public static final class Companion {
    private Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    /**
     * Returns the stored key unchanged once it is known to be non-null. Its four-part shape is not
     * checked.
     */
    public final String ofDatabase(String database) {
      Intrinsics.checkNotNullParameter(database, "database");
      return FavoriteScheduleId.checkValue(database);
    }

    public final String ofSchedule(int transportId, int routeId, int direction, int stopId) {
      // The key order differs from the parameter order, because stop comes before direction.
      // Transport 3, route 12, direction 1 and stop 45 give "3-12-45-1". Any change to this order
      // gives a different key for the same schedule.
      return FavoriteScheduleId.checkValue(transportId + "-" + routeId + "-" + stopId + "-" + direction);
    }
  }
}
