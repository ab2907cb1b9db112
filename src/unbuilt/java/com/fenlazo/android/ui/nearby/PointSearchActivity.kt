/*
 * Lets the user pick a point by searching, and hands its title and coordinates back to the caller
 * as the activity result. onCreate wires the search field, the results list and its adapter
 * callbacks to the shared viewModel, runs viewModel.init with the presenter's providers, and then
 * sends each SearchState to render. render either ends the screen with a result or rebuilds the
 * whole list of rows from that state. Text typed into the search field goes to
 * viewModel.onQueryChanged, and adapter clicks go to the matching viewModel handlers.
 */
package com.fenlazo.android.ui.nearby

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.fenlazo.AppConfig
import com.fenlazo.android.ui.nearby.pointsearch.LocationState
import com.fenlazo.android.ui.nearby.pointsearch.NearbyResultsAdapter
import com.fenlazo.android.ui.nearby.pointsearch.PointSearchPresenter
import com.fenlazo.android.ui.nearby.pointsearch.SearchResults
import com.fenlazo.android.ui.nearby.pointsearch.SearchState
import com.fenlazo.android.ui.nearby.pointsearch.items.AddressItem
import com.fenlazo.android.ui.nearby.pointsearch.items.HeaderItem
import com.fenlazo.android.ui.nearby.pointsearch.items.NearbyPlaceItem
import com.fenlazo.android.ui.nearby.pointsearch.items.PlaceHeaderItem
import com.fenlazo.android.ui.nearby.pointsearch.items.PlaceItem
import com.fenlazo.android.ui.nearby.pointsearch.items.SearchResultItem
import com.fenlazo.android.ui.nearby.pointsearch.items.StatusItem
import com.fenlazo.databinding.ActivityPointSearchBinding
import com.fenlazo.domain.model.geo.Coordinates
import com.fenlazo.domain.model.search.place.Place
import com.fenlazo.presentation.ui.utils.HtmlUtils
import com.fenlazo.presentation.ui.utils.IconUtils
import com.fenlazo.utils.applyMargin
import com.fenlazo.utils.isDarkTheme
import me.zhanghai.android.materialprogressbar.R

class PointSearchActivity : BasePointSearchActivity() {

    /**
     * Method b ignores its query and returns false; method a forwards every query to
     * viewModel.onQueryChanged and returns true.
     */
    private val searchQueryListener = object : SearchView.l {

        override fun b(query: String): Boolean = false

        override fun a(searchQuery: String): Boolean {
            viewModel.onQueryChanged(searchQuery)

            return true
        }
    }

    /**
     * Both are assigned in onCreate before any state reaches render, which uses adapter.
     */
    private lateinit var adapter: NearbyResultsAdapter
    private lateinit var binding: ActivityPointSearchBinding

    /**
     * These must be assigned before onCreate runs, since it reads presenter's providers and passes
     * iconUtils and htmlUtils to the adapter; reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: PointSearchPresenter
    lateinit var iconUtils: IconUtils
    lateinit var htmlUtils: HtmlUtils

    /**
     * The caller reads the title and latitude/longitude back from the extras under the same
     * private keys. finish() follows so that a chosen point closes the screen at once.
     */
    private fun returnResult(title: String, coordinates: Coordinates) {
        val data = Intent().apply {
            putExtra(KEY_SEARCH_RESULT_TITLE, title)
            putExtra(KEY_SEARCH_RESULT_LAT, coordinates.latitude)
            putExtra(KEY_SEARCH_RESULT_LNG, coordinates.longitude)
        }

        setResult(Activity.RESULT_OK, data)
        finish()
    }

