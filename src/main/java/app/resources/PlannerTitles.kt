package app.resources

import app.registry.Mappers
import app.settings.model.RoutePriority
import com.fenlazo.R
import dev.icerock.moko.resources.StringResource

/** The route planner's settings: the title of a route type. */
fun typeTitle(type: RoutePriority): StringResource = Mappers.forRoutePriority(type)

/** The route planner's settings: the title of the transfers option, on or off. */
fun checkedTitle(checked: Boolean): StringResource =
    StringResource(if (checked) R.string.planner_transfers_on else R.string.planner_transfers_off)
