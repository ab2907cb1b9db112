/*
 * Holds one shared set of colour holders and hands them out through getters. When the class first
 * initialises, the JVM runs the static initialisers in textual order. INSTANCE is created first.
 * The static block then wraps each DrawableRes constant in a ColorResource. Last, the named
 * entries near the end wrap R.color ids and pick up the map style from Groups. Numbered holders
 * are read through final instance getters on INSTANCE or its alias colors. Named holders are
 * public static fields with matching static accessors. Nothing is rebuilt after initialisation, so
 * every call returns the same object.
 */
package app.registry;

import com.fenlazo.R;
import dev.icerock.moko.resources.ColorResource;
import dev.icerock.moko.resources.FileResource;
import dev.icerock.moko.resources.ResourcePlatformDetails;

/**
 * Singleton that wraps drawable ids in ColorResource holders, built once at class initialisation and shared
 * by every caller through the getters.
 */
public final class Labels {
   /**
    * Created before the static block runs, so at this moment every drawable field is still null
    * and the constructor must not read any of them. The private constructor keeps this the only
    * Labels object, and colors later points at this same instance.
    */
   public static final Labels INSTANCE = new Labels();
   private static final ResourcePlatformDetails refFactory = new ResourcePlatformDetails();
   /**
    * Each of these fields is static final and gets exactly one assignment in the static block, so
    * the compiler rejects the class if an assignment there is removed or repeated. The declaration
    * order does not follow the numbers and has no effect, because no initialiser reads another
    * field.
    */
   private static final ColorResource drawable71;
   private static final ColorResource drawable2;
   private static final ColorResource drawable4;
   private static final ColorResource drawable7;
   private static final ColorResource drawable5;
   private static final ColorResource drawable8;
   private static final ColorResource drawable72;
   private static final ColorResource drawable24;
   private static final ColorResource drawable18;
   private static final ColorResource drawable17;
   private static final ColorResource drawable22;
   private static final ColorResource drawable33;
   private static final ColorResource drawable26;
   private static final ColorResource drawable14;
   private static final ColorResource drawable40;
   private static final ColorResource drawable10;
   private static final ColorResource drawable13;
   private static final ColorResource drawable31;
   private static final ColorResource drawable36;
   private static final ColorResource drawable12;
   private static final ColorResource drawable37;
   private static final ColorResource drawable16;
   private static final ColorResource drawable39;
   private static final ColorResource drawable15;
   private static final ColorResource drawable1;
   private static final ColorResource drawable69;
   private static final ColorResource drawable70;
   private static final ColorResource drawable42;
   private static final ColorResource drawable43;
   private static final ColorResource drawable67;
   private static final ColorResource drawable68;
   private static final ColorResource drawable65;
   private static final ColorResource drawable66;
   private static final ColorResource drawable64;
   private static final ColorResource drawable60;
   private static final ColorResource drawable61;
   private static final ColorResource drawable58;
   private static final ColorResource drawable59;
   private static final ColorResource drawable62;
   private static final ColorResource drawable63;
   private static final ColorResource drawable44;
   private static final ColorResource drawable45;
   private static final ColorResource drawable46;
   private static final ColorResource drawable47;
   private static final ColorResource drawable48;
   private static final ColorResource drawable49;
   private static final ColorResource drawable50;
   private static final ColorResource drawable51;
   private static final ColorResource drawable52;
   private static final ColorResource drawable53;
   private static final ColorResource drawable54;
   private static final ColorResource drawable55;
   private static final ColorResource drawable56;
   private static final ColorResource drawable57;
   private static final ColorResource drawable35;
   private static final ColorResource drawable3;
   private static final ColorResource drawable75;
   private static final ColorResource drawable73;
   private static final ColorResource drawable9;
   private static final ColorResource drawable30;
   private static final ColorResource drawable29;
   private static final ColorResource drawable23;
   private static final ColorResource drawable21;
   private static final ColorResource drawable25;
   private static final ColorResource drawable20;
   private static final ColorResource drawable34;
   private static final ColorResource drawable76;
   private static final ColorResource drawable28;
   private static final ColorResource drawable41;
   private static final ColorResource drawable11;
   private static final ColorResource drawable74;
   private static final ColorResource drawable32;
   private static final ColorResource drawable19;
   private static final ColorResource drawable6;
   private static final ColorResource drawable27;
   private static final ColorResource drawable38;

