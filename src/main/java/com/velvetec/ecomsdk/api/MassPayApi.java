/*
 * Groups three mass-pay suspend calls that all POST to the same absolute endpoint. They differ
 * only in request body and response type, so the endpoint alone does not say which operation is
 * meant.
 */
package com.velvetec.ecomsdk.api;

import com.velvetec.ecomsdk.data.request.MassPayCheckTokenRequest;
import com.velvetec.ecomsdk.data.request.MassPayGetComissionRequest;
import com.velvetec.ecomsdk.data.request.MassPayPayBillsRequest;
import com.velvetec.ecomsdk.data.response.ApiMassPayPayResponse;
import com.velvetec.ecomsdk.data.response.ApiResponse;
import com.velvetec.ecomsdk.data.response.MassPayBillResponse;
import com.velvetec.ecomsdk.data.response.MassPayCheckTokenResponse;
import com.velvetec.ecomsdk.data.response.MassPayGetComissionResponse;

import retrofit2.http.Body;
import retrofit2.http.POST;

import kotlin.coroutines.Continuation;

public interface MassPayApi {

    /**
     * An absolute URL overrides the Retrofit base URL, so these calls reach this host whatever
     * base the instance was built with.
     */
    @POST("https://www.payments.example/r3/api/merchant-bills")
    Object getCommission(
        @Body MassPayGetComissionRequest body,
        Continuation<? super ApiResponse<MassPayGetComissionResponse>> continuation
    );

    /**
     * The result type is ApiMassPayPayResponse rather than ApiResponse, and with no Response
     * wrapper a non-2xx status throws instead of being returned.
     */
    @POST("https://www.payments.example/r3/api/merchant-bills")
    Object payBills(
        @Body MassPayPayBillsRequest body,
        Continuation<? super ApiMassPayPayResponse<MassPayBillResponse>> continuation
    );

    @POST("https://www.payments.example/r3/api/merchant-bills")
    Object checkToken(
        @Body MassPayCheckTokenRequest body,
        Continuation<? super ApiResponse<MassPayCheckTokenResponse>> continuation
    );
}
