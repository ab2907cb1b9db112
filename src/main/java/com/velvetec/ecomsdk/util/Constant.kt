/*
 * Shared constants: a source-retained StringDef lets lint restrict bill currency arguments to
 * "UAH", and Api.Option.NO holds the string "N".
 */
package com.velvetec.ecomsdk.util

import androidx.annotation.StringDef

object Constant {
    /** Currencies a bill may be made out in. */
    @StringDef("UAH")
    @Retention(AnnotationRetention.SOURCE)
    @Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.PROPERTY, AnnotationTarget.FUNCTION)
    annotation class BillCurrency

    object Api {
        object Option {
            const val NO = "N"
        }
    }
}
