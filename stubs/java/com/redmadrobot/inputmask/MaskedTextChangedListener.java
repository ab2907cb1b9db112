/* Stand-in for the redmadrobot input-mask library (com.redmadrobot:input-mask-android, not served here) under its own name: MaskedTextChangedListener.Companion.installOn(field, format, listener), over the masking stand-in mask.MaskedInputWatcher. */
package com.redmadrobot.inputmask;

import android.widget.EditText;

import mask.MaskedInputWatcher;

public final class MaskedTextChangedListener {
    public static final Companion Companion = new Companion();

    public interface ValueListener {
        void onTextChanged(boolean maskFilled, String extractedValue, String formattedValue);
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Returns the mask watcher itself, while the real installOn returns a
         * MaskedTextChangedListener.
         */
        public MaskedInputWatcher installOn(EditText field, String format, ValueListener listener) {
            return MaskedInputWatcher.Companion.install(field, format, listener::onTextChanged);
        }
    }

    private MaskedTextChangedListener() {
    }
}
