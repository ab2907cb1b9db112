package app.map.control;

import androidx.annotation.NonNull;

import app.settings.model.MapType;
import app.state.StoreHost;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Store contract for the map screen: one-off effects, user actions and the immutable MapState.
 */
public interface MapStore extends StoreHost {
  /**
   * One-off events the store emits, kept apart from persistent state.
   */
  interface Effect {
    /**
     * Stateless singleton; equals matches any instance of the class, and the constant hashCode
     * keeps equal objects hashing alike.
     */
    final class GpsDisabledEffect implements Effect {
      public static final GpsDisabledEffect INSTANCE = new GpsDisabledEffect();

      private GpsDisabledEffect() {
      }

      @Override
      public String toString() {
        return "GpsDisabled";
      }

      @Override
      public boolean equals(final Object other) {
        if (this == other) {return true;}
        if (!(other instanceof GpsDisabledEffect)) {return false;};
        return true;
      }

      @Override
      public int hashCode() {
        return -1124614141;
      }
    }

    final class PermissionDeniedEffect implements Effect {
      public static final PermissionDeniedEffect INSTANCE = new PermissionDeniedEffect();

      private PermissionDeniedEffect() {
      }

      @Override
      public String toString() {
        return "PermissionDenied";
      }

      @Override
      public boolean equals(final Object other) {
        if (this == other) {return true;}
        if (!(other instanceof PermissionDeniedEffect)) {return false;};
        return true;
      }

      @Override
      public int hashCode() {
        return -306402899;
      }
    }
  }

  /**
   * Inputs dispatched to the store. All but TypeAction carry no data and are singletons reached
   * through INSTANCE.
   */
  interface Action {
    final class HandicappedAction implements Action {
      public static final HandicappedAction INSTANCE = new HandicappedAction();

      private HandicappedAction() {
      }

      @Override
      public String toString() {
        return "Handicapped";
      }

      @Override
      public boolean equals(final Object other) {
        if (this == other) {return true;}
        if (!(other instanceof HandicappedAction)) {return false;};
        return true;
      }

      @Override
      public int hashCode() {
        return 2003024852;
      }
    }

    final class MyLocationAction implements Action {
      public static final MyLocationAction INSTANCE = new MyLocationAction();

      private MyLocationAction() {
      }

      @Override
      public String toString() {
        return "MyLocation";
      }

      @Override
      public boolean equals(final Object other) {
        if (this == other) {return true;}
        if (!(other instanceof MyLocationAction)) {return false;};
        return true;
      }

      @Override
      public int hashCode() {
        return -1274769308;
      }
    }

    final class OpenGpsProviderAction implements Action {
      public static final OpenGpsProviderAction INSTANCE = new OpenGpsProviderAction();

      private OpenGpsProviderAction() {
      }

      @Override
      public String toString() {
        return "OpenGpsProvider";
      }

      @Override
      public boolean equals(final Object other) {
        if (this == other) {return true;}
        if (!(other instanceof OpenGpsProviderAction)) {return false;};
        return true;
      }

      @Override
      public int hashCode() {
        return -1910592754;
      }
    }

    final class OpenPermissionAction implements Action {
      public static final OpenPermissionAction INSTANCE = new OpenPermissionAction();

      private OpenPermissionAction() {
      }

      @Override
      public String toString() {
        return "OpenPermission";
      }

      @Override
      public boolean equals(final Object other) {
        if (this == other) {return true;}
        if (!(other instanceof OpenPermissionAction)) {return false;};
        return true;
      }

      @Override
      public int hashCode() {
        return -1157188324;
      }
    }

    final class PoiAction implements Action {
      public static final PoiAction INSTANCE = new PoiAction();

      private PoiAction() {
      }

      @Override
      public String toString() {
        return "POI";
      }

      @Override
      public boolean equals(final Object other) {
        if (this == other) {return true;}
        if (!(other instanceof PoiAction)) {return false;};
        return true;
      }

