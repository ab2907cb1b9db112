/*
 * Wraps a path string as a value object. It also offers static helpers that other classes call on
 * raw strings: comparison, hashing, text form and joining a component onto a base path. normalize
 * returns its input unchanged, so joined and absolute paths keep their exact text.
 */
package app.filestore;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class FilePath {
    public static final Companion COMPANION = new Companion(null);
    private final String path;

    private FilePath(String path) {
        this.path = path;
    }

    public static final FilePath of(String path) {
        return new FilePath(path);
    }

    public static final boolean sameString(String first, String second) {
        return Intrinsics.areEqual(first, second);
    }

    public static int hashOf(String path) {
        return path.hashCode();
    }

    public static String toText(String path) {
        return path;
    }

    public boolean equals(Object obj) {
        return equalsValue(this.path, obj);
    }

    public final String getPath() {
        return this.path;
    }

    public int hashCode() {
        return hashOf(this.path);
    }

    public String toString() {
        return toText(this.path);
    }

    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Joins component onto relative and adds one slash only when relative lacks a trailing
         * slash. "a/" with "b" gives "a/b", and "a" with "b" also gives "a/b". A leading slash on
         * component is kept, so "a/" with "/b" gives "a//b".
         */
        public final String resolve(String relative, String component) {
            Intrinsics.checkNotNullParameter(relative, "$this$relative");
            Intrinsics.checkNotNullParameter(component, "component");
            boolean endsWithSlash = StringsKt.endsWith(relative, '/', false);
            if (endsWithSlash) {
                return FilePath.normalize(relative + component);
            }
            // unreachable branch of an exhaustive when
            if (endsWithSlash) {
                throw new NoWhenBranchMatchedException();
            }
            return FilePath.normalize(relative + "/" + component);
        }
    }

    public static String normalize(String absolute) {
        Intrinsics.checkNotNullParameter(absolute, "absolute");
        return absolute;
    }

    /**
     * Only another FilePath can match. A raw String with the same text returns false.
     */
    public static boolean equalsValue(String path, Object obj) {
        if (!(obj instanceof FilePath)) {
            return false;
        }
        return Intrinsics.areEqual(path, ((FilePath) obj).getPath());
    }
}
