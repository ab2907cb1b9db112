/*
 * Binds an icon row: a LinearLayout with three images (icon, badge and thumbnail) and two texts
 * (title and subtitle). ExpandedBinding binds it as its body. bind looks up the five children in
 * field order and throws on the first one that is absent. The resulting object only stores the
 * references.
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

public final class IconRowBinding implements ViewBinding {
	private final LinearLayout rootView;

	public final AppCompatImageView icon;

	public final AppCompatImageView badge;

	public final AppCompatImageView thumbnail;

	public final AppCompatTextView title;

	public final AppCompatTextView subtitle;

	private IconRowBinding(LinearLayout rootView, AppCompatImageView icon, AppCompatImageView badge,
			AppCompatImageView thumbnail, AppCompatTextView title, AppCompatTextView subtitle) {
		this.rootView = rootView;
		this.icon = icon;
		this.badge = badge;
		this.thumbnail = thumbnail;
		this.title = title;
		this.subtitle = subtitle;
	}

	@Override
	public LinearLayout getRoot() {
		return rootView;
	}

	/**
	 * icon, title and subtitle are found through iconRowIcon, iconRowTitle and iconRowSubtitle,
	 * while badge and thumbnail use unprefixed ids. Example: a layout lacking only the subtitle
	 * passes four lookups, then breaks with id equal to R.id.iconRowSubtitle, which
	 * getResourceName turns into the message.
	 */
	public static IconRowBinding bind(@NonNull View rootView) {
		int id;
		missingId: {
			id = R.id.iconRowIcon;
			AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
			if (icon == null) {
				break missingId;
			}

			id = R.id.badge;
			AppCompatImageView badge = ViewBindings.findChildViewById(rootView, id);
			if (badge == null) {
				break missingId;
			}

			id = R.id.thumbnail;
			AppCompatImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
			if (thumbnail == null) {
				break missingId;
			}

			id = R.id.iconRowTitle;
			AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
			if (title == null) {
				break missingId;
			}

			id = R.id.iconRowSubtitle;
			AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
			if (subtitle == null) {
				break missingId;
			}

			return new IconRowBinding((LinearLayout) rootView, icon, badge, thumbnail, title,
					subtitle);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
