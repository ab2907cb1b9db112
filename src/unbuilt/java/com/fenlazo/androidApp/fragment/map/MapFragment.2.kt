/*
 * Shows a transit map in a fragment, using either the Google or the Huawei map SDK, and ties it to
 * shared view models. A MapEvent.ShowMap from MapViewModel picks the provider and adds a child map
 * fragment. When the map is ready, a MapController is built and published in mapControllerFlow.
 * Each subscription combines view-model flows with that flow, so vehicles, stops, polylines, map
 * type, style and traffic are applied once a controller exists and again whenever either side
 * changes. Camera movement feeds ViewportTracker, and an idle camera sends a full Viewport back to
 * MapViewModel. onDestroy clears the renderers and releases the controller.
 */
package com.fenlazo.androidApp.fragment.map

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.ContextThemeWrapper
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.fenlazo.R
import com.fenlazo.androidApp.applySystemInsets
import com.fenlazo.androidApp.core.BaseFragment
import com.fenlazo.androidApp.core.main.HostFragment
import com.fenlazo.androidApp.databinding.FragmentMapBinding
import com.fenlazo.androidApp.map.MapController
import com.fenlazo.androidApp.map.layers.PolylineRenderer
import com.fenlazo.androidApp.map.layers.StopRenderer
import com.fenlazo.androidApp.map.layers.ViewportBounds
import com.fenlazo.androidApp.map.layers.ViewportTracker
import com.fenlazo.shared.model.LatLng
import com.fenlazo.shared.model.Polyline
import com.fenlazo.shared.model.Route
import com.fenlazo.shared.model.Stop
import com.fenlazo.shared.model.Vehicle
import com.fenlazo.shared.model.Viewport
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.SupportMapFragment as GoogleSupportMapFragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng as GoogleLatLng
import com.google.android.gms.maps.model.LatLngBounds as GoogleLatLngBounds
import com.google.android.gms.maps.model.Marker as GoogleMarker
import com.huawei.hms.maps.HuaweiMap
import com.huawei.hms.maps.HuaweiMapOptions
import com.huawei.hms.maps.SupportMapFragment as HuaweiSupportMapFragment
import com.huawei.hms.maps.model.CameraPosition as HuaweiCameraPosition
import com.huawei.hms.maps.model.LatLng as HuaweiLatLng
import com.huawei.hms.maps.model.LatLngBounds as HuaweiLatLngBounds
import com.huawei.hms.maps.model.Marker as HuaweiMarker
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import shared.common.core.domain.compile.CompileViewModel.CompileState
import shared.common.core.platform.MapProvider
import shared.common.core.platform.MapProvider.MapProviderType
import shared.common.core.presentation.city.CityViewModel
import shared.common.core.presentation.map.MapAction
import shared.common.core.presentation.map.MapEvent
import shared.common.core.presentation.map.MapTarget
import shared.common.core.presentation.map.MapViewModel
import shared.common.core.presentation.route.RouteAction
import shared.common.core.presentation.route.RouteViewModel
import shared.common.core.presentation.settings.MapType
import shared.common.core.presentation.settings.MapTypeAction
import shared.common.core.presentation.settings.MapTypeViewModel

class MapFragment : BaseFragment<FragmentMapBinding>(FragmentMapBinding::inflate) {

  companion object {
    private val TAG = MapFragment::class.simpleName
  }

  private val cityViewModel: CityViewModel by activityViewModels()
  private val mapViewModel: MapViewModel by activityViewModels()
  private val routeViewModel: RouteViewModel by activityViewModels()
  private val mapTypeViewModel: MapTypeViewModel by activityViewModels()

  /**
   * Holds null until setupGoogleMap or setupHuaweiMap emits a controller, and again after
   * onDestroy. As a StateFlow it emits null at once, so every combine below runs at least once
   * with a null controller and must check for it.
   */
  private val mapControllerFlow = MutableStateFlow<MapController?>(null)

