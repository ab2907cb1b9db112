package app.registry;

import ff.a_2;
import ff.f_2;

/**
 * Singleton that wraps drawable ids in a_2 holders, built once at class initialisation and shared
 * by every caller through the getters.
 */
public final class Labels {
   /**
    * INSTANCE is created before the static block runs; the constructor is empty, so it does not
    * read any holder that is still null at that point.
    */
   public static final Labels INSTANCE = new Labels();
   private static final f_2 refFactory = new f_2();
   private static final a_2 drawable71;
   private static final a_2 drawable2;
   private static final a_2 drawable4;
   private static final a_2 drawable7;
   private static final a_2 drawable5;
   private static final a_2 drawable8;
   private static final a_2 drawable72;
   private static final a_2 drawable24;
   private static final a_2 drawable18;
   private static final a_2 drawable17;
   private static final a_2 drawable22;
   private static final a_2 drawable33;
   private static final a_2 drawable26;
   private static final a_2 drawable14;
   private static final a_2 drawable40;
   private static final a_2 drawable10;
   private static final a_2 drawable13;
   private static final a_2 drawable31;
   private static final a_2 drawable36;
   private static final a_2 drawable12;
   private static final a_2 drawable37;
   private static final a_2 drawable16;
   private static final a_2 drawable39;
   private static final a_2 drawable15;
   private static final a_2 drawable1;
   private static final a_2 drawable69;
   private static final a_2 drawable70;
   private static final a_2 drawable42;
   private static final a_2 drawable43;
   private static final a_2 drawable67;
   private static final a_2 drawable68;
   private static final a_2 drawable65;
   private static final a_2 drawable66;
   private static final a_2 drawable64;
   private static final a_2 drawable60;
   private static final a_2 drawable61;
   private static final a_2 drawable58;
   private static final a_2 drawable59;
   private static final a_2 drawable62;
   private static final a_2 drawable63;
   private static final a_2 drawable44;
   private static final a_2 drawable45;
   private static final a_2 drawable46;
   private static final a_2 drawable47;
   private static final a_2 drawable48;
   private static final a_2 drawable49;
   private static final a_2 drawable50;
   private static final a_2 drawable51;
   private static final a_2 drawable52;
   private static final a_2 drawable53;
   private static final a_2 drawable54;
   private static final a_2 drawable55;
   private static final a_2 drawable56;
   private static final a_2 drawable57;
   private static final a_2 drawable35;
   private static final a_2 drawable3;
   private static final a_2 drawable75;
   private static final a_2 drawable73;
   private static final a_2 drawable9;
   private static final a_2 drawable30;
   private static final a_2 drawable29;
   private static final a_2 drawable23;
   private static final a_2 drawable21;
   private static final a_2 drawable25;
   private static final a_2 drawable20;
   private static final a_2 drawable34;
   private static final a_2 drawable76;
   private static final a_2 drawable28;
   private static final a_2 drawable41;
   private static final a_2 drawable11;
   private static final a_2 drawable74;
   private static final a_2 drawable32;
   private static final a_2 drawable19;
   private static final a_2 drawable6;
   private static final a_2 drawable27;
   /**
    * Some holders have no getter and are reachable only inside this class; each is still built
    * once in the static block below.
    */
   private static final a_2 drawable38;

   /**
    * Every getter returns the same shared holder on each call rather than a new one, so a caller
    * that changes it affects all other callers.
    */
   public final a_2 getDrawable39() {
      return drawable39;
   }

   public final a_2 getDrawable42() {
      return drawable42;
   }

   public final a_2 getDrawable43() {
      return drawable43;
   }

   public final a_2 getDrawable44() {
      return drawable44;
   }

   public final a_2 getDrawable45() {
      return drawable45;
   }

   public final a_2 getDrawable46() {
      return drawable46;
   }

   public final a_2 getDrawable47() {
      return drawable47;
   }

   public final a_2 getDrawable48() {
      return drawable48;
   }

   public final a_2 getDrawable49() {
      return drawable49;
   }

   public final a_2 getDrawable50() {
      return drawable50;
   }

   public final a_2 getDrawable51() {
      return drawable51;
   }

   public final a_2 getDrawable52() {
      return drawable52;
   }

