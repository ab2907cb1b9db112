/*
 * Turns the five decoded columns of an id lookup row into a FavoriteRoute, serving as the fixed
 * mapper used by getRouteById.
 */
package app.data;

import app.model.id.FavoriteRouteId;

import kotlin.jvm.functions.Function5;

import kotlin.jvm.internal.Intrinsics;

/**
 * Maps a FavoriteRoute row of the get query to a FavoriteRoute.
 */
final class RouteByIdMapper implements Function5 {
  /**
   * Holds no state, so one shared instance serves every query.
   */
  public static final RouteByIdMapper instance = new RouteByIdMapper();

  public final FavoriteRoute create(final String id_, final int routeId, final int cityId,
      final String name, final Integer userIndex) {
    Intrinsics.checkNotNullParameter(id_, "id_");
    Intrinsics.checkNotNullParameter(name, "name");
    return new FavoriteRoute(id_, routeId, cityId, name, userIndex, null);
  }

  @Override
  public Object invoke(Object id, Object routeId, Object cityId, Object name, Object userIndex) {
    // Unwraps the FavoriteRouteId to its value and narrows routeId and cityId with intValue;
    // userIndex passes through as an Integer or null, and create sets the last FavoriteRoute
    // argument to null.
    return create(((FavoriteRouteId) id).getValue(), ((Number) routeId).intValue(),
        ((Number) cityId).intValue(), (String) name, (Integer) userIndex);
  }
}
