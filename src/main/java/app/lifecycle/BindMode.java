/*
 * Names which pair of lifecycle events starts and stops a binding.
 */
package app.lifecycle;

public enum BindMode {
    CREATE_DESTROY, START_STOP, RESUME_PAUSE;
}
