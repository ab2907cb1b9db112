/*
 * Builds a two-frame constraint layout for a PageModels. The first frame gets the component view
 * for its content model, and the second gets a message banner for its header model. Each child
 * view comes from a factory passed to HostViewContexts.addInflatedView. The root is returned
 * unattached because the binding is inflated with attachToParent false.
 */
package app.ui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding.FramePairBinding;

import app.host.HostViewContext;

import controls.ComponentViewsKt;

import kotlin.jvm.internal.Intrinsics;

import app.host.HostViewContexts;

import ui.pagemodel.PageModels;

public abstract class ControlBannerKt {
    public static final View createBanner(HostViewContext $this$createBanner, PageModels component) {
        Intrinsics.checkNotNullParameter($this$createBanner, "<this>");
        Intrinsics.checkNotNullParameter(component, "component");
        // The parent only supplies layout params here; the caller decides where the returned root
        // goes.
        FramePairBinding binding = FramePairBinding.inflate(HostViewContexts.inflaterOf($this$createBanner), $this$createBanner.getParent(), false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        FrameLayout control = binding.first;
        Intrinsics.checkNotNullExpressionValue(control, "control");
        HostViewContexts.addInflatedView($this$createBanner, control, given -> createControl(component, (HostViewContext) given));
        FrameLayout banner = binding.second;
        Intrinsics.checkNotNullExpressionValue(banner, "banner");
        HostViewContexts.addInflatedView($this$createBanner, banner, given -> createBannerView(component, (HostViewContext) given));
        ConstraintLayout root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    /**
     * Both factories read the component captured by createBanner, so the two frames always reflect
     * the same PageModels.
     */
    private static final View createControl(PageModels component, HostViewContext $this$child) {
        Intrinsics.checkNotNullParameter($this$child, "$this$child");
        return ComponentViewsKt.createComponentView($this$child, component.getContentModel());
    }

    private static final View createBannerView(PageModels component, HostViewContext $this$createBannerView) {
        Intrinsics.checkNotNullParameter($this$createBannerView, "$this$child");
        return MessageBannerKt.createMessageBanner($this$createBannerView, component.getHeaderModel());
    }
}
