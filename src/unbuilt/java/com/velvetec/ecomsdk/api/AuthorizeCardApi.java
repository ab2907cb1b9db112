package com.velvetec.ecomsdk.api;

import com.velvetec.ecomsdk.data.request.AuthorizeCardBillsRequest;
import com.velvetec.ecomsdk.data.request.AuthorizeCardRequest;
import com.velvetec.ecomsdk.data.response.ApiResponse;
import com.velvetec.ecomsdk.data.response.ShopBillResponse;

import d50.z_2;

import f50.a_2;
import f50.o_2;

import h10.f_2;

/**
 * Both methods post to the base URL itself; the server tells them apart by the request body type,
 * not by path.
 */
public interface AuthorizeCardApi {
    @o_2(".")
    Object authorizeCard(@a_2 AuthorizeCardRequest body, f_2<? super z_2<ApiResponse<ShopBillResponse>>> continuation);

    /**
     * Same response wrapper as authorizeCard, so callers can share one result handler.
     */
    @o_2(".")
    Object authorizeCardBills(@a_2 AuthorizeCardBillsRequest body, f_2<? super z_2<ApiResponse<ShopBillResponse>>> continuation);
}
