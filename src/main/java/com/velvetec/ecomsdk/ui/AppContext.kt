/*
 * Holds one process-wide Application reference; reading it before it is assigned throws
 * UninitializedPropertyAccessException.
 */
package com.velvetec.ecomsdk.ui

import android.app.Application

object AppContext {
    lateinit var application: Application
}
