/*
 * Exposes resource ids for ten views of the search layout as static fields. Each field takes its
 * value from the generated R class when the class is initialized.
 */
package app.picker;

public abstract class ViewIds {
   public static int countryName = R.id.country_name;
   public static int halfLine2 = R.id.half_line2;
   public static int halfLine3 = R.id.half_line3;
   public static int halfLine = R.id.half_line;
   public static int titleText = R.id.title_text;
   public static int searchIn = R.id.search_in;
   public static int searchButton = R.id.search_button;
   public static int hintText = R.id.hint_text;
   public static int emptyText = R.id.empty_text;
   public static int subtitleText = R.id.subtitle_text;
}
