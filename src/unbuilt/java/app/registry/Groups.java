package app.registry;

import ff.b_2;
import ff.f_2;

/**
 * Singleton that wraps four StringRes ids in b_2 holders, each built once when the class
 * initialises.
 */
public final class Groups {
   public static final Groups INSTANCE = new Groups();
   private static final f_2 refFactory = new f_2();
   private static final b_2 string1;
   private static final b_2 string2;
   private static final b_2 string3;
   private static final b_2 string4;

   public final b_2 getString1() {
      return string1;
   }

   public final b_2 getString2() {
      return string2;
   }

   public final b_2 getString3() {
      return string3;
   }

   public final b_2 getString4() {
      return string4;
   }

   private Groups() {
   }

   static {
      // These run after INSTANCE is created; each StringRes value is read once, here.
      string1 = new b_2(StringRes.string1);
      string2 = new b_2(StringRes.string2);
      string3 = new b_2(StringRes.string3);
      string4 = new b_2(StringRes.string4);
   }
}
