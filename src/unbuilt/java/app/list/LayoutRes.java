/*
 * Static holder for one layout id taken from the app's R resource class.
 */
package app.list;

public abstract class LayoutRes {

    public static int layoutId = R.layout.component;
}
