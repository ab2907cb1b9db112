package app.schedule2;

import Pg.A_2;
import Pg.B_2;

import data.City;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.datetime.TimeZone;
import kotlinx.datetime.UtcOffset;

public abstract class StopTimeConverter {
   /**
    * Returns null when the city has no offset or no offset can be built from it. The number is
    * truncated by intValue before use.
    */
   public static final TimeZone toStopTime(City city) {
      Intrinsics.checkNotNullParameter(city, "<this>");
      Number timeZoneOffset = city.getTimeZone();
      Object result;
      if (timeZoneOffset != null) {
         UtcOffset offset = A_2.b(null, timeZoneOffset.intValue(), null, 5, null);
         if (offset != null) {
            result = B_2.a(offset);
         } else {
            result = null;
         }
      } else {
         result = null;
      }

      return (TimeZone)result;
   }
}
