/*
 * Binds the map_controls layout to typed fields. inflate builds the view tree without attaching
 * it, adds it to the parent on request, and hands it to bind. bind finds six required children by
 * id and wraps them together with the root. The root must be a ConstraintLayout, since bind casts
 * it, and each binding only holds these view references.
 */
package app.map.binding;

import com.fenlazo.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MapControlsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final TextView primaryLabel;

  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final Guideline rightGuideline;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final TextView secondaryLabel;

  private MapControlsBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final Button primaryButton, @NonNull final TextView primaryLabel,
      @NonNull final Guideline leftGuideline, @NonNull final Guideline rightGuideline,
      @NonNull final Button secondaryButton, @NonNull final TextView secondaryLabel) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.primaryLabel = primaryLabel;
    this.leftGuideline = leftGuideline;
    this.rightGuideline = rightGuideline;
    this.secondaryButton = secondaryButton;
    this.secondaryLabel = secondaryLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapControlsBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passing false returns the layout's own root rather than parent, which is what bind needs;
    // parent still supplies the layout params used for the inflated root.
    final View root = inflater.inflate(R.layout.map_controls, parent, false);
    // When attachToParent is true, parent must not be null despite its annotation, or addView
    // throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return MapControlsBinding.bind(root);
  }

  @NonNull
  public static MapControlsBinding bind(@NonNull final View rootView) {
    // Looks up each required child view; the first one missing is reported by its id.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the id just
    // tried, so the code after the block names exactly that view. The method returns from inside
    // the block only when all six lookups succeed.
    missingId: {
      id = R.id.button_one;
      final Button primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }
      id = R.id.textview_one;
      final TextView primaryLabel = ViewBindings.findChildViewById(rootView, id);
      if (primaryLabel == null) {
        break missingId;
      }
      id = R.id.left_guideline;
      final Guideline leftGuideline = ViewBindings.findChildViewById(rootView, id);
      if (leftGuideline == null) {
        break missingId;
      }
      id = R.id.right_guideline;
      final Guideline rightGuideline = ViewBindings.findChildViewById(rootView, id);
      if (rightGuideline == null) {
        break missingId;
      }
      id = R.id.button_two;
      final Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }
      id = R.id.textview_two;
      final TextView secondaryLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondaryLabel == null) {
        break missingId;
      }
      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new MapControlsBinding((ConstraintLayout) rootView, primaryButton, primaryLabel,
          leftGuideline, rightGuideline, secondaryButton, secondaryLabel);
    }
    // getResourceName turns the numeric id into its readable package:type/entry name for the error
    // message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
