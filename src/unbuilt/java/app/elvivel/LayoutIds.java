/*
 * Holds three layout resource ids in mutable static fields, for lookup by field name.
 */
package app.elvivel;

public abstract class LayoutIds {
    public static int layoutId2 = R.layout.binding_id2;
    public static int layoutId1 = R.layout.binding_id1;
    public static int layoutId3 = R.layout.binding_id3;
}
