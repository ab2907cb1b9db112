/*
 * Creates the vertical, full-size container that serves as the bottom sheet and attaches a new
 * BottomSheetBehavior through its CoordinatorLayout layout params.
 */
package app.insets;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.host.HostViewContext;
import app.host.HostViewContexts;

import app.registry.Labels;

import kotlin.jvm.internal.Intrinsics;

public abstract class SheetContainerLayouts {

    public static final LinearLayout buildSheetContainer(HostViewContext hostContext, View... view) {
        Intrinsics.checkNotNullParameter(hostContext, "<this>");
        Intrinsics.checkNotNullParameter(view, "view");
        Context baseCtx = HostViewContexts.contextOf(hostContext);
        LinearLayout container = new LinearLayout(baseCtx);
        CoordinatorLayout.LayoutParams marginLayoutParams = new CoordinatorLayout.LayoutParams(-1, -1);
        // The behavior takes effect only when the container sits in a CoordinatorLayout;
        // BottomSheetBehavior.from needs these params to find it.
        marginLayoutParams.setBehavior(new BottomSheetBehavior<>());
        container.setLayoutParams(marginLayoutParams);
        container.setOrientation(1);
        container.setBackgroundResource(Labels.INSTANCE.sheetBackground().getResourceId());
        // Views are added in argument order, top first; with no views the container stays empty.
        for (View child : view) {
            container.addView(child);
        }
        return container;
    }
}
