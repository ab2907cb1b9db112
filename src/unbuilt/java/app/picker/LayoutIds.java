/*
 * Exposes the search_layout resource id through a static field.
 */
package app.picker;

public abstract class LayoutIds {
   public static int layoutId = R.layout.search_layout;
}
