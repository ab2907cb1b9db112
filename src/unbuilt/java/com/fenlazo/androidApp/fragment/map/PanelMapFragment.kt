/*
 * Shows the controls laid over the map and keeps them in step with shared view models. These
 * controls are the menu, traffic, map type, search bar, favorite, place panel and messages. Clicks
 * become events on four view models taken from the activity's ViewModelStore, so they share state
 * with the activity's other screens; some clicks instead open dialogs or the route screen.
 * onViewCreated sets the listeners first and then starts seven flow subscriptions, each collected
 * in lifecycleScope and writing straight into binding. subscribeToScreen sets visibility per
 * screen, subscribeToFilterPanel feeds applyScreenState, and subscribeToMessages feeds
 * showMessagePanel, whose dialog lists messages through MessageDialogAdapter.
 */
package com.fenlazo.androidApp.fragment.map

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.fenlazo.R
import com.fenlazo.androidApp.activity.MainActivity
import com.fenlazo.androidApp.applyInsets
import com.fenlazo.androidApp.databinding.ContainerNearbyTopButtonsBinding
import com.fenlazo.androidApp.databinding.ItemMessageBinding
import com.fenlazo.androidApp.dialog.SettingsDialog
import com.fenlazo.androidApp.ui.BaseFragment
import com.fenlazo.androidApp.ui.main.MainFragment
import com.fenlazo.androidApp.ui.main.PlaceDetailsDialog
import com.fenlazo.shared.model.Message
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoin
import shared.app.core.domain.map.PlaceDetails
import shared.app.core.domain.map.PlacePanelState
import shared.app.core.domain.map.ScreenNavigator
import shared.app.core.domain.map.ScreenNavigator.Screen
import shared.app.core.locale.LocaleProvider
import shared.app.core.presentation.panel.PanelEvent
import shared.app.core.presentation.panel.PanelViewModel
import shared.app.core.presentation.route.RouteEvent
import shared.app.core.presentation.route.RouteViewModel
import shared.app.core.presentation.search.SearchState
import shared.app.core.presentation.search.SearchViewModel
import shared.app.core.presentation.settings.SettingsEvent
import shared.app.core.presentation.settings.SettingsViewModel
import shared.app.core.util.log.Logger

/**
 * The binding handed to BaseFragment is ContainerNearbyTopButtonsBinding::inflate; every view
 * touched below, including the nested searchBar, placePanel and emptyPlacePanel, comes from it.
 */
