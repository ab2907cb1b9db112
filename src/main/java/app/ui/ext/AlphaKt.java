package app.ui.ext;

import schedulers.AppSchedulers;

import kotlin.math.MathKt;

public abstract class AlphaKt {
    /**
     * Fractions up to 0.8 give 0. Above that the factor rises 5 per unit, so 1.0 gives 1.0 times
     * the top inset. For example, 0.9 gives 0.5 of it, rounded to an int.
     */
    public static final int computeAlpha(float fraction) {
        float factor;
        float threshold = (float) 0.8d;
        if (fraction > threshold) {
            factor = 5 * (fraction - threshold);
        } else {
            factor = 0.0f;
        }
        return MathKt.roundToInt(factor * ((Number) AppSchedulers.INSTANCE.getTopInset().getValue()).floatValue());
    }
}
