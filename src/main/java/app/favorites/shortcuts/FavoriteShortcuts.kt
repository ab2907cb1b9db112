package app.favorites.shortcuts

import app.model.id.FavoriteId
import app.model.id.type
import app.shortcuts.ShortcutGateway
import app.model.id.shortcutId as key

/** The launcher shortcut of the favourite [id], labelled [name]. */
fun favoriteShortcut(id: FavoriteId, name: String): ShortcutGateway.ShortcutInput =
    ShortcutGateway.ShortcutInput(name, id.key, id.type)

/** The key the shortcut of [id] carries (app/model/id/FavoriteId.kt). */
fun shortcutId(id: FavoriteId): String = id.key
