/*
 * Defines a closed set of sixteen singleton values, OptionA through OptionP, under one abstract
 * base class. Each option reaches the private no-argument constructor through the public marker
 * constructor by passing null. Each option has a single INSTANCE, created when its class is
 * initialized, so callers can compare choices by identity or by type check.
 */
package app.choice;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class Choice {
   /**
    * Holds no state. Every option passes through here by way of the marker overload.
    */
   private Choice() {
   }

   /**
    * Ignores its argument and delegates to the private constructor. Subclasses pass null because
    * the marker carries no value.
    */
   public Choice(DefaultConstructorMarker marker) {
      this();
   }

   /**
    * Each nested option follows the same pattern: a final class with a private constructor and one
    * eagerly created INSTANCE, so outside code cannot make a second instance.
    */
   public static final class OptionA extends Choice {
      /**
       * Created when OptionA is initialized. The private constructor below keeps this the only
       * instance.
       */
      public static final OptionA INSTANCE = new OptionA();

      private OptionA() {
         super(null);
      }
   }

   public static final class OptionB extends Choice {
      public static final OptionB INSTANCE = new OptionB();

      private OptionB() {
         super(null);
      }
   }

   public static final class OptionC extends Choice {
      public static final OptionC INSTANCE = new OptionC();

      private OptionC() {
         super(null);
      }
   }

   public static final class OptionD extends Choice {
      public static final OptionD INSTANCE = new OptionD();

      private OptionD() {
         super(null);
      }
   }

   public static final class OptionE extends Choice {
      public static final OptionE INSTANCE = new OptionE();

      private OptionE() {
         super(null);
      }
   }

   public static final class OptionF extends Choice {
      public static final OptionF INSTANCE = new OptionF();

      private OptionF() {
         super(null);
      }
   }

   public static final class OptionG extends Choice {
      public static final OptionG INSTANCE = new OptionG();

      private OptionG() {
         super(null);
      }
   }

   public static final class OptionH extends Choice {
      public static final OptionH INSTANCE = new OptionH();

      private OptionH() {
         super(null);
      }
   }

   public static final class OptionI extends Choice {
      public static final OptionI INSTANCE = new OptionI();

      private OptionI() {
         super(null);
      }
   }

   public static final class OptionJ extends Choice {
      public static final OptionJ INSTANCE = new OptionJ();

      private OptionJ() {
         super(null);
      }
   }

   public static final class OptionK extends Choice {
      public static final OptionK INSTANCE = new OptionK();

      private OptionK() {
         super(null);
      }
   }

   public static final class OptionL extends Choice {
      public static final OptionL INSTANCE = new OptionL();

      private OptionL() {
         super(null);
      }
   }

   public static final class OptionM extends Choice {
      public static final OptionM INSTANCE = new OptionM();

      private OptionM() {
         super(null);
      }
   }

   public static final class OptionN extends Choice {
      public static final OptionN INSTANCE = new OptionN();

      private OptionN() {
         super(null);
      }
   }

   public static final class OptionO extends Choice {
      public static final OptionO INSTANCE = new OptionO();

      private OptionO() {
         super(null);
      }
   }

   /**
    * Last of the sixteen options. A new option would take another nested class in this same form.
    */
   public static final class OptionP extends Choice {
      public static final OptionP INSTANCE = new OptionP();

      private OptionP() {
         super(null);
      }
   }
}
