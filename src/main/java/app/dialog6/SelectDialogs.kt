package app.dialog6

import app.di7.ListContract

/**
 * The offline maps' choice: one row per map of [store], the selected one marked; choosing a row
 * selects that map and calls [onSelect].
 */
fun SelectDialog(store: ListContract, onDismiss: () -> Unit, onSelect: () -> Unit): SelectDialog =
    object : SelectDialog {
        private val files = store.state.items

        override fun getItems(): List<SelectDialog.TextItem> = files.map { SelectDialog.TextItem(it.name, it.isSelected) }

        override fun select(index: Int) {
            val file = files.getOrNull(index) ?: return
            store.accept(ListContract.ListEvent.SelectEvent(file.id))
            onSelect()
        }

        override fun dismiss() = onDismiss()
    }
