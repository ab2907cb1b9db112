/*
 * Extends InsertComponent with a state of two flags, both false by default.
 */
package transit.insert.other

import insert.InsertComponent

/** Adding another city's card ([InsertComponent]) under the name TransitInsertOtherComponentImpl gives it, with its state. */
interface TransitInsertOtherComponent : InsertComponent {
    data class State(val submitEnabled: Boolean = false, val progress: Boolean = false)
}
