/*
 * Declares the contract for a component that exposes map settings, a set of lifecycle-style
 * operations and an observable state value, along with the value types that state is built from.
 * State joins the active Filter with two flags and an integer bearing. Filter has three variants:
 * Disable, one shared instance, and Custom and Favorite, each carrying a list. Item pairs an
 * integer id and a name with a ColorValue. Each of these types compares by value over all its
 * fields, and each constructor that takes references throws on null for them.
 */
package app.filter;

import java.util.List;

import app.color.ColorValue;
import map.control.MapSettings;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import app.observable.ScreenState;

public interface FilterHost {
   MapSettings getBinding();

   void start();

   void stop();

   void pause();

   void resume();

   void reset();

   void refresh();

   /**
    * This returns a raw Decompose Value, so the type of what it holds is not checked at compile
    * time and callers must cast it.
    */
   com.arkivanov.decompose.value.Value getState();

   void load();

   void dispose();

   /**
    * Only name and color have getters; id is read only by equals, hashCode and toString.
    */
   public final class Item {
      private final int id;
      private final String name;
      private final ColorValue color;

      public Item(int id, String name, ColorValue color) {
         Intrinsics.checkNotNullParameter(name, "name");
         Intrinsics.checkNotNullParameter(color, "color");
         this.id = id;
         this.name = name;
         this.color = color;
      }

      public final ColorValue getColor() {
         return this.color;
      }

      public final String getName() {
         return this.name;
      }

      public int hashCode() {
         // Fields are folded in declaration order with multiplier 31: the result is id*961 +
         // nameHash*31 + colorHash, so id 2 contributes 1922, and overflow wraps silently.
         return ((this.id * 31 + this.name.hashCode()) * 31 + this.color.hashCode());
      }

      public boolean equals(Object o) {
         if (this == o) {
            return true;
         } else if (!(o instanceof FilterHost.Item)) {
            return false;
         } else {
            FilterHost.Item it = (FilterHost.Item)o;
            // The cheap int comparison comes first, then null-safe equality on name and color.
            if (this.id != it.id) {
               return false;
            } else if (!Intrinsics.areEqual(this.name, it.name)) {
               return false;
            } else if (!Intrinsics.areEqual(this.color, it.color)) {
               return false;
            } else {
               return true;
            }
         }
      }

      public String toString() {
         return "Item(id=" + this.id + ", name=" + this.name + ", color=" + this.color + ")";
      }
   }

   /**
    * Immutable snapshot; a changed state means a new State instance, and two snapshots with the
    * same four fields are equal.
    */
   public final class State {
      private final FilterHost.Filter filter;
      private final boolean handicapped;
      private final int bearing;
      private final boolean message;

      public State(FilterHost.Filter filter, boolean handicapped, int bearing, boolean message) {
         Intrinsics.checkNotNullParameter(filter, "filter");
         this.filter = filter;
         this.handicapped = handicapped;
         this.bearing = bearing;
         this.message = message;
      }

      // Kotlin default-argument form: each set bit in mask takes that parameter's default.
      public State(FilterHost.Filter filter, boolean handicapped, int bearing, boolean message, int mask,
            DefaultConstructorMarker marker) {
         // For example, mask 5 (bits 1 and 4) gives Filter.Disable.INSTANCE and bearing 0 but
         // keeps the passed handicapped and message, and mask 15 yields the all-default state of
         // Disable, false, 0, false.
         this((mask & 1) != 0 ? FilterHost.Filter.Disable.INSTANCE : filter, (mask & 2) != 0 ? false : handicapped,
               (mask & 4) != 0 ? 0 : bearing, (mask & 8) != 0 ? false : message);
      }

      public final int getBearing() {
         return this.bearing;
      }

      public final FilterHost.Filter getFilter() {
         return this.filter;
      }

      public final boolean getHandicapped() {
         return this.handicapped;
      }

      public final boolean getMessage() {
         return this.message;
      }

      public int hashCode() {
         // bearing enters the hash as its raw int, and the flags enter through Boolean.hashCode,
         // in the same field order that equals checks.
         return (((this.filter.hashCode() * 31 + Boolean.hashCode(this.handicapped)) * 31 + this.bearing) * 31 + Boolean.hashCode(this.message));
      }

