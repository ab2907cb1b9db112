/*
 * Binds app data onto city-row and icon/text view bindings. It uses View visibility constants: 0
 * is VISIBLE, 4 is INVISIBLE (space kept) and 8 is GONE (space removed). Route items get styled
 * text with a rounded colour background, and icons are set with a tint or none depending on the
 * Icon subtype.
 */
package app.ui.ext;

import app.registry.Labels;

import app.ui.cityrow.CityRowBinding;
import app.ui.cityrow.GpsSchedule;
import app.ui.cityrow.IconTextBinding;

import app.convert.CityInfo;
import app.color.ColorValue;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import dev.icerock.moko.resources.ColorResource;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import app.content.ContentItem;
import app.content.Icon;

import unnamed.DensityUtils;

public abstract class ViewsKt {
    /**
     * Uses INVISIBLE rather than GONE when hiding, so both views keep their space and the layout
     * does not shift.
     */
    public static final void setVisibilities(GpsSchedule gpsSchedule, boolean showFirst, boolean showSecond) {
        Intrinsics.checkNotNullParameter(gpsSchedule, "<this>");
        gpsSchedule.firstView.setVisibility(showFirst ? 0 : 4);
        gpsSchedule.secondView.setVisibility(showSecond ? 0 : 4);
    }

    public static final void bindContent(IconTextBinding iconTextBinding, ContentItem contentItem, boolean strikeThrough) {
        Intrinsics.checkNotNullParameter(iconTextBinding, "<this>");
        Intrinsics.checkNotNullParameter(contentItem, "data");
        // Exactly one of the two views shows: text for a Route and the icon for IconContent; the
        // other is GONE. Any other ContentItem subtype reaches the final branch and throws.
        iconTextBinding.textView.setVisibility(contentItem instanceof ContentItem.Route ? 0 : 8);
        iconTextBinding.iconView.setVisibility(contentItem instanceof ContentItem.IconContent ? 0 : 8);
        if (contentItem instanceof ContentItem.IconContent) {
            iconTextBinding.iconView.setImageResource(((ContentItem.IconContent) contentItem).getIcon().getDrawableResId());
        } else if (contentItem instanceof ContentItem.Route) {
            TextView textView = iconTextBinding.textView;
            Intrinsics.checkNotNull(textView);
            applyTextStyle(textView, (ContentItem.Route) contentItem);
            // 16 strikes the text through
            textView.setPaintFlags(strikeThrough ? (textView.getPaintFlags() | 16) : (textView.getPaintFlags() & ~16));
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Mask bit 2 defaults strikeThrough to false; any other bits leave the passed value in place.
     */
    public static void bindContent$default(IconTextBinding iconTextBinding, ContentItem contentItem, boolean strikeThrough, int mask, Object marker) {
        if ((mask & 2) != 0) {
            strikeThrough = false;
        }
        bindContent(iconTextBinding, contentItem, strikeThrough);
    }

    /**
     * A null cityInfo hides the whole row (GONE) and returns. Otherwise each optional line is GONE
     * when its value is null. The caption is only made INVISIBLE, so the second line keeps its
     * width. Texts are set even when null, which clears old content.
     */
    public static final void bindInfo(CityRowBinding cityRowBinding, CityInfo cityInfo) {
        Intrinsics.checkNotNullParameter(cityRowBinding, "<this>");
        if (cityInfo == null) {
            cityRowBinding.getRoot().setVisibility(8);
            return;
        }
        cityRowBinding.getRoot().setVisibility(0);
        cityRowBinding.thirdLayout.setVisibility(cityInfo.footer() == null ? 8 : 0);
        cityRowBinding.thirdText.setText(cityInfo.footer());
        cityRowBinding.firstLayout.setVisibility(cityInfo.getName() == null ? 8 : 0);
        cityRowBinding.firstText.setText(cityInfo.getName());
        cityRowBinding.secondLayout.setVisibility(cityInfo.detail() == null ? 8 : 0);
        cityRowBinding.captionText.setVisibility(cityInfo.value() == null ? 4 : 0);
        cityRowBinding.secondText.setText(cityInfo.detail());
        cityRowBinding.captionText.setText(cityInfo.value());
    }

    /**
     * Uses the route's colour for the background, or 0 (transparent) when it has none, with
     * corners rounded by 4 dp. Text uses the plain text colour when the route has no colour and
     * the accent colour when it does.
     */
    public static final void applyTextStyle(TextView textView, ContentItem.Route route) {
        textView.setText(route.getName());
        GradientDrawable gradientDrawable = new GradientDrawable();
        ColorValue background = route.getColor();
        gradientDrawable.setColor(background != null ? background.getColor() : 0);
        Context context = textView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        gradientDrawable.setCornerRadius((float) DensityUtils.dpToPx(4, context));
        textView.setBackground(gradientDrawable);
        textView.setTextColor(route.getColor() == null ? Labels.INSTANCE.plainTextColor().getColor(textView.getContext()) : Labels.INSTANCE.accentColor().getColor(textView.getContext()));
    }

    /**
     * Sets the image first, then the tint: Plain clears any tint with null, and Tinted applies
     * colorProvider's colour. An unknown Icon subtype throws after the image is already set.
     * colorProvider is read only for Tinted.
     */
    public static final void tintImage(AppCompatImageView appCompatImageView, Icon icon, ColorResource colorProvider) {
        ImageViewKt.bindImage(appCompatImageView, icon.getImage());
        ColorStateList colorStateList = null;
        if (icon instanceof Icon.Plain) {
            colorStateList = null;
        } else if (icon instanceof Icon.Tinted) {
            Context context = appCompatImageView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            colorStateList = ColorStateList.valueOf(colorProvider.getColor(context));
        } else {
            throw new NoWhenBranchMatchedException();
        }
        appCompatImageView.setImageTintList(colorStateList);
    }
}