    /**
     * The soft keyboard is only asked for when the view actually takes focus; otherwise nothing is
     * shown.
     */
    private fun View.showKeyboard() {
        if (requestFocus()) {
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    /**
     * Hides the keyboard using this view's window token, whichever view holds focus.
     */
    private fun View.hideKeyboard() {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(windowToken, 0)
    }

    /**
     * Back press and the back button both end here, so the caller gets RESULT_CANCELED with no
     * data.
     */
    private fun cancel() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    override fun onBackPressed() = cancel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityPointSearchBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.backButton.setOnClickListener { cancel() }

        applyMargin(binding.containerSearch, insetTop = true)

        binding.containerSearch.requestFocus()

        // Makes the status bar transparent. When the theme is light, it also asks for dark
        // status-bar icons. In both themes the layout is allowed to run under the status bar.
        window.let {
            it.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            it.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            it.statusBarColor = Color.TRANSPARENT

            val decorView = it.decorView
            if (!isDarkTheme(this)) decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            else decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }

        // The lambdas are passed in order: location state, places header, nearby header, place
        // click, and address click. Each one only forwards to the viewModel, except the last,
        // which edits the search field.
        adapter = NearbyResultsAdapter(
            { state -> viewModel.onLocationStateClicked(state) },
            { viewModel.onPlacesHeaderClicked() },
            { viewModel.onNearbyHeaderClicked() },
            { item -> viewModel.onPlaceClicked(item) },
            { item ->
                viewModel.onQueryChanged(AppConfig.emptyText)

                // The listener is detached while the text is replaced, so searchQueryListener.a
                // does not forward the built street/locality text to viewModel.onQueryChanged. It
                // is attached again at the end of this block.
                binding.searchView.setOnQueryTextListener(null)

                ("${item.street},  ,${item.locality}").run {
                    // With street "Elm" and locality "Town", the text is "Elm,  ,Town", and the
                    // index is 3 + 2 = 5, between the two spaces.
                    val result = this
                    // The cursor goes right after the first ", "
                    val index = indexOf(',') + 2

                    val et = binding.searchView.findViewById<EditText>(R.id.search_src_text)
                    // The search field may not be found, so each step is null-safe; if it is
                    // missing, nothing is typed or selected.
                    et?.run { showKeyboard() }

                    et?.setText(result)
                    et?.setSelection(index)

                    binding.searchView.setOnQueryTextListener(searchQueryListener)
                }
            },
            iconUtils,
            htmlUtils
        )

        val layoutManager = LinearLayoutManager(this)
        binding.resultList.layoutManager = layoutManager
        (binding.resultList.itemAnimator as SimpleItemAnimator).R(false)
        adapter.G(ScrollToTopObserver(layoutManager))
        binding.resultList.adapter = adapter

        // When this callback receives SCROLL_STATE_DRAGGING, it drops focus from the search view
        // and hides the keyboard. Other scroll states are ignored.
        val rvListener = object : RecyclerView.s() {
            override fun a(recyclerView: RecyclerView, newState: Int) {
                super.a(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    binding.searchView.clearFocus()
                    binding.searchView.hideKeyboard()
                }
            }
        }

        binding.resultList.l(rvListener)

        // This is null when createIntent was given no query.
        val intentSearchQuery = intent.getStringExtra(KEY_SEARCH_QUERY)

        viewModel.init(
            locationProvider = presenter.locationProvider,
            placesProvider = presenter.placesProvider,
            resultsProvider = presenter.resultsProvider,
            preferencesProvider = presenter.preferencesProvider
        )

        // The listener is attached only after viewModel.init, so any query forwarded from here on
        // reaches a view model that already holds its providers.
        binding.searchView.setOnQueryTextListener(searchQueryListener)

        if (intentSearchQuery != null) {
            binding.searchView.d0(intentSearchQuery, true)

            // The whole text is selected so that the first key pressed replaces the passed-in
            // query.
            binding.searchView.findViewById<EditText>(R.id.search_src_text)?.run { selectAll() }
        }

        // render runs through this Observer with each SearchState it receives.
        viewModel.state.i(this, Observer {
            render(it)
        })
    }

    /**
     * A non-null selectedPoint wins over everything else and finishes the activity. Otherwise the
     * full row list is rebuilt from scratch on every state.
     */
    private fun render(state: SearchState) {
        val selectedPoint = state.selectedPoint
        when {
            selectedPoint != null -> returnResult(selectedPoint.title, selectedPoint.coordinates)

            else -> {
                val header = mutableListOf<Any>()
                val locationState = state.locationState
                // The location header is left out only when the state is Located and its
                // coordinates equal AppConfig.noCoordinates; every other location state shows it.
                if (locationState !is LocationState.Located || locationState.coordinates != AppConfig.noCoordinates)
                    header.add(PlaceHeaderItem(state.locationState, AppConfig.emptyText))

                val items = mutableListOf<Any>()

                val places = mutableListOf<Place>()
                var hasTimes = false

                // When there is a query, only saved places whose name contains it, ignoring case,
                // are kept. For example, the query "ca" keeps "Cafe" and "Beach Cabin", and
                // hasTimes is then true.
                if (state.searchResults.query.isNotEmpty()) {
                    places.addAll(
                        state.places
                            .filter { place ->
                                place.name
                                    .contains(state.searchResults.query, ignoreCase = true)
                            }
                    )

                    if (places.isNotEmpty()) {
                        hasTimes = true
                    }
                }

                when {
                    // Status row rules: with no saved places there is no status row at all. With
                    // matches, the row is expanded. With a query but no matches, there is no row.
                    // Otherwise the row is expanded or collapsed by placesExpanded, and a
                    // collapsed row is always marked empty.
                    state.places.isEmpty() -> Unit
                    hasTimes -> {
                        items.add(
                            StatusItem(
                                isExpanded = true,
                                isEmpty = places.isEmpty()
                            )
                        )
                    }

                    state.searchResults.query.isNotEmpty() -> Unit
                    state.placesExpanded -> {
                        items.add(
                            StatusItem(
                                isExpanded = state.placesExpanded,
                                isEmpty = state.places.isEmpty()
                            )
                        )
                    }

                    else -> {
                        items.add(
                            StatusItem(
                                isExpanded = state.placesExpanded,
                                isEmpty = true
                            )
                        )
                    }
                }

                // Matches are listed whether or not the section is expanded. Without matches, all
                // saved places are listed only when placesExpanded, and this also happens when a
                // query matched nothing.
                if (hasTimes)
                    places.forEachIndexed { index, place ->
                        items.add(
                            PlaceItem(
                                place = place,
                                locationState = state.locationState,
                                searchQuery = state.searchResults.query,
                                isLast = index == places.size - 1
                            )
                        )
                    }
                else if (state.placesExpanded)
                    state.places.forEachIndexed { index, place ->
                        items.add(
                            PlaceItem(
                                place = place,
                                locationState = state.locationState,
                                searchQuery = state.searchResults.query,
                                isLast = index == state.places.size - 1
                            )
                        )
                    }

                // The nearby header appears whenever nearby places exist, but their rows appear
                // only when nearbyExpanded.
                val nearbyHeader = mutableListOf<Any>()
                if (state.nearbyPlaces.isNotEmpty())
                    nearbyHeader.add(HeaderItem(state.nearbyExpanded))

                val nearby = mutableListOf<Any>()
                if (state.nearbyExpanded)
                    state.nearbyPlaces.forEachIndexed { index, nearbyPlace ->
                        nearby.add(
                            NearbyPlaceItem(
                                place = nearbyPlace,
                                locationState = state.locationState,
                                isLast = index == state.nearbyPlaces.size - 1
                            )
                        )
                    }

                val results = mutableListOf<Any>()
                val addresses = mutableListOf<Any>()
                when (val searchResults = state.searchResults) {
                    is SearchResults.EmptyResults -> {
                    }

                    is SearchResults.FoundResults -> {
                        // Only one section gets a last row: if there are results, the final result
                        // is last and no address is. For example, 3 results and 2 addresses mark
                        // only result index 2. With no results, the final address is last.
                        var lastResultId: Int? = null
                        var lastAddressId: Int? = null
                        when {
                            // If both lists are empty, lastAddressId becomes -1, which no index
                            // matches, so no row is marked last.
                            searchResults.results.isNotEmpty() -> lastResultId = searchResults.results.size - 1
                            else -> lastAddressId = searchResults.addresses.size - 1
                        }

                        results.addAll(
                            searchResults.results
                                .mapIndexed { index, result ->
                                    SearchResultItem(
                                        result = result,
                                        timezone = searchResults.timezone,
                                        locationState = state.locationState,
                                        searchQuery = state.searchResults.query,
                                        isLast = lastResultId != null && index == lastResultId
                                    )
                                }
                        )

                        addresses.addAll(
                            searchResults.addresses
                                .mapIndexed { index, address ->
                                    AddressItem(
                                        address = address,
                                        locationState = state.locationState,
                                        searchQuery = state.searchResults.query,
                                        isLast = lastAddressId != null && index == lastAddressId
                                    )
                                }
                        )
                    }
                }

                // The row order is fixed: location header, addresses, search results, saved-places
                // status and rows, nearby header, nearby rows. toList() copies the rows into a
                // read-only list.
                val updated = mutableListOf<Any>().run {
                    addAll(header)
                    addAll(addresses)
                    addAll(results)
                    addAll(items)
                    addAll(nearbyHeader)
                    addAll(nearby)
                    toList()
                }

                adapter.L(updated)
            }
        }
    }

    companion object {
        /**
         * These keys are private, so the extras are only written here and in returnResult.
         */
        private const val KEY_SEARCH_RESULT_TITLE = "param0"
        private const val KEY_SEARCH_RESULT_LAT = "param1"
        private const val KEY_SEARCH_RESULT_LNG = "param2"
        private const val KEY_SEARCH_QUERY = "param3"

        /**
         * A null searchQuery is stored as a null extra, so onCreate reads null and leaves the
         * search field empty.
         */
        fun createIntent(context: Context, searchQuery: String?): Intent =
            Intent(context, PointSearchActivity::class.java).apply {
                putExtra(KEY_SEARCH_QUERY, searchQuery)
            }
    }
}
