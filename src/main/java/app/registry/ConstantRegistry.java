/*
 * Holds a fixed set of moko-resources ImageResource objects, each built from one Android drawable
 * resource id taken from R.drawable, and hands them out by name. The whole static initializer runs
 * on first use of the class, so touching INSTANCE, any public static field or any static accessor
 * builds every ImageResource at once, in textual order; after that no entry is created or
 * reassigned. Private constants are reached through instance getters on the singleton INSTANCE.
 * The public static entries can be read either as fields or through static methods that return the
 * same field. There is no lookup by string or index, so a caller picks a resource only by member
 * name.
 */
package app.registry;

import com.fenlazo.R;
import dev.icerock.moko.resources.ImageResource;
import dev.icerock.moko.resources.ResourcePlatformDetails;

// Shared ImageResource instances, each wrapping one NamedColor entry.
public final class ConstantRegistry {
    /**
     * The single shared instance. It is created before any of the ImageResource fields below,
     * because Java runs static initializers in textual order. This works only while the
     * constructor stays empty: if the constructor ever read one of those fields, it would see
     * null.
     */
    public static final ConstantRegistry INSTANCE = new ConstantRegistry();

    /**
     * Created once during class initialization, after INSTANCE and before BASE_RED, with the
     * no-argument constructor. It is private and final, so it is the only ResourcePlatformDetails
     * the class holds, and only code inside this class can reach it.
     */
    private static final ResourcePlatformDetails REF_FACTORY = new ResourcePlatformDetails();

    /**
     * Every private constant from here down to FILLED_PARAMS is built the same way, one
     * ImageResource per drawable id from the generated R class. Because the id is read from
     * R.drawable, deleting or renaming the drawable makes this line fail to compile rather than
     * fail later at run time.
     */
    private static final ImageResource BASE_RED = new ImageResource(R.drawable.base_red);

    /**
     * Private, so code outside the class gets this object only by calling getDeepRed() on
     * INSTANCE; the static field itself is never exposed.
     */
    private static final ImageResource DEEP_RED = new ImageResource(R.drawable.deep_red);

    private static final ImageResource BLOOD_RED = new ImageResource(R.drawable.blood_red);

    /**
     * No constant is created lazily. BRIGHT_RED and the rest are built during class initialization
     * even if their getter is never called, so the first access to any member of the class pays
     * for every constructor in the file.
     */
    private static final ImageResource BRIGHT_RED = new ImageResource(R.drawable.bright_red);

    /**
     * Field order decides only the order in which these objects are constructed. The getters
     * further down are listed in a different order, which does not matter because no getter runs
     * until initialization has finished.
     */
    private static final ImageResource LIGHT_RED = new ImageResource(R.drawable.light_red);

    /**
     * Each red constant maps to its own R.drawable entry and is made with its own new, so
     * getBrickRed() and getBaseRed() never return the same object.
     */
    private static final ImageResource BRICK_RED = new ImageResource(R.drawable.brick_red);

    /**
     * The plain ORANGE is separate from the numbered ORANGE_100 to ORANGE_900 constants and their
     * suffixed variants further down. Each of them wraps a different drawable and is returned by
     * its own getter, here getOrange().
     */
    private static final ImageResource ORANGE = new ImageResource(R.drawable.orange);

    /**
     * Greens start here. getBaseGreen(), getDeepGreen() and the other green getters hand back the
     * matching field object itself, not a copy.
     */
    private static final ImageResource BASE_GREEN = new ImageResource(R.drawable.base_green);

    private static final ImageResource DEEP_GREEN = new ImageResource(R.drawable.deep_green);

    private static final ImageResource LIME_GREEN = new ImageResource(R.drawable.lime_green);

    private static final ImageResource BRIGHT_GREEN = new ImageResource(R.drawable.bright_green);

    private static final ImageResource LIGHT_GREEN = new ImageResource(R.drawable.light_green);

    private static final ImageResource FOREST_GREEN = new ImageResource(R.drawable.forest_green);

    private static final ImageResource GRASS_GREEN = new ImageResource(R.drawable.grass_green);

    private static final ImageResource EMERALD_GREEN = new ImageResource(R.drawable.emerald_green);

    private static final ImageResource DARK_GREEN = new ImageResource(R.drawable.dark_green);

    private static final ImageResource APPLE_GREEN = new ImageResource(R.drawable.apple_green);

    /**
     * BASE_BLUE is separate from MATERIAL_BLUE, EASTERN_BLUE and the numbered BLUE_ constants
     * below. No table maps a color family or a shade to a resource, so callers choose among them
     * only by getter name.
     */
    private static final ImageResource BASE_BLUE = new ImageResource(R.drawable.base_blue);

    private static final ImageResource SKY_BLUE = new ImageResource(R.drawable.sky_blue);

    private static final ImageResource BRIGHT_BLUE = new ImageResource(R.drawable.bright_blue);

    /**
     * The gray constants use two kinds of suffix, single digits (GRAY1 to GRAY4) and tens (GRAY40
     * to GRAY70), and they are declared out of numeric order. Nothing here computes a name from a
     * number, so the order affects only construction order.
     */
    private static final ImageResource GRAY1 = new ImageResource(R.drawable.gray1);

    private static final ImageResource GRAY2 = new ImageResource(R.drawable.gray2);

    private static final ImageResource GRAY50 = new ImageResource(R.drawable.gray50);

    private static final ImageResource GRAY70 = new ImageResource(R.drawable.gray70);

    private static final ImageResource GRAY60 = new ImageResource(R.drawable.gray60);

    private static final ImageResource GRAY3 = new ImageResource(R.drawable.gray3);

    private static final ImageResource GRAY4 = new ImageResource(R.drawable.gray4);

    private static final ImageResource GRAY40 = new ImageResource(R.drawable.gray40);

    /**
     * Returned by getBaseWhite(), the first getter below. The shared-reference rule written on
     * that getter applies to this object in the same way.
     */
    private static final ImageResource BASE_WHITE = new ImageResource(R.drawable.base_white);

    /**
     * The slate variants that follow are independent drawables. Replacing one image file changes
     * only what sits behind its own id, here the object returned by getSlateW3c().
     */
    private static final ImageResource SLATE_W3C = new ImageResource(R.drawable.slate_w3c);

    private static final ImageResource DARKSLATE_W3C = new ImageResource(R.drawable.darkslate_w3c);

    private static final ImageResource SLATE_TAILWIND = new ImageResource(R.drawable.slate_tailwind);

    private static final ImageResource SLATE_INTELLIJ_DARK = new ImageResource(R.drawable.slate_intellij_dark);

    private static final ImageResource DARKGRAY_KENTUCKY = new ImageResource(R.drawable.darkgray_kentucky);

    private static final ImageResource IVORY = new ImageResource(R.drawable.ivory);

    /**
     * One of four window-control constants (close, minimize, maximize, full), each with its own
     * getter. They are not grouped in any collection, so code that needs the whole set has to name
     * all four.
     */
    private static final ImageResource MAC_WINDOW_CLOSE = new ImageResource(R.drawable.mac_window_close);

    private static final ImageResource MAC_WINDOW_MINIMIZE = new ImageResource(R.drawable.mac_window_minimize);

    private static final ImageResource MAC_WINDOW_MAXIMIZE = new ImageResource(R.drawable.mac_window_maximize);

    private static final ImageResource MAC_WINDOW_FULL = new ImageResource(R.drawable.mac_window_full);

    private static final ImageResource SLATE_SKETCH = new ImageResource(R.drawable.slate_sketch);

    private static final ImageResource BROWN = new ImageResource(R.drawable.brown);

    /**
     * BLACK and MMT_CG_BLACK name different drawables, so getBlack() and getMmtCgBlack() return
     * different objects.
     */
    private static final ImageResource BLACK = new ImageResource(R.drawable.black);

    private static final ImageResource GRAY = new ImageResource(R.drawable.gray);

    /**
     * ATTENTION, YELLOW_SELECT_ATTENTION and YELLOW_ATTENTION are three separate drawables with
     * three getters, and none of them is an alias of another.
     */
    private static final ImageResource ATTENTION = new ImageResource(R.drawable.attention);

    private static final ImageResource GREEN = new ImageResource(R.drawable.green);

    private static final ImageResource BETEL_GREEN = new ImageResource(R.drawable.betel_green);

    private static final ImageResource ACCENT = new ImageResource(R.drawable.accent);

    private static final ImageResource MATERIAL_RED = new ImageResource(R.drawable.material_red);

    private static final ImageResource EASTERN_BLUE = new ImageResource(R.drawable.eastern_blue);

    private static final ImageResource TWEETER_BLUE = new ImageResource(R.drawable.tweeter_blue);

    private static final ImageResource MATERIAL_BLUE = new ImageResource(R.drawable.material_blue);

    private static final ImageResource YELLOW_SELECT_ATTENTION = new ImageResource(R.drawable.yellow_select_attention);

    /**
     * The SEMANTIC_ constants are plain fields like the rest. Nothing here maps a UI state to a
     * resource, so the caller decides which getter, such as getSemanticOk(), fits a given state.
     */
    private static final ImageResource SEMANTIC_OK = new ImageResource(R.drawable.semantic_ok);

    private static final ImageResource SEMANTIC_PROGRESSIVE = new ImageResource(R.drawable.semantic_progressive);

    private static final ImageResource SEMANTIC_PRESSED = new ImageResource(R.drawable.semantic_pressed);

    private static final ImageResource SEMANTIC_SELECTED = new ImageResource(R.drawable.semantic_selected);

    private static final ImageResource SEMANTIC_LINK = new ImageResource(R.drawable.semantic_link);

    private static final ImageResource PROBLEM_AREA = new ImageResource(R.drawable.problem_area);

    private static final ImageResource SEMANTIC_DISABLED = new ImageResource(R.drawable.semantic_disabled);

    /**
     * The NMT_CG_ and MMT_CG_ prefixes are kept exactly as the drawable names spell them, and the
     * getters mirror them. So getNmtCgRed() returns this object, while getMmtCgLightRed() returns
     * a different one.
     */
    private static final ImageResource NMT_CG_RED = new ImageResource(R.drawable.nmt_cg_red);

