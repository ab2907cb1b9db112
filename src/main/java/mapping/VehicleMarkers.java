/*
 * Builds the badge parameters for a vehicle marker: its name plus a primary and a secondary color
 * taken from the shared Labels instance. toBadge is the only public entry point. It calls
 * primaryColor and then secondaryColor, which switch on the vehicle status in the same way and
 * differ only in which Labels getters they use. Active statuses (OK, STOP, END_STOP) pick a color
 * by the custom type when one is given, otherwise by the vehicle's transport key. Every other
 * status gets the single inactive color in both slots.
 */
package mapping;

import kotlin.NoWhenBranchMatchedException;

import app.badge.BadgeRenderer;

import app.registry.Labels;

import dev.icerock.moko.resources.ColorResource;

import kotlin.jvm.internal.Intrinsics;

import app.model.transport.TransportKey;

import app.vehicle.CustomType;
import app.vehicle.Vehicle;

public abstract class VehicleMarkers {
    /**
     * Mirror of primaryColor for the second badge color. toBadge always asks both, so the two
     * switches must keep the same keys and types or one of them throws for a vehicle the other
     * accepts.
     */
    private static final ColorResource secondaryColor(Vehicle vehicle, CustomType customType) {
        ColorResource icon;
        switch (vehicle.getStatus()) {
            case OK:
            case STOP:
            case END_STOP:
                // A non-null custom type takes precedence, so in that case the vehicle's transport
                // key is never read.
                if (customType == null) {
                    TransportKey transportKey = vehicle.getTransportKey();
                    switch (transportKey) {
                        case BUS:
                            icon = Labels.INSTANCE.getBusSecondaryColor();
                            break;
                        case TROL:
                            icon = Labels.INSTANCE.getTrolleybusSecondaryColor();
                            break;
                        case TRAM:
                            icon = Labels.INSTANCE.getTramSecondaryColor();
                            break;
                        case TRAIN:
                            icon = Labels.INSTANCE.getTrainSecondaryColor();
                            break;
                        case METRO:
                            icon = Labels.INSTANCE.getMetroSecondaryColor();
                            break;
                        // BOAT has no separate secondary color: it returns the same getBoatColor()
                        // as primaryColor, so a boat badge uses one color for both slots.
                        case BOAT:
                            icon = Labels.INSTANCE.getBoatColor();
                            break;
                        case LIGHT_RAIL:
                        case MONORAIL:
                            icon = Labels.INSTANCE.getLightRailSecondaryColor();
                            break;
                        case MARSHRUTKA:
                            icon = Labels.INSTANCE.getMarshrutkaSecondaryColor();
                            break;
                        // Any transport key not listed throws NoWhenBranchMatchedException instead of returning a default,
                        // and so does a null key, since switching on a null enum throws.
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                } else {
                    switch (customType) {
                        case CUSTOM_1:
                            icon = Labels.INSTANCE.getCustom1SecondaryColor();
                            break;
                        case CUSTOM_2:
                            icon = Labels.INSTANCE.getCustom2SecondaryColor();
                            break;
                        case CUSTOM_3:
                            icon = Labels.INSTANCE.getCustom3SecondaryColor();
                            break;
                        case CUSTOM_4:
                            icon = Labels.INSTANCE.getCustom4SecondaryColor();
                            break;
                        case CUSTOM_5:
                            icon = Labels.INSTANCE.getCustom5SecondaryColor();
                            break;
                        case CUSTOM_6:
                            icon = Labels.INSTANCE.getCustom6SecondaryColor();
                            break;
                        case CUSTOM_7:
                            icon = Labels.INSTANCE.getCustom7SecondaryColor();
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                }
                break;
            // NO_DATA, OUT_OF_ROUTE, SLEEP and any other non-null status fall here, so an inactive
            // vehicle shows neither a transport color nor a custom color.
            default:
                icon = Labels.INSTANCE.getInactiveColor();
                break;
        }
        return icon;
    }

    /**
     * Returns null rather than throwing when the vehicle has no name, so callers must handle a
     * marker without a badge. The name is checked first, so a nameless vehicle never reaches the
     * color switches and cannot throw there. Example: a named BUS at STOP with no custom type gets
     * the bus primary and bus secondary colors, and the same bus in SLEEP gets the inactive color
     * twice.
     */
    public static final BadgeRenderer.Params toBadge(Vehicle vehicle, CustomType customType) {
        Intrinsics.checkNotNullParameter(vehicle, "<this>");
        String name = vehicle.getName();
        if (name == null) {
            return null;
        }
        return new BadgeRenderer.Params(name, primaryColor(vehicle, customType), secondaryColor(vehicle, customType));
    }

    /**
     * End stops are not told apart here: OK, STOP and END_STOP all share the per-key or per-type
     * color.
     */
    private static final ColorResource primaryColor(Vehicle vehicle, CustomType customType) {
        ColorResource icon;
        switch (vehicle.getStatus()) {
            case OK:
            case STOP:
            case END_STOP:
                if (customType == null) {
                    TransportKey transportKey = vehicle.getTransportKey();
                    switch (transportKey) {
                        case BUS:
                            icon = Labels.INSTANCE.getBusPrimaryColor();
                            break;
                        case TROL:
                            icon = Labels.INSTANCE.getTrolleybusPrimaryColor();
                            break;
                        case TRAM:
                            icon = Labels.INSTANCE.getTramPrimaryColor();
                            break;
                        case TRAIN:
                            icon = Labels.INSTANCE.getTrainPrimaryColor();
                            break;
                        case METRO:
                            icon = Labels.INSTANCE.getMetroPrimaryColor();
                            break;
                        // Same getBoatColor() as the secondary slot.
                        case BOAT:
                            icon = Labels.INSTANCE.getBoatColor();
                            break;
                        case LIGHT_RAIL:
                        case MONORAIL:
                            icon = Labels.INSTANCE.getLightRailPrimaryColor();
                            break;
                        case MARSHRUTKA:
                            icon = Labels.INSTANCE.getMarshrutkaPrimaryColor();
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                } else {
                    // Each of the seven custom types has its own primary color, and an unlisted
                    // type throws.
                    switch (customType) {
                        case CUSTOM_1:
                            icon = Labels.INSTANCE.getCustom1PrimaryColor();
                            break;
                        case CUSTOM_2:
                            icon = Labels.INSTANCE.getCustom2PrimaryColor();
                            break;
                        case CUSTOM_3:
                            icon = Labels.INSTANCE.getCustom3PrimaryColor();
                            break;
                        case CUSTOM_4:
                            icon = Labels.INSTANCE.getCustom4PrimaryColor();
                            break;
                        case CUSTOM_5:
                            icon = Labels.INSTANCE.getCustom5PrimaryColor();
                            break;
                        case CUSTOM_6:
                            icon = Labels.INSTANCE.getCustom6PrimaryColor();
                            break;
                        case CUSTOM_7:
                            icon = Labels.INSTANCE.getCustom7PrimaryColor();
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                }
                break;
            default:
                icon = Labels.INSTANCE.getInactiveColor();
                break;
        }
        return icon;
    }
}
