/*
 * Animates a field's floating hint from its InputFieldState: getHintOffset moves it vertically
 * over 300 ms, and getHintSize springs its text size. Each recomposition with a new state sets new
 * targets.
 */
package com.velvetec.ecomsdk.ui.components.util

import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.animateOffset
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset

import com.velvetec.ecomsdk.ui.components.state.InputFieldState

/**
 * Scales dy into the raised offset: dy = 10f lifts the hint to y = -15f.
 */
private const val HINT_POSITION_RATIO = 1.5f

private const val HINT_ANIMATION_DURATION = 300
private const val HINT_ANIMATION_LABEL = "hint_animation"

@Composable
internal fun getHintOffset(
    fieldState: InputFieldState,
    dy: Float,
): Offset {
    // Each change of fieldState starts a move from the current offset toward the new state's
    // target.
    val transition = updateTransition(targetState = fieldState, label = null)

    return transition.animateOffset(
        transitionSpec = {
            tween(HINT_ANIMATION_DURATION)
        },
        label = HINT_ANIMATION_LABEL,
        targetValueByState = { state ->
            // The hint stays in place only while the field is unfocused and empty
            when (state) {
                is InputFieldState.Unfocused ->
                    if (state.isFieldEmpty)
                        Offset(0f, 0f)
                    else Offset(0f, -(dy * HINT_POSITION_RATIO))

                else ->
                    Offset(0f, -(dy * HINT_POSITION_RATIO))
            }
        }).value
}

@Composable
internal fun getHintSize(fieldState: InputFieldState): State<Float> {
    // Springs toward hintSize with no bounce and high stiffness, so going from 16f to 12f settles
    // quickly.
    return animateFloatAsState(
        targetValue = fieldState.hintSize,
        animationSpec = spring(
            dampingRatio = Spring.DampingRatioNoBouncy,
            stiffness = Spring.StiffnessHigh
        )
    )
}
