/*
 * Defines a closed family of map actions, each pairing a display label with its own payload: a
 * coordinate, a named location, a favorite id with a name, a place kind, or a favorite id alone.
 * Every subclass fetches its label from FieldRegistry.Companion inside its constructor and hands
 * it to the base class through the marker constructor, which stores it for getTarget. Constructors
 * reject null payloads, and equals, hashCode and toString in every subclass are built from the
 * payload alone, never from the label. ActionQueue reads getTarget from each action to build its
 * menu entries.
 */
package app.mapaction;

import app.geo.Coordinate;
import app.geo.NamedLocation;
import app.geo.PlaceKind;
import app.model.id.FavoriteId;
import app.registry.FieldRegistry;

import dev.icerock.moko.resources.StringResource;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class Action {

    /**
     * Set once at construction and never changed; subclass equality ignores it, and each subclass
     * always calls the same registry getter for it.
     */
    private final StringResource target;

    /**
     * Holds the only assignment of the label; subclasses reach it through the marker overload
     * below.
     */
    private Action(StringResource target) {
        this.target = target;
    }

    /**
     * The marker argument is ignored, and every subclass passes null for it.
     */
    public Action(StringResource target, DefaultConstructorMarker marker) {
        this(target);
    }

    public final StringResource getTarget() {
        return target;
    }

    public static final class NearBy extends Action {

        private final Coordinate point;

        public NearBy(Coordinate point) {
            // The registry is asked for the label before the payload null check runs, because the
            // super call must come first in a Java constructor.
            super(FieldRegistry.Companion.nearByLabel(), null);
            Intrinsics.checkNotNullParameter(point, "point");
            this.point = point;
        }

        public final Coordinate getPoint() {
            return point;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof NearBy)) {
                return false;
            }
            // Equality depends only on the coordinate, so two NearBy actions built from equal
            // points are equal and hash alike.
            return Intrinsics.areEqual(point, ((NearBy) other).point);
        }

        @Override
        public int hashCode() {
            // Cannot hit a null point, because the constructor already rejected one.
            return point.hashCode();
        }

        @Override
        public String toString() {
            return "NearBy(point=" + point + ")";
        }
    }

    /**
     * Same shape as NearBy, but carries a NamedLocation and takes a different label getter.
     */
    public static final class CompileA extends Action {

        private final NamedLocation point;

        public CompileA(NamedLocation point) {
            super(FieldRegistry.Companion.compileALabel(), null);
            Intrinsics.checkNotNullParameter(point, "point");
            this.point = point;
        }

        public final NamedLocation getPoint() {
            return point;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            // The type check comes first, so a CompileA never equals a CompileB even when both
            // hold the same location.
            if (!(other instanceof CompileA)) {
                return false;
            }
            return Intrinsics.areEqual(point, ((CompileA) other).point);
        }

        @Override
        public int hashCode() {
            return point.hashCode();
        }

        @Override
        public String toString() {
            return "CompileA(point=" + point + ")";
        }
    }

    public static final class CompileB extends Action {

        private final NamedLocation point;

        public CompileB(NamedLocation point) {
            super(FieldRegistry.Companion.compileBLabel(), null);
            Intrinsics.checkNotNullParameter(point, "point");
            this.point = point;
        }

        public final NamedLocation getPoint() {
            return point;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof CompileB)) {
                return false;
            }
            return Intrinsics.areEqual(point, ((CompileB) other).point);
        }

        @Override
        public int hashCode() {
            return point.hashCode();
        }

        @Override
        public String toString() {
            return "CompileB(point=" + point + ")";
        }
    }

    /**
     * Carries a favorite id and a name, both required to be non-null.
     */
    public static final class Shortcut extends Action {

        private final FavoriteId favoriteId;
        private final String name;

        public Shortcut(FavoriteId favoriteId, String name) {
            super(FieldRegistry.Companion.shortcutLabel(), null);
            Intrinsics.checkNotNullParameter(favoriteId, "favoriteId");
            Intrinsics.checkNotNullParameter(name, "name");
            this.favoriteId = favoriteId;
            this.name = name;
        }

        public final FavoriteId getFavoriteId() {
            return favoriteId;
        }

        public final String getName() {
            return name;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Shortcut)) {
                return false;
            }
            Shortcut that = (Shortcut) other;
            if (!Intrinsics.areEqual(favoriteId, that.favoriteId)) {
                return false;
            }
            return Intrinsics.areEqual(name, that.name);
        }

        @Override
        public int hashCode() {
            // The usual 31-multiplier mix: an id hashing to 2 and the name "a" (hash 97) give 2 *
            // 31 + 97 = 159.
            return favoriteId.hashCode() * 31 + name.hashCode();
        }

        @Override
        public String toString() {
            return "Shortcut(favoriteId=" + favoriteId + ", name=" + name + ")";
        }
    }

    /**
     * Holds the same fields as Shortcut, yet a Rename and a Shortcut with equal values stay
     * unequal, because each equals checks its own type first.
     */
    public static final class Rename extends Action {

        private final FavoriteId favoriteId;
        private final String name;

        public Rename(FavoriteId favoriteId, String name) {
            super(FieldRegistry.Companion.renameLabel(), null);
            Intrinsics.checkNotNullParameter(favoriteId, "favoriteId");
            Intrinsics.checkNotNullParameter(name, "name");
            this.favoriteId = favoriteId;
            this.name = name;
        }

        public final FavoriteId getFavoriteId() {
            return favoriteId;
        }

        public final String getName() {
            return name;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Rename)) {
                return false;
            }
            Rename that = (Rename) other;
            if (!Intrinsics.areEqual(favoriteId, that.favoriteId)) {
                return false;
            }
            return Intrinsics.areEqual(name, that.name);
        }

        @Override
        public int hashCode() {
            return favoriteId.hashCode() * 31 + name.hashCode();
        }

        @Override
        public String toString() {
            return "Rename(favoriteId=" + favoriteId + ", name=" + name + ")";
        }
    }

    public static final class Change extends Action {

        private final PlaceKind kind;

        public Change(PlaceKind kind) {
            super(FieldRegistry.Companion.changeLabel(), null);
            // The reported parameter name is "type", matching getType and toString rather than the
            // field name.
            Intrinsics.checkNotNullParameter(kind, "type");
            this.kind = kind;
        }

        public final PlaceKind getType() {
            return kind;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Change)) {
                return false;
            }
            // Compares by identity (==) rather than equals, so two Change actions match only when
            // they hold the very same PlaceKind instance.
            return kind == ((Change) other).kind;
        }

        @Override
        public int hashCode() {
            return kind.hashCode();
        }

        @Override
        public String toString() {
            return "Change(type=" + kind + ")";
        }
    }

    public static final class Remove extends Action {

        private final FavoriteId favoriteId;

        public Remove(FavoriteId favoriteId) {
            super(FieldRegistry.Companion.removeLabel(), null);
            Intrinsics.checkNotNullParameter(favoriteId, "favoriteId");
            this.favoriteId = favoriteId;
        }

        public final FavoriteId getFavoriteId() {
            return favoriteId;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Remove)) {
                return false;
            }
            // Equality rests on the favorite id alone.
            return Intrinsics.areEqual(favoriteId, ((Remove) other).favoriteId);
        }

        @Override
        public int hashCode() {
            return favoriteId.hashCode();
        }

        @Override
        public String toString() {
            return "Remove(favoriteId=" + favoriteId + ")";
        }
    }
}
