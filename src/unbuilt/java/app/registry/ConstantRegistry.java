package app.registry;

import refs.ConstantRef;
import refs.RefFactory;

// Shared ConstantRef instances, each wrapping one NamedColor entry.
public final class ConstantRegistry {
    /**
     * The single shared instance. It is created before any of the ConstantRef fields below,
     * because Java runs static initializers in textual order. This works only while the
     * constructor stays empty: if the constructor ever read one of those fields, it would see
     * null.
     */
    public static final ConstantRegistry INSTANCE = new ConstantRegistry();

    /**
     * Static fields initialize in declaration order. Anything below that comes to depend on this
     * factory must be declared after it.
     */
    private static final RefFactory REF_FACTORY = new RefFactory();

    /**
     * Each field wraps exactly one NamedColor entry and is built once, when the class is
     * initialized. Every getter hands out this same object, so callers that compare with == or use
     * these as map keys see one identity per color for the life of the class loader.
     */
    private static final ConstantRef BASE_RED = new ConstantRef(NamedColor.BASE_RED);

    private static final ConstantRef DEEP_RED = new ConstantRef(NamedColor.DEEP_RED);

    private static final ConstantRef BLOOD_RED = new ConstantRef(NamedColor.BLOOD_RED);

    private static final ConstantRef BRIGHT_RED = new ConstantRef(NamedColor.BRIGHT_RED);

    private static final ConstantRef LIGHT_RED = new ConstantRef(NamedColor.LIGHT_RED);

    private static final ConstantRef BRICK_RED = new ConstantRef(NamedColor.BRICK_RED);

    private static final ConstantRef ORANGE = new ConstantRef(NamedColor.ORANGE);

    private static final ConstantRef BASE_GREEN = new ConstantRef(NamedColor.BASE_GREEN);

    private static final ConstantRef DEEP_GREEN = new ConstantRef(NamedColor.DEEP_GREEN);

    private static final ConstantRef LIME_GREEN = new ConstantRef(NamedColor.LIME_GREEN);

    private static final ConstantRef BRIGHT_GREEN = new ConstantRef(NamedColor.BRIGHT_GREEN);

    private static final ConstantRef LIGHT_GREEN = new ConstantRef(NamedColor.LIGHT_GREEN);

    private static final ConstantRef FOREST_GREEN = new ConstantRef(NamedColor.FOREST_GREEN);

    private static final ConstantRef GRASS_GREEN = new ConstantRef(NamedColor.GRASS_GREEN);

    private static final ConstantRef EMERALD_GREEN = new ConstantRef(NamedColor.EMERALD_GREEN);

    private static final ConstantRef DARK_GREEN = new ConstantRef(NamedColor.DARK_GREEN);

    private static final ConstantRef APPLE_GREEN = new ConstantRef(NamedColor.APPLE_GREEN);

    private static final ConstantRef BASE_BLUE = new ConstantRef(NamedColor.BASE_BLUE);

    private static final ConstantRef SKY_BLUE = new ConstantRef(NamedColor.SKY_BLUE);

    private static final ConstantRef BRIGHT_BLUE = new ConstantRef(NamedColor.BRIGHT_BLUE);

    private static final ConstantRef GRAY1 = new ConstantRef(NamedColor.GRAY1);

    private static final ConstantRef GRAY2 = new ConstantRef(NamedColor.GRAY2);

    private static final ConstantRef GRAY50 = new ConstantRef(NamedColor.GRAY50);

    private static final ConstantRef GRAY70 = new ConstantRef(NamedColor.GRAY70);

    private static final ConstantRef GRAY60 = new ConstantRef(NamedColor.GRAY60);

    private static final ConstantRef GRAY3 = new ConstantRef(NamedColor.GRAY3);

    private static final ConstantRef GRAY4 = new ConstantRef(NamedColor.GRAY4);

    private static final ConstantRef GRAY40 = new ConstantRef(NamedColor.GRAY40);

    private static final ConstantRef BASE_WHITE = new ConstantRef(NamedColor.BASE_WHITE);

    private static final ConstantRef SLATE_W3C = new ConstantRef(NamedColor.SLATE_W3C);

    private static final ConstantRef DARKSLATE_W3C = new ConstantRef(NamedColor.DARKSLATE_W3C);

    private static final ConstantRef SLATE_TAILWIND = new ConstantRef(NamedColor.SLATE_TAILWIND);

    private static final ConstantRef SLATE_INTELLIJ_DARK = new ConstantRef(NamedColor.SLATE_INTELLIJ_DARK);

    private static final ConstantRef DARKGRAY_KENTUCKY = new ConstantRef(NamedColor.DARKGRAY_KENTUCKY);

    private static final ConstantRef IVORY = new ConstantRef(NamedColor.IVORY);

    private static final ConstantRef MAC_WINDOW_CLOSE = new ConstantRef(NamedColor.MAC_WINDOW_CLOSE);

    private static final ConstantRef MAC_WINDOW_MINIMIZE = new ConstantRef(NamedColor.MAC_WINDOW_MINIMIZE);

    private static final ConstantRef MAC_WINDOW_MAXIMIZE = new ConstantRef(NamedColor.MAC_WINDOW_MAXIMIZE);

