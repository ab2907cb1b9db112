/*
 * Builds the trip details list. create makes a full-size RecyclerView, subscribes to the
 * component's state for the host's lifecycle and hands each state's RouteEvent items to
 * DetailsAdapter. The adapter keeps the list and picks a view type per event class. It inflates
 * the matching binding and gives ride and stop holders callbacks that call select or deselect with
 * the row's id. Points, last stops and walks share TextsHolder, built with one or two TextViews.
 */
@file:JvmName("PrimaryHolderViews")

package ui.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.host.HostViewContext
import app.host.HostViewContexts
import app.route2.RouteScreen
import app.route2.RouteScreen.RouteEvent
import app.ui.binding4.ConstraintDetailBinding
import app.ui.binding4.RelativeDividerBinding
import app.ui.binding4.RelativeImageDotsBinding
import com.arkivanov.decompose.value.subscribe

/**
 * A trip's details, one row per item of the state: the two points, each walk (time, distance),
 * each ride (its first stop, its row, its inner stops when expanded, its last stop). A tap on a
 * ride selects it, a tap on one of its stops opens the stop.
 */
fun create(host: HostViewContext, component: RouteScreen): View {
    val adapter = DetailsAdapter(component)
    val list = RecyclerView(HostViewContexts.contextOf(host))
    list.layoutParams = ViewGroup.LayoutParams(-1, -1)
    list.layoutManager = LinearLayoutManager(list.context)
    // Item animations are off, and each new state redraws every row through notifyDataSetChanged.
    list.itemAnimator = null
    list.adapter = adapter
    // The cast and filterIsInstance keep only RouteEvent items. The subscription lasts as long as
    // host.lifecycle.
    component.state.subscribe(host.lifecycle) { state -> adapter.show((state as RouteScreen.State).items.filterIsInstance<RouteEvent>()) }
    return list
}

private class DetailsAdapter(private val component: RouteScreen) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var items: List<RouteEvent> = emptyList()
    /**
     * Holders call these with the row's id as Any?, and the cast to Int throws if anything else is
     * passed.
     */
    private val onStop: (Any?) -> Unit = { id -> component.deselect(id as Int) }
    private val onRoute: (Any?) -> Unit = { id -> component.select(id as Int) }

    /**
     * Replaces the whole list with no diffing, so every visible row is bound again.
     */
    fun show(items: List<RouteEvent>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    /**
     * The view type decides the holder in onCreateViewHolder, and onBindViewHolder casts by event
     * class, so the two whens must agree. For example, a Point falls to TEXT here, gets a one-text
     * TextsHolder there, and then bind(name).
     */
    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is RouteEvent.Route -> RIDE
        is RouteEvent.RouteStart -> FIRST_STOP
        is RouteEvent.Stop -> INNER_STOP
        is RouteEvent.Foot -> WALK
        else -> TEXT
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            RIDE -> RouteViewHolder(ConstraintDetailBinding.inflate(inflater, parent, false), onRoute)
            FIRST_STOP -> StopViewHolder(RelativeImageDotsBinding.inflate(inflater, parent, false), onStop)
            INNER_STOP -> LabelViewHolder(RelativeDividerBinding.inflate(inflater, parent, false), onStop)
            // A walk needs two texts, time and distance; every other TEXT event gets one.
            WALK -> TextsHolder(LinearLayout(parent.context), 2)
            else -> TextsHolder(LinearLayout(parent.context), 1)
        }
    }

    /**
     * The casts rely on getItemViewType having chosen the matching holder for this same position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val event = items[position]) {
            is RouteEvent.Route -> (holder as RouteViewHolder).bind(event)
            is RouteEvent.RouteStart -> (holder as StopViewHolder).bind(event)
            is RouteEvent.Stop -> (holder as LabelViewHolder).bind(event)
            is RouteEvent.Foot -> (holder as TextsHolder).bind(event.time, event.distance)
            is RouteEvent.Point -> (holder as TextsHolder).bind(event.name)
            is RouteEvent.RouteFinish -> (holder as TextsHolder).bind(event.name)
            else -> (holder as TextsHolder).bind("")
        }
    }

    /**
     * These are view-type keys; they only need to be distinct.
     */
    private companion object {
        const val RIDE = 0
        const val FIRST_STOP = 1
        const val INNER_STOP = 2
        const val WALK = 3
        const val TEXT = 4
    }
}

/** A row of plain texts side by side: a point's or a last stop's name, a walk's time and distance. */
private class TextsHolder(private val row: LinearLayout, count: Int) : RecyclerView.ViewHolder(row) {
    init {
        // Full width and wrapped height. The TextViews are added once here, and bind only changes
        // their text.
        row.layoutParams = RecyclerView.LayoutParams(-1, -2)
        // The 24-pixel right padding separates side-by-side texts.
        repeat(count) { row.addView(TextView(row.context).apply { setPadding(0, 0, 24, 0) }) }
    }

    /**
     * The i-th text goes to the i-th child. Callers pass no more texts than the holder's count,
     * because getChildAt returns null beyond it.
     */
    fun bind(vararg texts: String) {
        texts.forEachIndexed { i, text -> (row.getChildAt(i) as TextView).text = text }
    }
}
