/*
 * Maps numeric codes, code pairs and TransportKey values to ImageResource icons supplied by a
 * ConstantRegistry. Each function is a static form of a Kotlin extension on the registry, whose
 * receiver is null-checked as "<this>", and each only selects which registry accessor to call. The
 * two numeric lookups return null for any input they do not list. The TransportKey lookup has an
 * icon accessor for each constant it names and throws for any other.
 */
package app.registry;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import dev.icerock.moko.resources.ImageResource;

import app.model.transport.TransportKey;

public abstract class IconMappingKt {
   /**
    * Codes 1, 4 to 8, 11, 26, 28 and 29 have icons. Every other int, including 0 and negatives,
    * yields null. For example, code 7 returns codeIcon7 and code 9 returns null.
    */
   public static final ImageResource iconForCode(ConstantRegistry registry, int code) {
      Intrinsics.checkNotNullParameter(registry, "<this>");
      ImageResource icon;
      switch(code) {
      case 1:
         icon = registry.codeIcon1();
         break;
      // The explicitly listed codes share the default branch, so they behave exactly like unlisted
      // codes and return null.
      case 2:
      case 3:
      case 9:
      case 10:
      case 12:
      case 13:
      case 14:
      case 15:
      case 16:
      case 17:
      case 18:
      case 19:
      case 20:
      case 21:
      case 22:
      case 23:
      case 24:
      case 25:
      case 27:
      default:
         icon = null;
         break;
      case 4:
         icon = registry.codeIcon4();
         break;
      case 5:
         icon = registry.codeIcon5();
         break;
      case 6:
         icon = registry.codeIcon6();
         break;
      case 7:
         icon = registry.codeIcon7();
         break;
      case 8:
         icon = registry.codeIcon8();
         break;
      case 11:
         icon = registry.codeIcon11();
         break;
      case 26:
         icon = registry.codeIcon26();
         break;
      case 28:
         icon = registry.codeIcon28();
         break;
      // This last case has no break, but it is the final branch, so control still falls through to
      // the return.
      case 29:
         icon = registry.codeIcon29();
      }

      return icon;
   }

