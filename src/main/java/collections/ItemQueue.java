package collections;

import java.util.ArrayDeque;

/**
 * The first-in, first-out queue app/callback2/SerialDispatcher keeps its pending items in.
 */
public final class ItemQueue extends ArrayDeque<Object> {
}
