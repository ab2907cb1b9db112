/*
 * Joins a city id and a card number into one key.
 */
package ids

/** The id a transport card is stored under: its city and its number. */
object CardIdFactory {
    /**
     * Example: city 3 and card number 1234 give "3:1234".
     */
    fun create(cityId: Int, number: String): String = "$cityId:$number"
}
