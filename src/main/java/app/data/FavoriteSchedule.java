/*
 * Holds one saved schedule entry as an immutable value: a string id, city, route and stop ids, a
 * direction, a display name and an optional user index. Callers build instances through the public
 * constructor that takes a DefaultConstructorMarker. That constructor forwards to the private one,
 * which rejects a null id or name. Equality, hashing and the text form cover all seven fields, and
 * the id goes through FavoriteScheduleId helpers in each of them. The nested
 * FavoriteScheduleAdapter only carries the per-column ColumnAdapters.
 */
package app.data;

import app.cash.sqldelight.ColumnAdapter;

import app.model.id.FavoriteScheduleId;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FavoriteSchedule {
  private final String id;

  private final int cityId;

  private final int routeId;

  private final int stopId;

  private final int direction;

  private final String name;

  /**
   * This is the only nullable field. equals compares it in a null-aware way and hashCode maps null
   * to 0 for it.
   */
  private final Integer userIndex;

  private FavoriteSchedule(
    String id,
    int cityId,
    int routeId,
    int stopId,
    int direction,
    String name,
    Integer userIndex
  ) {
    // Only id and name are checked, because the ints are primitives and userIndex may be null. A
    // null here throws before any field is assigned.
    Intrinsics.checkNotNullParameter(id, "id");
    Intrinsics.checkNotNullParameter(name, "name");
    this.id = id;
    this.cityId = cityId;
    this.routeId = routeId;
    this.stopId = stopId;
    this.direction = direction;
    this.name = name;
    this.userIndex = userIndex;
  }

  // Overload taking the Kotlin constructor marker.
  public FavoriteSchedule(
    String id,
    int cityId,
    int routeId,
    int stopId,
    int direction,
    String name,
    Integer userIndex,
    DefaultConstructorMarker $constructor_marker
  ) {
    // The marker argument is ignored; callers go through this public form and get the private
    // constructor's checks unchanged.
    this(id, cityId, routeId, stopId, direction, name, userIndex);
  }

  public final int getCityId() {
    return this.cityId;
  }

  public final int getDirection() {
    return this.direction;
  }

  public final String getId() {
    return this.id;
  }

  public final String getName() {
    return this.name;
  }

  public final int getRouteId() {
    return this.routeId;
  }

  public final int getStopId() {
    return this.stopId;
  }

  public final Integer getUserIndex() {
    return this.userIndex;
  }

  @Override
  public boolean equals(Object other) {
    if(this == other) {
      return true;
    }

    if(!(other instanceof FavoriteSchedule)) {
      return false;
    }

    FavoriteSchedule favoriteSchedule = (FavoriteSchedule) other;
    // The id is compared through FavoriteScheduleId.valuesEqual rather than String.equals, and
    // hashCode uses FavoriteScheduleId.hashOf. Change both together, or two equal objects may hash
    // differently.
    if(!FavoriteScheduleId.valuesEqual(this.id, favoriteSchedule.id)) {
      return false;
    }

    if(this.cityId != favoriteSchedule.cityId) {
      return false;
    }

    if(this.routeId != favoriteSchedule.routeId) {
      return false;
    }

    if(this.stopId != favoriteSchedule.stopId) {
      return false;
    }

    if(this.direction != favoriteSchedule.direction) {
      return false;
    }

    if(!Intrinsics.areEqual(this.name, favoriteSchedule.name)) {
      return false;
    }

    if(!Intrinsics.areEqual(this.userIndex, favoriteSchedule.userIndex)) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Folds each field with a multiplier of 31 in declaration order and wraps silently on int
    // overflow. Example, starting from a seed of 0 with cityId 2 and routeId 3: 0*31+2 = 2, then
    // 2*31+3 = 65, and so on through the remaining fields.
    int result = FavoriteScheduleId.hashOf(this.id);
    result = result * 31 + this.cityId;
    result = result * 31 + this.routeId;
    result = result * 31 + this.stopId;
    result = result * 31 + this.direction;
    result = result * 31 + this.name.hashCode();
    // A null userIndex adds 0, the same as Integer 0 whose hashCode is 0. equals still tells the
    // two apart.
    result = result * 31 + (this.userIndex == null ? 0 : this.userIndex.hashCode());
    return result;
  }

  @Override
  public String toString() {
    return ("FavoriteSchedule("
      + "id=" + (FavoriteScheduleId.toStringOf(this.id))
      + (", cityId=" + this.cityId)
      + (", routeId=" + this.routeId)
      + (", stopId=" + this.stopId)
      + (", direction=" + this.direction)
      + (", name=" + this.name)
      + (", userIndex=" + this.userIndex) + ')'
    );
  }

  /**
   * Holds the converters for six columns; name has no entry here. Each constructor argument is
   * checked non-null before it is stored, so a missing adapter fails at construction rather than
   * at first use.
   */
  public static final class FavoriteScheduleAdapter {
    private final ColumnAdapter idAdapter;

    private final ColumnAdapter cityIdAdapter;

    private final ColumnAdapter routeIdAdapter;

    private final ColumnAdapter stopIdAdapter;

    private final ColumnAdapter directionAdapter;

    private final ColumnAdapter userIndexAdapter;

    public FavoriteScheduleAdapter(
      ColumnAdapter idAdapter,
      ColumnAdapter cityIdAdapter,
      ColumnAdapter routeIdAdapter,
      ColumnAdapter stopIdAdapter,
      ColumnAdapter directionAdapter,
      ColumnAdapter userIndexAdapter
    ) {
      Intrinsics.checkNotNullParameter(idAdapter, "idAdapter");
      Intrinsics.checkNotNullParameter(cityIdAdapter, "cityIdAdapter");
      Intrinsics.checkNotNullParameter(routeIdAdapter, "routeIdAdapter");
      Intrinsics.checkNotNullParameter(stopIdAdapter, "stopIdAdapter");
      Intrinsics.checkNotNullParameter(directionAdapter, "directionAdapter");
      Intrinsics.checkNotNullParameter(userIndexAdapter, "userIndexAdapter");
      this.idAdapter = idAdapter;
      this.cityIdAdapter = cityIdAdapter;
      this.routeIdAdapter = routeIdAdapter;
      this.stopIdAdapter = stopIdAdapter;
      this.directionAdapter = directionAdapter;
      this.userIndexAdapter = userIndexAdapter;
    }

    public final ColumnAdapter getCityIdAdapter() {
      return this.cityIdAdapter;
    }

    public final ColumnAdapter getDirectionAdapter() {
      return this.directionAdapter;
    }

    public final ColumnAdapter getIdAdapter() {
      return this.idAdapter;
    }

    public final ColumnAdapter getRouteIdAdapter() {
      return this.routeIdAdapter;
    }

    public final ColumnAdapter getStopIdAdapter() {
      return this.stopIdAdapter;
    }

    public final ColumnAdapter getUserIndexAdapter() {
      return this.userIndexAdapter;
    }
  }
}
