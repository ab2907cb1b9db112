/*
 * Anything that can return a value for a given Key.
 */
package app.focus;

public interface KeyValueProvider {
    Object provide(Key key);
}
