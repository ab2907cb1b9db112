/*
 * Holds one city's settings in fourteen final fields set once by the constructor, with equals,
 * hashCode and toString all built over every field so instances compare and hash by value. The
 * nested CityAdapter only groups seven ColumnAdapter instances, for the id, countryId,
 * routesCount, center, zoomBound, langs and timeZone columns; City itself never calls them.
 */
package app.data;

import app.geo.Coordinate;

import app.cash.sqldelight.ColumnAdapter;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class City {
  private final int id;

  private final int countryId;

  private final String key;

  private final String name;

  private final boolean gps;

  private final boolean schedule;

  private final String currency;

  private final int routesCount;

  private final Coordinate center;

  private final double zoomCenter;

  private final int zoomBound;

  private final String defaultLang;

  /**
   * Raw List stored as passed in; the constructor makes no copy, so later changes to the caller's
   * list show up here and in equals and hashCode.
   */
  private final List langs;

  /**
   * Only nullable reference field: the constructor accepts null for it, equals compares it with
   * areEqual and hashCode counts null as 0.
   */
  private final Integer timeZone;

  /**
   * Rejects null for the six non-nullable reference parameters before any field is set; timeZone
   * is left unchecked, and the numbers and flags are primitives that cannot be null.
   */
  public City(final int id, final int countryId, final String key, final String name,
      final boolean gps, final boolean schedule, final String currency, final int routesCount,
      final Coordinate center, final double zoomCenter, final int zoomBound,
      final String defaultLang, final List langs, final Integer timeZone) {
    Intrinsics.checkNotNullParameter(key, "key");
    Intrinsics.checkNotNullParameter(name, "name");
    Intrinsics.checkNotNullParameter(currency, "currency");
    Intrinsics.checkNotNullParameter(center, "center");
    Intrinsics.checkNotNullParameter(defaultLang, "defaultLang");
    Intrinsics.checkNotNullParameter(langs, "langs");
    this.id = id;
    this.countryId = countryId;
    this.key = key;
    this.name = name;
    this.gps = gps;
    this.schedule = schedule;
    this.currency = currency;
    this.routesCount = routesCount;
    this.center = center;
    this.zoomCenter = zoomCenter;
    this.zoomBound = zoomBound;
    this.defaultLang = defaultLang;
    this.langs = langs;
    this.timeZone = timeZone;
  }

  public final int getId() {
    return id;
  }

  public final int getCountryId() {
    return countryId;
  }

  public final String getKey() {
    return key;
  }

  public final String getName() {
    return name;
  }

  public final boolean getGps() {
    return gps;
  }

  public final boolean getSchedule() {
    return schedule;
  }

  public final String getCurrency() {
    return currency;
  }

  public final int getRoutesCount() {
    return routesCount;
  }

  public final Coordinate getCenter() {
    return center;
  }

  public final double getZoomCenter() {
    return zoomCenter;
  }

  public final int getZoomBound() {
    return zoomBound;
  }

  public final String getDefaultLang() {
    return defaultLang;
  }

  /**
   * Returns the stored list itself, not a copy.
   */
  public final List getLangs() {
    return langs;
  }

  public final Integer getTimeZone() {
    return timeZone;
  }

  @Override
  public boolean equals(Object o) {
    // Identity short-circuit first, then an instanceof test that also returns false for null.
    if (this == o) return true;
    if (!(o instanceof City)) return false;
    City that = (City) o;
    if (this.id != that.id) return false;
    if (this.countryId != that.countryId) return false;
    // areEqual checks for null before calling equals, so the same helper serves the nullable
    // timeZone comparison below.
    if (!Intrinsics.areEqual(this.key, that.key)) return false;
    if (!Intrinsics.areEqual(this.name, that.name)) return false;
    if (this.gps != that.gps) return false;
    if (this.schedule != that.schedule) return false;
    if (!Intrinsics.areEqual(this.currency, that.currency)) return false;
    if (this.routesCount != that.routesCount) return false;
    if (!Intrinsics.areEqual(this.center, that.center)) return false;
    // Double.compare rather than ==, so two NaN values count as equal and 0.0 differs from -0.0,
    // matching what Double.hashCode gives for those values and keeping equals consistent with
    // hashCode.
    if (Double.compare(this.zoomCenter, that.zoomCenter) != 0) return false;
    if (this.zoomBound != that.zoomBound) return false;
    if (!Intrinsics.areEqual(this.defaultLang, that.defaultLang)) return false;
    if (!Intrinsics.areEqual(this.langs, that.langs)) return false;
    if (!Intrinsics.areEqual(this.timeZone, that.timeZone)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Folds the same fields, in the same order, that equals compares, multiplying by 31 at each
    // step; for example id 1 and countryId 2 give 1 * 31 + 2 = 33 before key's hash is folded in.
    // Integer overflow simply wraps around.
    int result = this.id;
    result = result * 31 + this.countryId;
    result = result * 31 + this.key.hashCode();
    result = result * 31 + this.name.hashCode();
    result = result * 31 + Boolean.hashCode(this.gps);
    result = result * 31 + Boolean.hashCode(this.schedule);
    result = result * 31 + this.currency.hashCode();
    result = result * 31 + this.routesCount;
    result = result * 31 + this.center.hashCode();
    result = result * 31 + Double.hashCode(this.zoomCenter);
    result = result * 31 + this.zoomBound;
    result = result * 31 + this.defaultLang.hashCode();
    result = result * 31 + this.langs.hashCode();
    // A null timeZone contributes 0, mirroring the null-safe comparison in equals.
    result = result * 31 + (this.timeZone != null ? this.timeZone.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints every field, key and name included, in declaration order as name=value pairs.
    return new StringBuilder("City(")
      .append("id=").append(this.id).append(", ")
      .append("countryId=").append(this.countryId).append(", ")
      .append("key=").append(this.key).append(", ")
      .append("name=").append(this.name).append(", ")
      .append("gps=").append(this.gps).append(", ")
      .append("schedule=").append(this.schedule).append(", ")
      .append("currency=").append(this.currency).append(", ")
      .append("routesCount=").append(this.routesCount).append(", ")
      .append("center=").append(this.center).append(", ")
      .append("zoomCenter=").append(this.zoomCenter).append(", ")
      .append("zoomBound=").append(this.zoomBound).append(", ")
      .append("defaultLang=").append(this.defaultLang).append(", ")
      .append("langs=").append(this.langs).append(", ")
      .append("timeZone=").append(this.timeZone).append(")")
      .toString();
  }

  /**
   * Each of the seven adapters is required non-null by the constructor and returned unchanged by
   * its getter; nothing in this class encodes or decodes a value.
   */
  public static final class CityAdapter {
    private final ColumnAdapter idAdapter;

    private final ColumnAdapter countryIdAdapter;

    private final ColumnAdapter routesCountAdapter;

    private final ColumnAdapter centerAdapter;

    private final ColumnAdapter zoomBoundAdapter;

    private final ColumnAdapter langsAdapter;

    private final ColumnAdapter timeZoneAdapter;

    /**
     * All seven parameters share the raw ColumnAdapter type, so swapping two arguments still
     * compiles but pairs an adapter with the wrong column.
     */
    public CityAdapter(ColumnAdapter idAdapter,
        ColumnAdapter countryIdAdapter, ColumnAdapter routesCountAdapter,
        ColumnAdapter centerAdapter, ColumnAdapter zoomBoundAdapter,
        ColumnAdapter langsAdapter, ColumnAdapter timeZoneAdapter) {
      Intrinsics.checkNotNullParameter(idAdapter, "idAdapter");
      Intrinsics.checkNotNullParameter(countryIdAdapter, "countryIdAdapter");
      Intrinsics.checkNotNullParameter(routesCountAdapter, "routesCountAdapter");
      Intrinsics.checkNotNullParameter(centerAdapter, "centerAdapter");
      Intrinsics.checkNotNullParameter(zoomBoundAdapter, "zoomBoundAdapter");
      Intrinsics.checkNotNullParameter(langsAdapter, "langsAdapter");
      Intrinsics.checkNotNullParameter(timeZoneAdapter, "timeZoneAdapter");
      this.idAdapter = idAdapter;
      this.countryIdAdapter = countryIdAdapter;
      this.routesCountAdapter = routesCountAdapter;
      this.centerAdapter = centerAdapter;
      this.zoomBoundAdapter = zoomBoundAdapter;
      this.langsAdapter = langsAdapter;
      this.timeZoneAdapter = timeZoneAdapter;
    }

    public final ColumnAdapter getIdAdapter() {
      return idAdapter;
    }

    public final ColumnAdapter getCountryIdAdapter() {
      return countryIdAdapter;
    }

    public final ColumnAdapter getRoutesCountAdapter() {
      return routesCountAdapter;
    }

    public final ColumnAdapter getCenterAdapter() {
      return centerAdapter;
    }

    public final ColumnAdapter getZoomBoundAdapter() {
      return zoomBoundAdapter;
    }

    public final ColumnAdapter getLangsAdapter() {
      return langsAdapter;
    }

    public final ColumnAdapter getTimeZoneAdapter() {
      return timeZoneAdapter;
    }
  }
}
