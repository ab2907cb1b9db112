/*
 * Maps view names to view resource ids as public static int fields that are not final, so each
 * read is a field access at run time and a reassigned value is seen by every later reader. Most
 * values are literals; one is read from an R.id field of another package. Names such as cardView,
 * rowView, listView and iconView also appear as fields of the bindings used by the sibling view
 * builders.
 */
package app.ui.widget;

// View resource ids.
public abstract class ViewIds {
    public static int actionButton = 2131361841;
    public static int backButton = 2131361888;
    public static int actionPanel = 2131361870;
    public static int badgeView = 2131361898;
    public static int bodyView = 2131361912;
    public static int buttonView = 2131361943;
    public static int cancelButton = 2131361971;
    public static int cardView = 2131361972;
    public static int checkView = 2131361973;
    public static int closeView = 2131361981;
    public static int confirmButton = 2131361983;
    public static int contentView = 2131361991;
    public static int dividerView = 2131362011;
    public static int dotView = 2131362070;
    public static int editView = 2131362082;
    public static int errorView = 2131362117;
    public static int filterView = 2131362129;
    public static int footerView = 2131362148;
    public static int groupView = 2131362156;
    public static int headerView = 2131362162;
    public static int hintView = 2131362186;
    public static int iconView = 2131362199;
    public static int imageView = 2131362227;
    public static int itemView = 2131362228;
    public static int kickerView = 2131362295;
    public static int labelView = 2131362319;
    public static int leftView = 2131362370;
    public static int listView = 2131362414;
    public static int logoView = 2131362417;
    public static int mediaView = 2131362450;
    public static int menuView = 2131362457;
    public static int noteView = 2131362468;
    public static int overlayView = 2131362505;
    public static int pageView = 2131362510;
    public static int pillView = 2131362514;
    public static int progressView = 2131362516;
    public static int rowView = 2131362519;
    public static int scrollView = 2131362530;
    public static int sheetView = 2131362538;
    public static int spinnerView = 2131362543;
    public static int stripView = 2131362547;
    public static int tabView = 2131362558;
    public static int tagView = 2131362564;
    public static int titleView = 2131362565;
    // Ids the bindings read by name.
    public static int footerCardView = com.fenlazo.R.id.footerCardView;
}
