/*
 * Inflates the content layout and wraps it in a binding whose two fields are themselves bindings:
 * a DetailRowBinding for the top row and an ExpandedBinding for the bottom panel. inflate creates
 * the view, attaches it if asked, and hands it to bind. bind finds each child by id and passes it
 * to that class's own bind. A missing view at any level therefore surfaces as a
 * NullPointerException naming its id.
 */
package app.binding5;

import com.fenlazo.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ContentBinding implements ViewBinding {
	private final LinearLayout rootView;

	public final DetailRowBinding topRow;

	public final ExpandedBinding bottomPanel;

	private ContentBinding(LinearLayout rootView, DetailRowBinding topRow,
			ExpandedBinding bottomPanel) {
		this.rootView = rootView;
		this.topRow = topRow;
		this.bottomPanel = bottomPanel;
	}

	@Override
	public LinearLayout getRoot() {
		return rootView;
	}

	public static ContentBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// The view is inflated with attachToParent false and added by hand, so the return value
		// stays the inflated root. When attachToParent is true, parent must not be null.
		View root = inflater.inflate(R.layout.content_layout, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	public static ContentBinding bind(@NonNull View rootView) {
		int id;
		missingId: {
			id = R.id.topRow;
			View topRow = ViewBindings.findChildViewById(rootView, id);
			if (topRow == null) {
				break missingId;
			}
			// The nested bind runs before the next lookup, so a missing view inside topRow throws
			// before bottomPanel is checked.
			DetailRowBinding binding_topRow = DetailRowBinding.bind(topRow);

			id = R.id.bottomPanel;
			View bottomPanel = ViewBindings.findChildViewById(rootView, id);
			if (bottomPanel == null) {
				break missingId;
			}
			ExpandedBinding binding_bottomPanel = ExpandedBinding.bind(bottomPanel);

			return new ContentBinding((LinearLayout) rootView, binding_topRow, binding_bottomPanel);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
