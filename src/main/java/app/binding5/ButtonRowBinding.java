/*
 * Holds typed references to the three buttons of a horizontal row whose root is a LinearLayout.
 * The static bind method looks up each button by id, left, middle and then right. It either
 * returns a holder with all three or throws, naming the first id it could not find. Callers then
 * read the public fields instead of searching the view tree again.
 */
package app.binding5;

import com.fenlazo.R;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ButtonRowBinding implements ViewBinding {
	private final LinearLayout rootView;

	public final AppCompatButton leftButton;

	public final AppCompatButton middleButton;

	public final AppCompatButton rightButton;

	private ButtonRowBinding(LinearLayout rootView, AppCompatButton leftButton,
			AppCompatButton middleButton, AppCompatButton rightButton) {
		this.rootView = rootView;
		this.leftButton = leftButton;
		this.middleButton = middleButton;
		this.rightButton = rightButton;
	}

	@Override
	public LinearLayout getRoot() {
		return rootView;
	}

	/**
	 * Each lookup sets id before it searches, so when a break leaves the labeled block, id still
	 * holds the id whose view was null, and the message names that id. The cast of rootView to
	 * LinearLayout happens only after all three lookups succeed.
	 */
	public static ButtonRowBinding bind(@NonNull View rootView) {
		int id;
		missingId: {
			id = R.id.leftButton;
			AppCompatButton leftButton = ViewBindings.findChildViewById(rootView, id);
			if (leftButton == null) {
				break missingId;
			}

			id = R.id.middleButton;
			AppCompatButton middleButton = ViewBindings.findChildViewById(rootView, id);
			if (middleButton == null) {
				break missingId;
			}

			id = R.id.rightButton;
			AppCompatButton rightButton = ViewBindings.findChildViewById(rootView, id);
			if (rightButton == null) {
				break missingId;
			}

			return new ButtonRowBinding((LinearLayout) rootView, leftButton, middleButton,
					rightButton);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
