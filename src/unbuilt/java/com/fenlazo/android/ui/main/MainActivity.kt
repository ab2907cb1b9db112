/*
 * Hosts the app's main navigation drawer and swaps the fragment in the container for each drawer
 * choice, reporting the screen number to the presenter. A drawer selection does not act at once:
 * it starts a short Rx timer, and only the last pending selection runs. The first screen comes
 * from intent extras, from the saved menu id, or from a screen-tag extra, and each path funnels
 * back into the same drawer handler. The presenter drives the activity through MainView callbacks
 * such as dialogs, menu state and transport card screens. The update-install dialog closes only
 * after both its animation and the presenter's update request have finished, which the two
 * listeners track through the shared DialogState.
 */
package com.fenlazo.android.ui.main

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.GravityCompat
import androidx.fragment.app.Fragment
import com.fenlazo.R
import com.fenlazo.android.ui.BaseActivity
import com.fenlazo.android.ui.alerts.AlertsFragment
import com.fenlazo.android.ui.catalog.CatalogFragment
import com.fenlazo.android.ui.favorites.FavoritesFragment
import com.fenlazo.android.ui.login.LoginActivity
import com.fenlazo.android.ui.map.MapFragment
import com.fenlazo.android.ui.nearby.NearbyFragment
import com.fenlazo.android.ui.route.RouteFragment
import com.fenlazo.android.ui.transportCard.TransportCardAgitationActivity
import com.fenlazo.android.ui.transportCard.TransportCardFragment
import com.fenlazo.common.base.BackHandlingFragment
import com.fenlazo.common.email.FeedbackEmailBuilder
import com.fenlazo.common.profile.ProfileFragment
import com.fenlazo.databinding.ActivityMainBinding
import com.fenlazo.databinding.ActivityMainDialogTwoRowBinding
import com.fenlazo.databinding.AlertdialogInstallUpdateBinding
import com.fenlazo.domain.model.entity.city.City
import com.fenlazo.domain.model.entity.city.alert.Alert
import com.fenlazo.mvp.main.MainPresenter
import com.fenlazo.mvp.main.MainView
import com.fenlazo.mvp.transportcard.config.TransportCardConfig
import com.fenlazo.presentation.smartCard.ScanBarcodeActivity
import com.fenlazo.utils.applyInsets
import com.github.terrakok.cicerone.NavigatorHolder
import com.github.terrakok.cicerone.androidx.AppNavigator
import com.google.android.material.navigation.NavigationView
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Implements MainView so the presenter can call back into it, and is registered in onCreate as the
 * drawer's item listener.
 */
class MainActivity : BaseActivity(), MainView, NavigationView.OnNavigationItemSelectedListener {

    companion object {
        /**
         * The string form of this value is the bundle key for the saved drawer item id, so
         * onSaveInstanceState and restoreScreen must both read it the same way.
         */
        private val stateKey = javaClass
    }

    @Inject
    lateinit var presenter: MainPresenter

    @Inject
    lateinit var navigatorHolder: NavigatorHolder

    /**
     * Bound to the drawer layout, and only attached to the holder between onResumeFragments and
     * onPause.
     */
    private val navigator = AppNavigator(this, R.id.drawerLayout)

    private lateinit var binding: ActivityMainBinding
    /**
     * Pending delayed drawer action. It is disposed on each new selection and in onStop, so only
     * the most recent selection ever switches the screen.
     */
    private var timerDisposable: Disposable? = null
    /**
     * Assigned in showUpdateDialog before any dialog listener can read it, and replaced as a whole
     * with copies rather than mutated.
     */
    private lateinit var dialogState: DialogState
    /**
     * The update dialog currently shown. It is set back to null once an install finishes or the
     * negative listener declines.
     */
    private var installDialog: AlertDialog? = null

    /**
     * Badge inside the alerts menu item's action view, looked up in onCreate and filled by
     * setAlertsCount.
     */
    private lateinit var countAlerts: TextView

    /**
     * Drawer item whose screen was last shown, or null before any. setMenuItemEnabled and the
     * catalog-show item read it.
     */
    private var selectedMenuId: Int? = null

