/*
 * Declares one suspend POST that sends a signature request and receives the signature as a String
 * inside ApiResponse. The Response wrapper returns HTTP errors as values rather than throwing
 * them.
 */
package com.velvetec.ecomsdk.api;

import com.velvetec.ecomsdk.data.request.GetSignatureRequest;
import com.velvetec.ecomsdk.data.response.ApiResponse;

import retrofit2.Response;

import retrofit2.http.Body;
import retrofit2.http.POST;

import kotlin.coroutines.Continuation;

public interface SignatureApi {
    @POST(".")
    Object getSignature(@Body GetSignatureRequest body, Continuation<? super Response<ApiResponse<String>>> continuation);
}
