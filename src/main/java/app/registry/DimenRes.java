package app.registry;

// Resource ids, each named after its hexadecimal value.
public abstract class DimenRes {
   public static int dimen_7f110000 = 2131820544;
   /**
    * 0x7f110001 is absent, so 2131820545 has no field.
    */
   public static int dimen_7f110002 = 2131820546;
   public static int dimen_7f110003 = 2131820547;
   public static int dimen_7f110004 = 2131820548;
}
