/*
 * Turns a recent way into its start and finish locations, taking each stop's name from the way's
 * name, which is written as start - finish. A part that reads as a latitude,longitude pair is not
 * treated as a name, so that stop gets a null name but still keeps the way's start or finish
 * coordinates.
 */
package app.schedule2;

import app.data.RecentWay;

import app.geo.NamedLocation;

import java.util.List;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public abstract class StopPairParser {
   /**
    * True when the text before the first comma and the text after it both parse as doubles:
    * "55.7,37.6" passes and "Central" does not, and anything after a second comma is ignored.
    */
   private static final boolean isCoordinate(String text) {
      List parts = StringsKt.split(text, new char[]{','}, false, 0);
      Double latitude = StringsKt.toDoubleOrNull((String)parts.get(0));
      String second = (String)CollectionsKt.getOrNull(parts, 1);
      Double longitude;
      if (second != null) {
         longitude = StringsKt.toDoubleOrNull(second);
      } else {
         longitude = null;
      }

      boolean result;
      if (latitude != null && longitude != null) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public static final Pair parseStopPair(RecentWay way) {
      Intrinsics.checkNotNullParameter(way, "<this>");
      List parts = StringsKt.split(way.getName(), new String[]{" - "}, false, 0);
      String startName = (String)parts.get(0);
      if (isCoordinate(startName)) {
         startName = null;
      }

      NamedLocation start = new NamedLocation(way.getStart(), startName);
      // Only the first two parts are used, so "A - B - C" yields A and B; with no separator the
      // finish name stays null.
      String secondPart = (String)CollectionsKt.getOrNull(parts, 1);
      String finishName = secondPart;
      if (secondPart != null) {
         if (isCoordinate(secondPart)) {
            secondPart = null;
         }

         finishName = secondPart;
      }

      NamedLocation startLocation = start;
      NamedLocation finish = new NamedLocation(way.getFinish(), finishName);
      return TuplesKt.to(startLocation, finish);
   }
}