    private static final ConstantRef MAC_WINDOW_FULL = new ConstantRef(NamedColor.MAC_WINDOW_FULL);

    private static final ConstantRef SLATE_SKETCH = new ConstantRef(NamedColor.SLATE_SKETCH);

    private static final ConstantRef BROWN = new ConstantRef(NamedColor.BROWN);

    private static final ConstantRef BLACK = new ConstantRef(NamedColor.BLACK);

    private static final ConstantRef GRAY = new ConstantRef(NamedColor.GRAY);

    private static final ConstantRef ATTENTION = new ConstantRef(NamedColor.ATTENTION);

    private static final ConstantRef GREEN = new ConstantRef(NamedColor.GREEN);

    private static final ConstantRef BETEL_GREEN = new ConstantRef(NamedColor.BETEL_GREEN);

    private static final ConstantRef ACCENT = new ConstantRef(NamedColor.ACCENT);

    private static final ConstantRef MATERIAL_RED = new ConstantRef(NamedColor.MATERIAL_RED);

    private static final ConstantRef EASTERN_BLUE = new ConstantRef(NamedColor.EASTERN_BLUE);

    private static final ConstantRef TWEETER_BLUE = new ConstantRef(NamedColor.TWEETER_BLUE);

    private static final ConstantRef MATERIAL_BLUE = new ConstantRef(NamedColor.MATERIAL_BLUE);

    private static final ConstantRef YELLOW_SELECT_ATTENTION = new ConstantRef(NamedColor.YELLOW_SELECT_ATTENTION);

    private static final ConstantRef SEMANTIC_OK = new ConstantRef(NamedColor.SEMANTIC_OK);

    private static final ConstantRef SEMANTIC_PROGRESSIVE = new ConstantRef(NamedColor.SEMANTIC_PROGRESSIVE);

    private static final ConstantRef SEMANTIC_PRESSED = new ConstantRef(NamedColor.SEMANTIC_PRESSED);

    private static final ConstantRef SEMANTIC_SELECTED = new ConstantRef(NamedColor.SEMANTIC_SELECTED);

    private static final ConstantRef SEMANTIC_LINK = new ConstantRef(NamedColor.SEMANTIC_LINK);

    private static final ConstantRef PROBLEM_AREA = new ConstantRef(NamedColor.PROBLEM_AREA);

    private static final ConstantRef SEMANTIC_DISABLED = new ConstantRef(NamedColor.SEMANTIC_DISABLED);

    private static final ConstantRef NMT_CG_RED = new ConstantRef(NamedColor.NMT_CG_RED);

    private static final ConstantRef NMT_CG_ORANGE = new ConstantRef(NamedColor.NMT_CG_ORANGE);

    private static final ConstantRef NMT_CG_GREEN = new ConstantRef(NamedColor.NMT_CG_GREEN);

    private static final ConstantRef MMT_CG_BLUE = new ConstantRef(NamedColor.MMT_CG_BLUE);

    private static final ConstantRef NMT_CG_TEAL = new ConstantRef(NamedColor.NMT_CG_TEAL);

    private static final ConstantRef NMT_CG_PURPLE = new ConstantRef(NamedColor.NMT_CG_PURPLE);

    private static final ConstantRef MMT_CG_BLACK = new ConstantRef(NamedColor.MMT_CG_BLACK);

    private static final ConstantRef MMT_CG_YELLOW = new ConstantRef(NamedColor.MMT_CG_YELLOW);

    private static final ConstantRef NMT_CG_WHITE = new ConstantRef(NamedColor.NMT_CG_WHITE);

    private static final ConstantRef MMT_CG_GRAY = new ConstantRef(NamedColor.MMT_CG_GRAY);

    private static final ConstantRef MMT_CG_DARK_GRAY = new ConstantRef(NamedColor.MMT_CG_DARK_GRAY);

    private static final ConstantRef MMT_CG_LIGHT_GRAY = new ConstantRef(NamedColor.MMT_CG_LIGHT_GRAY);

    private static final ConstantRef MMT_CG_BRIGHT_BLUE = new ConstantRef(NamedColor.MMT_CG_BRIGHT_BLUE);

    private static final ConstantRef NMT_CG_DARK_BLUE = new ConstantRef(NamedColor.NMT_CG_DARK_BLUE);

    private static final ConstantRef NMT_CG_SALMON2 = new ConstantRef(NamedColor.NMT_CG_SALMON2);

    private static final ConstantRef NMT_CG_SALMON = new ConstantRef(NamedColor.NMT_CG_SALMON);

    private static final ConstantRef NMT_CG_LIME = new ConstantRef(NamedColor.NMT_CG_LIME);

    private static final ConstantRef MMT_CG_LIGHT_RED = new ConstantRef(NamedColor.MMT_CG_LIGHT_RED);

    private static final ConstantRef RED_100 = new ConstantRef(NamedColor.RED_100);

    private static final ConstantRef RED_600 = new ConstantRef(NamedColor.RED_600);

    private static final ConstantRef RED_400 = new ConstantRef(NamedColor.RED_400);

