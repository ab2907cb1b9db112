/*
 * Gives the route sheet's page titles as moko StringResource values.
 */
package localization

import com.fenlazo.R
import dev.icerock.moko.resources.StringResource

/** The titles of the route sheet's pages. */
object RouteStrings {
    /**
     * Each call wraps the Android string id in a new StringResource.
     */
    fun tripPanelRoutes() = StringResource(R.string.route_page_summary)

    fun tripPanelFirst() = StringResource(R.string.route_page_forward)

    fun tripPanelSecond() = StringResource(R.string.route_page_back)
}
