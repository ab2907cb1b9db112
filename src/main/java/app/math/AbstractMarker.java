/*
 * Declares an empty package-private abstract class with no members.
 */
package app.math;

abstract class AbstractMarker {
}//class def
