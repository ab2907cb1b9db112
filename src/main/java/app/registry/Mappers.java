/*
 * Turns settings enums, weekdays, place kinds, transport keys and boolean flags into
 * StringResource entries from FieldRegistry. The enum mappers switch on the value, and each case
 * returns one getter's result. Most of them read FieldRegistry.INSTANCE, while forDay and
 * forTransport take the registry as their first parameter. Enum switches that reach default throw
 * NoWhenBranchMatchedException; forDay instead yields null there, and forTransport also returns
 * null for METRO and TRAIN. The two flag mappers choose between a pair of entries with an if.
 */
package app.registry;

import app.geo.PlaceKind;
import app.model.transport.TransportKey;
import app.settings.model.ColorSchema;
import app.settings.model.FirstScreen;
import app.settings.model.Language;
import app.settings.model.RoutePriority;
import app.settings.model.StopOrder;
import app.settings.model.TimeFormat;
import dev.icerock.moko.resources.StringResource;
import java.time.DayOfWeek;
import kotlin.NoWhenBranchMatchedException;

/**
 * Extension-style mappers that turn settings enums and flags into StringResource entries held by
 * FieldRegistry. A null receiver makes the switch throw NullPointerException before any case is
 * tried.
 */
public abstract class Mappers {
   /**
    * All seven DayOfWeek constants have a case, so the default branch is not reached for a
    * non-null day; a null day throws NullPointerException at the switch. The caller supplies the
    * registry, so forDay(reg, DayOfWeek.FRIDAY) returns reg.getFriday().
    */
   public static final StringResource forDay(FieldRegistry $this$forDay, DayOfWeek day) {
      StringResource entry;
      switch (day) {
         case MONDAY:
            entry = $this$forDay.getMonday();
            break;
         case TUESDAY:
            entry = $this$forDay.getTuesday();
            break;
         case WEDNESDAY:
            entry = $this$forDay.getWednesday();
            break;
         case THURSDAY:
            entry = $this$forDay.getThursday();
            break;
         case FRIDAY:
            entry = $this$forDay.getFriday();
            break;
         case SATURDAY:
            entry = $this$forDay.getSaturday();
            break;
         case SUNDAY:
            entry = $this$forDay.getSunday();
            break;
         default:
            entry = null;
            break;
      }

      return entry;
   }

   /**
    * A constant added to ColorSchema without a case here compiles fine, then reaches default and
    * throws NoWhenBranchMatchedException at run time. Add the case and its FieldRegistry getter
    * together.
    */
   public static final StringResource forThemeMode(ColorSchema $this$forThemeMode) {
      StringResource entry;
      switch ($this$forThemeMode) {
         case Light:
            entry = FieldRegistry.INSTANCE.getThemeLight();
            break;
         case Night:
            entry = FieldRegistry.INSTANCE.getThemeNight();
            break;
         case System:
            entry = FieldRegistry.INSTANCE.getThemeSystem();
            break;
         default:
            throw new NoWhenBranchMatchedException();
      }

      return entry;
   }

   /**
    * Ten cases each map to their own entry. The five FAVORITES_ variants use separate getters
    * rather than sharing getScreenFavorites.
    */
   public static final StringResource forScreen(FirstScreen $this$forScreen) {
      StringResource entry;
      switch ($this$forScreen) {
         case COMPILE:
            entry = FieldRegistry.INSTANCE.getScreenCompile();
            break;
         case FAVORITES:
            entry = FieldRegistry.INSTANCE.getScreenFavorites();
            break;
         case NEARBY:
            entry = FieldRegistry.INSTANCE.getScreenNearby();
            break;
         case ROUTES:
            entry = FieldRegistry.INSTANCE.getScreenRoutes();
            break;
         case SETTINGS:
            entry = FieldRegistry.INSTANCE.getScreenSettings();
            break;
         case FAVORITES_PLACES:
            entry = FieldRegistry.INSTANCE.getScreenFavoritesPlaces();
            break;
         case FAVORITES_ROUTES:
            entry = FieldRegistry.INSTANCE.getScreenFavoritesRoutes();
            break;
         case FAVORITES_STOPS:
            entry = FieldRegistry.INSTANCE.getScreenFavoritesStops();
            break;
         case FAVORITES_SCHEDULES:
            entry = FieldRegistry.INSTANCE.getScreenFavoritesSchedules();
            break;
         case FAVORITES_WAYS:
            entry = FieldRegistry.INSTANCE.getScreenFavoritesWays();
            break;
         default:
            throw new NoWhenBranchMatchedException();
      }

      return entry;
   }

   /**
    * SYSTEM has its own entry alongside EN, RU and UK and is not resolved to a concrete language
    * here.
    */
   public static final StringResource forLanguage(Language $this$forLanguage) {
      StringResource entry;
      switch ($this$forLanguage) {
         case EN:
            entry = FieldRegistry.INSTANCE.getLanguageEn();
            break;
         case RU:
            entry = FieldRegistry.INSTANCE.getLanguageRu();
            break;
         case SYSTEM:
            entry = FieldRegistry.INSTANCE.getLanguageSystem();
            break;
         case UK:
            entry = FieldRegistry.INSTANCE.getLanguageUk();
            break;
         default:
            throw new NoWhenBranchMatchedException();
      }

      return entry;
   }

