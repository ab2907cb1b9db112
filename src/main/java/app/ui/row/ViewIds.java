/*
 * Six public static id fields, none of them final, so their values can be reassigned at runtime.
 */
package app.ui.row;

// View resource ids of this module.
public abstract class ViewIds {
   public static int firstId = 2131361898;
   public static int secondId = 2131362198;
   public static int thirdId = 2131362319;
   public static int fourthId = 2131362323;
   public static int fifthId = 2131362409;
   public static int sixthId = 2131362510;
}
