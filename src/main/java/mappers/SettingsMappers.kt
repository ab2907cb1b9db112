package mappers

import app.registry.Mappers
import app.settings.model.ColorSchema
import dev.icerock.moko.resources.StringResource

/** The text of a switch setting's state ([Mappers.forAltFlag]). */
fun forAltFlag(mode: Boolean): StringResource = Mappers.forAltFlag(mode)

/** The name of a colour scheme ([Mappers.forThemeMode]). */
fun forThemeMode(color: ColorSchema): StringResource = Mappers.forThemeMode(color)
