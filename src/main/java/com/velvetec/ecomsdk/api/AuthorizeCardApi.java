/*
 * Declares two Retrofit suspend POST calls that authorize a card and return a Response-wrapped
 * ShopBillResponse. Java callers pass a Continuation and get back an Object, which may be the
 * suspension marker.
 */
package com.velvetec.ecomsdk.api;

import com.velvetec.ecomsdk.data.request.AuthorizeCardBillsRequest;
import com.velvetec.ecomsdk.data.request.AuthorizeCardRequest;
import com.velvetec.ecomsdk.data.response.ApiResponse;
import com.velvetec.ecomsdk.data.response.ShopBillResponse;

import retrofit2.Response;

import retrofit2.http.Body;
import retrofit2.http.POST;

import kotlin.coroutines.Continuation;

public interface AuthorizeCardApi {
    @POST(".")
    Object authorizeCard(@Body AuthorizeCardRequest body, Continuation<? super Response<ApiResponse<ShopBillResponse>>> continuation);

    /**
     * This call uses the same endpoint and result type as authorizeCard; only its body,
     * AuthorizeCardBillsRequest, differs.
     */
    @POST(".")
    Object authorizeCardBills(@Body AuthorizeCardBillsRequest body, Continuation<? super Response<ApiResponse<ShopBillResponse>>> continuation);
}
