/*
 * Wraps a RelativeLayout card with two required text views: hintView, exposed as titleText, and
 * iconView, exposed as subtitleText. bind resolves them in that order and throws naming the first
 * absent one. There is no inflate; MainScreenBinding binds five of these cards, one per sub-view.
 */
package app.binding4;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;

import app.ui.widget.ViewIds;

public final class TitleSubtitleBinding implements androidx.viewbinding.ViewBinding {
    private final RelativeLayout rootView;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView titleText;

    private TitleSubtitleBinding(RelativeLayout rootView, AppCompatTextView hintView, AppCompatTextView iconView) {
        this.rootView = rootView;
        this.titleText = hintView;
        this.subtitleText = iconView;
    }

    public static TitleSubtitleBinding bind(View rootView) {
        // If hintView is missing, i stays at hintView and iconView is never looked up.
        int i = ViewIds.hintView;
        AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, i);
        if (titleText != null) {
            i = ViewIds.iconView;
            AppCompatTextView subtitleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, i);
            if (subtitleText != null) {
                return new TitleSubtitleBinding((RelativeLayout) rootView, titleText, subtitleText);
            }
        }
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
