package com.velvetec.ecomsdk.data.inner

import com.velvetec.ecomsdk.data.Bill

/** The 3-D Secure page to post to, its post data and the bill it confirms. */
data class Verify3dData(
    val url: String,
    val postData: String,
    val bill: Bill,
)
