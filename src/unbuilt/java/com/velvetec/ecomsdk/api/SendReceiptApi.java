package com.velvetec.ecomsdk.api;

import com.velvetec.ecomsdk.data.request.SendReceiptRequest;
import com.velvetec.ecomsdk.data.response.ReceiptResponse;

import f50.a_2;
import f50.o_2;

import h10.f_2;

public interface SendReceiptApi {

    /**
     * Returns the receipt body itself rather than a wrapped response, unlike the other APIs.
     */
    @o_2(".")
    Object sendReceipt(@a_2 SendReceiptRequest body, f_2<? super ReceiptResponse> continuation);
}
