/*
 * Models a usage reading as one of three value types: an unknown reading, a numeric count, or a
 * free state. Unknown and Free are field-less singletons compared by type, while Count compares
 * and hashes its double value.
 */
package app.usage;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface UsageState {
   final class Unknown implements UsageState {
      @NotNull
      public static final Unknown INSTANCE = new Unknown();

      /**
       * The private constructor keeps INSTANCE as the single Unknown created here, although
       * equality is by type anyway.
       */
      private Unknown() {
      }

      @Override
      public boolean equals(@Nullable Object other) {
         if (this == other) {
            return true;
         }

         if (!(other instanceof Unknown)) {
            return false;
         }

         return true;
      }

      @Override
      public int hashCode() {
         return -1857079257;
      }

      @NotNull
      @Override
      public String toString() {
         return "Unknown";
      }
   }
   final class Count implements UsageState {
      private final double value;

      public Count(double value) {
         this.value = value;
      }

      public final double getValue() {
         return value;
      }

      @Override
      public boolean equals(@Nullable Object o) {
         if (this == o) {
            return true;
         }
         if (!(o instanceof Count)) {
            return false;
         }
         Count count = (Count) o;
         // Double.compare treats NaN as equal to NaN and tells 0.0 apart from -0.0, unlike ==.
         // That keeps equals consistent with Double.hashCode.
         return Double.compare(value, count.value) == 0;
      }

      @Override
      public int hashCode() {
         return Double.hashCode(value);
      }

      @NotNull
      @Override
      public String toString() {
         // Java's double formatting is used here, so a count of 3 prints as Count(value=3.0).
         return "Count(value=" + value + ')';
      }
   }
   final class Free implements UsageState {
      @NotNull
      public static final Free INSTANCE = new Free();

      private Free() {
      }

      @Override
      public boolean equals(@Nullable Object other) {
         if (this == other) {
            return true;
         }

         if (!(other instanceof Free)) {
            return false;
         }

         return true;
      }

      @Override
      public int hashCode() {
         return -2135662673;
      }

      @NotNull
      @Override
      public String toString() {
         return "Free";
      }
   }
}
