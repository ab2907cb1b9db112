/*
 * View resource ids held in mutable static fields. The block after the numbered ids gives the
 * names the binding classes look up. Some of those names copy a numbered field and others read a
 * generated R id directly; all take their values once, when the class is initialized.
 */
package app.ui;

public abstract class ViewIds {
    public static int contentId = 2131361841;

    public static int headerId = 2131361899;

    public static int overlayId = 2131361908;

    public static int sheetId = 2131361950;

    public static int controlId = 2131361973;

    public static int bannerId = 2131361981;

    public static int actionId = 2131361987;

    public static int closeId = 2131362070;

    public static int ratingId = 2131362076;

    public static int panelId = 2131362077;

    public static int listId = 2131362129;

    public static int titleId = 2131362154;

    public static int dialogId = 2131362199;

    public static int buttonId = 2131362227;

    public static int containerId = 2131362228;

    public static int footerId = 2131362319;

    public static int navId = 2131362396;

    public static int iconId = 2131362407;

    public static int textId = 2131362417;

    public static int rootId = 2131362510;
    // Ids the bindings read by name.
    public static int action = actionId;
    public static int button = buttonId;
    public static int container = containerId;
    public static int content = contentId;
    public static int control = controlId;
    /**
     * Read straight from the generated R class, so these have no numbered twin above.
     */
    public static int coordinatorFirst = com.fenlazo.R.id.coordinatorFirst;
    public static int coordinatorSecond = com.fenlazo.R.id.coordinatorSecond;
    public static int dialog = dialogId;
    public static int fabFirst = com.fenlazo.R.id.fabFirst;
    public static int fabSecond = com.fenlazo.R.id.fabSecond;
    public static int frameFirst = com.fenlazo.R.id.frameFirst;
    public static int frameSecond = com.fenlazo.R.id.frameSecond;
    /**
     * imageView is backed by the panelImage id, not by an id of the same name.
     */
    public static int imageView = com.fenlazo.R.id.panelImage;
    public static int list = listId;
    public static int overlay = overlayId;
    public static int panel = panelId;
    public static int sheet = sheetId;
    public static int textFirst = com.fenlazo.R.id.textFirst;
    public static int textSecond = com.fenlazo.R.id.textSecond;
    public static int third = com.fenlazo.R.id.third;
}
