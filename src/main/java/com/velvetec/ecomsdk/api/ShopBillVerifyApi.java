/*
 * Declares two suspend POST calls that submit a 2D verification, one with a GPay request and one
 * with a card request. Both are sent to the base URL and return a Response-wrapped
 * ShopBillResponse.
 */
package com.velvetec.ecomsdk.api;

import com.velvetec.ecomsdk.data.request.Verify2dCardRequest;
import com.velvetec.ecomsdk.data.request.Verify2dGPayRequest;
import com.velvetec.ecomsdk.data.response.ApiResponse;
import com.velvetec.ecomsdk.data.response.ShopBillResponse;

import retrofit2.Response;

import retrofit2.http.Body;
import retrofit2.http.POST;

import kotlin.coroutines.Continuation;

public interface ShopBillVerifyApi {

    @POST(".")
    Object verify2dGPAY(@Body Verify2dGPayRequest body, Continuation<? super Response<ApiResponse<ShopBillResponse>>> continuation);

    @POST(".")
    Object verify2dCard(@Body Verify2dCardRequest body, Continuation<? super Response<ApiResponse<ShopBillResponse>>> continuation);
}
