/*
 * Builds a closable message banner for a MessageComponent. A tap on the banner dismisses, the
 * close button closes, and the component's state is observed only between resume and pause. Each
 * state either shows the banner with its message's header and description or hides it when there
 * is no message.
 */
package app.ui;

import app.ui.cityrow.CloseBannerBinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.message.MessageComponent;

import app.host.HostViewContext;
import app.host.HostViewContexts;
import com.arkivanov.decompose.value.ObserveLifecycleMode;
import com.arkivanov.decompose.value.ValueExtKt;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;


public abstract class MessageBannerKt {
    private static final void onCloseClick(MessageComponent component, View it) {
        component.close();
    }

    public static final View createMessageBanner(HostViewContext $this$createMessageBanner, MessageComponent component) {
        Intrinsics.checkNotNullParameter($this$createMessageBanner, "<this>");
        Intrinsics.checkNotNullParameter(component, "component");
        CloseBannerBinding binding = CloseBannerBinding.inflate(HostViewContexts.inflaterOf($this$createMessageBanner), $this$createMessageBanner.getParent(), false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        binding.getRoot().setOnClickListener(view -> onBannerClick(component, view));
        binding.closeButton.setOnClickListener(view -> onCloseClick(component, view));
        // RESUME_PAUSE stops updates while the host is paused. The binding captured here is the
        // one whose root is returned.
        ValueExtKt.subscribe(component.getState(), $this$createMessageBanner.getLifecycle(), ObserveLifecycleMode.RESUME_PAUSE, given -> handleState(binding, (MessageComponent.State) given));
        ConstraintLayout root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    private static final void onBannerClick(MessageComponent component, View it) {
        component.dismiss();
    }

    private static final void updateText(CloseBannerBinding binding, MessageComponent.Message m) {
        // GONE rather than INVISIBLE, so an empty banner takes no space in its parent. The texts
        // are left as they were while it is hidden.
        binding.getRoot().setVisibility(m == null ? View.GONE : View.VISIBLE);
        if (m != null) {
            binding.title.setText(m.getHeader());
            binding.description.setText(m.getDescription());
        }

    }

    /**
     * Returns Unit because it serves as the subscription callback.
     */
    private static final Unit handleState(CloseBannerBinding binding, MessageComponent.State state) {
        Intrinsics.checkNotNullParameter(state, "state");
        updateText(binding, state.getMessage());
        return Unit.INSTANCE;
    }
}
