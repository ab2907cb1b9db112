/*
 * Binds a list item layout to typed references for its six required children, three of which are
 * themselves bound as nested bindings. bind looks the children up in a fixed order and stops at
 * the first missing one. inflate creates the view from LayoutRes.item and then binds it. The
 * fields are final and set once, so a binding always refers to the views it was made from.
 */
package ui.routes.binding;

import app.ui.cityrow.GpsSchedule;
import app.ui.cityrow.IconTextBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import app.resources.IdRes;
import app.resources.LayoutRes;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemBinding implements ViewBinding {
    public final LinearLayout content;
    public final IconTextBinding details;
    public final AlertBinding header;
    public final AppCompatTextView label;
    private final LinearLayout root;
    public final GpsSchedule stepIndicators;
    public final AppCompatTextView subtitle;

    private ItemBinding(LinearLayout root, AlertBinding header, AppCompatTextView label, LinearLayout content, GpsSchedule stepIndicators, IconTextBinding details, AppCompatTextView subtitle) {
        this.root = root;
        this.header = header;
        this.label = label;
        this.content = content;
        this.stepIndicators = stepIndicators;
        this.details = details;
        this.subtitle = subtitle;
    }

    @Override
    public LinearLayout getRoot() {
        return this.root;
    }

    /**
     * missingId ends up as the id of the first child that could not be found, which is the one
     * named in the thrown exception.
     */
    public static ItemBinding bind(View view) {
        int missingId;
        int id = IdRes.header;
        View headerView = ViewBindings.findChildViewById(view, id);
        if (headerView != null) {
            // The header is bound as soon as it is found, so a header lacking its own text child
            // throws from AlertBinding.bind before the remaining children are checked.
            AlertBinding alertBinding = AlertBinding.bind(headerView);
            // nextId is updated before each lookup, so when a lookup fails it still holds that
            // child's id. For example, if header and label exist but content does not, the nested
            // ifs fall through with nextId equal to IdRes.content, and the message names content.
            int nextId = IdRes.label;
            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, nextId);
            if (appCompatTextView != null) {
                nextId = IdRes.content;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, nextId);
                if (linearLayout != null) {
                    nextId = IdRes.stepIndicators;
                    View indicatorsView = ViewBindings.findChildViewById(view, nextId);
                    if (indicatorsView != null) {
                        GpsSchedule gpsSchedule = GpsSchedule.bind(indicatorsView);
                        nextId = IdRes.details;
                        View detailsView = ViewBindings.findChildViewById(view, nextId);
                        if (detailsView != null) {
                            IconTextBinding iconTextBinding = IconTextBinding.bind(detailsView);
                            nextId = IdRes.subtitle;
                            AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, nextId);
                            if (appCompatTextView2 != null) {
                                return new ItemBinding((LinearLayout) view, alertBinding, appCompatTextView, linearLayout, gpsSchedule, iconTextBinding, appCompatTextView2);
                            }
                        }
                    }
                }
            }
            missingId = nextId;
        } else {
            missingId = id;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    public static ItemBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        // Inflating with attach false returns the item's own root rather than the container, which
        // is what bind expects; when attachToParent is true the view is added afterwards, which
        // needs a non-null container.
        View inflated = inflater.inflate(LayoutRes.item, container, false);
        if (attachToParent) {
            container.addView(inflated);
        }
        return bind(inflated);
    }
}
