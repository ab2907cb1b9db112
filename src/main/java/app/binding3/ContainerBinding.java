/*
 * Binds a layout whose root is a FrameLayout holding a FrameLayout and a FragmentContainerView,
 * both found by id. inflate builds the view tree and hands it to bind, which either returns a
 * binding holding all three views or throws.
 */
package app.binding3;

import app.activity.LayoutIds;
import app.activity.ViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ContainerBinding implements ViewBinding {
    /** The view this {@code ContainerBinding} corresponds to. */
    private final FrameLayout rootView;

    public final FrameLayout container;
    public final FragmentContainerView fragmentContainer;

    private ContainerBinding(FrameLayout rootView, FrameLayout container,
                             FragmentContainerView fragmentContainer) {
        this.rootView = rootView;
        this.container = container;
        this.fragmentContainer = fragmentContainer;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Looks up the container first and the fragment container only if that succeeded. id always
     * holds the last id tried, so the exception names whichever view was missing. The root is cast
     * to FrameLayout, so a root of any other type throws ClassCastException.
     */
    public static ContainerBinding bind(View view) {
        int id = ViewIds.container;
        FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(view, id);
        if (container != null) {
            id = ViewIds.fragmentContainer;
            FragmentContainerView fragmentContainer = (FragmentContainerView) ViewBindings.findChildViewById(view, id);
            if (fragmentContainer != null) {
                return new ContainerBinding((FrameLayout) view, container, fragmentContainer);
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ContainerBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                           boolean attachToParent) {
        // Inflated without attaching, so the parent only supplies layout params. When
        // attachToParent is true the parent must be non-null, because it receives addView below.
        View root = inflater.inflate(LayoutIds.containerLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ContainerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
