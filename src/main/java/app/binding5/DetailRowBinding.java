/*
 * Binds a detail row: a LinearLayout holding a label, an icon, a value, a unit, a note and an
 * extra text. bind searches for the six children in that order and stops at the first one that is
 * absent, reporting its resource name. Otherwise it builds a holder of public final fields, which
 * ContentBinding exposes as topRow.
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

public final class DetailRowBinding implements ViewBinding {
	private final LinearLayout rootView;

	public final AppCompatTextView label;

	public final AppCompatImageView icon;

	public final AppCompatTextView value;

	public final AppCompatTextView unit;

	public final AppCompatTextView note;

	public final AppCompatTextView extra;

	private DetailRowBinding(LinearLayout rootView, AppCompatTextView label,
			AppCompatImageView icon, AppCompatTextView value, AppCompatTextView unit,
			AppCompatTextView note, AppCompatTextView extra) {
		this.rootView = rootView;
		this.label = label;
		this.icon = icon;
		this.value = value;
		this.unit = unit;
		this.note = note;
		this.extra = extra;
	}

	@Override
	public LinearLayout getRoot() {
		return rootView;
	}

	/**
	 * The first three fields are found through detailLabel, detailIcon and detailValue, while
	 * unit, note and extra use unprefixed ids. Renaming an id in the layout means changing it here
	 * too. Each result is assigned to its declared type, so a view with the right id but a
	 * different class fails with ClassCastException, not with the missing-view message.
	 */
	public static DetailRowBinding bind(@NonNull View rootView) {
		int id;
		missingId: {
			id = R.id.detailLabel;
			AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
			if (label == null) {
				break missingId;
			}

			id = R.id.detailIcon;
			AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
			if (icon == null) {
				break missingId;
			}

			id = R.id.detailValue;
			AppCompatTextView value = ViewBindings.findChildViewById(rootView, id);
			if (value == null) {
				break missingId;
			}

			id = R.id.unit;
			AppCompatTextView unit = ViewBindings.findChildViewById(rootView, id);
			if (unit == null) {
				break missingId;
			}

			id = R.id.note;
			AppCompatTextView note = ViewBindings.findChildViewById(rootView, id);
			if (note == null) {
				break missingId;
			}

			id = R.id.extra;
			AppCompatTextView extra = ViewBindings.findChildViewById(rootView, id);
			if (extra == null) {
				break missingId;
			}

			return new DetailRowBinding((LinearLayout) rootView, label, icon, value, unit, note,
					extra);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
