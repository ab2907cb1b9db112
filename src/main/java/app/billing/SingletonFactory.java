/*
 * Koin definition function that builds a BillingPurchaseHandler. invoke casts its two arguments to
 * the Scope and ParametersHolder that Koin passes, then forwards them to create, which resolves
 * the handler's three dependencies from that scope.
 */
package app.billing;

import android.content.Context;

import activityholder.ActivityHolder;

import app.sync4.PurchaseStore;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class SingletonFactory implements Function2 {
    @Override
    public Object invoke(Object p1, Object p2) {
        return create((Scope) p1, (ParametersHolder) p2);
    }

    public final Object create(Scope Single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(Single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // Context, ActivityHolder and PurchaseStore are resolved by class, with no qualifier and
        // no parameters, so each must already be registered in the scope or the lookup fails;
        // every call constructs a new handler.
        return new BillingPurchaseHandler((Context) Single.get(Reflection.getOrCreateKotlinClass(Context.class), null, null), (ActivityHolder) Single.get(Reflection.getOrCreateKotlinClass(ActivityHolder.class), null, null), (PurchaseStore) Single.get(Reflection.getOrCreateKotlinClass(PurchaseStore.class), null, null));
    }
}
