/*
 * Declares an empty public abstract subclass of Specification with no members.
 */
package app.math;

public abstract class BaseSpec extends Specification {
}//class def
