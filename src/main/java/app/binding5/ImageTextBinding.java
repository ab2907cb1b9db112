/*
 * Binds a LinearLayout with two images and two texts; ItemPanelBinding uses it as its body row.
 * bind resolves leftIcon, rightIcon, title and subtitle in that order. It stops at the first
 * absent view and reports that view's resource name.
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

public final class ImageTextBinding implements ViewBinding {
	private final LinearLayout rootView;

	public final AppCompatImageView leftIcon;

	public final AppCompatImageView rightIcon;

	public final AppCompatTextView title;

	public final AppCompatTextView subtitle;

	private ImageTextBinding(LinearLayout rootView, AppCompatImageView leftIcon,
			AppCompatImageView rightIcon, AppCompatTextView title, AppCompatTextView subtitle) {
		this.rootView = rootView;
		this.leftIcon = leftIcon;
		this.rightIcon = rightIcon;
		this.title = title;
		this.subtitle = subtitle;
	}

	@Override
	public LinearLayout getRoot() {
		return rootView;
	}

	public static ImageTextBinding bind(@NonNull View rootView) {
		int id;
		missingId: {
			id = R.id.leftIcon;
			AppCompatImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
			if (leftIcon == null) {
				break missingId;
			}

			// The rightIcon field is filled with the child whose id is icon, so an error for this
			// field names icon rather than rightIcon.
			id = R.id.icon;
			AppCompatImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
			if (rightIcon == null) {
				break missingId;
			}

			id = R.id.title;
			AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
			if (title == null) {
				break missingId;
			}

			id = R.id.subtitle;
			AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
			if (subtitle == null) {
				break missingId;
			}

			return new ImageTextBinding((LinearLayout) rootView, leftIcon, rightIcon, title,
					subtitle);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
