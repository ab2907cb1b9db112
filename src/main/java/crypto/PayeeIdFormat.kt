/*
 * format returns the id's decimal string, with a leading minus sign for negative ids.
 */
package crypto

/** The payee id the payment gateway takes for a transport operator's number. */
object PayeeIdFormat {
    fun format(payeeId: Int): String = payeeId.toString()
}
