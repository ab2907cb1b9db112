package app.ui.row;

// Layout resource ids of this module.
public abstract class LayoutIds {
   /**
    * Must match the generated resource id of the row layout.
    */
   public static int rowLayout = 2131558578;
}
