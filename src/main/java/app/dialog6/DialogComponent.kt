package app.dialog6

/** A component shown as a dialog ([app.dialog.DialogComponent]). */
typealias DialogComponent = app.dialog.DialogComponent
