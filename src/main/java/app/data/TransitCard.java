/*
 * Immutable value for one transit card: an id, a city number, a required card number and name, and
 * optional trips text. copy builds a new card from the values it is given, and copy$default first
 * replaces the arguments chosen by a bit mask with the card's own values, then calls copy.
 * Equality and hashing cover all five fields, with the id handled by TransitCardId helpers. The
 * nested adapter bundle holds column adapters for the id and cityId only.
 */
package app.data;

import app.cash.sqldelight.ColumnAdapter;

import app.model.id.TransitCardId;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TransitCard {
   private final String id;
   private final int cityId;
   private final String number;
   private final String name;
   private final String trips;

   /**
    * Requires id, number and name; trips may be null.
    */
   private TransitCard(String id, int cityId, String number, String name, String trips) {
      Intrinsics.checkNotNullParameter(id, "id");
      Intrinsics.checkNotNullParameter(number, "number");
      Intrinsics.checkNotNullParameter(name, "name");
      this.id = id;
      this.cityId = cityId;
      this.number = number;
      this.name = name;
      this.trips = trips;
   }

   public TransitCard(String id, int cityId, String number, String name, String trips, DefaultConstructorMarker marker) {
      this(id, cityId, number, name, trips);
   }

   public final int getCityId() {
      return this.cityId;
   }

   public final String getName() {
      return this.name;
   }

   public final String getId() {
      return this.id;
   }

   public final String getNumber() {
      return this.number;
   }

   public final String getTrips() {
      return this.trips;
   }

   // Every argument whose bit is set in mask takes the card's current value instead.
   public static TransitCard copy$default(TransitCard card, String id, int cityId, String number, String name, String trips, int mask, Object marker) {
      // Example: mask 0x18 sets bits 8 and 0x10, so name and trips come from the card while id,
      // cityId and number come from the arguments. Because it goes through copy, the null checks
      // there still apply to the values chosen.
      return card.copy((mask & 1) != 0 ? card.id : id, (mask & 2) != 0 ? card.getCityId() : cityId, (mask & 4) != 0 ? card.number : number, (mask & 8) != 0 ? card.getName() : name, (mask & 0x10) != 0 ? card.trips : trips);
   }

   /**
    * Returns a new instance even when every value equals the current one.
    */
   public final TransitCard copy(String id, int cityId, String number, String name, String trips) {
      Intrinsics.checkNotNullParameter(id, "id");
      Intrinsics.checkNotNullParameter(number, "number");
      Intrinsics.checkNotNullParameter(name, "name");
      return new TransitCard(id, cityId, number, name, trips, (DefaultConstructorMarker)null);
   }

   /**
    * Cards are equal only when all five fields match; ids are compared with
    * TransitCardId.valueEquals, and a null trips equals only another null.
    */
   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof TransitCard)) {
         return false;
      } else {
         TransitCard card = (TransitCard)other;
         if (!TransitCardId.valueEquals(this.id, card.id)) {
            return false;
         } else if (this.getCityId() != card.getCityId()) {
            return false;
         } else if (!Intrinsics.areEqual(this.number, card.number)) {
            return false;
         } else if (!Intrinsics.areEqual(this.getName(), card.getName())) {
            return false;
         } else {
            return Intrinsics.areEqual(this.trips, card.trips);
         }
      }
   }

   @Override
   public int hashCode() {
      // Combines the fields in declaration order with multiplier 31, so equal cards hash alike and
      // overflow wraps.
      int result = (((TransitCardId.hashOf(this.id) * 31 + this.getCityId()) * 31 + this.number.hashCode()) * 31 + this.getName().hashCode()) * 31;
      String trips = this.trips;
      // A null trips adds 0, so such a card hashes to the prefix alone.
      return result + (trips == null ? 0 : trips.hashCode());
   }

   @Override
   public String toString() {
      // The id is rendered through TransitCardId.toStringOf, and a null trips prints as null.
      return "TransitCard(id=" + TransitCardId.toStringOf(this.id) + ", cityId=" + this.getCityId() + ", number=" + this.number + ", name=" + this.getName() + ", trips=" + this.trips + ")";
   }

   /**
    * Holds two required adapters, for the id and cityId columns; number, name and trips are stored
    * without one.
    */
   public static final class TransitCardAdapter {
      private final ColumnAdapter idAdapter;
      private final ColumnAdapter cityIdAdapter;

      public TransitCardAdapter(ColumnAdapter idAdapter, ColumnAdapter cityIdAdapter) {
         Intrinsics.checkNotNullParameter(idAdapter, "idAdapter");
         Intrinsics.checkNotNullParameter(cityIdAdapter, "cityIdAdapter");
         this.idAdapter = idAdapter;
         this.cityIdAdapter = cityIdAdapter;
      }

      public final ColumnAdapter getIdAdapter() {
         return this.idAdapter;
      }

      public final ColumnAdapter getCityIdAdapter() {
         return this.cityIdAdapter;
      }
   }
}
