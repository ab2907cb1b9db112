package com.velvetec.ecomsdk.data.response;

import com.velvetec.ecomsdk.data.error.SdkException;

public final class ApiMassPayPayResponseKt {
    /**
     * A null errorData gives code 0 and a null message.
     */
    public static final SdkException toARException(ErrorData errorData) {
        // The code is narrowed to int before it goes into SdkException.
        return new SdkException(errorData != null ? (int) errorData.getCode() : 0, errorData != null ? errorData.getMessage() : null);
    }
}
