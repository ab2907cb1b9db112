/*
 * Draws a button as a rounded path whose fill and label colour blend from default to pressed
 * colours as a press fraction moves between 0 and 1. Touches set pressed and post pressStep or
 * releaseStep on a shared Handler; each run moves fraction by 0.12 and invalidates, and
 * releaseStep reposts itself until fraction is back at 0. onMeasure rebuilds the path from the
 * measured size and corner flags, and onDraw paints it using fraction. The view switches between
 * its label child and a second child while loading, and setEnabled fades alpha through
 * enabledAnimator once attached.
 */
package com.velvetec.ecomsdk.ui.widget;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.GestureDetectorCompat;

import com.velvetec.ecomsdk.R;
import com.velvetec.ecomsdk.data.style.ButtonStyle;

public class BtnWidget extends ViewSwitcher implements ValueAnimator.AnimatorUpdateListener {

    /**
     * First child of the inflated layout; setLoading shows child 1 instead while loading.
     */
    public final TextView label;
    public String text;
    public boolean loading;
    public final GestureDetectorCompat gestureDetector;
    public int colorDefault;
    public int colorPressed;
    public int textColorDefault;
    public int textColorPressed;
    public float cornerRadius;
    /**
     * Created on the constructing thread, so every press and release step runs on that thread's
     * looper, one step per message.
     */
    public final Handler handler = new Handler();
    public boolean disableLeftTopCorner;
    public boolean disableRightTopCorner;
    public boolean disableLeftBottomCorner;
    public boolean disableRightBottomCorner;

