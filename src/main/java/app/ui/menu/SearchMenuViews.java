/*
 * Builds a menu toolbar with two stacked rows, only one of them shown at a time. The title row
 * holds a menu button, a title and a search icon; the search row holds a back icon, a text field
 * and a clear button. The search icon and the back icon swap the rows, and every text change is
 * sent to the MenuComponent through selectItem. The component's current item is given to the text
 * field and decides which row shows first. A lifecycle subscription hides the keyboard whenever
 * the host pauses.
 */
package app.ui.menu;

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

import app.host.HostViewContext;

import app.ui.ext.KeyboardUtilsKt;
import app.host.HostViewContexts;

import kotlin.Unit;

import app.menu.MenuComponent;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.FunctionReferenceImpl;

import com.arkivanov.essenty.lifecycle.Lifecycle;

public abstract class SearchMenuViews {
    public static final View createSearchMenu(final HostViewContext host, final MenuComponent component) {
        // This value feeds the text field and the choice of starting row.
        String initQuery = component.currentItem();
        View searchIcon = ToolbarFactory.createTouchTarget(host, ConstantRegistry.INSTANCE.searchIcon().getDrawable(HostViewContexts.contextOf(host)));
        // Tapping the menu button calls triggerOpenMenu on this component through MenuReference.
        ImageButton menuButton = ToolbarConfig.button(host, ConstantRegistry.INSTANCE.menuIcon(), new SearchMenuViews.MenuReference(component));
        LinearLayout topContainer = ToolbarContent.create(host, menuButton, ToolbarTitle.create(host, FieldRegistry.INSTANCE.menuTitle()), searchIcon);
        View layoutSwitcher = ToolbarFactory.createTouchTarget(host, ConstantRegistry.INSTANCE.backIcon().getDrawable(HostViewContexts.contextOf(host)));
        EditText editText = EditTextFactory.createEditText(host, null, initQuery);
        ImageButton clearButton = ToolbarConfig.button(host, ConstantRegistry.INSTANCE.clearIcon(), () -> clearText(editText));
        LinearLayout bottomContainer = ToolbarContent.create(host, layoutSwitcher, editText, clearButton);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // 0 and 8 are View.VISIBLE and View.GONE, so the clear button shows only while the
                // field holds text.
                clearButton.setVisibility(editable != null && editable.length() != 0 ? 0 : 8);
                // This runs on every edit, including the clears done by the clear button and
                // collapseSearch, which send an empty string. String.valueOf turns a null editable
                // into the text null.
                component.selectItem(String.valueOf(editable));
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        // Exactly one row is visible. A null or empty query opens on the title row; any other
        // query opens on the search row.
        topContainer.setVisibility(initQuery == null || initQuery.length() == 0 ? 0 : 8);
        bottomContainer.setVisibility(initQuery == null || initQuery.length() == 0 ? 8 : 0);
        // Both click lambdas ignore the clicked view and work on the rows and field they captured.
        searchIcon.setOnClickListener(view -> SearchMenuViews.expandSearch(topContainer, bottomContainer, editText, view));
        layoutSwitcher.setOnClickListener(view -> SearchMenuViews.collapseSearch(editText, topContainer, bottomContainer, view));
        // The callbacks subscribed to the host's lifecycle do work only in onPause, which hides
        // the keyboard on every pause.
        final Lifecycle l = host.getLifecycle();
        Lifecycle.Callbacks cb = new Lifecycle.Callbacks() {
            @Override
            public void onStop() {
            }

            @Override
            public void onDestroy() {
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
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onCreate() {
            }
        };
        l.subscribe(cb);
        // Both rows sit in one column inside the toolbar, and their visibility flags choose which
        // one is seen.
        return ToolbarFactory.create(host, ToolbarFactory.column(host, topContainer, bottomContainer));
    }

    /**
     * Returns Unit.INSTANCE so it can serve as the body of the clear button's Function0. A null
     * text is left alone. Clearing fires the TextWatcher, which hides the button and sends an
     * empty string to the component.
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
     * Clearing comes before the row swap, so the component receives an empty string before the
     * title row returns.
     */
    private static final void collapseSearch(EditText editText, LinearLayout topContainer, LinearLayout bottomContainer, View view) {
        Editable editable = editText.getText();
        if (editable != null) {
            editable.clear();
        }

        KeyboardUtilsKt.hideKeyboard(editText);
        topContainer.setVisibility(0);
        bottomContainer.setVisibility(8);
    }

    /**
     * Adapts MenuComponent.triggerOpenMenu() to the Function0 the menu button expects.
     */
    static final class MenuReference extends FunctionReferenceImpl implements Function0 {
        /**
         * The receiver is the component bound in the constructor, so the cast holds.
         */
        public final void invokeMenu() {
            ((MenuComponent) this.receiver).triggerOpenMenu();
        }

        @Override
        public Object invoke() {
            // Function0 must return a value, so Unit.INSTANCE follows the call.
            this.invokeMenu();
            return Unit.INSTANCE;
        }

        MenuReference(MenuComponent component) {
            // Zero-argument reference to triggerOpenMenu() bound to this component.
            super(0, component, MenuComponent.class, "triggerOpenMenu", "triggerOpenMenu()V", 0);
        }
    }
}
