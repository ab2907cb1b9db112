/*
 * Single-method contract for releasing a resource; dispose takes no arguments and returns nothing.
 */
package app.callback2;

public interface Disposable {
    void dispose();
}
