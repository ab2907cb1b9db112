/*
 * Immutable record of a saved route search: an id, a city number, start and finish coordinates, a
 * name and the time of the search. The private constructor rejects null for every reference field,
 * and the public constructor with the marker parameter only forwards to it. Equality, hash and
 * text form all handle the id through TrackRecord helpers, while the other fields use their own
 * equals and hashCode. The nested ColumnAdapters bundles database column converters for five of
 * the six fields.
 */
package app.data;

import kotlinx.datetime.Instant;

import app.geo.Coordinate;

import app.cash.sqldelight.ColumnAdapter;

import app.model.id.TrackRecord;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

public final class RecentWay {
  private final String id;

  private final int cityId;

  private final Coordinate start;

  private final Coordinate finish;

  private final String name;

  private final Instant searchTime;

  private RecentWay(
    String id,
    int cityId,
    Coordinate start,
    Coordinate finish,
    String name,
    Instant searchTime
  ) {
    // Every reference field is checked here, so hashCode can later call methods on them without
    // null checks; a null argument throws before any field is assigned.
    Intrinsics.checkNotNullParameter(id, "id");
    Intrinsics.checkNotNullParameter(start, "start");
    Intrinsics.checkNotNullParameter(finish, "finish");
    Intrinsics.checkNotNullParameter(name, "name");
    Intrinsics.checkNotNullParameter(searchTime, "searchTime");
    this.id = id;
    this.cityId = cityId;
    this.start = start;
    this.finish = finish;
    this.name = name;
    this.searchTime = searchTime;
  }

  /**
   * The marker argument is ignored and only gives this signature a shape distinct from the private
   * constructor.
   */
  public RecentWay(
    String id,
    int cityId,
    Coordinate start,
    Coordinate finish,
    String name,
    Instant searchTime,
    DefaultConstructorMarker marker
  ) {
    this(id, cityId, start, finish, name, searchTime);
  }

  public int getCityId() {
    return cityId;
  }

  public Coordinate getFinish() {
    return finish;
  }

  public String getId() {
    return id;
  }

  public String getName() {
    return name;
  }

  public Instant getSearchTime() {
    return searchTime;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) return true;
    if (!(obj instanceof RecentWay)) return false;

    RecentWay item = (RecentWay) obj;

    // The id goes through TrackRecord.valuesEqual rather than equals, matching how hashCode and
    // toString treat it; cityId is a primitive, so plain != is used.
    if (!TrackRecord.valuesEqual(this.id, item.id)) return false;
    if (this.cityId != item.cityId) return false;
    if (!Intrinsics.areEqual(this.start, item.start)) return false;
    if (!Intrinsics.areEqual(this.finish, item.finish)) return false;
    if (!Intrinsics.areEqual(this.name, item.name)) return false;
    if (!Intrinsics.areEqual(this.searchTime, item.searchTime)) return false;
    return true;
  }

  public Coordinate getStart() {
    return start;
  }

  @Override
  public int hashCode() {
    // Fields are combined in declared order with the usual 31 multiplier, and int overflow wraps
    // silently. For example, if hashOf(id) gives 1 and cityId is 5, result is 31 * 1 + 5 = 36
    // after the second step. Any field added to equals must also be added here, or equal objects
    // could get different hashes.
    int result = TrackRecord.hashOf(id);
    result = 31 * result + cityId;
    result = 31 * result + start.hashCode();
    result = 31 * result + finish.hashCode();
    result = 31 * result + name.hashCode();
    result = 31 * result + searchTime.hashCode();
    return result;
  }

  @Override
  public String toString() {
    return "RecentWay(id=" + TrackRecord.toStringOf(id) + ", cityId=" + cityId + ", start=" + start + ", finish=" + finish + ", name=" + name + ", searchTime=" + searchTime + ")";
  }

  /**
   * Converters used when this record is written to or read from database columns. There is no
   * adapter for name, so that column is taken as it is, and all five adapters must be non-null at
   * construction.
   */
  public static final class ColumnAdapters {
    private final ColumnAdapter idAdapter;

    private final ColumnAdapter cityIdAdapter;

    private final ColumnAdapter startAdapter;

    private final ColumnAdapter finishAdapter;

    private final ColumnAdapter searchTimeAdapter;

    public ColumnAdapters(
      ColumnAdapter idAdapter,
      ColumnAdapter cityIdAdapter,
      ColumnAdapter startAdapter,
      ColumnAdapter finishAdapter,
      ColumnAdapter searchTimeAdapter
    ) {
      Intrinsics.checkNotNullParameter(idAdapter, "idAdapter");
      Intrinsics.checkNotNullParameter(cityIdAdapter, "cityIdAdapter");
      Intrinsics.checkNotNullParameter(startAdapter, "startAdapter");
      Intrinsics.checkNotNullParameter(finishAdapter, "finishAdapter");
      Intrinsics.checkNotNullParameter(searchTimeAdapter, "searchTimeAdapter");
      this.idAdapter = idAdapter;
      this.cityIdAdapter = cityIdAdapter;
      this.startAdapter = startAdapter;
      this.finishAdapter = finishAdapter;
      this.searchTimeAdapter = searchTimeAdapter;
    }

    public final ColumnAdapter getCityIdAdapter() {
      return this.cityIdAdapter;
    }

    public final ColumnAdapter getFinishAdapter() {
      return this.finishAdapter;
    }

    public final ColumnAdapter getIdAdapter() {
      return this.idAdapter;
    }

    public final ColumnAdapter getSearchTimeAdapter() {
      return this.searchTimeAdapter;
    }

    public final ColumnAdapter getStartAdapter() {
      return this.startAdapter;
    }
  }
}
