package app.notify2;

import org.koin.core.parameter.ParametersHolder;

import org.koin.core.scope.Scope;

import android.content.Context;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;

/**
 * Factory for NotificationSender; it resolves the Context and the notification manager from the
 * calling scope.
 */
public final class NotificationFactory implements Function2 {
    public final Object create(Scope scope, Oh.a_2 it) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        Context context = (Context) scope.g(Reflection.getOrCreateKotlinClass(Context.class), null, null);
        androidx.core.app.p_2 notificationManager = (androidx.core.app.p_2) scope.g(Reflection.getOrCreateKotlinClass(androidx.core.app.p_2.class), null, null);
        return new NotificationSender(context, notificationManager);
    }

    @Override
    public Object s0(Object scope, Object parameters) {
        return create((Scope) scope, (ParametersHolder) parameters);
    }
}
