/*
 * Declares a settings presenter that exposes its screen state as a Decompose Value and is driven
 * by start, stop and refresh. State is an immutable value holding three flags, animation, numbers
 * and enable, each paired with a summary string. Equality, hashing and printing cover all six
 * fields, and a second constructor picks defaults by a bit mask.
 */
package ui.settings;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.arkivanov.decompose.value.Value;

public interface SettingsScreenPresenter {
    final class State {
        public State(
                final boolean animation,
                final String animationSummary,
                final boolean numbers,
                final String numbersSummary,
                final boolean enable,
                final String enableSummary
        ) {
            // The primary constructor rejects null summaries. The flags are primitives and need no
            // check.
            Intrinsics.checkNotNullParameter(animationSummary, "animationSummary");
            Intrinsics.checkNotNullParameter(numbersSummary, "numbersSummary");
            Intrinsics.checkNotNullParameter(enableSummary, "enableSummary");
            this.animation = animation;
            this.animationSummary = animationSummary;
            this.numbers = numbers;
            this.numbersSummary = numbersSummary;
            this.enable = enable;
            this.enableSummary = enableSummary;
        }

        // Each set bit in mask replaces the matching argument with its default value.
        public State(boolean animation, String animationSummary, boolean numbers, String numbersSummary, boolean enable, String enableSummary, int mask, DefaultConstructorMarker marker) {
            // Bits map to arguments in order, 1 for animation through 32 for enableSummary.
            // Defaults are true for flags and an empty string for summaries. For example, mask 6
            // (2 | 4) sets animationSummary to "" and numbers to true and keeps the other four
            // arguments. The marker argument is not read here.
            if ((mask & 1) != 0) {
                animation = true;
            }
            if ((mask & 2) != 0) {
                animationSummary = "";
            }
            if ((mask & 4) != 0) {
                numbers = true;
            }
            if ((mask & 8) != 0) {
                numbersSummary = "";
            }
            if ((mask & 16) != 0) {
                enable = true;
            }
            if ((mask & 32) != 0) {
                enableSummary = "";
            }
            // Unlike the primary constructor, this path performs no null checks, so a null summary
            // passed with its bit clear is stored as given.
            this.animation = animation;
            this.animationSummary = animationSummary;
            this.numbers = numbers;
            this.numbersSummary = numbersSummary;
            this.enable = enable;
            this.enableSummary = enableSummary;
        }

        public final boolean getAnimation() {
            return this.animation;
        }

        public final String getAnimationSummary() {
            return this.animationSummary;
        }

        public final boolean getEnable() {
            return this.enable;
        }

        public final String getEnableSummary() {
            return this.enableSummary;
        }

        public final boolean getNumbers() {
            return this.numbers;
        }

        public final String getNumbersSummary() {
            return this.numbersSummary;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof State)) {
                return false;
            } else {
                State that = (State) other;
                // Fields are checked in declaration order, flags by == and summaries by areEqual,
                // stopping at the first difference.
                if (this.animation != that.animation) {
                    return false;
                } else if (!Intrinsics.areEqual(this.animationSummary, that.animationSummary)) {
                    return false;
                } else if (this.numbers != that.numbers) {
                    return false;
                } else if (!Intrinsics.areEqual(this.numbersSummary, that.numbersSummary)) {
                    return false;
                } else if (this.enable != that.enable) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.enableSummary, that.enableSummary);
                }
            }
        }

        @Override
        public int hashCode() {
            // This is a 31-multiplier fold over all six fields in declaration order. Summaries are
            // hashed by calling hashCode() on them directly, which needs them non-null.
            return ((((Boolean.hashCode(this.animation) * 31 + this.animationSummary.hashCode()) * 31 + Boolean.hashCode(this.numbers)) * 31 + this.numbersSummary.hashCode()) * 31 + Boolean.hashCode(this.enable)) * 31 + this.enableSummary.hashCode();
        }

        @Override
        public String toString() {
            // Prints all six fields in declaration order, with summaries shown as they are.
            return "State(animation=" + this.animation + ", animationSummary=" + this.animationSummary + ", numbers=" + this.numbers + ", numbersSummary=" + this.numbersSummary + ", enable=" + this.enable + ", enableSummary=" + this.enableSummary + ")";
        }

        private final boolean animation;
        private final String animationSummary;
        private final boolean numbers;
        private final String numbersSummary;
        private final boolean enable;
        private final String enableSummary;
    }

    Value getState();
    void start();
    void stop();
    void refresh();
}
