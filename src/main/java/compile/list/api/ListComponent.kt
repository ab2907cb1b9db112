/*
 * ListComponent is app.transfers.ui.ScreenHolder under the planner's package name.
 */
package compile.list.api

typealias ListComponent = app.transfers.ui.ScreenHolder
