/*
 * Lists the kinds of target an alert can refer to. Each kind carries the string key that alert
 * entities store in their type field and that the matching helpers compare against.
 */
package app.alert;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AlertTargetType {
   UNKNOWN("unknown_type"),
   STOP("stop_id"),
   ROUTE("route_id");

   private static final EnumEntries<AlertTargetType> $ENTRIES = EnumEntriesKt.enumEntries(values());
   private final String key;

   private AlertTargetType(String key) {
      this.key = key;
   }

   public final String getKey() {
      return this.key;
   }
}
