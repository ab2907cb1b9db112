/*
 * Wraps an int input type, 1 for touch and 2 for keyboard. The static _impl helpers work on the
 * raw int, while box_impl creates an object when one is needed, as InputSourceState does to hold
 * it in state. Equality and hash code both follow the int alone.
 */
package inputsource;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class InputSource {
    public static final Companion INSTANCE = new Companion(null);
    private static final int TOUCH = constructor_impl(1);
    private static final int KEYBOARD = constructor_impl(2);
    private final int type;

    private InputSource(int type) {
        this.type = type;
    }

    public static final int getKeyboard() {
        return KEYBOARD;
    }

    public static final int getTouch() {
        return TOUCH;
    }

    public static final InputSource box_impl(int value) {
        return new InputSource(value);
    }

    /**
     * Identity: any int is accepted, with no check that it is 1 or 2.
     */
    public static int constructor_impl(int value) {
        return value;
    }

    /**
     * Only another InputSource with the same type is equal; a raw Integer 1 is not equal to a
     * boxed touch source.
     */
    public static boolean equals_impl(int value, Object obj) {
        if (!(obj instanceof InputSource)) {
            return false;
        }
        return value == ((InputSource) obj).getType();
    }

    public static final boolean sameValue_impl(int value, int other) {
        return value == other;
    }

    public static int hashCode_impl(int value) {
        return value;
    }

    public static String toString_impl(int value) {
        // Any value other than the two known types prints as "Error", for example 3 or 0.
        return sameValue_impl(value, TOUCH) ? "Touch" : sameValue_impl(value, KEYBOARD) ? "Keyboard" : "Error";
    }

    @Override
    public boolean equals(Object obj) {
        return equals_impl(this.type, obj);
    }

    @Override
    public int hashCode() {
        return hashCode_impl(this.type);
    }

    public final int getType() {
        return this.type;
    }

    @Override
    public String toString() {
        return toString_impl(this.type);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * These companion accessors return the same raw ints as the static getters.
         */
        public final int getKeyboardType() {
            return InputSource.getKeyboard();
        }

        public final int getTouchType() {
            return InputSource.getTouch();
        }
    }
}
