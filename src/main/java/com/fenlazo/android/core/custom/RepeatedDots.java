/*
 * Draws a vertical column of filled circles whose diameter matches the view's width, separated by
 * a fixed 2dp gap and coloured from Labels.
 */
package com.fenlazo.android.core.custom;

import app.registry.Labels;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import unnamed.DensityUtils;

public final class RepeatedDots extends View {
    private final Paint paint;
    private final float spacing;

    public RepeatedDots(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }

    public RepeatedDots(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.spacing = DensityUtils.dpToPxFloat(2, context);
        Paint paint = new Paint();
        paint.setColor(Labels.dotsColor().getColor(context));
        paint.setAntiAlias(true);
        this.paint = paint;
    }

    public RepeatedDots(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        // Mask value 2 drops attributeSet and value 4 resets defStyleAttr to 0; the two-argument
        // constructor passes 4, so it keeps attrs.
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        // Integer division happens before the float conversion: a 9 px wide view gets radius 4,
        // not 4.5.
        float radius = width / 2;
        // Each step moves one diameter plus the gap; with radius 4 and a 4 px gap the centres fall
        // at 4, 16, 28 and so on while below the height.
        for (float y = radius; y < height; y += 2 * radius + this.spacing) {
            canvas.drawCircle(radius, y, radius, this.paint);
        }
    }
}
