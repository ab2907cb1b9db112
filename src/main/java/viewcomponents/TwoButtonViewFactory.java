/*
 * Inflates a pair of image buttons wired to the given callbacks: the second button calls login()
 * and the first calls register(). The root view is returned unattached for the caller to add.
 */
package viewcomponents;

import app.bindings.TwoImageButtonsBinding;
import app.host.HostViewContext;
import app.host.HostViewContexts;
import app.playback.PlaybackCallbacks;

import android.view.View;
import android.widget.LinearLayout;

import kotlin.jvm.internal.Intrinsics;

public abstract class TwoButtonViewFactory {
    public static final View inflate2(HostViewContext c, PlaybackCallbacks component) {

        Intrinsics.checkNotNullParameter(c, "<this>");
        Intrinsics.checkNotNullParameter(component, "component");
        // With attachToRoot false the parent supplies only layout params, and attaching is left to
        // the caller.
        TwoImageButtonsBinding binding = TwoImageButtonsBinding.inflate(HostViewContexts.inflaterOf(c), c.getParent(), false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        // The wiring follows the binding fields, not on-screen order: secondButton goes to
        // onPrimaryClick (login) and firstButton to onSecondaryClick (register).
        binding.secondButton.setOnClickListener(v -> TwoButtonViewFactory.onPrimaryClick(component, v));
        binding.firstButton.setOnClickListener(v -> TwoButtonViewFactory.onSecondaryClick(component, v));
        LinearLayout root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    private static final void onPrimaryClick(PlaybackCallbacks component, View view) {
        component.login();
    }

    private static final void onSecondaryClick(PlaybackCallbacks component, View view) {
        component.register();
    }
}