    private static final ConstantRef RED_200 = new ConstantRef(NamedColor.RED_200);

    private static final ConstantRef ORANGE_100 = new ConstantRef(NamedColor.ORANGE_100);

    private static final ConstantRef ORANGE_900 = new ConstantRef(NamedColor.ORANGE_900);

    private static final ConstantRef ORANGE_500 = new ConstantRef(NamedColor.ORANGE_500);

    private static final ConstantRef ORANGE_800 = new ConstantRef(NamedColor.ORANGE_800);

    private static final ConstantRef ORANGE_600 = new ConstantRef(NamedColor.ORANGE_600);

    private static final ConstantRef YELLOW_100 = new ConstantRef(NamedColor.YELLOW_100);

    private static final ConstantRef ORANGE_700 = new ConstantRef(NamedColor.ORANGE_700);

    private static final ConstantRef ORANGE_300 = new ConstantRef(NamedColor.ORANGE_300);

    private static final ConstantRef YELLOW_50 = new ConstantRef(NamedColor.YELLOW_50);

    private static final ConstantRef YELLOW_400 = new ConstantRef(NamedColor.YELLOW_400);

    private static final ConstantRef ORANGE_200 = new ConstantRef(NamedColor.ORANGE_200);

    private static final ConstantRef ORANGE_600X = new ConstantRef(NamedColor.ORANGE_600X);

    private static final ConstantRef YELLOW_50X = new ConstantRef(NamedColor.YELLOW_50X);

    private static final ConstantRef ORANGE_500X = new ConstantRef(NamedColor.ORANGE_500X);

    private static final ConstantRef YELLOW_600 = new ConstantRef(NamedColor.YELLOW_600);

    private static final ConstantRef ORANGE_400X = new ConstantRef(NamedColor.ORANGE_400X);

    private static final ConstantRef YELLOW_300 = new ConstantRef(NamedColor.YELLOW_300);

    private static final ConstantRef YELLOW_932 = new ConstantRef(NamedColor.YELLOW_932);

    private static final ConstantRef YELLOW_700 = new ConstantRef(NamedColor.YELLOW_700);

    private static final ConstantRef YELLOW_900 = new ConstantRef(NamedColor.YELLOW_900);

    private static final ConstantRef YELLOW_100X = new ConstantRef(NamedColor.YELLOW_100X);

    private static final ConstantRef ORANGE_700X = new ConstantRef(NamedColor.ORANGE_700X);

    private static final ConstantRef YELLOW_800 = new ConstantRef(NamedColor.YELLOW_800);

    private static final ConstantRef YELLOW_500 = new ConstantRef(NamedColor.YELLOW_500);

    private static final ConstantRef ORANGE_800X = new ConstantRef(NamedColor.ORANGE_800X);

    private static final ConstantRef ORANGE_100X = new ConstantRef(NamedColor.ORANGE_100X);

    private static final ConstantRef YELLOW_700X = new ConstantRef(NamedColor.YELLOW_700X);

    private static final ConstantRef ORANGE_400 = new ConstantRef(NamedColor.ORANGE_400);

    private static final ConstantRef YELLOW_900X = new ConstantRef(NamedColor.YELLOW_900X);

    private static final ConstantRef YELLOW_800X = new ConstantRef(NamedColor.YELLOW_800X);

    private static final ConstantRef ORANGE_900X = new ConstantRef(NamedColor.ORANGE_900X);

    private static final ConstantRef ORANGE_700YE = new ConstantRef(NamedColor.ORANGE_700YE);

    private static final ConstantRef RED_400YE = new ConstantRef(NamedColor.RED_400YE);

    private static final ConstantRef PURPLE_800 = new ConstantRef(NamedColor.PURPLE_800);

    private static final ConstantRef RED_700YE = new ConstantRef(NamedColor.RED_700YE);

    private static final ConstantRef RED_200YE = new ConstantRef(NamedColor.RED_200YE);

    private static final ConstantRef PURPLE_500X = new ConstantRef(NamedColor.PURPLE_500X);

    private static final ConstantRef PURPLE_600 = new ConstantRef(NamedColor.PURPLE_600);

    private static final ConstantRef RED_700YDC = new ConstantRef(NamedColor.RED_700YDC);

    private static final ConstantRef PURPLE_100 = new ConstantRef(NamedColor.PURPLE_100);

    private static final ConstantRef RED_400YDC = new ConstantRef(NamedColor.RED_400YDC);

    private static final ConstantRef PURPLE_500YE = new ConstantRef(NamedColor.PURPLE_500YE);

    private static final ConstantRef PURPLE_100YDC = new ConstantRef(NamedColor.PURPLE_100YDC);

    private static final ConstantRef RED_600YDC = new ConstantRef(NamedColor.RED_600YDC);

    private static final ConstantRef BLUE_100 = new ConstantRef(NamedColor.BLUE_100);

    private static final ConstantRef GREEN_100 = new ConstantRef(NamedColor.GREEN_100);

    private static final ConstantRef ALGE_GREEN_600 = new ConstantRef(NamedColor.ALGE_GREEN_600);

    private static final ConstantRef ALGE_GREEN_200 = new ConstantRef(NamedColor.ALGE_GREEN_200);

