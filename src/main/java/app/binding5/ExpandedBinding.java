/*
 * Binds the expanded panel, a LinearLayout that combines four nested bindings (header, body,
 * footer and actions) with two plain views, a divider LinearLayout and a caption TextView. bind
 * walks the six ids in a fixed order. For a nested child it calls that class's bind right after
 * finding the view. The first absent view ends the labeled block, and the shared tail throws with
 * that view's name. ContentBinding reaches this class through its bottomPanel field.
 */
package app.binding5;

import com.fenlazo.R;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ExpandedBinding implements ViewBinding {
	private final LinearLayout rootView;

	public final TextRowBinding header;

	public final IconRowBinding body;

	public final LinearLayout divider;

	public final TextView caption;

	public final TextTripleBinding footer;

	public final IconLabelBinding actions;

	private ExpandedBinding(LinearLayout rootView, TextRowBinding header, IconRowBinding body,
			LinearLayout divider, TextView caption, TextTripleBinding footer,
			IconLabelBinding actions) {
		this.rootView = rootView;
		this.header = header;
		this.body = body;
		this.divider = divider;
		this.caption = caption;
		this.footer = footer;
		this.actions = actions;
	}

	@Override
	public LinearLayout getRoot() {
		return rootView;
	}

	/**
	 * Example: if expandedHeader and expandedBody are found but divider is not, id is R.id.divider
	 * at the break, so the message ends with that resource's full name in package:id/divider form.
	 * A nested bind can also throw for its own children before the later ids here are checked.
	 */
	public static ExpandedBinding bind(@NonNull View rootView) {
		int id;
		missingId: {
			id = R.id.expandedHeader;
			View header = ViewBindings.findChildViewById(rootView, id);
			if (header == null) {
				break missingId;
			}
			TextRowBinding binding_header = TextRowBinding.bind(header);

			id = R.id.expandedBody;
			View body = ViewBindings.findChildViewById(rootView, id);
			if (body == null) {
				break missingId;
			}
			IconRowBinding binding_body = IconRowBinding.bind(body);

			id = R.id.divider;
			LinearLayout divider = ViewBindings.findChildViewById(rootView, id);
			if (divider == null) {
				break missingId;
			}

			id = R.id.caption;
			TextView caption = ViewBindings.findChildViewById(rootView, id);
			if (caption == null) {
				break missingId;
			}

			id = R.id.footer;
			View footer = ViewBindings.findChildViewById(rootView, id);
			if (footer == null) {
				break missingId;
			}
			TextTripleBinding binding_footer = TextTripleBinding.bind(footer);

			id = R.id.actions;
			View actions = ViewBindings.findChildViewById(rootView, id);
			if (actions == null) {
				break missingId;
			}
			IconLabelBinding binding_actions = IconLabelBinding.bind(actions);

			return new ExpandedBinding((LinearLayout) rootView, binding_header, binding_body,
					divider, caption, binding_footer, binding_actions);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
