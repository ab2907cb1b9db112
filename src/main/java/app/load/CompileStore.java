/*
 * Adds dispatch as a Java-facing default method that simply forwards each action to the store's
 * accept.
 */
package app.load;

/**
 * The route planner's store (RoutePlanner) under the name the planner feature uses; its intents
 * are sent with dispatch.
 */
public interface CompileStore extends RoutePlanner {

    default void dispatch(RoutePlanner.Action action) {
        accept(action);
    }
}
