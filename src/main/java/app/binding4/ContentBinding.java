/*
 * Holds typed references to the views of one panel layout whose root is a ConstraintLayout, and
 * three of those views are wrapped in their own bindings (ItemCardBinding2, RowBinding,
 * HeaderBinding). inflate builds the view tree and passes its root to bind. bind looks up each
 * required child by id in a fixed order and builds the nested bindings as it finds them. If any
 * child is absent, bind throws with the resource name of the first id not found, so no
 * ContentBinding is ever built with a null field.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlazo.R;

public final class ContentBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ItemCardBinding2 buttonView;

  public final RowBinding pillView;

  public final AppCompatImageView actionButton;

  public final TextView contentView;

  public final HeaderBinding progressView;

  private ContentBinding(ConstraintLayout rootView, ItemCardBinding2 buttonView,
      RowBinding pillView, AppCompatImageView actionButton,
      TextView contentView, HeaderBinding progressView) {
    this.rootView = rootView;
    this.buttonView = buttonView;
    this.pillView = pillView;
    this.actionButton = actionButton;
    this.contentView = contentView;
    this.progressView = progressView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ContentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than parent, and
    // parent still supplies layout params. The root is then added by hand, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_item_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ContentBinding bind(View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block to the shared error path below, and id
    // still holds the id that failed.
    missingId: {
      id = R.id.buttonView;
      View buttonView = ViewBindings.findChildViewById(rootView, id);
      if (buttonView == null) {
        break missingId;
      }
      // A nested binding is built as soon as its container is found, so a child missing inside the
      // card makes ItemCardBinding2.bind throw before pillView and the later ids are checked.
      ItemCardBinding2 binding_buttonView = ItemCardBinding2.bind(buttonView);

      id = R.id.pillView;
      View pillView = ViewBindings.findChildViewById(rootView, id);
      if (pillView == null) {
        break missingId;
      }
      RowBinding binding_pillView = RowBinding.bind(pillView);

      id = R.id.actionButton;
      AppCompatImageView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.contentView;
      TextView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.progressView;
      View progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }
      HeaderBinding binding_progressView = HeaderBinding.bind(progressView);

      // The cast requires the layout root to be a ConstraintLayout; any other root type fails here
      // with ClassCastException.
      return new ContentBinding((ConstraintLayout) rootView, binding_buttonView, binding_pillView,
          actionButton, contentView, binding_progressView);
    }
    // getResourceName turns the numeric id into its "package:type/name" form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
