package app.registry;

// Resource ids, each named after its hexadecimal value.
public abstract class StringRes {
   /**
    * For example 2131886084 is 0x7f120004; the four ids are consecutive.
    */
   public static int string_7f120004 = 2131886084;
   public static int string_7f120005 = 2131886085;
   public static int string_7f120006 = 2131886086;
   public static int string_7f120007 = 2131886087;
}