  /**
   * These three live as long as the fragment, not its view. Each map setup resets them, so state
   * from a replaced map is not carried over.
   */
  private val viewportTracker = ViewportTracker()
  private val stopRenderer = StopRenderer()
  private val polylineRenderer = PolylineRenderer()

  /**
   * Id of the last city sent to MapViewModel, which updateCity uses to skip repeat UpdateRoute
   * actions for the same city.
   */
  private var cityId: Int? = null

  // Target requested before the map controller was ready
  private var pendingLocation: MapTarget? = null

  /**
   * Kept in a field so that onDestroyView can remove the same instance that onViewCreated added.
   */
  private val layoutChangeListener =
    View.OnLayoutChangeListener { view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
      onLayoutChanged(view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom)
    }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    binding.root.addOnLayoutChangeListener(layoutChangeListener)

    // Zoom buttons read mapControllerFlow.value at click time, so taps before the map is ready do
    // nothing.
    with(binding.mapZoomContainer) {
      zoomInButton.setOnClickListener(::onZoomInClick)
      zoomOutButton.setOnClickListener(::onZoomOutClick)
    }

    with(binding.compileSelectPoint) {
      root.apply {
        applySystemInsets(this, bottom = true)
      }

      // The close button sends the same Confirm state as a successful pick, but sends no route
      // compile action.
      closeButton.setOnClickListener(::onLocationClick)
      confirmButton.setOnClickListener(::onRouteButtonClick)
    }

