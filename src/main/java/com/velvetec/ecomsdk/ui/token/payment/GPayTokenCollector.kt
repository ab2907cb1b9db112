/*
 * Adapts a FlowCollector so that every emitted Unit asks the GooglePayHelper for a token.
 */
package com.velvetec.ecomsdk.ui.token.payment

import com.velvetec.ecomsdk.util.g_pay.GooglePayHelper
import kotlinx.coroutines.flow.FlowCollector

class GPayTokenCollector(private val gPayHelper: GooglePayHelper) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        gPayHelper.getToken()
    }
}