    private static final ImageResource NMT_CG_ORANGE = new ImageResource(R.drawable.nmt_cg_orange);

    private static final ImageResource NMT_CG_GREEN = new ImageResource(R.drawable.nmt_cg_green);

    /**
     * Reached through getMmtCgBlue(). Its prefix differs from the NMT_CG_ neighbours, so searching
     * by one prefix alone will not find the whole run of these constants.
     */
    private static final ImageResource MMT_CG_BLUE = new ImageResource(R.drawable.mmt_cg_blue);

    private static final ImageResource NMT_CG_TEAL = new ImageResource(R.drawable.nmt_cg_teal);

    private static final ImageResource NMT_CG_PURPLE = new ImageResource(R.drawable.nmt_cg_purple);

    private static final ImageResource MMT_CG_BLACK = new ImageResource(R.drawable.mmt_cg_black);

    private static final ImageResource MMT_CG_YELLOW = new ImageResource(R.drawable.mmt_cg_yellow);

    private static final ImageResource NMT_CG_WHITE = new ImageResource(R.drawable.nmt_cg_white);

    private static final ImageResource MMT_CG_GRAY = new ImageResource(R.drawable.mmt_cg_gray);

    private static final ImageResource MMT_CG_DARK_GRAY = new ImageResource(R.drawable.mmt_cg_dark_gray);

    private static final ImageResource MMT_CG_LIGHT_GRAY = new ImageResource(R.drawable.mmt_cg_light_gray);

    private static final ImageResource MMT_CG_BRIGHT_BLUE = new ImageResource(R.drawable.mmt_cg_bright_blue);

    private static final ImageResource NMT_CG_DARK_BLUE = new ImageResource(R.drawable.nmt_cg_dark_blue);

    /**
     * Declared before NMT_CG_SALMON; the two are distinct drawables. The trailing 2 is only part
     * of the resource name and is not computed anywhere.
     */
    private static final ImageResource NMT_CG_SALMON2 = new ImageResource(R.drawable.nmt_cg_salmon2);

    private static final ImageResource NMT_CG_SALMON = new ImageResource(R.drawable.nmt_cg_salmon);

    private static final ImageResource NMT_CG_LIME = new ImageResource(R.drawable.nmt_cg_lime);

    private static final ImageResource MMT_CG_LIGHT_RED = new ImageResource(R.drawable.mmt_cg_light_red);

    /**
     * In the numbered shades, the number is only part of the drawable and getter names. Nothing
     * sorts, interpolates or looks them up by value, so a shade with no constant, such as RED_300,
     * simply has no getter.
     */
    private static final ImageResource RED_100 = new ImageResource(R.drawable.red_100);

    private static final ImageResource RED_600 = new ImageResource(R.drawable.red_600);

    private static final ImageResource RED_400 = new ImageResource(R.drawable.red_400);

    private static final ImageResource RED_200 = new ImageResource(R.drawable.red_200);

    private static final ImageResource ORANGE_100 = new ImageResource(R.drawable.orange_100);

    private static final ImageResource ORANGE_900 = new ImageResource(R.drawable.orange_900);

    private static final ImageResource ORANGE_500 = new ImageResource(R.drawable.orange_500);

    private static final ImageResource ORANGE_800 = new ImageResource(R.drawable.orange_800);

    private static final ImageResource ORANGE_600 = new ImageResource(R.drawable.orange_600);

    private static final ImageResource YELLOW_100 = new ImageResource(R.drawable.yellow_100);

    private static final ImageResource ORANGE_700 = new ImageResource(R.drawable.orange_700);

    private static final ImageResource ORANGE_300 = new ImageResource(R.drawable.orange_300);

    private static final ImageResource YELLOW_50 = new ImageResource(R.drawable.yellow_50);

    private static final ImageResource YELLOW_400 = new ImageResource(R.drawable.yellow_400);

    private static final ImageResource ORANGE_200 = new ImageResource(R.drawable.orange_200);

    /**
     * ORANGE_600X and ORANGE_600 are separate resources. The X suffix, like YE and YDC further
     * down, is carried into the getter name (getOrange600x()), so picking the wrong getter still
     * compiles and just yields a different image.
     */
    private static final ImageResource ORANGE_600X = new ImageResource(R.drawable.orange_600x);

    private static final ImageResource YELLOW_50X = new ImageResource(R.drawable.yellow_50x);

    private static final ImageResource ORANGE_500X = new ImageResource(R.drawable.orange_500x);

    private static final ImageResource YELLOW_600 = new ImageResource(R.drawable.yellow_600);

    private static final ImageResource ORANGE_400X = new ImageResource(R.drawable.orange_400x);

    private static final ImageResource YELLOW_300 = new ImageResource(R.drawable.yellow_300);

    /**
     * 932 does not follow the hundreds pattern of its neighbours. It is copied from the drawable
     * name and appears only in the getter name getYellow932().
     */
    private static final ImageResource YELLOW_932 = new ImageResource(R.drawable.yellow_932);

    private static final ImageResource YELLOW_700 = new ImageResource(R.drawable.yellow_700);

    private static final ImageResource YELLOW_900 = new ImageResource(R.drawable.yellow_900);

    private static final ImageResource YELLOW_100X = new ImageResource(R.drawable.yellow_100x);

    private static final ImageResource ORANGE_700X = new ImageResource(R.drawable.orange_700x);

    private static final ImageResource YELLOW_800 = new ImageResource(R.drawable.yellow_800);

    private static final ImageResource YELLOW_500 = new ImageResource(R.drawable.yellow_500);

    private static final ImageResource ORANGE_800X = new ImageResource(R.drawable.orange_800x);

    private static final ImageResource ORANGE_100X = new ImageResource(R.drawable.orange_100x);

    private static final ImageResource YELLOW_700X = new ImageResource(R.drawable.yellow_700x);

    private static final ImageResource ORANGE_400 = new ImageResource(R.drawable.orange_400);

    private static final ImageResource YELLOW_900X = new ImageResource(R.drawable.yellow_900x);

    private static final ImageResource YELLOW_800X = new ImageResource(R.drawable.yellow_800x);

    private static final ImageResource ORANGE_900X = new ImageResource(R.drawable.orange_900x);

    private static final ImageResource ORANGE_700YE = new ImageResource(R.drawable.orange_700ye);

    private static final ImageResource RED_400YE = new ImageResource(R.drawable.red_400ye);

    private static final ImageResource PURPLE_800 = new ImageResource(R.drawable.purple_800);

    private static final ImageResource RED_700YE = new ImageResource(R.drawable.red_700ye);

    private static final ImageResource RED_200YE = new ImageResource(R.drawable.red_200ye);

    private static final ImageResource PURPLE_500X = new ImageResource(R.drawable.purple_500x);

    private static final ImageResource PURPLE_600 = new ImageResource(R.drawable.purple_600);

    private static final ImageResource RED_700YDC = new ImageResource(R.drawable.red_700ydc);

    private static final ImageResource PURPLE_100 = new ImageResource(R.drawable.purple_100);

    private static final ImageResource RED_400YDC = new ImageResource(R.drawable.red_400ydc);

    private static final ImageResource PURPLE_500YE = new ImageResource(R.drawable.purple_500ye);

    private static final ImageResource PURPLE_100YDC = new ImageResource(R.drawable.purple_100ydc);

    private static final ImageResource RED_600YDC = new ImageResource(R.drawable.red_600ydc);

    private static final ImageResource BLUE_100 = new ImageResource(R.drawable.blue_100);

    private static final ImageResource GREEN_100 = new ImageResource(R.drawable.green_100);

    /**
     * ALGE keeps the drawable's spelling, and so does the getter getAlgeGreen600(). Renaming this
     * field alone breaks its getter, and renaming the drawable breaks this initializer.
     */
    private static final ImageResource ALGE_GREEN_600 = new ImageResource(R.drawable.alge_green_600);

    private static final ImageResource ALGE_GREEN_200 = new ImageResource(R.drawable.alge_green_200);

    private static final ImageResource ALGE_GREEN_100 = new ImageResource(R.drawable.alge_green_100);

    private static final ImageResource BLUE_600 = new ImageResource(R.drawable.blue_600);

    private static final ImageResource GREEN_600 = new ImageResource(R.drawable.green_600);

    private static final ImageResource BLUE_400 = new ImageResource(R.drawable.blue_400);

    private static final ImageResource BLUE_200 = new ImageResource(R.drawable.blue_200);

    private static final ImageResource GREEN_S200 = new ImageResource(R.drawable.green_s200);

    /**
     * The S-numbered shades run alongside the plain numbered ones, for example ALGE_GREEN_200 next
     * to ALGE_GREEN_S200. Each is its own drawable with its own getter.
     */
    private static final ImageResource ALGE_GREEN_S200 = new ImageResource(R.drawable.alge_green_s200);

    private static final ImageResource BLUE_S100 = new ImageResource(R.drawable.blue_s100);

    private static final ImageResource BLUE_S200 = new ImageResource(R.drawable.blue_s200);

    private static final ImageResource ALGE_GREEN_S600 = new ImageResource(R.drawable.alge_green_s600);

    private static final ImageResource GREEN_S600 = new ImageResource(R.drawable.green_s600);

    private static final ImageResource BLUE_S600 = new ImageResource(R.drawable.blue_s600);

    private static final ImageResource GREEN_S100 = new ImageResource(R.drawable.green_s100);

    private static final ImageResource BLUE_S400 = new ImageResource(R.drawable.blue_s400);

    private static final ImageResource GREEN_S400 = new ImageResource(R.drawable.green_s400);

    private static final ImageResource ALGE_GREEN_S400 = new ImageResource(R.drawable.alge_green_s400);

    /**
     * The RD suffix marks another drawable beside BLUE_S600 and BLUE_S600DC, so getBlueS600(),
     * getBlueS600rd() and getBlueS600dc() return three different objects.
     */
    private static final ImageResource BLUE_S600RD = new ImageResource(R.drawable.blue_s600rd);

