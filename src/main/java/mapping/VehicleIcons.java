/*
 * Picks the map icon image for a vehicle from the shared ConstantRegistry instance. The public
 * toIcon chooses one of four private lookups using two inputs: the simplified flag selects the
 * simple or the detailed set, and a non-null custom type replaces the vehicle's transport key as
 * the second key. Each lookup switches first on the vehicle status, then on the transport key or
 * custom type, and returns the result of a registry getter. Detailed lookups give end stops their
 * own icons and keep no-data apart from inactive, while simple lookups fold every status other
 * than OK, STOP and END_STOP into one inactive icon.
 */
package mapping;

import kotlin.NoWhenBranchMatchedException;

import app.registry.ConstantRegistry;

import dev.icerock.moko.resources.ImageResource;

import kotlin.jvm.internal.Intrinsics;

import app.model.transport.TransportKey;

import app.vehicle.CustomType;
import app.vehicle.Vehicle;
import app.vehicle.VehicleStatus;

/**
 * Has only static methods and no state, and is used through the static toIcon.
 */
public abstract class VehicleIcons {
    /**
     * OK and STOP share the regular icon, END_STOP has its own set, NO_DATA has a dedicated icon,
     * and OUT_OF_ROUTE and SLEEP share the inactive icon. Any other status throws NoWhenBranchMatchedException.
     */
    private static final ImageResource detailedIcon(ConstantRegistry constantRegistry, VehicleStatus vehicleStatus, TransportKey transportKey) {
        ImageResource icon;
        // A null status throws NullPointerException here, because a Java switch on an enum reads
        // the constant's ordinal first.
        switch (vehicleStatus) {
            case OK:
            case STOP:
                // The transport key matters only for OK and STOP here; for example a TRAM at STOP
                // gets the same tramIcon as a TRAM at OK.
                switch (transportKey) {
                    case BUS:
                        icon = constantRegistry.busIcon();
                        break;
                    case TROL:
                        icon = constantRegistry.trolleybusIcon();
                        break;
                    case TRAM:
                        icon = constantRegistry.tramIcon();
                        break;
                    case TRAIN:
                        icon = constantRegistry.trainIcon();
                        break;
                    case METRO:
                        icon = constantRegistry.metroIcon();
                        break;
                    case BOAT:
                        icon = constantRegistry.boatIcon();
                        break;
                    case MARSHRUTKA:
                        icon = constantRegistry.marshrutkaIcon();
                        break;
                    // LIGHT_RAIL and MONORAIL share one icon, so the nine listed keys map onto
                    // eight icons.
                    case LIGHT_RAIL:
                    case MONORAIL:
                        icon = constantRegistry.lightRailIcon();
                        break;
                    // Any enum constant not listed above throws rather than falling back to a
                    // default icon.
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                break;
            case END_STOP:
                // END_STOP uses the registry's end-stop getters, with the same grouping of keys as
                // the branch above, including the shared light-rail icon.
                switch (transportKey) {
                    case BUS:
                        icon = constantRegistry.getBusEndStopIcon();
                        break;
                    case TROL:
                        icon = constantRegistry.getTrolleybusEndStopIcon();
                        break;
                    case TRAM:
                        icon = constantRegistry.getTramEndStopIcon();
                        break;
                    case TRAIN:
                        icon = constantRegistry.getTrainEndStopIcon();
                        break;
                    case METRO:
                        icon = constantRegistry.getMetroEndStopIcon();
                        break;
                    case BOAT:
                        icon = constantRegistry.getBoatEndStopIcon();
                        break;
                    case MARSHRUTKA:
                        icon = constantRegistry.getMarshrutkaEndStopIcon();
                        break;
                    case LIGHT_RAIL:
                    case MONORAIL:
                        icon = constantRegistry.getLightRailEndStopIcon();
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                break;
            case NO_DATA:
                // NO_DATA and the two inactive statuses ignore the transport key entirely, so
                // every vehicle in these states gets the same icon whatever its key.
                icon = constantRegistry.getNoDataIcon();
                break;
            case OUT_OF_ROUTE:
            case SLEEP:
                icon = constantRegistry.getInactiveIcon();
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return icon;
    }

    /**
     * Handles status the same way as detailedIcon, but the second switch is on the caller's custom
     * type, so the vehicle's own transport key plays no part. CUSTOM_1 to CUSTOM_7 each have a
     * regular and an end-stop icon. NO_DATA, OUT_OF_ROUTE and SLEEP return the same shared icons
     * as the transport lookup, and any other status or custom type throws.
     */
    private static final ImageResource detailedCustomIcon(ConstantRegistry constantRegistry, VehicleStatus vehicleStatus, CustomType customType) {
        ImageResource icon;
        switch (vehicleStatus) {
            case OK:
            case STOP:
                switch (customType) {
                    case CUSTOM_1:
                        icon = constantRegistry.getCustom1Icon();
                        break;
                    case CUSTOM_2:
                        icon = constantRegistry.getCustom2Icon();
                        break;
                    case CUSTOM_3:
                        icon = constantRegistry.getCustom3Icon();
                        break;
                    case CUSTOM_4:
                        icon = constantRegistry.getCustom4Icon();
                        break;
                    case CUSTOM_5:
                        icon = constantRegistry.getCustom5Icon();
                        break;
                    case CUSTOM_6:
                        icon = constantRegistry.getCustom6Icon();
                        break;
                    case CUSTOM_7:
                        icon = constantRegistry.getCustom7Icon();
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                break;
            case END_STOP:
                switch (customType) {
                    case CUSTOM_1:
                        icon = constantRegistry.getCustom1EndStopIcon();
                        break;
                    case CUSTOM_2:
                        icon = constantRegistry.getCustom2EndStopIcon();
                        break;
                    case CUSTOM_3:
                        icon = constantRegistry.getCustom3EndStopIcon();
                        break;
                    case CUSTOM_4:
                        icon = constantRegistry.getCustom4EndStopIcon();
                        break;
                    case CUSTOM_5:
                        icon = constantRegistry.getCustom5EndStopIcon();
                        break;
                    case CUSTOM_6:
                        icon = constantRegistry.getCustom6EndStopIcon();
                        break;
                    case CUSTOM_7:
                        icon = constantRegistry.getCustom7EndStopIcon();
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                break;
            case NO_DATA:
                icon = constantRegistry.getNoDataIcon();
                break;
            case OUT_OF_ROUTE:
            case SLEEP:
                icon = constantRegistry.getInactiveIcon();
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return icon;
    }

    /**
     * In the simple set, OK, STOP and END_STOP all use the per-key simple icon, so end stops are
     * not told apart here. Every other status, including NO_DATA, goes to the default branch and
     * gets the one inactive simple icon instead of throwing.
     */
    private static final ImageResource simpleIcon(ConstantRegistry constantRegistry, VehicleStatus vehicleStatus, TransportKey transportKey) {
        ImageResource icon;
        switch (vehicleStatus) {
            case OK:
            case STOP:
            case END_STOP:
                switch (transportKey) {
                    case BUS:
                        icon = constantRegistry.getBusSimpleIcon();
                        break;
                    case TROL:
                        icon = constantRegistry.getTrolleybusSimpleIcon();
                        break;
                    case TRAM:
                        icon = constantRegistry.getTramSimpleIcon();
                        break;
                    case TRAIN:
                        icon = constantRegistry.getTrainSimpleIcon();
                        break;
                    case METRO:
                        icon = constantRegistry.getMetroSimpleIcon();
                        break;
                    case BOAT:
                        icon = constantRegistry.getBoatSimpleIcon();
                        break;
                    case MARSHRUTKA:
                        icon = constantRegistry.getMarshrutkaSimpleIcon();
                        break;
                    case LIGHT_RAIL:
                    case MONORAIL:
                        icon = constantRegistry.getLightRailSimpleIcon();
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                break;
            // Unlike the detailed lookups, an unlisted status lands here rather than throwing;
            // only a null status still fails at the switch.
            default:
                icon = constantRegistry.getInactiveSimpleIcon();
                break;
        }
        return icon;
    }

    /**
     * Custom-type counterpart of simpleIcon: the same three active statuses select one of seven
     * per-type simple icons, and every other status gets the inactive simple icon that the
     * transport-key lookup also uses.
     */
    private static final ImageResource simpleCustomIcon(ConstantRegistry constantRegistry, VehicleStatus vehicleStatus, CustomType customType) {
        ImageResource icon;
        switch (vehicleStatus) {
            case OK:
            case STOP:
            case END_STOP:
                switch (customType) {
                    case CUSTOM_1:
                        icon = constantRegistry.getCustom1SimpleIcon();
                        break;
                    case CUSTOM_2:
                        icon = constantRegistry.getCustom2SimpleIcon();
                        break;
                    case CUSTOM_3:
                        icon = constantRegistry.getCustom3SimpleIcon();
                        break;
                    case CUSTOM_4:
                        icon = constantRegistry.getCustom4SimpleIcon();
                        break;
                    case CUSTOM_5:
                        icon = constantRegistry.getCustom5SimpleIcon();
                        break;
                    case CUSTOM_6:
                        icon = constantRegistry.getCustom6SimpleIcon();
                        break;
                    case CUSTOM_7:
                        icon = constantRegistry.getCustom7SimpleIcon();
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                break;
            default:
                icon = constantRegistry.getInactiveSimpleIcon();
                break;
        }
        return icon;
    }

    /**
     * Reads both the status and the transport key from the vehicle, while a non-null customType
     * replaces the transport key. For example, with simplified=false and customType=null, a TRAM
     * at END_STOP yields getTramEndStopIcon(). The same vehicle with customType CUSTOM_3 yields
     * getCustom3EndStopIcon(), whatever its transport key.
     */
    public static final ImageResource toIcon(Vehicle vehicle, boolean simplified, CustomType customType) {
        // The vehicle must be non-null, or Kotlin's check throws before any lookup runs;
        // customType may be null and then selects the transport-key path.
        Intrinsics.checkNotNullParameter(vehicle, "<this>");
        ImageResource icon;
        if (simplified) {
            if (customType == null) {
                icon = simpleIcon(ConstantRegistry.INSTANCE, vehicle.getStatus(), vehicle.getTransportKey());
            } else {
                icon = simpleCustomIcon(ConstantRegistry.INSTANCE, vehicle.getStatus(), customType);
            }
        } else if (simplified) {
            throw new NoWhenBranchMatchedException();
        } else if (customType == null) {
            // On the detailed path a STOP vehicle keeps its regular icon, while END_STOP switches
            // to the end-stop set.
            icon = detailedIcon(ConstantRegistry.INSTANCE, vehicle.getStatus(), vehicle.getTransportKey());
        } else {
            icon = detailedCustomIcon(ConstantRegistry.INSTANCE, vehicle.getStatus(), customType);
        }
        return icon;
    }
}
