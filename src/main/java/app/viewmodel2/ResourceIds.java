/*
 * Holds one public static int that any code may read or reassign.
 */
package app.viewmodel2;

public abstract class ResourceIds {

    public static int resourceId = 2131362554;
}