    private static final ImageResource BLUE_S400RD = new ImageResource(R.drawable.blue_s400rd);

    private static final ImageResource BLUE_S200RD = new ImageResource(R.drawable.blue_s200rd);

    /**
     * Two lines down, KDE_BLUE0_L2 has a 0 after BLUE that the other three lack. The name is
     * copied from the drawable, and its getter is getKdeBlue0L2().
     */
    private static final ImageResource KDE_BLUE_L5 = new ImageResource(R.drawable.kde_blue_l5);

    private static final ImageResource KDE_BLUE_L4 = new ImageResource(R.drawable.kde_blue_l4);

    private static final ImageResource KDE_BLUE0_L2 = new ImageResource(R.drawable.kde_blue0_l2);

    private static final ImageResource KDE_BLUE_L1 = new ImageResource(R.drawable.kde_blue_l1);

    /**
     * Returned by getSandyBrown1(), the last instance getter in the class.
     */
    private static final ImageResource SANDY_BROWN1 = new ImageResource(R.drawable.sandy_brown1);

    private static final ImageResource DIARRHEA_YELLOW = new ImageResource(R.drawable.diarrhea_yellow);

    private static final ImageResource QT_LW_COLOR = new ImageResource(R.drawable.qt_lw_color);

    private static final ImageResource RBG_CYAN = new ImageResource(R.drawable.rbg_cyan);

    private static final ImageResource ALGE_GREEN_S1 = new ImageResource(R.drawable.alge_green_s1);

    private static final ImageResource BLUE_S600DC = new ImageResource(R.drawable.blue_s600dc);

    private static final ImageResource ORANGE_GREEN = new ImageResource(R.drawable.orange_green);

    private static final ImageResource FUCHSIA = new ImageResource(R.drawable.fuchsia);

    private static final ImageResource NMT_CG_VIOLET = new ImageResource(R.drawable.nmt_cg_violet);

    private static final ImageResource MMT_CG_LIGHT_PURPLE = new ImageResource(R.drawable.mmt_cg_light_purple);

    private static final ImageResource PURPLE = new ImageResource(R.drawable.purple);

    private static final ImageResource BLUE_S100DC = new ImageResource(R.drawable.blue_s100dc);

    private static final ImageResource RED_L = new ImageResource(R.drawable.red_l);

    private static final ImageResource GREEN_S2 = new ImageResource(R.drawable.green_s2);

    private static final ImageResource AQUAMARINE = new ImageResource(R.drawable.aquamarine);

    private static final ImageResource CHARTREUSE = new ImageResource(R.drawable.chartreuse);

    private static final ImageResource AZURE = new ImageResource(R.drawable.azure);

    private static final ImageResource ORCHID = new ImageResource(R.drawable.orchid);

    private static final ImageResource VIOLET = new ImageResource(R.drawable.violet);

    private static final ImageResource YELLOW_ATTENTION = new ImageResource(R.drawable.yellow_attention);

    private static final ImageResource WARNING = new ImageResource(R.drawable.warning);

    private static final ImageResource DOC_HEADER = new ImageResource(R.drawable.doc_header);

    private static final ImageResource DIM_EDGE = new ImageResource(R.drawable.dim_edge);

    private static final ImageResource BRIGHT_BLUE2 = new ImageResource(R.drawable.bright_blue2);

    private static final ImageResource ORANGE_200Y = new ImageResource(R.drawable.orange_200y);

    private static final ImageResource POLISHED_KHAKI = new ImageResource(R.drawable.polished_khaki);

    /**
     * The _HEADER constants are ordinary image resources like the rest, and the word in the name
     * adds no behavior. This one is fetched through getDarkGrayHeader().
     */
    private static final ImageResource DARK_GRAY_HEADER = new ImageResource(R.drawable.dark_gray_header);

    private static final ImageResource LIGHT_GRAY_HEADER = new ImageResource(R.drawable.light_gray_header);

    private static final ImageResource MID_GRAY_HEADER = new ImageResource(R.drawable.mid_gray_header);

    private static final ImageResource LAWN_GREEN_HEADER = new ImageResource(R.drawable.lawn_green_header);

    private static final ImageResource SEA_GREEN_HEADER = new ImageResource(R.drawable.sea_green_header);

    private static final ImageResource SKY_BLUE_HEADER = new ImageResource(R.drawable.sky_blue_header);

    /**
     * The trailing 0 is part of the resource name. RED_HEADER0 and GREEN_HEADER0 follow the same
     * pattern, and no header variant with any other number exists in this class.
     */
    private static final ImageResource BLUE_HEADER0 = new ImageResource(R.drawable.blue_header0);

    private static final ImageResource SLATE_GRAY_HEADER = new ImageResource(R.drawable.slate_gray_header);

    private static final ImageResource LIGHT_BLUE_HEADER = new ImageResource(R.drawable.light_blue_header);

    private static final ImageResource CARROT_HEADER = new ImageResource(R.drawable.carrot_header);

    private static final ImageResource RED_HEADER0 = new ImageResource(R.drawable.red_header0);

    private static final ImageResource BABY_BLUE = new ImageResource(R.drawable.baby_blue);

    private static final ImageResource DEEP_TEAL = new ImageResource(R.drawable.deep_teal);

    private static final ImageResource NMT_CG_DARK_RED = new ImageResource(R.drawable.nmt_cg_dark_red);

    private static final ImageResource MMT_CG_MEDIUM_BLUE = new ImageResource(R.drawable.mmt_cg_medium_blue);

    private static final ImageResource GREEN_HEADER0 = new ImageResource(R.drawable.green_header0);

    private static final ImageResource NMT_CG_MAROON = new ImageResource(R.drawable.nmt_cg_maroon);

    private static final ImageResource AMARANTH = new ImageResource(R.drawable.amaranth);

    private static final ImageResource DARK_TANGERINE = new ImageResource(R.drawable.dark_tangerine);

    private static final ImageResource MMT_CG_DARK_LIME_GREEN = new ImageResource(R.drawable.mmt_cg_dark_lime_green);

    private static final ImageResource NMT_CG_DARK_MAGENTA = new ImageResource(R.drawable.nmt_cg_dark_magenta);

    private static final ImageResource EGYPTIAN_BLUE = new ImageResource(R.drawable.egyptian_blue);

    private static final ImageResource DARKVIOLETPT = new ImageResource(R.drawable.darkvioletpt);

    private static final ImageResource MEDIUM_BLUE = new ImageResource(R.drawable.medium_blue);

    private static final ImageResource GENERICS_LOCKED = new ImageResource(R.drawable.generics_locked);

    /**
     * This is the last private constant. The public entries after the instance getters are still
     * initialized after it, because static initializers run in textual order and the method
     * declarations in between do not change that.
     */
    private static final ImageResource FILLED_PARAMS = new ImageResource(R.drawable.filled_params);

    /**
     * Private, so INSTANCE is the only object of this class and code outside it cannot call new
     * ConstantRegistry(). The instance holds no per-object state; its getters only read static
     * fields.
     */
    private ConstantRegistry() {
    }

    /**
     * Like every getter below, this returns the shared static ImageResource, never a new one. Two
     * calls yield the same reference, and no getter returns null once class initialization has
     * finished.
     */
    public final ImageResource getBaseWhite() {
        // Class initialization finishes under the JVM's initialization lock before any thread can
        // use the class. So reading these final static fields from any thread sees the fully built
        // objects, with no further synchronization needed.
        return BASE_WHITE;
    }

    public final ImageResource getRbgCyan() {
        return RBG_CYAN;
    }

    /**
     * Reads BLUE_400, which is declared far below this getter. Java allows the forward reference
     * because this is a method body, not a static initializer, and by the time it can run the
     * field is set.
     */
    public final ImageResource getBlue400() {
        return BLUE_400;
    }

    /**
     * Call it as ConstantRegistry.INSTANCE.getAzure(). Like the other getters in this run it is an
     * instance method, so a static call such as ConstantRegistry.getAzure() does not compile.
     */
    public final ImageResource getAzure() {
        return AZURE;
    }

    public final ImageResource getOrchid() {
        return ORCHID;
    }

    public final ImageResource getChartreuse() {
        return CHARTREUSE;
    }

    public final ImageResource getBlue600() {
        return BLUE_600;
    }

    public final ImageResource getBlue200() {
        return BLUE_200;
    }

    /**
     * The KDE getters keep the L-number of the drawable names, and no getter takes a level number
     * to choose among them.
     */
    public final ImageResource getKdeBlueL1() {
        return KDE_BLUE_L1;
    }

    public final ImageResource getKdeBlue0L2() {
        return KDE_BLUE0_L2;
    }

    public final ImageResource getKdeBlueL5() {
        return KDE_BLUE_L5;
    }

    public final ImageResource getKdeBlueL4() {
        return KDE_BLUE_L4;
    }

    public final ImageResource getLimeGreen() {
        return LIME_GREEN;
    }

    public final ImageResource getBaseGreen() {
        return BASE_GREEN;
    }

    public final ImageResource getDeepGreen() {
        return DEEP_GREEN;
    }

    public final ImageResource getForestGreen() {
        return FOREST_GREEN;
    }

    public final ImageResource getGrassGreen() {
        return GRASS_GREEN;
    }

    public final ImageResource getBrightGreen() {
        return BRIGHT_GREEN;
    }

    public final ImageResource getDarkGreen() {
        return DARK_GREEN;
    }

    /**
     * Returns the plain ORANGE, not a numbered orange. getOrange100() through getOrange900() and
     * their suffixed variants are separate getters further down.
     */
    public final ImageResource getOrange() {
        return ORANGE;
    }

    public final ImageResource getEmeraldGreen() {
        return EMERALD_GREEN;
    }

    public final ImageResource getLightGreen() {
        return LIGHT_GREEN;
    }

    public final ImageResource getSkyBlue() {
        return SKY_BLUE;
    }

    /**
     * MEDIUM_BLUE is a different object from MMT_CG_MEDIUM_BLUE, which getMmtCgMediumBlue()
     * returns a few getters later.
     */
    public final ImageResource getMediumBlue() {
        return MEDIUM_BLUE;
    }

