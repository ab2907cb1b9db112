/*
 * Works out where a vehicle is along a list of route points, for animating its marker. pointAt and
 * nextStopAfter search the list by each point's own index field rather than by list position, and
 * both return the first match in iteration order. toApproximatePosition walks forward from the
 * vehicle's trip index, timing each segment at the vehicle's current speed. toAnimationFinish
 * picks the stop at which the animation should end. Both calculations throw an undeclared
 * Throwable through sneakyThrow when the points they need are missing.
 */
package mapping;


import kotlin.TuplesKt;

import app.geo.Coordinate;
import app.geo.Distance;
import app.geo.Speed;

import app.util.geo.GeodesyKt;

import java.util.Iterator;
import java.util.List;

import route.RouteLimits;
import route.RoutePoint;

import kotlin.jvm.internal.Intrinsics;

import app.vehicle.Vehicle;

public abstract class VehiclePositions {
    /**
     * Starts from the point at the vehicle's trip index and the first stop after it. The target
     * moves on to the stop after that one only if the vehicle is close to the stop, moving at
     * least the minimum speed, and enough time has elapsed. Otherwise, or when no later stop
     * exists, the nearest stop is the target.
     */
    public static final RoutePoint toAnimationFinish(List list, Vehicle vehicle, long elapsedMillis) {
        Throwable th;
        Intrinsics.checkNotNullParameter(list, "$this$toAnimationFinish");
        Intrinsics.checkNotNullParameter(vehicle, "vehicle");
        RoutePoint pointAt = pointAt(list, vehicle.getTripIndex());
        if (pointAt != null) {
            RoutePoint nearestStop = nextStopAfter(list, vehicle.getTripIndex());
            if (nearestStop != null) {
                // Route distance from the current point to the stop, minus the straight-line gap
                // between the vehicle and that point. Example: a stop at 500, a point at 300 and a
                // vehicle 50 away from the point give 500 - 300 - 50 = 150 left to the stop.
                double minus = Distance.minus(Distance.minus(nearestStop.getDistance(), pointAt.getDistance()), Coordinate.Companion.distanceTo(vehicle.getLocation(), pointAt.getLocation()));
                RouteLimits routeLimits = RouteLimits.INSTANCE;
                // All three limits must hold together: with a maximum of 200, the 150 above
                // passes, but the stop is skipped only if speed and elapsed time also reach their
                // minimums.
                if (Distance.compareValues(minus, routeLimits.getMaxDistance()) <= 0 && Speed.compareSpeeds(vehicle.getSpeed(), routeLimits.getMinSpeed()) >= 0 && Durations.compare(Durations.fromMilliseconds(elapsedMillis), routeLimits.getMinTime()) >= 0) {
                    RoutePoint followingStop = nextStopAfter(list, nearestStop.getIndex());
                    if (followingStop == null) {
                        return nearestStop;
                    }
                    return followingStop;
                }
                return nearestStop;
            }
            th = new Throwable("Not found nearest stop");
        } else {
            th = new Throwable("Not found point");
        }
        // sneakyThrow never returns; the throw keyword here only lets the compiler see that this
        // path ends.
        throw sneakyThrow(th);
    }

    public static final kotlin.Pair<RoutePoint, Double> toApproximatePosition(List list, Vehicle vehicle, long elapsedMillis) {
        long elapsed = Durations.fromMilliseconds(elapsedMillis);
        Intrinsics.checkNotNullParameter(list, "$this$toApproximatePosition");
        Intrinsics.checkNotNullParameter(vehicle, "vehicle");
        Coordinate location = vehicle.getLocation();
        long zero = Durations.zero();
        double meters = Distance.getZero();
        // zero accumulates the travel time of the segments already passed and meters their length;
        // both grow by one segment per loop turn.
        int index = vehicle.getTripIndex();
        while (true) {
            RoutePoint pointAt = pointAt(list, index);
            if (pointAt != null) {
                double distance = Coordinate.Companion.distanceTo(location, pointAt.getLocation());
                long travelTime = Distance.travelTime(distance, vehicle.getSpeed());
                // Once the time to reach this point covers the elapsed time, the vehicle lies
                // inside this segment. Example: with segments of 20 and 25 and 30 elapsed, the
                // first ends at 20, short of 30, so the walk moves on. The second reaches 45, and
                // the remaining 10 is spent moving from the first point toward the second.
                if (Durations.compare(Durations.plus(zero, travelTime), elapsed) >= 0) {
                    // This is the time spent on the segment. It is turned into a distance and
                    // projected along the bearing toward the point.
                    long minus = Durations.minus(elapsed, zero);
                    double distanceOver = Speed.distanceOver(vehicle.getSpeed(), minus);
                    Coordinate coordinate = GeodesyKt.destinationPointByBearing(location, GeodesyKt.bearingBetween(location, pointAt.getLocation()), distanceOver);
                    // Copies the point with only its location replaced.
                    return TuplesKt.to(pointAt.copy(pointAt.getStop(), pointAt.getTripId(), pointAt.getIndex(), coordinate, pointAt.getDistance()), Double.valueOf(Distance.plus(meters, distanceOver)));
                }
                meters = Distance.plus(meters, distance);
                zero = Durations.plus(zero, travelTime);
                Coordinate nextLocation = pointAt.getLocation();
                // The walk ends at the first stop past the starting index and returns the point
                // after it, or the stop itself at the end of the list, together with the distance
                // so far. A stop at the starting index does not end the walk.
                if (index > vehicle.getTripIndex() && pointAt.getStop() != null) {
                    RoutePoint nextPoint = pointAt(list, index + 1);
                    if (nextPoint == null) {
                        nextPoint = pointAt;
                    }
                    return TuplesKt.to(nextPoint, Double.valueOf(meters));
                }
                index++;
                location = nextLocation;
            } else {
                // Reached when an index has no point, for example when the walk runs past the end
                // of the list before meeting a stop.
                throw sneakyThrow(new Throwable("Can't calculate approximate position"));
            }
        }
    }

    /**
     * Returns the first point in list order that has an index above the given one and a stop, or
     * null if there is none. It yields the nearest such stop only when the list is ordered by
     * index.
     */
    private static final RoutePoint nextStopAfter(List list, int index) {
        Object obj;
        Iterator it = list.iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            RoutePoint routePoint = (RoutePoint) obj;
            if (routePoint.getIndex() > index && routePoint.getStop() != null) {
                break;
            }
        }
        return (RoutePoint) obj;
    }

    /**
     * Scans in order for the first point whose index field equals the given index and returns null
     * if none does, so any later duplicates are never returned.
     */
    public static final RoutePoint pointAt(List list, int index) {
        Object obj;
        Intrinsics.checkNotNullParameter(list, "<this>");
        Iterator it = list.iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            if (((RoutePoint) obj).getIndex() == index) {
                break;
            }
        }
        return (RoutePoint) obj;
    }

    // Throws any Throwable without declaring it, as the Kotlin callers expect.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
