/*
 * Declares one suspend POST that sends a receipt request to the base URL. It returns
 * ReceiptResponse with no ApiResponse or Response wrapper, so non-2xx statuses surface as
 * exceptions.
 */
package com.velvetec.ecomsdk.api;

import com.velvetec.ecomsdk.data.request.SendReceiptRequest;
import com.velvetec.ecomsdk.data.response.ReceiptResponse;

import retrofit2.http.Body;
import retrofit2.http.POST;

import kotlin.coroutines.Continuation;

public interface SendReceiptApi {

    @POST(".")
    Object sendReceipt(@Body SendReceiptRequest body, Continuation<? super ReceiptResponse> continuation);
}
