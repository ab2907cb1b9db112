package app.registry;

import ff.d_2;
import ff.f_2;

/**
 * Singleton that wraps DimenRes ids in d_2 holders; the getters return the same holders every
 * time.
 */
public final class Options {
   public static final Options INSTANCE = new Options();
   private static final f_2 refFactory = new f_2();
   private static final d_2 dimen1;
   private static final d_2 dimen2;
   private static final d_2 dimen4;
   private static final d_2 dimen3;

   public final d_2 getDimen1() {
      return dimen1;
   }

   public final d_2 getDimen2() {
      return dimen2;
   }

   public final d_2 getDimen3() {
      return dimen3;
   }

   public final d_2 getDimen4() {
      return dimen4;
   }

   private Options() {
   }

   static {
      dimen1 = new d_2(DimenRes.dimen1);
      dimen2 = new d_2(DimenRes.dimen2);
      // dimen4 is built before dimen3; no holder depends on another, so the order has no effect.
      dimen4 = new d_2(DimenRes.dimen4);
      dimen3 = new d_2(DimenRes.dimen3);
   }
}
