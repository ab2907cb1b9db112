/*
 * javax.inject Provider that builds a BillPaymentRepositoryImpl on every get call. Each call
 * fetches a shop-bill API and a verify API from their own providers. It then passes the new
 * repository through df.b_2.c and returns the result as a BillPaymentRepository.
 */
package unnamed;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

public final class ShopBillProvider implements Provider {
    public final ShopBillModule module;
    public final Provider shopBillApiProvider;
    public final Provider verifyApiProvider;

    public ShopBillProvider(ShopBillModule shopBillModule, Provider provider, Provider provider2) {
        this.module = shopBillModule;
        this.shopBillApiProvider = provider;
        this.verifyApiProvider = provider2;
    }

    @Override
    public final Object get() {
        ShopBillModule shopBillModule = this.module;
        ShopBillApi shopBillApi = (ShopBillApi) this.shopBillApiProvider.get();
        VerifyApi verifyApi = (VerifyApi) this.verifyApiProvider.get();
        // Both dependencies must be non-null. A null from either provider throws before any
        // repository is built.
        Intrinsics.checkNotNullParameter(shopBillApi, "shopBillApi");
        Intrinsics.checkNotNullParameter(verifyApi, "verifyApi");
        return (BillPaymentRepository) df.b_2.c(new BillPaymentRepositoryImpl(shopBillApi, verifyApi));
    }
}
