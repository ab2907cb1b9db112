/*
 * Binds a LinearLayout with a single label text view; ExpandedBinding uses it as its header. bind
 * finds the child with id label and either returns the holder or throws a NullPointerException
 * naming label.
 */
package app.binding5;

import com.fenlazo.R;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TextRowBinding implements ViewBinding {
	private final LinearLayout rootView;

	public final AppCompatTextView label;

	private TextRowBinding(LinearLayout rootView, AppCompatTextView label) {
		this.rootView = rootView;
		this.label = label;
	}

	@Override
	public LinearLayout getRoot() {
		return rootView;
	}

	public static TextRowBinding bind(@NonNull View rootView) {
		int id;
		missingId: {
			id = R.id.label;
			AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
			if (label == null) {
				break missingId;
			}

			return new TextRowBinding((LinearLayout) rootView, label);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