    public final ImageResource getBlueHeader0() {
        return BLUE_HEADER0;
    }

    public final ImageResource getLawnGreenHeader() {
        return LAWN_GREEN_HEADER;
    }

    public final ImageResource getSkyBlueHeader() {
        return SKY_BLUE_HEADER;
    }

    public final ImageResource getCarrotHeader() {
        return CARROT_HEADER;
    }

    public final ImageResource getSeaGreenHeader() {
        return SEA_GREEN_HEADER;
    }

    public final ImageResource getMidGrayHeader() {
        return MID_GRAY_HEADER;
    }

    public final ImageResource getSlateGrayHeader() {
        return SLATE_GRAY_HEADER;
    }

    public final ImageResource getLightGrayHeader() {
        return LIGHT_GRAY_HEADER;
    }

    public final ImageResource getLightBlueHeader() {
        return LIGHT_BLUE_HEADER;
    }

    public final ImageResource getDarkGrayHeader() {
        return DARK_GRAY_HEADER;
    }

    /**
     * GREEN_S2 is distinct from the S-numbered greens such as GREEN_S100 and GREEN_S600; its digit
     * is only part of the name.
     */
    public final ImageResource getGreenS2() {
        return GREEN_S2;
    }

    public final ImageResource getMmtCgLightPurple() {
        return MMT_CG_LIGHT_PURPLE;
    }

    public final ImageResource getAlgeGreen600() {
        return ALGE_GREEN_600;
    }

    public final ImageResource getMmtCgMediumBlue() {
        return MMT_CG_MEDIUM_BLUE;
    }

    public final ImageResource getMmtCgDarkLimeGreen() {
        return MMT_CG_DARK_LIME_GREEN;
    }

    public final ImageResource getNmtCgDarkMagenta() {
        return NMT_CG_DARK_MAGENTA;
    }

    public final ImageResource getNmtCgDarkRed() {
        return NMT_CG_DARK_RED;
    }

    public final ImageResource getAlgeGreen200() {
        return ALGE_GREEN_200;
    }

    public final ImageResource getAlgeGreen100() {
        return ALGE_GREEN_100;
    }

    public final ImageResource getNmtCgMaroon() {
        return NMT_CG_MAROON;
    }

    public final ImageResource getNmtCgViolet() {
        return NMT_CG_VIOLET;
    }

    /**
     * Returns DARKSLATE_W3C only. Its sibling SLATE_W3C is reached through getSlateW3c() further
     * down, not through this method.
     */
    public final ImageResource getDarkslateW3c() {
        return DARKSLATE_W3C;
    }

    public final ImageResource getMmtCgGray() {
        return MMT_CG_GRAY;
    }

    public final ImageResource getNmtCgPurple() {
        return NMT_CG_PURPLE;
    }

    public final ImageResource getMmtCgLightRed() {
        return MMT_CG_LIGHT_RED;
    }

    public final ImageResource getEasternBlue() {
        return EASTERN_BLUE;
    }

    public final ImageResource getSlateIntellijDark() {
        return SLATE_INTELLIJ_DARK;
    }

    public final ImageResource getSemanticLink() {
        return SEMANTIC_LINK;
    }

    public final ImageResource getMaterialRed() {
        return MATERIAL_RED;
    }

    public final ImageResource getSemanticDisabled() {
        return SEMANTIC_DISABLED;
    }

    public final ImageResource getAttention() {
        return ATTENTION;
    }

    public final ImageResource getYellowSelectAttention() {
        return YELLOW_SELECT_ATTENTION;
    }

    public final ImageResource getAccent() {
        return ACCENT;
    }

    public final ImageResource getMmtCgLightGray() {
        return MMT_CG_LIGHT_GRAY;
    }

    public final ImageResource getMmtCgDarkGray() {
        return MMT_CG_DARK_GRAY;
    }

    public final ImageResource getMmtCgBrightBlue() {
        return MMT_CG_BRIGHT_BLUE;
    }

    public final ImageResource getIvory() {
        return IVORY;
    }

    /**
     * The four window-control getters are spread through the list, this one here and the other
     * three later. Their position has no meaning.
     */
    public final ImageResource getMacWindowMaximize() {
        return MAC_WINDOW_MAXIMIZE;
    }

    /**
     * Since the same reference comes back every time, results can be compared with ==. For
     * example, getBlack() == getBlack() is true, while getBlack() == getMmtCgBlack() is false
     * because those are two separately built objects.
     */
    public final ImageResource getBlack() {
        return BLACK;
    }

    public final ImageResource getBetelGreen() {
        return BETEL_GREEN;
    }

    public final ImageResource getGray() {
        return GRAY;
    }

    public final ImageResource getNmtCgDarkBlue() {
        return NMT_CG_DARK_BLUE;
    }

    public final ImageResource getNmtCgLime() {
        return NMT_CG_LIME;
    }

    public final ImageResource getMmtCgBlack() {
        return MMT_CG_BLACK;
    }

    public final ImageResource getNmtCgWhite() {
        return NMT_CG_WHITE;
    }

    public final ImageResource getMmtCgBlue() {
        return MMT_CG_BLUE;
    }

    public final ImageResource getNmtCgRed() {
        return NMT_CG_RED;
    }

    public final ImageResource getMacWindowFull() {
        return MAC_WINDOW_FULL;
    }

    public final ImageResource getBrown() {
        return BROWN;
    }

    public final ImageResource getSemanticOk() {
        return SEMANTIC_OK;
    }

    public final ImageResource getDarkgrayKentucky() {
        return DARKGRAY_KENTUCKY;
    }

    public final ImageResource getProblemArea() {
        return PROBLEM_AREA;
    }

    public final ImageResource getSlateW3c() {
        return SLATE_W3C;
    }

    public final ImageResource getSemanticPressed() {
        return SEMANTIC_PRESSED;
    }

    public final ImageResource getSemanticProgressive() {
        return SEMANTIC_PROGRESSIVE;
    }

    public final ImageResource getSemanticSelected() {
        return SEMANTIC_SELECTED;
    }

    public final ImageResource getSlateTailwind() {
        return SLATE_TAILWIND;
    }

    public final ImageResource getMacWindowMinimize() {
        return MAC_WINDOW_MINIMIZE;
    }

    public final ImageResource getMacWindowClose() {
        return MAC_WINDOW_CLOSE;
    }

    public final ImageResource getNmtCgSalmon2() {
        return NMT_CG_SALMON2;
    }

    public final ImageResource getNmtCgSalmon() {
        return NMT_CG_SALMON;
    }

    public final ImageResource getSlateSketch() {
        return SLATE_SKETCH;
    }

    public final ImageResource getGreen() {
        return GREEN;
    }

    public final ImageResource getMmtCgYellow() {
        return MMT_CG_YELLOW;
    }

    public final ImageResource getNmtCgGreen() {
        return NMT_CG_GREEN;
    }

    public final ImageResource getNmtCgOrange() {
        return NMT_CG_ORANGE;
    }

    public final ImageResource getMaterialBlue() {
        return MATERIAL_BLUE;
    }

    public final ImageResource getNmtCgTeal() {
        return NMT_CG_TEAL;
    }

    public final ImageResource getTweeterBlue() {
        return TWEETER_BLUE;
    }

    /**
     * BASE_RED is the first ImageResource built during class initialization. If any constructor in
     * the field list threw, the class would fail to initialize: the first use raises
     * ExceptionInInitializerError and later uses raise NoClassDefFoundError, so this getter could
     * not be reached at all.
     */
    public final ImageResource getBaseRed() {
        return BASE_RED;
    }

    public final ImageResource getBaseBlue() {
        return BASE_BLUE;
    }

    public final ImageResource getYellowAttention() {
        return YELLOW_ATTENTION;
    }

    public final ImageResource getBrickRed() {
        return BRICK_RED;
    }

    public final ImageResource getDeepRed() {
        return DEEP_RED;
    }

    public final ImageResource getBrightRed() {
        return BRIGHT_RED;
    }

    public final ImageResource getLightRed() {
        return LIGHT_RED;
    }

    public final ImageResource getWarning() {
        return WARNING;
    }

    public final ImageResource getBlueS600dc() {
        return BLUE_S600DC;
    }

    public final ImageResource getBlueS100() {
        return BLUE_S100;
    }

    public final ImageResource getBlueS400() {
        return BLUE_S400;
    }

    public final ImageResource getBlueS400rd() {
        return BLUE_S400RD;
    }

    public final ImageResource getAlgeGreenS400() {
        return ALGE_GREEN_S400;
    }

    public final ImageResource getAlgeGreenS600() {
        return ALGE_GREEN_S600;
    }

    public final ImageResource getBlueS200rd() {
        return BLUE_S200RD;
    }

    public final ImageResource getAlgeGreenS200() {
        return ALGE_GREEN_S200;
    }

    public final ImageResource getBlueS200() {
        return BLUE_S200;
    }

    public final ImageResource getBlueS600rd() {
        return BLUE_S600RD;
    }

    public final ImageResource getBlueS600() {
        return BLUE_S600;
    }

    public final ImageResource getGreenS100() {
        return GREEN_S100;
    }

    public final ImageResource getGreenS600() {
        return GREEN_S600;
    }

    /**
     * ALGE_GREEN_S1 is a separate drawable from the S200, S400 and S600 variants. Like GREEN_S2,
     * its short suffix is only part of the name.
     */
    public final ImageResource getAlgeGreenS1() {
        return ALGE_GREEN_S1;
    }

    public final ImageResource getGreen600() {
        return GREEN_600;
    }

    public final ImageResource getRedHeader0() {
        return RED_HEADER0;
    }

    public final ImageResource getGreenHeader0() {
        return GREEN_HEADER0;
    }

    /**
     * Returns ORANGE_200Y, not ORANGE_200. The single Y suffix differs from the YE and YDC
     * suffixes used elsewhere, and each spelling names its own resource.
     */
    public final ImageResource getOrange200y() {
        return ORANGE_200Y;
    }

