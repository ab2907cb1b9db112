/*
 * Table of integer ids for another resource group, following the same rule as ColorRes: each
 * decimal value equals the hexadecimal number in the field name. Here the shared high half is
 * 0x7f06, so drawable_7f06002b holds 0x7f06002b, which is 2131099648 + 43 = 2131099691. The fields
 * are plain static ints, and their declaration order does not follow their numeric order.
 */
package app.registry;

// Resource ids, each named after its hexadecimal value.
public abstract class DrawableRes {
   /**
    * 0x2b through 0x31 is a contiguous run of seven ids, 2131099691 to 2131099697.
    */
   public static int drawable_7f06002b = 2131099691;
   public static int drawable_7f06002c = 2131099692;
   public static int drawable_7f06002d = 2131099693;
   public static int drawable_7f06002e = 2131099694;
   public static int drawable_7f06002f = 2131099695;
   public static int drawable_7f060030 = 2131099696;
   public static int drawable_7f060031 = 2131099697;
   /**
    * 0x5c to 0x5e run together, and 0x5f is skipped before 0x60.
    */
   public static int drawable_7f06005c = 2131099740;
   public static int drawable_7f06005d = 2131099741;
   public static int drawable_7f06005e = 2131099742;
   public static int drawable_7f060060 = 2131099744;
   /**
    * 0x8f to 0x9b is a 13-id run, 2131099791 to 2131099803. Gaps then follow at 0x9c, 0x9d and
    * between 0x9e, 0xa2 and 0xa6.
    */
   public static int drawable_7f06008f = 2131099791;
   public static int drawable_7f060090 = 2131099792;
   public static int drawable_7f060091 = 2131099793;
   public static int drawable_7f060092 = 2131099794;
   public static int drawable_7f060093 = 2131099795;
   public static int drawable_7f060094 = 2131099796;
   public static int drawable_7f060095 = 2131099797;
   public static int drawable_7f060096 = 2131099798;
   public static int drawable_7f060097 = 2131099799;
   public static int drawable_7f060098 = 2131099800;
   public static int drawable_7f060099 = 2131099801;
   public static int drawable_7f06009a = 2131099802;
   public static int drawable_7f06009b = 2131099803;
   public static int drawable_7f06009e = 2131099806;
   public static int drawable_7f0600a2 = 2131099810;
   public static int drawable_7f0600a6 = 2131099814;
   public static int drawable_7f0600a7 = 2131099815;
   public static int drawable_7f0600a8 = 2131099816;
   public static int drawable_7f0600a9 = 2131099817;
   /**
    * Declaration order is not id order here. 0x25d is followed by 0x1e, 0x26, 0x28 and 0x2a, which
    * are lower than every id above, so do not read the list as sorted.
    */
   public static int drawable_7f06025d = 2131100253;
   public static int drawable_7f06001e = 2131099678;
   public static int drawable_7f060026 = 2131099686;
   public static int drawable_7f060028 = 2131099688;
   public static int drawable_7f06002a = 2131099690;
   /**
    * From 0x33a the ids ascend again to the end of the class. 0x34b, 0x34c, 0x34f, 0x361 and 0x362
    * are isolated or paired.
    */
   public static int drawable_7f06033a = 2131100474;
   public static int drawable_7f06034b = 2131100491;
   public static int drawable_7f06034c = 2131100492;
   public static int drawable_7f06034f = 2131100495;
   public static int drawable_7f060361 = 2131100513;
   public static int drawable_7f060362 = 2131100514;
   /**
    * 0x366 through 0x382 is contiguous: 29 ids from 2131100518 to 2131100546.
    */
   public static int drawable_7f060366 = 2131100518;
   public static int drawable_7f060367 = 2131100519;
   public static int drawable_7f060368 = 2131100520;
   public static int drawable_7f060369 = 2131100521;
   public static int drawable_7f06036a = 2131100522;
   public static int drawable_7f06036b = 2131100523;
   public static int drawable_7f06036c = 2131100524;
   public static int drawable_7f06036d = 2131100525;
   public static int drawable_7f06036e = 2131100526;
   public static int drawable_7f06036f = 2131100527;
   public static int drawable_7f060370 = 2131100528;
   public static int drawable_7f060371 = 2131100529;
   public static int drawable_7f060372 = 2131100530;
   public static int drawable_7f060373 = 2131100531;
   public static int drawable_7f060374 = 2131100532;
   public static int drawable_7f060375 = 2131100533;
   public static int drawable_7f060376 = 2131100534;
   public static int drawable_7f060377 = 2131100535;
   public static int drawable_7f060378 = 2131100536;
   public static int drawable_7f060379 = 2131100537;
   public static int drawable_7f06037a = 2131100538;
   public static int drawable_7f06037b = 2131100539;
   public static int drawable_7f06037c = 2131100540;
   public static int drawable_7f06037d = 2131100541;
   public static int drawable_7f06037e = 2131100542;
   public static int drawable_7f06037f = 2131100543;
   public static int drawable_7f060380 = 2131100544;
   public static int drawable_7f060381 = 2131100545;
   public static int drawable_7f060382 = 2131100546;
   /**
    * The final run, 0x390 to 0x395, holds six ids. The largest of these, 0x395, is 2131100565.
    */
   public static int drawable_7f060390 = 2131100560;
   public static int drawable_7f060391 = 2131100561;
   public static int drawable_7f060392 = 2131100562;
   public static int drawable_7f060393 = 2131100563;
   public static int drawable_7f060394 = 2131100564;
   public static int drawable_7f060395 = 2131100565;
}
