/*
 * Copies view resource ids into mutable static int fields, one per id, each with the same name as
 * its R entry.
 */
package app.screen;

public abstract class ViewIds {

    /**
     * The fields are not final, so an assignment anywhere changes the id that every later reader
     * sees.
     */
    public static int arrow = R.id.arrow;

    public static int mainText = R.id.mainText;

    public static int footerText = R.id.footerText;

    /**
     * footerText and footer_text read two separate R fields; code must use the one its layout
     * declares.
     */
    public static int footer_text = R.id.footer_text;

    public static int title = R.id.title;

    public static int snack_text = R.id.snack_text;

    public static int footer = R.id.footer;

    public static int animation = R.id.animation;

    public static int check = R.id.check;

    public static int common_ok = R.id.common_ok;

    public static int common_cancel = R.id.common_cancel;

    public static int reward_items = R.id.reward_items;

    /**
     * These fields hold id values only; looking up a view with them still needs a layout that
     * contains that id.
     */
    public static int bottomSheetIndicator = R.id.bottomSheetIndicator;

    public static int cancel = R.id.cancel;

    public static int confirm = R.id.confirm;

    public static int subject = R.id.subject;

    public static int sheetHeader = R.id.sheetHeader;

    public static int calendar = R.id.calendar;

    public static int daysTable = R.id.daysTable;

    public static int week = R.id.week;

    public static int radioButtons = R.id.radioButtons;

    public static int radioSubtitle = R.id.radioSubtitle;

    public static int radioTitle = R.id.radioTitle;

    public static int goneContent = R.id.goneContent;

    public static int sheetContent = R.id.sheetContent;

    /**
     * cancel, cancel_button and common_cancel read three separate R fields, like footerText and
     * footer_text.
     */
    public static int cancel_button = R.id.cancel_button;

    public static int done = R.id.done;

    public static int date = R.id.date;

    public static int disclaimer = R.id.disclaimer;

    public static int textView2 = R.id.textView2;

    public static int labelView = R.id.labelView;

    /**
     * radioButton and radioButtons read two separate R fields, differing only by the final letter.
     */
    public static int radioButton = R.id.radioButton;

    public static int span_header = R.id.span_header;

    public static int textView4 = R.id.textView4;

    public static int spanView = R.id.spanView;

    public static int textView12 = R.id.textView12;

    public static int radioPanel = R.id.radioPanel;

    public static int labelText = R.id.labelText;
}
