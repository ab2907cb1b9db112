package com.velvetec.ecomsdk.api;

import com.velvetec.ecomsdk.data.request.Verify2dCardRequest;
import com.velvetec.ecomsdk.data.request.Verify2dGPayRequest;
import com.velvetec.ecomsdk.data.response.ApiResponse;
import com.velvetec.ecomsdk.data.response.ShopBillResponse;

import d50.z_2;

import f50.a_2;
import f50.o_2;

import h10.f_2;

/**
 * Both verification calls post to the base URL and differ only in body type.
 */
public interface ShopBillVerifyApi {

    @o_2(".")
    Object verify2dGPAY(@a_2 Verify2dGPayRequest body, f_2<? super z_2<ApiResponse<ShopBillResponse>>> continuation);

    /**
     * Card and Google Pay verification return the same response type, so the flow after
     * verification can be shared.
     */
    @o_2(".")
    Object verify2dCard(@a_2 Verify2dCardRequest body, f_2<? super z_2<ApiResponse<ShopBillResponse>>> continuation);
}
