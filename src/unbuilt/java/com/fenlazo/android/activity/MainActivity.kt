/*
 * Hosts the app's main screen: a drawer activity that routes screens, shows dialogs and toasts,
 * and keeps the drawer in step with MainViewModel. onCreate creates both view models, registers
 * the location-provider receiver, dispatches Init and, on a fresh start only, applies the start
 * screen command. Four lifecycle-bound flow subscriptions (logo, drawer header state, one-off
 * events, locale) then drive the UI. Drawer clicks read the current state's city and hand screens
 * to router. commandExecutor is handed to navigatorHolder only between onResumeFragments and
 * onPause.
 */
package com.fenlazo.android.activity

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.database.SQLException
import android.graphics.BitmapFactory
import android.location.LocationManager
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.text.HtmlCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.fenlazo.R
import com.fenlazo.android.MainApplication
import com.fenlazo.android.map.MapFragment
import com.google.android.material.navigation.NavigationView
import d5.LocationProvidersReceiver
import a6.BackHandledFragment
import a6.BitmapProcessor
import a6.EmailIntentBuilder
import a6.applyInsets
import a6.hideKeyboard
import e4.ActivityMainBinding
import e4.DialogPermissionBinding
import e5.RatingDialog
import g4.CitySearchDialog
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import l9.Command
import l9.Navigator
import l9.k_2
import m9.AppNavigator
import o6.City
import q3.ProviderFactory
import q3.Screens
import q4.DaggerMainViewModelComponent
import s6.AppLocale
import u4.DaggerSettingsComponent
import u7.MainAction
import u7.MainEvent
import u7.MainViewModel
import unnamed.AppInfo
import v7.SettingsViewModel
import java.util.Locale

