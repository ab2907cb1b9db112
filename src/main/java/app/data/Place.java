/*
 * Immutable value for a named place with an address and a Coordinate location, plus a nested
 * PlaceAdapter that holds the converters for its id and location columns.
 */
package app.data;

import app.geo.Coordinate;

import app.cash.sqldelight.ColumnAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class Place {
  private final int id;

  private final String name;

  private final String address;

  private final Coordinate location;

  /**
   * Rejects a null name, address or location; id is a primitive and needs no check.
   */
  public Place(int id, String name, String address, Coordinate location) {
    Intrinsics.checkNotNullParameter(name, "name");
    Intrinsics.checkNotNullParameter(address, "address");
    Intrinsics.checkNotNullParameter(location, "location");
    this.id = id;
    this.name = name;
    this.address = address;
    this.location = location;
  }

  public final String getAddress() {
    return this.address;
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

  @Override
  public boolean equals(Object other) {
    if(this == other) {
      return true;
    }

    if(!(other instanceof Place)) {
      return false;
    }

    Place place = (Place) other;
    if(this.id != place.id) {
      return false;
    }

    if(!Intrinsics.areEqual(this.name, place.name)) {
      return false;
    }

    if(!Intrinsics.areEqual(this.address, place.address)) {
      return false;
    }

    // Location equality depends on Coordinate.equals, and hashCode mirrors it through
    // Coordinate.hashCode. Both must agree for Place to keep the equals/hashCode contract.
    if(!Intrinsics.areEqual(this.location, place.location)) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // The seed is 0, so after the first step the result is just id. For id 5 and a name whose
    // hashCode is 7, the second step gives 5*31+7 = 162. Overflow wraps silently.
    int result = 0;
    result = result * 31 + this.id;
    result = result * 31 + this.name.hashCode();
    result = result * 31 + this.address.hashCode();
    result = result * 31 + this.location.hashCode();
    return result;
  }

  @Override
  public String toString() {
    return ("Place("
      + "id=" + this.id
      + (", name=" + this.name)
      + (", address=" + this.address)
      + (", location=" + this.location) + ')'
    );
  }

  /**
   * Only id and location have converters; name and address have no entry here. Both adapters are
   * required non-null at construction.
   */
  public static final class PlaceAdapter {
    private final ColumnAdapter idAdapter;

    private final ColumnAdapter locationAdapter;

    public PlaceAdapter(ColumnAdapter idAdapter, ColumnAdapter locationAdapter) {
      Intrinsics.checkNotNullParameter(idAdapter, "idAdapter");
      Intrinsics.checkNotNullParameter(locationAdapter, "locationAdapter");
      this.idAdapter = idAdapter;
      this.locationAdapter = locationAdapter;
    }

    public final ColumnAdapter getIdAdapter() {
      return this.idAdapter;
    }

    public final ColumnAdapter getLocationAdapter() {
      return this.locationAdapter;
    }
  }
}
