/*
 * Wraps a transit card's string key in a type of its own with value-based equality, hashing and
 * text form. The companion builds the raw key from a card type id and a card number, or accepts a
 * stored one, and of wraps that string.
 */
package app.model.id;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TransitCardId {
  public static final Companion companion = new Companion(null);
  private final String value;

  private TransitCardId(String value) {
    this.value = value;
  }

  /**
   * No null check happens here; the companion factories apply one.
   */
  public static final TransitCardId of(String value) {
    return new TransitCardId(value);
  }

  public static String checkValue(String value) {
    Intrinsics.checkNotNullParameter(value, "value");
    return value;
  }

  /**
   * True only when obj is a TransitCardId with an equal value.
   */
  public static boolean valueEquals(String value, Object obj) {
    if (!(obj instanceof TransitCardId)) {
      return false;
    }
    if (!Intrinsics.areEqual(value, ((TransitCardId) obj).getValue())) {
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
    return "TransitCardId(value=" + value + ")";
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
     * Returns the stored key unchanged once it is known to be non-null.
     */
    public final String ofDatabase(String database) {
      Intrinsics.checkNotNullParameter(database, "database");
      return TransitCardId.checkValue(database);
    }

    public final String ofNumber(int typeId, String number) {
      Intrinsics.checkNotNullParameter(number, "number");
      // Joins the parts with an underscore: type 2 and number "0042" give "2_0042". The number
      // stays text, so its leading zeros are kept.
      return TransitCardId.checkValue(typeId + "_" + number);
    }
  }
}
