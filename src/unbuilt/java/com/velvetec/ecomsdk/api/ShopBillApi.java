package com.velvetec.ecomsdk.api;

import com.velvetec.ecomsdk.data.request.PaySecuredShopBillByTokenRequest;
import com.velvetec.ecomsdk.data.request.PayShopBillByGoogleRequest;
import com.velvetec.ecomsdk.data.request.PayShopBillByTokenRequest;
import com.velvetec.ecomsdk.data.request.PayShopBillRequest;
import com.velvetec.ecomsdk.data.response.ApiResponse;
import com.velvetec.ecomsdk.data.response.ShopBillResponse;

import d50.z_2;

import f50.a_2;
import f50.o_2;

import h10.f_2;

/**
 * Every call posts to the base URL; the request body type decides which payment flow the server
 * runs.
 */
public interface ShopBillApi {

    /**
     * All four methods return the same wrapped shop bill response, so one result handler covers
     * each payment source.
     */
    @o_2(".")
    Object payShopBill(@a_2 PayShopBillRequest body, f_2<? super z_2<ApiResponse<ShopBillResponse>>> continuation);

    @o_2(".")
    Object payShopBillByToken(@a_2 PayShopBillByTokenRequest body, f_2<? super z_2<ApiResponse<ShopBillResponse>>> continuation);

    @o_2(".")
    Object payShopBillByGoogle(@a_2 PayShopBillByGoogleRequest body, f_2<? super z_2<ApiResponse<ShopBillResponse>>> continuation);

    @o_2(".")
    Object paySecuredShopBillByToken(@a_2 PaySecuredShopBillByTokenRequest body, f_2<? super z_2<ApiResponse<ShopBillResponse>>> continuation);
}
