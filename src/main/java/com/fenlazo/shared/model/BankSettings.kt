/*
 * Immutable, kotlinx-serializable holder for two string values with generated equality.
 */
package com.fenlazo.shared.model

import kotlinx.serialization.Serializable

@Serializable
data class BankSettings(
    val mask: String,
    val token: String,
)
