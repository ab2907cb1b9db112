/*
 * Keeps two composable lambdas as shared singletons, one in each nested object, and each calls
 * g0_2.a and then FieldErrorText with a string resource: one formats that resource with 0 and
 * 25_000, and the other shows it unformatted.
 */
package com.velvetec.ecomsdk.ui.components.input

import androidx.compose.foundation.layout.n_2
import b0.g0_2
import com.fenlazo.R
import com.velvetec.ecomsdk.ui.components.FieldErrorText
import j2.h_2
import k0.l_2
import r10.q_2
import s0.c_2
import u1.f_2
import w.e_2
import w0.g_2

internal object ComposableSingletons {

    internal object TransferAmountFieldKt {

        /**
         * This lambda is created once, when the nested object is first loaded, so all users share
         * it.
         */
        internal var lambda_1: q_2 = c_2.c(
            1186595698,
            false
        ) { animatedVisibilityScope: e_2, composer: l_2, _: Int ->
            g0_2.a(
                n_2.i(g_2.a_5, h_2.m(4)),
                composer,
                6
            )
            // copyOf to length 2 keeps both values, so format receives 0 and then 25_000; a third
            // placeholder in the resource would throw.
            FieldErrorText(
                String.format(
                    f_2.a(R.string.refill_mobile_sum_min_error, composer, 0),
                    *java.util.Arrays.copyOf(
                        arrayOf<Any>(0, 25_000),
                        2
                    )
                ),
                null,
                composer,
                0,
                2
            )
        }
    }

    internal object EmailInputFieldKt {

        internal var lambda_1: q_2 = c_2.c(
            -315036974,
            false
        ) { animatedVisibilityScope: e_2, composer: l_2, _: Int ->
            g0_2.a(
                n_2.i(g_2.a_5, h_2.m(4)),
                composer,
                6
            )
            FieldErrorText(
                f_2.a(R.string.payment_success_email_error, composer, 0),
                null,
                composer,
                0,
                2
            )
        }
    }
}
