/*
 * Wraps Decompose's childStack for Java callers that pass Kotlin's default-argument mask, and
 * watches every stack it builds. Each emitted stack goes to an ActiveChildObserver, which compares
 * the active configuration with the one it saw last and calls openInterstitial only on a change.
 */
package childstack;

import com.arkivanov.decompose.ComponentContext;
import com.arkivanov.decompose.router.stack.ChildStack;
import com.arkivanov.decompose.router.stack.ChildStackFactoryKt;
import com.arkivanov.decompose.router.stack.StackNavigation;
import com.arkivanov.decompose.value.Value;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.serialization.KSerializer;

/**
 * A feature's child stack (Decompose's childStack) that also calls openInterstitial each time
 * another child becomes the active one; whether an interstitial is shown then is up to the
 * content store (app.ads.InterstitialPolicy).
 */
public final class ChildStacks {
    /**
     * Holds only static members, so no instances are made.
     */
    private ChildStacks() {
    }

    /**
     * Called the way Kotlin passes default arguments: bit 8 of mask leaves the key to its default.
     */
    public static Value create(ComponentContext context, StackNavigation source, KSerializer serializer, Object initialConfiguration,
            String key, boolean handleBackButton, Function2 childFactory, Function0 openInterstitial, int mask, Object marker) {
        // With mask 8, or any mask that has that bit set, the key becomes "DefaultChildStack" and
        // the key argument is ignored; with mask 0 the key is used as passed.
        Value stack = ChildStackFactoryKt.childStack(context, source, serializer, initialConfiguration,
                (mask & 8) != 0 ? "DefaultChildStack" : key, handleBackButton, childFactory);
        stack.subscribe(new ActiveChildObserver(openInterstitial));
        return stack;
    }

    /**
     * The first stack it sees only records the active child; a later stack with another active
     * configuration calls openInterstitial.
     */
    static final class ActiveChildObserver implements Function1<ChildStack, Unit> {
        private final Function0 openInterstitial;
        /**
         * Null until the first stack arrives, which lets that first call only record the active
         * configuration.
         */
        private Object shown;

        ActiveChildObserver(Function0 openInterstitial) {
            this.openInterstitial = openInterstitial;
        }

        @Override
        public Unit invoke(ChildStack stack) {
            Object active = stack.getActive().getConfiguration();
            // Compared with equals: going from A to B calls openInterstitial once, while an
            // emission that keeps A active calls nothing.
            if (shown != null && !shown.equals(active)) {
                openInterstitial.invoke();
            }
            shown = active;
            return Unit.INSTANCE;
        }
    }
}
