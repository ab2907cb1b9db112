package com.velvetec.ecomsdk.api;

import com.velvetec.ecomsdk.data.request.GetCommissionRequest;
import com.velvetec.ecomsdk.data.response.ApiResponse;
import com.velvetec.ecomsdk.data.response.CommissionResponse;

import d50.z_2;

import f50.a_2;
import f50.o_2;

import h10.f_2;

public interface CommissionApi {

    /**
     * Posts to the base URL; the body alone selects the operation, and the result keeps the raw
     * HTTP wrapper.
     */
    @o_2(".")
    Object getCommission(@a_2 GetCommissionRequest body, f_2<? super z_2<ApiResponse<CommissionResponse>>> continuation);
}
