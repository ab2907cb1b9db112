/*
 * Turns every Unit emitted into a flow into one call to the helper's getToken, ignoring any return
 * value.
 */
package com.velvetec.ecomsdk.ui.card

import com.velvetec.ecomsdk.util.g_pay.GooglePayHelper

import kotlinx.coroutines.flow.FlowCollector

private class GooglePayTokenCollector(
    private val gPayHelper: GooglePayHelper
) : FlowCollector<Unit> {

    override suspend fun emit(value: Unit) {
        gPayHelper.getToken()
    }
}
