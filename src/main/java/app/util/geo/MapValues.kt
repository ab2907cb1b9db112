/*
 * Looks up a string value by a list of fallback keys.
 */
package app.util.geo

/**
 * The value of the first key present, in argument order; a key present with a null value gives
 * null and ends the search. (The Kotlin form of CollectionUtilsKt.firstValueOf, whose Java file
 * stays out of the build.)
 */
fun Map<*, *>.firstValueOf(vararg keys: String): String? {
    for (key in keys) {
        // A non-null value that is not a String throws ClassCastException here.
        if (containsKey(key)) return get(key) as String?
    }
    return null
}