    private static final ConstantRef ALGE_GREEN_100 = new ConstantRef(NamedColor.ALGE_GREEN_100);

    private static final ConstantRef BLUE_600 = new ConstantRef(NamedColor.BLUE_600);

    private static final ConstantRef GREEN_600 = new ConstantRef(NamedColor.GREEN_600);

    private static final ConstantRef BLUE_400 = new ConstantRef(NamedColor.BLUE_400);

    private static final ConstantRef BLUE_200 = new ConstantRef(NamedColor.BLUE_200);

    private static final ConstantRef GREEN_S200 = new ConstantRef(NamedColor.GREEN_S200);

    private static final ConstantRef ALGE_GREEN_S200 = new ConstantRef(NamedColor.ALGE_GREEN_S200);

    private static final ConstantRef BLUE_S100 = new ConstantRef(NamedColor.BLUE_S100);

    private static final ConstantRef BLUE_S200 = new ConstantRef(NamedColor.BLUE_S200);

    private static final ConstantRef ALGE_GREEN_S600 = new ConstantRef(NamedColor.ALGE_GREEN_S600);

    private static final ConstantRef GREEN_S600 = new ConstantRef(NamedColor.GREEN_S600);

    private static final ConstantRef BLUE_S600 = new ConstantRef(NamedColor.BLUE_S600);

    private static final ConstantRef GREEN_S100 = new ConstantRef(NamedColor.GREEN_S100);

    private static final ConstantRef BLUE_S400 = new ConstantRef(NamedColor.BLUE_S400);

    private static final ConstantRef GREEN_S400 = new ConstantRef(NamedColor.GREEN_S400);

    private static final ConstantRef ALGE_GREEN_S400 = new ConstantRef(NamedColor.ALGE_GREEN_S400);

    private static final ConstantRef BLUE_S600RD = new ConstantRef(NamedColor.BLUE_S600RD);

    private static final ConstantRef BLUE_S400RD = new ConstantRef(NamedColor.BLUE_S400RD);

    private static final ConstantRef BLUE_S200RD = new ConstantRef(NamedColor.BLUE_S200RD);

    private static final ConstantRef KDE_BLUE_L5 = new ConstantRef(NamedColor.KDE_BLUE_L5);

    private static final ConstantRef KDE_BLUE_L4 = new ConstantRef(NamedColor.KDE_BLUE_L4);

    private static final ConstantRef KDE_BLUE0_L2 = new ConstantRef(NamedColor.KDE_BLUE0_L2);

    private static final ConstantRef KDE_BLUE_L1 = new ConstantRef(NamedColor.KDE_BLUE_L1);

    private static final ConstantRef SANDY_BROWN1 = new ConstantRef(NamedColor.SANDY_BROWN1);

    private static final ConstantRef DIARRHEA_YELLOW = new ConstantRef(NamedColor.DIARRHEA_YELLOW);

    private static final ConstantRef QT_LW_COLOR = new ConstantRef(NamedColor.QT_LW_COLOR);

    private static final ConstantRef RBG_CYAN = new ConstantRef(NamedColor.RBG_CYAN);

    private static final ConstantRef ALGE_GREEN_S1 = new ConstantRef(NamedColor.ALGE_GREEN_S1);

    private static final ConstantRef BLUE_S600DC = new ConstantRef(NamedColor.BLUE_S600DC);

    private static final ConstantRef ORANGE_GREEN = new ConstantRef(NamedColor.ORANGE_GREEN);

    private static final ConstantRef FUCHSIA = new ConstantRef(NamedColor.FUCHSIA);

    private static final ConstantRef NMT_CG_VIOLET = new ConstantRef(NamedColor.NMT_CG_VIOLET);

    private static final ConstantRef MMT_CG_LIGHT_PURPLE = new ConstantRef(NamedColor.MMT_CG_LIGHT_PURPLE);

    private static final ConstantRef PURPLE = new ConstantRef(NamedColor.PURPLE);

    private static final ConstantRef BLUE_S100DC = new ConstantRef(NamedColor.BLUE_S100DC);

    private static final ConstantRef RED_L = new ConstantRef(NamedColor.RED_L);

    private static final ConstantRef GREEN_S2 = new ConstantRef(NamedColor.GREEN_S2);

    private static final ConstantRef AQUAMARINE = new ConstantRef(NamedColor.AQUAMARINE);

    private static final ConstantRef CHARTREUSE = new ConstantRef(NamedColor.CHARTREUSE);

    private static final ConstantRef AZURE = new ConstantRef(NamedColor.AZURE);

    private static final ConstantRef ORCHID = new ConstantRef(NamedColor.ORCHID);

    private static final ConstantRef VIOLET = new ConstantRef(NamedColor.VIOLET);

    private static final ConstantRef YELLOW_ATTENTION = new ConstantRef(NamedColor.YELLOW_ATTENTION);

    private static final ConstantRef WARNING = new ConstantRef(NamedColor.WARNING);

    private static final ConstantRef DOC_HEADER = new ConstantRef(NamedColor.DOC_HEADER);

    private static final ConstantRef DIM_EDGE = new ConstantRef(NamedColor.DIM_EDGE);

