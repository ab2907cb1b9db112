package app.billing2;

/**
 * Immutable query parameters holding a product type, built only through its builder.
 */
public final class ProductParams {

    private final String productType;

    private ProductParams(Builder builder) {
        productType = builder.productType;
    }

    /** Returns a builder instance for this class. */
    public static Builder newBuilder() {
        return new Builder();
    }

    public final String getProductType() {
        return productType;
    }

    public static class Builder {

        private String productType;

        private Builder() {}

        /**
         * Builds an instance of {@link ProductParams}.
         *
         * @throws IllegalArgumentException if the required fields are missing.
         */
        public ProductParams build() {
            // The product type is the one required field; null fails here rather than at query
            // time.
            if (productType == null) {
                throw new IllegalArgumentException("Product type must be set");
            }
            return new ProductParams(this);
        }

        public Builder setProductType(String productType) {
            this.productType = productType;
            return this;
        }
    }
}
