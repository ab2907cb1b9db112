/*
 * Parameterless callback contract; implementers are told that a change happened, but not what
 * changed.
 */
package app.theme;

public interface ThemeListener {
    void onChange();
}
