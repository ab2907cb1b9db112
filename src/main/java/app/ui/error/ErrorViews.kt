/*
 * Builds a stop panel's toolbar from a ScreenHeader: a back button, a title, a favourite icon and
 * a share text button, each calling the matching header method when tapped. The title and the
 * favourite icon follow header.state through a lifecycle binding.
 */
package app.ui.error

import android.view.View
import android.widget.Button
import android.widget.TextView
import app.header.ScreenHeader
import app.host.HostViewContext
import app.host.HostViewContexts
import app.lifecycle.BindMode
import app.lifecycle.LifecycleBinder
import app.registry.ConstantRegistry
import app.registry.Labels
import app.toolbar.ToolbarConfig
import app.toolbar.ToolbarContent
import app.toolbar.ToolbarFactory
import com.fenlazo.R

/** The header of a stop's panel: back, the stop's name, add to favourites and share. */
fun createErrorView(host: HostViewContext, header: ScreenHeader): View {
    val context = HostViewContexts.contextOf(host)
    val title = TextView(context).apply {
        textSize = 20f
        setTextColor(Labels.textColor().getColor(context))
        // Limited to one line, so a long stop name does not make the header taller.
        isSingleLine = true
    }
    val favorite = ToolbarConfig.button(host, ConstantRegistry.getFavoriteFilterIcon()) { header.onFavorite() }
    val share = Button(context).apply {
        text = context.getString(R.string.stops_share)
        setOnClickListener { header.onShare() }
    }
    val back = ToolbarConfig.button(host, ConstantRegistry.backIcon()) { header.onBack() }
    // Each new header state updates the title text and the star's alpha in place; the views
    // themselves are built once.
    LifecycleBinder.bind(header.state, host.lifecycle, BindMode.CREATE_DESTROY) { state: ScreenHeader.State ->
        title.text = state.title
        // A stop among the favourites shows its star in full colour.
        favorite.alpha = if (state.favorite) 1f else 0.4f
    }
    return ToolbarFactory.create(host, ToolbarContent.create(host, back, title, favorite, share))
}
