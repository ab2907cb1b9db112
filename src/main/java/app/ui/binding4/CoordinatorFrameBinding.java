/*
 * Inflates or binds the coordinator_frame layout and exposes its three FrameLayout children under
 * a CoordinatorLayout root. bind checks the frames in the order first, second, third. It either
 * returns the binding or throws, naming the first frame not found.
 */
package app.ui.binding4;

import com.fenlazo.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class CoordinatorFrameBinding implements ViewBinding {
  private final CoordinatorLayout root;

  public final FrameLayout firstFrame;

  public final FrameLayout secondFrame;

  public final FrameLayout thirdFrame;

  private CoordinatorFrameBinding(CoordinatorLayout root, FrameLayout firstFrame,
      FrameLayout secondFrame, FrameLayout thirdFrame) {
    this.root = root;
    this.firstFrame = firstFrame;
    this.secondFrame = secondFrame;
    this.thirdFrame = thirdFrame;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return root;
  }

  /**
   * With attachToParent false, the caller must add getRoot() to a container itself. With true,
   * parent must be non-null.
   */
  public static CoordinatorFrameBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.coordinator_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A root that is not a CoordinatorLayout passes the three lookups but throws ClassCastException
   * at the constructor call.
   */
  public static CoordinatorFrameBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.firstFrame;
      FrameLayout firstFrame = ViewBindings.findChildViewById(rootView, id);
      if (firstFrame == null) {
        break missingId;
      }

      id = R.id.secondFrame;
      FrameLayout secondFrame = ViewBindings.findChildViewById(rootView, id);
      if (secondFrame == null) {
        break missingId;
      }

      id = R.id.thirdFrame;
      FrameLayout thirdFrame = ViewBindings.findChildViewById(rootView, id);
      if (thirdFrame == null) {
        break missingId;
      }

      return new CoordinatorFrameBinding((CoordinatorLayout) rootView, firstFrame, secondFrame,
          thirdFrame);
    }
    // The exception carries the resource name: a layout lacking thirdFrame yields a message that
    // ends in thirdFrame.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
