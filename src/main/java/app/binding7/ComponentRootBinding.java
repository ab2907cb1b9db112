/*
 * Binds a ConstraintLayout root to seven child views. bind looks each child up by id and fails at
 * the first one that is absent, and inflate builds the layout before handing it to bind.
 */
package app.binding7;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.componentui.ComponentLayoutIds;
import app.componentui.ComponentViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

/**
 * Every public field is set once in the constructor and is never null, because bind constructs
 * only after every lookup has succeeded.
 */
public final class ComponentRootBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final Guideline centerGuideline;
    public final Button cancelButton;
    public final Guideline endGuideline;
    public final Button confirmButton;
    public final Button primaryButton;
    public final Guideline startGuideline;
    public final TextView titleText;

    /**
     * Parameters follow the lookup order in bind, not the field order: TextView to titleText,
     * first Button to primaryButton, the three Guidelines to start, end and center, the last two
     * Buttons to cancel and confirm.
     */
    private ComponentRootBinding(ConstraintLayout constraintLayout, TextView textView, Button button, Guideline guideline, Guideline guideline2, Guideline guideline3, Button button2, Button button3) {
        this.rootView = constraintLayout;
        this.titleText = textView;
        this.primaryButton = button;
        this.startGuideline = guideline;
        this.endGuideline = guideline2;
        this.centerGuideline = guideline3;
        this.cancelButton = button2;
        this.confirmButton = button3;
    }

    public static ComponentRootBinding bind(View view) {
        // i always holds the id of the lookup just tried, so a failed check leaves that id for the
        // exception; if the third lookup misses, the message names messageId.
        int i = ComponentViewIds.backButtonId;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            i = ComponentViewIds.titleId;
            Button button = (Button) ViewBindings.findChildViewById(view, i);
            if (button != null) {
                i = ComponentViewIds.messageId;
                Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, i);
                if (guideline != null) {
                    i = ComponentViewIds.primaryButtonId;
                    Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(view, i);
                    if (guideline2 != null) {
                        i = ComponentViewIds.secondaryButtonId;
                        Guideline guideline3 = (Guideline) ViewBindings.findChildViewById(view, i);
                        if (guideline3 != null) {
                            i = ComponentViewIds.progressId;
                            Button button2 = (Button) ViewBindings.findChildViewById(view, i);
                            if (button2 != null) {
                                i = ComponentViewIds.containerId;
                                Button button3 = (Button) ViewBindings.findChildViewById(view, i);
                                if (button3 != null) {
                                    // The bound view itself must be a ConstraintLayout; any other
                                    // root type throws ClassCastException here.
                                    return new ComponentRootBinding((ConstraintLayout) view, textView, button, guideline, guideline2, guideline3, button2, button3);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, with i still holding that lookup's id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ComponentRootBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflating with attachToRoot false and adding the view by hand keeps the inflated view as
        // the value passed to bind; when z is true, viewGroup must not be null.
        View viewInflate = layoutInflater.inflate(ComponentLayoutIds.componentLayoutId, viewGroup, false);
        if (z) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
