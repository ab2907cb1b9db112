/*
 * Something that can be started and stopped, as driven by LifecycleBinder.
 */
package app.lifecycle;

public interface Startable {
    void start();
    void stop();
}
