package purchase

/** The back end's answer to a trip purchase: the amount to pay and the page that takes the payment. */
data class BuyResult(val amount: String, val payUrl: String)
