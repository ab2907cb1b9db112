/*
 * Builds a code entry screen as a vertical LinearLayout with a toolbar on top and an inflated
 * input form below, and wires the form to a CodeInputComponent. Text in the plain input goes to
 * onInputChanged, and digits in the masked code field go to onCodeChanged. The submit and back
 * actions hide the keyboard before notifying the component. Component state flows back through a
 * lifecycle-bound observer into renderState, which toggles the error label and the submit button.
 * The public wrappers let the lambdas reach the private builders.
 */
package app.resids;

import app.codeinput.CodeInputComponent;
import app.views.LayoutBinding;

import app.toolbar.ToolbarConfig;
import app.toolbar.ToolbarContent;
import app.toolbar.ToolbarFactory;
import app.toolbar.ToolbarTitle;

import app.registry.FieldRegistry;

import app.ui.ext.KeyboardUtils;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.redmadrobot.inputmask.MaskedTextChangedListener;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import app.host.c_2;
import app.host.HostViewContexts;

import app.observable.LifecycleBinder;

public abstract class CodeInputScreenKt {
    /**
     * Public entry called by the lifecycle observer; it delegates to renderState and returns Unit.
     */
    public static Unit applyState(LayoutBinding layoutBinding, CodeInputComponent.State state) {
        return renderState(layoutBinding, state);
    }

    public static View createActionChild(CodeInputComponent component, c_2 hostViewContext) {
        return buildActionChild(component, hostViewContext);
    }

    private static final View createButtonView(final c_2 hostViewContext, final CodeInputComponent component) {
        // The toolbar's button callback runs navigateBack, and its title is the text from
        // FieldRegistry.fourthChoiceText.
        return ToolbarFactory.create(hostViewContext, ToolbarContent.create(hostViewContext, ToolbarConfig.button(hostViewContext, component.getNavigation(), () -> navigateBack(hostViewContext, component)), ToolbarTitle.create(hostViewContext, FieldRegistry.fourthChoiceText())));
    }

    private static final View createCodeInput(final c_2 hostViewContext, final CodeInputComponent component) {
        // The parent taken from the given c_2 is used only for layout parameters; the root is
        // returned rather than attached.
        LayoutBinding inflate = LayoutBinding.inflate(HostViewContexts.inflaterOf(hostViewContext), hostViewContext.getParent(), false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        TextView input = inflate.textField.input;
        Intrinsics.checkNotNullExpressionValue(input, "input");
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                String text;
                // A null Editable, or a null string from it, is sent as an empty string, so
                // onInputChanged never receives null.
                if (editable == null || (text = editable.toString()) == null) {
                    text = "";
                }
                component.onInputChanged(text);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        // The hint shows the same three groups of three digits as the mask below.
        inflate.codeField.input.setHint("000 000 000");
        MaskedTextChangedListener.Companion companion = MaskedTextChangedListener.Companion;
        EditText editText = inflate.codeField.input;
        Intrinsics.checkNotNullExpressionValue(editText, "input");
        // The mask accepts nine digits in three space-separated groups. On every change, whether
        // or not the mask is filled, the listener forwards extractedValue, the digits without the
        // separating spaces.
        companion.installOn(editText, "[000] [000] [000]", new MaskedTextChangedListener.ValueListener() {
            @Override
            public void onTextChanged(boolean maskFilled, String extractedValue, String formattedValue) {
                Intrinsics.checkNotNullParameter(extractedValue, "extractedValue");
                Intrinsics.checkNotNullParameter(formattedValue, "formattedValue");
                component.onCodeChanged(extractedValue);
            }
        });
        // Nothing blocks submission here; the enabled flag that renderState sets on the button
        // decides whether clicks arrive.
        inflate.submitButton.setOnClickListener(view -> submit(hostViewContext, component, view));
        // Re-renders the screen whenever the component's state changes while the lifecycle is active.
        LifecycleBinder.bindTo$default(component.getState(), hostViewContext.getLifecycle(), null, state -> applyState(inflate, (CodeInputComponent.State) state), 2, null);
        LinearLayout root = inflate.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    private static final void submit(c_2 hostViewContext, CodeInputComponent component, View view) {
        // The keyboard is hidden first, and only then does the component handle the submit.
        KeyboardUtils.hideKeyboard(HostViewContexts.contextOf(hostViewContext));
        component.onSubmitClicked();
    }

    private static final Unit renderState(LayoutBinding layoutBinding, CodeInputComponent.State state) {
        Intrinsics.checkNotNullParameter(state, "state");
        // 0 is View.VISIBLE and 8 is View.GONE, so a hidden error takes no space; the button's
        // enabled flag follows isSubmitEnabled directly.
        layoutBinding.codeField.error.setVisibility(state.isErrorVisible() ? 0 : 8);
        layoutBinding.submitButton.setEnabled(state.isSubmitEnabled());
        return Unit.INSTANCE;
    }

    public static final View buildScreen(final c_2 hostViewContext, final CodeInputComponent component) {
        Intrinsics.checkNotNullParameter(hostViewContext, "<this>");
        Intrinsics.checkNotNullParameter(component, "component");
        LinearLayout linearLayout = new LinearLayout(HostViewContexts.contextOf(hostViewContext));
        // -1 is MATCH_PARENT for both dimensions and orientation 1 is VERTICAL, so the toolbar
        // child stacks above the input child in the order they are added.
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        linearLayout.setOrientation(1);
        HostViewContexts.addInflatedView(hostViewContext, linearLayout, child -> createActionChild(component, (c_2) child));
        HostViewContexts.addInflatedView(hostViewContext, linearLayout, child -> createInputChild(component, (c_2) child));
        return linearLayout;
    }

    private static final View buildActionChild(CodeInputComponent component, c_2 child) {
        Intrinsics.checkNotNullParameter(child, "$this$child");
        return createButtonView(child, component);
    }

    public static View createInputChild(CodeInputComponent component, c_2 hostViewContext) {
        return buildInputChild(component, hostViewContext);
    }

    private static final View buildInputChild(CodeInputComponent component, c_2 child) {
        Intrinsics.checkNotNullParameter(child, "$this$child");
        return createCodeInput(child, component);
    }

    /**
     * Returns Unit because it serves as the toolbar button's callback; the keyboard is hidden
     * before onBackClicked.
     */
    private static final Unit navigateBack(c_2 hostViewContext, CodeInputComponent component) {
        KeyboardUtils.hideKeyboard(HostViewContexts.contextOf(hostViewContext));
        component.onBackClicked();
        return Unit.INSTANCE;
    }
}
