@file:JvmName("ApiMassPayPayResponseKt")

package com.velvetec.ecomsdk.data.response

import com.velvetec.ecomsdk.data.error.SdkException

/**
 * A null errorData gives code 0 and a null message.
 */
// The code is narrowed to int before it goes into SdkException.
fun ErrorData?.toARException(): SdkException = SdkException(this?.code?.toInt() ?: 0, this?.message)
