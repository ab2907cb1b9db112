package com.velvetec.ecomsdk.ui.card

import com.velvetec.ecomsdk.util.g_pay.GooglePayHelper

import h20.g_2

private class GooglePayTokenCollector(
    private val gPayHelper: GooglePayHelper
) : g_2<Unit> {

    /**
     * Each emitted Unit triggers a fresh token request, so every upstream emission starts a new
     * Google Pay token fetch.
     */
    override suspend fun emit(value: Unit) {
        gPayHelper.getToken()
    }
}
