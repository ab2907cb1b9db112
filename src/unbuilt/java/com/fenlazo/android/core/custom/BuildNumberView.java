/*
 * Builds, entirely in its constructor, a padded text chip showing the build number after a "+ "
 * marker, with colours taken from Labels.
 */
package com.fenlazo.android.core.custom;

import app.registry.FieldRegistry;
import app.registry.Labels;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import kotlin.jvm.internal.Intrinsics;

import metrics.Dimens;

public final class BuildNumberView extends AppCompatTextView {
    public BuildNumberView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        // setTextSize with a plain float is in sp, so this is 12sp text; the padding is 8dp in
        // whole pixels on each side.
        setTextSize(12.0f);
        int dpi = Dimens.dpi(8, context);
        setPadding(dpi, dpi, dpi, dpi);
        Labels labels = Labels.INSTANCE;
        setTextColor(labels.textPrimary().resolve(context));
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append((CharSequence) "+ ");
        spannableStringBuilder.append((CharSequence) FieldRegistry.INSTANCE.getBuildNumber().format(context));
        // The range 0 to 2 covers exactly the two characters of "+ ", so only the marker takes the
        // accent colour and the build number keeps the primary colour.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(labels.accent().resolve(context)), 0, 2, 33);
        setText(spannableStringBuilder);
        GradientDrawable gradientDrawable = new GradientDrawable();
        // Shape 0 is a rectangle, which the 16dp corner radius rounds into a card with a 1dp
        // outline.
        gradientDrawable.setShape(0);
        gradientDrawable.setCornerRadius(Dimens.dpif(16, context));
        gradientDrawable.setColor(labels.cardBackground().resolve(context));
        gradientDrawable.setStroke(Dimens.dpi(1, context), labels.strokeColor().resolve(context));
        setBackground(gradientDrawable);
    }
}
