package app.notify2;

import Oh.a_2;

import Rh.b_2;

import android.content.Context;

import rg.p_2;

import sg.O_2;
import sg.Intrinsics;

/**
 * Factory for NotificationSender; it resolves the Context and the notification manager from the
 * calling scope.
 */
public final class NotificationFactory implements p_2 {
    public final Object create(b_2 scope, Oh.a_2 it) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        Context context = (Context) scope.g(O_2.b(Context.class), null, null);
        androidx.core.app.p_2 notificationManager = (androidx.core.app.p_2) scope.g(O_2.b(androidx.core.app.p_2.class), null, null);
        return new NotificationSender(context, notificationManager);
    }

    @Override
    public Object s0(Object scope, Object parameters) {
        return create((b_2) scope, (a_2) parameters);
    }
}
