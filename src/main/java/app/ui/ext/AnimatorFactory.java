/*
 * Gives Java callers the dot animation from AnimatorFactoryKt.animateTextResource, returning the
 * animator it builds unchanged.
 */
package app.ui.ext;

import android.animation.ValueAnimator;
import android.widget.TextView;

import dev.icerock.moko.resources.StringResource;

/** Java entry of AnimatorFactory.kt: the animated dots after a text resource, shown in the view. */
public abstract class AnimatorFactory {
    public static ValueAnimator createAnimator(TextView view, StringResource text) {
        return AnimatorFactoryKt.animateTextResource(view, text);
    }
}
