package com.velvetec.ecomsdk.ui.components

import a0.j_2
import a0.m_2
import h20.f_2
import h20.h_2

/**
 * Interaction source that discards every interaction, so indications driven by it, such as
 * ripples, get nothing to react to.
 */
class NoRippleInteractionSource : m_2 {

    override val interactions: f_2<j_2> = h_2.u()

    override suspend fun emit(interaction: j_2) {}

    /**
     * Reports success so callers never suspend or retry, though nothing is recorded.
     */
    override fun tryEmit(interaction: j_2) = true
}
