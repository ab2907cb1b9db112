/*
 * Binds the frame layout, whose only tracked view is its FrameLayout root; no children are looked
 * up. inflate builds the view unattached, adds it to parent when asked, and passes it to bind.
 */
package app.binding5;

import com.fenlazo.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

public final class FrameBinding implements ViewBinding {
	private final FrameLayout rootView;

	private FrameBinding(FrameLayout rootView) {
		this.rootView = rootView;
	}

	@Override
	public FrameLayout getRoot() {
		return rootView;
	}

	public static FrameBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(R.layout.frame_layout, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	/**
	 * The explicit check turns a null argument into a NullPointerException with the message
	 * rootView, before the cast to FrameLayout.
	 */
	public static FrameBinding bind(@NonNull View rootView) {
		if (rootView == null) {
			throw new NullPointerException("rootView");
		}

		return new FrameBinding((FrameLayout) rootView);
	}
}