    private static final ConstantRef BRIGHT_BLUE2 = new ConstantRef(NamedColor.BRIGHT_BLUE2);

    private static final ConstantRef ORANGE_200Y = new ConstantRef(NamedColor.ORANGE_200Y);

    private static final ConstantRef POLISHED_KHAKI = new ConstantRef(NamedColor.POLISHED_KHAKI);

    private static final ConstantRef DARK_GRAY_HEADER = new ConstantRef(NamedColor.DARK_GRAY_HEADER);

    private static final ConstantRef LIGHT_GRAY_HEADER = new ConstantRef(NamedColor.LIGHT_GRAY_HEADER);

    private static final ConstantRef MID_GRAY_HEADER = new ConstantRef(NamedColor.MID_GRAY_HEADER);

    private static final ConstantRef LAWN_GREEN_HEADER = new ConstantRef(NamedColor.LAWN_GREEN_HEADER);

    private static final ConstantRef SEA_GREEN_HEADER = new ConstantRef(NamedColor.SEA_GREEN_HEADER);

    private static final ConstantRef SKY_BLUE_HEADER = new ConstantRef(NamedColor.SKY_BLUE_HEADER);

    private static final ConstantRef BLUE_HEADER0 = new ConstantRef(NamedColor.BLUE_HEADER0);

    private static final ConstantRef SLATE_GRAY_HEADER = new ConstantRef(NamedColor.SLATE_GRAY_HEADER);

    private static final ConstantRef LIGHT_BLUE_HEADER = new ConstantRef(NamedColor.LIGHT_BLUE_HEADER);

    private static final ConstantRef CARROT_HEADER = new ConstantRef(NamedColor.CARROT_HEADER);

    private static final ConstantRef RED_HEADER0 = new ConstantRef(NamedColor.RED_HEADER0);

    private static final ConstantRef BABY_BLUE = new ConstantRef(NamedColor.BABY_BLUE);

    private static final ConstantRef DEEP_TEAL = new ConstantRef(NamedColor.DEEP_TEAL);

    private static final ConstantRef NMT_CG_DARK_RED = new ConstantRef(NamedColor.NMT_CG_DARK_RED);

    private static final ConstantRef MMT_CG_MEDIUM_BLUE = new ConstantRef(NamedColor.MMT_CG_MEDIUM_BLUE);

    private static final ConstantRef GREEN_HEADER0 = new ConstantRef(NamedColor.GREEN_HEADER0);

    private static final ConstantRef NMT_CG_MAROON = new ConstantRef(NamedColor.NMT_CG_MAROON);

    private static final ConstantRef AMARANTH = new ConstantRef(NamedColor.AMARANTH);

    private static final ConstantRef DARK_TANGERINE = new ConstantRef(NamedColor.DARK_TANGERINE);

    private static final ConstantRef MMT_CG_DARK_LIME_GREEN = new ConstantRef(NamedColor.MMT_CG_DARK_LIME_GREEN);

    private static final ConstantRef NMT_CG_DARK_MAGENTA = new ConstantRef(NamedColor.NMT_CG_DARK_MAGENTA);

    private static final ConstantRef EGYPTIAN_BLUE = new ConstantRef(NamedColor.EGYPTIAN_BLUE);

    private static final ConstantRef DARKVIOLETPT = new ConstantRef(NamedColor.DARKVIOLETPT);

    private static final ConstantRef MEDIUM_BLUE = new ConstantRef(NamedColor.MEDIUM_BLUE);

    private static final ConstantRef GENERICS_LOCKED = new ConstantRef(NamedColor.GENERICS_LOCKED);

    private static final ConstantRef FILLED_PARAMS = new ConstantRef(NamedColor.FILLED_PARAMS);

    /**
     * Private so that INSTANCE is the only object of this class. Keep it free of reads from the
     * static fields, since they are still null when INSTANCE is built.
     */
    private ConstantRegistry() {
    }

    /**
     * Like every getter below, this returns the shared static ConstantRef, never a new one. Two
     * calls yield the same reference, and no getter returns null once class initialization has
     * finished.
     */
    public final ConstantRef getBaseWhite() {
        return BASE_WHITE;
    }

    public final ConstantRef getRbgCyan() {
        return RBG_CYAN;
    }

    public final ConstantRef getBlue400() {
        return BLUE_400;
    }

    public final ConstantRef getAzure() {
        return AZURE;
    }

    public final ConstantRef getOrchid() {
        return ORCHID;
    }

    public final ConstantRef getChartreuse() {
        return CHARTREUSE;
    }

    public final ConstantRef getBlue600() {
        return BLUE_600;
    }

    public final ConstantRef getBlue200() {
        return BLUE_200;
    }

    public final ConstantRef getKdeBlueL1() {
        return KDE_BLUE_L1;
    }

    public final ConstantRef getKdeBlue0L2() {
        return KDE_BLUE0_L2;
    }

    public final ConstantRef getKdeBlueL5() {
        return KDE_BLUE_L5;
    }

    public final ConstantRef getKdeBlueL4() {
        return KDE_BLUE_L4;
    }

