package material.button

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.unit.Dp

/**
 * Moves [animatable] to [target] with the spec of the interaction that starts, else of the one
 * that ends; with neither (the first value, or back from disabled) it jumps there.
 */
internal suspend fun animateElevation(
    animatable: Animatable<Dp, AnimationVector1D>,
    target: Dp,
    prevInteraction: Interaction?,
    currentInteraction: Interaction?
) {
    val spec = when {
        currentInteraction != null -> incomingSpec(currentInteraction)
        prevInteraction != null -> outgoingSpec(prevInteraction)
        else -> null
    }
    if (spec != null) animatable.animateTo(target, spec) else animatable.snapTo(target)
}

private val IncomingSpec = TweenSpec<Dp>(durationMillis = 120, easing = FastOutSlowInEasing)
private val OutgoingSpec = TweenSpec<Dp>(durationMillis = 150, easing = CubicBezierEasing(0.40f, 0.00f, 0.60f, 1.00f))
private val HoveredOutgoingSpec = TweenSpec<Dp>(durationMillis = 120, easing = CubicBezierEasing(0.40f, 0.00f, 0.60f, 1.00f))

private fun incomingSpec(interaction: Interaction): AnimationSpec<Dp>? = when (interaction) {
    is PressInteraction.Press, is FocusInteraction.Focus, is HoverInteraction.Enter -> IncomingSpec
    else -> null
}

private fun outgoingSpec(interaction: Interaction): AnimationSpec<Dp>? = when (interaction) {
    is PressInteraction.Press, is FocusInteraction.Focus -> OutgoingSpec
    is HoverInteraction.Enter -> HoveredOutgoingSpec
    else -> null
}
