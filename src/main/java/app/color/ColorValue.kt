/*
 * Wraps a packed ARGB int, built from channels with from, or from hex text with parse and of.
 */
package app.color

import android.graphics.Color

/** A colour as packed ARGB, read from the route and transport data or given by the code. */
data class ColorValue(val color: Int) {
    companion object {
        /**
         * Alpha defaults to 255, fully opaque, so from(255, 0, 0) gives 0xFFFF0000.
         */
        fun from(r: Int, g: Int, b: Int, a: Int = 255): ColorValue = ColorValue(Color.argb(a, r, g, b))

        /** "#RRGGBB", "#AARRGGBB", or the same without '#'. */
        fun parse(text: String): Result<ColorValue> =
            runCatching { ColorValue(Color.parseColor(if (text.startsWith("#")) text else "#$text")) }

        /** [parse] for Java callers: null when the text is no colour. */
        fun of(text: String): ColorValue? = parse(text).getOrNull()
    }
}