      public boolean equals(Object o) {
         if (this == o) {
            return true;
         } else if (!(o instanceof FilterHost.State)) {
            return false;
         } else {
            FilterHost.State it = (FilterHost.State)o;
            if (!Intrinsics.areEqual(this.filter, it.filter)) {
               return false;
            } else if (this.handicapped != it.handicapped) {
               return false;
            } else if (this.bearing != it.bearing) {
               return false;
            } else if (this.message != it.message) {
               return false;
            } else {
               return true;
            }
         }
      }

      public String toString() {
         return "State(filter=" + this.filter + ", handicapped=" + this.handicapped + ", bearing=" + this.bearing + ", message=" + this.message + ")";
      }
   }

   public abstract static class Filter {
      /**
       * The no-argument constructor is private; the nested variants reach it through the public
       * marker constructor by passing null.
       */
      private Filter() {
      }

      public Filter(final DefaultConstructorMarker marker) {
         this();
      }

      public static final class Custom extends FilterHost.Filter {
         /**
          * The stored list is the very list passed in, so later changes to it change this filter's
          * equals and hashCode results.
          */
         private final List items;

         public Custom(List items) {
            super((DefaultConstructorMarker)null);
            Intrinsics.checkNotNullParameter(items, "items");
            this.items = items;
         }

         public final List getItems() {
            return this.items;
         }

         public int hashCode() {
            return this.items.hashCode();
         }

         /**
          * The instanceof check is against Custom itself, so a Favorite holding an equal list is
          * never equal to a Custom.
          */
         public boolean equals(Object o) {
            if (this == o) {
               return true;
            } else if (!(o instanceof FilterHost.Filter.Custom)) {
               return false;
            } else {
               FilterHost.Filter.Custom it = (FilterHost.Filter.Custom)o;
               if (!Intrinsics.areEqual(this.items, it.items)) {
                  return false;
               } else {
                  return true;
               }
            }
         }

         public String toString() {
            return "Custom(items=" + this.items + ")";
         }
      }

      public static final class Disable extends FilterHost.Filter {
         /**
          * Single shared instance set in the static initializer, and used as the default filter by
          * State's masked constructor.
          */
         public static final FilterHost.Filter.Disable INSTANCE;

         private Disable() {
            super((DefaultConstructorMarker)null);
         }

         public int hashCode() {
            // Disable has no fields, so hashCode returns a fixed constant and equals accepts any
            // Disable object.
            return -725856078;
         }

         public boolean equals(Object o) {
            if (this == o) {
               return true;
            } else if (!(o instanceof FilterHost.Filter.Disable)) {
               return false;
            } else {
               return true;
            }
         }

         public String toString() {
            return "Disable";
         }

         static {
            FilterHost.Filter.Disable instance = new FilterHost.Filter.Disable();
            INSTANCE = instance;
         }
      }

      /**
       * Same shape as Custom but a distinct type; its equals checks for Favorite, so the variant
       * alone separates two filters with equal lists.
       */
      public static final class Favorite extends FilterHost.Filter {
         private final List items;

         public Favorite(List items) {
            super((DefaultConstructorMarker)null);
            Intrinsics.checkNotNullParameter(items, "items");
            this.items = items;
         }

         public final List getItems() {
            return this.items;
         }

         public int hashCode() {
            // The hash is the list's own hash, so a Favorite and a Custom with equal lists share a
            // hash while staying unequal.
            return this.items.hashCode();
         }

         public boolean equals(Object o) {
            if (this == o) {
               return true;
            } else if (!(o instanceof FilterHost.Filter.Favorite)) {
               return false;
            } else {
               FilterHost.Filter.Favorite it = (FilterHost.Filter.Favorite)o;
               if (!Intrinsics.areEqual(this.items, it.items)) {
                  return false;
               } else {
                  return true;
               }
            }
         }

         public String toString() {
            return "Favorite(items=" + this.items + ")";
         }
      }
   }
}
