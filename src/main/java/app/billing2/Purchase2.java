/*
 * Immutable holder of one purchase token, made only through its Builder, which refuses to build
 * without a token.
 */
package app.billing2;

public final class Purchase2 {

    private String purchaseToken;

    private Purchase2() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public static final class Builder {

        private String purchaseToken;

        private Builder() {
        }

        public Purchase2 build() {
            // A null token is the only input rejected; an empty string still builds.
            if (purchaseToken == null) {
                throw new IllegalArgumentException("Purchase token must be set");
            }
            Purchase2 purchase = new Purchase2();
            purchase.purchaseToken = purchaseToken;
            return purchase;
        }

        public Builder setPurchaseToken(String purchaseToken) {
            this.purchaseToken = purchaseToken;
            return this;
        }
    }
}