   public final a_2 getDrawable53() {
      return drawable53;
   }

   public final a_2 getDrawable54() {
      return drawable54;
   }

   public final a_2 getDrawable55() {
      return drawable55;
   }

   public final a_2 getDrawable56() {
      return drawable56;
   }

   public final a_2 getDrawable57() {
      return drawable57;
   }

   public final a_2 getDrawable58() {
      return drawable58;
   }

   public final a_2 getDrawable59() {
      return drawable59;
   }

   public final a_2 getDrawable60() {
      return drawable60;
   }

   public final a_2 getDrawable61() {
      return drawable61;
   }

   public final a_2 getDrawable62() {
      return drawable62;
   }

   public final a_2 getDrawable63() {
      return drawable63;
   }

   public final a_2 getDrawable64() {
      return drawable64;
   }

   public final a_2 getDrawable65() {
      return drawable65;
   }

   public final a_2 getDrawable66() {
      return drawable66;
   }

   public final a_2 getDrawable2() {
      return drawable2;
   }

   public final a_2 getDrawable67() {
      return drawable67;
   }

   public final a_2 getDrawable3() {
      return drawable3;
   }

   public final a_2 getDrawable68() {
      return drawable68;
   }

   public final a_2 getDrawable5() {
      return drawable5;
   }

   public final a_2 getDrawable69() {
      return drawable69;
   }

   public final a_2 getDrawable6() {
      return drawable6;
   }

   public final a_2 getDrawable71() {
      return drawable71;
   }

   public final a_2 getDrawable7() {
      return drawable7;
   }

   public final a_2 getDrawable73() {
      return drawable73;
   }

   public final a_2 getDrawable8() {
      return drawable8;
   }

   public final a_2 getDrawable74() {
      return drawable74;
   }

   public final a_2 getDrawable9() {
      return drawable9;
   }

   public final a_2 getDrawable75() {
      return drawable75;
   }

   public final a_2 getDrawable12() {
      return drawable12;
   }

   public final a_2 getDrawable76() {
      return drawable76;
   }

   public final a_2 getDrawable15() {
      return drawable15;
   }

   public final a_2 getDrawable16() {
      return drawable16;
   }

   public final a_2 getDrawable17() {
      return drawable17;
   }

   public final a_2 getDrawable18() {
      return drawable18;
   }

   public final a_2 getDrawable20() {
      return drawable20;
   }

   public final a_2 getDrawable21() {
      return drawable21;
   }

   public final a_2 getDrawable22() {
      return drawable22;
   }

   public final a_2 getDrawable23() {
      return drawable23;
   }

   public final a_2 getDrawable25() {
      return drawable25;
   }

   public final a_2 getDrawable27() {
      return drawable27;
   }

   public final a_2 getDrawable28() {
      return drawable28;
   }

   public final a_2 getDrawable29() {
      return drawable29;
   }

   public final a_2 getDrawable30() {
      return drawable30;
   }

   public final a_2 getDrawable32() {
      return drawable32;
   }

   public final a_2 getDrawable34() {
      return drawable34;
   }

   public final a_2 getDrawable35() {
      return drawable35;
   }

   public final a_2 getDrawable37() {
      return drawable37;
   }

   public final a_2 getDrawable38() {
      return drawable38;
   }

   /**
    * The private constructor leaves INSTANCE as the only instance.
    */
   private Labels() {
   }

