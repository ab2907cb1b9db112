package transit.insert.api

import ui.verification.VerificationContract

/** The Kyiv card's add screen ([VerificationContract]). */
typealias TransitInsertKyivComponent = VerificationContract
