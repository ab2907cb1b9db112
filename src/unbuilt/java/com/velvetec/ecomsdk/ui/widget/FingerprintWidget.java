/*
 * A fingerprint status view that shows a success or an error icon and plays a two-second pulse
 * after each success or error state. The widget listens to its own pulse. When a pulse ends while
 * the state is success and a listener is set, it treats the listener as a PaymentFragment, asks
 * that fragment's presenter to pay with the card input's raw number, and dismisses its fingerprint
 * dialog. Every constructor inflates the layout first, because setState touches the icons.
 */
package com.velvetec.ecomsdk.ui.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.velvetec.ecomsdk.R;

import unnamed.PaymentFragment;
import unnamed.PaymentPresenter;

public class FingerprintWidget extends FrameLayout implements Animator.AnimatorListener {

    /**
     * These three values are the only states setState acts on. Any other value is stored but
     * changes no icon and starts no pulse.
     */
    public static final int FINGERPRINT_STATE_NONE = 0;
    public static final int FINGERPRINT_STATE_SUCCESS = 1;
    public static final int FINGERPRINT_STATE_ERROR = 2;

    public ImageView successIcon;
    public ImageView errorIcon;

    public FingerprintListener listener;

    public int state = FINGERPRINT_STATE_NONE;
    /**
     * The pulse animates 0 to 1 over 2000 ms. Its values are never read; only its end matters,
     * through the listener registered in this initializer.
     */
    public final ValueAnimator pulseAnimator = new ValueAnimator() {
        {
            setDuration(2000);
            setFloatValues(0, 1);
            addListener(FingerprintWidget.this);
        }
    };

    /**
     * This interface declares nothing, but onAnimationEnd casts the listener to PaymentFragment,
     * so the listener must be an instance of that class.
     */
    public interface FingerprintListener {
    }

    public FingerprintWidget(Context context) {
        super(context);
        inflateLayout(context);
    }

    public FingerprintWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(context);
    }

    public FingerprintWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout(context);
    }

    /**
     * The layout is inflated straight into this view (attachToRoot true), and the two icons are
     * cached for setState.
     */
    public final void inflateLayout(Context context) {
        LayoutInflater.from(context).inflate(R.layout.widget_fingerprint, this, true);
        successIcon = findViewById(R.id.iv_fp_success);
        errorIcon = findViewById(R.id.iv_fp_error);
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (state == FINGERPRINT_STATE_SUCCESS && listener != null) {
            ((PaymentPresenter) ((PaymentFragment) listener).presenter).pay(((PaymentFragment) listener).cardInput.getRawCardNumber(), "ff\u00b0");
            ((PaymentFragment) listener).getFingerprintDialog().dismiss();
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }

    public void setListener(FingerprintListener listener) {
        this.listener = listener;
    }

    public void setState(int state) {
        this.state = state;
        switch (state) {
            // Both icons are cleared before the error icon is activated, so only one stays active.
            // Cancelling here ends any running pulse with the error state, so no payment starts,
            // and the pulse is then restarted below.
            case FINGERPRINT_STATE_ERROR:
                successIcon.setActivated(false);
                errorIcon.setActivated(false);
                errorIcon.setActivated(true);
                successIcon.setVisibility(View.INVISIBLE);
                errorIcon.setVisibility(View.VISIBLE);
                if (pulseAnimator.isRunning()) pulseAnimator.cancel();
                break;
            case FINGERPRINT_STATE_SUCCESS:
                successIcon.setActivated(false);
                errorIcon.setActivated(false);
                successIcon.setActivated(true);
                successIcon.setVisibility(View.VISIBLE);
                errorIcon.setVisibility(View.INVISIBLE);
                // The pulse is cancelled with no state set, so its end does not pay; the restarted
                // pulse below pays once.
                this.state = FINGERPRINT_STATE_NONE;
                if (pulseAnimator.isRunning()) pulseAnimator.cancel();
                this.state = state;
                break;
            // NONE only resets the icons and returns. It neither starts nor cancels a pulse, and a
            // pulse still running will end with NONE and not pay.
            case FINGERPRINT_STATE_NONE:
                successIcon.setActivated(false);
                errorIcon.setActivated(false);
                successIcon.setVisibility(View.VISIBLE);
                errorIcon.setVisibility(View.INVISIBLE);
                return;
            default:
                return;
        }
        // Only the error and success branches reach this line. The pulse runs again from 0, and
        // its end triggers onAnimationEnd.
        pulseAnimator.start();
    }
}
