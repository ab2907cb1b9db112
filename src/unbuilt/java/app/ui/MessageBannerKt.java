package app.ui;

import app.ui.cityrow.CloseBannerBinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.message.MessageComponent;

import com.arkivanov.decompose.extensions.android.ViewContext;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import app.host.d_2;

import v2.f_2;
import v2.n_2;

public abstract class MessageBannerKt {
    private static final void onCloseClick(MessageComponent component, View it) {
        component.close();
    }

    public static final View createMessageBanner(ViewContext $this$createMessageBanner, MessageComponent component) {
        Intrinsics.h($this$createMessageBanner, "<this>");
        Intrinsics.h(component, "component");
        CloseBannerBinding binding = CloseBannerBinding.inflate(d_2.c($this$createMessageBanner), $this$createMessageBanner.getParent(), false);
        Intrinsics.g(binding, "inflate(...)");
        binding.getRoot().setOnClickListener(view -> onBannerClick(component, view));
        binding.closeButton.setOnClickListener(view -> onCloseClick(component, view));
        // State updates are applied only while resumed.
        n_2.g(component.getState(), $this$createMessageBanner.getLifecycle(), f_2.RESUME_PAUSE, given -> handleState(binding, (MessageComponent.State) given));
        ConstraintLayout root = binding.getRoot();
        Intrinsics.g(root, "getRoot(...)");
        return root;
    }

    private static final void onBannerClick(MessageComponent component, View it) {
        component.openDetails();
    }

    private static final void updateText(CloseBannerBinding binding, MessageComponent.Message m) {
        // A null message hides the whole banner and keeps the old texts; a message shows it with
        // its header and description.
        binding.getRoot().setVisibility(m == null ? View.GONE : View.VISIBLE);
        if (m != null) {
            binding.title.setText(m.getHeader());
            binding.description.setText(m.getDescription());
        }

    }

    private static final Unit handleState(CloseBannerBinding binding, MessageComponent.State state) {
        Intrinsics.h(state, "state");
        updateText(binding, state.getMessage());
        return Unit.INSTANCE;
    }
}