    public final ConstantRef getLimeGreen() {
        return LIME_GREEN;
    }

    public final ConstantRef getBaseGreen() {
        return BASE_GREEN;
    }

    public final ConstantRef getDeepGreen() {
        return DEEP_GREEN;
    }

    public final ConstantRef getForestGreen() {
        return FOREST_GREEN;
    }

    public final ConstantRef getGrassGreen() {
        return GRASS_GREEN;
    }

    public final ConstantRef getBrightGreen() {
        return BRIGHT_GREEN;
    }

    public final ConstantRef getDarkGreen() {
        return DARK_GREEN;
    }

    public final ConstantRef getOrange() {
        return ORANGE;
    }

    public final ConstantRef getEmeraldGreen() {
        return EMERALD_GREEN;
    }

    public final ConstantRef getLightGreen() {
        return LIGHT_GREEN;
    }

    public final ConstantRef getSkyBlue() {
        return SKY_BLUE;
    }

    public final ConstantRef getMediumBlue() {
        return MEDIUM_BLUE;
    }

    public final ConstantRef getBlueHeader0() {
        return BLUE_HEADER0;
    }

    public final ConstantRef getLawnGreenHeader() {
        return LAWN_GREEN_HEADER;
    }

    public final ConstantRef getSkyBlueHeader() {
        return SKY_BLUE_HEADER;
    }

    public final ConstantRef getCarrotHeader() {
        return CARROT_HEADER;
    }

    public final ConstantRef getSeaGreenHeader() {
        return SEA_GREEN_HEADER;
    }

    public final ConstantRef getMidGrayHeader() {
        return MID_GRAY_HEADER;
    }

    public final ConstantRef getSlateGrayHeader() {
        return SLATE_GRAY_HEADER;
    }

    public final ConstantRef getLightGrayHeader() {
        return LIGHT_GRAY_HEADER;
    }

    public final ConstantRef getLightBlueHeader() {
        return LIGHT_BLUE_HEADER;
    }

    public final ConstantRef getDarkGrayHeader() {
        return DARK_GRAY_HEADER;
    }

    public final ConstantRef getGreenS2() {
        return GREEN_S2;
    }

    public final ConstantRef getMmtCgLightPurple() {
        return MMT_CG_LIGHT_PURPLE;
    }

    public final ConstantRef getAlgeGreen600() {
        return ALGE_GREEN_600;
    }

    public final ConstantRef getMmtCgMediumBlue() {
        return MMT_CG_MEDIUM_BLUE;
    }

    public final ConstantRef getMmtCgDarkLimeGreen() {
        return MMT_CG_DARK_LIME_GREEN;
    }

    public final ConstantRef getNmtCgDarkMagenta() {
        return NMT_CG_DARK_MAGENTA;
    }

    public final ConstantRef getNmtCgDarkRed() {
        return NMT_CG_DARK_RED;
    }

    public final ConstantRef getAlgeGreen200() {
        return ALGE_GREEN_200;
    }

    public final ConstantRef getAlgeGreen100() {
        return ALGE_GREEN_100;
    }

    public final ConstantRef getNmtCgMaroon() {
        return NMT_CG_MAROON;
    }

    public final ConstantRef getNmtCgViolet() {
        return NMT_CG_VIOLET;
    }

    /**
     * The getter names follow the field names, with underscores dropped and camel case applied.
     * For example, DARKSLATE_W3C becomes getDarkslateW3c and KDE_BLUE0_L2 becomes getKdeBlue0L2.
     * Keep that mapping when adding an entry, so that a field can be found from its getter.
     */
    public final ConstantRef getDarkslateW3c() {
        return DARKSLATE_W3C;
    }

    public final ConstantRef getMmtCgGray() {
        return MMT_CG_GRAY;
    }

    public final ConstantRef getNmtCgPurple() {
        return NMT_CG_PURPLE;
    }

    public final ConstantRef getMmtCgLightRed() {
        return MMT_CG_LIGHT_RED;
    }

    public final ConstantRef getEasternBlue() {
        return EASTERN_BLUE;
    }

    public final ConstantRef getSlateIntellijDark() {
        return SLATE_INTELLIJ_DARK;
    }

    public final ConstantRef getSemanticLink() {
        return SEMANTIC_LINK;
    }

    public final ConstantRef getMaterialRed() {
        return MATERIAL_RED;
    }

    public final ConstantRef getSemanticDisabled() {
        return SEMANTIC_DISABLED;
    }

    public final ConstantRef getAttention() {
        return ATTENTION;
    }

    public final ConstantRef getYellowSelectAttention() {
        return YELLOW_SELECT_ATTENTION;
    }

    public final ConstantRef getAccent() {
        return ACCENT;
    }

    public final ConstantRef getMmtCgLightGray() {
        return MMT_CG_LIGHT_GRAY;
    }

    public final ConstantRef getMmtCgDarkGray() {
        return MMT_CG_DARK_GRAY;
    }

    public final ConstantRef getMmtCgBrightBlue() {
        return MMT_CG_BRIGHT_BLUE;
    }

    public final ConstantRef getIvory() {
        return IVORY;
    }

    public final ConstantRef getMacWindowMaximize() {
        return MAC_WINDOW_MAXIMIZE;
    }

