/*
 * Binds the main_tabs layout, a LinearLayout root holding a fragment container, a placeholder
 * container, a TabLayout, a ViewPager and an included two-text section. bind resolves the views in
 * a fixed order and stops at the first one that is missing. It delegates the included section to
 * DualTextBinding.bind, so a MainTabsBinding also carries a nested DualTextBinding. inflate builds
 * the view tree, optionally attaches it to the parent, and then binds it.
 */
package app.ui.bindings;

import com.fenlazo.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public final class MainTabsBinding implements ViewBinding {

    private final LinearLayout rootView;
    public final FrameLayout fragmentContainer;
    /**
     * Holds the nested binding for the included view rather than a raw View, so callers reach its
     * two text views through this field.
     */
    public final DualTextBinding includedContent;
    public final FrameLayout placeholderContainer;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;

    private MainTabsBinding(LinearLayout rootView, FrameLayout fragmentContainer,
                            DualTextBinding includedContent, FrameLayout placeholderContainer, TabLayout tabLayout,
                            ViewPager viewPager) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
        this.includedContent = includedContent;
        this.placeholderContainer = placeholderContainer;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static MainTabsBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.fragmentContainer;
            FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            id = R.id.includedContent;
            // The included view is looked up as a plain View because its own type is checked
            // later, by the cast inside DualTextBinding.bind.
            View includedView = ViewBindings.findChildViewById(rootView, id);
            if (includedView == null) {
                break missingId;
            }
            // If the included view exists but lacks firstText or secondText, DualTextBinding.bind
            // throws its own NullPointerException. That message names the inner id, not
            // includedContent, and the lookups below never run.
            DualTextBinding includedContent = DualTextBinding.bind(includedView);

            id = R.id.placeholderContainer;
            FrameLayout placeholderContainer = ViewBindings.findChildViewById(rootView, id);
            if (placeholderContainer == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws. The nested binding's root is
            // the included view, not this root.
            return new MainTabsBinding((LinearLayout) rootView, fragmentContainer, includedContent,
                    placeholderContainer, tabLayout, viewPager);
        }
        // id holds whichever of the five outer lookups returned null, so the message names that
        // view's resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static MainTabsBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                          boolean attachToParent) {
        // Passing false here and calling addView separately keeps the parent's layout params while
        // still letting the caller decide whether to attach.
        View root = inflater.inflate(R.layout.main_tabs, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