    /**
     * From here the gray getters run 40, 50, 60, 70 and then 1, 3, 2, 4. Declaration order has no
     * effect on what any of them returns.
     */
    public final ImageResource getGray40() {
        return GRAY40;
    }

    public final ImageResource getGray50() {
        return GRAY50;
    }

    public final ImageResource getGray60() {
        return GRAY60;
    }

    public final ImageResource getGray70() {
        return GRAY70;
    }

    public final ImageResource getGray1() {
        return GRAY1;
    }

    public final ImageResource getGray3() {
        return GRAY3;
    }

    public final ImageResource getGray2() {
        return GRAY2;
    }

    public final ImageResource getGray4() {
        return GRAY4;
    }

    public final ImageResource getOrange100x() {
        return ORANGE_100X;
    }

    public final ImageResource getOrange400() {
        return ORANGE_400;
    }

    public final ImageResource getYellow400() {
        return YELLOW_400;
    }

    public final ImageResource getYellow900() {
        return YELLOW_900;
    }

    /**
     * RED_400 and RED_400YDC are two further objects, so three getters share the 400 shade number
     * with different suffixes.
     */
    public final ImageResource getRed400ye() {
        return RED_400YE;
    }

    public final ImageResource getOrange100() {
        return ORANGE_100;
    }

    public final ImageResource getYellow100x() {
        return YELLOW_100X;
    }

    public final ImageResource getRed100() {
        return RED_100;
    }

    public final ImageResource getYellow300() {
        return YELLOW_300;
    }

    public final ImageResource getYellow600() {
        return YELLOW_600;
    }

    public final ImageResource getPurple800() {
        return PURPLE_800;
    }

    public final ImageResource getPurple600() {
        return PURPLE_600;
    }

    public final ImageResource getYellow932() {
        return YELLOW_932;
    }

    public final ImageResource getYellow800() {
        return YELLOW_800;
    }

    public final ImageResource getPurple500x() {
        return PURPLE_500X;
    }

    public final ImageResource getYellow100() {
        return YELLOW_100;
    }

    public final ImageResource getPurple100() {
        return PURPLE_100;
    }

    public final ImageResource getYellow900x() {
        return YELLOW_900X;
    }

    public final ImageResource getYellow50() {
        return YELLOW_50;
    }

    public final ImageResource getYellow700x() {
        return YELLOW_700X;
    }

    public final ImageResource getYellow800x() {
        return YELLOW_800X;
    }

    public final ImageResource getYellow50x() {
        return YELLOW_50X;
    }

    public final ImageResource getYellow700() {
        return YELLOW_700;
    }

    public final ImageResource getRed200() {
        return RED_200;
    }

    public final ImageResource getOrange200() {
        return ORANGE_200;
    }

    public final ImageResource getOrange500() {
        return ORANGE_500;
    }

    public final ImageResource getRed400() {
        return RED_400;
    }

    public final ImageResource getRed700ydc() {
        return RED_700YDC;
    }

    public final ImageResource getOrange600() {
        return ORANGE_600;
    }

    public final ImageResource getRed600() {
        return RED_600;
    }

    public final ImageResource getRed600ydc() {
        return RED_600YDC;
    }

    public final ImageResource getRed400ydc() {
        return RED_400YDC;
    }

    public final ImageResource getOrange600x() {
        return ORANGE_600X;
    }

    public final ImageResource getOrange700x() {
        return ORANGE_700X;
    }

    public final ImageResource getPurple100ydc() {
        return PURPLE_100YDC;
    }

    public final ImageResource getOrange300() {
        return ORANGE_300;
    }

    public final ImageResource getYellow500() {
        return YELLOW_500;
    }

    public final ImageResource getRed700ye() {
        return RED_700YE;
    }

    public final ImageResource getRed200ye() {
        return RED_200YE;
    }

    public final ImageResource getOrange400x() {
        return ORANGE_400X;
    }

    public final ImageResource getOrange800x() {
        return ORANGE_800X;
    }

    public final ImageResource getPurple500ye() {
        return PURPLE_500YE;
    }

    /**
     * ORANGE_700 has three variants with getters: getOrange700(), getOrange700x() and this one.
     * Each returns a different object.
     */
    public final ImageResource getOrange700ye() {
        return ORANGE_700YE;
    }

    public final ImageResource getOrange900() {
        return ORANGE_900;
    }

    public final ImageResource getOrange800() {
        return ORANGE_800;
    }

    public final ImageResource getOrange700() {
        return ORANGE_700;
    }

    public final ImageResource getOrange900x() {
        return ORANGE_900X;
    }

    public final ImageResource getOrange500x() {
        return ORANGE_500X;
    }

    public final ImageResource getSandyBrown1() {
        return SANDY_BROWN1;
    }

