/*
 * Two no-argument callbacks for the bar's buttons; implementors decide what each one opens.
 */
package components

/** The Kyiv card screen's bar: the side menu and the selected card's options. */
interface ToolbarComponent {
    fun menu()
    fun options()
}
