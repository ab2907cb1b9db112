/*
 * A single preallocated Throwable that is not an Exception, so catch (Exception) blocks don't
 * intercept it.
 */
package store;

public final class Cancellation extends Throwable {
    public static final Cancellation INSTANCE = new Cancellation();

    private Cancellation() {
    }
}
