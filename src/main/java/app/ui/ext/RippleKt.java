/*
 * Builds RippleDrawables from colour resources, either from a Context or from a HostViewContext,
 * which is first reduced to its Context. The $default variants fill in omitted arguments: the
 * ripple colour falls back to Labels.defaultRipple() and the background to none.
 */
package app.ui.ext;

import app.registry.Labels;

import app.host.HostViewContext;
import app.host.HostViewContexts;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.ShapeDrawable;

import dev.icerock.moko.resources.ColorResource;

import kotlin.jvm.internal.Intrinsics;

public abstract class RippleKt {
    /**
     * The ripple colour becomes a single-colour ColorStateList. The background, when given,
     * becomes a solid ColorDrawable content layer; when null there is no content, so only the
     * ripple draws.
     */
    public static final RippleDrawable createRipple(Context context, ColorResource ripple, ColorResource background) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(ripple, "ripple");
        ColorStateList valueOf = ColorStateList.valueOf(ripple.getColor(context));
        ColorDrawable drawable = null;
        if (background != null) {
            drawable = new ColorDrawable(background.getColor(context));
        }
        // A ShapeDrawable is passed as the mask, so the ripple is bounded by a mask rather than
        // being unbounded.
        return new RippleDrawable(valueOf, drawable, new ShapeDrawable());
    }

    public static final RippleDrawable createHostRipple(HostViewContext hostViewContext, ColorResource ripple, ColorResource background) {
        Intrinsics.checkNotNullParameter(hostViewContext, "<this>");
        Intrinsics.checkNotNullParameter(ripple, "ripple");
        return createRipple(HostViewContexts.contextOf(hostViewContext), ripple, background);
    }

    /**
     * Bit 1 of mask replaces ripple with Labels.defaultRipple(), and bit 2 replaces background
     * with null. Mask 3 applies both, so the result is the default ripple with no background.
     */
    public static RippleDrawable createRipple$default(Context context, ColorResource ripple, ColorResource background, int mask, Object marker) {
        if ((mask & 1) != 0) {
            ripple = Labels.INSTANCE.defaultRipple();
        }
        if ((mask & 2) != 0) {
            background = null;
        }
        return createRipple(context, ripple, background);
    }

    /**
     * Applies the same mask handling as createRipple$default, then resolves the context through
     * createHostRipple.
     */
    public static RippleDrawable createHostRipple$default(HostViewContext hostViewContext, ColorResource ripple, ColorResource background, int mask, Object marker) {
        if ((mask & 1) != 0) {
            ripple = Labels.INSTANCE.defaultRipple();
        }
        if ((mask & 2) != 0) {
            background = null;
        }
        return createHostRipple(hostViewContext, ripple, background);
    }
}
