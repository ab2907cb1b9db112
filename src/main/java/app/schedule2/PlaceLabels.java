/*
 * Converts between the stored name of a favorite place and the label shown for it, depending on
 * whether the place's id is the home id or the work id. prefixedName adds a home or work marker to
 * the name and displayName strips it, so a home named Gym is stored as __home__:Gym and shown as
 * Gym again.
 */
package app.schedule2;

import app.data.FavoritePlace;

import app.model.id.FavoritePlaceId;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public abstract class PlaceLabels {
   public static final boolean isHome(FavoritePlace place) {
      Intrinsics.checkNotNullParameter(place, "<this>");
      return FavoritePlaceId.Companion.isHomeId(place.getId());
   }

   public static final boolean isWork(FavoritePlace place) {
      Intrinsics.checkNotNullParameter(place, "<this>");
      return FavoritePlaceId.Companion.isWorkId(place.getId());
   }

   public static final String displayName(FavoritePlace place) {
      Intrinsics.checkNotNullParameter(place, "<this>");
      // Places other than home and work that have an empty name fall back to the string form of
      // their location.
      return isHome(place) ? StringsKt.removePrefix(place.getName(), "__home__:") : (isWork(place) ? StringsKt.removePrefix(place.getName(), "__work__:") : (place.getName().length() == 0 ? place.getLocation().toString() : place.getName()));
   }

   public static final String prefixedName(FavoritePlace place) {
      Intrinsics.checkNotNullParameter(place, "<this>");
      String result;
      if (isHome(place)) {
         result = "__home__:" + place.getName();
      } else if (isWork(place)) {
         result = "__work__:" + place.getName();
      } else {
         result = place.getName();
      }

      return result;
   }
}