   /**
    * An instance method over static state, so the result does not depend on the receiver; only
    * INSTANCE exists in practice. It returns the holder the static block built from
    * DrawableRes.drawable_7f06034f. Two calls give the same reference, so getDrawable39() ==
    * getDrawable39() is true.
    */
   public final ColorResource getDrawable39() {
      return drawable39;
   }

   /**
    * Returns the holder made at class initialisation and never creates a new ColorResource, so
    * callers may cache the result or compare it by identity.
    */
   public final ColorResource getDrawable42() {
      return drawable42;
   }

   public final ColorResource getDrawable43() {
      return drawable43;
   }

   /**
    * getDrawable44 through getDrawable57 return drawable44 to drawable57, which the static block
    * assigns one after another in the same order. Changing one entry in this run touches three
    * places: the field declaration, the static assignment and this kind of getter.
    */
   public final ColorResource getDrawable44() {
      return drawable44;
   }

   public final ColorResource getDrawable45() {
      return drawable45;
   }

   public final ColorResource getDrawable46() {
      return drawable46;
   }

   /**
    * Reads the field directly with no lazy check. For any caller outside class initialisation, the
    * static block has already finished, so the value returned is never null.
    */
   public final ColorResource getDrawable47() {
      return drawable47;
   }

   public final ColorResource getDrawable48() {
      return drawable48;
   }

   public final ColorResource getDrawable49() {
      return drawable49;
   }

   public final ColorResource getDrawable50() {
      return drawable50;
   }

   /**
    * The JVM completes class initialisation before a second thread can use the class. Concurrent
    * first callers all block until the holders are built, and then all see the same objects
    * without extra synchronisation.
    */
   public final ColorResource getDrawable51() {
      return drawable51;
   }

   public final ColorResource getDrawable52() {
      return drawable52;
   }

   public final ColorResource getDrawable53() {
      return drawable53;
   }

   /**
    * If any constructor call in the static block throws, Labels fails to initialise. The first
    * access reports ExceptionInInitializerError and later accesses report NoClassDefFoundError, so
    * no getter ever returns a partly built set.
    */
   public final ColorResource getDrawable54() {
      return drawable54;
   }

   public final ColorResource getDrawable55() {
      return drawable55;
   }

   public final ColorResource getDrawable56() {
      return drawable56;
   }

   public final ColorResource getDrawable57() {
      return drawable57;
   }

   /**
    * drawable58 and drawable59 are assigned ahead of drawable44 in the static block, while the
    * getters run in numeric order. The two orders are independent, and reordering either one
    * changes nothing a caller sees.
    */
   public final ColorResource getDrawable58() {
      return drawable58;
   }

   public final ColorResource getDrawable59() {
      return drawable59;
   }

   public final ColorResource getDrawable60() {
      return drawable60;
   }

   public final ColorResource getDrawable61() {
      return drawable61;
   }

   public final ColorResource getDrawable62() {
      return drawable62;
   }

   public final ColorResource getDrawable63() {
      return drawable63;
   }

   public final ColorResource getDrawable64() {
      return drawable64;
   }

   public final ColorResource getDrawable65() {
      return drawable65;
   }

   public final ColorResource getDrawable66() {
      return drawable66;
   }

   /**
    * From here on the getters are not sorted by number: getDrawable2 sits between getDrawable66
    * and getDrawable67, and low and high numbers alternate. Search by name rather than by position
    * when adding or removing one.
    */
   public final ColorResource getDrawable2() {
      return drawable2;
   }

   public final ColorResource getDrawable67() {
      return drawable67;
   }

   public final ColorResource getDrawable3() {
      return drawable3;
   }

   public final ColorResource getDrawable68() {
      return drawable68;
   }

   public final ColorResource getDrawable5() {
      return drawable5;
   }

   public final ColorResource getDrawable69() {
      return drawable69;
   }

   public final ColorResource getDrawable6() {
      return drawable6;
   }

   /**
    * Returns the holder that the first line of the static block assigns.
    */
   public final ColorResource getDrawable71() {
      return drawable71;
   }

   public final ColorResource getDrawable7() {
      return drawable7;
   }

   public final ColorResource getDrawable73() {
      return drawable73;
   }

