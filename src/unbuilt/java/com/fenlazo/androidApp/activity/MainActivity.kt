/*
 * Hosts all screens in one container view and turns MainViewModel events into dialogs, toasts, an
 * email intent and fragment transactions. onCreate starts three flows: events are collected while
 * the activity is at least CREATED, while theme and locale are collected only while RESUMED and
 * skip repeated values. Each onResume with fine-location permission feeds location updates to both
 * MainViewModel and NearByViewModel. Startup and deep-link handling first replaces the container
 * with a fresh NearByFragment, then adds screens on top of it or queues work on that fragment's
 * lifecycleScope. Back presses go first to a BackPressHandler fragment, then to the current
 * fragment's child back stack.
 */
package com.fenlazo.androidApp.activity

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.fenlazo.R
import com.fenlazo.androidApp.BackPressHandler
import com.fenlazo.androidApp.databinding.ActivityMainNewBinding
import com.fenlazo.androidApp.databinding.DialogStateBinding
import com.fenlazo.androidApp.dialog.RateDialogFragment
import com.fenlazo.androidApp.fragment.alert.AlertsFragment
import com.fenlazo.androidApp.ui.favorites.FavoritesFragment
import com.fenlazo.androidApp.ui.home.HomeFragment
import com.fenlazo.androidApp.ui.list.ListScreenFragment
import com.fenlazo.androidApp.ui.main.NearByFragment
import com.fenlazo.androidApp.ui.main.details.DetailsFragment
import com.fenlazo.androidApp.ui.main.route.RouteFragment
import com.fenlazo.androidApp.ui.routes.RouteListFragment
import com.fenlazo.androidApp.ui.search.SearchFragment
import com.fenlazo.androidApp.ui.settings.SettingsFragment
import com.fenlazo.androidApp.ui.stop.StopDetailsFragment
import com.fenlazo.androidApp.ui.stop.schedule.ScheduleFragment
import com.fenlazo.androidApp.utils.EmailIntentBuilder
import com.fenlazo.shared.model.AppLocale
import com.fenlazo.shared.model.DeepLink
import com.fenlazo.shared.model.InitScreen
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import shared.common.core.Platform
import shared.common.core.data.startup.StartupManager
import shared.common.core.locale.LocaleStore
import shared.common.core.location.LocationSource
import shared.common.core.presentation.main.MainCommand
import shared.common.core.presentation.main.MainEvent
import shared.common.core.presentation.main.MainViewModel
import shared.common.core.presentation.map.MapCommand
import shared.common.core.presentation.map.MapTarget
import shared.common.core.presentation.map.MapViewModel
import shared.common.core.presentation.nearby.NearByCommand
import shared.common.core.presentation.nearby.NearByViewModel
import shared.common.core.presentation.settings.SettingsViewModel

class MainActivity : BaseActivity<ActivityMainNewBinding>(ActivityMainNewBinding::inflate) {
	/**
	 * Each view model is fetched lazily from this activity's ViewModelStore on first use, so the
	 * same instance is reused across configuration changes.
	 */
	private val mainViewModel by lazy { ViewModelProvider(this).get(MainViewModel::class.java) }
	private val nearByViewModel by lazy { ViewModelProvider(this).get(NearByViewModel::class.java) }
	private val settingsViewModel by lazy { ViewModelProvider(this).get(SettingsViewModel::class.java) }
	private val mapViewModel by lazy { ViewModelProvider(this).get(MapViewModel::class.java) }
	
