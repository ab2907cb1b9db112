/*
 * Wraps a favorite stop's string key in a type of its own with value-based equality, hashing and
 * text form. The companion builds the raw key from a transport id and a stop id, or accepts a
 * stored one, and of turns that string into an id object.
 */
package app.model.id;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FavoriteStopId implements ModelId {
  public static final Companion companion = new Companion(null);
  private final String value;

  private FavoriteStopId(String value) {
    this.value = value;
  }

  /**
   * Performs no null check; the companion factories apply one through checkValue.
   */
  public static final FavoriteStopId of(String value) {
    return new FavoriteStopId(value);
  }

  public static String checkValue(String value) {
    Intrinsics.checkNotNullParameter(value, "value");
    return value;
  }

  /**
   * Matches only another FavoriteStopId with an equal value.
   */
  public static boolean valueEquals(String value, Object obj) {
    if (!(obj instanceof FavoriteStopId)) {
      return false;
    }
    if (!Intrinsics.areEqual(value, ((FavoriteStopId) obj).getValue())) {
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
    return "FavoriteStopId(value=" + value + ")";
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
     * Passes the stored key through after the null check, with no check of its shape.
     */
    public final String ofDatabase(String database) {
      Intrinsics.checkNotNullParameter(database, "database");
      return FavoriteStopId.checkValue(database);
    }

    /**
     * Transport 3 and stop 45 give "3-45".
     */
    public final String ofStop(int transportId, int stopId) {
      return FavoriteStopId.checkValue(transportId + "-" + stopId);
    }
  }
}
