/*
 * Immutable value for one favorite stop: an id string, stop and city numbers, a required name and
 * an optional userIndex. Equality, hashing and text handle the id through FavoriteStopId helpers
 * and the other fields directly. The nested adapter bundle carries column adapters for the id,
 * stopId, cityId and userIndex columns, while name has none.
 */
package app.data;

import app.cash.sqldelight.ColumnAdapter;

import app.model.id.FavoriteStopId;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FavoriteStop {
   private final String id;
   private final int stopId;
   private final int cityId;
   private final String name;
   private final Integer userIndex;

   /**
    * Rejects a null id or name; userIndex may be null.
    */
   private FavoriteStop(String id, int stopId, int cityId, String name, Integer userIndex) {
      Intrinsics.checkNotNullParameter(id, "id");
      Intrinsics.checkNotNullParameter(name, "name");
      this.id = id;
      this.stopId = stopId;
      this.cityId = cityId;
      this.name = name;
      this.userIndex = userIndex;
   }

   /**
    * The public route to the private constructor; the marker argument is unused and may be null.
    */
   public FavoriteStop(String id, int stopId, int cityId, String name, Integer userIndex, DefaultConstructorMarker marker) {
      this(id, stopId, cityId, name, userIndex);
   }

   public final int getStopId() {
      return this.stopId;
   }

   public final int getCityId() {
      return this.cityId;
   }

   public final String getName() {
      return this.name;
   }

   public final Integer getUserIndex() {
      return this.userIndex;
   }

   public final String getId() {
      return this.id;
   }

   /**
    * Two stops are equal only when all five fields match. The ids are compared with
    * FavoriteStopId.valueEquals, and a null userIndex equals only another null.
    */
   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof FavoriteStop)) {
         return false;
      } else {
         FavoriteStop stop = (FavoriteStop)other;
         if (!FavoriteStopId.valueEquals(this.id, stop.id)) {
            return false;
         } else if (this.stopId != stop.stopId) {
            return false;
         } else if (this.cityId != stop.cityId) {
            return false;
         } else if (!Intrinsics.areEqual(this.name, stop.name)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.userIndex, stop.userIndex);
         }
      }
   }

   @Override
   public int hashCode() {
      // Folds the fields in declaration order with multiplier 31, so equal stops hash alike, and
      // int overflow wraps. For an id hash of 0, stopId 1, cityId 2 and a name hash of 0 the
      // prefix is ((0*31+1)*31+2)*31*31 = 31713.
      int result = (((FavoriteStopId.hashOf(this.id) * 31 + this.stopId) * 31 + this.cityId) * 31 + this.name.hashCode()) * 31;
      Integer userIndex = this.userIndex;
      // A null userIndex adds 0, so such a stop hashes to the prefix alone.
      return result + (userIndex == null ? 0 : userIndex.hashCode());
   }

   @Override
   public String toString() {
      // The id is rendered through FavoriteStopId.toStringOf rather than printed raw.
      return "FavoriteStop(id=" + FavoriteStopId.toStringOf(this.id) + ", stopId=" + this.stopId + ", cityId=" + this.cityId + ", name=" + this.name + ", userIndex=" + this.userIndex + ")";
   }

   /**
    * Holds four required column adapters, one for each adapted column; the constructor rejects any
    * null.
    */
   public static final class FavoriteStopAdapter {
      private final ColumnAdapter idAdapter;
      private final ColumnAdapter stopIdAdapter;
      private final ColumnAdapter cityIdAdapter;
      private final ColumnAdapter userIndexAdapter;

      public FavoriteStopAdapter(ColumnAdapter idAdapter, ColumnAdapter stopIdAdapter, ColumnAdapter cityIdAdapter, ColumnAdapter userIndexAdapter) {
         Intrinsics.checkNotNullParameter(idAdapter, "idAdapter");
         Intrinsics.checkNotNullParameter(stopIdAdapter, "stopIdAdapter");
         Intrinsics.checkNotNullParameter(cityIdAdapter, "cityIdAdapter");
         Intrinsics.checkNotNullParameter(userIndexAdapter, "userIndexAdapter");
         this.idAdapter = idAdapter;
         this.stopIdAdapter = stopIdAdapter;
         this.cityIdAdapter = cityIdAdapter;
         this.userIndexAdapter = userIndexAdapter;
      }

      public final ColumnAdapter getIdAdapter() {
         return this.idAdapter;
      }

      public final ColumnAdapter getStopIdAdapter() {
         return this.stopIdAdapter;
      }

      public final ColumnAdapter getCityIdAdapter() {
         return this.cityIdAdapter;
      }

      public final ColumnAdapter getUserIndexAdapter() {
         return this.userIndexAdapter;
      }
   }
}
