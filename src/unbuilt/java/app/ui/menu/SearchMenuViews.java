package app.ui.menu;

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

import app.host.HostViewContext;

import app.ui.ext.KeyboardUtils;

import app.core.Unit;

import app.menu.MenuComponent;

import kotlin.jvm.functions.Function0;

import app.lang.FunctionAdapter;

import com.arkivanov.essenty.lifecycle.Lifecycle;

/**
 * Builds the menu toolbar: a title row with menu and search buttons, and an input row for the
 * query.
 */
public abstract class SearchMenuViews {
    public static final View createSearchMenu(final HostViewContext host, final MenuComponent component) {
        // The stored query seeds the field and decides which row is shown first.
        String initQuery = component.getQuery();
        View searchIcon = ToolbarFactory.createTouchTarget(host, ConstantRegistry.INSTANCE.searchIcon().drawable());
        ImageButton menuButton = ToolbarFactory.createImageButton(host, ConstantRegistry.INSTANCE.menuIcon(), new SearchMenuViews.MenuReference(component));
        LinearLayout topContainer = ToolbarRow.createRow(host, menuButton, ToolbarTitle.createTitle(host, FieldRegistry.INSTANCE.menuTitle()), searchIcon);
        View layoutSwitcher = ToolbarFactory.createTouchTarget(host, ConstantRegistry.INSTANCE.backIcon().drawable());
        // Unlike the search bar, the field starts with the stored query instead of a hint.
        EditText editText = EditTextFactory.createEditText(host, null, initQuery);
        ImageButton clearButton = ToolbarFactory.createImageButton(host, ConstantRegistry.INSTANCE.clearIcon(), () -> clearText(editText));
        LinearLayout bottomContainer = ToolbarRow.createRow(host, layoutSwitcher, editText, clearButton);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Here the clear button is updated before the query is reported; the search bar
                // does these in the opposite order.
                clearButton.setVisibility(editable != null && editable.length() != 0 ? 0 : 8);
                component.onQueryChanged(String.valueOf(editable));
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        // A non-empty stored query opens straight onto the input row so the user sees the text
        // already being searched for.
        topContainer.setVisibility(initQuery == null || initQuery.length() == 0 ? 0 : 8);
        bottomContainer.setVisibility(initQuery == null || initQuery.length() == 0 ? 8 : 0);
        searchIcon.setOnClickListener(view -> SearchMenuViews.expandSearch(topContainer, bottomContainer, editText, view));
        // Collapsing also clears the text, so the component receives an empty query.
        layoutSwitcher.setOnClickListener(view -> SearchMenuViews.collapseSearch(editText, topContainer, bottomContainer, view));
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

                // The keyboard is hidden whenever the host pauses.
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
        l.c(cb);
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
     * Clearing before hiding the row makes the watcher report the empty query and hide the clear
     * button first.
     */
    private static final void collapseSearch(EditText editText, LinearLayout topContainer, LinearLayout bottomContainer, View view) {
        Editable editable = editText.getText();
        if (editable != null) {
            editable.clear();
        }

        KeyboardUtils.hideKeyboard(editText);
        topContainer.setVisibility(0);
        bottomContainer.setVisibility(8);
    }

    /**
     * Adapts MenuComponent.menu() to the Function0 the menu button expects.
     */
    static final class MenuReference extends FunctionAdapter implements Function0 {
        public final void invokeMenu() {
            ((MenuComponent) this.receiver).menu();
        }

        @Override
        public Object invoke() {
            this.invokeMenu();
            return Unit.INSTANCE;
        }

        MenuReference(MenuComponent component) {
            // Zero-argument reference to menu() bound to this component.
            super(0, component, MenuComponent.class, "menu", "menu()V", 0);
        }
    }
}
