/*
 * Inflates a row that shows a playback item's title with two buttons: the first starts playback
 * through play() and the second calls remove(). The returned root is not attached to the parent,
 * so the caller must add it.
 */
package viewcomponents;

import app.bindings.ButtonsTextBinding;
import app.host.HostViewContext;
import app.host.HostViewContexts;
import app.playback.PlaybackItem;

import android.view.View;
import android.widget.LinearLayout;

import kotlin.jvm.internal.Intrinsics;

public abstract class RemovableItemViewFactory {
    public static final View inflate3(HostViewContext c, PlaybackItem component) {
        Intrinsics.checkNotNullParameter(c, "<this>");
        Intrinsics.checkNotNullParameter(component, "component");
        // With attachToRoot false the parent supplies only layout params, and attaching is left to
        // the caller.
        ButtonsTextBinding binding = ButtonsTextBinding.inflate(HostViewContexts.inflaterOf(c), c.getParent(), false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        // The title is read once at inflation; later title changes don't update the label.
        binding.label.setText(component.getTitle());
        // Both listeners capture the component given here, so the row always acts on that item.
        binding.firstButton.setOnClickListener(v -> RemovableItemViewFactory.onPrimaryClick(component, v));
        binding.secondButton.setOnClickListener(v -> RemovableItemViewFactory.onRemoveClick(component, v));
        LinearLayout root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    private static final void onPrimaryClick(PlaybackItem component, View view) {
        component.play();
    }

    private static final void onRemoveClick(PlaybackItem component, View view) {
        component.remove();
    }
}
