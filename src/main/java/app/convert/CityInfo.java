/*
 * Holds four immutable strings set once in the constructor; none is checked, so any may be null.
 */
package app.convert;

/** The details a route's summary row shows: its name, a detail line with a value, and a footer. */
public final class CityInfo {
    private final String name;
    private final String detail;
    private final String value;
    private final String footer;

    public CityInfo(String name, String detail, String value, String footer) {
        this.name = name;
        this.detail = detail;
        this.value = value;
        this.footer = footer;
    }

    /**
     * Only the name getter uses the get prefix; the others are read as detail(), value() and
     * footer().
     */
    public String getName() {
        return name;
    }

    public String detail() {
        return detail;
    }

    public String value() {
        return value;
    }

    public String footer() {
        return footer;
    }
}
