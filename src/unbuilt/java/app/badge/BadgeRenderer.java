package app.badge;

import android.graphics.Bitmap;

import colors.ColorProvider;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

/**
 * Produces a badge bitmap from text and two colors; render is a suspending call that takes a
 * continuation.
 */
public interface BadgeRenderer {

    /**
     * Value holder for one badge render; equality and hash cover text, stroke and background, so
     * two equal Params can share one result.
     */
    public final class Params {

        private final String text;

        private final ColorProvider stroke;

        private final ColorProvider background;

        /**
         * All three arguments must be non-null, and a null argument throws at construction.
         */
        public Params(String text, ColorProvider stroke, ColorProvider background) {
            Intrinsics.checkNotNullParameter(text, "text");
            Intrinsics.checkNotNullParameter(stroke, "stroke");
            Intrinsics.checkNotNullParameter(background, "background");
            this.text = text;
            this.stroke = stroke;
            this.background = background;
        }

        public final ColorProvider getBackground() {
            return this.background;
        }

        public final ColorProvider getStroke() {
            return this.stroke;
        }

        public final String getText() {
            return this.text;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Params)) {
                return false;
            }
            Params params = (Params) o;
            if (!Intrinsics.areEqual(this.text, params.text)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.stroke, params.stroke)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.background, params.background)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Hash is built as ((text * 31) + stroke) * 31 + background, which matches the field
            // order compared in equals.
            int one = ((this.text.hashCode() * 31) + this.stroke.hashCode()) * 31;
            int two = this.background.hashCode();
            return one + two;
        }

        @Override
        public String toString() {
            return "Params(text=" + this.text + ", stroke=" + this.stroke + ", background=" + this.background + ')';
        }

    }

    /**
     * Pairs a rendered bitmap with its size; equality compares the size and the bitmap through the
     * bitmap's own equals.
     */
    public final class NumberImage {

        private final int size;

        private final Bitmap image;

        public NumberImage(int size, Bitmap image) {
            Intrinsics.checkNotNullParameter(image, "image");
            this.size = size;
            this.image = image;
        }

        public final Bitmap getImage() {
            return this.image;
        }

        public final int getSize() {
            return this.size;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof NumberImage)) {
                return false;
            }
            NumberImage numberImage = (NumberImage) o;
            if (this.size != numberImage.size) {
                return false;
            }
            if (!Intrinsics.areEqual(this.image, numberImage.image)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return (this.size * 31) + this.image.hashCode();
        }

        @Override
        public String toString() {
            return "NumberImage(size=" + this.size + ", image=" + this.image + ')';
        }

    }

    /**
     * Returns either the result or the coroutine suspension marker, as any suspending function
     * seen from Java does.
     */
    Object render(Params params, Continuation continuation);

}
