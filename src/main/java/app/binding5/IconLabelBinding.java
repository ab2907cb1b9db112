/*
 * Binds a small LinearLayout that pairs an icon with a text label; ExpandedBinding uses it for its
 * actions row. bind finds the icon first and then the label, through the shared ids icon and
 * label, and throws naming the first one that is missing.
 */
package app.binding5;

import com.fenlazo.R;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IconLabelBinding implements ViewBinding {
	private final LinearLayout rootView;

	public final AppCompatImageView icon;

	public final AppCompatTextView label;

	private IconLabelBinding(LinearLayout rootView, AppCompatImageView icon,
			AppCompatTextView label) {
		this.rootView = rootView;
		this.icon = icon;
		this.label = label;
	}

	@Override
	public LinearLayout getRoot() {
		return rootView;
	}

	/**
	 * findChildViewById searches only the views under this rootView, so other layouts that reuse
	 * the ids icon and label do not interfere with this lookup.
	 */
	public static IconLabelBinding bind(@NonNull View rootView) {
		int id;
		missingId: {
			id = R.id.icon;
			AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
			if (icon == null) {
				break missingId;
			}

			id = R.id.label;
			AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
			if (label == null) {
				break missingId;
			}

			return new IconLabelBinding((LinearLayout) rootView, icon, label);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
