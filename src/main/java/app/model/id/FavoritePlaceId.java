/*
 * Wraps a favorite place's string key in a type of its own, and builds, tests and serializes that
 * key. The Companion's placeValue builds the raw string from a transport id, a coordinate and a
 * PlaceKind, and of wraps it. isHome, isWork, isHomeId and isWorkId read the kind back from the
 * key's suffix. The static helpers hold equality, hashing and text form, and the instance methods
 * pass the stored value to them. FavoritePlaceIdSerializer writes and reads the id as a bare
 * inline string rather than as an object with a field.
 */
package app.model.id;

import kotlin.text.StringsKt;
import app.geo.Coordinate;
import app.geo.PlaceKind;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.InlineClassDescriptor;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class FavoritePlaceId implements ModelId {
  /**
   * The single Companion instance, through which the key factories and the serializer() accessor
   * are reached.
   */
  public static final Companion Companion = new Companion(null);
  /**
   * The raw key, such as "7-home". It is the only state, so two ids are equal exactly when these
   * strings are.
   */
  private final String value;

  private FavoritePlaceId(String value) {
    this.value = value;
  }

  /**
   * Wraps the string as it is, with no null or format check. Pass it through checkValue or a
   * Companion factory first.
   */
  public static final FavoritePlaceId of(String value) {
    return new FavoritePlaceId(value);
  }

  /** Companion.placeValue for Kotlin callers, which can't name the static field Companion. */
  public static String create(int transportId, Coordinate location, PlaceKind type) {
    return Companion.placeValue(transportId, location, type);
  }

  /**
   * Enforces the only rule a key has, that it is non-null, and returns the same string. Every
   * Companion factory ends here.
   */
  public static String checkValue(String value) {
    Intrinsics.checkNotNullParameter(value, "value");
    return value;
  }

  /**
   * True only for another FavoritePlaceId whose value is equal under Intrinsics.areEqual, which
   * also treats two nulls as equal. A plain String with the same text gives false.
   */
  public static boolean valueEquals(String value, Object obj) {
    if (!(obj instanceof FavoritePlaceId)) {
      return false;
    }
    if (!Intrinsics.areEqual(value, ((FavoritePlaceId) obj).getValue())) {
      return false;
    }
    return true;
  }

  public static final boolean valuesEqual(String value, String other) {
    return Intrinsics.areEqual(value, other);
  }

  /**
   * Uses String.hashCode, so equal values from valueEquals always hash alike.
   */
  public static int hashOf(String value) {
    return value.hashCode();
  }

  public static String toStringOf(String value) {
    return "FavoritePlaceId(value=" + value + ")";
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

  /**
   * Writes the id as just its string, through an inline-class descriptor with the single element
   * "value". A home key is therefore encoded as "7-home" and not as a nested object.
   */
  public static final class FavoritePlaceIdSerializer implements GeneratedSerializer {
    private static final SerialDescriptor descriptor;
    public static final FavoritePlaceIdSerializer INSTANCE = new FavoritePlaceIdSerializer();

    static {
        PluginGeneratedSerialDescriptor fields = new InlineClassDescriptor("com.fenlazo.shared.database.model.id.FavoritePlaceId", INSTANCE);
        fields.addElement("value", false);
        descriptor = fields;
    }

    private FavoritePlaceIdSerializer() {
    }

    /**
     * Reads the inline string and puts it through checkValue. deserialize then wraps the result
     * with of.
     */
    public final String deserializeValue(Decoder decoder) {
      Intrinsics.checkNotNullParameter(decoder, "decoder");
      return FavoritePlaceId.checkValue(decoder.decodeInline(descriptor).decodeString());
    }

    public final void serializeValue(Encoder encoder, String value) {
      Intrinsics.checkNotNullParameter(encoder, "encoder");
      Intrinsics.checkNotNullParameter(value, "value");
      // Nothing is written when encodeInline returns null.
      Encoder encoder2 = encoder.encodeInline(descriptor);
      if (encoder2 != null) {
        encoder2.encodeString(value);
      }
    }

    /**
     * One child serializer, for the string element named "value" in the descriptor.
     */
    @Override // GeneratedSerializer
    public final KSerializer[] childSerializers() {
      return new KSerializer[]{StringSerializer.INSTANCE};
    }

    @Override
    public Object deserialize(Decoder decoder) {
      return FavoritePlaceId.of(deserializeValue(decoder));
    }

    @Override
    public final SerialDescriptor getDescriptor() {
      return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
      serializeValue(encoder, ((FavoritePlaceId) value).getValue());
    }

    @Override // GeneratedSerializer
    public KSerializer[] typeParametersSerializers() {
      // Falls back to the interface default, since the id has no type parameters.
      return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
  }

  public static final class Companion {
    private Companion() {
    }

    /**
     * The marker is ignored. This constructor only lets the outer class create its Companion
     * instance.
     */
    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    /** Whether the id is the one placeValue gives a HOME place. */
    public final boolean isHomeId(String value) {
      Intrinsics.checkNotNullParameter(value, "value");
      // A case-sensitive suffix test, so "7-Home" gives false.
      return value.endsWith("-home");
    }

    /** Whether the id is the one placeValue gives a WORK place. */
    public final boolean isWorkId(String value) {
      Intrinsics.checkNotNullParameter(value, "value");
      return value.endsWith("-work");
    }

    /**
     * Accepts a stored key unchanged after the null check. The format is not verified, so any
     * non-null string is taken.
     */
    public final String ofDatabase(String database) {
      Intrinsics.checkNotNullParameter(database, "database");
      return FavoritePlaceId.checkValue(database);
    }

    /**
     * HOME and WORK ignore the coordinate: transport 7 gives "7-home" or "7-work". DEFAULT appends
     * latitude and longitude, as "7-" + lat + ":" + lon. location must still be non-null for HOME
     * and WORK because of the check below. The result is a raw string; pass it to of to get an id
     * object.
     */
    public final String placeValue(int transportId, Coordinate location, PlaceKind type) {
      Intrinsics.checkNotNullParameter(location, "location");
      Intrinsics.checkNotNullParameter(type, "type");
      switch (type) {
        case HOME:
          return FavoritePlaceId.checkValue(transportId + "-home");
        case WORK:
          return FavoritePlaceId.checkValue(transportId + "-work");
        case DEFAULT:
          return FavoritePlaceId.checkValue(transportId + "-" + location.getLat() + ":" + location.getLon());
        default:
          // Reached only for a PlaceKind constant that none of the cases above handle.
          throw new NoWhenBranchMatchedException();
      }
    }

    public final KSerializer serializer() {
      return FavoritePlaceIdSerializer.INSTANCE;
    }

    /**
     * Runs the same case-sensitive "-home" suffix test as isHomeId, with the key passed as a
     * receiver-style argument.
     */
    public final boolean isHome(String $this$isHome) {
      Intrinsics.checkNotNullParameter($this$isHome, "$this$isHome");
      return StringsKt.endsWith($this$isHome, "-home", false);
    }

    /**
     * Runs the same case-sensitive "-work" suffix test as isWorkId, with the key passed as a
     * receiver-style argument.
     */
    public final boolean isWork(String $this$isWork) {
      Intrinsics.checkNotNullParameter($this$isWork, "$this$isWork");
      return StringsKt.endsWith($this$isWork, "-work", false);
    }
  }
}
