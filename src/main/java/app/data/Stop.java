/*
 * Immutable value for a stop: an int id, a name, a Coordinate location and a list of routes, with
 * value equality over all four fields. The nested StopAdapter carries the column converters for
 * id, location and routes, and name has none.
 */
package app.data;

import app.geo.Coordinate;

import app.cash.sqldelight.ColumnAdapter;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class Stop {
  private final int id;

  private final String name;

  private final Coordinate location;

  /**
   * The list is stored as given, not copied. Later changes a caller makes to it show up in equals,
   * hashCode and toString.
   */
  private final List routes;

  /**
   * Requires a non-null name, location and routes; an empty routes list is accepted.
   */
  public Stop(int id, String name, Coordinate location, List routes) {
    Intrinsics.checkNotNullParameter(name, "name");
    Intrinsics.checkNotNullParameter(location, "location");
    Intrinsics.checkNotNullParameter(routes, "routes");
    this.id = id;
    this.name = name;
    this.location = location;
    this.routes = routes;
  }

  public final int getId() {
    return this.id;
  }

  public final Coordinate getLocation() {
    return this.location;
  }

  public final String getName() {
    return this.name;
  }

  public final List getRoutes() {
    return this.routes;
  }

  @Override
  public boolean equals(Object other) {
    if(this == other) {
      return true;
    }

    if(!(other instanceof Stop)) {
      return false;
    }

    Stop stop = (Stop) other;
    if(this.id != stop.id) {
      return false;
    }

    if(!Intrinsics.areEqual(this.name, stop.name)) {
      return false;
    }

    if(!Intrinsics.areEqual(this.location, stop.location)) {
      return false;
    }

    // List equality compares elements pairwise in order, so the same routes in a different order
    // make two stops unequal.
    if(!Intrinsics.areEqual(this.routes, stop.routes)) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Starts from 0 and folds each field with 31 in declaration order. Example: id 4 gives 4, then
    // a name with hashCode 10 gives 4*31+10 = 134. Overflow wraps silently.
    int result = 0;
    result = result * 31 + this.id;
    result = result * 31 + this.name.hashCode();
    result = result * 31 + this.location.hashCode();
    result = result * 31 + this.routes.hashCode();
    return result;
  }

  @Override
  public String toString() {
    return ("Stop("
      + "id=" + this.id
      + (", name=" + this.name)
      + (", location=" + this.location)
      + (", routes=" + this.routes) + ')'
    );
  }

  /**
   * Each constructor argument is checked non-null before assignment, so a missing converter fails
   * when the adapter is built rather than when a row is read.
   */
  public static final class StopAdapter {
    private final ColumnAdapter idAdapter;

    private final ColumnAdapter locationAdapter;

    private final ColumnAdapter routesAdapter;

    public StopAdapter(
      ColumnAdapter idAdapter,
      ColumnAdapter locationAdapter,
      ColumnAdapter routesAdapter
    ) {
      Intrinsics.checkNotNullParameter(idAdapter, "idAdapter");
      Intrinsics.checkNotNullParameter(locationAdapter, "locationAdapter");
      Intrinsics.checkNotNullParameter(routesAdapter, "routesAdapter");
      this.idAdapter = idAdapter;
      this.locationAdapter = locationAdapter;
      this.routesAdapter = routesAdapter;
    }

    public final ColumnAdapter getIdAdapter() {
      return this.idAdapter;
    }

    public final ColumnAdapter getLocationAdapter() {
      return this.locationAdapter;
    }

    public final ColumnAdapter getRoutesAdapter() {
      return this.routesAdapter;
    }
  }
}
