/*
 * Describes the operations for creating, pinning, updating and disabling launcher shortcuts, plus
 * ShortcutInput, the value that carries one shortcut's label, id and type. Each operation takes a
 * Continuation and returns Object, the Kotlin suspend calling convention, so callers invoke them
 * from coroutines. ShortcutManager implements them with the AndroidX shortcut compat API.
 */
package app.shortcuts;

import app.geo.MapObjectType;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public interface ShortcutGateway {
    /**
     * ShortcutManager treats the first argument as the id of the shortcut to disable and the
     * second as the message shown for it.
     */
    Object disableShortcuts(String str, String str2, Continuation<? super Unit> continuation);
    boolean isSupported();
    Object pushDynamicShortcut(ShortcutInput shortcutInput, Continuation<? super Unit> continuation);
    Object requestPinShortcut(ShortcutInput shortcutInput, Continuation<? super Unit> continuation);
    Object updateShortcut(ShortcutInput shortcutInput, Continuation<? super Unit> continuation);

    /**
     * Immutable value for one shortcut; equality and hashing cover all three fields, so two inputs
     * with the same name, id and type are interchangeable.
     */
    public final class ShortcutInput {
        private final MapObjectType favoriteType;
        private final String name;
        private final String uniqueId;

        public ShortcutInput(String str, String str2, MapObjectType mapObjectType) {
            Intrinsics.checkNotNullParameter(str, "name");
            Intrinsics.checkNotNullParameter(str2, "uniqueId");
            Intrinsics.checkNotNullParameter(mapObjectType, "favoriteType");
            this.name = str;
            this.uniqueId = str2;
            this.favoriteType = mapObjectType;
        }

        public final MapObjectType getFavoriteType() {
            return this.favoriteType;
        }

        public final String getName() {
            return this.name;
        }

        public final String getUniqueId() {
            return this.uniqueId;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ShortcutInput)) {
                return false;
            }
            ShortcutInput that = (ShortcutInput) other;
            if (!Intrinsics.areEqual(this.name, that.name)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.uniqueId, that.uniqueId)) {
                return false;
            }
            return this.favoriteType == that.favoriteType;
        }

        @Override
        public int hashCode() {
            // Standard 31-multiplier fold over name, uniqueId and favoriteType in that order,
            // matching the fields that equals compares.
            return (((this.name.hashCode() * 31) + this.uniqueId.hashCode()) * 31) + this.favoriteType.hashCode();
        }

        @Override
        public String toString() {
            return "Input(name=" + this.name + ", uniqueId=" + this.uniqueId + ", favoriteType=" + this.favoriteType + ")";
        }
    }
}
