/*
 * Packs small bit values into per-slot three-bit positions, builds or reuses b_2 objects around a
 * block, and compares two j0_2 values.
 */
@file:JvmName("c_2")

package N

import G.j0_2
import G.k0_2
import G.l_2

// Places the bits into the three-bit field of the slot; ten slots share one value.
fun a(bits: Int, slot: Int): Int = bits shl (slot % 10 * 3 + 1)

/**
 * Reuses the b_2 returned by composer.f() unless it equals the l_2.a.a() sentinel, in which case a
 * fresh one is stored via H. In both cases the block is handed to o.
 */
fun b(composer: l_2, key: Int, tracked: Boolean, block: Any): a_2 {
    composer.e(key)
    val remembered = composer.f()
    val lambda: b_2
    if (remembered == l_2.a.a()) {
        lambda = b_2(key, tracked)
        composer.H(lambda)
    } else {
        lambda = remembered as b_2
    }
    lambda.o(block)
    composer.N()
    return lambda
}

fun c(key: Int, tracked: Boolean, block: Any): a_2 {
    val lambda = b_2(key, tracked)
    lambda.o(block)
    return lambda
}

/**
 * For slot 12, the shift is 12 % 10 * 3 + 1 = 7, so the result is 2 shl 7 = 256.
 */
fun d(slot: Int): Int = a(2, slot)

/**
 * A null scope always matches. Otherwise both values must be k0_2, and scope.s() must be false, or
 * the two must be equal, or their j() values must be equal.
 */
fun e(scope: j0_2?, other: j0_2): Boolean {
    if (scope != null) {
        if (scope is k0_2 && other is k0_2) {
            if (!scope.s() || scope == other || scope.j() == other.j()) {
                return true
            }
        }
        return false
    }
    return true
}

fun f(slot: Int): Int = a(1, slot)
