package com.velvetec.ecomsdk.api;

import com.velvetec.ecomsdk.data.request.GetSignatureRequest;
import com.velvetec.ecomsdk.data.response.ApiResponse;

import d50.z_2;

import f50.a_2;
import f50.o_2;

import h10.f_2;

public interface SignatureApi {
    /**
     * The signature comes back as a plain string inside the standard response wrapper.
     */
    @o_2(".")
    Object getSignature(@a_2 GetSignatureRequest body, f_2<? super z_2<ApiResponse<String>>> continuation);
}
