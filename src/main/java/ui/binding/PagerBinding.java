/*
 * Binds the onboarding layout: a LinearLayout root with a nested control view, which
 * ButtonsBinding binds, and a ViewPager2. inflate builds the layout from onboardingLayoutId and
 * passes it to bind. bind returns a binding only when both children exist, and otherwise throws
 * with the missing ID's resource name.
 */
package ui.binding;

import app.onboarding.LayoutIds;
import app.onboarding.ViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

public final class PagerBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ButtonsBinding control;
    public final ViewPager2 viewpager;

    private PagerBinding(LinearLayout linearLayout, ButtonsBinding buttonsBind, ViewPager2 viewPager) {
        this.rootView = linearLayout;
        this.control = buttonsBind;
        this.viewpager = viewPager;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static PagerBinding bind(View view) {
        int viewId = ViewIds.controlId;
        View buttonsView = ViewBindings.findChildViewById(view, viewId);
        if (buttonsView != null) {
            // The nested bind runs before the pager lookup and throws its own exception if
            // indicators or either button is missing. Only controlId or viewPagerId can reach the
            // message below.
            ButtonsBinding buttonsBinding = ButtonsBinding.bind(buttonsView);
            viewId = ViewIds.viewPagerId;
            ViewPager2 slide = (ViewPager2) ViewBindings.findChildViewById(view, viewId);
            if (slide != null) {
                return new PagerBinding((LinearLayout) view, buttonsBinding, slide);
            }
        }
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static PagerBinding inflate(LayoutInflater inflater, ViewGroup view, boolean z) {
        // attachToRoot is false so bind gets the inflated layout rather than the parent. The
        // layout joins the parent only when z is true.
        View inflate = inflater.inflate(LayoutIds.onboardingLayoutId, view, false);
        if (z) {
            view.addView(inflate);
        }
        return bind(inflate);
    }
}
