package com.velvetec.ecomsdk.ui.components.util

import com.velvetec.ecomsdk.data.response.ShopBillResponse

internal val ShopBillResponse.created: Boolean
    get() = status == "CREATED"

// 2D verification: error code "12" with the verify flag, or no MPI action with error code "-12345"
internal val ShopBillResponse.need2dVerification: Boolean
    get() = (errorCode == "12" && isVerifyFlag()) ||
            (actionMPI.isNullOrBlank() && isVerifyFlag() && errorCode == "-12345")

// 3D verification: a created bill with MPI post data, or an MPI action with auth code "335" and error code "-12345"
internal val ShopBillResponse.need3dVerification: Boolean
    get() = (status == "CREATED" && isMpiFlag() && getPostData().isNotBlank()) ||
            (actionMPI?.isNotBlank() == true && isVerifyFlag() && authCode == "335" && errorCode == "-12345")

/**
 * A preauthorized bill counts as paid, the same as PAYED. Both status checks are exact,
 * case-sensitive string matches.
 */
internal val ShopBillResponse.isPayed: Boolean
    get() = status == "PAYED" || status == "PREAUTH"
