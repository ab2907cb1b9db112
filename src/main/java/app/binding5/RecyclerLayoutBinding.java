/*
 * Inflates a RelativeLayout screen holding a header and a RecyclerView, and binds both. The header
 * becomes a nested HeaderBinding, built by calling its bind on the child found under the header
 * id; the RecyclerView is stored directly. inflate does an unattached inflation and an optional
 * addView, then hands the view to bind.
 */
package app.binding5;

import com.fenlazo.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.cityrow.HeaderBinding;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyclerLayoutBinding implements ViewBinding {
	private final RelativeLayout rootView;

	public final HeaderBinding header;

	public final RecyclerView recycler;

	private RecyclerLayoutBinding(RelativeLayout rootView, HeaderBinding header,
			RecyclerView recycler) {
		this.rootView = rootView;
		this.header = header;
		this.recycler = recycler;
	}

	@Override
	public RelativeLayout getRoot() {
		return rootView;
	}

	public static RecyclerLayoutBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(R.layout.recycler_layout, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	/**
	 * The header's own bind runs before the recycler lookup, so errors inside the header are
	 * raised first. Both lookups must succeed before rootView is cast to RelativeLayout, which
	 * getRoot then returns.
	 */
	public static RecyclerLayoutBinding bind(@NonNull View rootView) {
		int id;
		missingId: {
			id = R.id.header;
			View header = ViewBindings.findChildViewById(rootView, id);
			if (header == null) {
				break missingId;
			}
			HeaderBinding binding_header = HeaderBinding.bind(header);

			id = R.id.recycler;
			RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
			if (recycler == null) {
				break missingId;
			}

			return new RecyclerLayoutBinding((RelativeLayout) rootView, binding_header, recycler);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
