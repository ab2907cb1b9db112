/*
 * Defines the login screen's contract: a route string, a PlaybackController, a slot holding at
 * most one DialogComponent, and a child stack whose entries each wrap one of three component
 * types. Child is sealed, so a when over it must cover Callbacks, ActionChild and ItemChild.
 */
package com.fenlazo.shared.feature.login.api

import app.action.ActionItem
import app.dialog.DialogComponent
import app.playback.PlaybackCallbacks
import app.playback.PlaybackController
import app.playback.PlaybackItem
import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.value.Value

/**
 * The login screen of the city: its navigation bar ([dialog]), a dialog slot, and one child at a
 * time: the sign-in buttons, an error with retry, or the signed-in account.
 */
interface LoginComponent {
    val route: String
    val dialog: PlaybackController
    val dialogSlot: Value<ChildSlot<*, DialogComponent>>
    val childSlot: Value<ChildStack<*, Child>>

    sealed class Child {
        class Callbacks(val component: PlaybackCallbacks) : Child()
        class ActionChild(val component: ActionItem) : Child()
        class ItemChild(val component: PlaybackItem) : Child()
    }
}
