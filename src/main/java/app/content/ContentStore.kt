package app.content

import com.arkivanov.mvikotlin.core.store.Store

/**
 * The root content store: once initialised it keeps the country list, the user and the ads state
 * loaded; each Unit intent reloads the interstitial.
 */
interface ContentStore : Store<Unit, Unit, Unit>
