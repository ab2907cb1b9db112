/*
 * Copies a card's number and expiry into the card form, then emits the card on the form's verify
 * events.
 */
package unnamed

import io.card.payment.CreditCard

class SubmitCardCoroutine(
    private val cardForm: CardInputViewModel,
    private val creditCard: CreditCard
) {

    suspend fun invoke() {
        with(cardForm) {
            with(creditCard) {
                setCardNumber(cardNumber)

                // A zero year or month skips the date; year 2027 and month 11 give "2711".
                if (expiryYear != 0 && expiryMonth != 0) {
                    setExpirationDate("${expiryYear.rem(100)}${expiryMonth}")
                }
            }
            verifyEvents.emit(creditCard)
        }
    }
}
