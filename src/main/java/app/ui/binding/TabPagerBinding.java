/*
 * Wraps a LinearLayout that holds a nested button bar, a TabLayout and a ViewPager2. bind resolves
 * the button bar through ButtonsBinding.bind, then finds the tabs and the pager, throwing a
 * NullPointerException that names the first missing id. inflate creates the layout from its
 * resource, adds it to parent only when asked, and then binds it.
 */
package app.ui.binding;

import com.fenlazo.R;


import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TabPagerBinding implements ViewBinding {
    public final ButtonsBinding buttons;
    private final LinearLayout root;
    public final TabLayout tab;
    public final ViewPager2 viewPager;

    private TabPagerBinding(LinearLayout root, ButtonsBinding buttons, TabLayout tab, ViewPager2 viewPager) {
        this.root = root;
        this.buttons = buttons;
        this.tab = tab;
        this.viewPager = viewPager;
    }

    @Override // viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.root;
    }

    public static TabPagerBinding bind(View view) {
        int id = R.id.buttons;
        // Only the container's presence is checked here; ButtonsBinding.bind then needs both its
        // buttons and casts the container to RelativeLayout, so a missing button is reported
        // before tab or viewPager is looked up.
        View findChildViewById = ViewBindings.findChildViewById(view, id);
        if (findChildViewById != null) {
            ButtonsBinding bind = ButtonsBinding.bind(findChildViewById);
            id = R.id.tab;
            TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, id);
            if (tabLayout != null) {
                id = R.id.viewPager;
                ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(view, id);
                if (viewPager2 != null) {
                    return new TabPagerBinding((LinearLayout) view, bind, tabLayout, viewPager2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static TabPagerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attachment is deferred so inflate returns this layout itself; parent must be non-null
        // when attachToParent is true.
        View inflate = inflater.inflate(R.layout.tab_pager, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }
}