   static {
      // The assignment order does not follow the numbering, and no holder here reads another, so
      // reordering these lines does not change any result. Each one reads its DrawableRes id when
      // this class initialises, so that id must already hold its final value by then.
      drawable71 = new a_2(DrawableRes.drawable71);
      drawable2 = new a_2(DrawableRes.drawable2);
      drawable4 = new a_2(DrawableRes.drawable4);
      drawable7 = new a_2(DrawableRes.drawable7);
      drawable5 = new a_2(DrawableRes.drawable5);
      drawable8 = new a_2(DrawableRes.drawable8);
      drawable72 = new a_2(DrawableRes.drawable72);
      drawable24 = new a_2(DrawableRes.drawable24);
      drawable18 = new a_2(DrawableRes.drawable18);
      drawable17 = new a_2(DrawableRes.drawable17);
      drawable22 = new a_2(DrawableRes.drawable22);
      drawable33 = new a_2(DrawableRes.drawable33);
      drawable26 = new a_2(DrawableRes.drawable26);
      drawable14 = new a_2(DrawableRes.drawable14);
      drawable40 = new a_2(DrawableRes.drawable40);
      drawable10 = new a_2(DrawableRes.drawable10);
      drawable13 = new a_2(DrawableRes.drawable13);
      drawable31 = new a_2(DrawableRes.drawable31);
      drawable36 = new a_2(DrawableRes.drawable36);
      drawable12 = new a_2(DrawableRes.drawable12);
      drawable37 = new a_2(DrawableRes.drawable37);
      drawable16 = new a_2(DrawableRes.drawable16);
      drawable39 = new a_2(DrawableRes.drawable39);
      drawable15 = new a_2(DrawableRes.drawable15);
      drawable1 = new a_2(DrawableRes.drawable1);
      drawable69 = new a_2(DrawableRes.drawable69);
      drawable70 = new a_2(DrawableRes.drawable70);
      drawable42 = new a_2(DrawableRes.drawable42);
      drawable43 = new a_2(DrawableRes.drawable43);
      drawable67 = new a_2(DrawableRes.drawable67);
      drawable68 = new a_2(DrawableRes.drawable68);
      drawable65 = new a_2(DrawableRes.drawable65);
      drawable66 = new a_2(DrawableRes.drawable66);
      drawable64 = new a_2(DrawableRes.drawable64);
      drawable60 = new a_2(DrawableRes.drawable60);
      drawable61 = new a_2(DrawableRes.drawable61);
      drawable58 = new a_2(DrawableRes.drawable58);
      drawable59 = new a_2(DrawableRes.drawable59);
      drawable62 = new a_2(DrawableRes.drawable62);
      drawable63 = new a_2(DrawableRes.drawable63);
      drawable44 = new a_2(DrawableRes.drawable44);
      drawable45 = new a_2(DrawableRes.drawable45);
      drawable46 = new a_2(DrawableRes.drawable46);
      drawable47 = new a_2(DrawableRes.drawable47);
      drawable48 = new a_2(DrawableRes.drawable48);
      drawable49 = new a_2(DrawableRes.drawable49);
      drawable50 = new a_2(DrawableRes.drawable50);
      drawable51 = new a_2(DrawableRes.drawable51);
      drawable52 = new a_2(DrawableRes.drawable52);
      drawable53 = new a_2(DrawableRes.drawable53);
      drawable54 = new a_2(DrawableRes.drawable54);
      drawable55 = new a_2(DrawableRes.drawable55);
      drawable56 = new a_2(DrawableRes.drawable56);
      drawable57 = new a_2(DrawableRes.drawable57);
      drawable35 = new a_2(DrawableRes.drawable35);
      drawable3 = new a_2(DrawableRes.drawable3);
      drawable75 = new a_2(DrawableRes.drawable75);
      drawable73 = new a_2(DrawableRes.drawable73);
      drawable9 = new a_2(DrawableRes.drawable9);
      drawable30 = new a_2(DrawableRes.drawable30);
      drawable29 = new a_2(DrawableRes.drawable29);
      drawable23 = new a_2(DrawableRes.drawable23);
      drawable21 = new a_2(DrawableRes.drawable21);
      drawable25 = new a_2(DrawableRes.drawable25);
      drawable20 = new a_2(DrawableRes.drawable20);
      drawable34 = new a_2(DrawableRes.drawable34);
      drawable76 = new a_2(DrawableRes.drawable76);
      drawable28 = new a_2(DrawableRes.drawable28);
      drawable41 = new a_2(DrawableRes.drawable41);
      drawable11 = new a_2(DrawableRes.drawable11);
      drawable74 = new a_2(DrawableRes.drawable74);
      drawable32 = new a_2(DrawableRes.drawable32);
      drawable19 = new a_2(DrawableRes.drawable19);
      drawable6 = new a_2(DrawableRes.drawable6);
      drawable27 = new a_2(DrawableRes.drawable27);
      drawable38 = new a_2(DrawableRes.drawable38);
   }
}