class MainActivity : BaseActivity<ActivityMainBinding>(ActivityMainBinding::inflate),
    NavigationView.OnNavigationItemSelectedListener {

    /**
     * Created through ProviderFactory with a Dagger component built on the application's
     * appComponent. ViewModelProvider returns the same instance after a configuration change, so
     * the state and flows survive recreation.
     */
    val mainViewModel by lazy {
        ViewModelProvider(
            this,
            ProviderFactory {
                DaggerMainViewModelComponent.builder()
                    .appComponent(MainApplication.requireInstance().appComponent)
                    .build()
            }
        ).get(MainViewModel::class.java)
    }

    private val settingsViewModel by lazy {
        ViewModelProvider(
            this,
            ProviderFactory {
                DaggerSettingsComponent.builder()
                    .appComponent(MainApplication.requireInstance().appComponent)
                    .build()
            }
        ).get(SettingsViewModel::class.java)
    }

    /**
     * Both holders are lazy, so they are fetched from MainApplication at first use rather than at
     * construction.
     */
    private val router by lazy { MainApplication.requireInstance().secondaryScope }
    private val navigatorHolder by lazy { MainApplication.requireInstance().primaryScope }

    /**
     * Looked up from mapContainer on every access and never cached, so it always reflects the
     * fragment currently attached there.
     */
    val mapFragment: MapFragment
        get() = getBinding().mapContainer.getFragment()

    /**
     * Stays null until onCreate registers it. onDestroy unregisters it only when it was set.
     */
    private var locationReceiver: LocationProvidersReceiver? = null

    /**
     * After the base navigator applies the commands, the keyboard is hidden. Pending fragment
     * transactions are then run synchronously, so the fragment manager already reflects the new
     * screens when applyCommands returns.
     */
    val commandExecutor: Navigator = object : AppNavigator(this, R.id.container) {

        override fun applyCommands(commands: Array<out Command>) {
            super.applyCommands(commands)
            hideKeyboard(this@MainActivity)
            supportFragmentManager.executePendingTransactions()
        }
    }

    /**
     * reviewJob holds the delayed rating dialog and is cancelled in onPause. drawerHeaderJob holds
     * the drawer state collection.
     */
    private var reviewJob: Job? = null
    private var drawerHeaderJob: Job? = null

    /**
     * Each time a fragment is about to attach, this launches awaitPendingFragments in
     * lifecycleScope. It is registered non-recursively, so child fragments do not trigger it.
     */
    private val fragmentLifecycleCallbacks = object : FragmentManager.FragmentLifecycleCallbacks() {

        override fun onFragmentPreAttached(fm: FragmentManager, f: Fragment, context: Context) {
            lifecycleScope.launch {
                awaitPendingFragments()
            }
        }
    }

    // Ids of the cities where the transport card menu item is shown
    private val transportTypeIds = intArrayOf(185, 458, 62, 489, 26)

    /**
     * Reads the state's current value once. Items that need a city do nothing while state.city is
     * null. Transport card and contact us only dispatch actions. Compile both dispatches and
     * passes two screens to router.h. Every item closes the drawer and returns true.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val state = mainViewModel.stateHolder().asFlow().value
        val cityId = state.city?.id
        when (item.itemId) {
            R.id.nearBy -> cityId?.let { router.i(Screens.nearBy(cityId)) }
            R.id.favoriteList -> cityId?.let { router.i(Screens.favoriteList(cityId)) }
            R.id.routes -> cityId?.let { router.i(Screens.routes(cityId)) }
            R.id.alertList -> cityId?.let { router.i(Screens.alerts(cityId)) }
            R.id.staticMap -> cityId?.let { router.i(Screens.staticMap(cityId)) }
            R.id.transportCard -> mainViewModel.dispatch(MainAction.TransportCard)
            R.id.contactUs -> mainViewModel.dispatch(MainAction.ContactUs)
            R.id.compile -> {
                mainViewModel.dispatch(MainAction.Compile)
                cityId?.let { router.h(Screens.nearBy(it), Screens.compile(it, false, true)) }
            }
            // Ends the activity and removes its task from recents.
            R.id.exit -> finishAndRemoveTask()
            R.id.settings -> cityId?.let { router.g(Screens.settings(it)) }
        }
        getBinding().root.closeDrawers()
        return true
    }

    /**
     * A BackHandledFragment in fragmentContainer gets the first chance. Default back handling runs
     * only if the fragment is not one, or if its handleBackPressed returns false.
     */
    override fun onBackPressed() {
        val fragment = getBinding().fragmentContainer.getFragment<Fragment>()
        if (!(fragment is BackHandledFragment && fragment.handleBackPressed())) {
            super.onBackPressed()
        }
    }

    /**
     * The theme is set before super.onCreate so it applies to everything inflated afterwards. The
     * two bare view model references force both lazies to create their instances now.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
        mainViewModel
        settingsViewModel
        // Listens for location provider changes for the activity's whole lifetime. It is paired
        // with unregisterReceiver in onDestroy.
        locationReceiver = LocationProvidersReceiver().apply {
            registerReceiver(this, IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION))
        }

        getBinding().navigationView.apply {
            setNavigationItemSelectedListener(this@MainActivity)
            // The header view at index 0 receives top insets. Its logo button doubles as the login
            // entry point.
            getHeaderView(0).let {
                it.applyInsets(useTop = true)
                it.findViewById<AppCompatImageView>(R.id.nav_login_btn).setOnClickListener(::onLoginClick)
            }
        }
        mainViewModel.dispatch(MainAction.Init)

        // The intent's data URI string is passed to the start screen as sharing data, along with
        // the favorite stop id extra if present.
        val sharingData = intent?.data?.toString()
        val favoriteStopId = intent?.extras?.getString(KEY_FAVORITE_ID)
        // After recreation the fragment manager restores its own screens. Applying the start
        // command again would stack a second start screen.
        if (savedInstanceState == null) {
            commandExecutor.applyCommands(arrayOf(k_2(Screens.start(sharingData, favoriteStopId))))
        }
        // Locked closed, so swipe gestures cannot open the drawer.
        getBinding().root.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)

        supportFragmentManager.registerFragmentLifecycleCallbacks(fragmentLifecycleCallbacks, false)
        // Subscriptions start only after the views and listeners above are in place, because their
        // handlers write into the navigation view.
        subscribeToLogo()
        subscribeToDrawerHeader()
        subscribeToEvents()
        subscribeToLocale()
    }

    override fun onDestroy() {
        // Undoes both registrations made in onCreate before the base class tears down.
        locationReceiver?.let { unregisterReceiver(it) }
        supportFragmentManager.unregisterFragmentLifecycleCallbacks(fragmentLifecycleCallbacks)
        super.onDestroy()
    }

    /**
     * Only the favorite stop extra is handled here; intent data is ignored. A matching extra
     * re-applies the start screen with null sharing data.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        intent.extras?.getString(KEY_FAVORITE_ID)?.let {
            commandExecutor.applyCommands(arrayOf(k_2(Screens.start(null, it))))
        }
    }

    /**
     * The navigator is detached first, and any pending rating dialog is cancelled before the Pause
     * action is dispatched.
     */
    override fun onPause() {
        navigatorHolder.removeNavigator()
        reviewJob?.cancel()
        mainViewModel.dispatch(MainAction.Pause)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        mainViewModel.dispatch(MainAction.Resume)
    }

    /**
     * The navigator is attached here, after fragments have resumed. This pairs with its removal in
     * onPause.
     */
    override fun onResumeFragments() {
        super.onResumeFragments()
        navigatorHolder.setNavigator(commandExecutor)
    }

    /**
     * Closes the drawer from outside the activity.
     */
    fun closeDrawer() {
        getBinding().root.close()
    }

    // LOGO
    private fun setLogo(value: ByteArray?) {
        // A null value resets the default user icon. If decoding fails or BitmapProcessor returns
        // null, the current image is left unchanged.
        val logoView = getBinding().navigationView.getHeaderView(0).findViewById<AppCompatImageView>(R.id.nav_login_btn)
        if (value == null) {
            logoView.setImageResource(R.drawable.icon_user_default)
        } else {
            BitmapFactory.decodeByteArray(value, 0, value.size)?.let { bitmap ->
                BitmapProcessor.process(bitmap)?.let { logoView.setImageBitmap(it) }
            }
        }
    }

    /**
     * Closes the drawer before passing the login screen to router.i.
     */
    private fun onLoginClick(view: View) {
        getBinding().root.closeDrawers()
        router.i(Screens.login())
    }

    // LOCALE
    private suspend fun processLocale(locale: AppLocale) {
        // Maps each AppLocale to a language code, so UA becomes "uk". DEVICE asks the device
        // locale source for its current language, which is why this function suspends.
        when (locale) {
            AppLocale.EN -> setLocale(this, "en")
            AppLocale.RU -> setLocale(this, "ru")
            AppLocale.UA -> setLocale(this, "uk")
            AppLocale.DEVICE -> {
                val deviceLocale = mainViewModel.deviceLocaleSource().currentLanguage()
                setLocale(this, deviceLocale)
            }
        }
    }

    /**
     * With country null a language-only Locale is built, e.g. "ru" gives Locale("ru"). The default
     * locale and the resources configuration are updated, then the drawer menu is rebuilt so its
     * titles use the new language.
     */
    private fun setLocale(activity: Activity, language: String, country: String? = null) {
        val locale = if (country == null) Locale(language) else Locale(language, country)
        Locale.setDefault(locale)
        val resources = activity.resources
        val configuration = resources.configuration
        activity.createConfigurationContext(configuration)
        configuration.setLocale(locale)
        resources.updateConfiguration(configuration, resources.displayMetrics)
        updateDrawerMenu()
    }

    /**
     * As an expression, this when must cover every MainEvent case, so a new event fails to compile
     * until it is handled here. Dialogs are shown in a transaction that cannot be added to the
     * back stack.
     */
    private fun handleEvent(event: MainEvent) = when (event) {
        MainEvent.ShowCitySearch -> CitySearchDialog().show(supportFragmentManager.beginTransaction().disallowAddToBackStack(), null)
        is MainEvent.OpenStop -> router.i(Screens.stop(event.id, false))
        is MainEvent.OpenRoute -> router.i(Screens.route(event.id))
        is MainEvent.SendFeedback -> sendFeedback(event)
        is MainEvent.Error -> showSaveError(event.throwable)
        is MainEvent.ShowAlerts -> showAlertsToast(event)
        MainEvent.ShowReviewDialog -> showReviewDialog()
        is MainEvent.ShowPermission -> showPermissionDialog(event.select, event.predict)
        MainEvent.Ignored -> Unit
    }

    /**
     * Only an SQLException shows the out-of-space toast. Any other throwable, or null, is silently
     * dropped.
     */
    private fun showSaveError(e: Throwable?) {
        val view = getBinding().root
        if (e is SQLException) {
            Toast.makeText(view.context, R.string.noSpaceForUpdate, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Reinflating resets item visibility and the alert badge. The header subscription is therefore
     * restarted to reapply the current state to the new menu.
     */
    private fun updateDrawerMenu() {
        getBinding().navigationView.apply {
            menu?.clear()
            inflateMenu(R.menu.navigation_menu)
            subscribeToDrawerHeader()
        }
    }

    /**
     * The message is HTML formatted with the predicted city's name. "Yes" accepts the prediction,
     * while "no" only dismisses the dialog.
     */
    private fun showPermissionDialog(select: City, predict: City) {
        val viewBinding = DialogPermissionBinding.inflate(layoutInflater)
        val message = HtmlCompat.fromHtml(
            getString(R.string.requestPermissionCitySuggest, predict.name),
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )
        viewBinding.message.text = message
        AlertDialog.Builder(this, R.style.AppCompatDialog)
            .setView(viewBinding.root)
            .setPositiveButton(R.string.yes) { dialog, _ -> onPermissionAccepted(predict, select, dialog) }
            .setNegativeButton(R.string.no) { dialog, _ -> dialog.dismiss() }
            .create()
            .show()
    }

    /**
     * Dispatches the city selection and stores both city keys in preferences. The repository
     * update runs in a separate coroutine, so it may finish after the nearby screen for the
     * predicted city has been passed to router.i.
     */
    private fun onPermissionAccepted(predict: City, select: City, dialog: DialogInterface) {
        mainViewModel.dispatch(MainAction.SelectCity(predict.id))
        MainApplication.requireInstance().appComponent.preferences().selectedKey = select.key
        MainApplication.requireInstance().appComponent.preferences().predictedKey = predict.key
        lifecycleScope.launch {
            MainApplication.requireInstance()
                .appComponent.getCityRepository().selectCity(predict.id)
        }
        router.i(Screens.nearBy(predict.id))
        dialog.dismiss()
    }

    /**
     * hasNewIncoming chooses between the two short toasts.
     */
    private fun showAlertsToast(event: MainEvent.ShowAlerts) {
        val view = getBinding().root
        if (event.hasNewIncoming) {
            Toast.makeText(view.context, R.string.alertsNewIncoming, Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(view.context, R.string.alertsNothingToUpdate, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * flowWithLifecycle defaults to STARTED. Events and locale changes are therefore collected
     * only while the activity is started, and collection restarts on each start.
     */
    private fun subscribeToEvents() {
        mainViewModel.eventHolder().asFlow()
            .flowWithLifecycle(lifecycle)
            .onEach { handleEvent(it) }
            .launchIn(lifecycleScope)
    }

    private fun subscribeToLocale() {
        mainViewModel.localeHolder().asFlow()
            .flowWithLifecycle(lifecycle)
            .onEach { processLocale(it) }
            .launchIn(lifecycleScope)
    }

    /**
     * Collected from CREATED, so logo updates also reach the header while the activity is stopped.
     */
    private fun subscribeToLogo() {
        mainViewModel.logoHolder().asFlow()
            .flowWithLifecycle(lifecycle, Lifecycle.State.CREATED)
            .onEach { setLogo(it) }
            .launchIn(lifecycleScope)
    }

    /**
     * trimMargin drops the blank first and last lines and the text up to each "|". The body
     * therefore starts with one empty line, followed by the message and the version, device, OS
     * and city lines. Sending goes through EmailIntentBuilder.
     */
    private fun sendFeedback(event: MainEvent.SendFeedback) {
        val mailAddress = event.email
        val appVersion = AppInfo.versionName()
        val deviceName = AppInfo.deviceName()
        val androidOs = AppInfo.osVersion()
        val message = getString(R.string.messageDontDeleteThis)
        val body = """

        |$message
        |App version: $appVersion
        |Device: $deviceName
        |OS: $androidOs
        |City: ${event.city}
        """.trimMargin()
        EmailIntentBuilder.from(this)
            .to(mailAddress)
            .subject("Feedback")
            .text(body)
            .send()
    }

    /**
     * Each request first waits for the previous review job to finish or be cancelled. It then
     * waits 10 seconds before showing the dialog. runCatching swallows any exception thrown by
     * show, for example after the activity has gone.
     */
    private fun showReviewDialog() {
        lifecycleScope.launch {
            reviewJob?.join()
            reviewJob = lifecycleScope.launch {

                delay(10 * 1000)

                // A failure to show the dialog is ignored instead of crashing the coroutine.
                runCatching {
                    RatingDialog().show(
                        this@MainActivity.supportFragmentManager.beginTransaction().disallowAddToBackStack(),
                        null
                    )
                }
            }
        }
    }

    /**
     * Waits for the previous collection job, then collects state from CREATED and applies it to
     * the header and menu.
     */
    private fun subscribeToDrawerHeader() {
        lifecycleScope.launch {
            drawerHeaderJob?.join()
            drawerHeaderJob = mainViewModel.stateHolder().asFlow()
                .flowWithLifecycle(lifecycle, Lifecycle.State.CREATED)
                .onEach { state ->
                    val city = state.city
                    // The header text shows the city name, or is empty when there is no city. A
                    // click passes the possibly null city id to Screens.cityInfo.
                    getBinding().navigationView.let { navigation ->
                        navigation.getHeaderView(0).let { view ->
                            view.findViewById<AppCompatTextView>(R.id.drawerHeaderTextView).let {
                                it.text = city?.name ?: ""
                                it.setOnClickListener {
                                    getBinding().root.closeDrawers()
                                    router.g(Screens.cityInfo(city?.id))
                                }
                            }
                        }
                        // The static map item is visible only when the city has at least one stop.
                        // The transport card item is visible only when the city's id is in
                        // transportTypeIds.
                        navigation.menu?.findItem(R.id.staticMap)?.let {
                            it.isVisible = city?.stops?.isNotEmpty() ?: false
                        }
                        navigation.menu?.findItem(R.id.transportCard)?.let {
                            it.isVisible = city?.let { city -> transportTypeIds.contains(city.id) } ?: false
                        }
                        // The badge uses INVISIBLE rather than GONE, so its space is kept. An
                        // alertsCount of 0 hides it, while 3 shows "3".
                        navigation.menu.findItem(R.id.alertList).actionView?.apply {
                            findViewById<TextView>(R.id.badge_count)?.let {
                                val count = state.alertsCount
                                it.visibility = if (count == 0) View.INVISIBLE else View.VISIBLE
                                it.text = count.toString()
                            }
                        }
                    }
                }
                .launchIn(lifecycleScope)
        }
    }

    companion object {

        /**
         * The extra key read by both onCreate and onNewIntent for the favorite stop id.
         */
        private const val KEY_FAVORITE_ID = "KEY_FAVORITE_ID"
    }
}
