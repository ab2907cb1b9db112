/*
 * Declares the remove-ads purchase operations as Kotlin suspend functions seen from Java: each
 * takes a trailing Continuation and returns Object, which may be the coroutine-suspended marker
 * instead of a result.
 */
package app.billing;

import kotlin.coroutines.Continuation;

public interface BillingRepository {
    Object buy(RemoveAdsProduct productType, Continuation continuation);

    Object restore(Continuation continuation);

    Object consume(RemoveAdsProduct productType, Continuation continuation);
}
