package app.drawer;

import android.content.Context;
import android.view.MotionEvent;

import androidx.drawerlayout.widget.DrawerLayout;

import kotlin.jvm.internal.Intrinsics;

public final class LockableDrawerLayout extends DrawerLayout {
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        Intrinsics.checkNotNullParameter(ev, "ev");

        boolean intercepted = false;
        // When isOpen() is false the layout neither intercepts nor handles touches, leaving them to
        // child views.
        if (isOpen()) {
            // A failure in the base implementation means the event is not intercepted.
            try {
                // Any exception from the base handling is swallowed and counted as not
                // intercepted, so a touch never crashes the layout.
                intercepted = super.onInterceptTouchEvent(ev);
            } catch (Throwable e) {
            }
        }
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        Intrinsics.checkNotNullParameter(ev, "ev");

        // Mirrors the interception rule so a blocked layout does not consume touches directly.
        return isOpen() ? super.onTouchEvent(ev) : false;
    }

    public LockableDrawerLayout(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
    }
}
