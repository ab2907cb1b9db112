/*
 * Re-exports app.component.ComponentBase under the app.lifecycle package.
 */
package app.lifecycle

typealias ComponentBase = app.component.ComponentBase