	/**
	 * Koin resolves each dependency once, on first access, under a lock.
	 */
	private val locationSource by inject<LocationSource>(mode = LazyThreadSafetyMode.SYNCHRONIZED)
	private val startupManager by inject<StartupManager>(mode = LazyThreadSafetyMode.SYNCHRONIZED)
	private val localeStore by inject<LocaleStore>(mode = LazyThreadSafetyMode.SYNCHRONIZED)
	
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// The event subscription starts first, so events emitted during startup are handled while
		// the activity is still only CREATED.
		subscribeToEvents()
		subscribeToTheme()
		subscribeToLocale()
	}
	
	private fun subscribeToEvents() {
		// With State.CREATED, events are still handled while the activity is stopped; collection
		// ends only when the lifecycle drops below CREATED.
		mainViewModel
			.events()
			.flowWithLifecycle(lifecycle, Lifecycle.State.CREATED)
			.onEach { event -> process(event) }
			.launchIn(lifecycleScope)
	}
	
	private fun subscribeToTheme() {
		// distinctUntilChanged sits after flowWithLifecycle, so its last value survives pause and
		// resume cycles; a settings value re-emitted on resume does not reset night mode again.
		settingsViewModel.store().stateHolder().settingsFlow()
			.flowWithLifecycle(lifecycle, Lifecycle.State.RESUMED)
			.distinctUntilChanged()
			.onEach { AppCompatDelegate.setDefaultNightMode(it.nightMode()) }
			.launchIn(lifecycleScope)
	}
	
	private fun subscribeToLocale() {
		// Re-emitted locales are dropped here for the same reason, so setLocale runs only when the
		// chosen language really changes.
		localeStore.localeFlow()
			.flowWithLifecycle(lifecycle, Lifecycle.State.RESUMED)
			.distinctUntilChanged()
			.onEach { applyLocale(it) }
			.launchIn(lifecycleScope)
	}
	
	override fun onResume() {
		super.onResume()
		// Permission is checked again on every resume, so a grant made while paused takes effect
		// at the next resume; without it no location is collected.
		if (hasLocationPermission()) {
			locationSource.locationUpdates()
				.flowWithLifecycle(lifecycle, Lifecycle.State.RESUMED)
				.onEach { location ->
					mainViewModel.onCommand(MainCommand.UpdateLastLocation(location))
					// Each location goes to MainViewModel first, then to NearByViewModel.
					nearByViewModel.onCommand(NearByCommand.UpdateLocationProvider(location))
				}
				.launchIn(lifecycleScope)
		}
	}
	
	/**
	 * Only fine location counts; a grant of coarse location alone returns false.
	 */
	private fun hasLocationPermission(): Boolean = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
	
	/**
	 * The when is an expression and must cover every MainEvent; it returns Any because the
	 * branches yield different types, such as NearByFragment or Unit.
	 */
	private fun process(event: MainEvent): Any = when (event) {
		MainEvent.FullInitFailure -> showStateDependenceDialog()
		is MainEvent.InitSuccess -> openInitScreen(event.getLocationId(), event.getInitScreen())
		is MainEvent.StartupCheckedUpdate -> showUpdateToast(event)
		is MainEvent.IncomingDeepLink -> openFavoriteDeepLink(event.deepLink())
		is MainEvent.ShowSupportFeedback -> sendFeedback(event)
		MainEvent.ShowRateDialog -> lifecycleScope.j { RateDialogFragment().show(supportFragmentManager, RateDialogFragment.TAG) }
		is MainEvent.OpenNearBy -> openStopDetailsFragment(event.id())
		is MainEvent.OpenSchedule -> openScheduleFragment(event.stopID(), true)
		MainEvent.OpenHome -> openHomeFragment()
		is MainEvent.DependenceFromState -> ignoreEvent(event)
	}
	
	private fun applyLocale(locale: AppLocale) {
		when (locale) {
			// DEVICE takes its language from localeStore; UA maps to "uk", the ISO 639-1 code for
			// Ukrainian.
			AppLocale.DEVICE -> setLocale(this, localeStore.deviceLanguage())
			AppLocale.EN     -> setLocale(this, "en")
			AppLocale.RU     -> setLocale(this, "ru")
			AppLocale.UA     -> setLocale(this, "uk")
		}
	}
	
	private fun setLocale(activity: Activity, language: String) {
		// The JVM default locale is changed first. The configuration object is the live one from
		// resources: setLocale mutates it and updateConfiguration applies it, so later string
		// lookups use the new language. Views that are already inflated keep their text.
		val locale = java.util.Locale(language)
		java.util.Locale.setDefault(locale)
		val resources = activity.resources
		val configuration = resources.configuration
		activity.createConfigurationContext(configuration)
		configuration.setLocale(locale)
		resources.updateConfiguration(configuration, resources.displayMetrics)
	}
	
	private fun showStateDependenceDialog() {
		// The dialog uses its own two-row layout, not a message, with a single OK button.
		val builder = AlertDialog.Builder(binding.root.context)
		val _binding = DialogStateBinding.inflate(layoutInflater).apply {
			firstRow.setText(R.string.messageDependenceOnTheStateFirstRow)
			secondRow.setText(R.string.messageDependenceOnTheStateSecondRow)
		}
		val dialog = builder
			.setView(_binding.root)
			.setPositiveButton(R.string.btn_ok) { di, which -> dismissDialog(di, which) }
			.create()
		
		// The window background is set after show(). A null theme means the color is read without
		// theme attributes, so only resource qualifiers choose the night or day variant.
		dialog.show()
		dialog.window?.setBackgroundDrawable(
			ColorDrawable(
				ResourcesCompat.getColor(
					resources,
					R.color.whiteTrue_DarkForElement,
					null
				)
			)
		)
	}
	
	/**
	 * which is ignored: any button press closes the dialog.
	 */
	private fun dismissDialog(di: DialogInterface, which: Int) {
		di.dismiss()
	}
	
	private fun showUpdateToast(it: MainEvent.StartupCheckedUpdate) {
		// A true noUpdate shows the nothing-to-update toast; otherwise the new-incoming toast is
		// shown.
		if (it.noUpdate()) {
			Toast
				.makeText(
					binding.root.context,
					R.string.alertsNothingToUpdate,
					Toast.LENGTH_SHORT
				)
				.show()
		}
		else {
			Toast
				.makeText(
					binding.root.context,
					R.string.alertsNewIncoming,
					Toast.LENGTH_SHORT
				)
				.show()
		}
	}
	
	private fun ignoreEvent(event: MainEvent.DependenceFromState) {}
	
	private fun sendFeedback(it: MainEvent.ShowSupportFeedback) {
		// The body is a blank line, the keep-this notice, then one line each for app version,
		// device model, OS name and the event's city key. The subject is fixed and the recipient
		// comes from the event.
		var msg = "\n" + getString(R.string.messageDontDeleteThis)
		msg += "\nApp version: ${Platform.applicationVersion}" + "\nDevice: ${Platform.deviceModel}" + "\nOS: ${Platform.platformName}" + "\nCity: ${it.cityKey()}"
		EmailIntentBuilder.from(this)
			.to(it.email())
			.subject("Feedback")
			.body(msg)
			.start()
	}
	
	/**
	 * Every branch first replaces the container with a new NearByFragment. COMPILE, SETTINGS and
	 * ALERTS then add a screen on top with a back-stack entry, and the other branches queue calls
	 * on the new fragment's lifecycleScope. process discards the returned fragment.
	 */
	private fun openInitScreen(locationID: Int, initScreen: InitScreen): NearByFragment {
		val startupFragment: NearByFragment = when (initScreen) {
			InitScreen.NEARBY         -> getNearByFragment()
			InitScreen.COMPILE        -> {
				val startFragment = getNearByFragment()
				// false is passed as isArriveDepartSelected.
				openRouteFragment(locationID, false)
				startFragment
			}
			InitScreen.FAVORITES      -> {
				// Each FAVORITES_* branch below queues openFavorites before openFavoritesTab, in
				// that order, and differs only in the tab type.
				getNearByFragment().also { fragment -> fragment.lifecycleScope.j { fragment.openFavorites(locationID) } }
			}
			InitScreen.FAVORITES_PLACES -> {
				getNearByFragment().also { fragment ->
					fragment.lifecycleScope.j { fragment.openFavorites(locationID) }
					fragment.lifecycleScope.j { fragment.openFavoritesTab(locationID, DeepLink.FavoritesType.PLACES) }
				}
			}
			InitScreen.FAVORITES_STOPS -> {
				getNearByFragment().also { fragment ->
					fragment.lifecycleScope.j { fragment.openFavorites(locationID) }
					fragment.lifecycleScope.j { fragment.openFavoritesTab(locationID, DeepLink.FavoritesType.STOPS) }
				}
			}
			InitScreen.FAVORITES_ROUTES -> {
				getNearByFragment().also { fragment ->
					fragment.lifecycleScope.j { fragment.openFavorites(locationID) }
					fragment.lifecycleScope.j { fragment.openFavoritesTab(locationID, DeepLink.FavoritesType.ROUTES) }
				}
			}
			InitScreen.FAVORITES_SCHEDULES -> {
				getNearByFragment().also { fragment ->
					fragment.lifecycleScope.j { fragment.openFavorites(locationID) }
					fragment.lifecycleScope.j { fragment.openFavoritesTab(locationID, DeepLink.FavoritesType.SCHEDULES) }
				}
			}
			InitScreen.SETTINGS       -> {
				val startFragment = getNearByFragment()
				openSettingsFragment()
				startFragment
			}
			InitScreen.FAVORITES_WAYS -> {
				getNearByFragment().also { fragment ->
					fragment.lifecycleScope.j { fragment.openFavorites(locationID) }
					fragment.lifecycleScope.j { fragment.openFavoritesTab(locationID, DeepLink.FavoritesType.WAYS) }
				}
			}
			InitScreen.ROUTES         -> {
				getNearByFragment().also { fragment -> fragment.lifecycleScope.j { fragment.openRoutes(locationID) } }
			}
			InitScreen.ALERTS -> {
				getNearByFragment().also { openAlertsFragment(locationID) }
			}
		}
		
		// StartupManager is told the screen opened once the transactions are committed; commit()
		// only schedules them, so the screens may not be showing yet.
		lifecycleScope.launch {
			startupManager.handle(StartupManager.Action.InitScreenOpened)
		}
		return startupFragment
	}
	
	/**
	 * Every deep link first resets the container to a fresh NearByFragment, which discards
	 * whatever screens were stacked before.
	 */
	private fun openFavoriteDeepLink(deepLink: DeepLink) {
		when (deepLink) {
			is DeepLink.MapFavorites -> {
				getNearByFragment().lifecycleScope.j {
					mapViewModel.onCommand(MapCommand.FullFavoritesReceived(MapTarget.Favorites(deepLink.favoriteId())))
				}
			}
			is DeepLink.Stop -> {
				getNearByFragment().also { fragment ->
					fragment.lifecycleScope.j {
						fragment.openStop(deepLink.cityId(), deepLink.stopId(), true)
					}
				}
			}
			is DeepLink.Way -> {
				getNearByFragment().also { fragment ->
					val parts = deepLink.name().split(binding.root.context.getString(R.string.description_separator))
					// Both names are only known when the text splits into exactly two parts
					val (enterName, exitName) = if (parts.size == 2) Pair(parts[0], parts[1]) else Pair(null, null)
					val enterID = deepLink.enterId()
					val exitID = deepLink.exitId()
					fragment.lifecycleScope.j {
						// The enter point is sent first with true and the exit point second with
						// false; only then is the current city set.
						nearByViewModel.onCommand(NearByCommand.FullFavoriteReceived(enterName, enterID, true, deepLink.cityId()))
						nearByViewModel.onCommand(NearByCommand.FullFavoriteReceived(exitName, exitID, false, deepLink.cityId()))
						nearByViewModel.onCommand(NearByCommand.SetCurrentCity(deepLink.cityId()))
					}
				}
			}
			is DeepLink.Details -> {
				// The fragment returned here is not used; the details screen is added on top of it
				// with a back-stack entry.
				getNearByFragment()
				openDetailsFragment(deepLink.cityId(), deepLink.departureTime(), deepLink.arriveTime(), deepLink.id())
			}
			is DeepLink.Route -> {
				getNearByFragment().also { fragment ->
					fragment.lifecycleScope.j {
						fragment.openRoute(deepLink.cityId(), deepLink.routeId(), true)
					}
				}
			}
		}
	}
	
	/**
	 * Creates a new instance on every call and replaces whatever the container holds. commit() is
	 * asynchronous, so the fragment is not attached when this returns, and callers queue their
	 * follow-up work on its lifecycleScope.
	 */
	fun getNearByFragment(): NearByFragment {
		val fragment = NearByFragment()
		supportFragmentManager.beginTransaction()
			.replace(binding.container.id, fragment, NearByFragment.TAG)
			.commit()
		return fragment
	}
	
	/**
	 * Added without a tag and with an unnamed back-stack entry, so it can be found only by
	 * container id.
	 */
	fun openListFragment() {
		supportFragmentManager
			.beginTransaction()
			.add(binding.container.id, ListScreenFragment())
			.addToBackStack(null)
			.commit()
	}
	
	fun openSearchFragment() {
		supportFragmentManager
			.beginTransaction()
			.add(binding.container.id, SearchFragment(), SearchFragment.TAG)
			.addToBackStack(SearchFragment.TAG)
			.commit()
	}
	
	/**
	 * With a null position, Favorites replaces the container and gets no back-stack entry. With a
	 * position, it is added on top and a back press returns to the previous screen.
	 */
	fun openFavoritesFragment(position: Int?) {
		supportFragmentManager
			.beginTransaction()
			.also { transaction ->
				if (position == null) {
					transaction.replace(
						binding.container.id,
						FavoritesFragment.newInstance(position),
						FavoritesFragment.TAG
					)
				}
				else {
					transaction.add(
						binding.container.id,
						FavoritesFragment.newInstance(position),
						FavoritesFragment.TAG
					)
					transaction.addToBackStack(FavoritesFragment.TAG)
				}
			}
			.commit()
	}
	
	fun openAlertsFragment(locationId: Int) {
		supportFragmentManager
			.beginTransaction()
			.add(binding.container.id, AlertsFragment.newInstance(locationId), AlertsFragment.TAG)
			.addToBackStack(AlertsFragment.TAG)
			.commit()
	}
	
	fun openSettingsFragment() {
		supportFragmentManager
			.beginTransaction()
			.add(binding.container.id, SettingsFragment(), SettingsFragment.TAG)
			.addToBackStack(SettingsFragment.TAG)
			.commit()
	}
	
	/**
	 * The three transactions commit in order: Favorites replaces the container, Home is added, and
	 * List ends up on top. Two back presses pop List and Home and leave Favorites.
	 */
	private fun openHomeFragment() {
		openFavoritesFragment(null)
		supportFragmentManager
			.beginTransaction()
			.add(binding.container.id, HomeFragment())
			.addToBackStack(null)
			.commit()
		openListFragment()
	}
	 
	fun openRouteFragment(locationId: Int, isArriveDepartSelected: Boolean) {
		supportFragmentManager
			.beginTransaction()
			.add(
				binding.container.id, RouteFragment.newInstance(locationId, isArriveDepartSelected),
				RouteFragment.TAG
			)
			.addToBackStack(RouteFragment.TAG)
			.commit()
	}
	
	fun openRouteListFragment(stopID: Int) {
		supportFragmentManager
			.beginTransaction()
			.add(binding.container.id, RouteListFragment.newInstance(stopID), RouteListFragment.TAG)
			.addToBackStack(RouteListFragment.TAG)
			.commit()
	}
	
	/**
	 * Uses replace, unlike most screens here, yet records a back-stack entry, so a back press
	 * restores the replaced fragment. openScheduleFragment below does the same.
	 */
	fun openStopDetailsFragment(stopID: Int) {
		supportFragmentManager
			.beginTransaction()
			.replace(binding.container.id, StopDetailsFragment.newInstance(stopID), StopDetailsFragment.TAG)
			.addToBackStack(StopDetailsFragment.TAG)
			.commit()
	}
	
	fun openScheduleFragment(stopID: Int, fromEvent: Boolean) {
		supportFragmentManager
			.beginTransaction()
			.replace(binding.container.id, ScheduleFragment.newInstance(stopID, fromEvent), ScheduleFragment.TAG)
			.addToBackStack(ScheduleFragment.TAG)
			.commit()
	}
	
	fun openDetailsFragment(locationID: Int, departureTime: Int, arriveTime: Int, id: Int) {
		supportFragmentManager
			.beginTransaction()
			.add(
				binding.container.id,
				DetailsFragment.newInstance(locationID, departureTime, arriveTime, id),
				DetailsFragment.TAG
			)
			.addToBackStack(DetailsFragment.TAG)
			.commit()
	}
	
	/**
	 * findFragmentById returns the fragment most recently added to the container. A
	 * BackPressHandler that returns true consumes the press.
	 */
	override fun onBackPressed() {
		val currentFragment = supportFragmentManager.findFragmentById(binding.container.id)
		val backStackFragmentsCount = currentFragment?.childFragmentManager?.backStackEntryCount
		if (currentFragment is BackPressHandler && currentFragment.handleBackPress()) {
			return
		}
		when {
			// A null count means the container is empty, so the activity's default back handling
			// runs.
			backStackFragmentsCount == null -> super.onBackPressed()
			backStackFragmentsCount > 0 -> {
				// One child entry is popped, and the current fragment, taken as a NearByFragment,
				// is then told through onChildPopped inside a coroutine.
				currentFragment?.childFragmentManager?.popBackStack()
				lifecycleScope.launch {
					(currentFragment as NearByFragment?)?.onChildPopped()
				}
			}
			else -> super.onBackPressed()
		}
	}
}