   public final ColorResource getDrawable8() {
      return drawable8;
   }

   public final ColorResource getDrawable74() {
      return drawable74;
   }

   public final ColorResource getDrawable9() {
      return drawable9;
   }

   public final ColorResource getDrawable75() {
      return drawable75;
   }

   public final ColorResource getDrawable12() {
      return drawable12;
   }

   public final ColorResource getDrawable76() {
      return drawable76;
   }

   public final ColorResource getDrawable15() {
      return drawable15;
   }

   /**
    * Every getter here is final and takes no parameters, so calling it through colors or INSTANCE
    * yields the same object. For example, Labels.colors.getDrawable16() ==
    * Labels.INSTANCE.getDrawable16() holds.
    */
   public final ColorResource getDrawable16() {
      return drawable16;
   }

   public final ColorResource getDrawable17() {
      return drawable17;
   }

   public final ColorResource getDrawable18() {
      return drawable18;
   }

   public final ColorResource getDrawable20() {
      return drawable20;
   }

   public final ColorResource getDrawable21() {
      return drawable21;
   }

   public final ColorResource getDrawable22() {
      return drawable22;
   }

   public final ColorResource getDrawable23() {
      return drawable23;
   }

   public final ColorResource getDrawable25() {
      return drawable25;
   }

   public final ColorResource getDrawable27() {
      return drawable27;
   }

   public final ColorResource getDrawable28() {
      return drawable28;
   }

   public final ColorResource getDrawable29() {
      return drawable29;
   }

   public final ColorResource getDrawable30() {
      return drawable30;
   }

   public final ColorResource getDrawable32() {
      return drawable32;
   }

   public final ColorResource getDrawable34() {
      return drawable34;
   }

   public final ColorResource getDrawable35() {
      return drawable35;
   }

   public final ColorResource getDrawable37() {
      return drawable37;
   }

   /**
    * The last getter. It returns drawable38, which the final line of the static block assigns.
    */
   public final ColorResource getDrawable38() {
      return drawable38;
   }

   /**
    * Private so that INSTANCE stays the only instance. The empty body matters because the
    * constructor runs before the static block, while every holder field is still null.
    */
   private Labels() {
   }

