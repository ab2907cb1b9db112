/*
 * Static holders for three view ids taken from the app's R resource class.
 */
package app.list;

public abstract class IdRes {

    public static int containerId = R.id.container;

    public static int rootId = R.id.root;

    public static int recyclerId = R.id.recycler;
}
