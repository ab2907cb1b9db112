/*
 * The planner's error component is app.action.ActionItem under another name.
 */
package compile.error.api

typealias ErrorComponent = app.action.ActionItem
