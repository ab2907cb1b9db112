/*
 * Declares an empty public abstract class with no members.
 */
package unnamed;

public abstract class AbstractPlaceholder {
}//class def
