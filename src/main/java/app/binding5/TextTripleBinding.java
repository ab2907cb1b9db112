/*
 * Binds a LinearLayout with three TextViews, first, second and third; ExpandedBinding uses it as
 * its footer. bind looks them up in that order, and the id still assigned when a lookup fails is
 * the one named in the thrown message.
 */
package app.binding5;

import com.fenlazo.R;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TextTripleBinding implements ViewBinding {
	private final LinearLayout rootView;

	public final TextView first;

	public final TextView second;

	public final TextView third;

	private TextTripleBinding(LinearLayout rootView, TextView first, TextView second,
			TextView third) {
		this.rootView = rootView;
		this.first = first;
		this.second = second;
		this.third = third;
	}

	@Override
	public LinearLayout getRoot() {
		return rootView;
	}

	/**
	 * Example: if first is present and second is absent, the break leaves id equal to R.id.second,
	 * and third is never searched.
	 */
	public static TextTripleBinding bind(@NonNull View rootView) {
		int id;
		missingId: {
			id = R.id.first;
			TextView first = ViewBindings.findChildViewById(rootView, id);
			if (first == null) {
				break missingId;
			}

			id = R.id.second;
			TextView second = ViewBindings.findChildViewById(rootView, id);
			if (second == null) {
				break missingId;
			}

			id = R.id.third;
			TextView third = ViewBindings.findChildViewById(rootView, id);
			if (third == null) {
				break missingId;
			}

			return new TextTripleBinding((LinearLayout) rootView, first, second, third);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
