package mainthread;

/**
 * The monitor app/callback2/SerialDispatcher synchronizes its queue on.
 */
public final class Lock {
}
