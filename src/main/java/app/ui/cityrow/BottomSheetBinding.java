/*
 * Holds typed references to the bottom sheet layout's views. inflate creates the layout and hands
 * its root to bind, which looks up every required child by id. If any child is absent, bind fails
 * with the missing id's resource name; otherwise the constructor only stores what bind found.
 * Callers reach the views through the public fields and the root through getRoot.
 */
package app.ui.cityrow;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenlazo.R;

/** The views of layout/bottom_sheet.xml. */
public final class BottomSheetBinding implements ViewBinding {
  /**
   * The root is typed as a LinearLayout because bind casts the given view to that type.
   */
  private final LinearLayout rootView;

  /**
   * Each field is set once, from bind, and is never null, because bind throws when a view is
   * missing.
   */
  public final FrameLayout overlay;
  public final FrameLayout action;
  public final FrameLayout sheet;
  public final LinearLayout header;
  public final FrameLayout navigationHeader;
  public final FrameLayout navigationContent;
  public final FrameLayout firstContainer;
  public final FrameLayout firstFrame;
  public final FrameLayout secondContainer;
  public final FrameLayout secondFrame;
  public final FrameLayout thirdContainer;
  public final FrameLayout thirdFrame;

  private BottomSheetBinding(LinearLayout rootView, FrameLayout overlay, FrameLayout action, FrameLayout sheet, LinearLayout header, FrameLayout navigationHeader, FrameLayout navigationContent, FrameLayout firstContainer, FrameLayout firstFrame, FrameLayout secondContainer, FrameLayout secondFrame, FrameLayout thirdContainer, FrameLayout thirdFrame) {
    this.rootView = rootView;
    this.overlay = overlay;
    this.action = action;
    this.sheet = sheet;
    this.header = header;
    this.navigationHeader = navigationHeader;
    this.navigationContent = navigationContent;
    this.firstContainer = firstContainer;
    this.firstFrame = firstFrame;
    this.secondContainer = secondContainer;
    this.secondFrame = secondFrame;
    this.thirdContainer = thirdContainer;
    this.thirdFrame = thirdFrame;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The layout is inflated against parent but not attached to it. This lets the inflater build
   * layout params for parent's type and return the layout's own root. addView then attaches it, so
   * bind always receives that root.
   */
  public static BottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BottomSheetBinding bind(View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the view that was not
    // found; the labelled block is left on the first miss.
    missingId: {
      id = R.id.overlay;
      // findChildViewById searches only below the root, not the root itself, and a root that is
      // not a ViewGroup finds nothing.
      FrameLayout overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.action;
      FrameLayout action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.sheet;
      FrameLayout sheet = ViewBindings.findChildViewById(rootView, id);
      if (sheet == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.navigationHeader;
      FrameLayout navigationHeader = ViewBindings.findChildViewById(rootView, id);
      if (navigationHeader == null) {
        break missingId;
      }

      id = R.id.navigationContent;
      FrameLayout navigationContent = ViewBindings.findChildViewById(rootView, id);
      if (navigationContent == null) {
        break missingId;
      }

      id = R.id.firstContainer;
      FrameLayout firstContainer = ViewBindings.findChildViewById(rootView, id);
      if (firstContainer == null) {
        break missingId;
      }

      id = R.id.firstFrame;
      FrameLayout firstFrame = ViewBindings.findChildViewById(rootView, id);
      if (firstFrame == null) {
        break missingId;
      }

      id = R.id.secondContainer;
      FrameLayout secondContainer = ViewBindings.findChildViewById(rootView, id);
      if (secondContainer == null) {
        break missingId;
      }

      id = R.id.secondFrame;
      FrameLayout secondFrame = ViewBindings.findChildViewById(rootView, id);
      if (secondFrame == null) {
        break missingId;
      }

      id = R.id.thirdContainer;
      FrameLayout thirdContainer = ViewBindings.findChildViewById(rootView, id);
      if (thirdContainer == null) {
        break missingId;
      }

      id = R.id.thirdFrame;
      FrameLayout thirdFrame = ViewBindings.findChildViewById(rootView, id);
      if (thirdFrame == null) {
        break missingId;
      }
      // Reached only when all twelve views were found; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new BottomSheetBinding((LinearLayout) rootView, overlay, action, sheet, header, navigationHeader, navigationContent, firstContainer, firstFrame, secondContainer, secondFrame, thirdContainer, thirdFrame);
    }
    // Example: if sheet is absent, id still holds R.id.sheet, and the message ends in its resource
    // name, id/sheet.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
