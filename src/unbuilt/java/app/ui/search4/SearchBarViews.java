package app.ui.search4;

import app.registry.ConstantRegistry;
import app.registry.FieldRegistry;

import app.ui.toolbar.EditTextFactory;
import app.ui.toolbar.ToolbarContent;
import app.ui.toolbar.ToolbarFactory;
import app.ui.toolbar.ToolbarRow;
import app.ui.toolbar.ToolbarTitle;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.host.HostViewContext;
import app.host.HostViewContexts;

import app.nav.QueryInput;

import app.ui.ext.KeyboardUtils;

import app.core.Unit;

import app.util.DimensionUtils;

import kotlin.jvm.functions.Function0;

import app.lang.FunctionAdapter;

import com.arkivanov.essenty.lifecycle.Lifecycle;

/**
 * Builds the search toolbar: a title row that swaps to an input row and back.
 */
public abstract class SearchBarViews {
    /**
     * Returns null when the component is disabled, so callers must accept a missing back button.
     */
    private static final ImageButton createBackButton(HostViewContext host, final QueryInput component) {
        return component.isEnabled() ? ToolbarFactory.createImageButton(host, ConstantRegistry.INSTANCE.backIcon(), new SearchBarViews.BackReference(component)) : null;
    }

    private static final TextView createPrefixView(HostViewContext host, QueryInput component) {
        TextView title = ToolbarTitle.createTitle(host, FieldRegistry.INSTANCE.prefixLabel());
        // With no back button in front of it, the title gets 16 dp of left padding to keep it off
        // the edge.
        if (!component.isEnabled()) {
            title.setPadding(DimensionUtils.dpToPx(16, HostViewContexts.contextOf(host)), 0, 0, 0);
        }

        return title;
    }

    /**
     * Both rows are built up front; the switcher shows the title row first and the input row only
     * after the search icon is tapped.
     */
    public static final View createSearchBar(final HostViewContext host, final QueryInput component) {
        ImageButton btnBack = createBackButton(host, component);
        TextView tvPrefix = createPrefixView(host, component);
        View btnSearch = ToolbarFactory.createTouchTarget(host, ConstantRegistry.INSTANCE.searchIcon().drawable());
        LinearLayout topContainer = ToolbarRow.createRow(host, btnBack, tvPrefix, btnSearch);
        View layoutSwitcher = ToolbarFactory.createTouchTarget(host, ConstantRegistry.INSTANCE.backIcon().drawable());
        EditText editText = EditTextFactory.createEditText$default(host, FieldRegistry.INSTANCE.searchHint(), null, 2, null);
        ImageButton clearButton = ToolbarFactory.createImageButton(host, ConstantRegistry.INSTANCE.clearIcon(), () -> clearText(editText));
        LinearLayout bottomContainer = ToolbarRow.createRow(host, layoutSwitcher, editText, clearButton);
        // 8 is View.GONE, so the input row starts hidden until expandSearch shows it.
        bottomContainer.setVisibility(8);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // A null Editable is forwarded as a null query, not an empty string.
                component.onQueryChanged(editable != null ? editable.toString() : null);
                // The clear button is visible (0) only while the field holds at least one
                // character, and gone (8) when it is empty.
                clearButton.setVisibility(editable != null && editable.length() != 0 ? 0 : 8);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        final Lifecycle l = host.getLifecycle();
        Lifecycle.Callbacks cb = new Lifecycle.Callbacks() {
            @Override
            public void a() {
                Lifecycle.Callbacks.DefaultImpls.a(this);
            }

            @Override
            public void onDestroy() {
                Lifecycle.Callbacks.DefaultImpls.b(this);
            }

            @Override
            public void onPause() {
                if (false) {
                    l.b(this);
                }

                // The keyboard is hidden whenever the host pauses, so it is not left open over
                // whatever comes next.
                KeyboardUtils.hideKeyboard(editText);
            }

            @Override
            public void onResume() {
                Lifecycle.Callbacks.DefaultImpls.d(this);
            }

            @Override
            public void Q() {
                Lifecycle.Callbacks.DefaultImpls.e(this);
            }

            @Override
            public void N() {
                Lifecycle.Callbacks.DefaultImpls.f(this);
            }
        };
        // Registers cb with the host lifecycle so onPause reaches this field.
        l.c(cb);
        btnSearch.setOnClickListener(view -> SearchBarViews.expandSearch(topContainer, bottomContainer, editText, view));
        layoutSwitcher.setOnClickListener(view -> SearchBarViews.clearAndCollapse(editText, bottomContainer, topContainer, view));
        return ToolbarContent.createSwitcher(host, topContainer, bottomContainer);
    }

    /**
     * Returns Unit so the method can serve as the clear button's click callback.
     */
    private static final Unit clearText(EditText text) {
        Editable editable = text.getText();
        if (editable != null) {
            editable.clear();
        }

        return Unit.INSTANCE;
    }

    private static final void expandSearch(LinearLayout topContainer, LinearLayout bottomContainer, EditText editText, View view) {
        topContainer.setVisibility(8);
        bottomContainer.setVisibility(0);
        KeyboardUtils.showKeyboard$default(editText, false, 1, null);
    }

    /**
     * Clearing first makes the watcher report an empty query and hide the clear button before the
     * title row returns.
     */
    private static final void clearAndCollapse(EditText editText, LinearLayout bottomContainer, LinearLayout topContainer, View view) {
        Editable editable = editText.getText();
        if (editable != null) {
            editable.clear();
        }

        KeyboardUtils.hideKeyboard(editText);
        bottomContainer.setVisibility(8);
        topContainer.setVisibility(0);
    }

    /**
     * Adapts QueryInput.back() to the Function0 the back button expects.
     */
    static final class BackReference extends FunctionAdapter implements Function0 {
        public final void onBack() {
            ((QueryInput) this.receiver).back();
        }

        @Override
        public Object invoke() {
            this.onBack();
            return Unit.INSTANCE;
        }

        BackReference(QueryInput component) {
            // Zero-argument reference to back() bound to this component.
            super(0, component, QueryInput.class, "back", "back()V", 0);
        }
    }
}
