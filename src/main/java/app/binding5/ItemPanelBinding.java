/*
 * Inflates the item panel layout and binds it to two nested rows: a ButtonRowBinding for the
 * header and an ImageTextBinding for the body. inflate always inflates unattached, adds the root
 * to parent only when attachToParent is true, and then calls bind. bind finds each row by id and
 * passes it straight to that row's own bind. A failure at either level throws a
 * NullPointerException naming the missing id.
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

public final class ItemPanelBinding implements ViewBinding {
	private final LinearLayout rootView;

	public final ButtonRowBinding headerRow;

	public final ImageTextBinding bodyRow;

	private ItemPanelBinding(LinearLayout rootView, ButtonRowBinding headerRow,
			ImageTextBinding bodyRow) {
		this.rootView = rootView;
		this.headerRow = headerRow;
		this.bodyRow = bodyRow;
	}

	@Override
	public LinearLayout getRoot() {
		return rootView;
	}

	public static ItemPanelBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// Passing parent together with false lets the inflater use parent for layout parameters
		// without attaching the view. attachToParent true then needs a non-null parent for
		// addView.
		View root = inflater.inflate(R.layout.item_panel_layout, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	public static ItemPanelBinding bind(@NonNull View rootView) {
		int id;
		missingId: {
			id = R.id.headerRow;
			View headerRow = ViewBindings.findChildViewById(rootView, id);
			if (headerRow == null) {
				break missingId;
			}
			ButtonRowBinding binding_headerRow = ButtonRowBinding.bind(headerRow);

			id = R.id.bodyRow;
			View bodyRow = ViewBindings.findChildViewById(rootView, id);
			if (bodyRow == null) {
				break missingId;
			}
			ImageTextBinding binding_bodyRow = ImageTextBinding.bind(bodyRow);

			return new ItemPanelBinding((LinearLayout) rootView, binding_headerRow, binding_bodyRow);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