    /**
     * The result is ignored, so any return from login reloads the city and resyncs user settings.
     */
    private val loginLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        presenter.reloadCity()
        presenter.syncUserSettings()
    }

    /**
     * Only result code 1 opens the transport card; any other result does nothing.
     */
    private val transportCardLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == 1) presenter.openTransportCard()
        }

    /**
     * Callers pass either both points or neither. With both, the points are handed to
     * RouteFragment under the same keys that handleExtras reads from the intent.
     */
    private fun showRoute(pointWayFrom: String?, pointWayTo: String?) {
        var fragment: Fragment?
        if (pointWayFrom == null && pointWayTo == null) {
            fragment = RouteFragment()
        } else {
            fragment = RouteFragment()
            val bundle = Bundle()
            bundle.putString("com.fenlazo.extra.point_way_from", pointWayFrom as String)
            bundle.putString("com.fenlazo.extra.point_way_to", pointWayTo as String)
            fragment.arguments = bundle
        }

        supportFragmentManager.beginTransaction()
            .replace(R.id.container, fragment, RouteFragment.tag())
            .commit()
    }

    /**
     * Sums every frame's duration and fires onFinish 200 ms after that. For example, 10 frames of
     * 100 ms give a 1200 ms delay. It does not start the animation itself; the caller starts it
     * right after scheduling.
     */
    private fun waitForAnimation(drawable: AnimationDrawable, onFinish: () -> Unit) {
        var duration: Long = 0
        for (i in 0 until drawable.numberOfFrames) {
            duration += drawable.getDuration(i).toLong()
        }

        Handler().postDelayed(DelayedAction(onFinish), duration + 200)
    }

    /**
     * The navigator is attached here, once fragments are resumed, and detached again in onPause.
     */
    override fun onResumeFragments() {
        super.onResumeFragments()
        navigatorHolder.setNavigator(navigator)
    }

    /**
     * animationEndOnce marks that the install animation has run through once, and processEnd marks
     * that the presenter's update request has completed. Whichever callback arrives second sees
     * the other flag set and closes the dialog.
     */
    private data class DialogState(val animationEndOnce: Boolean, val processEnd: Boolean)

    /**
     * Wraps a lambda as a Runnable so it can be passed to postDelayed.
     */
    private class DelayedAction(private val onFinish: () -> Unit) : Runnable {

        override fun run() {
            onFinish()
        }
    }

    /**
     * Dialog buttons exist only after the dialog is shown, so their listeners are replaced here. A
     * listener set directly on an AlertDialog button bypasses the dialog's automatic dismissal,
     * which keeps the dialog open while installing.
     */
    private inner class ShowListener(
        private val handler: Handler,
        private val progressRun: ProgressRun,
        private val drawable: AnimationDrawable?
    ) :
        DialogInterface.OnShowListener {

        override fun onShow(dialog: DialogInterface?) {
            // Reads the buttons through the installDialog field rather than the dialog parameter.
            val negativeButton = installDialog?.getButton(DialogInterface.BUTTON_NEGATIVE)
            val positiveButton = installDialog?.getButton(DialogInterface.BUTTON_POSITIVE)

            negativeButton?.setOnClickListener(NegativeClickListener())
            positiveButton?.setOnClickListener(
                PositiveClickListener(
                    positiveButton,
                    negativeButton
                )
            )
        }

        private inner class NegativeClickListener : View.OnClickListener {

            /**
             * Declining clears the presenter's visibility flag, resets the shared state and drops
             * the dialog reference.
             */
            override fun onClick(v: View?) {
                presenter.setUpdateDialogVisible(false)
                dialogState = DialogState(false, false)
                installDialog?.dismiss()
                installDialog = null
            }
        }

        private inner class PositiveClickListener(
            private val positiveButton: Button?,
            private val negativeButton: Button?
        ) :
            View.OnClickListener {

            override fun onClick(v: View?) {
                // Hiding both buttons keeps either from being pressed again while the install
                // runs.
                positiveButton?.visibility = View.GONE
                negativeButton?.visibility = View.GONE
                // Starts the cycling progress text right away. It keeps reposting until one of the
                // finish paths removes it.
                this@ShowListener.handler.post(progressRun)

                // The drawable is null below Android N. In that case no animation wait is
                // scheduled, and showUpdateDialog has already set animationEndOnce, so the request
                // callback alone closes the dialog.
                drawable?.let {
                    val finish: () -> Unit = {
                        dialogState.run {
                            if (processEnd) {
                                showToast(R.string.maps_update_installation_finished)
                                installDialog?.dismiss()
                                installDialog = null
                                this@ShowListener.handler.removeCallbacks(progressRun)
                                dialogState = DialogState(false, false)
                            } else {
                                dialogState = copy(animationEndOnce = true)
                            }
                        }
                    }
                    // The wait is scheduled before start(), so the delay is measured from about
                    // the moment the animation begins.
                    waitForAnimation(drawable, finish)
                    it.start()
                }
                // When getCity returns null, no update is requested and processEnd is never set by
                // this path.
                presenter.getCity()?.let { city ->
                    presenter.requestCityUpdate(city.id) {
                        // Trace: if the animation ends first, animationEndOnce becomes true and
                        // this callback then closes the dialog. If this callback comes first,
                        // processEnd becomes true and the animation's finish lambda closes it.
                        dialogState.run {
                            if (animationEndOnce) {
                                installDialog?.dismiss()
                                installDialog = null
                                this@ShowListener.handler.removeCallbacks(progressRun)
                                showToast(R.string.maps_update_installation_finished)
                                dialogState = DialogState(false, false)
                            } else {
                                dialogState = copy(processEnd = true)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows three reading strings in turn every 500 ms. step goes 1, 2, 3 and then resets to 0, so
     * the fourth run shows the first string again.
     */
    private class ProgressRun(
        private val activityMainBinding: AlertdialogInstallUpdateBinding,
        private val handler: Handler
    ) :
        Runnable {

        private var step = 0

        override fun run() {
            step++
            if (step == 1) {
                activityMainBinding.b.setText(R.string.maps_updete_installation_reading_1)
            }
            if (step == 2) {
                activityMainBinding.b.setText(R.string.maps_updete_installation_reading_2)
            }
            if (step == 3) {
                activityMainBinding.b.setText(R.string.maps_updete_installation_reading_3)
                step = 0
            }

            // Reposts itself on every run. Only removeCallbacks with this instance stops the loop.
            handler.postDelayed(this, 500L)
        }
    }

    /**
     * Chooses the starting screen. If a city id plus all three place values are present, it opens
     * Nearby at that place. Otherwise, if a city id plus both way points are present, it opens
     * Route. In every other case it calls restoreScreen. Values are read with untyped get, so the
     * city id must be a Long and the place values must be Doubles for the casts below to succeed.
     */
    private fun handleExtras(extras: Bundle?, savedInstanceState: Bundle?) {
        val placeLatitudeToInit = extras?.get("com.fenlazo.extra.place_latitude_to_init")
        val placeLongitudeToInit = extras?.get("com.fenlazo.extra.place_longitude_to_init")
        val placeZoomToInit = extras?.get("com.fenlazo.extra.place_zoom_to_init")
        val wayFrom = extras?.getString("com.fenlazo.extra.point_way_from")
        val wayTo = extras?.getString("com.fenlazo.extra.point_way_to")
        val cityId = extras?.get("com.fenlazo.extra.city_id")

        cityId?.let {
            if (placeLatitudeToInit != null && placeLongitudeToInit != null && placeZoomToInit != null) {
                // The city is set before the screen so that the fragment opens for that city.
                presenter.setCityId(cityId as Long)
                presenter.setScreen(1)

                val fPlaces: Fragment = NearbyFragment()
                val bundle = Bundle()
                bundle.putDouble(
                    "com.fenlazo.extra.place_latitude_to_init",
                    placeLatitudeToInit as Double
                )
                bundle.putDouble(
                    "com.fenlazo.extra.place_longitude_to_init",
                    placeLongitudeToInit as Double
                )
                bundle.putDouble(
                    "com.fenlazo.extra.place_zoom_to_init",
                    placeZoomToInit as Double
                )
                fPlaces.setArguments(bundle)

                replaceFragment(fPlaces, R.id.container, NearbyFragment.tag())

                selectedMenuId = R.id.nav_places
                // The drawer tag holds the current item id, which onSaveInstanceState persists.
                binding.drawerLayout.tag = R.id.nav_places
            } else if (wayFrom != null && wayTo != null) {
                presenter.setCityId(cityId as Long)
                presenter.setScreen(2)
                showRoute(wayFrom, wayTo)
                selectedMenuId = R.id.nav_route
            } else {
                restoreScreen(savedInstanceState)
            }
        } ?: run {
            restoreScreen(savedInstanceState)
        }
    }

    /**
     * On a fresh start, maps the replace-screen tag extra to a drawer item and falls back to
     * Places. On recreation, it uses the saved item id; getInt yields 0 if nothing was saved.
     */
    private fun restoreScreen(savedInstanceState: Bundle?) {
        if (savedInstanceState == null) {
            val replaceNavDrawerTag =
                intent.getStringExtra("com.fenlazo.extra.replace_nav_drawer_screen")
            if (replaceNavDrawerTag == RouteFragment.tag()) {
                selectMenuItem(R.id.nav_route, 0)
            } else if (replaceNavDrawerTag == FavoritesFragment.tag()) {
                selectMenuItem(R.id.nav_favorites, 0)
            } else if (replaceNavDrawerTag == AlertsFragment.tag()) {
                selectMenuItem(R.id.nvd_alerts, 0)
            } else if (replaceNavDrawerTag == MapFragment.tag()) {
                selectMenuItem(R.id.nav_map, 0)
            } else if (replaceNavDrawerTag == ProfileFragment.tag()) {
                selectMenuItem(R.id.nav_profile, 0)
            } else if (replaceNavDrawerTag == CatalogFragment.tag()) {
                selectMenuItem(R.id.nvd_catalog_map, 0)
            } else {
                selectMenuItem(R.id.nav_places, 0)
            }
        } else {
            selectMenuItem(savedInstanceState.getInt(Companion.stateKey.toString()), 0)
        }
    }

    /**
     * performIdentifierAction goes through the registered listener, so the selection takes the
     * same delayed path in onNavigationItemSelected as a user tap.
     */
    private fun selectMenuItem(menuItemId: Int, flag: Int) {
        binding.navigationView.setCheckedItem(menuItemId)
        binding.navigationView.menu.performIdentifierAction(menuItemId, flag)
    }

    /**
     * The result is handled by loginLauncher.
     */
    fun openLogin() {
        loginLauncher.launch(Intent(this, LoginActivity::class.java))
    }

    override fun showInfoDialog() {
        val mainDialogFragment =
            MainDialogFragment()
        mainDialogFragment.show(supportFragmentManager, MainDialogFragment.Companion.tag())
    }

    /**
     * A null bitmap restores the default profile icon in the drawer header.
     */
    override fun setAvatar(image: Bitmap?) {
        val headerView = binding.navigationView.getHeaderView(0)
        val appCompatImageView = headerView.findViewById<AppCompatImageView>(R.id.ivImage)

        if (image != null) appCompatImageView.setImageBitmap(image)
        else appCompatImageView.setImageResource(R.drawable.ic_profile)
    }

    /**
     * Milliseconds before a drawer choice takes effect. It is reset to 300 after each run, so
     * setting it to 0 speeds up only the next selection.
     */
    private var menuDelay: Long = 300

    override fun showAlerts(cityId: Long?) {
        presenter.setScreen(7)
        replaceFragment(AlertsFragment.create(cityId), R.id.container, AlertsFragment.tag())
        selectedMenuId = R.id.nav_map
    }

    fun setMenuDelay(delay: Long) {
        this.menuDelay = delay
    }

    /**
     * After disabling an item, the screen jumps to the map with no delay if the current screen is
     * Route, Places or none yet. Example: with Favorites selected, only the item is disabled and
     * the screen stays.
     */
    override fun setMenuItemEnabled(menuId: Int, isEnabled: Boolean) {
        binding.navigationView.menu.findItem(menuId).isEnabled = isEnabled

        if (!isEnabled) {
            when (selectedMenuId) {
                R.id.nav_route, R.id.nav_places, null -> {}
                else -> {
                    return
                }
            }

            setMenuDelay(0)
            selectMenuItem(R.id.nav_map, 0)
        }
    }

    override fun showTwoRowDialog() {
        // This local binding shadows the activity's binding field within this method.
        val binding = ActivityMainDialogTwoRowBinding.inflate(layoutInflater)
        binding.b.setText(R.string.present_leave)
        binding.c.setText(R.string.to_me_house)

        val builder = androidx.appcompat.app.AlertDialog.Builder(this)
        builder.setView(binding.root)
        builder.setNegativeButton(R.string.ok, DismissClickListener)

        val dialog = builder.show()
        // Replaces the default dialog window background with the white color resource.
        val color = ResourcesCompat.getColor(getResources(), R.color.colorBackgroundWhite, null)
        dialog.window?.setBackgroundDrawable(ColorDrawable(color))
    }

    /**
     * The item is visible only for these five city ids.
     */
    override fun updateAlertsMenu(cityId: Long) {
        val item = binding.navigationView.menu.findItem(R.id.nav_secret)
        item.setVisible(
            cityId == 185L || cityId == 458L || cityId == 62L || cityId == 489L || cityId == 26L
        )
    }

    override fun isTransportCardShown(): Boolean {
        // The transport card screen counts as shown while a fragment with the TransportCardConfig
        // tag exists.
        return supportFragmentManager.findFragmentByTag(TransportCardConfig.tag()) != null
    }

    override fun sendFeedback(email: String, body: String) {
        val feedbackSender = FeedbackEmailBuilder.create(this)
        feedbackSender.setEmail(email)
        feedbackSender.setSubject("Feedback")
        feedbackSender.setBody(body)
        feedbackSender.send()
    }

    /**
     * Dismisses any previous dialog and resets the state before building a new one. The reset must
     * come before the pre-N branch, which sets animationEndOnce.
     */
    override fun showUpdateDialog() {
        installDialog?.dismiss()
        dialogState = DialogState(false, false)

        val alertDialogBinding = AlertdialogInstallUpdateBinding.inflate(layoutInflater)

        val handler = Handler()
        val progressRun = ProgressRun(alertDialogBinding, handler)


        var drawable: AnimationDrawable? = null
        // On API 24 and above, the frame animation is taken from the background; below that, a
        // separate resource is shown and the animation is treated as already ended.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            alertDialogBinding.c.setBackgroundResource(R.drawable.update_animation)
            drawable = alertDialogBinding.c.background as AnimationDrawable
        } else {
            alertDialogBinding.c.setImageResource(R.drawable.update_animation_gif)
            dialogState = dialogState.copy(animationEndOnce = true)
        }
        // The dialog is not cancelable, so only its buttons close it. The positive listener is a
        // no-op because ShowListener installs the real one.
        installDialog =
            AlertDialog.Builder(this, R.style.TransparentDialogTheme)
                .setView(alertDialogBinding.root)
                .setCancelable(false)
                .setPositiveButton(R.string.update_install, NoOpClickListener)
                .setNegativeButton(R.string.update_decline) { _, _ ->
                    showToast(R.string.maps_update_declined)
                    presenter.setUpdateDialogVisible(false)
                    installDialog?.dismiss()
                }
                .create()
        // The show listener must be set before show() so that it runs when the dialog appears.
        installDialog?.setOnShowListener(ShowListener(handler, progressRun, drawable))
        installDialog?.show()
    }

    override fun showTransportCard(cityId: Long, cityKey: String) {
        replaceDialogFragment(
            TransportCardFragment.create(cityId, cityKey),
            R.id.container,
            TransportCardFragment.tag()
        )
        selectedMenuId = R.id.nav_secret
    }

    override fun showRateAppDialog() {
        // baseContext is used for the builder, and the dialog appears only when it is non-null.
        val context = baseContext
        context?.let {
            val alertDialogBuilder = androidx.appcompat.app.AlertDialog.Builder(it)
            alertDialogBuilder.setMessage(R.string.rate_app_message)
            alertDialogBuilder.setNeutralButton(R.string.rate_app_ok, MarketOpenClickListener(it))
            alertDialogBuilder.show()
        }
    }

    /**
     * Runs the transport card prompt. onDestroy removes its pending runnable.
     */
    private val handler = Handler()

    private val transportCardRunnable: Runnable = object : Runnable {
        override fun run() {
            // The prompt launches only while the activity is resumed; otherwise the check is
            // retried every 10 s until it is.
            if (isResumed) {
                transportCardLauncher.launch(
                    Intent(this@MainActivity, TransportCardAgitationActivity::class.java)
                )
            } else {
                scheduleTransportCard(10000)
            }
        }
    }

    override fun scheduleTransportCard(millis: Long) {
        handler.postDelayed(transportCardRunnable, millis)
    }

    /**
     * Set in onResume and cleared in onPause.
     */
    private var isResumed: Boolean = false

    /**
     * The drawer closes at once, while the screen change runs after menuDelay ms on the main
     * thread. Disposing the earlier timer means that during rapid taps only the last item acts.
     * Returning true lets the drawer show the item as checked.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        timerDisposable?.dispose()
        timerDisposable = Completable.complete()
            .delay(menuDelay, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                when (item.itemId) {
                    R.id.nav_places -> {
                        presenter.setScreen(1)
                        replaceFragment(
                            NearbyFragment(),
                            R.id.container,
                            NearbyFragment.tag()
                        )
                        selectedMenuId = R.id.nav_places
                    }

                    // Help and catalog-show hand off to the presenter and do not replace the
                    // fragment.
                    R.id.nav_helps -> {
                        presenter.onHelpOpened()
                    }

                    R.id.nvd_alerts -> {
                        presenter.setScreen(7)
                        replaceFragment(
                            AlertsFragment(),
                            R.id.container,
                            AlertsFragment.tag()
                        )
                        selectedMenuId = R.id.nav_map
                    }

                    R.id.nav_map -> {
                        presenter.setScreen(3)
                        replaceFragment(MapFragment(), R.id.container, MapFragment.tag())
                        selectedMenuId = R.id.nav_map
                    }

                    R.id.nav_route -> {
                        presenter.setScreen(2)
                        showRoute(null, null)
                        selectedMenuId = R.id.nav_route
                    }

                    R.id.nav_favorites -> {
                        presenter.setScreen(4)
                        replaceFragment(
                            FavoritesFragment(),
                            R.id.container,
                            FavoritesFragment.tag()
                        )
                        selectedMenuId = R.id.nav_favorites
                    }

                    R.id.nav_profile -> {
                        presenter.setScreen(5)
                        replaceFragmentWithTag(
                            ProfileFragment(),
                            R.id.container,
                            ProfileFragment.tag()
                        )
                        selectedMenuId = R.id.nav_profile
                    }

                    R.id.nav_secret -> {
                        presenter.setScreen(8)
                        // The presenter decides which transport card screen to show, through
                        // showTransportCard or showTransportCardConfig.
                        presenter.openTransportCard()
                    }

                    R.id.nvd_catalog_map -> {
                        replaceFragment(
                            CatalogFragment(),
                            R.id.container,
                            CatalogFragment.tag()
                        )
                        selectedMenuId = R.id.nvd_catalog_map
                    }

                    R.id.nav_catalogshow -> {
                        presenter.onCatalogOpened()
                        // Puts the check mark back on the screen still showing, since this item
                        // does not open one.
                        selectedMenuId?.let { binding.navigationView.setCheckedItem(it) }
                    }
                }
                // The tag is stored for every item, including those that do not change the screen,
                // and onSaveInstanceState saves it.
                binding.drawerLayout.tag = item.itemId
                // Restores the default delay after a zero-delay switch from setMenuItemEnabled.
                setMenuDelay(300)
            }

        binding.drawerLayout.closeDrawer(GravityCompat.START)
        return true
    }

    override fun setCityName(city: City) {
        val headerView = binding.navigationView.getHeaderView(0)
        val textView = headerView.findViewById<AppCompatTextView>(R.id.drawerHeaderTextView)
        textView.text = city.name
    }

    override fun setAlertsMenuVisible(isVisible: Boolean) {
        binding.navigationView.menu.findItem(R.id.nvd_catalog_map).isVisible = isVisible
    }

    override fun showTransportCardConfig(
        cityKey: String,
        cityId: Long,
        isConfig: Boolean
    ) {
        val transportCardFragment = TransportCardConfig.create(cityKey, cityId, isConfig)
        replaceDialogFragment(transportCardFragment, R.id.container, TransportCardConfig.tag())
        selectedMenuId = R.id.nav_secret
    }

    /**
     * Back first closes an open drawer, then lets a BackHandlingFragment consume it, and only then
     * applies the press-twice rule.
     */
    override fun onBackPressed() {
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawer(GravityCompat.START)
        } else {
            val f = supportFragmentManager.findFragmentById(R.id.container)
            if (f is BackHandlingFragment) {
                if (f.onBackPressed()) {
                    return
                }
            }

            // The first press shows a hint and arms a 2000 ms window; a second press inside that
            // window leaves through the default back handling.
            if (backPressCount == 0) {
                Toast.makeText(this, R.string.press_again_back, Toast.LENGTH_SHORT).show()
                backPressCount++
                Handler().postDelayed({ backPressCount = 0 }, 2000)
            } else {
                backPressCount = 0
                super.onBackPressed()
            }
        }
    }

    private var backPressCount = 0

    /**
     * The presenter is attached before handleExtras, which calls setCityId and setScreen on it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val window = window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

        // finally change the color
        window.statusBarColor = ContextCompat.getColor(this, R.color.colorPrimaryDark)

        val decorView = window.decorView
        // Lets content draw under the status bar; the header compensates with its bottom insets
        // below.
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

        binding.navigationView.setNavigationItemSelectedListener(this)
        presenter.attachView(this)

        val alertItem = binding.navigationView.menu.findItem(R.id.nvd_alerts)

        // Assumes the alerts item has an action view containing the count text view.
        countAlerts = alertItem.actionView!!.findViewById<TextView>(R.id.tvFilterCount)

        handleExtras(intent.extras, savedInstanceState)


        binding.navigationView.getHeaderView(0).findViewById<AppCompatImageView>(R.id.ivImage)
            .setOnClickListener {
                binding.drawerLayout.closeDrawers()
                // The 300 ms delay lets the drawer finish closing before login starts.
                binding.drawerLayout.postDelayed({ openLogin() }, 300)
            }

        val headerView = binding.navigationView.getHeaderView(0)
        headerView.applyInsets(insetBottom = true)
    }

    override fun onDestroy() {
        // Removes any pending prompt so it cannot run after the activity is destroyed.
        handler.removeCallbacks(transportCardRunnable)
        super.onDestroy()
    }

    /**
     * A non-empty list shows its size on a circle background, for example 3 alerts show "3". An
     * empty list clears both the text and the background.
     */
    override fun setAlertsCount(filter: List<Alert>) {
        if (filter.isNotEmpty()) {
            val text = filter.size.toString()
            countAlerts.background =
                ResourcesCompat.getDrawable(getResources(), R.drawable.item_circle, null)
            countAlerts.text = text
        } else {
            countAlerts.text = ""
            countAlerts.background = null
        }
    }

    override fun onPause() {
        super.onPause()
        isResumed = false
        // The navigator is detached here and reattached in onResumeFragments.
        navigatorHolder.removeNavigator()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Handles request code 1. Only the first grant result is checked, and an empty array
        // counts as denied. A grant starts the scanner with request code 2.
        if (requestCode == 1) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                val intent = Intent(baseContext, ScanBarcodeActivity::class.java)
                startActivityForResult(intent, 2)
            } else {
                val msg = "Please grant camera permission to use the Scanner"
                val toast = Toast.makeText(baseContext, msg, Toast.LENGTH_SHORT)
                toast.show()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        isResumed = true
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Saves the current drawer item only once a selection has set the tag; the tag must hold
        // an Int.
        val count = binding.drawerLayout.tag
        if (count != null) {
            outState.putInt(Companion.stateKey.toString(), count as Int)
        }
        super.onSaveInstanceState(outState)
    }

    override fun onStop() {
        // Cancels a pending drawer switch and closes the update dialog while the activity is not
        // visible.
        timerDisposable?.dispose()
        installDialog?.dismiss()
        super.onStop()
    }

    override fun getBasePresenter(): MainPresenter {
        return presenter
    }

    /**
     * Tries to open the app's store page. If no app handles the market intent, it shows a toast
     * instead, and it dismisses the dialog in either case.
     */
    private class MarketOpenClickListener(private val context: Context) :
        DialogInterface.OnClickListener {

        override fun onClick(dialog: DialogInterface?, which: Int) {
            val goToMarket = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + context.packageName)
            )
            try {
                context.startActivity(goToMarket)
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(context, "Unable to find market app", Toast.LENGTH_SHORT).show()
            }
            dialog!!.dismiss()
        }
    }

    private object DismissClickListener : DialogInterface.OnClickListener {

        override fun onClick(dialog: DialogInterface?, which: Int) {
            dialog?.dismiss()
        }
    }

    /**
     * Supplies a placeholder so the builder creates the positive button; ShowListener replaces its
     * click handling.
     */
    private object NoOpClickListener : DialogInterface.OnClickListener {

        override fun onClick(dialog: DialogInterface?, which: Int) {}
    }

    /**
     * Opens the drawer when it is closed and closes it when it is open.
     */
    fun toggleDrawer() {
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawer(GravityCompat.START)
        } else {
            binding.drawerLayout.openDrawer(GravityCompat.START)
        }
    }

    fun showToast(@StringRes message: Int) {
        // Uses baseContext and a short duration.
        Toast.makeText(baseContext, message, Toast.LENGTH_SHORT).show()
    }
}
