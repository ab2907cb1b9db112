/*
 * Koin definition function that builds the notification sender. invoke casts its two untyped
 * arguments to a scope and a parameter holder. create then resolves a Context and a
 * NotificationManagerCompat from that scope and passes both to a new NotificationSender.
 */
package app.notify2;


import androidx.core.app.NotificationManagerCompat;
import org.koin.core.parameter.ParametersHolder;

import org.koin.core.scope.Scope;

import android.content.Context;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;

public final class NotificationFactory implements Function2 {
    public final Object create(Scope scope, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // Both lookups use no qualifier and no parameters, so unqualified definitions of these
        // types must be resolvable from the scope, otherwise get throws.
        Context context = (Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null);
        NotificationManagerCompat notificationManager = (NotificationManagerCompat) scope.get(Reflection.getOrCreateKotlinClass(NotificationManagerCompat.class), null, null);
        return new NotificationSender(context, notificationManager);
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return create((Scope) scope, (ParametersHolder) parameters);
    }
}
