/*
 * Binds a pager screen layout with a RelativeLayout root to its header indicators, its
 * DragTabLayout tabs and its ViewPager2, checking them in that order. A missing child stops
 * binding with an exception naming it. inflate builds the view from LayoutRes.pages before binding
 * it.
 */
package ui.routes.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.fenlazo.android.feature.route.list.view.DragTabLayout;

import app.resources.IdRes;
import app.resources.LayoutRes;

import app.ui.cityrow.HeaderBinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PagesBinding implements ViewBinding {
    private final RelativeLayout root;
    public final HeaderBinding indicators;
    public final DragTabLayout tabs;
    public final ViewPager2 pager;

    private PagesBinding(RelativeLayout root, HeaderBinding indicators, DragTabLayout tabs, ViewPager2 pager) {
        this.root = root;
        this.indicators = indicators;
        this.tabs = tabs;
        this.pager = pager;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.root;
    }

    public static PagesBinding bind(View view) {
        int missingId;
        int id = IdRes.indicators;
        View indicatorsView = ViewBindings.findChildViewById(view, id);
        if (indicatorsView != null) {
            // Indicators are bound as a nested HeaderBinding right away, so a failure inside that
            // binding surfaces before tabs or pager are looked up.
            HeaderBinding headerBinding = HeaderBinding.bind(indicatorsView);
            int nextId = IdRes.tabs;
            DragTabLayout dragTabLayout = (DragTabLayout) ViewBindings.findChildViewById(view, nextId);
            if (dragTabLayout != null) {
                // nextId always holds the id just looked up, so if tabs exist but the pager does
                // not, missingId becomes IdRes.pager and the message names the pager.
                nextId = IdRes.pager;
                ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(view, nextId);
                if (viewPager2 != null) {
                    return new PagesBinding((RelativeLayout) view, headerBinding, dragTabLayout, viewPager2);
                }
            }
            missingId = nextId;
        } else {
            missingId = id;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    public static PagesBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        // Inflating with attach false returns the pages root itself rather than the container,
        // which bind needs; the manual addView then attaches it when asked.
        View inflated = inflater.inflate(LayoutRes.pages, container, false);
        if (attachToParent) {
            container.addView(inflated);
        }
        return bind(inflated);
    }
}
