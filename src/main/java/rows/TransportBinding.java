/*
 * A view binding for a country row: inflate builds the layout and passes its root to bind, which
 * looks up the flag, name, cities text and expand image by id and keeps them in final fields.
 */
package rows;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenlazo.R;

/** The views of layout/city_picker_country.xml. */
public final class TransportBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final AppCompatImageView flag;
    public final AppCompatTextView name;
    public final AppCompatTextView cities;
    public final AppCompatImageView expandImage;

    private TransportBinding(LinearLayout rootView, AppCompatImageView flag, AppCompatTextView name, AppCompatTextView cities, AppCompatImageView expandImage) {
        this.rootView = rootView;
        this.flag = flag;
        this.name = name;
        this.cities = cities;
        this.expandImage = expandImage;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static TransportBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false still uses parent for layout params; the root is
        // then added by hand only when asked.
        View root = inflater.inflate(R.layout.city_picker_country, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or addView throws.
            parent.addView(root);
        }
        return bind(root);
    }

    public static TransportBinding bind(View rootView) {
        // The cast requires the layout's root to be a LinearLayout; findChildViewById returns null
        // for an id the layout lacks, so those fields may be null.
        return new TransportBinding((LinearLayout) rootView,
                ViewBindings.findChildViewById(rootView, R.id.flag),
                ViewBindings.findChildViewById(rootView, R.id.name),
                ViewBindings.findChildViewById(rootView, R.id.cities),
                ViewBindings.findChildViewById(rootView, R.id.expandImage));
    }
}
