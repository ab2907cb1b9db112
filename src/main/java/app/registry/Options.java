/*
 * Holds four PluralsResource holders built once from DimenRes constants, plus a helper that pairs
 * a plural resource with a count and one format argument. range turns such a holder into a
 * StringDesc that resolves the text later.
 */
package app.registry;

import dev.icerock.moko.resources.PluralsResource;
import dev.icerock.moko.resources.ResourcePlatformDetails;
import dev.icerock.moko.resources.desc.PluralFormattedStringDesc;
import dev.icerock.moko.resources.desc.StringDesc;
import java.util.Collections;

/**
 * Singleton that wraps DimenRes ids in PluralsResource holders; the getters return the same holders every
 * time.
 */
public final class Options {
   public static final Options INSTANCE = new Options();
   private static final ResourcePlatformDetails refFactory = new ResourcePlatformDetails();
   private static final PluralsResource dimen1;
   private static final PluralsResource dimen2;
   private static final PluralsResource dimen4;
   private static final PluralsResource dimen3;

   public final PluralsResource getDimen1() {
      return dimen1;
   }

   public final PluralsResource getDimen2() {
      return dimen2;
   }

   public final PluralsResource getDimen3() {
      return dimen3;
   }

   public final PluralsResource getDimen4() {
      return dimen4;
   }

   private Options() {
   }

   /**
    * The plural text of resource for number, with arg in its placeholder (moko's
    * StringDesc.PluralFormatted).
    */
   public static StringDesc range(PluralsResource resource, int number, Object arg) {
      // The number picks the plural form and arg fills the placeholder. For example,
      // range(getDimen1(), 3, 3) selects the form for three and substitutes 3. singletonList is a
      // fixed one-element list, so exactly one argument is passed.
      return new PluralFormattedStringDesc(resource, number, Collections.singletonList(arg));
   }

   static {
      dimen1 = new PluralsResource(DimenRes.dimen_7f110000);
      dimen2 = new PluralsResource(DimenRes.dimen_7f110002);
      dimen4 = new PluralsResource(DimenRes.dimen_7f110004);
      dimen3 = new PluralsResource(DimenRes.dimen_7f110003);
   }
}
