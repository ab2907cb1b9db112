package component

/** The screens' base under the name the route feature imports. */
typealias ComponentBase = app.component.ComponentBase
