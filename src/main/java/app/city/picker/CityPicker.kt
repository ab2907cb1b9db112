/*
 * Builds the city picker screen and keeps it in step with the PickerView component. createView
 * connects the list adapter and the bottom button to the component's callbacks. It then subscribes
 * to the component's state, so applyState redraws the list and button for each new state value.
 */
package app.city.picker

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.ui.ext.hideKeyboardFromContext
import app.ui.picker.PickerView.PickerState
import app.ui.picker.PickerView
import databinding.CityPickerBinding
import unnamed.DensityUtils
import app.host.HostViewContext
import app.host.HostViewContexts
import com.arkivanov.decompose.value.ObserveLifecycleMode
import com.arkivanov.decompose.value.subscribe
import ui.list.decoration.VerticalDividerDecoration

internal fun HostViewContext.createView(component: PickerView): View {
    val binding = CityPickerBinding.inflate(HostViewContexts.inflaterOf(this), parent, false)
    // Converted to pixels once so that applyState can compare it directly with the recycler's
    // current bottom padding.
    val marginActive = DensityUtils.dpToPx(64, HostViewContexts.contextOf(this))
    val adapter = LocationListAdapter(
        component::onCityClick,
        component::onCountryClick
    )
    val manager = LinearLayoutManager(HostViewContexts.contextOf(this))

    binding.recycler.run {
        this.adapter = adapter
        layoutManager = manager
        addItemDecoration(VerticalDividerDecoration.createDivider(context))
        (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        // Deferred so the recycler's height is known when scrolling
        post { component.scrollToCurrent(manager, this) }
        addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Runs on every scroll-state change, including the return to idle, so starting a drag
            // dismisses any open keyboard.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                context.hideKeyboardFromContext()
            }
        })
    }

    binding.button.setOnClickListener(component::onButtonClick)

    // With RESUME_PAUSE, state is observed only between resume and pause.
    component.state.subscribe(lifecycle, ObserveLifecycleMode.RESUME_PAUSE) { applyState(marginActive, binding, adapter, it) }

    return binding.root
}

private fun PickerView.scrollToCurrent(manager: LinearLayoutManager, view: RecyclerView) {
    // The offset is half the recycler's height, so the row's top edge lands at the vertical
    // middle; in a 1200 px list it starts 600 px down. A null index leaves the position unchanged.
    state.value.indexToScroll?.let { index -> manager.scrollToPositionWithOffset(index, view.height / 2) }
}

/**
 * Matches the View.OnClickListener signature; the clicked view is ignored.
 */
private fun PickerView.onButtonClick(view: View) = onButtonClick()

private fun applyState(
    marginActive: Int,
    binding: CityPickerBinding,
    adapter: LocationListAdapter,
    state: PickerState
) {
    val margin = if (state.isButtonVisible) marginActive else 0
    // Padding is reset only when it differs, which avoids a layout pass for states that keep the
    // same button visibility.
    if (binding.recycler.paddingBottom != margin) binding.recycler.setPadding(
        binding.recycler.paddingLeft,
        binding.recycler.paddingTop,
        binding.recycler.paddingRight,
        margin
    )
    binding.button.visibility = if(state.isButtonVisible) View.VISIBLE else View.GONE
    adapter.submitList(state.items)
}