class PanelMapFragment : BaseFragment<ContainerNearbyTopButtonsBinding>(ContainerNearbyTopButtonsBinding::inflate) {
    /**
     * Scoped to the activity's ViewModelStore and default factory, so it is the same
     * PanelViewModel instance any other fragment of this activity gets from that store; the
     * lambdas run on first access, which must come after attach or requireActivity throws.
     */
    private val viewModel by createViewModelLazy(
        PanelViewModel::class,
        {
            requireActivity().viewModelStore
        },
        {
            requireActivity().defaultViewModelProviderFactory
        }
    )
    /**
     * A SettingsViewModel, activity-scoped like viewModel; read here for settings.map.trafficJam
     * and settings.map.showPlaceDetails, and sent SettingsEvent.TrafficJamClick.
     */
    private val mapViewModel by createViewModelLazy(
        SettingsViewModel::class,
        {
            requireActivity().viewModelStore
        },
        {
            requireActivity().defaultViewModelProviderFactory
        }
    )
    /**
     * A RouteViewModel, activity-scoped; it provides routePoints, searchState and per-city
     * messages, and receives RouteEvent.OpenRoutes.
     */
    private val filterViewModel by createViewModelLazy(
        RouteViewModel::class,
        {
            requireActivity().viewModelStore
        },
        {
            requireActivity().defaultViewModelProviderFactory
        }
    )
    /**
     * Activity-scoped source of the current city and user location; click handlers read city.value
     * once, while subscriptions follow city as a flow.
     */
    private val searchViewModel by createViewModelLazy(
        SearchViewModel::class,
        {
            requireActivity().viewModelStore
        },
        {
            requireActivity().defaultViewModelProviderFactory
        }
    )
    /**
     * Resolved from Koin once on first access and reused after; its screen flow drives
     * subscribeToScreen and subscribeToMessages.
     */
    private val mapState by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<ScreenNavigator>(ScreenNavigator::class, null, null)
    }
    /**
     * LocaleProvider from Koin, resolved once; read at click time in showMessagePanel, so the
     * dialog uses the language current when it opens.
     */
    private val panelState by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<LocaleProvider>(LocaleProvider::class, null, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.root.applyInsets(top = true)

        // This listener only holds until subscribeToScreen first emits, which installs its own
        // menu listener in place of this one.
        binding.menuButton.setOnClickListener {
            (parentFragment as MainFragment?)?.openMenu()
        }
        binding.trafficJamButton.setOnClickListener {
            // Sends the inverse of the button's activated state; the button itself changes only
            // when subscribeToTrafficJam sees the setting update, not here.
            mapViewModel.onEvent(SettingsEvent.TrafficJamClick(!it.isActivated))
        }
        binding.mapTypeButton.setOnClickListener {
            // Takes the first MapFragment among the parent manager's fragments; if none is present
            // the click does nothing.
            parentFragmentManager.fragments.filterIsInstance<MapFragment>().firstOrNull()?.onMapTypeButtonClick(it)
        }
        binding.handicappedButton.setOnClickListener {
            viewModel.onEvent(PanelEvent.HandicappedFilterClick)
        }
        binding.searchBar.cityButton.setOnClickListener {
            // Nothing is sent while no city is known; cityButton and cityInfoButton send the same
            // event.
            searchViewModel.city.value?.let { viewModel.onEvent(PanelEvent.CityClick(it)) }
        }
        binding.cityInfoButton.setOnClickListener {
            searchViewModel.city.value?.let { viewModel.onEvent(PanelEvent.CityClick(it)) }
        }
        binding.favoriteButton.setOnClickListener {
            // Reads the city through first() inside a coroutine instead of city.value, and sends
            // nothing when the city or its id is null.
            lifecycleScope.launch {
                searchViewModel.city.first()?.id?.let {
                    viewModel.onEvent(PanelEvent.FavoriteClick(it))
                }
            }
        }
        // All three place entry points open the same dialog, and showPlaceDetails does nothing
        // without a city id.
        binding.placeDetailsButton.setOnClickListener {
            showPlaceDetails()
        }
        binding.emptyPlacePanel.root.setOnClickListener {
            showPlaceDetails()
        }
        binding.placePanel.root.setOnClickListener {
            showPlaceDetails()
        }
        binding.placePanel.actionButton.setOnClickListener {
            lifecycleScope.launch {
                searchViewModel.city.first()?.id?.let {
                    viewModel.onEvent(PanelEvent.PlacePanelClick(it))
                }
            }
        }
        // The search button and the to-fields open the route screen with isFrom false; the
        // from-fields pass true.
        binding.searchBar.searchButton.setOnClickListener {
            showSearchScreen(false)
        }
        binding.searchBar.fromText.setOnClickListener {
            showSearchScreen(true)
        }
        binding.searchBar.fromIcon.setOnClickListener {
            showSearchScreen(true)
        }
        binding.searchBar.toText.setOnClickListener {
            showSearchScreen(false)
        }
        binding.searchBar.toIcon.setOnClickListener {
            showSearchScreen(false)
        }
        binding.settingsButton.setOnClickListener {
            showSettingsDialog()
        }
        binding.searchBar.routesButton.setOnClickListener {
            // Routes need a city id; with none the click is ignored.
            searchViewModel.city.value?.id?.let {
                filterViewModel.onEvent(RouteEvent.OpenRoutes(it))
            }
        }

        // Five subscriptions are gated at CREATED and keep collecting while the fragment is
        // stopped; subscribeToFilterPanel and subscribeToMessages are gated at RESUMED, stop on
        // pause and collect again on resume.
        subscribeToTrafficJam()
        subscribeToFavorite()
        subscribeToUserLocation()
        subscribeToFilterPanel()
        subscribeToHandicappedFilter()
        subscribeToScreen()
        subscribeToMessages()
    }

    private fun showSettingsDialog() {
        SettingsDialog().show(childFragmentManager, SettingsDialog.TAG)
    }

    private fun showPlaceDetails() {
        // Uses city.value synchronously, so no dialog opens while the city or its id is null; the
        // id goes to the dialog through newInstance.
        searchViewModel.city.value?.id?.let { searchItem ->
            PlaceDetailsDialog.newInstance(searchItem).show(childFragmentManager, PlaceDetailsDialog.TAG)
        }
    }

    private fun showMessagePanel(messages: List<Message>) {
        // Only messages flagged showOnPanel count; an empty result, including an empty input list,
        // hides the button with INVISIBLE so it keeps its space in the layout.
        val messageOnPanel = messages.filter { it.showOnPanel }
        if (messageOnPanel.isEmpty()) {
            binding.messagesButton.visibility = View.INVISIBLE
        } else {
            binding.messagesButton.visibility = View.VISIBLE
            // The listener is set again on each emission and captures this emission's filtered
            // list, so the dialog shows the messages from the latest update.
            binding.messagesButton.setOnClickListener {
                val lang = panelState.currentLang
                val langIso = panelState.currentLanguageIso

                // The adapter's item-click callback is a no-op; rows handle their own clicks in
                // MessageDialogAdapter.getView, and the OK button closes the dialog.
                AlertDialog.Builder(binding.root.context, R.style.TransportCardDialog)
                    .setAdapter(MessageDialogAdapter(binding.root.context, lang, langIso, messageOnPanel)) { _, _ -> }
                    .setPositiveButton(R.string.btn_ok) { dialog, _ -> dialog.dismiss() }
                    .show()
            }
        }
    }

    private fun showSearchScreen(isFrom: Boolean) {
        // Waits for the city through first(); without a city id the route screen is not opened,
        // and a null activity makes the call a no-op.
        lifecycleScope.launch {
            searchViewModel.city.first()?.id?.let { searchItem ->
                (activity as MainActivity?)?.openRouteFragment(searchItem, isFrom = isFrom)
            }
        }
    }

    /**
     * Lays out the place views from one (state, showPlace) pair. For Loaded details exactly one of
     * three views shows: with tags, placePanel (placeDetailsButton INVISIBLE); no tags and
     * showPlace, emptyPlacePanel; no tags and not showPlace, placeDetailsButton. For null, Loading
     * and Error all three are hidden, the button with GONE. Example: Loaded with no tags and
     * showPlace false gives the button VISIBLE and both panels hidden.
     */
    private fun applyScreenState(screenState: PlacePanelState?, showPlace: Boolean) {
        binding.emptyPlacePanel.root.isVisible = when (val placeDetails = screenState?.details) {
            null -> false
            is PlaceDetails.Loading -> false
            is PlaceDetails.Loaded -> placeDetails.tags.isEmpty() && showPlace
            is PlaceDetails.Error -> false
        }

        // Only the top margin changes; left, right and bottom are written back as they were.
        // Assigning layoutParams again makes the view request a new layout, which editing the
        // fields in place would not.
        binding.topContainer.run {
            layoutParams = (layoutParams as ViewGroup.MarginLayoutParams?)?.apply {
                setMargins(
                    leftMargin,
                    screenState?.screen.run {
                        // Top margin is 0 on Screen.Place and dp16 on every other screen, also
                        // while no state has arrived.
                        when (this) {
                            null -> resources.getDimensionPixelSize(R.dimen.dp16)
                            is Screen.Place -> 0
                            else -> resources.getDimensionPixelSize(R.dimen.dp16)
                        }
                    },
                    rightMargin,
                    bottomMargin
                )
            }
        }

        binding.placePanel.root.isVisible = when (val placeDetails = screenState?.details) {
            null -> false
            is PlaceDetails.Loading -> false
            is PlaceDetails.Loaded -> placeDetails.tags.isNotEmpty()
            is PlaceDetails.Error -> false
        }

        // For Loaded the button is either VISIBLE or INVISIBLE, so its space stays reserved; in
        // the other states it is GONE and takes no space.
        binding.placeDetailsButton.visibility = when (val placeDetails = screenState?.details) {
            null -> View.GONE
            is PlaceDetails.Loading -> View.GONE
            is PlaceDetails.Loaded -> if (placeDetails.tags.isEmpty() && !showPlace) View.VISIBLE else View.INVISIBLE
            is PlaceDetails.Error -> View.GONE
        }

        binding.placeDetailsButton.run {
            layoutParams = (layoutParams as ViewGroup.MarginLayoutParams?)?.apply {
                // Top margin is 0 only when details are Loaded and the screen is Screen.Place;
                // every other combination gives dp16.
                setMargins(
                    leftMargin,
                    when (screenState?.details) {
                        null -> resources.getDimensionPixelSize(R.dimen.dp16)
                        is PlaceDetails.Loading -> resources.getDimensionPixelSize(R.dimen.dp16)
                        is PlaceDetails.Loaded -> {
                            if (screenState?.screen is Screen.Place) {
                                0
                            } else {
                                resources.getDimensionPixelSize(R.dimen.dp16)
                            }
                        }
                        is PlaceDetails.Error -> resources.getDimensionPixelSize(R.dimen.dp16)
                    },
                    rightMargin,
                    bottomMargin
                )
            }
        }

        binding.placePanel.root.run {
            layoutParams = (layoutParams as ViewGroup.MarginLayoutParams?)?.apply {
                // Same margin rule as placeDetailsButton, with else covering every non-Loaded
                // case.
                setMargins(
                    leftMargin,
                    when (screenState?.details) {
                        is PlaceDetails.Loaded -> {
                            if (screenState?.screen is Screen.Place) {
                                0
                            } else {
                                resources.getDimensionPixelSize(R.dimen.dp16)
                            }
                        }
                        else -> resources.getDimensionPixelSize(R.dimen.dp16)
                    },
                    rightMargin,
                    bottomMargin
                )
            }
        }

        // Only Loaded rebuilds the tag chips; null, Loading and Error leave the previous chips in
        // the container, while the visibility rules above hide the panel.
        when (val placeDetails = screenState?.details) {
            null -> Unit
            is PlaceDetails.Loading -> {
            }
            is PlaceDetails.Loaded -> {
                // Cleared first because this runs on every emission; without it chips from earlier
                // states would pile up.
                binding.placePanel.tagsContainer.removeAllViews()
                val tagMargin = resources.getDimensionPixelSize(R.dimen.dp4)
                // Tags without a transport are dropped, which is what keeps the transport!! below
                // from seeing null.
                placeDetails.tags
                    .filter { it.transport != null }
                    .forEach {
                        TextView(binding.placePanel.tagsContainer.context).apply {
                            text = it.name
                            // getDimension already resolves the sp14 dimension to pixels, so the
                            // size is set as COMPLEX_UNIT_PX to avoid scaling it twice.
                            setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.sp14))
                            setTextColor(ContextCompat.getColor(context, R.color.whiteTrue))
                            val tagLayoutParams = LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.MATCH_PARENT
                            ).apply {
                                // minWidth is not a LayoutParams field, so it resolves to the
                                // enclosing TextView's minimum width; gravity here is the
                                // LayoutParams' own field and centres the chip vertically in the
                                // row.
                                setMargins(tagMargin, 0, tagMargin, 0)
                                minWidth = context.resources.getDimensionPixelSize(R.dimen.dp32)
                                gravity = Gravity.CENTER_VERTICAL
                            }
                            layoutParams = tagLayoutParams
                            setPadding(tagMargin, 0, tagMargin, 0)
                            // This is the text gravity inside the chip, separate from the layout
                            // gravity set on the params above.
                            gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
                            background = GradientDrawable().apply {
                                cornerRadius = resources.getDimension(R.dimen.dp4)
                                // transport.color must be a string Color.parseColor accepts, such
                                // as #RRGGBB or #AARRGGBB; any other string throws
                                // IllegalArgumentException.
                                setColor(Color.parseColor(it.transport!!.color))
                            }

                            binding.placePanel.tagsContainer.addView(this)
                        }
                    }
            }
            is PlaceDetails.Error -> {
            }
        }
    }

    /**
     * Mirrors the favorite flag into the button's activated state for as long as the lifecycle is
     * at least CREATED.
     */
    private fun subscribeToFavorite() {
        viewModel.favorite
            .flowWithLifecycle(lifecycle, Lifecycle.State.CREATED)
            .onEach { binding.favoriteButton.isActivated = it }
            .launchIn(lifecycleScope)
    }

    /**
     * For each city it switches to that city's placePanelState combined with the showPlaceDetails
     * setting. combine waits until both have a value, and flatMapLatest cancels the old city's
     * flow on change. A null city or id maps to emptyFlow, which emits nothing, so the panel keeps
     * its last layout.
     */
    private fun subscribeToFilterPanel() {
        searchViewModel.city
            .flatMapLatest { item ->
                item?.id?.let {
                    viewModel.placePanelState(it)
                        .combine(
                            mapViewModel.settings.map.showPlaceDetails
                        ) { place, showPlaceDetails -> place to showPlaceDetails }
                } ?: emptyFlow()
            }
            .flowWithLifecycle(lifecycle, Lifecycle.State.RESUMED)
            .onEach { (screenState, showPlace) -> applyScreenState(screenState, showPlace) }
            .launchIn(lifecycleScope)
    }

    /**
     * filters.handicapped is exposed as a read-only StateFlow, so collection starts with its
     * current value and the button matches from the start.
     */
    private fun subscribeToHandicappedFilter() {
        viewModel.filters
            .handicapped
            .asStateFlow()
            .flowWithLifecycle(lifecycle, Lifecycle.State.CREATED)
            .onEach { binding.handicappedButton.isActivated = it }
            .launchIn(lifecycleScope)
    }

    /**
     * Messages load only when a city id is known and the navigator is on Screen.Main; any other
     * case emits an empty list, which hides the messages button. Example: going from Main to
     * Nearby cancels the messages flow and emits an empty list, so the button turns INVISIBLE.
     */
    private fun subscribeToMessages() {
        searchViewModel.city
            .combine(mapState.screen) { item, screen -> item to screen }
            .flatMapLatest { (item, screen) ->
                item?.id?.let {
                    if (screen is Screen.Main) {
                        filterViewModel.messages(it)
                    } else {
                        flowOf(emptyList())
                    }
                } ?: flowOf(emptyList())
            }
            .flowWithLifecycle(lifecycle, Lifecycle.State.RESUMED)
            .onEach { showMessagePanel(it) }
            .launchIn(lifecycleScope)
    }

    /**
     * Runs whenever the screen, route points or search state change; the combine block does all
     * the view work as a side effect and its Unit result is only collected. combine waits for each
     * of the three flows to emit once before the first run.
     */
    private fun subscribeToScreen() {
        combine(
            mapState.screen,
            filterViewModel.routePoints,
            filterViewModel.searchState
        ) { screen, item, faState ->
            Logger.log("subscribeToScreen", screen.toString())
            binding.menuButton.run {
                setImageResource(
                    if (screen == Screen.Main && item == null) R.drawable.icon_menu_blue
                    else R.drawable.icon_element_arrow_back_colored
                )
                // With route points present the button acts as back, matching the arrow icon;
                // without them it opens the menu on Main and goes back on any other screen.
                setOnClickListener {
                    if (item != null) {
                        activity?.onBackPressed()
                    } else when (screen) {
                        is Screen.Main -> (parentFragment as MainFragment?)?.openMenu()
                        else -> activity?.onBackPressed()
                    }
                }
            }

            // Handicapped and city info buttons appear only on Nearby; favorite and search only on
            // Main with no route points.
            binding.handicappedButton.isVisible = screen is Screen.Nearby
            binding.favoriteButton.isVisible = screen is Screen.Main && item == null
            binding.searchBar.searchButton.isVisible = screen == Screen.Main && item == null
            binding.cityInfoButton.isVisible = screen is Screen.Nearby

            // Route endpoints show on Main, Search and RouteList only while route points exist;
            // every other screen hides them.
            binding.searchBar.routePoints.isVisible = when (screen) {
                Screen.Main -> item != null
                Screen.Search -> item != null
                is Screen.RouteList -> item != null
                else -> false
            }
            // Each endpoint falls back from its name to its location's toString, then to an empty
            // string when both are null or there are no route points.
            binding.searchBar.fromText.text = item?.fromName ?: item?.fromLocation?.toString() ?: ""
            binding.searchBar.toText.text = item?.toName ?: item?.toLocation?.toString() ?: ""

            // Top margin is dp16 on the five listed screens and 0 on any other, such as Hidden.
            binding.mapTypeButton.run {
                layoutParams = (layoutParams as ViewGroup.MarginLayoutParams?)?.apply {
                    setMargins(
                        leftMargin,
                        when (screen) {
                            Screen.Main -> resources.getDimensionPixelSize(R.dimen.dp16)
                            Screen.Search -> resources.getDimensionPixelSize(R.dimen.dp16)
                            is Screen.RouteList -> resources.getDimensionPixelSize(R.dimen.dp16)
                            is Screen.Nearby -> resources.getDimensionPixelSize(R.dimen.dp16)
                            is Screen.Place -> resources.getDimensionPixelSize(R.dimen.dp16)
                            else -> 0
                        },
                        rightMargin,
                        bottomMargin
                    )
                }
            }

            binding.settingsButton.run {
                isVisible =
                    when (screen) {
                        // On Main, settings show once the route has a from or to location; on
                        // Search only for a Found result; on other screens never.
                        Screen.Main -> (item?.toLocation != null || item?.fromLocation != null)
                        Screen.Search -> when (faState) {
                            SearchState.Empty -> false
                            is SearchState.Found -> true
                            null -> false
                        }
                        else -> false
                    }
            }

            // Set again on every emission, although the listener uses none of the combined values.
            binding.placePanel.tagsContainer.setOnClickListener {
                showPlaceDetails()
            }

            // Screen.Hidden hides the whole bar, root included; every other screen shows it.
            binding.root.isVisible = when (screen) {
                is Screen.Hidden -> false
                else -> true
            }
        }
            .flowWithLifecycle(lifecycle, Lifecycle.State.CREATED)
            .launchIn(lifecycleScope)
    }

    /**
     * Together with the click handler this closes the loop: a click sends the inverse, the setting
     * changes, and this collector updates the button.
     */
    private fun subscribeToTrafficJam() {
        mapViewModel.settings.map.trafficJam
            .flowWithLifecycle(lifecycle, Lifecycle.State.CREATED)
            .onEach { binding.trafficJamButton.isActivated = it }
            .launchIn(lifecycleScope)
    }

    /**
     * Forwards each user location to PanelViewModel; gated at CREATED, so updates keep flowing
     * while the fragment is stopped and end once it is destroyed.
     */
    private fun subscribeToUserLocation() {
        searchViewModel.userLocation
            .flowWithLifecycle(lifecycle, Lifecycle.State.CREATED)
            .onEach { viewModel.onEvent(PanelEvent.UserLocationChanged(it)) }
            .launchIn(lifecycleScope)
    }

    /**
     * Builds the rows of the messages dialog from the already filtered list; the layout id 0 given
     * to ArrayAdapter goes unused because getView inflates ItemMessageBinding itself.
     */
    class MessageDialogAdapter(
        val parentContext: Context,
        private val currentLang: String,
        private val currentLanguageIso: String,
        private val messages: List<Message>
    ) : ArrayAdapter<Message>(parentContext, 0, messages) {
        /**
         * Counts the constructor's list directly.
         */
        override fun getCount(): Int {
            return messages.size
        }

        // Texts fall back from the current language to its ISO code and then to English
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val item = messages[position]
            // A new row is inflated only when there is no view to reuse; its ViewHolder is stored
            // in the row's tag for later reuse.
            if (convertView == null) {
                return ItemMessageBinding.inflate(LayoutInflater.from(parentContext)).run {
                    root.apply {
                        val url = item.url
                        // Rows with a URL open it through ACTION_VIEW, and if starting the
                        // activity throws, the exception is caught and printed. Rows without a URL
                        // get an empty listener.
                        if (url.isNotEmpty()) {
                            val intent: Intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                            setOnClickListener {
                                try {
                                    ContextCompat.startActivity(parentContext, intent, null)
                                } catch (ex: Exception) {
                                    ex.printStackTrace()
                                }
                            }
                        } else {
                            setOnClickListener {}
                        }

                        // Caches the two text views from the binding so a reused row needs no
                        // lookups.
                        val viewHolder = ViewHolder().apply {
                            titleView = messageTitle
                            subtitleView = messageText
                        }
                        tag = viewHolder

                        viewHolder.titleView?.run {
                            // If none of the three keys is present the text becomes null and the
                            // view shows nothing.
                            text = item.title[currentLang] ?: item.title[currentLanguageIso] ?: item.title["en"]
                        }
                        viewHolder.subtitleView?.run {
                            text = item.text[currentLang] ?: item.text[currentLanguageIso] ?: item.text["en"]
                        }
                    }
                }
            } else {
                return convertView.apply {
                    // Relies on the ViewHolder tag set in the inflate branch; a convertView
                    // without one would fail this cast.
                    with(tag as ViewHolder) {
                        titleView?.tag = item
                        titleView?.run {
                            text = item.title[currentLang] ?: item.title[currentLanguageIso] ?: item.title["en"]
                        }
                        subtitleView?.run {
                            text = item.text[currentLang] ?: item.text[currentLanguageIso] ?: item.text["en"]
                        }
                    }
                }
            }
        }

        /**
         * Per-row holder kept in the row's tag; both fields stay null until getView fills them.
         */
        private class ViewHolder {
            var titleView: TextView? = null
            var subtitleView: TextView? = null
        }
    }
}
