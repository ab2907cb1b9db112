/*
 * Inflates or binds the scroll_text layout: a HorizontalScrollView, two text views and an inner
 * LinearLayout, under a LinearLayout root. bind resolves scroll, firstText, secondText and
 * scrollContainer in that order. It throws, naming the first one absent.
 */
package app.ui.binding4;

import com.fenlazo.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class ScrollTextBinding implements ViewBinding {
  private final LinearLayout root;

  public final HorizontalScrollView scroll;

  public final AppCompatTextView firstText;

  public final AppCompatTextView secondText;

  /**
   * Holds the LinearLayout found under scrollContainer; the constructor receives it as container.
   */
  public final LinearLayout transportLayout;

  private ScrollTextBinding(LinearLayout root, HorizontalScrollView scroll,
      AppCompatTextView firstText, AppCompatTextView secondText, LinearLayout container) {
    this.root = root;
    this.scroll = scroll;
    this.firstText = firstText;
    this.secondText = secondText;
    this.transportLayout = container;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * With attachToParent false, the caller must add getRoot() itself; with true, parent must be
   * non-null.
   */
  public static ScrollTextBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.scroll_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById searches every descendant of rootView, so the texts and scrollContainer are
   * found even when they sit inside the scroll view.
   */
  public static ScrollTextBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.scroll;
      HorizontalScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.firstText;
      AppCompatTextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.secondText;
      AppCompatTextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.scrollContainer;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root throws ClassCastException
      // here.
      return new ScrollTextBinding((LinearLayout) rootView, scroll, firstText, secondText, container);
    }
    // id is scroll, firstText, secondText or scrollContainer, whichever lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
