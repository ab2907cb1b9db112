/*
 * Renders an icon with an optional count badge into a new bitmap. The Builder collects colors,
 * placement and the source image, fills in defaults in build(), and passes the values to an
 * immutable BadgeDrawable. createBadge then copies the source as a one-color silhouette, draws a
 * filled oval at the corner chosen by gravity, and centers the text inside it. Each createBadge
 * call allocates a fresh bitmap, so one instance can produce badges for different counts.
 */
package app.elvivel;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.view.Gravity;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import unnamed.DensityUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BadgeDrawable {
    private final Context context;
    private final int textColor;
    private final int backgroundColor;
    /**
     * Used as both the width and the height of the badge oval in computeBadgeBounds, so it sets
     * the badge size rather than a shift; for example, 36 gives a 36 by 36 square before
     * placement.
     */
    private final float horizontalOffset;
    private final int gravity;
    /**
     * Passed as both the x and the y adjustment to Gravity.apply, so a nonzero value insets the
     * badge from the edges it is anchored to.
     */
    private final float verticalOffset;
    private final Bitmap bitmap;
    private final boolean showText;

    private BadgeDrawable(Context context, int textColor, int backgroundColor, float horizontalOffset, int gravity, float verticalOffset, Bitmap bitmap, boolean showText) {
        this.context = context;
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
        this.horizontalOffset = horizontalOffset;
        this.gravity = gravity;
        this.verticalOffset = verticalOffset;
        this.bitmap = bitmap;
        this.showText = showText;
    }

    public BadgeDrawable(Context context, int textColor, int backgroundColor, float horizontalOffset, int gravity, float verticalOffset, Bitmap bitmap, boolean showText, DefaultConstructorMarker marker) {
        this(context, textColor, backgroundColor, horizontalOffset, gravity, verticalOffset, bitmap, showText);
    }

    /**
     * Gravity.apply sizes a square of horizontalOffset pixels inside rect according to gravity,
     * then insets it by verticalOffset. For example, bottom|end with 36 and an offset of 0 on a
     * 96x96 rect gives (60,60)-(96,96).
     */
    private final RectF computeBadgeBounds(Rect rect) {
        float offset = this.verticalOffset;
        Rect bounds = new Rect();
        Gravity.apply(this.gravity, (int)this.horizontalOffset, (int)this.horizontalOffset, rect, (int)offset, (int)offset, bounds);
        return new RectF(bounds);
    }

    /**
     * When text is null, only the recolored icon is returned. Otherwise the oval is always drawn,
     * and the text is drawn on it only when showText is true.
     */
    public final Drawable createBadge(String text) {
        Resources resources = this.context.getResources();
        Bitmap source = this.bitmap;
        int width = source.getWidth();
        int height = source.getHeight();
        Bitmap badgeBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Intrinsics.checkNotNullExpressionValue(badgeBitmap, "createBitmap(...)");
        Canvas canvas = new Canvas(badgeBitmap);
        Rect rect = new Rect(0, 0, width, height);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        paint.setDither(true);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(this.backgroundColor);
        Paint paint2 = new Paint();
        // SRC_IN keeps each source pixel's alpha but replaces its color with the filter color, so
        // the icon is redrawn as a single-color silhouette.
        paint2.setColorFilter(new PorterDuffColorFilter(-1, PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(source, rect, rect, paint2);
        if (text == null) {
            return new BitmapDrawable(resources, badgeBitmap);
        }
        RectF badgeBounds = computeBadgeBounds(rect);
        canvas.drawOval(badgeBounds, paint);
        if (this.showText) {
            // Text size follows the badge size: a 36-pixel badge gives 0.55 × 36 = 19.8 pixels of
            // text.
            float textSize = badgeBounds.height() * 0.55f;
            TextPaint textPaint = new TextPaint();
            textPaint.setAntiAlias(true);
            textPaint.setColor(this.textColor);
            textPaint.setTextSize(textSize);
            // TextPaint defaults to left alignment, so half the measured width is subtracted to
            // center the text horizontally.
            float textX = badgeBounds.centerX() - textPaint.measureText(text) / 2.0f;
            // Ascent is negative and descent is positive, so half their sum is the offset from the
            // baseline to the middle of the glyphs. Subtracting it places that middle on the badge
            // center.
            float textY = badgeBounds.centerY() - ((textPaint.ascent() + textPaint.descent()) * 0.5f);
            canvas.drawText(text, textX, textY, textPaint);
        }
        return new BitmapDrawable(resources, badgeBitmap);
    }

    /**
     * Fields are boxed so that null means "not set"; build() replaces some nulls with defaults and
     * requires the rest.
     */
    public static final class Builder {
        private Integer textColor;
        private Integer backgroundColor;
        private final Context context;
        private Float horizontalOffset;
        private Integer gravity;
        private Float verticalOffset;
        private Bitmap bitmap;
        private Boolean showText;

        public Builder(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            this.context = context;
        }

        /**
         * Draws the drawable at its intrinsic size. Bitmap.createBitmap needs positive dimensions,
         * so the drawable must report a positive intrinsic width and height.
         */
        private final Bitmap bitmapFromDrawable(Drawable drawable) {
            Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            Intrinsics.checkNotNullExpressionValue(bitmap, "createBitmap(...)");
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            return bitmap;
        }

        public final BadgeDrawable build() {
            // The image must be supplied through setDrawable or setImageResource before build() is
            // called.
            if (this.bitmap == null) {
                throw new IllegalArgumentException("Badge drawable/bitmap can not be null.");
            }
            if (this.horizontalOffset == null) {
                // The default badge size is 18 dp, converted to pixels for this context.
                setHorizontalOffset(DensityUtils.dpToPx(18, this.context));
            }
            if (this.gravity == null) {
                // bottom | end
                setGravity(8388693);
            }
            if (this.showText == null) {
                setShowText(true);
            }
            Context context = this.context;
            Bitmap bitmap = this.bitmap;
            Intrinsics.checkNotNull(bitmap);
            // Text and background colors have no defaults; checkNotNull throws if either color
            // setter was not called.
            Integer textColor = this.textColor;
            Intrinsics.checkNotNull(textColor);
            int textColorValue = textColor.intValue();
            Integer backgroundColor = this.backgroundColor;
            Intrinsics.checkNotNull(backgroundColor);
            int backgroundColorValue = backgroundColor.intValue();
            Float horizontalOffset = this.horizontalOffset;
            Intrinsics.checkNotNull(horizontalOffset);
            float horizontalOffsetValue = horizontalOffset.floatValue();
            Integer gravity = this.gravity;
            Intrinsics.checkNotNull(gravity);
            int gravityValue = gravity.intValue();
            Float verticalOffset = this.verticalOffset;
            // A missing vertical offset means no inset from the anchored edges.
            float verticalOffsetValue = verticalOffset != null ? verticalOffset.floatValue() : 0.0f;
            Boolean showText = this.showText;
            Intrinsics.checkNotNull(showText);
            boolean showTextValue = showText.booleanValue();
            return new BadgeDrawable(context, textColorValue, backgroundColorValue, horizontalOffsetValue, gravityValue, verticalOffsetValue, bitmap, showTextValue, null);
        }

        public final Builder setBackgroundColorRes(int colorRes) {
            this.backgroundColor = ContextCompat.getColor(this.context, colorRes);
            return this;
        }

        /**
         * DrawableCompat.wrap may return a wrapper. A BitmapDrawable shares its existing bitmap;
         * any other drawable is drawn into a new one.
         */
        public final Builder setDrawable(Drawable drawable) {
            Intrinsics.checkNotNullParameter(drawable, "drawable");
            Drawable wrapped = DrawableCompat.wrap(drawable);
            Intrinsics.checkNotNullExpressionValue(wrapped, "wrap(...)");
            this.bitmap = wrapped instanceof BitmapDrawable ? ((BitmapDrawable) wrapped).getBitmap() : bitmapFromDrawable(wrapped);
            return this;
        }

        public final Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public final Builder setHorizontalOffset(float offset) {
            this.horizontalOffset = offset;
            return this;
        }

        /**
         * decodeResource returns null for resources that are not bitmap images, such as vector
         * drawables. The fallback loads the drawable and draws its current state. If both paths
         * fail, the bitmap stays null and build() throws.
         */
        public final Builder setImageResource(int resId) {
            Resources resources = this.context.getResources();
            Bitmap decoded = BitmapFactory.decodeResource(resources, resId);
            this.bitmap = decoded;
            if (decoded == null) {
                Drawable drawable = ResourcesCompat.getDrawable(resources, resId, null);
                if (drawable != null) {
                    Drawable current = drawable.getCurrent();
                    if (current != null) {
                        setDrawable(current);
                    }
                }
            }
            return this;
        }

        public final Builder setShowText(boolean showText) {
            this.showText = Boolean.valueOf(showText);
            return this;
        }

        public final Builder setTextColorRes(int colorRes) {
            this.textColor = ContextCompat.getColor(this.context, colorRes);
            return this;
        }
    }
}
