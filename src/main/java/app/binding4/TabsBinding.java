/*
 * Binds a LinearLayout root holding a Material TabLayout (ID footerView) and a ViewPager (ID
 * sheetView), exposed as tabLayout and viewPager. inflate builds the tree from
 * LayoutIds.layoutNavigationItem, then bind resolves both children in order and throws on the
 * first absent ID. The binding only holds references; nothing here links the tabs to the pager.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import app.ui.widget.LayoutIds;
import app.ui.widget.ViewIds;

public final class TabsBinding implements androidx.viewbinding.ViewBinding {
    private final LinearLayout rootView;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;

    private TabsBinding(LinearLayout rootView, TabLayout footerView, ViewPager sheetView) {
        this.rootView = rootView;
        this.tabLayout = footerView;
        this.viewPager = sheetView;
    }

    public static TabsBinding bind(View rootView) {
        int i = ViewIds.footerView;
        TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, i);
        if (tabLayout != null) {
            i = ViewIds.sheetView;
            // Each lookup result is cast to the expected widget type, so a view under sheetView
            // that is not a ViewPager throws ClassCastException rather than the missing-view
            // error.
            ViewPager sheetView = (ViewPager) ViewBindings.findChildViewById(rootView, i);
            if (sheetView != null) {
                return new TabsBinding((LinearLayout) rootView, tabLayout, sheetView);
            }
        }
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static TabsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached and added by hand only on request, so bind sees the new
        // root rather than parent.
        View root = inflater.inflate(LayoutIds.layoutNavigationItem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
