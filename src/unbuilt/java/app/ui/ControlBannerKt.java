package app.ui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding.FramePairBinding;

import com.arkivanov.decompose.extensions.android.ViewContext;

import controls.ComponentViewsKt;

import kotlin.jvm.internal.Intrinsics;

import app.host.d_2;

import ui.pagemodel.PageModels;

public abstract class ControlBannerKt {
    public static final View createBanner(ViewContext $this$createBanner, PageModels component) {
        Intrinsics.h($this$createBanner, "<this>");
        Intrinsics.h(component, "component");
        FramePairBinding binding = FramePairBinding.inflate(d_2.c($this$createBanner), $this$createBanner.getParent(), false);
        Intrinsics.g(binding, "inflate(...)");
        FrameLayout control = binding.control;
        Intrinsics.g(control, "control");
        // The control frame and the banner frame each get a child context from this view.
        d_2.a($this$createBanner, control, given -> createControl(component, (ViewContext) given));
        FrameLayout banner = binding.banner;
        Intrinsics.g(banner, "banner");
        d_2.a($this$createBanner, banner, given -> createBannerView(component, (ViewContext) given));
        ConstraintLayout root = binding.getRoot();
        Intrinsics.g(root, "getRoot(...)");
        return root;
    }

    private static final View createControl(PageModels component, ViewContext $this$child) {
        Intrinsics.h($this$child, "$this$child");
        return ComponentViewsKt.createComponentView($this$child, component.getContentModel());
    }

    private static final View createBannerView(PageModels component, ViewContext $this$createBannerView) {
        Intrinsics.h($this$createBannerView, "$this$child");
        return MessageBannerKt.createMessageBanner($this$createBannerView, component.getHeaderModel());
    }
}
