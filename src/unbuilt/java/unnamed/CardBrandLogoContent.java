/*
 * Renders an optional card-brand image inside an animated-visibility block. When a drawable
 * resource id was captured it draws that image, otherwise it draws nothing. Trace events bracket
 * the work only while composition tracing is on.
 */
package unnamed;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.ImageKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.PainterResources_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CardBrandLogoContent extends Lambda implements Function3 {
    /**
     * Drawable resource id to show; null means no image.
     */
    public final Integer $resourceId;

    public CardBrandLogoContent(Integer num) {
        super(3);
        this.$resourceId = num;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        AnimatedVisibilityScope scope = (AnimatedVisibilityScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(scope, "$this$AnimatedVisibility");
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-105178417, intValue, -1, "com.velvetec.ecomsdk.ui.components.input.card.CardBrandLogo.<anonymous> (CardNumberField.kt:229)");
        }
        Integer num = this.$resourceId;
        // A null id skips the image but still reaches the trace end below, so start and end stay
        // paired.
        if (num != null) {
            int intValue2 = num.intValue();
            // Padding on the end side only.
            Modifier endPadding = z.H_2.l(Modifier.Companion, 0.0f, 0.0f, D0.h_2.p(16), 0.0f, 11, null);
            // The image has no content description, and its painter is loaded from the resource id
            // through the same composer.
            ImageKt.Image(PainterResources_androidKt.painterResource(intValue2, composer, 0), null, endPadding, null, null, 0.0f, null, composer, 440, 120);
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
