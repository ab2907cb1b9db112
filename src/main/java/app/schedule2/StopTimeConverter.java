/*
 * Builds a fixed-offset time zone from a city's stored offset, or returns null when the city has
 * no offset.
 */
package app.schedule2;

import kotlinx.datetime.UtcOffsetJvmKt;
import kotlinx.datetime.UtcOffsetKt;

import app.data.City;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.datetime.TimeZone;
import kotlinx.datetime.UtcOffset;

public abstract class StopTimeConverter {
   public static final TimeZone toStopTime(City city) {
      Intrinsics.checkNotNullParameter(city, "<this>");
      Number timeZoneOffset = city.getTimeZone();
      Object result;
      if (timeZoneOffset != null) {
         // The offset is passed as the minutes argument, so a stored 180 gives UTC+03:00.
         UtcOffset offset = UtcOffsetJvmKt.UtcOffset(null, timeZoneOffset.intValue(), null);
         if (offset != null) {
            result = UtcOffsetKt.asTimeZone(offset);
         } else {
            result = null;
         }
      } else {
         result = null;
      }

      return (TimeZone)result;
   }
}
