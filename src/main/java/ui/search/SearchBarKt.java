package ui.search;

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

import kotlin.Unit;

import app.host.HostViewContext;

import app.ui.ext.KeyboardUtilsKt;

import ui.navigation.Navigator;

import kotlin.jvm.internal.Intrinsics;

public abstract class SearchBarKt {
  /**
   * Builds a toolbar with two rows: a title row with menu and search buttons, and a hidden search
   * row with close, input and clear; only one row is visible at a time.
   */
  public static final View createSearchBar(HostViewContext host, Navigator component) {
    Intrinsics.checkNotNullParameter(host, "<this>");
    Intrinsics.checkNotNullParameter(component, "component");
    ConstantRegistry constants = ConstantRegistry.INSTANCE;
    ImageButton back = ToolbarConfig.button(host,constants.menuIcon(), () -> {
      component.close();
      return Unit.INSTANCE;
    });
    FieldRegistry fields = FieldRegistry.INSTANCE;
    TextView title = ToolbarTitle.create(host,fields.searchTitle());
    View open = ToolbarConfig.iconButton(host,constants.searchIcon());
    View close = ToolbarConfig.iconButton(host,constants.closeIcon());
    ImageButton clear = ToolbarConfig.iconButton(host,constants.clearIcon());
    EditText search = EditTextFactory.createEditText(host,fields.searchHint(), null);
    LinearLayout searchBar = ToolbarContent.create(host, back, title, open);
    LinearLayout searchbarSearch = ToolbarContent.create(host, close, search, clear);
    // 8 is View.GONE, so the search row starts hidden until the search button is pressed.
    searchbarSearch.setVisibility(8);
    clear.setOnClickListener(c -> clearText(search,c));
    search.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) { }
      @Override
      public void afterTextChanged(Editable s) {
        // The clear button shows only while there is text, and every edit, including clearing,
        // sends the current text to open.
        clear.setVisibility((s != null && s.length() != 0) ? View.VISIBLE : View.GONE);
        component.open(String.valueOf(s));
      }
    });
    open.setOnClickListener(c -> openSearch(searchBar,searchbarSearch,search,c));
    // Closing clears the text first, which also fires the watcher with an empty query before the
    // rows swap back.
    close.setOnClickListener(c -> resetSearch(search,searchbarSearch,searchBar,c));
    return ToolbarFactory.column(host,searchBar, searchbarSearch);
  }
  private static final void clearText(EditText search,View v) {
    Editable text = search.getText();
    if (text != null) {
      text.clear();
    }
  }
  /**
   * Swaps to the search row and raises the keyboard on the input.
   */
  private static final void openSearch(LinearLayout searchBar, LinearLayout searchbarSearch,
      EditText search,View v) {
    searchBar.setVisibility(View.GONE);
    searchbarSearch.setVisibility(View.VISIBLE);
    KeyboardUtilsKt.showKeyboard(search, true);
  }
  private static final void resetSearch(EditText search, LinearLayout searchbarSearch,
      LinearLayout searchBar,View v) {
    Editable text = search.getText();
    if (text != null) {
      text.clear();
    }
    KeyboardUtilsKt.hideKeyboard(search);
    searchbarSearch.setVisibility(View.GONE);
    searchBar.setVisibility(View.VISIBLE);
  }
}
