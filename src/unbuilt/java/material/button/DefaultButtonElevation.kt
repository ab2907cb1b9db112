/*
 * Computes a Material button's elevation from its enabled flag and current interactions, and
 * returns it as an animated Compose state. elevation() collects focus, hover and press events into
 * a remembered list. The newest entry still in that list selects a target Dp. A LaunchedEffect
 * keyed on that target either snaps to it when the button is disabled or hands off to
 * animateElevation with an inferred previous interaction and the current one.
 */
package material.button

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.VectorConverter
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.material.ButtonElevation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Dp

private class DefaultButtonElevation(
    private val defaultElevation: Dp,
    private val pressedElevation: Dp,
    private val disabledElevation: Dp,
    private val focusedElevation: Dp,
    private val hoveredElevation: Dp
) : ButtonElevation {
    @Composable
    override fun elevation(
        enabled: Boolean,
        interactionSource: InteractionSource
    ): State<Dp> {
        // Holds interactions that have started but not ended; each end event removes its matching
        // start, so the last entry is the newest one still active.
        val interactions = remember { mutableStateListOf<Interaction>() }
        // Keyed on interactionSource, so a new source restarts collection into the same remembered
        // list.
        LaunchedEffect(interactionSource) {
            interactionSource.interactions.collect { interaction ->
                when (interaction) {
                    is FocusInteraction.Focus -> interactions.add(interaction)
                    is FocusInteraction.Unfocus -> interactions.remove(interaction.focus)
                    is HoverInteraction.Enter -> interactions.add(interaction)
                    is HoverInteraction.Exit -> interactions.remove(interaction.enter)
                    is PressInteraction.Press -> interactions.add(interaction)
                    is PressInteraction.Release -> interactions.remove(interaction.press)
                    is PressInteraction.Cancel -> interactions.remove(interaction.press)
                }
            }
        }

        val interaction = interactions.lastOrNull()

        // Disabled wins over any interaction; otherwise only the newest active interaction counts,
        // e.g. pressing while hovered gives pressedElevation, and releasing then falls back to
        // hoveredElevation.
        val target = when {
            !enabled -> disabledElevation
            interaction is PressInteraction.Press -> pressedElevation
            interaction is FocusInteraction.Focus -> focusedElevation
            interaction is HoverInteraction.Enter -> hoveredElevation
            else -> defaultElevation
        }

        // Remembered once, so it starts at the first target; later targets reach it only through
        // the effect below.
        val animatable = remember { Animatable(target, Dp.VectorConverter) }

        LaunchedEffect(target) {
            // A disabled button jumps straight to its elevation with no animation.
            if (!enabled) {
                animatable.snapTo(target)
            } else {
                // Infer the interaction that the current elevation belongs to, so the
                // animation can be chosen by the transition from it to the current one.
                val newInteraction = when {
                    // When two elevations hold the same Dp, the earlier branch wins, so a shared
                    // pressed and focused value is read as a press.
                    animatable.value == pressedElevation -> PressInteraction.Press(Offset.Zero)
                    animatable.value == focusedElevation -> FocusInteraction.Focus()
                    animatable.value == hoveredElevation -> HoverInteraction.Enter()
                    else -> null
                }
                animateElevation(
                    animatable = animatable,
                    target = target,
                    prevInteraction = newInteraction,
                    currentInteraction = interaction
                )
            }
        }

        return animatable.asState()
    }
}
