/*
 * Splits a favorite way's name at " - " into a title and an optional second part: "Home - Work"
 * gives (Home, Work), "Home" gives (Home, null), and text after a second separator is dropped.
 */
package app.schedule2;

import app.data.FavoriteWay;

import java.util.List;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public abstract class TitleParser {
   public static final Pair<String, String> splitTitle(FavoriteWay way) {
      Intrinsics.checkNotNullParameter(way, "<this>");
      List<String> parts = StringsKt.split(way.getName(), new String[]{" - "}, false, 0);
      return TuplesKt.to(parts.get(0), CollectionsKt.getOrNull(parts, 1));
   }
}
