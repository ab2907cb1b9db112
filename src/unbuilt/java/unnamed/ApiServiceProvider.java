/*
 * Gives out an analytics tracker built from the context of the held ContextHolder.
 */
package unnamed;

public final class ApiServiceProvider implements Of.a_2 {
    public final ContextHolder module;

    public ApiServiceProvider(ContextHolder contextHolder) {
        this.module = contextHolder;
    }

    @Override
    public final Object get() {
        ContextHolder holder = this.module;
        // Each get() makes a new AnalyticsEventTracker from holder.$context; whatever df.b_2.c
        // returns must be an AnalyticsTracker or the cast throws.
        return (AnalyticsTracker) df.b_2.c(new AnalyticsEventTracker(holder.$context));
    }
}
