/*
 * Immutable pairing of a colour with a list of points for one map line, with value equality. The
 * constructor rejects a null colour or line. equals and hashCode both hand the line to Polyline
 * helpers, so options that compare equal also hash alike.
 */
package app.overlay;

import app.geo.Polyline;

import java.util.List;

import app.color.ColorValue;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PolylineOptions {
    private final ColorValue color;
    private final List line;

    private PolylineOptions(ColorValue color, List list) {
        Intrinsics.checkNotNullParameter(color, "color");
        Intrinsics.checkNotNullParameter(list, "line");
        this.color = color;
        this.line = list;
    }

    /**
     * The marker argument is ignored; this public constructor only forwards to the private one.
     */
    public PolylineOptions(ColorValue color, List list, DefaultConstructorMarker defaultConstructorMarker) {
        this(color, list);
    }

    public final ColorValue getColor() {
        return this.color;
    }

    public final List getLine() {
        return this.line;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PolylineOptions)) return false;

        PolylineOptions that = (PolylineOptions) other;

        if (!Intrinsics.areEqual(this.color, that.color)) return false;
        return Polyline.pointsEqual(this.line, that.line);
    }

    public int hashCode() {
        return this.color.hashCode() * 31 + Polyline.hashCodeImpl(this.line);
    }

    public String toString() {
        return "PolylineOptions(color=" + this.color + ", line=" + Polyline.toStringImpl(this.line) + ")";
    }
}
