/*
 * Inflates a LinearLayout with a single TextView and exposes that view as the text field. inflate
 * creates the view unattached, adds it to parent if asked, and passes it to bind.
 */
package app.binding5;

import com.fenlazo.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TextOnlyBinding implements ViewBinding {
	private final LinearLayout rootView;

	public final TextView text;

	private TextOnlyBinding(LinearLayout rootView, TextView text) {
		this.rootView = rootView;
		this.text = text;
	}

	@Override
	public LinearLayout getRoot() {
		return rootView;
	}

	public static TextOnlyBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(R.layout.text_only_layout, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	public static TextOnlyBinding bind(@NonNull View rootView) {
		int id;
		missingId: {
			// The text field is found through the id label, the same id that TextRowBinding and
			// IconLabelBinding use. Lookups stay under each binding's own root, so the shared id
			// does not clash.
			id = R.id.label;
			TextView text = ViewBindings.findChildViewById(rootView, id);
			if (text == null) {
				break missingId;
			}

			return new TextOnlyBinding((LinearLayout) rootView, text);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
