package app.dialog6

import app.di7.ListContract
import app.picker2.PickerPresenter

/**
 * The offline maps' choice: one row per map of [store], the selected one marked; choosing a row
 * selects that map and calls [onSelect]. The first commit's [PickerPresenter] under the name the
 * offline-map feature calls it by.
 */
fun SelectDialog(store: ListContract, onDismiss: () -> Unit, onSelect: () -> Unit): SelectDialog =
    PickerPresenter(store, onDismiss, onSelect)
