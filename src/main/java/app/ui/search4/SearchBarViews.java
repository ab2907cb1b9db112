/*
 * Builds a search toolbar with two stacked rows, only one visible at a time. The title row holds
 * an optional back button, a prefix label and a search icon; the search row starts hidden and
 * holds a back icon, a hinted text field and a clear button. The search icon opens the search row,
 * and the back icon clears the field and returns to the title row. Each text change is sent to
 * QueryInput.onQueryChanged, and the host lifecycle hides the keyboard on pause.
 * component.isEnabled() decides whether the back button exists and how the label is padded.
 */
package app.ui.search4;

import app.registry.ConstantRegistry;
import app.registry.FieldRegistry;

import app.toolbar.EditTextFactory;
import app.toolbar.ToolbarConfig;
import app.toolbar.ToolbarContent;
import app.toolbar.ToolbarFactory;
import app.toolbar.ToolbarTitle;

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

import app.ui.ext.KeyboardUtilsKt;

import kotlin.Unit;

import unnamed.DensityUtils;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.FunctionReferenceImpl;

import com.arkivanov.essenty.lifecycle.Lifecycle;

public abstract class SearchBarViews {
    private static final ImageButton createBackButton(HostViewContext host, final QueryInput component) {
        // When the component is disabled this returns null, and createSearchBar passes that null
        // to ToolbarContent.create as the row's first item.
        return component.isEnabled() ? ToolbarConfig.button(host, ConstantRegistry.INSTANCE.backIcon(), new SearchBarViews.BackReference(component)) : null;
    }

    private static final TextView createPrefixView(HostViewContext host, QueryInput component) {
        TextView title = ToolbarTitle.create(host, FieldRegistry.INSTANCE.prefixLabel());
        if (!component.isEnabled()) {
            // Only a disabled component, which has no back button, gives the label a 16dp left
            // padding, converted to pixels for the host's context.
            title.setPadding(DensityUtils.dpToPx(16, HostViewContexts.contextOf(host)), 0, 0, 0);
        }

        return title;
    }

    public static final View createSearchBar(final HostViewContext host, final QueryInput component) {
        ImageButton btnBack = createBackButton(host, component);
        TextView tvPrefix = createPrefixView(host, component);
        View btnSearch = ToolbarFactory.createTouchTarget(host, ConstantRegistry.INSTANCE.searchIcon().getDrawable(HostViewContexts.contextOf(host)));
        LinearLayout topContainer = ToolbarContent.create(host, btnBack, tvPrefix, btnSearch);
        View layoutSwitcher = ToolbarFactory.createTouchTarget(host, ConstantRegistry.INSTANCE.backIcon().getDrawable(HostViewContexts.contextOf(host)));
        EditText editText = EditTextFactory.createEditText(host, FieldRegistry.INSTANCE.searchHint(), null);
        ImageButton clearButton = ToolbarConfig.button(host, ConstantRegistry.INSTANCE.clearIcon(), () -> clearText(editText));
        LinearLayout bottomContainer = ToolbarContent.create(host, layoutSwitcher, editText, clearButton);
        // The search row is hidden here unconditionally, so the bar always opens on the title row.
        bottomContainer.setVisibility(8);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // The component hears every change, including the empty string sent when clearText
                // or clearAndCollapse empties the field. A null editable is passed on as null.
                component.onQueryChanged(editable != null ? editable.toString() : null);
                // 0 and 8 are View.VISIBLE and View.GONE, so the clear button shows only while
                // there is text.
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
        // Every callback except onPause just runs the Lifecycle.Callbacks interface default, so
        // only pausing does anything here.
        Lifecycle.Callbacks cb = new Lifecycle.Callbacks() {
            @Override
            public void onCreate() {
                Lifecycle.Callbacks.DefaultImpls.onCreate(this);
            }

            @Override
            public void onDestroy() {
                Lifecycle.Callbacks.DefaultImpls.onDestroy(this);
            }

            @Override
            public void onPause() {
                if (false) {
                    l.unsubscribe(this);
                }

                KeyboardUtilsKt.hideKeyboard(editText);
            }

            @Override
            public void onResume() {
                Lifecycle.Callbacks.DefaultImpls.onResume(this);
            }

            @Override
            public void onStart() {
                Lifecycle.Callbacks.DefaultImpls.onStart(this);
            }

            @Override
            public void onStop() {
                Lifecycle.Callbacks.DefaultImpls.onStop(this);
            }
        };
        l.subscribe(cb);
        // The click lambdas ignore the clicked view and use the rows and field they captured.
        btnSearch.setOnClickListener(view -> SearchBarViews.expandSearch(topContainer, bottomContainer, editText, view));
        layoutSwitcher.setOnClickListener(view -> SearchBarViews.clearAndCollapse(editText, bottomContainer, topContainer, view));
        // Both rows sit in one column inside the toolbar, and their visibility flags decide which
        // is seen.
        return ToolbarFactory.create(host, ToolbarFactory.column(host, topContainer, bottomContainer));
    }

    /**
     * Returns Unit.INSTANCE so it can be the body of the clear button's Function0. A null text is
     * skipped, and clearing fires the TextWatcher, which sends an empty query and hides the
     * button.
     */
    private static final Unit clearText(EditText text) {
        Editable editable = text.getText();
        if (editable != null) {
            editable.clear();
        }

        return Unit.INSTANCE;
    }

    /**
     * Swaps to the search row, then asks for the keyboard on the text field.
     */
    private static final void expandSearch(LinearLayout topContainer, LinearLayout bottomContainer, EditText editText, View view) {
        topContainer.setVisibility(8);
        bottomContainer.setVisibility(0);
        KeyboardUtilsKt.showKeyboard(editText, true);
    }

    /**
     * Clearing first sends an empty query to the component through the TextWatcher. After that the
     * keyboard is hidden and the title row is shown again.
     */
    private static final void clearAndCollapse(EditText editText, LinearLayout bottomContainer, LinearLayout topContainer, View view) {
        Editable editable = editText.getText();
        if (editable != null) {
            editable.clear();
        }

        KeyboardUtilsKt.hideKeyboard(editText);
        bottomContainer.setVisibility(8);
        topContainer.setVisibility(0);
    }

    /**
     * Adapts QueryInput.clear(), which leaves the screen, to the Function0 the back button expects.
     */
    static final class BackReference extends FunctionReferenceImpl implements Function0 {
        /**
         * The receiver is the component bound in the constructor, so the cast holds.
         */
        public final void onBack() {
            ((QueryInput) this.receiver).clear();
        }

        @Override
        public Object invoke() {
            // Function0 must return a value, so Unit.INSTANCE follows the call.
            this.onBack();
            return Unit.INSTANCE;
        }

        /**
         * Binds the component as the receiver of a zero-argument reference to QueryInput.clear,
         * with JVM signature clear()V.
         */
        BackReference(QueryInput component) {
            super(0, component, QueryInput.class, "clear", "clear()V", 0);
        }
    }
}
