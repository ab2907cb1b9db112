/*
 * ListComponentImpl aliases app.search.SplitComponent; both names denote one class.
 */
package compile.list.impl

typealias ListComponentImpl = app.search.SplitComponent
