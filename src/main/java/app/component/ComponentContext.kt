package app.component

/** Decompose's component context, under the name some pages (app/orders) import. */
typealias ComponentContext = com.arkivanov.decompose.ComponentContext
