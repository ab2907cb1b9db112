/*
 * Contract of the transfers detail part: an observable flag and a close call.
 */
package app.transfers.ui

import com.arkivanov.decompose.value.Value

/**
 * Detail part of the transfers screen; dismiss closes it.
 */
interface DetailView {
    fun dismiss()

    val state: Value<Boolean>
}