      @Override
      public int hashCode() {
        return 471198919;
      }
    }

    final class ResetBearingAction implements Action {
      public static final ResetBearingAction INSTANCE = new ResetBearingAction();

      private ResetBearingAction() {
      }

      @Override
      public String toString() {
        return "ResetBearing";
      }

      @Override
      public boolean equals(final Object other) {
        if (this == other) {return true;}
        if (!(other instanceof ResetBearingAction)) {return false;};
        return true;
      }

      @Override
      public int hashCode() {
        return 441117058;
      }
    }

    final class TrafficAction implements Action {
      public static final TrafficAction INSTANCE = new TrafficAction();

      private TrafficAction() {
      }

      @Override
      public String toString() {
        return "Traffic";
      }

      @Override
      public boolean equals(final Object other) {
        if (this == other) {return true;}
        if (!(other instanceof TrafficAction)) {return false;};
        return true;
      }

      @Override
      public int hashCode() {
        return 587782650;
      }
    }

    /**
     * The only action with a payload. Two TypeActions are equal when they hold the same MapType
     * reference.
     */
    public final class TypeAction implements Action {
      @NonNull
      private final MapType value;

      public TypeAction(@NonNull final MapType value) {
        this.value = value;
      }

      @NonNull
      public final MapType getValue() {
        return value;
      }

      @Override
      public String toString() {
        return "Type(value=" + value + ")";
      }

      @Override
      public boolean equals(final Object other) {
        if (this == other) {return true;}
        if (!(other instanceof TypeAction)) {return false;};
        final TypeAction typeAction = (TypeAction)other;
        // Compares by reference, which matches hashCode only while each MapType value is a single
        // shared instance.
        if (value != typeAction.value) {return false;};
        return true;
      }

      @Override
      public int hashCode() {
        return value.hashCode();
      }
    }

    final class ZoomInAction implements Action {
      public static final ZoomInAction INSTANCE = new ZoomInAction();

      private ZoomInAction() {
      }

      @Override
      public String toString() {
        return "ZoomIn";
      }

      @Override
      public boolean equals(final Object other) {
        if (this == other) {return true;}
        if (!(other instanceof ZoomInAction)) {return false;};
        return true;
      }

      @Override
      public int hashCode() {
        return 1850955963;
      }
    }

    final class ZoomOutAction implements Action {
      public static final ZoomOutAction INSTANCE = new ZoomOutAction();

      private ZoomOutAction() {
      }

      @Override
      public String toString() {
        return "ZoomOut";
      }

      @Override
      public boolean equals(final Object other) {
        if (this == other) {return true;}
        if (!(other instanceof ZoomOutAction)) {return false;};
        return true;
      }

      @Override
      public int hashCode() {
        return 1545066104;
      }
    }
  }

  /**
   * Immutable map settings. Change a field by building a new instance through copy.
   */
  final class MapState {
    private final boolean zoomButtons;

    private final boolean enableLocation;

    @NonNull
    private final MapType type;

    private final boolean poi;

    private final int bearing;

    private final boolean traffic;

    private final boolean handicapped;

    public MapState(final boolean zoomButtons, final boolean enableLocation,
        @NonNull final MapType type, final boolean poi, final int bearing, final boolean traffic,
        final boolean handicapped) {
      this.zoomButtons = zoomButtons;
      this.enableLocation = enableLocation;
      this.type = type;
      this.poi = poi;
      this.bearing = bearing;
      this.traffic = traffic;
      this.handicapped = handicapped;
    }