    // Entries the callers read by name.
    public static final ImageResource activeImage = new ImageResource(R.drawable.active_image);
    /**
     * A public static field and a static method share the name activeImage. Java keeps fields and
     * methods in separate namespaces, so both exist side by side and both yield this one object.
     */
    public static ImageResource activeImage() { return activeImage; }
    /**
     * Unlike the private constants above, these fields are public and static, so a caller can read
     * ConstantRegistry.backIcon without going through INSTANCE. Reading the field still triggers
     * class initialization, because an ImageResource is not a compile-time constant that could be
     * inlined.
     */
    public static final ImageResource backIcon = new ImageResource(R.drawable.back_icon);
    public static ImageResource backIcon() { return backIcon; }
    public static final ImageResource buttonIcon = new ImageResource(R.drawable.button_icon);
    public static ImageResource buttonIcon() { return buttonIcon; }
    public static final ImageResource chooseIcon = new ImageResource(R.drawable.choose_icon);
    public static ImageResource chooseIcon() { return chooseIcon; }
    public static final ImageResource clearIcon = new ImageResource(R.drawable.clear_icon);
    public static ImageResource clearIcon() { return clearIcon; }
    public static final ImageResource closeIcon = new ImageResource(R.drawable.close_icon);
    public static ImageResource closeIcon() { return closeIcon; }
    public static final ImageResource clockIcon = new ImageResource(R.drawable.clock_icon);
    public static ImageResource clockIcon() { return clockIcon; }
    /**
     * collapsedIcon and expandedIcon are two separate drawables. Nothing here switches between
     * them from a state flag, so the caller picks one for each state.
     */
    public static final ImageResource collapsedIcon = new ImageResource(R.drawable.collapsed_icon);
    public static ImageResource collapsedIcon() { return collapsedIcon; }
    public static final ImageResource constantRef = new ImageResource(R.drawable.constant_ref);
    public static ImageResource constantRef() { return constantRef; }
    /**
     * Accessor styles are mixed in this block. getCustomFilterIcon(), getFavoriteFilterIcon(),
     * getNestedRef() and getRootRef() carry a get prefix, while most other accessors repeat the
     * field name, so an accessor's name cannot be predicted from the field name alone.
     */
    public static final ImageResource customFilterIcon = new ImageResource(R.drawable.custom_filter_icon);
    public static ImageResource getCustomFilterIcon() { return customFilterIcon; }
    public static final ImageResource dismissIcon = new ImageResource(R.drawable.dismiss_icon);
    public static ImageResource dismissIcon() { return dismissIcon; }
    public static final ImageResource emptyPlaceIcon = new ImageResource(R.drawable.empty_place_icon);
    public static ImageResource emptyPlaceIcon() { return emptyPlaceIcon; }
    public static final ImageResource expandedIcon = new ImageResource(R.drawable.expanded_icon);
    public static ImageResource expandedIcon() { return expandedIcon; }
    public static final ImageResource favoriteFilterIcon = new ImageResource(R.drawable.favorite_filter_icon);
    public static ImageResource getFavoriteFilterIcon() { return favoriteFilterIcon; }
    /**
     * finishPin has no accessor method, so it can be read only as the field
     * ConstantRegistry.finishPin. The same holds for firstStop, largeStop, lastStop, marker and
     * the other stop and pin fields declared without one.
     */
    public static final ImageResource finishPin = new ImageResource(R.drawable.finish_pin);
    /**
     * firstStop wraps first_stop, while stopFirst further down wraps stop_first. They are
     * different drawables despite the mirrored names, and so are lastStop and stopLast.
     */
    public static final ImageResource firstStop = new ImageResource(R.drawable.first_stop);
    public static final ImageResource homeIcon = new ImageResource(R.drawable.home_icon);
    public static ImageResource homeIcon() { return homeIcon; }
    public static final ImageResource homeLogo = new ImageResource(R.drawable.home_logo);
    public static ImageResource homeLogo() { return homeLogo; }
    public static final ImageResource icon = new ImageResource(R.drawable.icon);
    public static ImageResource icon() { return icon; }
    public static final ImageResource inactiveImage = new ImageResource(R.drawable.inactive_image);
    public static ImageResource inactiveImage() { return inactiveImage; }
    public static final ImageResource insertLogo = new ImageResource(R.drawable.insert_logo);
    public static ImageResource insertLogo() { return insertLogo; }
    /**
     * largeStop and smallStop are separate field-only entries, and no method picks between them by
     * size.
     */
    public static final ImageResource largeStop = new ImageResource(R.drawable.large_stop);
    public static final ImageResource lastStop = new ImageResource(R.drawable.last_stop);
    public static final ImageResource marker = new ImageResource(R.drawable.marker);
    public static final ImageResource menuIcon = new ImageResource(R.drawable.menu_icon);
    public static ImageResource menuIcon() { return menuIcon; }
    public static final ImageResource optionsIcon = new ImageResource(R.drawable.options_icon);
    public static ImageResource optionsIcon() { return optionsIcon; }
    public static final ImageResource muteIcon = new ImageResource(R.drawable.mute_icon);
    public static ImageResource muteIcon() { return muteIcon; }
    public static final ImageResource nestedRef = new ImageResource(R.drawable.nested_ref);
    public static ImageResource getNestedRef() { return nestedRef; }
    public static final ImageResource pauseIcon = new ImageResource(R.drawable.pause_icon);
    public static ImageResource pauseIcon() { return pauseIcon; }
    public static final ImageResource placesIcon = new ImageResource(R.drawable.places_icon);
    public static ImageResource placesIcon() { return placesIcon; }
    /**
     * ref185, ref26, ref62 and ref458 take their numbers from the drawable names. No method maps a
     * number to one of them, so any other number has no entry.
     */
    public static final ImageResource ref185 = new ImageResource(R.drawable.ref185);
    public static ImageResource ref185() { return ref185; }
    public static final ImageResource ref26 = new ImageResource(R.drawable.ref26);
    public static ImageResource ref26() { return ref26; }
    public static final ImageResource ref62 = new ImageResource(R.drawable.ref62);
    public static ImageResource ref62() { return ref62; }
    public static final ImageResource ref458 = new ImageResource(R.drawable.ref458);
    public static ImageResource ref458() { return ref458; }
    public static final ImageResource defaultRef = new ImageResource(R.drawable.default_ref);
    public static ImageResource defaultRef() { return defaultRef; }
    public static final ImageResource resetIcon = new ImageResource(R.drawable.reset_icon);
    public static ImageResource resetIcon() { return resetIcon; }
    public static final ImageResource resumeIcon = new ImageResource(R.drawable.resume_icon);
    public static ImageResource resumeIcon() { return resumeIcon; }
    public static final ImageResource rootRef = new ImageResource(R.drawable.root_ref);
    public static ImageResource getRootRef() { return rootRef; }
    public static final ImageResource routesIcon = new ImageResource(R.drawable.routes_icon);
    public static ImageResource routesIcon() { return routesIcon; }
    public static final ImageResource searchIcon = new ImageResource(R.drawable.search_icon);
    public static ImageResource searchIcon() { return searchIcon; }
    public static final ImageResource showIcon = new ImageResource(R.drawable.show_icon);
    public static ImageResource showIcon() { return showIcon; }
    /**
     * The slide images, numbered 0 to 6, are seven separate fields with separate accessors, not an
     * array or list. Code that steps through them by index has to build its own sequence, and
     * adding slideImage7 needs a new drawable, field and accessor.
     */
    public static final ImageResource slideImage0 = new ImageResource(R.drawable.slide_image_0);
    public static ImageResource slideImage0() { return slideImage0; }
    public static final ImageResource slideImage1 = new ImageResource(R.drawable.slide_image_1);
    public static ImageResource slideImage1() { return slideImage1; }
    public static final ImageResource slideImage2 = new ImageResource(R.drawable.slide_image_2);
    public static ImageResource slideImage2() { return slideImage2; }
    public static final ImageResource slideImage3 = new ImageResource(R.drawable.slide_image_3);
    public static ImageResource slideImage3() { return slideImage3; }
    public static final ImageResource slideImage4 = new ImageResource(R.drawable.slide_image_4);
    public static ImageResource slideImage4() { return slideImage4; }
    public static final ImageResource slideImage5 = new ImageResource(R.drawable.slide_image_5);
    public static ImageResource slideImage5() { return slideImage5; }
    public static final ImageResource slideImage6 = new ImageResource(R.drawable.slide_image_6);
    public static ImageResource slideImage6() { return slideImage6; }
    /**
     * The squirrel images follow the same layout, squirrelImage0 to squirrelImage6, one drawable
     * each and no indexed lookup. For index 3 a caller must call squirrelImage3() by name, because
     * there is no squirrelImage(int).
     */
    public static final ImageResource squirrelImage0 = new ImageResource(R.drawable.squirrel_image_0);
    public static ImageResource squirrelImage0() { return squirrelImage0; }
    public static final ImageResource squirrelImage1 = new ImageResource(R.drawable.squirrel_image_1);
    public static ImageResource squirrelImage1() { return squirrelImage1; }
    public static final ImageResource squirrelImage2 = new ImageResource(R.drawable.squirrel_image_2);
    public static ImageResource squirrelImage2() { return squirrelImage2; }
    public static final ImageResource squirrelImage3 = new ImageResource(R.drawable.squirrel_image_3);
    public static ImageResource squirrelImage3() { return squirrelImage3; }
    public static final ImageResource squirrelImage4 = new ImageResource(R.drawable.squirrel_image_4);
    public static ImageResource squirrelImage4() { return squirrelImage4; }
    public static final ImageResource squirrelImage5 = new ImageResource(R.drawable.squirrel_image_5);
    public static ImageResource squirrelImage5() { return squirrelImage5; }
    public static final ImageResource squirrelImage6 = new ImageResource(R.drawable.squirrel_image_6);
    public static ImageResource squirrelImage6() { return squirrelImage6; }
    public static final ImageResource smallStop = new ImageResource(R.drawable.small_stop);
    public static final ImageResource startIcon = new ImageResource(R.drawable.start_icon);
    public static ImageResource startIcon() { return startIcon; }
    public static final ImageResource startPin = new ImageResource(R.drawable.start_pin);
    public static final ImageResource stopFirst = new ImageResource(R.drawable.stop_first);
    public static final ImageResource stopIcon = new ImageResource(R.drawable.stop_icon);
    public static ImageResource stopIcon() { return stopIcon; }
    /**
     * Returns stopIcon, the same object that stopIcon() returns, so scopeForStop() == stopIcon()
     * is true. It creates nothing despite its separate name.
     */
    public static ImageResource scopeForStop() { return stopIcon; }
    public static final ImageResource scheduleIcon = new ImageResource(R.drawable.schedule_icon);
    /**
     * Returns scheduleIcon and is its only accessor. There is no scheduleIcon() method, so callers
     * use either this method or the field.
     */
    public static ImageResource scopeForSchedule() { return scheduleIcon; }
    public static final ImageResource waysIcon = new ImageResource(R.drawable.ways_icon);
    /**
     * Returns the existing waysIcon on every call and builds nothing, so createScope() ==
     * ConstantRegistry.waysIcon always holds.
     */
    public static ImageResource createScope() { return waysIcon; }
    /**
     * stopLast, stopMiddle, stopReverse, stopSelected and transferStop are field-only entries.
     * Each wraps its own drawable and is read directly as a field.
     */
    public static final ImageResource stopLast = new ImageResource(R.drawable.stop_last);
    public static final ImageResource stopMiddle = new ImageResource(R.drawable.stop_middle);
    public static final ImageResource stopReverse = new ImageResource(R.drawable.stop_reverse);
    public static final ImageResource stopSelected = new ImageResource(R.drawable.stop_selected);
    public static final ImageResource transferStop = new ImageResource(R.drawable.transfer_stop);
    /**
     * unmuteIcon and muteIcon are two independent drawables, as are pauseIcon and resumeIcon.
     * Switching between them when a state changes is up to the caller.
     */
    public static final ImageResource unmuteIcon = new ImageResource(R.drawable.unmute_icon);
    public static ImageResource unmuteIcon() { return unmuteIcon; }
    public static final ImageResource workIcon = new ImageResource(R.drawable.work_icon);
    public static ImageResource workIcon() { return workIcon; }
    public static final ImageResource workLogo = new ImageResource(R.drawable.work_logo);
    public static ImageResource workLogo() { return workLogo; }
    /**
     * The transport icons from boatIcon to trolleybusIcon wrap drawables without the vehicle_
     * prefix. So busIcon() returns a different object from getBusSimpleIcon() or
     * getBusEndStopIcon() in the vehicle block below.
     */
    public static final ImageResource boatIcon = new ImageResource(R.drawable.boat_icon);
    public static ImageResource boatIcon() { return boatIcon; }
    public static final ImageResource busIcon = new ImageResource(R.drawable.bus_icon);
    public static ImageResource busIcon() { return busIcon; }
    /**
     * The codeIcon numbers present are 1, 4 to 8, 11, 26, 28 and 29, declared in text order rather
     * than numeric order. A number outside that set, such as 2, has no field or accessor.
     */
    public static final ImageResource codeIcon1 = new ImageResource(R.drawable.code_icon1);
    public static ImageResource codeIcon1() { return codeIcon1; }
    public static final ImageResource codeIcon11 = new ImageResource(R.drawable.code_icon11);
    public static ImageResource codeIcon11() { return codeIcon11; }
    public static final ImageResource codeIcon26 = new ImageResource(R.drawable.code_icon26);
    public static ImageResource codeIcon26() { return codeIcon26; }
    public static final ImageResource codeIcon28 = new ImageResource(R.drawable.code_icon28);
    public static ImageResource codeIcon28() { return codeIcon28; }
    public static final ImageResource codeIcon29 = new ImageResource(R.drawable.code_icon29);
    public static ImageResource codeIcon29() { return codeIcon29; }
    public static final ImageResource codeIcon4 = new ImageResource(R.drawable.code_icon4);
    public static ImageResource codeIcon4() { return codeIcon4; }
    public static final ImageResource codeIcon5 = new ImageResource(R.drawable.code_icon5);
    public static ImageResource codeIcon5() { return codeIcon5; }
    public static final ImageResource codeIcon6 = new ImageResource(R.drawable.code_icon6);
    public static ImageResource codeIcon6() { return codeIcon6; }
    public static final ImageResource codeIcon7 = new ImageResource(R.drawable.code_icon7);
    public static ImageResource codeIcon7() { return codeIcon7; }
    public static final ImageResource codeIcon8 = new ImageResource(R.drawable.code_icon8);
    public static ImageResource codeIcon8() { return codeIcon8; }
    public static final ImageResource lightRailIcon = new ImageResource(R.drawable.light_rail_icon);
    public static ImageResource lightRailIcon() { return lightRailIcon; }
    public static final ImageResource marshrutkaIcon = new ImageResource(R.drawable.marshrutka_icon);
    public static ImageResource marshrutkaIcon() { return marshrutkaIcon; }
    public static final ImageResource metroIcon = new ImageResource(R.drawable.metro_icon);
    public static ImageResource metroIcon() { return metroIcon; }
    /**
     * Each pairIcon name carries two numbers copied from its drawable name, pair_icon followed by
     * the two numbers. The fields are in text order of those numbers, so pairIcon495_3138 comes
     * before pairIcon495_4. No method accepts the numbers, so a pair not listed here has no icon.
     */
    public static final ImageResource pairIcon185_10340 = new ImageResource(R.drawable.pair_icon185_10340);
    public static ImageResource pairIcon185_10340() { return pairIcon185_10340; }
    public static final ImageResource pairIcon185_342 = new ImageResource(R.drawable.pair_icon185_342);
    public static ImageResource pairIcon185_342() { return pairIcon185_342; }
    public static final ImageResource pairIcon185_343 = new ImageResource(R.drawable.pair_icon185_343);
    public static ImageResource pairIcon185_343() { return pairIcon185_343; }
    public static final ImageResource pairIcon185_344 = new ImageResource(R.drawable.pair_icon185_344);
    public static ImageResource pairIcon185_344() { return pairIcon185_344; }
    public static final ImageResource pairIcon185_467 = new ImageResource(R.drawable.pair_icon185_467);
    public static ImageResource pairIcon185_467() { return pairIcon185_467; }
    public static final ImageResource pairIcon394_12 = new ImageResource(R.drawable.pair_icon394_12);
    public static ImageResource pairIcon394_12() { return pairIcon394_12; }
    public static final ImageResource pairIcon394_54 = new ImageResource(R.drawable.pair_icon394_54);
    public static ImageResource pairIcon394_54() { return pairIcon394_54; }
    public static final ImageResource pairIcon394_59 = new ImageResource(R.drawable.pair_icon394_59);
    public static ImageResource pairIcon394_59() { return pairIcon394_59; }
    public static final ImageResource pairIcon460_4 = new ImageResource(R.drawable.pair_icon460_4);
    public static ImageResource pairIcon460_4() { return pairIcon460_4; }
    public static final ImageResource pairIcon460_8 = new ImageResource(R.drawable.pair_icon460_8);
    public static ImageResource pairIcon460_8() { return pairIcon460_8; }
    public static final ImageResource pairIcon470_121 = new ImageResource(R.drawable.pair_icon470_121);
    public static ImageResource pairIcon470_121() { return pairIcon470_121; }
    public static final ImageResource pairIcon470_122 = new ImageResource(R.drawable.pair_icon470_122);
    public static ImageResource pairIcon470_122() { return pairIcon470_122; }
    public static final ImageResource pairIcon470_204 = new ImageResource(R.drawable.pair_icon470_204);
    public static ImageResource pairIcon470_204() { return pairIcon470_204; }
    public static final ImageResource pairIcon470_205 = new ImageResource(R.drawable.pair_icon470_205);
    public static ImageResource pairIcon470_205() { return pairIcon470_205; }
    public static final ImageResource pairIcon470_206 = new ImageResource(R.drawable.pair_icon470_206);
    public static ImageResource pairIcon470_206() { return pairIcon470_206; }
    public static final ImageResource pairIcon494_63 = new ImageResource(R.drawable.pair_icon494_63);
    public static ImageResource pairIcon494_63() { return pairIcon494_63; }
    public static final ImageResource pairIcon494_64 = new ImageResource(R.drawable.pair_icon494_64);
    public static ImageResource pairIcon494_64() { return pairIcon494_64; }
    public static final ImageResource pairIcon494_65 = new ImageResource(R.drawable.pair_icon494_65);
    public static ImageResource pairIcon494_65() { return pairIcon494_65; }
    public static final ImageResource pairIcon494_66 = new ImageResource(R.drawable.pair_icon494_66);
    public static ImageResource pairIcon494_66() { return pairIcon494_66; }
    public static final ImageResource pairIcon494_67 = new ImageResource(R.drawable.pair_icon494_67);
    public static ImageResource pairIcon494_67() { return pairIcon494_67; }
    /**
     * In the 495 run the text ordering is easy to see: pairIcon495_17 is followed by
     * pairIcon495_2, because "17" sorts before "2" as text.
     */
    public static final ImageResource pairIcon495_12 = new ImageResource(R.drawable.pair_icon495_12);
    public static ImageResource pairIcon495_12() { return pairIcon495_12; }
    public static final ImageResource pairIcon495_13 = new ImageResource(R.drawable.pair_icon495_13);
    public static ImageResource pairIcon495_13() { return pairIcon495_13; }
    public static final ImageResource pairIcon495_14 = new ImageResource(R.drawable.pair_icon495_14);
    public static ImageResource pairIcon495_14() { return pairIcon495_14; }
    public static final ImageResource pairIcon495_15 = new ImageResource(R.drawable.pair_icon495_15);
    public static ImageResource pairIcon495_15() { return pairIcon495_15; }
    public static final ImageResource pairIcon495_16 = new ImageResource(R.drawable.pair_icon495_16);
    public static ImageResource pairIcon495_16() { return pairIcon495_16; }
    public static final ImageResource pairIcon495_17 = new ImageResource(R.drawable.pair_icon495_17);
    public static ImageResource pairIcon495_17() { return pairIcon495_17; }
    public static final ImageResource pairIcon495_2 = new ImageResource(R.drawable.pair_icon495_2);
    public static ImageResource pairIcon495_2() { return pairIcon495_2; }
    public static final ImageResource pairIcon495_3 = new ImageResource(R.drawable.pair_icon495_3);
    public static ImageResource pairIcon495_3() { return pairIcon495_3; }
    public static final ImageResource pairIcon495_3138 = new ImageResource(R.drawable.pair_icon495_3138);
    public static ImageResource pairIcon495_3138() { return pairIcon495_3138; }
    public static final ImageResource pairIcon495_3572 = new ImageResource(R.drawable.pair_icon495_3572);
    public static ImageResource pairIcon495_3572() { return pairIcon495_3572; }
    public static final ImageResource pairIcon495_3750 = new ImageResource(R.drawable.pair_icon495_3750);
    public static ImageResource pairIcon495_3750() { return pairIcon495_3750; }
    public static final ImageResource pairIcon495_4 = new ImageResource(R.drawable.pair_icon495_4);
    public static ImageResource pairIcon495_4() { return pairIcon495_4; }
    public static final ImageResource pairIcon495_4459 = new ImageResource(R.drawable.pair_icon495_4459);
    public static ImageResource pairIcon495_4459() { return pairIcon495_4459; }
    public static final ImageResource pairIcon495_4723 = new ImageResource(R.drawable.pair_icon495_4723);
    public static ImageResource pairIcon495_4723() { return pairIcon495_4723; }
    public static final ImageResource pairIcon495_4728 = new ImageResource(R.drawable.pair_icon495_4728);
    public static ImageResource pairIcon495_4728() { return pairIcon495_4728; }
    public static final ImageResource pairIcon495_5 = new ImageResource(R.drawable.pair_icon495_5);
    public static ImageResource pairIcon495_5() { return pairIcon495_5; }
    public static final ImageResource pairIcon495_6 = new ImageResource(R.drawable.pair_icon495_6);
    public static ImageResource pairIcon495_6() { return pairIcon495_6; }
    public static final ImageResource pairIcon495_7 = new ImageResource(R.drawable.pair_icon495_7);
    public static ImageResource pairIcon495_7() { return pairIcon495_7; }
    public static final ImageResource pairIcon495_8 = new ImageResource(R.drawable.pair_icon495_8);
    public static ImageResource pairIcon495_8() { return pairIcon495_8; }
    public static final ImageResource pairIcon495_9 = new ImageResource(R.drawable.pair_icon495_9);
    public static ImageResource pairIcon495_9() { return pairIcon495_9; }
    public static final ImageResource pairIcon497_1 = new ImageResource(R.drawable.pair_icon497_1);
    public static ImageResource pairIcon497_1() { return pairIcon497_1; }
    public static final ImageResource pairIcon497_2 = new ImageResource(R.drawable.pair_icon497_2);
    public static ImageResource pairIcon497_2() { return pairIcon497_2; }
    public static final ImageResource pairIcon498_55 = new ImageResource(R.drawable.pair_icon498_55);
    public static ImageResource pairIcon498_55() { return pairIcon498_55; }
    public static final ImageResource pairIcon499_156 = new ImageResource(R.drawable.pair_icon499_156);
    public static ImageResource pairIcon499_156() { return pairIcon499_156; }
    public static final ImageResource pairIcon499_157 = new ImageResource(R.drawable.pair_icon499_157);
    public static ImageResource pairIcon499_157() { return pairIcon499_157; }
    public static final ImageResource pairIcon500_59 = new ImageResource(R.drawable.pair_icon500_59);
    public static ImageResource pairIcon500_59() { return pairIcon500_59; }
    public static final ImageResource pairIcon501_1 = new ImageResource(R.drawable.pair_icon501_1);
    public static ImageResource pairIcon501_1() { return pairIcon501_1; }
    public static final ImageResource pairIcon58_116 = new ImageResource(R.drawable.pair_icon58_116);
    public static ImageResource pairIcon58_116() { return pairIcon58_116; }
    public static final ImageResource trainIcon = new ImageResource(R.drawable.train_icon);
    public static ImageResource trainIcon() { return trainIcon; }
    public static final ImageResource tramIcon = new ImageResource(R.drawable.tram_icon);
    public static ImageResource tramIcon() { return tramIcon; }
    public static final ImageResource trolleybusIcon = new ImageResource(R.drawable.trolleybus_icon);
    public static ImageResource trolleybusIcon() { return trolleybusIcon; }
    /**
     * lineEnd, lineStart, routeDefault, stopDefault, stopHighlighted, defaultStopIcon, routeIcon
     * and favorite have no accessor methods. stopDefault and defaultStopIcon wrap different
     * drawables (stop_default and default_stop_icon) even though their names read alike.
     */
    public static final ImageResource lineEnd = new ImageResource(R.drawable.line_end);
    public static final ImageResource lineStart = new ImageResource(R.drawable.line_start);
    public static final ImageResource routeDefault = new ImageResource(R.drawable.route_default);
    public static final ImageResource stopDefault = new ImageResource(R.drawable.stop_default);
    public static final ImageResource stopHighlighted = new ImageResource(R.drawable.stop_highlighted);
    public static final ImageResource defaultStopIcon = new ImageResource(R.drawable.default_stop_icon);
    public static final ImageResource routeIcon = new ImageResource(R.drawable.route_icon);
    /**
     * favorite wraps its own drawable and is a different object from favoriteFilterIcon above.
     */
    public static final ImageResource favorite = new ImageResource(R.drawable.favorite);
    /**
     * navigationIcon is the last entry in this block with an accessor. Every vehicle entry below
     * uses a get-prefixed accessor instead.
     */
    public static final ImageResource navigationIcon = new ImageResource(R.drawable.navigation_icon);
    public static ImageResource navigationIcon() { return navigationIcon; }

