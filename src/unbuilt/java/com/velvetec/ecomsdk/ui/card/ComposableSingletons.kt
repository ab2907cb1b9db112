/*
 * Defines two singleton lambdas whose bodies match and differ only in their integer keys and trace
 * text. Each lambda reads a Context and a density through composer.x and gets a WindowManager,
 * which it fetches only when the stored value matches l_2.a.a(). It then reads the real display
 * size in pixels, passes both pixel counts through the density's m0, and puts the resulting width
 * and height into a modifier. That modifier goes into the layout node setup, followed by a single
 * g0_2.a content call.
 */
package com.velvetec.ecomsdk.ui.card

import android.content.Context
import android.util.DisplayMetrics
import android.view.WindowManager

import androidx.compose.foundation.c_2
import androidx.compose.foundation.layout.n_2
import androidx.compose.ui.platform.d1_2
import androidx.compose.ui.platform.o0_2

import c1.h1_2
import c1.j1_2

import i0.g0_2

import j2.d_2
import j2.h_2

import k0.i_2
import k0.l_2
import k0.o_2
import k0.q2_2
import k0.u3_2
import k0.w_2

import p1.d0_2
import p1.v_2

import r10.p_2

import w0.b_2
import w0.g_2

/**
 * The constants -2075263985 and 849626678 are what set this object's body apart from the second
 * object, along with its trace text.
 */
@Suppress("ktlint")
object `ComposableSingletons$CardPaymentScreenExtendedKt` {
  // Full-screen translucent overlay with a centered progress indicator
  internal val lambda_1: p_2<l_2, Int, Any?> = s0.c_2.c(-2075263985,
      false) { composer: l_2, changed: Int ->
    if ((changed and 3) != 2 || !composer.s()) {
      // The trace call runs only when o_2.G() is true, and the closing o_2.R() at the end is
      // guarded by the same check, so the two stay paired.
      if (o_2.G()) {
        o_2.S(-2075263985, changed, -1,
            "com.velvetec.ecomsdk.ui.card.ComposableSingletons\$CardPaymentScreenExtendedKt.lambda-1.<anonymous> (CardPaymentScreenExtended.kt:324)")
      }
      val context: Context = composer.x(o0_2.g())
      composer.e(849626678)
      var result: Any? = composer.f()
      // The branch turns on an identity check against l_2.a.a(): only on a match is a
      // WindowManager requested by the "window" service name and passed to composer.F; otherwise
      // the value returned by composer.f() is used as is.
      if (result === l_2.a.a()) {
        result = context.getSystemService("window") as WindowManager
        composer.F(result)
      }
      // Throws ClassCastException if the value from composer.f() is not a WindowManager.
      val windowManager = result as WindowManager
      composer.K()
      val displayMetrics = DisplayMetrics()
      // getRealMetrics fills displayMetrics with the full display size in pixels, including areas
      // used by system decorations.
      windowManager.getDefaultDisplay().getRealMetrics(displayMetrics)
      val localDensity: d_2 = composer.x(d1_2.d())
      val size = d10.t_2(h_2.g(localDensity.m0(displayMetrics.widthPixels)),
          h_2.g(localDensity.m0(displayMetrics.heightPixels)))
      val width = size.a().r()
      val height = size.b().r()
      val alignment = b_2.a.e()
      val modifier = c_2.a(n_2.l(g_2.a_5, width,
          height), j1_2.b(1711276032), d0.h_2.d(h_2.m(0f)))
      composer.e(733328855)
      val measurePolicy: d0_2 = androidx.compose.foundation.layout.b_2.g(alignment, false, composer, 6)
      composer.e(-1323940314)
      val compositeKeyHash: Int = i_2.a(composer, 0)
      val localMap: w_2 = composer.C()
      val uiNode = r1.g_2.x
      val constructor = uiNode.a()
      val skippableContent = v_2.a(modifier)
      if (composer.t() == null) {
        i_2.c()
      }
      composer.r()
      if (composer.l()) {
        composer.m(constructor)
      } else {
        composer.E()
      }
      val updater: l_2 = u3_2.a(composer)
      u3_2.b(updater, measurePolicy, uiNode.c())
      u3_2.b(updater, localMap, uiNode.e())
      val setCompositeKeyHash = uiNode.b()
      // The composite key hash is written only when updater.l() is true or updater.f() returns a
      // different value, so an unchanged hash is not written again.
      if (updater.l() || updater.f() != compositeKeyHash) {
        updater.F(compositeKeyHash)
        updater.z(compositeKeyHash, setCompositeKeyHash)
      }
      skippableContent.invoke(q2_2.a(q2_2.b(composer)),
          composer, 0)
      composer.e(2058660585)
      val boxScope = androidx.compose.foundation.layout.d_2.a
      g0_2.a(null as g_2?, h1_2.b.g(),
          0.0f, 0L, 0, composer, 48, 29)
      composer.K()
      composer.L()
      composer.K()
      composer.K()
      if (o_2.G()) {
        o_2.R()
      }
    } else {
      // Reached only when the low two bits of changed equal 2 and composer.s() is true; then
      // nothing is laid out and only composer.y() runs.
      composer.y()
    }
  }
}