    /**
     * Each set bit in mask replaces its argument with a default: 0x1 zoomButtons, 0x2
     * enableLocation, 0x4 type, 0x8 poi, 0x10 bearing, 0x20 traffic, 0x40 handicapped. For
     * example, mask 0x14 yields type MapType.DEFAULT and bearing 0, keeping the other arguments.
     */
    public MapState(final boolean zoomButtons, final boolean enableLocation,
        @NonNull final MapType type, final boolean poi, final int bearing, final boolean traffic,
        final boolean handicapped, final int mask, final DefaultConstructorMarker constructor) {
      this((mask & 0x1) != 0 ? false : zoomButtons, (mask & 0x2) != 0 ? false : enableLocation,
          (mask & 0x4) != 0 ? MapType.DEFAULT : type, (mask & 0x8) != 0 ? false : poi,
          (mask & 0x10) != 0 ? 0 : bearing, (mask & 0x20) != 0 ? false : traffic, (mask & 0x40) != 0 ? false : handicapped);
    }

    public final boolean getZoomButtons() {
      return zoomButtons;
    }

    public final boolean getEnableLocation() {
      return enableLocation;
    }

    @NonNull
    public final MapType getType() {
      return type;
    }

    public final boolean getPoi() {
      return poi;
    }

    public final int getBearing() {
      return bearing;
    }

    public final boolean getTraffic() {
      return traffic;
    }

    public final boolean getHandicapped() {
      return handicapped;
    }

    @NonNull
    public final MapState copy(final boolean zoomButtons, final boolean enableLocation,
        @NonNull final MapType type, final boolean poi, final int bearing, final boolean traffic,
        final boolean handicapped) {
      return new MapState(zoomButtons, enableLocation, type, poi, bearing, traffic, handicapped);
    }

    /**
     * Here a set bit in mask keeps the field of instance rather than the argument, using the same
     * bit layout as the constructor. For example, mask 0x7F with bearing 90 returns an equal copy
     * of instance, while mask 0x6F takes only the new bearing 90. The context argument is ignored.
     */
    @NonNull
    public static MapState copy(@NonNull final MapState instance, final boolean zoomButtons,
        final boolean enableLocation, @NonNull final MapType type, final boolean poi,
        final int bearing, final boolean traffic, final boolean handicapped, final int mask,
        final Object context) {
      return instance.copy((mask & 0x1) != 0 ? instance.zoomButtons : zoomButtons,
          (mask & 0x2) != 0 ? instance.enableLocation : enableLocation,
          (mask & 0x4) != 0 ? instance.type : type, (mask & 0x8) != 0 ? instance.poi : poi,
          (mask & 0x10) != 0 ? instance.bearing : bearing,
          (mask & 0x20) != 0 ? instance.traffic : traffic,
          (mask & 0x40) != 0 ? instance.handicapped : handicapped);
    }

    @NonNull
    @Override
    public String toString() {
      return "State(zoomButtons=" + zoomButtons + ", enableLocation=" + enableLocation + ", type="
          + type
          + ", poi=" + poi + ", bearing=" + bearing + ", traffic=" + traffic + ", handicapped="
          + handicapped + ")";
    }

    /**
     * Compares every field, so any change yields an unequal state. type is compared by reference.
     */
    @Override
    public boolean equals(final Object other) {
      if (this == other) {return true;}
      if (!(other instanceof MapState)) {return false;};
      final MapState mapState = (MapState)other;
      if (zoomButtons != mapState.getZoomButtons()) {return false;};
      if (enableLocation != mapState.getEnableLocation()) {return false;};
      if (type != mapState.type) {return false;};
      if (poi != mapState.getPoi()) {return false;};
      if (bearing != mapState.getBearing()) {return false;};
      if (traffic != mapState.getTraffic()) {return false;};
      if (handicapped != mapState.getHandicapped()) {return false;};
      return true;
    }

    @Override
    public int hashCode() {
      // Standard 31-multiplier combination over the same seven fields equals uses, so equal states
      // hash the same. bearing enters as its raw int value.
      return (((((Boolean.hashCode(zoomButtons) * 31 + Boolean.hashCode(enableLocation)) * 31 + type.hashCode()) * 31 + Boolean.hashCode(poi)) * 31 + bearing) * 31 + Boolean.hashCode(traffic)) * 31 + Boolean.hashCode(handicapped);
    }
  }
}
