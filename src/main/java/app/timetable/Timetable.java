/*
 * Declares a timetable component whose state is published as a Value, with three immutable value
 * classes for that state. State holds a list of items and an optional scroll position, Hour holds
 * an id, label, future flag and a list of minutes, and Minute holds a label with next, future and
 * depot flags. Each class compares, hashes and prints all of its fields.
 */
package app.timetable;

import kotlin.collections.CollectionsKt;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.arkivanov.decompose.value.Value;

public interface Timetable {
    Value getState();

    public final class Hour {
        private final int id;
        private final String text;
        private final boolean isFuture;
        /**
         * Element type is not declared; equality and hashing go through the list's own equals and
         * hashCode, so they depend on its contents and order.
         */
        private final List minutes;


        public Hour(int id, String text, boolean IsFuture, List minutes) {
            Intrinsics.checkNotNullParameter(text, "text");
            // text and minutes must be non-null; checkNotNullParameter throws otherwise, which
            // lets hashCode call them without null checks.
            Intrinsics.checkNotNullParameter(minutes, "minutes");
            this.id = id;
            this.text = text;
            this.isFuture = IsFuture;
            this.minutes = minutes;
        }

        public final int getId() {
            return this.id;
        }

        public final List getMinutes() {
            return this.minutes;
        }

        public final String getText() {
            return this.text;
        }

        public final boolean isFuture() {
            return this.isFuture;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Hour)) {
                return false;
            }
            Hour Hour = (Hour)obj;
            if (this.id != Hour.id) {
                return false;
            }
            if (!Intrinsics.areEqual(this.text, Hour.text)) {
                return false;
            }
            if (this.isFuture != Hour.isFuture) {
                return false;
            }
            if (!Intrinsics.areEqual(this.minutes, Hour.minutes)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            // Each step multiplies by 31 and adds the next field, wrapping on int overflow;
            // Boolean.hashCode gives 1231 for true and 1237 for false. For id 2, text "7" (hash
            // 55), isFuture false and an empty list (hash 1): 2*31+55=117, 117*31+1237=4864,
            // 4864*31+1=150785.
            return (((this.id * 31 + this.text.hashCode()) * 31 + Boolean.hashCode(this.isFuture)) * 31 + this.minutes.hashCode());
        }

        public String toString() {
            return "Hour(id=" + this.id + ", text=" + this.text + ", isFuture=" + this.isFuture + ", minutes=" + this.minutes + ")";
        }
    }

    public final class Minute {
        private final String text;
        private final boolean isNext;
        private final boolean isFuture;
        private final boolean isDepot;


        public Minute(String text, boolean IsNext, boolean IsFuture, boolean IsDepot) {
            // Only text is an object and must be non-null; the three flags are independent and are
            // all compared in equals.
            Intrinsics.checkNotNullParameter(text, "text");
            this.text = text;
            this.isNext = IsNext;
            this.isFuture = IsFuture;
            this.isDepot = IsDepot;
        }

        public final String getText() {
            return this.text;
        }

        public final boolean isDepot() {
            return this.isDepot;
        }

        public final boolean isFuture() {
            return this.isFuture;
        }

        public final boolean isNext() {
            return this.isNext;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Minute)) {
                return false;
            }
            Minute Minute = (Minute)obj;
            if (!Intrinsics.areEqual(this.text, Minute.text)) {
                return false;
            }
            if (this.isNext != Minute.isNext) {
                return false;
            }
            if (this.isFuture != Minute.isFuture) {
                return false;
            }
            if (this.isDepot != Minute.isDepot) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            // Same 31-based fold as Hour, over text and the three flags in declaration order, so
            // swapping two flag values changes the hash.
            return (((this.text.hashCode() * 31 + Boolean.hashCode(this.isNext)) * 31 + Boolean.hashCode(this.isFuture)) * 31 + Boolean.hashCode(this.isDepot));
        }

        public String toString() {
            return "Minute(text=" + this.text + ", isNext=" + this.isNext + ", isFuture=" + this.isFuture + ", isDepot=" + this.isDepot + ")";
        }
    }

    public final class State {
        private final List items;
        /**
         * May be null; equals compares it with areEqual, so two nulls match.
         */
        private final Integer itemScroll;


        public State(List items, Integer itemScroll) {
            Intrinsics.checkNotNullParameter(items, "items");
            this.items = items;
            this.itemScroll = itemScroll;
        }

        /**
         * Defaults constructor: bit 1 of i replaces items with an empty list and bit 2 replaces
         * itemScroll with null, ignoring the passed values. For i=3 both are defaulted; for i=2
         * the given list is kept and itemScroll becomes null. The marker is unused.
         */
        public State(List list, Integer integer, int i, DefaultConstructorMarker marker) {
            this((i & 1) != 0 ? CollectionsKt.emptyList() : list, (i & 2) != 0 ? null : integer);
        }

        public final Integer getItemScroll() {
            return this.itemScroll;
        }

        public final List getItems() {
            return this.items;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof State)) {
                return false;
            }
            State State = (State)obj;
            if (!Intrinsics.areEqual(this.items, State.items)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.itemScroll, State.itemScroll)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            int result = this.items.hashCode();
            Integer integer = this.itemScroll;
            // A null itemScroll adds 0. With an empty list (hash 1) and a null scroll the result
            // is 1*31+0=31; with scroll 5 it is 31+5=36.
            return (result * 31 + (integer == null ? 0 : integer.hashCode()));
        }

        public String toString() {
            return "State(items=" + this.items + ", itemScroll=" + this.itemScroll + ")";
        }
    }
}
