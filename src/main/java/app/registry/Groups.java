package app.registry;

import dev.icerock.moko.resources.FileResource;
import dev.icerock.moko.resources.ResourcePlatformDetails;

/**
 * Singleton that wraps four StringRes ids in FileResource holders, each built once when the class
 * initialises.
 */
public final class Groups {
   public static final Groups INSTANCE = new Groups();
   private static final ResourcePlatformDetails refFactory = new ResourcePlatformDetails();
   private static final FileResource string1;
   private static final FileResource string2;
   private static final FileResource string3;
   private static final FileResource string4;

   public final FileResource getString1() {
      return string1;
   }

   public final FileResource getString2() {
      return string2;
   }

   public final FileResource getString3() {
      return string3;
   }

   public final FileResource getString4() {
      return string4;
   }

   private Groups() {
   }

   static {
      // These run after INSTANCE is created; each StringRes value is read once, here.
      string1 = new FileResource(StringRes.string_7f120004);
      string2 = new FileResource(StringRes.string_7f120005);
      string3 = new FileResource(StringRes.string_7f120006);
      string4 = new FileResource(StringRes.string_7f120007);
   }

    // Entries the callers read by name.
    // The map styles as MapStoreFactory names them, in the order of their raw ids.
    public static final class Map {
        public static FileResource baseStyle() { return string1; }
        public static FileResource poiStyle() { return string2; }
        public static FileResource trafficStyle() { return string3; }
        public static FileResource trafficPoiStyle() { return string4; }
    }
}
