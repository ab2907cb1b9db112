/*
 * Describes a screen that shows a remote address, exposes an observable state through a Decompose
 * Value, reports whether it is connected, and accepts a chosen RemoteAction, a close request, and
 * error or info messages. ViewState pairs a progress flag with a list of items. Entry is the base
 * for list rows, each with an id and a RemoteAction: RemoteEntry describes an address with an
 * optional city, while ChooseEntry is a row with a fixed id. All three are value types whose
 * equality covers every field they declare.
 */
package app.remote;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.arkivanov.decompose.value.Value;

public interface RemoteView {

    String getAddress();

    Value getState();

    boolean isConnected();

    void choose(RemoteAction action);

    void close();

    void showError(String message);

    void showMessage(String message);

    public interface RemoteAction {
    }

    public static final class ViewState {

        /**
         * Never null: the constructor rejects a null list, and the default overload substitutes an
         * empty one.
         */
        private final List items;
        private final boolean progress;

        public ViewState(boolean progress, List items) {
            Intrinsics.checkNotNullParameter(items, "items");
            this.progress = progress;
            this.items = items;
        }

        // Bits of the mask select which arguments fall back to their defaults.
        public ViewState(boolean progress, List items, int mask, DefaultConstructorMarker marker) {
            // Bit 1 resets progress to false and bit 2 replaces items with an empty list; for
            // example, mask 3 with progress true yields ViewState(false, []), while mask 0 keeps
            // both arguments. The marker is ignored.
            this((mask & 1) != 0 ? false : progress, (mask & 2) != 0 ? CollectionsKt.emptyList() : items);
        }

        public final List getItems() {
            return items;
        }

        public final boolean isProgress() {
            return progress;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ViewState)) {
                return false;
            }
            ViewState that = (ViewState) other;
            if (progress != that.progress) {
                return false;
            }
            return Intrinsics.areEqual(items, that.items);
        }

        @Override
        public int hashCode() {
            // With progress true and an empty list this gives 1231 * 31 + 1 = 38162, since
            // Boolean.hashCode(true) is 1231 and an empty List hashes to 1.
            return Boolean.hashCode(progress) * 31 + items.hashCode();
        }

        @Override
        public String toString() {
            // Prints under the name State, not ViewState, so look for that name in logs.
            return "State(progress=" + progress + ", items=" + items + ")";
        }
    }

    /**
     * The base stores id and action, but both subclasses keep their own action field and answer
     * getAction from it. RemoteEntry answers getId from its uniqueId, the same value it passes up
     * as id.
     */
    abstract class Entry {

        private final String id;
        private final RemoteAction action;

        private Entry(String id, RemoteAction action) {
            this.id = id;
            this.action = action;
        }

        public static final class RemoteEntry extends Entry {

            private final String address;
            private final RemoteAction action;
            private final boolean addNumber;
            private final String city;
            private final String uniqueId;

            public RemoteEntry(String uniqueId, String address, String city, boolean addNumber, RemoteAction action) {
                // Passes uniqueId up as the base id before the null checks, because the super call
                // must come first.
                super(uniqueId, action, null);
                Intrinsics.checkNotNullParameter(uniqueId, "uniqueId");
                Intrinsics.checkNotNullParameter(address, "address");
                Intrinsics.checkNotNullParameter(action, "action");
                this.uniqueId = uniqueId;
                this.address = address;
                // city is the only field that is not null-checked, so it may be null, and equals
                // and hashCode allow for that.
                this.city = city;
                this.addNumber = addNumber;
                this.action = action;
            }

            @Override
            public RemoteAction getAction() {
                return action;
            }

            @Override
            public String getId() {
                return uniqueId;
            }

            public final boolean isAddNumber() {
                return addNumber;
            }

            public final String getAddress() {
                return address;
            }

            public final String getCity() {
                return city;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof RemoteEntry)) {
                    return false;
                }
                RemoteEntry that = (RemoteEntry) other;
                if (!Intrinsics.areEqual(uniqueId, that.uniqueId)) {
                    return false;
                }
                if (!Intrinsics.areEqual(address, that.address)) {
                    return false;
                }
                if (!Intrinsics.areEqual(city, that.city)) {
                    return false;
                }
                if (addNumber != that.addNumber) {
                    return false;
                }
                return Intrinsics.areEqual(action, that.action);
            }

            @Override
            public int hashCode() {
                int result = (uniqueId.hashCode() * 31 + address.hashCode()) * 31;
                // A null city adds 0. For example, if uniqueId and address hash to 1 and 2, that
                // gives (1*31+2)*31 = 1023; a null city then gives 1023*31 = 31713, and addNumber
                // false adds 1237 for 32950, which is then multiplied by 31 and the action's hash
                // is added.
                result = (result + (city == null ? 0 : city.hashCode())) * 31 + Boolean.hashCode(addNumber);
                return result * 31 + action.hashCode();
            }

            @Override
            public String toString() {
                return "Remote(uniqueId=" + uniqueId + ", address=" + address + ", city=" + city
                        + ", addNumber=" + addNumber + ", action=" + action + ")";
            }
        }

        public static final class ChooseEntry extends Entry {

            private final RemoteAction action;

            public ChooseEntry(RemoteAction action) {
                // Every ChooseEntry reports the id "choose", so two of them in one list share an
                // id.
                super("choose", action, null);
                Intrinsics.checkNotNullParameter(action, "action");
                this.action = action;
            }

            @Override
            public RemoteAction getAction() {
                return action;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof ChooseEntry)) {
                    return false;
                }
                // Only the action decides equality, because the id is constant.
                return Intrinsics.areEqual(action, ((ChooseEntry) other).action);
            }

            @Override
            public int hashCode() {
                return action.hashCode();
            }

            @Override
            public String toString() {
                return "Choose(action=" + action + ")";
            }
        }

        /**
         * Entry point for the nested subclasses, which pass null for the ignored marker.
         */
        public Entry(String str, RemoteAction remoteAction, DefaultConstructorMarker defaultConstructorMarker) {
            this(str, remoteAction);
        }

        public abstract RemoteAction getAction();

        /**
         * RemoteEntry overrides this; ChooseEntry inherits it and so returns "choose".
         */
        public String getId() {
            return id;
        }
    }
}