    public final RectF bounds = new RectF();
    public final Path path = new Path();
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);
    public final Interpolator interpolator = new AccelerateDecelerateInterpolator();
    public final ArgbEvaluator colorEvaluator = new ArgbEvaluator();

    /**
     * Press progress, kept in 0..1 by setFraction; 0 draws the default colours and 1 the pressed
     * ones.
     */
    public float fraction;

    /**
     * Whether the latest touch lay inside bounds; pressStep steps toward the pressed look while it
     * is true and back while false.
     */
    public boolean pressed;
    public int textFont;
    /**
     * attached decides whether setEnabled animates; detached stops setLoading from switching
     * children.
     */
    public boolean attached;
    public boolean detached;
    public ValueAnimator enabledAnimator;

    /**
     * Reposts itself after every step and does not stop on its own: at fraction 1 each run stays
     * clamped at 1 until postAnimation or cancelCallbacks removes it.
     */
    public final Runnable pressStep = new Runnable() {
        @Override
        public void run() {
            stepFraction(pressed);
            Runnable step = this;
            // Clearing the queue before posting keeps at most one step pending at a time.
            cancelCallbacks();
            handler.post(step);
        }
    };

    public final Runnable releaseStep = new Runnable() {
        @Override
        public void run() {
            stepFraction(false);
            // Starting from 1, nine steps reach 0, because 1 - 9 × 0.12 is below 0 and setFraction
            // clamps it.
            if (fraction == 0f) {
                // Finish release
                pressed = false;
                handler.removeCallbacks(releaseStep);
                handler.removeCallbacks(pressStep);
                handler.removeCallbacksAndMessages(null);
            } else {
                Runnable step = this;
                cancelCallbacks();
                handler.post(step);
            }
        }
    };

    /**
     * Clears every pending step and message before posting, so press and release steps never run
     * interleaved.
     */
    public final void postAnimation(Runnable runnable) {
        handler.removeCallbacks(releaseStep);
        handler.removeCallbacks(pressStep);
        handler.removeCallbacksAndMessages(null);

        handler.post(runnable);
    }

    private void stepFraction(boolean forward) {
        float step = 0.120000005f;
        // Example: from 0.96 a forward step gives 1.08, which setFraction clamps to 1.
        float fraction = forward ? this.fraction + step : this.fraction - step;
        setFraction(fraction);
    }

    private void setFraction(float pressFraction) {
        fraction = Math.max(0f, Math.min(pressFraction, 1.0f));
        // invalidate schedules onDraw, which turns the new fraction into colours.
        invalidate();
    }

    public BtnWidget(Context context) {
        this(context, null);
    }

    public BtnWidget(Context context, AttributeSet attrs) {
        super(context, attrs);

        inflate(context, R.layout.widget_button, this);
        // A ViewGroup skips onDraw unless this is cleared, and onDraw is what paints the button
        // shape.
        setWillNotDraw(false);
        setClickable(true);

        final Resources resources = getResources();
        gestureDetector = new GestureDetectorCompat(context, new TapConsumer());

        label = (TextView) getChildAt(0);

        Drawable icon;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BtnWidget);
        try {
            // Runs while enabledAnimator is still null, so the initial state is applied as a plain
            // alpha of 1 or 0.5.
            setEnabled(a.getBoolean(R.styleable.BtnWidget_android_enabled, true));
            text = a.getString(R.styleable.BtnWidget_android_text);

            // Corner radius in pixels, defaulting to the regular corner dimension.
            cornerRadius = a.getDimension(R.styleable.BtnWidget_bw_corners_radius, resources.getDimension(R.dimen.radius_corners_regular));

            disableLeftTopCorner = a.getBoolean(R.styleable.BtnWidget_bw_disable_left_top_corner, false);
            disableRightTopCorner = a.getBoolean(R.styleable.BtnWidget_bw_disable_right_top_corner, false);
            disableLeftBottomCorner = a.getBoolean(R.styleable.BtnWidget_bw_disable_left_bottom_corner, false);
            disableRightBottomCorner = a.getBoolean(R.styleable.BtnWidget_bw_disable_right_bottom_corner, false);

            colorDefault = a.getColor(R.styleable.BtnWidget_bw_color_default, resources.getColor(R.color.black));
            colorPressed = a.getColor(R.styleable.BtnWidget_bw_color_pressed, resources.getColor(R.color.black_pressed));
            textColorDefault = a.getColor(R.styleable.BtnWidget_bw_text_color_default, resources.getColor(R.color.white));
            textColorPressed = a.getColor(R.styleable.BtnWidget_bw_text_color_pressed, resources.getColor(R.color.three_quart_white));
            icon = a.getDrawable(R.styleable.BtnWidget_bw_icon);
        } finally {
            // Recycled in finally so the TypedArray is released even if reading an attribute
            // throws.
            a.recycle();
        }

        label.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.text_average));

        // textFont is 0 at this point; when the font lookup throws NotFoundException the label
        // falls back to sans-serif-medium, and edit mode skips the lookup.
        try {
            if (!isInEditMode()) {
                label.setTypeface(ResourcesCompat.getFont(context, textFont));
            }
        } catch (Resources.NotFoundException e) {
            label.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
        }

        label.setText(text);

        if (icon != null) {
            // The icon goes at the right end of the label, sized by its intrinsic bounds.
            label.setCompoundDrawablesWithIntrinsicBounds(null, null, icon, null);
        }

        // Every later setEnabled reuses this animator, changing only its start and end values;
        // each fade lasts 250 ms.
        enabledAnimator = new ValueAnimator();
        enabledAnimator.removeAllUpdateListeners();
        enabledAnimator.removeAllListeners();
        enabledAnimator.addUpdateListener(this);
        enabledAnimator.setDuration(250);
    }


    /**
     * Drops all pending press and release steps along with any other message on the handler.
     */
    public final void cancelCallbacks() {
        handler.removeCallbacks(releaseStep);
        handler.removeCallbacks(pressStep);
        handler.removeCallbacksAndMessages(null);
    }

    public void setText(int resId) {
        // 0 is treated as no text and leaves the label unchanged.
        if (resId == 0) {
            return;
        }
        setText(getContext().getString(resId));
    }

    public void setText(String text) {
        label.setText(text);
    }

    public String getText() {
        return label.getText().toString();
    }

    public boolean isLoading() {
        return loading;
    }

    @Override
    public boolean hasOverlappingRendering() {
        // Returning false lets alpha changes draw directly without an offscreen layer.
        return false;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Applies each frame of the enabled fade, a Float between 0.5 and 1.
        BtnWidget.this.setAlpha((Float) valueAnimator.getAnimatedValue());
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        detached = false;
    }


    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Pending steps are cancelled so the handler stops reposting once the view leaves the
        // window.
        detached = true;
        cancelCallbacks();
    }


    @Override
    public void onDraw(Canvas canvas) {
        // The interpolator eases the linear fraction: a first step of 0.12 gives about 0.035 and
        // 0.5 stays 0.5, so the colour changes slowly at both ends.
        float frac = interpolator.getInterpolation(fraction);

        int color = ((Integer) colorEvaluator.evaluate(frac, colorDefault, colorPressed));
        paint.setColor(color);
        // The shape is painted before super.onDraw, and children such as the label are drawn after
        // onDraw, so they appear over it.
        canvas.drawPath(path, paint);

        int textColor = ((Integer) colorEvaluator.evaluate(frac, textColorDefault, textColorPressed));
        label.setTextColor(textColor);

        super.onDraw(canvas);
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // bounds is also what onTouchEvent uses to decide whether a touch is inside the button.
        bounds.set(0, 0, getMeasuredWidth() - 0, getMeasuredHeight() - 0);
        bounds.inset(0, 0);

        // Corner radii clockwise from the top-left corner
        float[] radii = new float[8];
        // A disabled corner keeps both radii at 0 and stays square; radius 8 with
        // disableLeftTopCorner gives {0,0,8,8,8,8,8,8}.
        if (!disableLeftTopCorner) {
            radii[0] = cornerRadius;
            radii[1] = cornerRadius;
        }
        if (!disableRightTopCorner) {
            radii[2] = cornerRadius;
            radii[3] = cornerRadius;
        }
        if (!disableRightBottomCorner) {
            radii[4] = cornerRadius;
            radii[5] = cornerRadius;
        }
        if (!disableLeftBottomCorner) {
            radii[6] = cornerRadius;
            radii[7] = cornerRadius;
        }
        // rewind clears the previous shape, so each measure replaces the path rather than adding
        // to it.
        path.rewind();
        path.addRoundRect(bounds, radii, Path.Direction.CW);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Non-clickable buttons, as while loading, and disabled ones still consume the event but
        // neither click nor animate.
        if (!isClickable()) {
            return true;
        }

        if (!isEnabled()) {
            return true;
        }

        // Uses the measured bounds, so a finger dragged outside counts as not pressed and
        // pressStep starts fading back.
        boolean pressed = bounds.contains(event.getX(), event.getY());

        this.pressed = pressed;

        // TapConsumer makes the detector report a single tap on the finishing ACTION_UP; a tap
        // ending inside bounds clicks here and returns before the switch.
        if (this.gestureDetector.onTouchEvent(event) && pressed) {
            performClick();
            postAnimation(releaseStep);
            return true;
        }

        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // Clears any pending release, starts the repeating press step and applies one step
                // at once so the press shows without waiting for the handler.
                postAnimation(pressStep);
                stepFraction(pressed);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture never clicks.
                if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_CANCEL) pressed = false;
                // An ACTION_UP the detector did not report as a single tap, such as one after a
                // long hold, still clicks when it ends inside bounds.
                if (pressed) {
                    performClick();
                }
                postAnimation(releaseStep);
                break;
            default:
                break;
        }

        // Always consume event
        return true;
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // Losing window focus during a press fades the pressed look back.
        if (!hasWindowFocus) {
            postAnimation(releaseStep);
        }
    }

    public void setLoading(boolean loading) {
        // Repeated calls with the same state do nothing; clickable is turned off while loading so
        // onTouchEvent ignores touches.
        if (this.loading == loading) {
            return;
        }
        this.loading = loading;
        setClickable(!loading);

        // Return if showing is useless
        if (detached) {
            return;
        }

        // Child 1 is shown while loading and child 0, the label, otherwise.
        setDisplayedChild(loading ? 1 : 0);
    }

    public void setStyle(ButtonStyle style) {
        if (style == null)
            return;

        // -1 marks a style value as unset and 0 an unset font; an unset value leaves the current
        // one in place.
        if (style.getTextColor() != -1)
            label.setTextColor(style.getTextColor());

        if (style.getTextColor() != -1) {
            textColorDefault = style.getTextColor();
        }

        if (style.getTextColorPressed() != -1) {
            textColorPressed = style.getTextColorPressed();
        }

        // cornerRadius is updated before the background drawable below, which uses it; the drawn
        // path picks it up only at the next onMeasure.
        if (style.getCornerRadius() != -1.0f)
            cornerRadius = style.getCornerRadius();

        if (style.getBackgroundColor() != -1) {
            // Outlines the button with a 2-pixel stroke in the background colour; the fill comes
            // from colorDefault in onDraw.
            GradientDrawable gdDefault = new GradientDrawable();
            gdDefault.setShape(GradientDrawable.RECTANGLE);
            gdDefault.setCornerRadii(new float[]{cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius});
            gdDefault.setStroke(2, style.getBackgroundColor());

            setBackground(gdDefault);
            colorDefault = style.getBackgroundColor();
        }

        if (style.getBackgroundColorPressed() != -1) {
            colorPressed = style.getBackgroundColorPressed();
        }

        if (style.getTextFont() != 0) {
            textFont = style.getTextFont();
            label.setTypeface(ResourcesCompat.getFont(getContext(), textFont));
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        if (enabled == isEnabled()) {
            return;
        }
        super.setEnabled(enabled);
        // Before attach, and during construction while enabledAnimator is null, alpha jumps
        // straight to 1 or 0.5.
        if (enabledAnimator == null || !attached) {
            setAlpha(enabled ? 1f : 0.5f);
            return;
        }

        if (enabled) {
            // The fade runs from 0.5 to 1 on enable and from 1 to 0.5 on disable, applied through
            // onAnimationUpdate.
            enabledAnimator.setFloatValues(0.5f, 1);
        } else {
            enabledAnimator.setFloatValues(1, 0.5f);
        }
        enabledAnimator.start();
    }

    /**
     * Returning true from onSingleTapUp is what makes gestureDetector.onTouchEvent report a tap in
     * onTouchEvent.
     */
    public class TapConsumer extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            return true;
        }
    }

}
