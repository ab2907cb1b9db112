/*
 * Holds the views of the alert item layout so callers reach them as fields instead of looking them
 * up. inflate builds the layout, optionally adds it to the parent, and the private constructor
 * looks up each child by id once.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import app.ui.list3.TimelineView;
import com.fenlazo.R;

/** The views of layout/alert_item.xml. */
public final class ItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TimelineView timeline;
  public final LinearLayout routeContainer;
  public final TextView header;
  public final TextView description;

  /**
   * findViewById returns null for an id the layout lacks, and that null is stored in the field as
   * it is.
   */
  private ItemBinding(LinearLayout rootView) {
    this.rootView = rootView;
    this.timeline = rootView.findViewById(R.id.timeline);
    this.routeContainer = rootView.findViewById(R.id.routeContainer);
    this.header = rootView.findViewById(R.id.header);
    this.description = rootView.findViewById(R.id.description);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build layout params from the parent without
    // attaching. Attaching happens by hand below, so the inflated root, not the parent, is what
    // the binding gets.
    View root = inflater.inflate(R.layout.alert_item, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // The cast requires the layout's root element to be a LinearLayout.
    return new ItemBinding((LinearLayout) root);
  }
}