   static {
      // Runs after INSTANCE and refFactory are set and before the named R.color entries below,
      // following source order. Each line reads only a DrawableRes constant and creates one
      // holder, so these lines may be reordered among themselves. What must hold is that every
      // final field above gets exactly one assignment here.
      drawable71 = new ColorResource(DrawableRes.drawable_7f060390);
      drawable2 = new ColorResource(DrawableRes.drawable_7f060026);
      drawable4 = new ColorResource(DrawableRes.drawable_7f06002a);
      drawable7 = new ColorResource(DrawableRes.drawable_7f06002d);
      drawable5 = new ColorResource(DrawableRes.drawable_7f06002b);
      drawable8 = new ColorResource(DrawableRes.drawable_7f06002e);
      drawable72 = new ColorResource(DrawableRes.drawable_7f060391);
      drawable24 = new ColorResource(DrawableRes.drawable_7f060097);
      drawable18 = new ColorResource(DrawableRes.drawable_7f060091);
      drawable17 = new ColorResource(DrawableRes.drawable_7f060090);
      drawable22 = new ColorResource(DrawableRes.drawable_7f060095);
      drawable33 = new ColorResource(DrawableRes.drawable_7f0600a8);
      drawable26 = new ColorResource(DrawableRes.drawable_7f060099);
      drawable14 = new ColorResource(DrawableRes.drawable_7f06005e);
      drawable40 = new ColorResource(DrawableRes.drawable_7f060361);
      drawable10 = new ColorResource(DrawableRes.drawable_7f060030);
      drawable13 = new ColorResource(DrawableRes.drawable_7f06005d);
      drawable31 = new ColorResource(DrawableRes.drawable_7f0600a6);
      drawable36 = new ColorResource(DrawableRes.drawable_7f06033a);
      drawable12 = new ColorResource(DrawableRes.drawable_7f06005c);
      drawable37 = new ColorResource(DrawableRes.drawable_7f06034b);
      drawable16 = new ColorResource(DrawableRes.drawable_7f06008f);
      drawable39 = new ColorResource(DrawableRes.drawable_7f06034f);
      drawable15 = new ColorResource(DrawableRes.drawable_7f060060);
      drawable1 = new ColorResource(DrawableRes.drawable_7f06001e);
      drawable69 = new ColorResource(DrawableRes.drawable_7f060381);
      drawable70 = new ColorResource(DrawableRes.drawable_7f060382);
      drawable42 = new ColorResource(DrawableRes.drawable_7f060366);
      drawable43 = new ColorResource(DrawableRes.drawable_7f060367);
      drawable67 = new ColorResource(DrawableRes.drawable_7f06037f);
      drawable68 = new ColorResource(DrawableRes.drawable_7f060380);
      drawable65 = new ColorResource(DrawableRes.drawable_7f06037d);
      drawable66 = new ColorResource(DrawableRes.drawable_7f06037e);
      drawable64 = new ColorResource(DrawableRes.drawable_7f06037c);
      drawable60 = new ColorResource(DrawableRes.drawable_7f060378);
      drawable61 = new ColorResource(DrawableRes.drawable_7f060379);
      drawable58 = new ColorResource(DrawableRes.drawable_7f060376);
      drawable59 = new ColorResource(DrawableRes.drawable_7f060377);
      drawable62 = new ColorResource(DrawableRes.drawable_7f06037a);
      drawable63 = new ColorResource(DrawableRes.drawable_7f06037b);
      drawable44 = new ColorResource(DrawableRes.drawable_7f060368);
      drawable45 = new ColorResource(DrawableRes.drawable_7f060369);
      drawable46 = new ColorResource(DrawableRes.drawable_7f06036a);
      drawable47 = new ColorResource(DrawableRes.drawable_7f06036b);
      drawable48 = new ColorResource(DrawableRes.drawable_7f06036c);
      drawable49 = new ColorResource(DrawableRes.drawable_7f06036d);
      drawable50 = new ColorResource(DrawableRes.drawable_7f06036e);
      drawable51 = new ColorResource(DrawableRes.drawable_7f06036f);
      drawable52 = new ColorResource(DrawableRes.drawable_7f060370);
      drawable53 = new ColorResource(DrawableRes.drawable_7f060371);
      drawable54 = new ColorResource(DrawableRes.drawable_7f060372);
      drawable55 = new ColorResource(DrawableRes.drawable_7f060373);
      drawable56 = new ColorResource(DrawableRes.drawable_7f060374);
      drawable57 = new ColorResource(DrawableRes.drawable_7f060375);
      drawable35 = new ColorResource(DrawableRes.drawable_7f06025d);
      drawable3 = new ColorResource(DrawableRes.drawable_7f060028);
      drawable75 = new ColorResource(DrawableRes.drawable_7f060394);
      drawable73 = new ColorResource(DrawableRes.drawable_7f060392);
      drawable9 = new ColorResource(DrawableRes.drawable_7f06002f);
      drawable30 = new ColorResource(DrawableRes.drawable_7f0600a2);
      drawable29 = new ColorResource(DrawableRes.drawable_7f06009e);
      drawable23 = new ColorResource(DrawableRes.drawable_7f060096);
      drawable21 = new ColorResource(DrawableRes.drawable_7f060094);
      drawable25 = new ColorResource(DrawableRes.drawable_7f060098);
      drawable20 = new ColorResource(DrawableRes.drawable_7f060093);
      drawable34 = new ColorResource(DrawableRes.drawable_7f0600a9);
      drawable76 = new ColorResource(DrawableRes.drawable_7f060395);
      drawable28 = new ColorResource(DrawableRes.drawable_7f06009b);
      drawable41 = new ColorResource(DrawableRes.drawable_7f060362);
      drawable11 = new ColorResource(DrawableRes.drawable_7f060031);
      drawable74 = new ColorResource(DrawableRes.drawable_7f060393);
      drawable32 = new ColorResource(DrawableRes.drawable_7f0600a7);
      drawable19 = new ColorResource(DrawableRes.drawable_7f060092);
      drawable6 = new ColorResource(DrawableRes.drawable_7f06002c);
      drawable27 = new ColorResource(DrawableRes.drawable_7f06009a);
      // The last assignment in the block. Once it completes, initialisation moves on to the named
      // entries below, which are built top to bottom.
      drawable38 = new ColorResource(DrawableRes.drawable_7f06034c);
   }

