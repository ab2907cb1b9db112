/*
 * Converts a TripStop into a TripStopModel that carries its index, its stop id and the order
 * supplied by the caller.
 */
package app.route5;

import kotlin.jvm.internal.Intrinsics;

public abstract class StopMapper {
   public static final TripStopModel toStopPosition(final TripStop stop, int order) {
      Intrinsics.checkNotNullParameter(stop, "<this>");
      return new TripStopModel(stop.getIndex(), stop.getStopId(), order);
   }
}
