/*
 * ErrorComponentImpl aliases app.action.impl.DefaultActionItem, so constructing one builds that
 * class.
 */
package compile.error.impl

typealias ErrorComponentImpl = app.action.impl.DefaultActionItem
