package com.velvetec.ecomsdk.data.inner

import com.velvetec.ecomsdk.data.Bill

/** What a 2-D check sends back with the code: the bill, its md and ipn key, and the preauth flag. */
data class Verify2dData(
    val bill: Bill,
    val md: String,
    val ipnKey: String?,
    val preAuth: String,
)
