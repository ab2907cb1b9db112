/*
 * Builds a splash logo view in code: a RelativeLayout that fills its parent, painted with a color
 * resource, holding a single image view centered within it. createLogoView is the entry point and
 * calls createLogoImage for the child, and both get their Context from the host through
 * HostViewContexts.contextOf.
 */
package app.splash;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import app.host.HostViewContext;
import app.host.HostViewContexts;
import org.jetbrains.annotations.NotNull;
import app.registry.ConstantRegistry;
import app.registry.Labels;
import dev.icerock.moko.resources.ColorResource;
import kotlin.jvm.internal.Intrinsics;
import app.ui.ext.ImageViewKt;

public abstract class LogoViewFactory {

    @NotNull
    public static final View createLogoView(@NotNull HostViewContext host) {
        // Rejects a null host before any view is created.
        Intrinsics.checkNotNullParameter(host, "<this>");
        RelativeLayout layout = new RelativeLayout(HostViewContexts.contextOf(host));
        // -1 = MATCH_PARENT
        layout.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        ColorResource background = Labels.colors.colorProvider();
        Context context = layout.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        // getColor needs a Context to resolve the resource, so the layout's own context is used
        // once the layout exists.
        layout.setBackgroundColor(background.getColor(context));
        layout.addView(createLogoImage(host));
        return layout;
    }

    private static final View createLogoImage(HostViewContext host) {
        AppCompatImageView image = new AppCompatImageView(HostViewContexts.contextOf(host));
        // -2 is WRAP_CONTENT. These must be RelativeLayout params, because only they carry the
        // rule added next.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-2, -2);
        // 13 = RelativeLayout.CENTER_IN_PARENT
        params.addRule(13);

        image.setLayoutParams(params);
        ImageViewKt.bindImage(image, ConstantRegistry.INSTANCE.constantRef());

        return image;
    }
}