    public final ConstantRef getBlack() {
        return BLACK;
    }

    public final ConstantRef getBetelGreen() {
        return BETEL_GREEN;
    }

    public final ConstantRef getGray() {
        return GRAY;
    }

    public final ConstantRef getNmtCgDarkBlue() {
        return NMT_CG_DARK_BLUE;
    }

    public final ConstantRef getNmtCgLime() {
        return NMT_CG_LIME;
    }

    public final ConstantRef getMmtCgBlack() {
        return MMT_CG_BLACK;
    }

    public final ConstantRef getNmtCgWhite() {
        return NMT_CG_WHITE;
    }

    public final ConstantRef getMmtCgBlue() {
        return MMT_CG_BLUE;
    }

    public final ConstantRef getNmtCgRed() {
        return NMT_CG_RED;
    }

    public final ConstantRef getMacWindowFull() {
        return MAC_WINDOW_FULL;
    }

    public final ConstantRef getBrown() {
        return BROWN;
    }

    public final ConstantRef getSemanticOk() {
        return SEMANTIC_OK;
    }

    public final ConstantRef getDarkgrayKentucky() {
        return DARKGRAY_KENTUCKY;
    }

    public final ConstantRef getProblemArea() {
        return PROBLEM_AREA;
    }

    public final ConstantRef getSlateW3c() {
        return SLATE_W3C;
    }

    public final ConstantRef getSemanticPressed() {
        return SEMANTIC_PRESSED;
    }

    public final ConstantRef getSemanticProgressive() {
        return SEMANTIC_PROGRESSIVE;
    }

    public final ConstantRef getSemanticSelected() {
        return SEMANTIC_SELECTED;
    }

    public final ConstantRef getSlateTailwind() {
        return SLATE_TAILWIND;
    }

    public final ConstantRef getMacWindowMinimize() {
        return MAC_WINDOW_MINIMIZE;
    }

    public final ConstantRef getMacWindowClose() {
        return MAC_WINDOW_CLOSE;
    }

    public final ConstantRef getNmtCgSalmon2() {
        return NMT_CG_SALMON2;
    }

    public final ConstantRef getNmtCgSalmon() {
        return NMT_CG_SALMON;
    }

    public final ConstantRef getSlateSketch() {
        return SLATE_SKETCH;
    }

    public final ConstantRef getGreen() {
        return GREEN;
    }

    public final ConstantRef getMmtCgYellow() {
        return MMT_CG_YELLOW;
    }

    public final ConstantRef getNmtCgGreen() {
        return NMT_CG_GREEN;
    }

    public final ConstantRef getNmtCgOrange() {
        return NMT_CG_ORANGE;
    }

    public final ConstantRef getMaterialBlue() {
        return MATERIAL_BLUE;
    }

    public final ConstantRef getNmtCgTeal() {
        return NMT_CG_TEAL;
    }

    public final ConstantRef getTweeterBlue() {
        return TWEETER_BLUE;
    }

    public final ConstantRef getBaseRed() {
        return BASE_RED;
    }

    public final ConstantRef getBaseBlue() {
        return BASE_BLUE;
    }

    public final ConstantRef getYellowAttention() {
        return YELLOW_ATTENTION;
    }

    public final ConstantRef getBrickRed() {
        return BRICK_RED;
    }

    public final ConstantRef getDeepRed() {
        return DEEP_RED;
    }

    public final ConstantRef getBrightRed() {
        return BRIGHT_RED;
    }

    public final ConstantRef getLightRed() {
        return LIGHT_RED;
    }

    public final ConstantRef getWarning() {
        return WARNING;
    }

    /**
     * Suffixes such as S, RD, DC, X, YE and YDC come from the NamedColor constant names. They mark
     * separate entries, not variants computed from one another. BLUE_S600, BLUE_S600RD and
     * BLUE_S600DC are three independent wrappers.
     */
    public final ConstantRef getBlueS600dc() {
        return BLUE_S600DC;
    }

    public final ConstantRef getBlueS100() {
        return BLUE_S100;
    }

    public final ConstantRef getBlueS400() {
        return BLUE_S400;
    }

    public final ConstantRef getBlueS400rd() {
        return BLUE_S400RD;
    }

    public final ConstantRef getAlgeGreenS400() {
        return ALGE_GREEN_S400;
    }

    public final ConstantRef getAlgeGreenS600() {
        return ALGE_GREEN_S600;
    }

    public final ConstantRef getBlueS200rd() {
        return BLUE_S200RD;
    }

    public final ConstantRef getAlgeGreenS200() {
        return ALGE_GREEN_S200;
    }

    public final ConstantRef getBlueS200() {
        return BLUE_S200;
    }

    public final ConstantRef getBlueS600rd() {
        return BLUE_S600RD;
    }

    public final ConstantRef getBlueS600() {
        return BLUE_S600;
    }

    public final ConstantRef getGreenS100() {
        return GREEN_S100;
    }

    public final ConstantRef getGreenS600() {
        return GREEN_S600;
    }

    public final ConstantRef getAlgeGreenS1() {
        return ALGE_GREEN_S1;
    }

