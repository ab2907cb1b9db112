/*
 * Hosts a Google map inside a child SupportMapFragment and connects it to the shared MapViewModel.
 * When the map is ready, it is wrapped in a GoogleMapController and published through mapState.
 * Map callbacks send the visible region, bearing, projection snapshots and marker clicks to the
 * view model as actions. Flows of settings, location state, events, stops, vehicles and polylines
 * are combined with the published controller and drawn while the lifecycle allows. The map-type
 * popup and the two location dialogs send user choices back as actions or system settings screens.
 */
package com.fenlazo.android.map

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.ContextThemeWrapper
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.SupportMapFragment

import com.fenlazo.R
import com.fenlazo.android.MainApplication
import com.fenlazo.android.databinding.ElementMapBinding

import base.BaseFragment
import controller.MapController
import controller.MapProjection
import geo.Region
import location.LocationState
import options.MapType
import render.GoogleMapController
import render.GoogleMapProjection
import render.PolylineController
import render.VehiclesManager
import render.toGeo
import unnamed.Holders
import viewmodel.MapAction
import viewmodel.MapEvent
import viewmodel.MapViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class MapFragment : BaseFragment<ElementMapBinding>(ElementMapBinding::inflate) {

    /**
     * Scoped to the activity, so other fragments of the same activity share this view model
     * instance.
     */
    private val viewModel by activityViewModels<MapViewModel>()

    private val settingsStore by lazy { MainApplication.instance.appComponent.settingsStore }

    /**
     * Stays null until getMapAsync delivers the map, and every map-drawing subscription waits on
     * filterNotNull until then.
     */
    private val mapState = MutableStateFlow<MapController?>(null)

    private val mapStateFlow = mapState.asStateFlow()

    /**
     * Starts empty and receives a new GoogleMapProjection after map callbacks, and vehiclesManager
     * reads these through flow().
     */
    private val projectionHolder = Holders.ProjectionHolder<MapProjection>(null)

    private val stopsController by lazy { MainApplication.instance.appComponent.stopsController }

    private val routeRepository by lazy { MainApplication.instance.appComponent.routeRepository }

    /**
     * Built on first use, which happens inside the vehicles subscription, with this fragment's
     * lifecycleScope as its scope.
     */
    private val vehiclesManager by lazy {
        VehiclesManager(lifecycleScope, routeRepository, projectionHolder.flow())
    }

    private val polylineController by lazy { PolylineController() }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // The subscriptions below can start before the map exists, because each one combines with
        // mapStateFlow, which replays the controller whenever it arrives.
        createMap()
        subscribeSettings()
        subscribeToLocState()
        subscribeToMapEvent()
        subscribeToStops()
        subscribeToVehicles()
        subscribeToPolyline()
    }

    private fun createMap() {

        val context = binding.mapContainer.context

        // After recreation the child fragment manager still holds the earlier SupportMapFragment,
        // so it is reused rather than replaced; a new one is committed only when the container is
        // empty.
        val mapFragment = binding.mapContainer.getFragment<SupportMapFragment?>()
            ?: SupportMapFragment.newInstance(createMapOptions(context))
                .also { mapFragment ->
                    childFragmentManager.beginTransaction()
                        .replace(binding.mapContainer.id, mapFragment)
                        .commit()
                }

        // The controller is published before setup and MapReady, so the view model's reaction to
        // MapReady can already find a controller in mapState.
        mapFragment.getMapAsync { map ->
            GoogleMapController(lifecycleScope, context, map)
                .also { controller ->
                    lifecycleScope.launch {
                        mapState.emit(controller)
                    }
                }
            map.setup()
            viewModel.dispatch(MapAction.MapReady)
        }
    }

    private fun GoogleMap.setup() {
        m { updateVisibleRegion(this@setup) }
        uiSettings
            .apply {
                a(false)
                b(false)
                c(false)
                a(false)
            }
        k {
            // Each time this callback runs, the region is sent again and a fresh projection
            // snapshot replaces the held one, so the vehicles layer works with current screen
            // coordinates.
            updateVisibleRegion(this@setup)
            lifecycleScope.launch {
                projectionHolder.emit(GoogleMapProjection(projection))
            }
        }
        l {
            // Sends the camera bearing as its own action, alongside the projection refresh below.
            viewModel.dispatch(MapAction.Bearing(cameraPosition.bearing))
            lifecycleScope.launch {
                projectionHolder.emit(GoogleMapProjection(projection))
            }
        }
        setOnMarkerClickListener { marker ->
            viewModel.dispatch(MapAction.MarkerClick(marker.a()))
            // Returning true consumes the click, so the Maps SDK skips its default marker
            // behaviour and the view model alone decides what happens.
            true
        }
    }

    /**
     * Packs the north-east and south-west corners of the visible bounds, the camera target, zoom
     * and bearing into one Region and dispatches it.
     */
    private fun updateVisibleRegion(map: GoogleMap) = Region(
        map.projection.visibleRegion.latLngBounds.northeast.toGeo(),
        map.projection.visibleRegion.latLngBounds.southwest.toGeo(),
        map.cameraPosition.target.toGeo(),
        map.cameraPosition.zoom,
        map.cameraPosition.bearing
    ).let { region -> viewModel.dispatch(MapAction.VisibleRegion(region)) }

    /**
     * Settings are applied again whenever either settings source or the controller changes, and
     * only while the fragment is at least STARTED.
     */
    private fun subscribeSettings() = combine(
        viewModel.settings().flow(),
        settingsStore.settings(),
        mapStateFlow.filterNotNull()
    ) { settings, enabled, controller ->
        Triple(controller, enabled, settings)
    }
        .onEach { (controller, enabled, settings) ->
            controller.applySettings(enabled, settings)
        }
        .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
        .launchIn(lifecycleScope)

    @SuppressLint("MissingPermission")
    private fun subscribeToLocState() = viewModel.location()
        .map { it == LocationState.Enabled }
        .combine(mapStateFlow.filterNotNull()) { enabled, controller -> controller.setLocationEnabled(enabled) }
        .flowWithLifecycle(lifecycle, Lifecycle.State.RESUMED)
        .launchIn(lifecycleScope)

    /**
     * This flow is not filtered for null, so dialogs can show before the map is ready; events that
     * need the map are skipped while controller is null.
     */
    private fun subscribeToMapEvent() = combine(
        viewModel.events().flow(),
        mapStateFlow
    ) { event, controller -> controller to event }
        .onEach { (controller, event) -> handleEvent(event, controller) }
        .flowWithLifecycle(lifecycle)
        .launchIn(lifecycleScope)

    private fun handleEvent(event: MapEvent, controller: MapController?) = when (event) {
        MapEvent.LocationDisabled -> showLocationDisabledDialog()
        is MapEvent.Region -> controller?.moveTo(event)
        MapEvent.PermissionDenied -> showPermissionDeniedDialog()
        is MapEvent.Marker -> {}
        MapEvent.Clear -> controller?.clear()
        MapEvent.Refresh -> controller?.refresh()
        MapEvent.Reset -> controller?.reset()
    }

    /**
     * The combine runs on Default and drawing runs on Main. Leaving RESUMED cancels collection,
     * and onCompletion then clears the polylines, which are drawn again on resume.
     */
    private fun subscribeToPolyline() = viewModel.polylines()
        .combine(mapStateFlow.filterNotNull()) { polylines, controller -> controller to polylines }
        .flowOn(Dispatchers.Default)
        .onEach { (controller, polylines) -> polylineController.draw(controller, polylines) }
        .onCompletion { polylineController.clear() }
        .flowOn(Dispatchers.Main)
        .flowWithLifecycle(lifecycle, Lifecycle.State.RESUMED)
        .launchIn(lifecycleScope)

    /**
     * This follows the same pattern as the polylines, so stop markers are cleared when the
     * fragment leaves RESUMED and rebuilt when it resumes.
     */
    private fun subscribeToStops() = viewModel.stops()
        .combine(mapStateFlow.filterNotNull()) { stops, controller -> controller to stops }
        .flowOn(Dispatchers.Default)
        .onEach { (controller, stops) -> stopsController.update(controller, stops) }
        .onCompletion { stopsController.clear() }
        .flowOn(Dispatchers.Main)
        .flowWithLifecycle(lifecycle, Lifecycle.State.RESUMED)
        .launchIn(lifecycleScope)

    /**
     * This follows the same pattern for vehicles, so the manager is cleared when collection stops.
     */
    private fun subscribeToVehicles() = viewModel.vehicles()
        .combine(mapStateFlow.filterNotNull()) { vehicles, controller -> controller to vehicles }
        .flowOn(Dispatchers.Default)
        .onEach { (controller, vehicles) -> vehiclesManager.update(controller, vehicles) }
        .onCompletion { vehiclesManager.clear() }
        .flowOn(Dispatchers.Main)
        .flowWithLifecycle(lifecycle, Lifecycle.State.RESUMED)
        .launchIn(lifecycleScope)

    fun showMapTypeMenu(view: View) {

        // Reads the current settings value once, so the menu shows the state at the moment it
        // opens and does not update while it is visible.
        viewModel.settings().flow().value.apply {

            val wrapper = ContextThemeWrapper(view.context, R.style.DayNightPopup)

            PopupMenu(wrapper, view, 0, R.attr.actionOverflowMenuStyle, 0)
                .also { popupMenu ->

                    popupMenu.c(R.menu.menu_map_type)

                    popupMenu.setOnMenuItemClickListener { item ->

                        when (item.itemId) {

                            R.id.action_map_type_normal -> viewModel.dispatch(MapAction.Type(MapType.STANDART))
                            R.id.action_map_type_satellite -> viewModel.dispatch(MapAction.Type(MapType.SATELLITE))
                            R.id.action_map_type_hybrid -> viewModel.dispatch(MapAction.Type(MapType.HYBRID))
                            R.id.action_map_type_icon -> viewModel.dispatch(MapAction.Icon)
                        }

                        true
                    }

                    // Maps the current type to menu positions 0 to 2, so those positions must
                    // match the order of items in menu_map_type.
                    val item = when (type) {
                        MapType.STANDART -> popupMenu.menu.getItem(0)
                        MapType.SATELLITE -> popupMenu.menu.getItem(1)
                        MapType.HYBRID -> popupMenu.menu.getItem(2)
                    }

                    // The fourth item's check mark mirrors the traffic setting.
                    popupMenu.menu.getItem(3).isChecked = traffic

                    // Tints the whole title of the current type's item: for a nine-letter title,
                    // the span covers 0 to 9.
                    val string = SpannableString(item.title)

                    string.setSpan(
                        ForegroundColorSpan(
                            ContextCompat.getColor(
                                view.context,
                                R.color.gps
                            )
                        ),
                        0,
                        string.length,
                        0
                    )

                    item.title = string

                    popupMenu.e()
                }
        }
    }

    private fun showLocationDisabledDialog() {
        AlertDialog.Builder(
            binding.root.context,
            R.style.AppCompatDialog
        )
            .g(R.string.geoProviderDisable)
            .m(R.string.yes) { dialog, _ ->

                dialog.dismiss()

                // Opens the system location-source settings so the user can turn location on.
                startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            }
            .j(R.string.no) { dialog, _ -> dialog.dismiss() }
            .u()
    }

    private fun showPermissionDeniedDialog() {
        AlertDialog.Builder(
            binding.root.context,
            R.style.AppCompatDialog
        )
            .g(R.string.geoProviderPermissionDenied)
            .m(R.string.yes) { dialog, _ ->

                dialog.dismiss()

                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    .apply {
                        // Builds a "package:" URI with this app's package name, so the details
                        // screen opens for this app.
                        data = Uri.fromParts(
                            "package",
                            binding.root.context.packageName,
                            null
                        )
                    }
                    .run(::startActivity)
            }
            .j(R.string.no) { dialog, _ -> dialog.dismiss() }
            .u()
    }

    /**
     * The map's background colour is resolved from R.color.white_black.
     */
    private fun createMapOptions(context: Context) = GoogleMapOptions()
        .H0(false)
        .g0(ContextCompat.getColor(requireContext(), R.color.white_black))
}
