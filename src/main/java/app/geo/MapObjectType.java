/*
 * Lists kinds of map object, each with a lowercase text label that can differ from the constant
 * name, as WAYS carries "way".
 */
package app.geo;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MapObjectType {
   PLACE("place"),
   STOP("stop"),
   ROUTE("route"),
   SCHEDULE("schedule"),
   WAYS("way");

   private final String label;
   private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

   private MapObjectType(String label) {
      this.label = label;
   }

   public final String getLabel() {
      return this.label;
   }
}