   /**
    * Maps DEFAULT, HOME and WORK to three place-type entries; any other PlaceKind value throws.
    */
   public static final StringResource forPlaceType(PlaceKind $this$forPlaceType) {
      StringResource entry;
      switch ($this$forPlaceType) {
         case DEFAULT:
            entry = FieldRegistry.INSTANCE.getPlaceTypeDefault();
            break;
         case HOME:
            entry = FieldRegistry.INSTANCE.getPlaceTypeHome();
            break;
         case WORK:
            entry = FieldRegistry.INSTANCE.getPlaceTypeWork();
            break;
         default:
            throw new NoWhenBranchMatchedException();
      }

      return entry;
   }

   /**
    * CHEAP, FAST and OPTIMAL each return their own priority entry. For example,
    * forRoutePriority(RoutePriority.FAST) gives getPriorityFast().
    */
   public static final StringResource forRoutePriority(RoutePriority $this$forRoutePriority) {
      StringResource entry;
      switch ($this$forRoutePriority) {
         case CHEAP:
            entry = FieldRegistry.INSTANCE.getPriorityCheap();
            break;
         case FAST:
            entry = FieldRegistry.INSTANCE.getPriorityFast();
            break;
         case OPTIMAL:
            entry = FieldRegistry.INSTANCE.getPriorityOptimal();
            break;
         default:
            throw new NoWhenBranchMatchedException();
      }

      return entry;
   }

   /**
    * Three sort orders map to three entries, and a new StopOrder constant needs a case here or the
    * call throws.
    */
   public static final StringResource forSortOrder(StopOrder $this$forSortOrder) {
      StringResource entry;
      switch ($this$forSortOrder) {
         case ARRIVAL_TIME:
            entry = FieldRegistry.INSTANCE.getSortArrivalTime();
            break;
         case GPS_TIME:
            entry = FieldRegistry.INSTANCE.getSortGpsTime();
            break;
         case ROUTE_NUMBER:
            entry = FieldRegistry.INSTANCE.getSortRouteNumber();
            break;
         default:
            throw new NoWhenBranchMatchedException();
      }

      return entry;
   }

   /**
    * Only ABSOLUTE and RELATIVE are handled; anything else throws NoWhenBranchMatchedException.
    */
   public static final StringResource forTimeMode(TimeFormat $this$forTimeMode) {
      StringResource entry;
      switch ($this$forTimeMode) {
         case ABSOLUTE:
            entry = FieldRegistry.INSTANCE.getTimeAbsolute();
            break;
         case RELATIVE:
            entry = FieldRegistry.INSTANCE.getTimeRelative();
            break;
         default:
            throw new NoWhenBranchMatchedException();
      }

      return entry;
   }

   /**
    * forFlag(true) returns getFlagOn() and forFlag(false) returns getFlagOff(). A primitive
    * boolean cannot be null, so both inputs always produce an entry.
    */
   public static final StringResource forFlag(boolean mode) {
      StringResource entry;
      if (mode) {
         entry = FieldRegistry.INSTANCE.getFlagOn();
      } else {
         // unreachable; left from an exhaustive boolean switch
         if (mode) {
            throw new NoWhenBranchMatchedException();
         }

         entry = FieldRegistry.INSTANCE.getFlagOff();
      }

      return entry;
   }

   /**
    * Same shape as forFlag but reads the AltFlag pair, so the two flag texts can differ for the
    * same boolean.
    */
   public static final StringResource forAltFlag(boolean mode) {
      StringResource entry;
      if (mode) {
         entry = FieldRegistry.INSTANCE.getAltFlagOn();
      } else {
         // unreachable; left from an exhaustive boolean switch
         if (mode) {
            throw new NoWhenBranchMatchedException();
         }

         entry = FieldRegistry.INSTANCE.getAltFlagOff();
      }

      return entry;
   }

   /**
    * METRO and TRAIN share a branch that returns null, so callers must null-check before resolving
    * the text. Every other listed key maps to its own registry getter, and an unlisted key throws.
    */
   public static final StringResource forTransport(FieldRegistry $this$forTransport, TransportKey key) {
      StringResource entry;
      switch (key) {
         case BOAT:
            entry = $this$forTransport.getTransportBoat();
            break;
         case BUS:
            entry = $this$forTransport.getTransportBus();
            break;
         case LIGHT_RAIL:
            entry = $this$forTransport.getTransportLightRail();
            break;
         case MARSHRUTKA:
            entry = $this$forTransport.getTransportMarshrutka();
            break;
         case METRO:
         case TRAIN:
            entry = null;
            break;
         case MONORAIL:
            entry = $this$forTransport.getTransportMonorail();
            break;
         case TRAM:
            entry = $this$forTransport.getTransportTram();
            break;
         case TROL:
            entry = $this$forTransport.getTransportTrol();
            break;
         default:
            throw new NoWhenBranchMatchedException();
      }

      return entry;
   }
}