    // Subscriptions are started after the click listeners. Each one is launched in the fragment's
    // lifecycleScope and gated by its own lifecycle state.
    subscribeToVehicles()
    subscribeToMapEvents()
    subscribeToZoomButtons()
    subscribeToMapType()
    subscribeToVisibility()
    subscribeToRouteState()
    subscribeToScreen()
    subscribeToCityChange()
    subscribeToStops()
    subscribeToPolyline()
  }

  private fun subscribeToVehicles() {
    // flatMapLatest drops the previous city's vehicle flow when the city changes. For a null city
    // the empty flow never emits, and combine needs a value from every source, so showVehicles is
    // not called at all.
    cityViewModel.selectedCity
      .flatMapLatest { route ->
        (route
          ?.let { mapViewModel.vehiclesOf(route) } ?:
          emptyFlow<List<Vehicle>>())
          .combine(mapControllerFlow) { vehicles, controller ->
            controller?.showVehicles(vehicles)
          }
      }
      .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
      .launchIn(lifecycleScope)
  }

  private fun subscribeToPolyline() {
    // Same pattern as subscribeToVehicles. The renderer runs in onEach after the lifecycle gate
    // and only when a controller exists, so polylines that arrive before the map is ready are
    // drawn as soon as the controller is emitted.
    cityViewModel.selectedCity
      .flatMapLatest { route ->
        (route
          ?.let { mapViewModel.polylinesOf(route) } ?:
          emptyFlow<List<Polyline>>())
          .combine(mapControllerFlow) { polylines, controller ->
            polylines to controller
          }
      }
      .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
      .onEach { (polylines, controller) ->
        if (controller != null) {
          polylineRenderer.render(polylines, controller)
        }
      }
      .launchIn(lifecycleScope)
  }

  private fun subscribeToStops() {
    // Mirrors subscribeToPolyline for stops. StopRenderer receives the full stop list on each
    // emission, together with whichever controller is current.
    cityViewModel.selectedCity
      .flatMapLatest { route ->
        (route
          ?.let { mapViewModel.stopsOf(route) } ?:
        emptyFlow<List<Stop>>())
          .combine(mapControllerFlow) { stops, controller ->
            stops to controller
          }
      }
      .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
      .onEach { (stops, controller) ->
        if (controller != null) {
          stopRenderer.render(stops, controller)
        }
      }
      .launchIn(lifecycleScope)
  }

  private fun subscribeToMapType() {
    // flowWithLifecycle sits before combine here, so only the map type upstream is gated at
    // CREATED. A newly emitted controller still passes through and gets the current map type
    // applied.
    mapTypeViewModel.state
      .settings
      .mapType
      .flowWithLifecycle(lifecycle, Lifecycle.State.CREATED)
      .combine(mapControllerFlow) { mapType, controller ->
          mapType to controller
      }
      .onEach { (mapType, controller) ->
        controller?.setMapType(mapType)
      }
      .launchIn(lifecycleScope)
  }

  private fun subscribeToRouteState() {
    // Applies map style and traffic together. A change to either setting, or a new controller,
    // reapplies both values.
    combine(mapTypeViewModel.state.settings.mapStyle,
      mapTypeViewModel.state.settings.showTraffic,
      mapControllerFlow) { mapStyle, showTraffic, controller ->
      Triple(mapStyle, showTraffic, controller)
    }
      .flowWithLifecycle(lifecycle, Lifecycle.State.CREATED)
      .onEach { (mapStyle, showTraffic, controller) ->
        if (controller != null) {
          controller.setMapStyle(mapStyle)
          controller.setTraffic(showTraffic)
        }
      }
      .launchIn(lifecycleScope)
  }

  private fun subscribeToVisibility() {
    // Forwards the jamTraffic setting to the controller. A null controller, such as before the map
    // loads, is skipped by the safe call.
    mapTypeViewModel.state.settings.jamTraffic
      .flowWithLifecycle(lifecycle, Lifecycle.State.CREATED)
      .combine(mapControllerFlow) { visible, controller ->
        visible to controller
      }
      .onEach { (visible, controller) ->
        controller?.setJamTraffic(visible)
      }
      .launchIn(lifecycleScope)
  }

  private fun subscribeToScreen() {
    // Runs only while RESUMED. In the SelectPoint state, the centre pin and the confirm panel are
    // shown, and the title says whether the start or the end point is being picked. Any other
    // state hides both.
    mapViewModel.compile.state
      .flowWithLifecycle(lifecycle, Lifecycle.State.RESUMED)
      .onEach { state ->
        if (state is CompileState.SelectPoint) {
          binding.selectPointPin.visibility = View.VISIBLE
          with(binding.compileSelectPoint) {
            root.visibility = View.VISIBLE
            title.setText(
                if (state.isStart) {
                  R.string.mapCompileStartPoint
                } else {
                  R.string.mapCompileEndPoint
                })
          }
        } else {
          binding.compileSelectPoint.root.visibility = View.GONE
          binding.selectPointPin.visibility = View.GONE
        }
      }
      .launchIn(lifecycleScope)
  }

  private fun subscribeToCityChange() {
    cityViewModel.selectedCity
      .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
      .onEach(::onCityChanged)
      .launchIn(lifecycleScope)
  }

  /**
   * Called for every selected city value, null included. updateCity decides which action, if any,
   * to send.
   */
  private fun onCityChanged(city: Route?) {
    updateCity(city)
  }

  private fun onZoomOutClick(view: View) {
    mapControllerFlow.value?.zoomOut()
  }

  private fun onZoomInClick(view: View) {
    mapControllerFlow.value?.zoomIn()
  }

  private fun onLocationClick(view: View) {
    // The send is launched as a coroutine because compile.send is called from a coroutine here;
    // the click handler itself returns at once.
    lifecycleScope.launch {
      mapViewModel.compile.send(CompileState.Confirm)
    }
  }

  private fun onRouteButtonClick(view: View) {
    // Both values are read once at click time. The picked point is the viewport centre, which is
    // where selectPointPin sits.
    val target = mapViewModel.viewport.value
    val state = mapViewModel.compile.state.value

    // Nothing happens unless a viewport exists, the screen is picking a point and a city is
    // selected. In that case the button press is ignored.
    if (target != null && state is CompileState.SelectPoint) {
      val city = cityViewModel.selectedCity.value

      if (city != null) {
        // Compiles the route with the viewport centre as the start or end point, according to
        // state.isStart, for the current city. The screen then leaves point selection by sending
        // Confirm.
        routeViewModel.send(
          RouteAction.Compile(
            null,
            target.center,
            state.isStart,
            city.id
          )
        )

        lifecycleScope.launch {
          mapViewModel.compile.send(CompileState.Confirm)
        }
      }
    }
  }

  /**
   * Public entry for the map type button. Nothing happens until a controller exists, and a
   * controller reporting neither provider shows no menu.
   */
  fun showMapTypeMenu(view: View) {
    val controller = mapControllerFlow.value

    if (controller != null) {
      val isGoogle = controller.isGoogle
      val isHuawei = controller.isHuawei
      val mapTypeId = controller.mapTypeId

      if (isGoogle) {
        showGoogleMapTypeMenu(view, mapTypeId)
      } else if (isHuawei) {
        showHuaweiMapTypeMenu(view)
      }
    }
  }

  private fun showGoogleMapTypeMenu(view: View, mapTypeId: Int) {
    // The traffic flag is read once here. The click handler toggles this snapshot, not a value
    // read again on click.
    val showTraffic = mapTypeViewModel.state.settings.showTraffic.value
    val wrapper = ContextThemeWrapper(view.context, R.style.DayNightPopup)
    val popupMenu = PopupMenu(wrapper, view, 0, R.attr.actionOverflowMenuStyle, 0)
    popupMenu.inflate(R.menu.menu_map_type_google)
    popupMenu.setOnMenuItemClickListener { item -> onGoogleMapTypeClick(showTraffic, item) }

    // Google map type ids: 1 normal, 2 satellite, 4 hybrid
    val selectedItem = when (mapTypeId) {
      1 -> popupMenu.menu.getItem(0)
      2 -> popupMenu.menu.getItem(1)
      4 -> popupMenu.menu.getItem(2)
      else -> null
    }
    // Item 3 is used as the traffic checkbox. The menu resource must keep that order for these
    // indexes to match.
    popupMenu.menu.getItem(3).isChecked = showTraffic

    if (selectedItem != null) {
      // Marks the current type by colouring the whole title with colorGps, from index 0 to
      // title.length, instead of using a check mark.
      val title = SpannableString(selectedItem.title)
      title.setSpan(
        ForegroundColorSpan(ContextCompat.getColor(view.context, R.color.colorGps)),
        0,
        title.length,
        0
      )
      selectedItem.title = title
    }

    popupMenu.show()
  }

  /**
   * Each choice is sent to MapTypeViewModel. The map itself changes only through the settings
   * flows that subscribeToMapType and subscribeToRouteState observe. Returning true marks the
   * click as handled for any item id.
   */
  private fun onGoogleMapTypeClick(showTraffic: Boolean, item: MenuItem): Boolean {
    when (item.itemId) {
      R.id.action_map_type_hybrid ->
        mapTypeViewModel.send(MapTypeAction.SetMapType(MapType.HYBRID))
      R.id.action_map_type_icon ->
        mapTypeViewModel.send(MapTypeAction.SetShowTraffic(!showTraffic))
      R.id.action_map_type_normal ->
        mapTypeViewModel.send(MapTypeAction.SetMapType(MapType.STANDART))
      R.id.action_map_type_satellite ->
        mapTypeViewModel.send(MapTypeAction.SetMapType(MapType.SATELLITE))
    }

    return true
  }

  /**
   * The Huawei menu has only the traffic toggle at item 0. Map type is never offered for this
   * provider.
   */
  private fun showHuaweiMapTypeMenu(view: View) {
    val showTraffic = mapTypeViewModel.state.settings.showTraffic.value
    val wrapper = ContextThemeWrapper(context, R.style.DayNightPopup)
    val popupMenu = PopupMenu(wrapper, view, 0, R.attr.actionOverflowMenuStyle, 0)
    popupMenu.inflate(R.menu.menu_map_type_huawei)
    popupMenu.setOnMenuItemClickListener { item -> onHuaweiMapTypeClick(showTraffic, item) }
    popupMenu.menu.getItem(0).isChecked = showTraffic
    popupMenu.show()
  }

  private fun onHuaweiMapTypeClick(showTraffic: Boolean, item: MenuItem): Boolean {
    if (item.itemId == R.id.action_map_type_icon) {
      mapTypeViewModel.send(MapTypeAction.SetShowTraffic(!showTraffic))
    }

    return true
  }

  private fun onLayoutChanged(
    v: View?,
    left: Int,
    top: Int,
    right: Int,
    bottom: Int,
    oldLeft: Int,
    oldTop: Int,
    oldRight: Int,
    oldBottom: Int
  ) {
    // Any change to one of the four edges triggers a single compass update. For example, when only
    // bottom moves from 1200 to 900, the first three checks fail and the last one fires. If
    // nothing moved, nothing is done.
    if (left != oldLeft) {
      updateCompassPosition()
    } else if (top != oldTop) {
      updateCompassPosition()
    } else if (right != oldRight) {
      updateCompassPosition()
    } else if (bottom != oldBottom) {
      updateCompassPosition()
    }
  }
  /**
   * Any exception thrown during lookup or repositioning is caught and ignored, which leaves the
   * compass where it was.
   */
  private fun updateCompassPosition() {
    try {
      // The compass is found by view tag. If it is absent, for example on a Huawei map or before
      // the map view exists, the method does nothing.
      val compass = view?.findViewWithTag<View>("GoogleMapCompass")
      val zoomContainer = view?.findViewById<View>(R.id.mapZoomContainer)

      // New params are built only when the compass already sits in a RelativeLayout, because
      // addRule and ALIGN_PARENT_END apply only to RelativeLayout.LayoutParams.
      if ((compass != null) &&
        (zoomContainer != null) &&
        (compass.layoutParams is RelativeLayout.LayoutParams)
      ) {
        val params = RelativeLayout.LayoutParams(
          ViewGroup.LayoutParams.WRAP_CONTENT,
          ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val dp16 =
          resources.getDimensionPixelOffset(R.dimen.dp16)
        params.addRule(RelativeLayout.ALIGN_PARENT_END)
        params.marginEnd = dp16
        params.rightMargin = dp16
        // Puts the compass above the zoom controls. For example, with zoomContainer.y 800, height
        // 200 and dp16 48, topMargin = 800 - 100 - 48 = 652.
        params.topMargin = zoomContainer.y.toInt() - zoomContainer.height / 2 - dp16
        compass.layoutParams = params
      }
    } catch (e: Exception) {
    }
  }
  override fun onDestroyView() {
    // The listener is removed before super, while binding is still available.
    binding.root.removeOnLayoutChangeListener(layoutChangeListener)

    super.onDestroyView()
  }

  override fun onDestroy() {
    // Renderers and the tracker are cleared before the controller is released. Setting the flow to
    // null then makes any combine still running see no controller.
    stopRenderer.clear()
    polylineRenderer.clear()
    viewportTracker.reset()

    mapControllerFlow.value?.release()
    mapControllerFlow.value = null

    super.onDestroy()
  }

  override fun onPause() {
    // Stores the selected city id each time the fragment pauses. Nothing is saved when no city is
    // selected.
    cityViewModel.selectedCity.value?.let { city ->
      mapViewModel.send(MapAction.SaveRouteId(city.id))
    }

    super.onPause()
  }

  private fun subscribeToZoomButtons() {
    mapTypeViewModel.state
      .settings
      .zoomButtonsVisible
      .flowWithLifecycle(lifecycle, Lifecycle.State.CREATED)
      .onEach { visible ->
        binding.mapZoomContainer.root.visibility =
          if (visible) {
            View.VISIBLE
          } else {
            View.INVISIBLE
          }
      }
      .launchIn(lifecycleScope)
  }

  private fun subscribeToMapEvents() {
    mapViewModel.events
      .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
      .onEach(::handleMapEvent)
      .launchIn(lifecycleScope)
  }

  private fun updateCity(city: Route?) {
    // Without a controller, SetRoute is sent for every non-null city. With one, UpdateRoute is
    // sent only when the id differs from cityId. For example, with cityId 3, city 3 is ignored,
    // while city 5 sends UpdateRoute and sets cityId to 5. A null city never sends anything.
    val controller = mapControllerFlow.value

    if (controller == null) {
      if (city != null) {
        mapViewModel.send(MapAction.SetRoute(city))

        cityId = city.id
      }
    } else {
      if ((city != null) && city.id != cityId) {
        mapViewModel.send(MapAction.UpdateRoute(city))

        cityId = city.id
      }
    }
  }

  private fun handleMapEvent(event: MapEvent) {
    when (event) {
      is MapEvent.ShowMap -> when (MapProvider.current(binding.root.context)) {
        MapProviderType.Google -> createGoogleMap(event)
        MapProviderType.Huawei -> createHuaweiMap(event)
      }

      is MapEvent.ShowPendingLocation -> handlePendingLocation(event)

      MapEvent.NearbyFavoriteEmpty -> {
        Toast.makeText(context, R.string.nearByFavoriteIsEmpty, Toast.LENGTH_SHORT)
          .show()
      }

      is MapEvent.Error ->
        Toast.makeText(binding.root.context, event.throwable.message, Toast.LENGTH_LONG)
          .show()
    }
  }

  private fun handlePendingLocation(event: MapEvent.ShowPendingLocation) {
    // Tells the view model that the pending target has been taken, before it is applied or stored
    // here.
    mapViewModel.send(MapAction.ClearPending)

    val controller = mapControllerFlow.value

    // With no controller yet, the target is kept in pendingLocation, and setupGoogleMap or
    // setupHuaweiMap applies it to the new controller before emitting it.
    if (controller == null) {
      pendingLocation = event.target
    } else {
      pendingLocation = null

      controller.setTarget(event.target)
    }
  }

  private fun createGoogleMap(event: MapEvent.ShowMap) {
    val options = when (val target = event.target) {
      is MapTarget.Point -> {
        // A point target starts the camera at that position, using zoom 16 when the target carries
        // no zoom.
        val zoom = target.zoom

        GoogleMapOptions()
          .camera(
            CameraPosition.Builder()
              .target(
                GoogleLatLng(
                  target.latLng.latitude,
                  target.latLng.longitude
                )
              )
              .zoom(zoom ?: 16f)
              .build()
          )
          .zoomControlsEnabled(false)
      }

      is MapTarget.Bounds -> {
        // A bounds target does not set a start camera. The box around all points is passed as
        // latLngBoundsForCameraTarget. The SDK builder throws on build() if no point was included.
        val bounds = GoogleLatLngBounds.builder()

        target.points.forEach { point ->
          bounds.include(GoogleLatLng(point.latitude, point.longitude))
        }

        GoogleMapOptions()
          .latLngBoundsForCameraTarget(bounds.build())
          .zoomControlsEnabled(false)
      }
    }

    val mapFragment = GoogleSupportMapFragment.newInstance(options)

    // Replacing under the tag MAP means a later ShowMap swaps out the previous map fragment
    // instead of stacking a second one.
    childFragmentManager
      .beginTransaction()
      .replace(R.id.map, mapFragment, "MAP")
      .commit()

    // setupGoogleMap runs once the SDK has a map ready, which is after the transaction has been
    // committed.
    mapFragment.getMapAsync(::setupGoogleMap)
  }

  private fun setupGoogleMap(map: GoogleMap) {
    // A new map means markers and polylines drawn on an earlier map no longer apply, so all
    // drawing state is reset first.
    viewportTracker.reset()
    stopRenderer.clear()
    polylineRenderer.clear()

    updateCompassPosition()

    with(map) {
      // Moving updates only the tracker. The view model gets a Viewport only when the camera goes
      // idle.
      setOnCameraMoveListener { updateGoogleViewportOnMove(map) }
      setOnCameraIdleListener { onGoogleCameraIdle(map) }

      setOnMarkerClickListener(::onGoogleMarkerClick)

      uiSettings.a(false)

      val locationFine = ContextCompat.checkSelfPermission(requireActivity(), ACCESS_FINE_LOCATION)
      val locationCoarse = ContextCompat.checkSelfPermission(requireActivity(), ACCESS_COARSE_LOCATION)

      // My-location is turned on only when both fine and coarse location are granted. If either is
      // missing, the layer stays off.
      if ((locationFine == PackageManager.PERMISSION_GRANTED) && (locationCoarse == PackageManager.PERMISSION_GRANTED)) {
        isMyLocationEnabled = true
      }
    }

    lifecycleScope.launch {
      // The controller is built in a coroutine. Any pending target is applied before the
      // controller is emitted, so subscribers never see it without that target.
      val controller = MapController.forGoogle(requireActivity(), map)

      pendingLocation?.let(controller::setTarget)
      mapControllerFlow.emit(controller)
    }
  }

  private fun onGoogleMarkerClick(marker: GoogleMarker): Boolean {
    // Markers carry their model object as tag. Tags of any other type fall through, and the click
    // is still consumed.
    val tag = marker.tag

    if (tag is Stop) {
      // Marked or hidden stops do not open. The city comes from the first value of selectedCity,
      // and a null city opens nothing.
      if ((!tag.isMarked) && (!tag.isHidden)) {
        lifecycleScope.launch {
          val city = cityViewModel.selectedCity.first()

          if (city != null) {
            (parentFragment as HostFragment?)?.openStop(city.id, tag.id, false)
          }
        }
      }
    } else if (tag is Vehicle) {
      val host = parentFragment as HostFragment?

      if (host != null) {
        host.lifecycleScope.j {
          host.openVehicle(tag.name, tag.id, false)
        }
      }
    }

    // Returning true consumes the click, so the SDK's default marker behaviour, such as moving the
    // camera and showing an info window, does not run.
    return true
  }

  private fun onGoogleCameraIdle(map: GoogleMap) {
    lifecycleScope.launch {
      // The tracker update runs in its own coroutine, while the Viewport below is built and sent
      // straight away from the same map state.
      val bounds = ViewportBounds.fromGoogle(map.projection)

      viewportTracker.update(bounds)
    }

    val cameraPosition = map.cameraPosition
    val center = LatLng(cameraPosition.target.latitude, cameraPosition.target.longitude)
    val latLngBounds = map.projection.visibleRegion.latLngBounds
    val northeast = LatLng(latLngBounds.northeast.latitude, latLngBounds.northeast.longitude)
    val southwest = LatLng(latLngBounds.southwest.latitude, latLngBounds.southwest.longitude)

    // Centre, visible corners and zoom are copied into shared LatLng types, so the view model
    // never handles SDK classes.
    val viewport = Viewport(
      northeast = northeast, southwest = southwest, center = center, zoom = cameraPosition.zoom
    )
    mapViewModel.send(MapAction.SetViewport(viewport))
  }

  private fun updateGoogleViewportOnMove(map: GoogleMap) {
    lifecycleScope.launch {
      val viewport = ViewportBounds.fromGoogle(map.projection)

      viewportTracker.update(viewport)
    }
  }

  private fun createHuaweiMap(event: MapEvent.ShowMap) {
    // Uses the same target handling as createGoogleMap, but rotate gestures are switched off in
    // both branches.
    val options = when (val target = event.target) {
      is MapTarget.Point -> HuaweiMapOptions()
        .camera(
          HuaweiCameraPosition.Builder()
            .target(
              HuaweiLatLng(
                target.latLng.latitude,
                target.latLng.longitude
              )
            )
            .zoom(target.zoom ?: 16f)
            .build()
        )
        .zoomControlsEnabled(false)
        .rotateGesturesEnabled(false)

      is MapTarget.Bounds -> {
        val bounds = HuaweiLatLngBounds.Builder()

        target.points.forEach { point -> bounds.include(HuaweiLatLng(point.latitude, point.longitude)) }

        HuaweiMapOptions()
          .latLngBoundsForCameraTarget(bounds.build())
          .zoomControlsEnabled(false)
          .rotateGesturesEnabled(false)
      }
    }

    val mapFragment = HuaweiSupportMapFragment.newInstance(options)

    childFragmentManager
      .beginTransaction()
      .replace(R.id.map, mapFragment, "MAP")
      .commit()

    mapFragment.getMapAsync(::setupHuaweiMap)
  }

  private fun setupHuaweiMap(map: HuaweiMap) {
    // Resets the same drawing state as setupGoogleMap. The compass is not repositioned for this
    // provider.
    stopRenderer.clear()
    viewportTracker.reset()
    polylineRenderer.clear()

    with(map) {
      setOnCameraMoveListener { updateHuaweiViewport(map) }
      setOnCameraIdleListener { onHuaweiCameraIdle(map) }

      val locationFine = ContextCompat.checkSelfPermission(requireActivity(), ACCESS_FINE_LOCATION)
      val locationCoarse = ContextCompat.checkSelfPermission(requireActivity(), ACCESS_COARSE_LOCATION)

      // Enables the my-location layer only with both permissions, and hides the SDK's own location
      // button in that case.
      if ((locationFine == PackageManager.PERMISSION_GRANTED) && (locationCoarse == PackageManager.PERMISSION_GRANTED)) {
        isMyLocationEnabled = true
        uiSettings.isMyLocationButtonEnabled = false
      }

      setOnMarkerClickListener(::onHuaweiMarkerClick)
    }

    lifecycleScope.launch {
      // Same order as the Google path: build the controller, apply any pending target, then emit
      // it to the subscriptions.
      val controller = MapController.forHuawei(requireActivity(), map)

      pendingLocation?.let(controller::setTarget)
      mapControllerFlow.emit(controller)
    }
  }

  /**
   * Stop clicks follow the same rules as onGoogleMarkerClick. A vehicle click opens the vehicle
   * directly on the parent host.
   */
  private fun onHuaweiMarkerClick(marker: HuaweiMarker): Boolean {
    val tag = marker.tag

    if (tag is Stop) {
      if ((!tag.isMarked) && (!tag.isHidden)) {
        lifecycleScope.launch {
          val city = cityViewModel.selectedCity.first()

          if (city != null) {
            (parentFragment as HostFragment?)?.openStop(city.id, tag.id, false)
          }
        }
      }
    } else if (tag is Vehicle) {
      (parentFragment as HostFragment?)?.openVehicle(tag.name, tag.id, false)
    }

    return true
  }

  private fun onHuaweiCameraIdle(map: HuaweiMap) {
    lifecycleScope.launch {
      val bounds = ViewportBounds.fromHuawei(map.projection)

      viewportTracker.update(bounds)
    }

    // Builds the same Viewport as onGoogleCameraIdle from Huawei types. The visible region is read
    // twice, once for each corner.
    val center = with(map.cameraPosition) {
      LatLng(target.latitude, target.longitude)
    }

    val northeast = with(map.projection.visibleRegion.latLngBounds) {
      LatLng(northeast.latitude, northeast.longitude)
    }
    val southwest = with(map.projection.visibleRegion.latLngBounds) {
      LatLng(southwest.latitude, southwest.longitude)
    }
    val viewport = Viewport(
      northeast = northeast, southwest = southwest, center = center, zoom = map.cameraPosition.zoom
    )
    mapViewModel.send(MapAction.SetViewport(viewport))
  }

  private fun updateHuaweiViewport(map: HuaweiMap) {
    // Like the Google move handler, this only updates the tracker. Nothing is sent to MapViewModel
    // until the camera goes idle.
    lifecycleScope.launch {
      val viewport = ViewportBounds.fromHuawei(map.projection)

      viewportTracker.update(viewport)
    }
  }
}
