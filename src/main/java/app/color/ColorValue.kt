package app.color

/**
 * A colour by its red, green, blue and alpha channels, each 0..255.
 */
data class ColorValue(val r: Int, val g: Int, val b: Int, val a: Int = 255) {
    companion object {
        fun from(r: Int, g: Int, b: Int, a: Int = 255): ColorValue = ColorValue(r, g, b, a)
    }
}

/** The colour as a packed ARGB int, as Android views and the map take it. */
val ColorValue.color: Int
    get() = (a shl 24) or (r shl 16) or (g shl 8) or b