    public final ConstantRef getGreen600() {
        return GREEN_600;
    }

    public final ConstantRef getRedHeader0() {
        return RED_HEADER0;
    }

    public final ConstantRef getGreenHeader0() {
        return GREEN_HEADER0;
    }

    public final ConstantRef getOrange200y() {
        return ORANGE_200Y;
    }

    /**
     * The gray entries are distinct NamedColor constants with their own wrappers. Nothing here
     * orders them or derives one from another.
     */
    public final ConstantRef getGray40() {
        return GRAY40;
    }

    public final ConstantRef getGray50() {
        return GRAY50;
    }

    public final ConstantRef getGray60() {
        return GRAY60;
    }

    public final ConstantRef getGray70() {
        return GRAY70;
    }

    public final ConstantRef getGray1() {
        return GRAY1;
    }

    public final ConstantRef getGray3() {
        return GRAY3;
    }

    public final ConstantRef getGray2() {
        return GRAY2;
    }

    public final ConstantRef getGray4() {
        return GRAY4;
    }

    public final ConstantRef getOrange100x() {
        return ORANGE_100X;
    }

    public final ConstantRef getOrange400() {
        return ORANGE_400;
    }

    public final ConstantRef getYellow400() {
        return YELLOW_400;
    }

    public final ConstantRef getYellow900() {
        return YELLOW_900;
    }

    public final ConstantRef getRed400ye() {
        return RED_400YE;
    }

    public final ConstantRef getOrange100() {
        return ORANGE_100;
    }

    public final ConstantRef getYellow100x() {
        return YELLOW_100X;
    }

    public final ConstantRef getRed100() {
        return RED_100;
    }

    public final ConstantRef getYellow300() {
        return YELLOW_300;
    }

    public final ConstantRef getYellow600() {
        return YELLOW_600;
    }

    public final ConstantRef getPurple800() {
        return PURPLE_800;
    }

    public final ConstantRef getPurple600() {
        return PURPLE_600;
    }

    public final ConstantRef getYellow932() {
        return YELLOW_932;
    }

    public final ConstantRef getYellow800() {
        return YELLOW_800;
    }

    public final ConstantRef getPurple500x() {
        return PURPLE_500X;
    }

    public final ConstantRef getYellow100() {
        return YELLOW_100;
    }

    public final ConstantRef getPurple100() {
        return PURPLE_100;
    }

    public final ConstantRef getYellow900x() {
        return YELLOW_900X;
    }

    public final ConstantRef getYellow50() {
        return YELLOW_50;
    }

    public final ConstantRef getYellow700x() {
        return YELLOW_700X;
    }

    public final ConstantRef getYellow800x() {
        return YELLOW_800X;
    }

    public final ConstantRef getYellow50x() {
        return YELLOW_50X;
    }

    public final ConstantRef getYellow700() {
        return YELLOW_700;
    }

    public final ConstantRef getRed200() {
        return RED_200;
    }

    public final ConstantRef getOrange200() {
        return ORANGE_200;
    }

    public final ConstantRef getOrange500() {
        return ORANGE_500;
    }

    public final ConstantRef getRed400() {
        return RED_400;
    }

    public final ConstantRef getRed700ydc() {
        return RED_700YDC;
    }

    public final ConstantRef getOrange600() {
        return ORANGE_600;
    }

    public final ConstantRef getRed600() {
        return RED_600;
    }

    public final ConstantRef getRed600ydc() {
        return RED_600YDC;
    }

    public final ConstantRef getRed400ydc() {
        return RED_400YDC;
    }

    public final ConstantRef getOrange600x() {
        return ORANGE_600X;
    }

    public final ConstantRef getOrange700x() {
        return ORANGE_700X;
    }

    public final ConstantRef getPurple100ydc() {
        return PURPLE_100YDC;
    }

    public final ConstantRef getOrange300() {
        return ORANGE_300;
    }

    public final ConstantRef getYellow500() {
        return YELLOW_500;
    }

    public final ConstantRef getRed700ye() {
        return RED_700YE;
    }

    public final ConstantRef getRed200ye() {
        return RED_200YE;
    }

    public final ConstantRef getOrange400x() {
        return ORANGE_400X;
    }

    public final ConstantRef getOrange800x() {
        return ORANGE_800X;
    }

    public final ConstantRef getPurple500ye() {
        return PURPLE_500YE;
    }

    public final ConstantRef getOrange700ye() {
        return ORANGE_700YE;
    }

    public final ConstantRef getOrange900() {
        return ORANGE_900;
    }

    public final ConstantRef getOrange800() {
        return ORANGE_800;
    }

    public final ConstantRef getOrange700() {
        return ORANGE_700;
    }

    public final ConstantRef getOrange900x() {
        return ORANGE_900X;
    }

    public final ConstantRef getOrange500x() {
        return ORANGE_500X;
    }

    /**
     * Adding a color takes three steps: the NamedColor constant, a private static field here, and
     * a getter that returns it. A getter whose field was never declared will not compile. A field
     * that no getter returns is still created during class initialization.
     */
    public final ConstantRef getSandyBrown1() {
        return SANDY_BROWN1;
    }
}
