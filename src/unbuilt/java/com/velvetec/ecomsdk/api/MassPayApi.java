package com.velvetec.ecomsdk.api;

import com.velvetec.ecomsdk.data.request.MassPayCheckTokenRequest;
import com.velvetec.ecomsdk.data.request.MassPayGetComissionRequest;
import com.velvetec.ecomsdk.data.request.MassPayPayBillsRequest;
import com.velvetec.ecomsdk.data.response.ApiMassPayPayResponse;
import com.velvetec.ecomsdk.data.response.ApiResponse;
import com.velvetec.ecomsdk.data.response.MassPayBillResponse;
import com.velvetec.ecomsdk.data.response.MassPayCheckTokenResponse;
import com.velvetec.ecomsdk.data.response.MassPayGetComissionResponse;

import f50.a_2;
import f50.o_2;

import h10.f_2;

public interface MassPayApi {

    /**
     * Unlike the other APIs, these three use one absolute URL, so a base URL change does not move
     * them.
     */
    @o_2("https://www.payments.example/r3/api/merchant-bills")
    Object getCommission(
        @a_2 MassPayGetComissionRequest body,
        f_2<? super ApiResponse<MassPayGetComissionResponse>> continuation
    );

    /**
     * The response type differs from the other two calls here, so its parsing cannot reuse theirs.
     */
    @o_2("https://www.payments.example/r3/api/merchant-bills")
    Object payBills(
        @a_2 MassPayPayBillsRequest body,
        f_2<? super ApiMassPayPayResponse<MassPayBillResponse>> continuation
    );

    /**
     * Returns the parsed body directly, without the HTTP wrapper, so status codes are not visible
     * to callers.
     */
    @o_2("https://www.payments.example/r3/api/merchant-bills")
    Object checkToken(
        @a_2 MassPayCheckTokenRequest body,
        f_2<? super ApiResponse<MassPayCheckTokenResponse>> continuation
    );
}
