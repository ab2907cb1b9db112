/*
 * Declares four suspend POST calls that pay a shop bill, one for each request type. All go to the
 * base URL and all return the same Response-wrapped ShopBillResponse, so callers can handle the
 * results alike.
 */
package com.velvetec.ecomsdk.api;

import com.velvetec.ecomsdk.data.request.PaySecuredShopBillByTokenRequest;
import com.velvetec.ecomsdk.data.request.PayShopBillByGoogleRequest;
import com.velvetec.ecomsdk.data.request.PayShopBillByTokenRequest;
import com.velvetec.ecomsdk.data.request.PayShopBillRequest;
import com.velvetec.ecomsdk.data.response.ApiResponse;
import com.velvetec.ecomsdk.data.response.ShopBillResponse;

import retrofit2.Response;

import retrofit2.http.Body;
import retrofit2.http.POST;

import kotlin.coroutines.Continuation;

public interface ShopBillApi {

    /**
     * The path "." resolves to the base URL's own directory, so the base URL chosen at build time
     * decides the endpoint. That base needs a trailing slash, or its last path segment is dropped.
     */
    @POST(".")
    Object payShopBill(@Body PayShopBillRequest body, Continuation<? super Response<ApiResponse<ShopBillResponse>>> continuation);

    @POST(".")
    Object payShopBillByToken(@Body PayShopBillByTokenRequest body, Continuation<? super Response<ApiResponse<ShopBillResponse>>> continuation);

    @POST(".")
    Object payShopBillByGoogle(@Body PayShopBillByGoogleRequest body, Continuation<? super Response<ApiResponse<ShopBillResponse>>> continuation);

    @POST(".")
    Object paySecuredShopBillByToken(@Body PaySecuredShopBillByTokenRequest body, Continuation<? super Response<ApiResponse<ShopBillResponse>>> continuation);
}
