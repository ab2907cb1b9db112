/*
 * Serializable holder pairing a bill amount with its commission, card number and currency.
 */
package com.velvetec.ecomsdk.data.inner

import com.velvetec.ecomsdk.util.Constant
import kotlinx.serialization.Serializable

/**
 * Only billNumber may be null; currency carries the Constant.BillCurrency annotation.
 */
@Serializable
data class CommissionScreenData(
    val billNumber: String?,
    val cardNumber: String,
    val billAmount: Double,
    val commission: Double,
    @Constant.BillCurrency val currency: String
)