   /**
    * Matches the ordered pair exactly, testing each combination in turn until one hits. Order
    * matters: (58, 116) returns pairIcon58_116, but (116, 58) returns null. An unlisted second
    * value with a known first also returns null, for example (495, 10).
    */
   public static final ImageResource iconForCodePair(ConstantRegistry registry, int first, int second) {
      Intrinsics.checkNotNullParameter(registry, "<this>");
      ImageResource icon;
      // Every pair in this chain is distinct, so the order of the tests does not change the
      // result, and a new pair can be added anywhere in the chain.
      if (first == 58 && second == 116) {
         icon = registry.pairIcon58_116();
      } else if (first == 185 && second == 342) {
         icon = registry.pairIcon185_342();
      } else if (first == 185 && second == 343) {
         icon = registry.pairIcon185_343();
      } else if (first == 185 && second == 344) {
         icon = registry.pairIcon185_344();
      } else if (first == 185 && second == 467) {
         icon = registry.pairIcon185_467();
      } else if (first == 185 && second == 10490) {
         icon = registry.pairIcon185_467();
      } else if (first == 185 && second == 10340) {
         icon = registry.pairIcon185_10340();
      } else if (first == 394 && second == 12) {
         icon = registry.pairIcon394_12();
      } else if (first == 394 && second == 54) {
         icon = registry.pairIcon394_54();
      } else if (first == 394 && second == 59) {
         icon = registry.pairIcon394_59();
      } else if (first == 460 && second == 4) {
         icon = registry.pairIcon460_4();
      } else if (first == 460 && second == 8) {
         icon = registry.pairIcon460_8();
      } else if (first == 470 && second == 121) {
         icon = registry.pairIcon470_121();
      } else if (first == 470 && second == 122) {
         icon = registry.pairIcon470_122();
      } else if (first == 470 && second == 204) {
         icon = registry.pairIcon470_204();
      } else if (first == 470 && second == 205) {
         icon = registry.pairIcon470_205();
      } else if (first == 470 && second == 206) {
         icon = registry.pairIcon470_206();
      } else if (first == 494 && second == 63) {
         icon = registry.pairIcon494_63();
      } else if (first == 494 && second == 64) {
         icon = registry.pairIcon494_64();
      } else if (first == 494 && second == 65) {
         icon = registry.pairIcon494_65();
      } else if (first == 494 && second == 66) {
         icon = registry.pairIcon494_66();
      } else if (first == 494 && second == 67) {
         icon = registry.pairIcon494_67();
      } else if (first == 495 && second == 2) {
         icon = registry.pairIcon495_2();
      } else if (first == 495 && second == 3) {
         icon = registry.pairIcon495_3();
      } else if (first == 495 && second == 4) {
         icon = registry.pairIcon495_4();
      } else if (first == 495 && second == 5) {
         icon = registry.pairIcon495_5();
      } else if (first == 495 && second == 6) {
         icon = registry.pairIcon495_6();
      } else if (first == 495 && second == 7) {
         icon = registry.pairIcon495_7();
      } else if (first == 495 && second == 8) {
         icon = registry.pairIcon495_8();
      } else if (first == 495 && second == 9) {
         icon = registry.pairIcon495_9();
      } else if (first == 495 && second == 12) {
         icon = registry.pairIcon495_12();
      } else if (first == 495 && second == 13) {
         icon = registry.pairIcon495_13();
      } else if (first == 495 && second == 14) {
         icon = registry.pairIcon495_14();
      } else if (first == 495 && second == 15) {
         icon = registry.pairIcon495_15();
      } else if (first == 495 && second == 16) {
         icon = registry.pairIcon495_16();
      } else if (first == 495 && second == 17) {
         icon = registry.pairIcon495_17();
      } else if (first == 495 && second == 3138) {
         icon = registry.pairIcon495_3138();
      } else if (first == 495 && second == 3572) {
         icon = registry.pairIcon495_3572();
      } else if (first == 495 && second == 3750) {
         icon = registry.pairIcon495_3750();
      } else if (first == 495 && second == 4459) {
         icon = registry.pairIcon495_4459();
      } else if (first == 495 && second == 4723) {
         icon = registry.pairIcon495_4723();
      } else if (first == 495 && second == 4728) {
         icon = registry.pairIcon495_4728();
      } else if (first == 497 && second == 1) {
         icon = registry.pairIcon497_1();
      } else if (first == 497 && second == 2) {
         icon = registry.pairIcon497_2();
      } else if (first == 498 && second == 55) {
         icon = registry.pairIcon498_55();
      } else if (first == 499 && second == 156) {
         icon = registry.pairIcon499_156();
      } else if (first == 499 && second == 157) {
         icon = registry.pairIcon499_157();
      } else if (first == 500 && second == 59) {
         icon = registry.pairIcon500_59();
      } else if (first == 501 && second == 1) {
         icon = registry.pairIcon501_1();
      } else {
         // Any pair not listed above ends here with null, including pairs with zero or negative
         // codes.
         icon = null;
      }

      return icon;
   }

   /**
    * A null key fails the parameter check before the switch is reached, so the switch itself never
    * sees null.
    */
   public static final ImageResource iconForTransport(ConstantRegistry registry, TransportKey key) {
      Intrinsics.checkNotNullParameter(registry, "<this>");
      Intrinsics.checkNotNullParameter(key, "key");
      ImageResource icon;
      switch(key) {
      case BUS:
         icon = registry.busIcon();
         break;
      case MARSHRUTKA:
         icon = registry.marshrutkaIcon();
         break;
      // Both rail variants resolve to the same lightRailIcon accessor, so changing that icon
      // changes both.
      case LIGHT_RAIL:
      case MONORAIL:
         icon = registry.lightRailIcon();
         break;
      case METRO:
         icon = registry.metroIcon();
         break;
      case TRAM:
         icon = registry.tramIcon();
         break;
      case TROL:
         icon = registry.trolleybusIcon();
         break;
      case TRAIN:
         icon = registry.trainIcon();
         break;
      case BOAT:
         icon = registry.boatIcon();
         break;
      // Reached only by a TransportKey constant with no case above. A constant added to the enum
      // without a branch here throws NoWhenBranchMatchedException at runtime.
      default:
         throw new NoWhenBranchMatchedException();
      }

      return icon;
   }
}
