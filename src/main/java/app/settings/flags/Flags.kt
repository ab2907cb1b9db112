package app.settings.flags

import app.registry.Mappers
import dev.icerock.moko.resources.StringResource

/** The text of a switch setting's state ([Mappers.forFlag]). */
fun Boolean.forFlag(): StringResource = Mappers.forFlag(this)

/** The other wording of a switch setting's state ([Mappers.forAltFlag]). */
fun Boolean.forAltFlag(): StringResource = Mappers.forAltFlag(this)
