package popup

/** A row's option menu, under the name the trips page (app/orders/WaysPresenter) imports. */
typealias PopupMenuAction = app.menu.PopupMenuAction
