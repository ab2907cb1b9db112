/*
 * Turns the alert store's loaded items into the timetable view state and sends row selection back
 * to the store. While the lifecycle is between resume and pause, each Loaded store state is mapped
 * on a background dispatcher into TimetableItem values. The result is written into the
 * MutableValue that getState exposes, and then a Review intent is sent to the store.
 */
package alert.impl

import app.dateformat.DateFormatter
import app.dateformat.DateFormatter.DateFormatPattern
import kotlinx.datetime.Instant
import app.timetable2.TimetableView
import app.timetable2.TimetableView.TimeLabel
import app.timetable2.TimetableView.TimetableItem
import app.timetable2.TimetableView.TimetableState
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode
import com.arkivanov.mvikotlin.extensions.coroutines.bind
import com.arkivanov.mvikotlin.extensions.coroutines.states
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

internal class AlertContentComponent(
    componentContext: ComponentContext,
    private val store: AlertStore
) : TimetableView, ComponentContext by componentContext, KoinComponent {
    /**
     * Resolved lazily from Koin on first use, which happens during the first item mapping.
     */
    private val formatter: DateFormatter by inject<DateFormatter>()

    /**
     * Starts with an empty list so the view has a state before the store first reports Loaded.
     */
    private val stateFlow = MutableValue(TimetableState(emptyList()))
    override fun getState(): Value<TimetableState> = stateFlow

    init {
        // Collection runs only while resumed, so a pause stops view updates until the next resume.
        bind(lifecycle, BinderLifecycleMode.RESUME_PAUSE) {
            // Only loaded store states carry items to show
            store.states
                .filterIsInstance<AlertStore.State.Loaded>()
                .mapLatest { stateUI ->
                    stateUI.items.map { it.toUiModel() }
                }
                .flowOn(Dispatchers.Default)
                .bindTo {
                    // mapLatest cancels an unfinished mapping when a newer Loaded state arrives,
                    // so only the latest list reaches here.
                    stateFlow.value = TimetableState(it)
                    // Review is sent only after the new items are stored, once for each mapped
                    // list that reaches the view.
                    store.accept(AlertStore.Intent.Review)
                }
        }
    }


    /**
     * Each instant becomes three separate strings: hour and minute, day, and month.
     */
    private fun formatTimes(
        timetableTime: Instant
    ) = TimeLabel(
        formatter.format(timetableTime, DateFormatPattern.HOUR_MINUTE),
        formatter.format(timetableTime, DateFormatPattern.DAY),
        formatter.format(timetableTime, DateFormatPattern.MONTH)
    )

    /**
     * The last argument only records whether the item has a url, not the url itself.
     */
    private fun AlertStore.Item.toUiModel(): TimetableItem =
        TimetableItem(
            this.id,
            formatTimes(this.times.start),
            formatTimes(this.times.finish),
            this.entity,
            this.header,
            this.description,
            this.url != null
        )

    override fun setSelectedIndex(index: Int) {
        store.accept(AlertStore.Intent.SelectIndex(index))
    }
}
