package com.velvetec.ecomsdk.data.inner

import com.velvetec.ecomsdk.data.VelvetecCard

/**
 * Sender is a full VelvetecCard, while the receiver is identified only by card number.
 */
data class TokenPaymentDetails(
    val senderCard: VelvetecCard,
    val receiverCardNumber: String,
    val amount: Double,
    val token: String
)
