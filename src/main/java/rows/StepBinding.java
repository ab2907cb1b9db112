/*
 * A view binding for a city row: inflate builds the layout and passes its root to bind, which
 * looks up the flag, title, routes text, indicators and radio button by id and keeps them in final
 * fields. The indicators are wrapped by GpsSchedule.bind instead of being held as a plain view.
 */
package rows;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ui.cityrow.GpsSchedule;
import com.fenlazo.R;

/** The views of layout/city_picker_city.xml. */
public final class StepBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final AppCompatImageView flag;
    public final AppCompatTextView title;
    public final AppCompatTextView routes;
    public final GpsSchedule indicators;
    public final AppCompatRadioButton selected;

    private StepBinding(LinearLayout rootView, AppCompatImageView flag, AppCompatTextView title, AppCompatTextView routes, GpsSchedule indicators, AppCompatRadioButton selected) {
        this.rootView = rootView;
        this.flag = flag;
        this.title = title;
        this.routes = routes;
        this.indicators = indicators;
        this.selected = selected;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static StepBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false still uses parent for layout params; the root is
        // then added by hand only when asked.
        View root = inflater.inflate(R.layout.city_picker_city, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or addView throws.
            parent.addView(root);
        }
        return bind(root);
    }

    public static StepBinding bind(View rootView) {
        // The cast requires the layout's root to be a LinearLayout. findChildViewById returns null
        // for an id the layout lacks, so those fields may be null; the indicators view comes from
        // findViewById and is handed to GpsSchedule.bind.
        return new StepBinding((LinearLayout) rootView,
                ViewBindings.findChildViewById(rootView, R.id.flag),
                ViewBindings.findChildViewById(rootView, R.id.title),
                ViewBindings.findChildViewById(rootView, R.id.routes),
                GpsSchedule.bind(rootView.findViewById(R.id.indicators)),
                ViewBindings.findChildViewById(rootView, R.id.selected));
    }
}
