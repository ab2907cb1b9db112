/*
 * A one-method contract for whatever knows the current input type.
 */
package inputsource;

/**
 * Gives the current input type, one of {@link InputSource}'s raw values.
 */
public interface InputSourceHolder {
    /**
     * Returns a plain int, so callers compare it with InputSource's raw values.
     */
    int getType();
}
