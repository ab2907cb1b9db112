package app.geo

/** Helpers over a line's points. */
object PolylineUtils {
    /** How many points the line has. */
    fun size(line: List<*>): Int = line.size
}
