/*
 * Holds typed references to the views of a city row: a LinearLayout root, three groups each made
 * of a text, a ConstraintLayout and an image, and one caption text. Instances come only from bind,
 * which looks up each child by id in a fixed order. It either returns a fully filled binding or
 * throws with the name of the first id it could not find, so every field is non-null once a
 * binding exists.
 */
package app.ui.cityrow;

import com.fenlazo.R;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


/**
 * Each public view field is final and set once from bind, so a binding stays tied to the views
 * under one root.
 */
public final class CityRowBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The first, second and third groups each pair a text, a ConstraintLayout and an image, found
     * under the matching R.id names.
     */
    @NonNull
    public final AppCompatTextView firstText;

    @NonNull
    public final ConstraintLayout firstLayout;

    @NonNull
    public final AppCompatImageView firstImage;

    @NonNull
    public final AppCompatTextView secondText;

    @NonNull
    public final ConstraintLayout secondLayout;

    @NonNull
    public final AppCompatImageView secondImage;

    @NonNull
    public final AppCompatTextView captionText;

    @NonNull
    public final AppCompatTextView thirdText;

    @NonNull
    public final ConstraintLayout thirdLayout;

    @NonNull
    public final AppCompatImageView thirdImage;

    /**
     * Private, so only bind creates instances, and only after all ten child views have been found.
     */
    private CityRowBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView firstText, @NonNull ConstraintLayout firstLayout, @NonNull AppCompatImageView firstImage, @NonNull AppCompatTextView secondText, @NonNull ConstraintLayout secondLayout, @NonNull AppCompatImageView secondImage, @NonNull AppCompatTextView captionText, @NonNull AppCompatTextView thirdText, @NonNull ConstraintLayout thirdLayout, @NonNull AppCompatImageView thirdImage) {
        this.rootView = rootView;
        this.firstText = firstText;
        this.firstLayout = firstLayout;
        this.firstImage = firstImage;
        this.secondText = secondText;
        this.secondLayout = secondLayout;
        this.secondImage = secondImage;
        this.captionText = captionText;
        this.thirdText = thirdText;
        this.thirdLayout = thirdLayout;
        this.thirdImage = thirdImage;
    }

    /**
     * Returns the root that was passed to bind, typed as LinearLayout.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Checks ten ids in the order firstText, firstLayout, firstImage, secondText, secondLayout,
     * secondImage, captionText, thirdText, thirdLayout, thirdImage, and stops at the first one
     * that is absent.
     */
    @NonNull
    public static CityRowBinding bind(@NonNull View rootView) {
        // viewId is updated before each lookup, so when the chain stops it still holds the id that
        // failed.
        int viewId = R.id.firstText;
        AppCompatTextView firstText = ViewBindings.findChildViewById(rootView, viewId);
        if (firstText != null) {
            viewId = R.id.firstLayout;
            ConstraintLayout firstLayout = ViewBindings.findChildViewById(rootView, viewId);
            if (firstLayout != null) {
                viewId = R.id.firstImage;
                AppCompatImageView firstImage = ViewBindings.findChildViewById(rootView, viewId);
                if (firstImage != null) {
                    viewId = R.id.secondText;
                    AppCompatTextView secondText = ViewBindings.findChildViewById(rootView, viewId);
                    if (secondText != null) {
                        viewId = R.id.secondLayout;
                        ConstraintLayout secondLayout = ViewBindings.findChildViewById(rootView, viewId);
                        if (secondLayout != null) {
                            viewId = R.id.secondImage;
                            AppCompatImageView secondImage = ViewBindings.findChildViewById(rootView, viewId);
                            if (secondImage != null) {
                                viewId = R.id.captionText;
                                AppCompatTextView captionText = ViewBindings.findChildViewById(rootView, viewId);
                                if (captionText != null) {
                                    viewId = R.id.thirdText;
                                    AppCompatTextView thirdText = ViewBindings.findChildViewById(rootView, viewId);
                                    if (thirdText != null) {
                                        viewId = R.id.thirdLayout;
                                        ConstraintLayout thirdLayout = ViewBindings.findChildViewById(rootView, viewId);
                                        if (thirdLayout != null) {
                                            viewId = R.id.thirdImage;
                                            AppCompatImageView thirdImage = ViewBindings.findChildViewById(rootView, viewId);
                                            if (thirdImage != null) {
                                                // The root is cast to LinearLayout, so binding a
                                                // root of another class throws ClassCastException
                                                // even when every child is present.
                                                return new CityRowBinding((LinearLayout) rootView, firstText, firstLayout, firstImage, secondText, secondLayout, secondImage, captionText, thirdText, thirdLayout, thirdImage);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Names the missing view by its full resource name, such as package:id/captionText when
        // only that lookup failed.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
    }
}
