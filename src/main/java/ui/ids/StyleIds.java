/*
 * Holds four public, non-final static int style resource identifiers.
 */
package ui.ids;

public abstract class StyleIds {
	public static int styleIdA = 2131558610;
	public static int styleIdB = 2131558617;
	public static int styleIdC = 2131558620;
	public static int styleIdD = 2131558621;
}
