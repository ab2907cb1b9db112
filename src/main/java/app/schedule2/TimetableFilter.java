/*
 * Decides which periods of an alert cover or follow a given instant, and filters a list of alerts
 * down to those still relevant. isActive and isNotEnded each test one period. firstActive,
 * firstNotEnded and hasActive scan one alert's periods in list order, and filterActive runs that
 * scan for each alert in turn. Nothing is cached, so every call walks the periods afresh.
 */
package app.schedule2;

import kotlinx.datetime.Instant;

import app.alert.AlertPeriod;

import app.data.Alert;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public abstract class TimetableFilter {
   /**
    * Returns the first period, in list order, that contains time, or null when none does, which
    * includes an alert with no periods.
    */
   public static final AlertPeriod firstActive(Alert alert, Instant time) {
      Intrinsics.checkNotNullParameter(alert, "<this>");
      Intrinsics.checkNotNullParameter(time, "time");
      Iterator iterator = ((Iterable)alert.getPeriods()).iterator();

      Object result;
      while(true) {
         if (iterator.hasNext()) {
            Object item = iterator.next();
            AlertPeriod period = (AlertPeriod)item;
            if (!isActive(period, time)) {
               continue;
            }

            result = item;
            break;
         }

         result = null;
         break;
      }

      return (AlertPeriod)result;
   }

   /**
    * Uses the same scan as firstActive but tests with isNotEnded, so it returns the first period
    * that starts strictly after time, or null.
    */
   public static final AlertPeriod firstNotEnded(Alert alert, Instant time) {
      Intrinsics.checkNotNullParameter(alert, "<this>");
      Intrinsics.checkNotNullParameter(time, "time");
      Iterator iterator = ((Iterable)alert.getPeriods()).iterator();

      Object result;
      while(true) {
         if (iterator.hasNext()) {
            Object item = iterator.next();
            AlertPeriod period = (AlertPeriod)item;
            if (!isNotEnded(period, time)) {
               continue;
            }

            result = item;
            break;
         }

         result = null;
         break;
      }

      return (AlertPeriod)result;
   }

   /**
    * Stops at the first period that contains time; an empty period collection returns false
    * without creating an iterator.
    */
   public static final boolean hasActive(Alert alert, Instant time) {
      Intrinsics.checkNotNullParameter(alert, "<this>");
      Intrinsics.checkNotNullParameter(time, "time");
      Iterable periods = (Iterable)alert.getPeriods();
      boolean found = false;
      if (periods instanceof Collection && ((Collection)periods).isEmpty()) {
         return false;
      } else {
         Iterator iterator = periods.iterator();

         while(true) {
            if (iterator.hasNext()) {
               Object item = iterator.next();
               // A non-matching period loops back to the next one, so only a match reaches the
               // return with found set, and an exhausted iterator returns false.
               if (!isActive((AlertPeriod)item, time)) {
                  continue;
               }

               found = true;
            }

            return found;
         }
      }
   }

   public static final boolean isActive(AlertPeriod period, Instant time) {
      Intrinsics.checkNotNullParameter(period, "<this>");
      Intrinsics.checkNotNullParameter(time, "time");
      Instant start = period.getStart();
      boolean result;
      // Both bounds are inclusive: a period from 10:00 to 11:00 is active at exactly 10:00 and at
      // exactly 11:00.
      if (time.compareTo(period.getFinish()) <= 0 && time.compareTo(start) >= 0) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public static final boolean isNotEnded(AlertPeriod period, Instant time) {
      Intrinsics.checkNotNullParameter(period, "<this>");
      Intrinsics.checkNotNullParameter(time, "time");
      // True only while time is before the period's start; at the start instant itself this is
      // false and isActive is true instead.
      return time.compareTo(period.getStart()) < 0;
   }

   /**
    * Keeps, in their original order, the alerts that have at least one period containing time or
    * starting after it. Alerts without periods, and alerts whose periods all finished before time,
    * are dropped, and the result is a new list.
    */
   public static final List filterActive(List alerts, Instant time) {
      Intrinsics.checkNotNullParameter(alerts, "<this>");
      Intrinsics.checkNotNullParameter(time, "time");
      Iterable alertItems = (Iterable)alerts;
      Collection filtered = new ArrayList();
      Iterator iterator = alertItems.iterator();

      while(true) {
         while(iterator.hasNext()) {
            Object item = iterator.next();
            Alert alert = (Alert)item;
            Iterable periods = (Iterable)alert.getPeriods();
            boolean matches;
            if (periods instanceof Collection && ((Collection)periods).isEmpty()) {
               matches = false;
            } else {
               Iterator periodIterator = periods.iterator();

               while(true) {
                  if (periodIterator.hasNext()) {
                     Object periodItem = periodIterator.next();
                     AlertPeriod period = (AlertPeriod)periodItem;
                     if (!isActive(period, time) && !isNotEnded(period, time)) {
                        continue;
                     }

                     matches = true;
                     break;
                  }

                  matches = false;
                  break;
               }
            }

            if (matches) {
               filtered.add(item);
            }
         }

         return (List)filtered;
      }
   }
}
