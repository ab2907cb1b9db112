/*
 * Week-day helpers that expand a list of days forward and decode a seven-bit day mask, both
 * indexing days by their position from Monday to Sunday in WeekDayValues.entries.
 */
package app.schedule2;

import java.time.DayOfWeek;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.Intrinsics;

public abstract class WeekDayUtils {
   /**
    * Returns each given day plus the count days that follow it, wrapping past Sunday, with
    * duplicates removed and first-seen order kept; [FRIDAY] with count 2 gives FRIDAY, SATURDAY,
    * SUNDAY. A count of zero returns the input list itself, and a negative count returns a
    * deduplicated copy.
    */
   public static final List addFollowingDays(List days, int count) {
      Intrinsics.checkNotNullParameter(days, "<this>");
      if (count == 0) {
         return days;
      } else {
         List weekDays = WeekDayUtils.WeekDayValues.entries;
         Set result = (Set)(new LinkedHashSet());
         result.addAll((Collection)days);
         Iterator iterator = days.iterator();

         while(iterator.hasNext()) {
            DayOfWeek day = (DayOfWeek)iterator.next();
            int index = weekDays.indexOf(day);
            if (1 <= count) {
               int offset = 1;

               while(true) {
                  int shifted = offset + index;
                  // The modulo wraps the week: SUNDAY has index 6, so offset 1 gives index 7 % 7 =
                  // 0, which is MONDAY.
                  result.add(weekDays.get(shifted % weekDays.size()));
                  if (offset == count) {
                     break;
                  }

                  ++offset;
               }
            }
         }

         return CollectionsKt.toList((Iterable)result);
      }
   }

   public static final List daysFromMask(int mask) {
      Iterable weekDays = (Iterable)WeekDayUtils.WeekDayValues.entries;
      Collection result = (Collection)(new ArrayList());
      int index = 0;

      for(Iterator iterator = weekDays.iterator(); iterator.hasNext(); ++index) {
         Object item = iterator.next();
         if (index < 0) {
            CollectionsKt.throwIndexOverflow();
         }

         // For example, mask 65 has bits 6 and 0 set and gives MONDAY and SUNDAY; bits above 6 are
         // ignored.
         DayOfWeek day = (DayOfWeek)item;
         // Bit 6 stands for Monday, bit 0 for Sunday.
         if ((1 << 6 - index & mask) != 0) {
            result.add(item);
         }
      }

      return (List)result;
   }

   public abstract static class WeekDayValues {
      public static final EnumEntries entries = EnumEntriesKt.enumEntries(DayOfWeek.values());
   }
}
