/*
 * Pairs a required coordinate with an optional name and supports copying with either part kept.
 * equals and hashCode use both fields, with a null name hashing as 0. toString shows the name, or
 * the coordinate's "lat,lon" text when there is none.
 */
package app.geo;

import kotlin.jvm.internal.Intrinsics;

public final class NamedLocation {
   private final Coordinate location;
   private final String name;

   public NamedLocation(Coordinate location, String name) {
      Intrinsics.checkNotNullParameter(location, "location");
      this.location = location;
      this.name = name;
   }

   public final NamedLocation copy(Coordinate location, String name) {
      Intrinsics.checkNotNullParameter(location, "location");
      return new NamedLocation(location, name);
   }

   /**
    * Each set bit in mask keeps that field from source: bit 1 keeps the location and bit 2 keeps
    * the name. For example, copy$default(src, newLoc, null, 2, null) gives newLoc with src's name.
    */
   public static NamedLocation copy$default(NamedLocation source, Coordinate location, String name, int mask, Object marker) {
      if ((mask & 1) != 0) {
         location = source.location;
      }

      if ((mask & 2) != 0) {
         name = source.name;
      }

      return source.copy(location, name);
   }

   public final Coordinate getLocation() {
      return this.location;
   }

   public final String getName() {
      return this.name;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof NamedLocation)) {
         return false;
      } else {
         NamedLocation that = (NamedLocation)other;
         if (!Intrinsics.areEqual(this.location, that.location)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.name, that.name);
         }
      }
   }

   @Override
   public int hashCode() {
      int locationHash = this.location.hashCode();
      String name = this.name;
      int nameHash;
      if (name == null) {
         nameHash = 0;
      } else {
         nameHash = name.hashCode();
      }

      return locationHash * 31 + nameHash;
   }

   @Override
   public String toString() {
      String name = this.name;
      if (name == null) {
         name = this.location.toString();
      }

      return name;
   }
}
