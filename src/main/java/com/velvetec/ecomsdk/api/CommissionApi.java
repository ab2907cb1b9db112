/*
 * Exposes one suspend POST that sends a commission request body to the base URL and yields a
 * CommissionResponse inside ApiResponse.
 */
package com.velvetec.ecomsdk.api;

import com.velvetec.ecomsdk.data.request.GetCommissionRequest;
import com.velvetec.ecomsdk.data.response.ApiResponse;
import com.velvetec.ecomsdk.data.response.CommissionResponse;

import retrofit2.Response;

import retrofit2.http.Body;
import retrofit2.http.POST;

import kotlin.coroutines.Continuation;

public interface CommissionApi {

    /**
     * Wrapping the result in Response lets callers read the HTTP status and error body for non-2xx
     * codes, where Retrofit would otherwise throw.
     */
    @POST(".")
    Object getCommission(@Body GetCommissionRequest body, Continuation<? super Response<ApiResponse<CommissionResponse>>> continuation);
}
