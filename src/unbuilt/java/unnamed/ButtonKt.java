package unnamed;

import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.interaction.PressInteractionKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontFamilyKt;

import com.velvetec.ecomsdk.VelvetecSDK;
import com.velvetec.ecomsdk.data.style.ButtonStyle;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public abstract class ButtonKt {
    /**
     * Styled button built from the SDK button style. It is clickable only when z is true and z_2
     * is false. str and painter may be null.
     */
    public static final void BaseButton(Modifier modifier, String str, Painter painter, boolean z, boolean z_2, Function0 actionHandler, Composer composer, int i, int i_2) {
        int i_3;
        Intrinsics.checkNotNullParameter(actionHandler, "onClick");
        Composer startRestartGroup = composer.startRestartGroup(-231944683);
        Modifier modifier2 = modifier;
        String str2 = str;
        Painter painter2;
        // Each argument has a default bit in i_2 and a 3-bit change slot in i_3. Defaulted
        // arguments get a fixed slot value, and the rest are compared only when the caller left
        // the slot empty.
        if ((i_2 & 1) != 0) {
            i_3 = i | 6;
        } else if ((i & 14) == 0) {
            i_3 = i | (startRestartGroup.changed(modifier) ? 4 : 2);
        } else {
            i_3 = i;
        }
        if ((i_2 & 2) != 0) {
            i_3 |= 48;
        } else if ((i & 112) == 0) {
            i_3 |= startRestartGroup.changed(str) ? 32 : 16;
        }
        // The painter is never compared, so an explicitly passed painter rules out skipping below.
        if ((i_2 & 4) != 0) {
            i_3 |= 128;
        }
        if ((i_2 & 8) != 0) {
            i_3 |= 3072;
        } else if ((i & 7168) == 0) {
            i_3 |= startRestartGroup.changed(z) ? 2048 : 1024;
        }
        if ((i_2 & 16) != 0) {
            i_3 |= 24576;
        } else if ((i & 57344) == 0) {
            i_3 |= startRestartGroup.changed(z_2) ? 16384 : 8192;
        }
        if ((i_2 & 32) != 0) {
            i_3 |= 196608;
        } else if ((458752 & i) == 0) {
            i_3 |= startRestartGroup.changedInstance(actionHandler) ? 131072 : 65536;
        }
        // Skipping requires a defaulted painter and every checked slot reading 2 (same). 74898 is
        // 2 in each of six 3-bit slots starting at bit 1.
        if ((i_2 & 4) == 4 && (374491 & i_3) == 74898 && startRestartGroup.getSkipping()) {
            startRestartGroup.skipToGroupEnd();
            painter2 = painter;
        } else {
            if ((i_2 & 1) != 0) {
                modifier2 = Modifier.Companion;
            }
            if ((i_2 & 2) != 0) {
                str2 = null;
            }
            painter2 = (i_2 & 4) != 0 ? null : painter;
            if ((i_2 & 16) != 0) {
                z_2 = false;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-231944683, i_3, -1, "com.velvetec.ecomsdk.ui.components.BaseButton (Button.kt:27)");
            }
            // The style is read from VelvetecSDK on every composition and is not remembered.
            ButtonStyle buttonStyle = VelvetecSDK.getAppStyle().getButtonStyle();
            long Color = ColorKt.Color(buttonStyle.getTextColor());
            long Color_2 = ColorKt.Color(buttonStyle.getTextColorPressed());
            long Color_3 = ColorKt.Color(buttonStyle.getTextColorDisabled());
            FontFamily FontFamily = FontFamilyKt.FontFamily(w0.q_2.b(buttonStyle.getTextFont(), null, 0, 0, 14, null));
            // The interaction source is remembered so press tracking survives recomposition. A
            // fresh instance each time would lose the pressed state.
            startRestartGroup.startReplaceableGroup(-492369756);
            Object rememberedValue = startRestartGroup.rememberedValue();
            if (rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = InteractionSourceKt.MutableInteractionSource();
                startRestartGroup.updateRememberedValue(rememberedValue);
            }
            startRestartGroup.endReplaceableGroup();
            MutableInteractionSource mutableState = (MutableInteractionSource) rememberedValue;
            State collectIsPressedAsState = PressInteractionKt.collectIsPressedAsState(mutableState, startRestartGroup, 6);
            long Color_4 = ColorKt.Color(buttonStyle.getDisabledBackgroundColor());
            // The background switches to the pressed colour while the pressed state is true.
            long Color_5 = ColorKt.Color(((Boolean) collectIsPressedAsState.getValue()).booleanValue() ? buttonStyle.getBackgroundColorPressed() : buttonStyle.getBackgroundColor());
            // a loading button is not clickable
            boolean z_3 = z && !z_2;
            // onClick's slot (bits 16–18) moves to bits 1–3 and modifier's slot (bits 1–3) moves
            // to bits 4–6, matching their order in Button's parameter list.
            androidx.compose.material.ButtonKt.Button(actionHandler, modifier2, z_3, mutableState, null, B.h_2.a(buttonStyle.getCornerRadius()), null, E.e_2.a.a(Color_5, 0L, Color_4, 0L, startRestartGroup, E.e_2.l << 12, 10), null, ComposableLambdaKt.composableLambda(startRestartGroup, 1758157317, true, new BaseButtonContent(z_2, str2, painter2, z, Color_2, Color, Color_3, FontFamily, collectIsPressedAsState)), startRestartGroup, (i_3 >> 15 & 14) | 805309440 | ((i_3 << 3) & 112), 336);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ErrorScreenRoute2(modifier2, str2, painter2, z, z_2, actionHandler, i, i_2));
        }
    }

    /**
     * Text-only BaseButton with no painter. text and onClick must be non-null.
     */
    public static final void TextButton(Modifier modifier, String str, boolean z, boolean z_2, Function0 actionHandler, Composer composer, int i, int i_2) {
        int i_3;
        Intrinsics.checkNotNullParameter(str, "text");
        Intrinsics.checkNotNullParameter(actionHandler, "onClick");
        Composer startRestartGroup = composer.startRestartGroup(-1873564264);
        Modifier modifier2 = modifier;
        if ((i_2 & 1) != 0) {
            i_3 = i | 6;
        } else if ((i & 14) == 0) {
            i_3 = i | (startRestartGroup.changed(modifier) ? 4 : 2);
        } else {
            i_3 = i;
        }
        if ((i_2 & 2) != 0) {
            i_3 |= 48;
        } else if ((i & 112) == 0) {
            i_3 |= startRestartGroup.changed(str) ? 32 : 16;
        }
        if ((i_2 & 4) != 0) {
            i_3 |= 384;
        } else if ((i & 896) == 0) {
            i_3 |= startRestartGroup.changed(z) ? 256 : 128;
        }
        if ((i_2 & 8) != 0) {
            i_3 |= 3072;
        } else if ((i & 7168) == 0) {
            i_3 |= startRestartGroup.changed(z_2) ? 2048 : 1024;
        }
        if ((i_2 & 16) != 0) {
            i_3 |= 24576;
        } else if ((57344 & i) == 0) {
            i_3 |= startRestartGroup.changedInstance(actionHandler) ? 16384 : 8192;
        }
        // Skips only when all five slots read 2 (same). 9362 is 2 in each 3-bit slot starting at
        // bit 1.
        if ((46811 & i_3) == 9362 && startRestartGroup.getSkipping()) {
            startRestartGroup.skipToGroupEnd();
        } else {
            if ((i_2 & 1) != 0) {
                modifier2 = Modifier.Companion;
            }
            if ((i_2 & 8) != 0) {
                z_2 = false;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1873564264, i_3, -1, "com.velvetec.ecomsdk.ui.components.TextButton (Button.kt:90)");
            }
            int i_5 = i_3 << 3;
            // The modifier and text slots (mask 126) pass through unchanged. z, z_2 and onClick
            // shift left 3 past BaseButton's painter slot. Default mask 4 marks the painter as
            // defaulted.
            BaseButton(modifier2, str, null, z, z_2, actionHandler, startRestartGroup, (i_3 & 126) | (i_5 & 7168) | (i_5 & 57344) | (i_5 & 458752), 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new TextButtonLambda(modifier2, str, z, z_2, actionHandler, i, i_2));
        }
    }

    /**
     * Button showing only the gpay drawable, with no text.
     */
    public static final void GPayButton(Modifier modifier, boolean z, boolean z_2, Function0 actionHandler, Composer composer, int i, int i_2) {
        int i_3;
        Intrinsics.checkNotNullParameter(actionHandler, "onClick");
        Composer startRestartGroup = composer.startRestartGroup(255623941);
        Modifier modifier2 = modifier;
        if ((i_2 & 1) != 0) {
            i_3 = i | 6;
        } else if ((i & 14) == 0) {
            i_3 = i | (startRestartGroup.changed(modifier) ? 4 : 2);
        } else {
            i_3 = i;
        }
        if ((i_2 & 2) != 0) {
            i_3 |= 48;
        } else if ((i & 112) == 0) {
            i_3 |= startRestartGroup.changed(z) ? 32 : 16;
        }
        if ((i_2 & 4) != 0) {
            i_3 |= 384;
        } else if ((i & 896) == 0) {
            i_3 |= startRestartGroup.changed(z_2) ? 256 : 128;
        }
        if ((i_2 & 8) != 0) {
            i_3 |= 3072;
        } else if ((i & 7168) == 0) {
            i_3 |= startRestartGroup.changedInstance(actionHandler) ? 2048 : 1024;
        }
        if ((5851 & i_3) == 1170 && startRestartGroup.getSkipping()) {
            startRestartGroup.skipToGroupEnd();
        } else {
            if ((i_2 & 1) != 0) {
                modifier2 = Modifier.Companion;
            }
            if ((i_2 & 4) != 0) {
                z_2 = false;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(255623941, i_3, -1, "com.velvetec.ecomsdk.ui.components.GPayButton (Button.kt:107)");
            }
            // z, z_2 and onClick slots shift left 6 past text and painter. The default mask is 2,
            // not 4, so BaseButton never takes its skip path for this call.
            BaseButton(modifier2, null, PainterResources_androidKt.painterResource(R.drawable.gpay, startRestartGroup, 0), z, z_2, actionHandler, startRestartGroup, ((i_3 << 6) & 7168) | 512 | (i_3 & 14) | ((i_3 << 6) & 57344) | ((i_3 << 6) & 458752), 2);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            // Registers a restart with the same arguments and flags.
            endRestartGroup.updateScope(new AmountFieldContent(modifier2, z, z_2, actionHandler, i, i_2));
        }
    }
}