    // Entries the callers read by name.
    public static final Labels colors = INSTANCE;
    /**
     * Delegates to Groups.Map.baseStyle(), which returns the FileResource that Groups built from
     * StringRes.string_7f120004. The first call triggers Groups initialisation if it has not
     * already happened, and every call returns that same holder.
     */
    public static FileResource mapStyle() { return Groups.Map.baseStyle(); }
    /**
     * The field and the method share the name accent. Java keeps fields and methods in separate
     * namespaces, so Labels.accent and Labels.accent() both compile and yield one object.
     */
    public static final ColorResource accent = new ColorResource(R.color.accent);
    public static ColorResource accent() { return accent; }
    /**
     * Wraps its own R.color id, separate from accent, so accent and accentColor are two distinct
     * holders and are never equal by reference.
     */
    public static final ColorResource accentColor = new ColorResource(R.color.accent_color);
    public static ColorResource accentColor() { return accentColor; }
    /**
     * These are static final objects, not compile-time constants. Reading any of them from another
     * class therefore triggers Labels initialisation, which also builds every numbered holder in
     * the static block.
     */
    public static final ColorResource actionTextColor = new ColorResource(R.color.action_text_color);
    public static ColorResource actionTextColor() { return actionTextColor; }
    /**
     * Accessor names mix a get prefix with bare names: getActiveBackgroundColor() and
     * backgroundColor() each just return their public field. Callers may use either the field or
     * the method with the same result.
     */
    public static final ColorResource activeBackgroundColor = new ColorResource(R.color.active_background_color);
    public static ColorResource getActiveBackgroundColor() { return activeBackgroundColor; }
    /**
     * Each R.color reference is resolved at compile time. Removing the colour from the app's
     * resources therefore breaks the build here rather than failing at run time.
     */
    public static final ColorResource activeTextColor = new ColorResource(R.color.active_text_color);
    public static ColorResource getActiveTextColor() { return activeTextColor; }
    /**
     * background and backgroundColor wrap different R.color ids. Swapping one for the other at a
     * call site changes which resource is resolved.
     */
    public static final ColorResource background = new ColorResource(R.color.background);
    public static ColorResource getBackground() { return background; }
    public static final ColorResource backgroundColor = new ColorResource(R.color.background_color);
    public static ColorResource backgroundColor() { return backgroundColor; }
    /**
     * badgeBackground and badgeBackgroundColor are separate holders over separate ids, in the same
     * way as background and backgroundColor.
     */
    public static final ColorResource badgeBackground = new ColorResource(R.color.badge_background);
    public static ColorResource badgeBackground() { return badgeBackground; }
    public static final ColorResource badgeBackgroundColor = new ColorResource(R.color.badge_background_color);
    public static ColorResource getBadgeBackgroundColor() { return badgeBackgroundColor; }
    public static final ColorResource badgeTextColor = new ColorResource(R.color.badge_text_color);
    public static ColorResource getBadgeTextColor() { return badgeTextColor; }
    /**
     * A single holder, unlike bus, light rail, marshrutka, metro, train, tram and trolleybus
     * below, each of which has a primary and a secondary holder.
     */
    public static final ColorResource boatColor = new ColorResource(R.color.boat_color);
    public static ColorResource getBoatColor() { return boatColor; }
    /**
     * Primary and secondary holders for one kind sit next to each other, each with its own id.
     * getBusPrimaryColor() and getBusSecondaryColor() return different objects.
     */
    public static final ColorResource busPrimaryColor = new ColorResource(R.color.bus_primary_color);
    public static ColorResource getBusPrimaryColor() { return busPrimaryColor; }
    public static final ColorResource busSecondaryColor = new ColorResource(R.color.bus_secondary_color);
    public static ColorResource getBusSecondaryColor() { return busSecondaryColor; }
    /**
     * colorProvider and provider wrap distinct ids and are not aliases of each other.
     */
    public static final ColorResource colorProvider = new ColorResource(R.color.color_provider);
    public static ColorResource colorProvider() { return colorProvider; }
    /**
     * Seven numbered custom kinds, 1 to 7, each get a primary and a secondary holder. That makes
     * fourteen fields here, each built from its own R.color id.
     */
    public static final ColorResource custom1PrimaryColor = new ColorResource(R.color.custom1_primary_color);
    public static ColorResource getCustom1PrimaryColor() { return custom1PrimaryColor; }
    public static final ColorResource custom1SecondaryColor = new ColorResource(R.color.custom1_secondary_color);
    public static ColorResource getCustom1SecondaryColor() { return custom1SecondaryColor; }
    public static final ColorResource custom2PrimaryColor = new ColorResource(R.color.custom2_primary_color);
    public static ColorResource getCustom2PrimaryColor() { return custom2PrimaryColor; }
    public static final ColorResource custom2SecondaryColor = new ColorResource(R.color.custom2_secondary_color);
    public static ColorResource getCustom2SecondaryColor() { return custom2SecondaryColor; }
    public static final ColorResource custom3PrimaryColor = new ColorResource(R.color.custom3_primary_color);
    public static ColorResource getCustom3PrimaryColor() { return custom3PrimaryColor; }
    public static final ColorResource custom3SecondaryColor = new ColorResource(R.color.custom3_secondary_color);
    public static ColorResource getCustom3SecondaryColor() { return custom3SecondaryColor; }
    public static final ColorResource custom4PrimaryColor = new ColorResource(R.color.custom4_primary_color);
    public static ColorResource getCustom4PrimaryColor() { return custom4PrimaryColor; }
    public static final ColorResource custom4SecondaryColor = new ColorResource(R.color.custom4_secondary_color);
    public static ColorResource getCustom4SecondaryColor() { return custom4SecondaryColor; }
    public static final ColorResource custom5PrimaryColor = new ColorResource(R.color.custom5_primary_color);
    public static ColorResource getCustom5PrimaryColor() { return custom5PrimaryColor; }
    public static final ColorResource custom5SecondaryColor = new ColorResource(R.color.custom5_secondary_color);
    public static ColorResource getCustom5SecondaryColor() { return custom5SecondaryColor; }
    public static final ColorResource custom6PrimaryColor = new ColorResource(R.color.custom6_primary_color);
    public static ColorResource getCustom6PrimaryColor() { return custom6PrimaryColor; }
    public static final ColorResource custom6SecondaryColor = new ColorResource(R.color.custom6_secondary_color);
    public static ColorResource getCustom6SecondaryColor() { return custom6SecondaryColor; }
    public static final ColorResource custom7PrimaryColor = new ColorResource(R.color.custom7_primary_color);
    public static ColorResource getCustom7PrimaryColor() { return custom7PrimaryColor; }
    public static final ColorResource custom7SecondaryColor = new ColorResource(R.color.custom7_secondary_color);
    public static ColorResource getCustom7SecondaryColor() { return custom7SecondaryColor; }
    /**
     * defaultColor, defaultRipple, defaultText and defaultTint are four separate holders built
     * from four R.color ids.
     */
    public static final ColorResource defaultColor = new ColorResource(R.color.default_color);
    public static ColorResource defaultColor() { return defaultColor; }
    public static final ColorResource defaultRipple = new ColorResource(R.color.default_ripple);
    public static ColorResource defaultRipple() { return defaultRipple; }
    public static final ColorResource defaultText = new ColorResource(R.color.default_text);
    public static ColorResource defaultText() { return defaultText; }
    public static final ColorResource defaultTint = new ColorResource(R.color.default_tint);
    public static ColorResource defaultTint() { return defaultTint; }
    public static final ColorResource depotBackground = new ColorResource(R.color.depot_background);
    public static ColorResource depotBackground() { return depotBackground; }
    public static final ColorResource descriptionColor = new ColorResource(R.color.description_color);
    public static ColorResource descriptionColor() { return descriptionColor; }
    public static final ColorResource dividerColor = new ColorResource(R.color.divider_color);
    public static ColorResource dividerColor() { return dividerColor; }
    public static final ColorResource dotsColor = new ColorResource(R.color.dots_color);
    public static ColorResource dotsColor() { return dotsColor; }
    public static final ColorResource drawerBackground = new ColorResource(R.color.drawer_background);
    public static ColorResource drawerBackground() { return drawerBackground; }
    public static final ColorResource favoriteColor = new ColorResource(R.color.favorite_color);
    public static ColorResource favoriteColor() { return favoriteColor; }
    public static final ColorResource futureText = new ColorResource(R.color.future_text);
    public static ColorResource futureText() { return futureText; }
    /**
     * highlightColor and highlightText are distinct ids. Only highlightColor uses the get-prefixed
     * accessor form.
     */
    public static final ColorResource highlightColor = new ColorResource(R.color.highlight_color);
    public static ColorResource getHighlightColor() { return highlightColor; }
    public static final ColorResource highlightText = new ColorResource(R.color.highlight_text);
    public static ColorResource highlightText() { return highlightText; }
    public static final ColorResource hintColor = new ColorResource(R.color.hint_color);
    public static ColorResource hintColor() { return hintColor; }
    public static final ColorResource holidayBackgroundColor = new ColorResource(R.color.holiday_background_color);
    public static ColorResource getHolidayBackgroundColor() { return holidayBackgroundColor; }
    public static final ColorResource iconColor = new ColorResource(R.color.icon_color);
    public static ColorResource iconColor() { return iconColor; }
    public static final ColorResource iconTint = new ColorResource(R.color.icon_tint);
    public static ColorResource iconTint() { return iconTint; }
    /**
     * inactiveBackgroundColor, inactiveColor and inactiveTextColor are three separate holders,
     * mirroring the active pair above but adding a plain inactiveColor.
     */
    public static final ColorResource inactiveBackgroundColor = new ColorResource(R.color.inactive_background_color);
    public static ColorResource getInactiveBackgroundColor() { return inactiveBackgroundColor; }
    public static final ColorResource inactiveColor = new ColorResource(R.color.inactive_color);
    public static ColorResource getInactiveColor() { return inactiveColor; }
    public static final ColorResource inactiveTextColor = new ColorResource(R.color.inactive_text_color);
    public static ColorResource getInactiveTextColor() { return inactiveTextColor; }
    public static final ColorResource lightRailPrimaryColor = new ColorResource(R.color.light_rail_primary_color);
    public static ColorResource getLightRailPrimaryColor() { return lightRailPrimaryColor; }
    public static final ColorResource lightRailSecondaryColor = new ColorResource(R.color.light_rail_secondary_color);
    public static ColorResource getLightRailSecondaryColor() { return lightRailSecondaryColor; }
    public static final ColorResource marshrutkaPrimaryColor = new ColorResource(R.color.marshrutka_primary_color);
    public static ColorResource getMarshrutkaPrimaryColor() { return marshrutkaPrimaryColor; }
    public static final ColorResource marshrutkaSecondaryColor = new ColorResource(R.color.marshrutka_secondary_color);
    public static ColorResource getMarshrutkaSecondaryColor() { return marshrutkaSecondaryColor; }
    public static final ColorResource messageTextColor = new ColorResource(R.color.message_text_color);
    public static ColorResource messageTextColor() { return messageTextColor; }
    public static final ColorResource metroPrimaryColor = new ColorResource(R.color.metro_primary_color);
    public static ColorResource getMetroPrimaryColor() { return metroPrimaryColor; }
    public static final ColorResource metroSecondaryColor = new ColorResource(R.color.metro_secondary_color);
    public static ColorResource getMetroSecondaryColor() { return metroSecondaryColor; }
    public static final ColorResource nextBackground = new ColorResource(R.color.next_background);
    public static ColorResource nextBackground() { return nextBackground; }
    public static final ColorResource normalTextColor = new ColorResource(R.color.normal_text_color);
    public static ColorResource normalTextColor() { return normalTextColor; }
    public static final ColorResource plainTextColor = new ColorResource(R.color.plain_text_color);
    public static ColorResource plainTextColor() { return plainTextColor; }
    /**
     * primary and secondary pair up here. secondaryColor further down is a different id again, so
     * secondary() and secondaryColor() return different objects.
     */
    public static final ColorResource primary = new ColorResource(R.color.primary);
    public static ColorResource primary() { return primary; }
    public static final ColorResource provider = new ColorResource(R.color.provider);
    public static ColorResource provider() { return provider; }
    public static final ColorResource remoteColor = new ColorResource(R.color.remote_color);
    public static ColorResource remoteColor() { return remoteColor; }
    public static final ColorResource rippleColor = new ColorResource(R.color.ripple_color);
    public static ColorResource rippleColor() { return rippleColor; }
    /**
     * rowBackground and rowBackgroundColor are two holders over two ids, following the same split
     * as background and badgeBackground.
     */
    public static final ColorResource rowBackground = new ColorResource(R.color.row_background);
    public static ColorResource rowBackground() { return rowBackground; }
    public static final ColorResource rowBackgroundColor = new ColorResource(R.color.row_background_color);
    public static ColorResource rowBackgroundColor() { return rowBackgroundColor; }
    public static final ColorResource scheduleColor = new ColorResource(R.color.schedule_color);
    public static ColorResource scheduleColor() { return scheduleColor; }
    public static final ColorResource secondary = new ColorResource(R.color.secondary);
    public static ColorResource secondary() { return secondary; }
    public static final ColorResource secondaryColor = new ColorResource(R.color.secondary_color);
    public static ColorResource secondaryColor() { return secondaryColor; }
    public static final ColorResource selectedTextColor = new ColorResource(R.color.selected_text_color);
    public static ColorResource selectedTextColor() { return selectedTextColor; }
    public static final ColorResource sheetBackground = new ColorResource(R.color.sheet_background);
    public static ColorResource sheetBackground() { return sheetBackground; }
    public static final ColorResource slotTextColor = new ColorResource(R.color.slot_text_color);
    public static ColorResource getSlotTextColor() { return slotTextColor; }
    public static final ColorResource surfaceColor = new ColorResource(R.color.surface_color);
    public static ColorResource surfaceColor() { return surfaceColor; }
    public static final ColorResource textColor = new ColorResource(R.color.text_color);
    public static ColorResource textColor() { return textColor; }
    /**
     * The thumb and track entries come as on/off pairs: thumbOnColor, thumbOffColor, trackOnColor
     * and trackOffColor are four separate holders.
     */
    public static final ColorResource thumbOffColor = new ColorResource(R.color.thumb_off_color);
    public static ColorResource thumbOffColor() { return thumbOffColor; }
    public static final ColorResource thumbOnColor = new ColorResource(R.color.thumb_on_color);
    public static ColorResource thumbOnColor() { return thumbOnColor; }
    /**
     * tint, tintColor, iconTint and defaultTint each wrap a different id. Only tint uses the
     * get-prefixed accessor.
     */
    public static final ColorResource tint = new ColorResource(R.color.tint);
    public static ColorResource getTint() { return tint; }
    public static final ColorResource tintColor = new ColorResource(R.color.tint_color);
    public static ColorResource tintColor() { return tintColor; }
    public static final ColorResource titleColor = new ColorResource(R.color.title_color);
    public static ColorResource titleColor() { return titleColor; }
    public static final ColorResource trackOffColor = new ColorResource(R.color.track_off_color);
    public static ColorResource trackOffColor() { return trackOffColor; }
    public static final ColorResource trackOnColor = new ColorResource(R.color.track_on_color);
    public static ColorResource trackOnColor() { return trackOnColor; }
    /**
     * Train and tram follow the same primary/secondary pattern as the other transport kinds.
     */
    public static final ColorResource trainPrimaryColor = new ColorResource(R.color.train_primary_color);
    public static ColorResource getTrainPrimaryColor() { return trainPrimaryColor; }
    public static final ColorResource trainSecondaryColor = new ColorResource(R.color.train_secondary_color);
    public static ColorResource getTrainSecondaryColor() { return trainSecondaryColor; }
    public static final ColorResource tramPrimaryColor = new ColorResource(R.color.tram_primary_color);
    public static ColorResource getTramPrimaryColor() { return tramPrimaryColor; }
    public static final ColorResource tramSecondaryColor = new ColorResource(R.color.tram_secondary_color);
    public static ColorResource getTramSecondaryColor() { return tramSecondaryColor; }
    public static final ColorResource trolleybusPrimaryColor = new ColorResource(R.color.trolleybus_primary_color);
    public static ColorResource getTrolleybusPrimaryColor() { return trolleybusPrimaryColor; }
    public static final ColorResource trolleybusSecondaryColor = new ColorResource(R.color.trolleybus_secondary_color);
    /**
     * The last static initialiser in the class. After it runs, Labels is fully initialised and
     * every field above holds its final object.
     */
    public static ColorResource getTrolleybusSecondaryColor() { return trolleybusSecondaryColor; }
}