/**
 * Repeats the first object's body with the keys 4618504 and 581038287 and its own trace text, so
 * the two stay identical only if both are edited together.
 */
@Suppress("ktlint")
object `ComposableSingletons$CardPaymentScreenKt` {
  // Full-screen translucent overlay with a centered progress indicator
  internal val lambda_1: p_2<l_2, Int, Any?> = s0.c_2.c(4618504, false)
      { composer: l_2, changed: Int ->
    if ((changed and 3) != 2 || !composer.s()) {
      if (o_2.G()) {
        o_2.S(4618504, changed, -1,
            "com.velvetec.ecomsdk.ui.card.ComposableSingletons\$CardPaymentScreenKt.lambda-1.<anonymous> (CardPaymentScreen.kt:283)")
      }
      val context: Context = composer.x(o0_2.g())
      composer.e(581038287)
      var result: Any? = composer.f()
      if (result === l_2.a.a()) {
        result = context.getSystemService("window") as WindowManager
        composer.F(result)
      }
      val windowManager = result as WindowManager
      composer.K()
      val displayMetrics = DisplayMetrics()
      windowManager.getDefaultDisplay().getRealMetrics(displayMetrics)
      val localDensity: d_2 = composer.x(d1_2.d())
      val size = d10.t_2(h_2.g(localDensity.m0(displayMetrics.widthPixels)),
          h_2.g(localDensity.m0(displayMetrics.heightPixels)))
      val width = size.a().r()
      val height = size.b().r()
      val alignment = b_2.a.e()
      val modifier = c_2.a(n_2.l(g_2.a_5, width,
          height), j1_2.b(1711276032), d0.h_2.d(h_2.m(0f)))
      composer.e(733328855)
      val measurePolicy: d0_2 = androidx.compose.foundation.layout.b_2.g(alignment, false, composer, 6)
      composer.e(-1323940314)
      val compositeKeyHash: Int = i_2.a(composer, 0)
      val localMap: w_2 = composer.C()
      val uiNode = r1.g_2.x
      val constructor = uiNode.a()
      val skippableContent = v_2.a(modifier)
      if (composer.t() == null) {
        i_2.c()
      }
      composer.r()
      if (composer.l()) {
        composer.m(constructor)
      } else {
        composer.E()
      }
      val updater: l_2 = u3_2.a(composer)
      u3_2.b(updater, measurePolicy, uiNode.c())
      u3_2.b(updater, localMap, uiNode.e())
      val setCompositeKeyHash = uiNode.b()
      if (updater.l() || updater.f() != compositeKeyHash) {
        updater.F(compositeKeyHash)
        updater.z(compositeKeyHash, setCompositeKeyHash)
      }
      skippableContent.invoke(q2_2.a(q2_2.b(composer)),
          composer, 0)
      composer.e(2058660585)
      val boxScope = androidx.compose.foundation.layout.d_2.a
      g0_2.a(null as g_2?, h1_2.b.g(),
          0.0f, 0L, 0, composer, 48, 29)
      composer.K()
      composer.L()
      composer.K()
      composer.K()
      if (o_2.G()) {
        o_2.R()
      }
    } else {
      composer.y()
    }
  }
}
