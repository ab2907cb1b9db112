/*
 * Keeps one lambda for Verify2dScreen, created once in a nested object and shared. Its body calls
 * g0_2.a and then FieldErrorText with the value f_2.a returns for R.string.error_cvv_invalid. The
 * key -991156183 appears both where the lambda is created and in the call inside its body.
 */
package com.velvetec.ecomsdk.ui.auth2d

import androidx.compose.foundation.layout.n_2

import b0.g0_2

import com.fenlazo.R
import com.velvetec.ecomsdk.ui.components.FieldErrorText

import j2.h_2

import k0.l_2
import k0.o_2

import r10.q_2

import s0.c_2

import u1.f_2

import w.e_2

import w0.g_2

object ComposableSingletons {
    object Verify2dScreenKt {
        /**
         * The key passed here is the same one given to o_2.S inside lambda13.
         */
        internal val lambda_1: q_2 = c_2.c(
            -991156183,
            false,
            ::lambda13
        )

        // Spacer followed by the invalid CVV error text
        private fun lambda13(it: e_2, composer: l_2?, i: Int) {
            // The opening o_2.S call and the closing o_2.R call sit behind the same o_2.G() check,
            // so either both run or neither does.
            if (o_2.G()) {
                o_2.S(
                    -991156183,
                    i,
                    -1,
                    "com.velvetec.ecomsdk.ui.auth2d.ComposableSingletons\$Verify2dScreenKt.lambda-1.<anonymous> (Verify2dScreen.kt:237)"
                )
            }
            g0_2.a(
                n_2.i(g_2.a_5, h_2.m(4)),
                composer,
                6
            )
            // The resolved error string goes in as the first argument.
            FieldErrorText(
                f_2.a(R.string.error_cvv_invalid, composer, 0),
                null,
                composer,
                0,
                2
            )
            if (o_2.G()) {
                o_2.R()
            }
        }
    }
}
