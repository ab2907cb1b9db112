/*
 * Adapts a rename to TextDialog: the dialog's text starts from initialName, and every setText goes
 * straight to onRename.
 */
package app.dialog6

/** Renaming an entry: the [TextDialog] starts on [initialName] and hands the edited text to [onRename]. */
interface RenameCollectionComponent : TextDialog {
    fun initialName(): String
    fun onRename(name: String)

    override fun getText(): String = initialName()
    override fun setText(value: String) = onRename(value)
}
