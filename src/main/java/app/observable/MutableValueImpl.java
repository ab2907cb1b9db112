/*
 * Holds one observable value guarded by a single lock. Observers are kept in a map that is
 * replaced rather than edited, so callbacks run outside the lock over a snapshot. setValue and
 * compareAndSet store the new value under the lock and start notifyObservers only if no
 * notification is in progress; otherwise the running loop picks the value up. A new subscriber
 * first receives the current value on its own and joins the broadcasts only once that value is
 * still current.
 */
package app.observable;

import com.arkivanov.decompose.Cancellation;

import kotlin.collections.MapsKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

import kotlin.TuplesKt;
import kotlin.Unit;

final class MutableValueImpl extends MutableValue {

    private final Object lock;
    private Object value;
    /**
     * The flag is false while an observer is still getting its first value, and true once
     * notifyObservers may call it.
     */
    private Map<Function1, Boolean> observers;
    /**
     * True while a thread is inside notifyObservers; it is cleared only when a round finishes with
     * the value unchanged.
     */
    private boolean notifying;

    public MutableValueImpl(Object initialValue) {
        lock = new Object();
        observers = MapsKt.emptyMap();
        Intrinsics.checkNotNullParameter(initialValue, "initialValue");
        value = initialValue;
    }

    private final void notifyObservers() {
        Object current;
        Map<Function1, Boolean> observers;
        // Рассылка повторяется, пока значение меняется во время уведомления наблюдателей
        while (true) {
            synchronized (this.lock) {
                current = this.value;
                observers = this.observers;
                Unit unit = Unit.INSTANCE;
            }
            for (Map.Entry<Function1, Boolean> entry : observers.entrySet()) {
                Function1 observer = entry.getKey();
                boolean notify = entry.getValue();
                if (notify) {
                    observer.invoke(current);
                }
            }
            synchronized (this.lock) {
                // The comparison is by reference. If an observer sets B while A is being sent, the
                // next round sends B; setting the same A again ends the loop without a resend.
                if (current == this.value) {
                    this.notifying = false;
                    return;
                }
                Unit unit = Unit.INSTANCE;
            }
        }
    }

    private final void addObserver(Function1 observer) {
        Object current;
        synchronized (this.lock) {
            // A function that is already subscribed returns here without an initial call. It stays
            // one entry, and a single cancellation removes it.
            if (observers.containsKey(observer)) {
                return;
            }
            observers = (Map<Function1, Boolean>) MapsKt.plus(observers, TuplesKt.to(observer, false));
            Unit unit = Unit.INSTANCE;
        }
        // Наблюдатель получает общие уведомления только после того, как получил актуальное значение
        while (true) {
            synchronized (this.lock) {
                current = this.value;
            }
            observer.invoke(current);
            synchronized (this.lock) {
                // Cancelling during the initial call stops the loop; a changed value repeats the
                // call with the newer one.
                if (!observers.containsKey(observer)) {
                    return;
                } else if (current == this.value) {
                    observers = (Map<Function1, Boolean>) MapsKt.plus(observers, TuplesKt.to(observer, true));
                    return;
                } else {
                    Unit unit = Unit.INSTANCE;
                }
            }
        }
    }

    private final void removeObserver(Function1 observer) {
        synchronized (this.lock) {
            observers = (Map<Function1, Boolean>) MapsKt.minus(observers, observer);
            Unit unit = Unit.INSTANCE;
        }
    }

    private static final void unsubscribe(MutableValueImpl mutableValueImpl, Function1 observer) {
        mutableValueImpl.removeObserver(observer);
    }

    @Override
    public @NotNull
    Object getValue() {
        synchronized (this.lock) {
            return this.value;
        }
    }

    @Override
    public @NotNull
    Cancellation subscribe(@NotNull Function1 observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        addObserver(observer);
        // Cancelling more than once is harmless, since removing an absent key leaves the map as it
        // is.
        return () -> unsubscribe(this, observer);
    }

    @Override
    public boolean compareAndSet(@NotNull Object expected, @NotNull Object value) {
        Intrinsics.checkNotNullParameter(expected, "expected");
        Intrinsics.checkNotNullParameter(value, "new");
        synchronized (this.lock) {
            if (this.value != expected) {
                return false;
            }
            this.value = value;
            if (this.notifying) {
                // The value is stored and true is returned, even though the running notification
                // loop, not this call, delivers it.
                return true;
            }
            this.notifying = true;
            Unit unit = Unit.INSTANCE;
        }
        notifyObservers();
        return true;
    }

    @Override
    public void setValue(@NotNull Object value) {
        Intrinsics.checkNotNullParameter(value, "value");
        synchronized (this.lock) {
            // Observers are notified even when the same object is set again.
            this.value = value;
            if (this.notifying) {
                return;
            }
            this.notifying = true;
            Unit unit = Unit.INSTANCE;
        }
        notifyObservers();
    }
}