    // The live vehicle icons (mapping/VehicleIcons): regular, end-stop and simple per transport and custom type.
    public static final ImageResource boatEndStopIcon = new ImageResource(R.drawable.vehicle_boat_end_stop_icon);
    /**
     * The vehicle drawables carry a vehicle_ prefix that the Java names drop; for example,
     * boatEndStopIcon wraps vehicle_boat_end_stop_icon. Renaming one of these drawables therefore
     * means editing the R.drawable reference, not the field name.
     */
    public static ImageResource getBoatEndStopIcon() { return boatEndStopIcon; }
    public static final ImageResource boatSimpleIcon = new ImageResource(R.drawable.vehicle_boat_simple_icon);
    public static ImageResource getBoatSimpleIcon() { return boatSimpleIcon; }
    public static final ImageResource busEndStopIcon = new ImageResource(R.drawable.vehicle_bus_end_stop_icon);
    public static ImageResource getBusEndStopIcon() { return busEndStopIcon; }
    public static final ImageResource busSimpleIcon = new ImageResource(R.drawable.vehicle_bus_simple_icon);
    public static ImageResource getBusSimpleIcon() { return busSimpleIcon; }
    /**
     * In this block only the seven custom types have a plain Icon variant next to EndStop and
     * Simple. Boat, bus, light rail, marshrutka, metro, train, tram and trolleybus have only their
     * EndStop and Simple variants here.
     */
    public static final ImageResource custom1EndStopIcon = new ImageResource(R.drawable.vehicle_custom1_end_stop_icon);
    public static ImageResource getCustom1EndStopIcon() { return custom1EndStopIcon; }
    /**
     * For custom1 the three variants are three different objects, so getCustom1EndStopIcon(),
     * getCustom1Icon() and getCustom1SimpleIcon() never return the same reference.
     */
    public static final ImageResource custom1Icon = new ImageResource(R.drawable.vehicle_custom1_icon);
    public static ImageResource getCustom1Icon() { return custom1Icon; }
    public static final ImageResource custom1SimpleIcon = new ImageResource(R.drawable.vehicle_custom1_simple_icon);
    public static ImageResource getCustom1SimpleIcon() { return custom1SimpleIcon; }
    public static final ImageResource custom2EndStopIcon = new ImageResource(R.drawable.vehicle_custom2_end_stop_icon);
    public static ImageResource getCustom2EndStopIcon() { return custom2EndStopIcon; }
    public static final ImageResource custom2Icon = new ImageResource(R.drawable.vehicle_custom2_icon);
    public static ImageResource getCustom2Icon() { return custom2Icon; }
    public static final ImageResource custom2SimpleIcon = new ImageResource(R.drawable.vehicle_custom2_simple_icon);
    public static ImageResource getCustom2SimpleIcon() { return custom2SimpleIcon; }
    public static final ImageResource custom3EndStopIcon = new ImageResource(R.drawable.vehicle_custom3_end_stop_icon);
    public static ImageResource getCustom3EndStopIcon() { return custom3EndStopIcon; }
    public static final ImageResource custom3Icon = new ImageResource(R.drawable.vehicle_custom3_icon);
    public static ImageResource getCustom3Icon() { return custom3Icon; }
    public static final ImageResource custom3SimpleIcon = new ImageResource(R.drawable.vehicle_custom3_simple_icon);
    public static ImageResource getCustom3SimpleIcon() { return custom3SimpleIcon; }
    public static final ImageResource custom4EndStopIcon = new ImageResource(R.drawable.vehicle_custom4_end_stop_icon);
    public static ImageResource getCustom4EndStopIcon() { return custom4EndStopIcon; }
    public static final ImageResource custom4Icon = new ImageResource(R.drawable.vehicle_custom4_icon);
    public static ImageResource getCustom4Icon() { return custom4Icon; }
    public static final ImageResource custom4SimpleIcon = new ImageResource(R.drawable.vehicle_custom4_simple_icon);
    public static ImageResource getCustom4SimpleIcon() { return custom4SimpleIcon; }
    public static final ImageResource custom5EndStopIcon = new ImageResource(R.drawable.vehicle_custom5_end_stop_icon);
    public static ImageResource getCustom5EndStopIcon() { return custom5EndStopIcon; }
    public static final ImageResource custom5Icon = new ImageResource(R.drawable.vehicle_custom5_icon);
    public static ImageResource getCustom5Icon() { return custom5Icon; }
    public static final ImageResource custom5SimpleIcon = new ImageResource(R.drawable.vehicle_custom5_simple_icon);
    public static ImageResource getCustom5SimpleIcon() { return custom5SimpleIcon; }
    public static final ImageResource custom6EndStopIcon = new ImageResource(R.drawable.vehicle_custom6_end_stop_icon);
    public static ImageResource getCustom6EndStopIcon() { return custom6EndStopIcon; }
    public static final ImageResource custom6Icon = new ImageResource(R.drawable.vehicle_custom6_icon);
    public static ImageResource getCustom6Icon() { return custom6Icon; }
    public static final ImageResource custom6SimpleIcon = new ImageResource(R.drawable.vehicle_custom6_simple_icon);
    public static ImageResource getCustom6SimpleIcon() { return custom6SimpleIcon; }
    public static final ImageResource custom7EndStopIcon = new ImageResource(R.drawable.vehicle_custom7_end_stop_icon);
    public static ImageResource getCustom7EndStopIcon() { return custom7EndStopIcon; }
    public static final ImageResource custom7Icon = new ImageResource(R.drawable.vehicle_custom7_icon);
    public static ImageResource getCustom7Icon() { return custom7Icon; }
    /**
     * custom7 is the highest custom number with entries. No custom8 field exists and there is no
     * numeric lookup, so any higher custom number has no icon here.
     */
    public static final ImageResource custom7SimpleIcon = new ImageResource(R.drawable.vehicle_custom7_simple_icon);
    public static ImageResource getCustom7SimpleIcon() { return custom7SimpleIcon; }
    /**
     * inactiveIcon and inactiveSimpleIcon wrap vehicle_ drawables and differ from inactiveImage
     * above, which wraps inactive_image. So getInactiveIcon() and inactiveImage() return different
     * objects.
     */
    public static final ImageResource inactiveIcon = new ImageResource(R.drawable.vehicle_inactive_icon);
    public static ImageResource getInactiveIcon() { return inactiveIcon; }
    public static final ImageResource inactiveSimpleIcon = new ImageResource(R.drawable.vehicle_inactive_simple_icon);
    public static ImageResource getInactiveSimpleIcon() { return inactiveSimpleIcon; }
    public static final ImageResource lightRailEndStopIcon = new ImageResource(R.drawable.vehicle_light_rail_end_stop_icon);
    public static ImageResource getLightRailEndStopIcon() { return lightRailEndStopIcon; }
    public static final ImageResource lightRailSimpleIcon = new ImageResource(R.drawable.vehicle_light_rail_simple_icon);
    public static ImageResource getLightRailSimpleIcon() { return lightRailSimpleIcon; }
    public static final ImageResource marshrutkaEndStopIcon = new ImageResource(R.drawable.vehicle_marshrutka_end_stop_icon);
    public static ImageResource getMarshrutkaEndStopIcon() { return marshrutkaEndStopIcon; }
    public static final ImageResource marshrutkaSimpleIcon = new ImageResource(R.drawable.vehicle_marshrutka_simple_icon);
    public static ImageResource getMarshrutkaSimpleIcon() { return marshrutkaSimpleIcon; }
    public static final ImageResource metroEndStopIcon = new ImageResource(R.drawable.vehicle_metro_end_stop_icon);
    public static ImageResource getMetroEndStopIcon() { return metroEndStopIcon; }
    public static final ImageResource metroSimpleIcon = new ImageResource(R.drawable.vehicle_metro_simple_icon);
    public static ImageResource getMetroSimpleIcon() { return metroSimpleIcon; }
    /**
     * noDataIcon has no EndStop or Simple variant, and getNoDataIcon() is its only accessor.
     */
    public static final ImageResource noDataIcon = new ImageResource(R.drawable.vehicle_no_data_icon);
    public static ImageResource getNoDataIcon() { return noDataIcon; }
    public static final ImageResource trainEndStopIcon = new ImageResource(R.drawable.vehicle_train_end_stop_icon);
    public static ImageResource getTrainEndStopIcon() { return trainEndStopIcon; }
    public static final ImageResource trainSimpleIcon = new ImageResource(R.drawable.vehicle_train_simple_icon);
    public static ImageResource getTrainSimpleIcon() { return trainSimpleIcon; }
    public static final ImageResource tramEndStopIcon = new ImageResource(R.drawable.vehicle_tram_end_stop_icon);
    public static ImageResource getTramEndStopIcon() { return tramEndStopIcon; }
    public static final ImageResource tramSimpleIcon = new ImageResource(R.drawable.vehicle_tram_simple_icon);
    public static ImageResource getTramSimpleIcon() { return tramSimpleIcon; }
    public static final ImageResource trolleybusEndStopIcon = new ImageResource(R.drawable.vehicle_trolleybus_end_stop_icon);
    public static ImageResource getTrolleybusEndStopIcon() { return trolleybusEndStopIcon; }
    /**
     * This is the last entry of the class, so it is the last object built during class
     * initialization; every object above already exists when it is constructed.
     */
    public static final ImageResource trolleybusSimpleIcon = new ImageResource(R.drawable.vehicle_trolleybus_simple_icon);
    public static ImageResource getTrolleybusSimpleIcon() { return trolleybusSimpleIcon; }
}
