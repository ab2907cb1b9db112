/*
 * Base activity that inflates a subclass's view binding and sets up the window, locale, theme and
 * location tracking for every screen built on it. The base context is wrapped by the locale
 * provider before creation. onCreate runs the startup screen hook, draws the window behind the
 * system bars, registers with the activity holder, shows the binding, loads the theme and listens
 * for location provider changes. onResume and each provider-change broadcast both refresh location
 * access in lifecycleScope. onDestroy undoes the receiver registration and holder attachment made
 * in onCreate.
 */
package app.activity

import activityholder.ActivityHolder
import android.content.Context
import android.content.IntentFilter
import android.graphics.Color
import android.location.LocationManager.PROVIDERS_CHANGED_ACTION
import android.os.Bundle
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.graphics.toColorInt
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.location.LocationManager
import app.media.LocationAccess
import app.theme.ThemeRepository
import kotlinx.coroutines.launch
import locale.LocaleContextProvider
import location.LocationReceiver
import schedulers.AppSchedulers
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import startup.StartupScreen

/**
 * Subclasses pass their binding's inflate function, which onCreate calls once with the activity's
 * layout inflater.
 */
abstract class ViewBindingActivity<VB : ViewBinding>(private val bindingInflater: (LayoutInflater) -> VB) :
    AppCompatActivity(), KoinComponent {
    private val themeRepository: ThemeRepository by inject()
    private val locationSource: LocationManager by inject()

    private val activityHolder: ActivityHolder by inject()
    private val locationAccess: LocationAccess by inject()

    private val localeWrapper: LocaleContextProvider by inject()

    private var locationReceiver: LocationReceiver? = null

    /**
     * Assigned in onCreate before setContentView, so subclasses can read it only after
     * super.onCreate has returned.
     */
    protected lateinit var binding: VB

    /**
     * Creates the receiver on the first call and keeps it, so onDestroy unregisters the same
     * instance that onCreate registered.
     */
    private fun getLocationReceiver(): LocationReceiver {
        if (locationReceiver == null) {
            locationReceiver = LocationReceiver {
                lifecycleScope.launch {
                    locationAccess.updateState()
                }
            }
        }
        return locationReceiver!!
    }

    override fun attachBaseContext(newBase: Context) = super.attachBaseContext(localeWrapper.wrapContext(newBase))

    override fun onCreate(savedInstanceState: Bundle?) {
        StartupScreen.install(this)

        super.onCreate(savedInstanceState)

        window.apply {
            // Content is laid out behind the status and navigation bars; the insets listener below
            // applies the keyboard inset itself.
            WindowCompat.setDecorFitsSystemWindows(window, false)
            addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = "#60111111".toColorInt()
            navigationBarColor = Color.BLACK
        }

        activityHolder.attachActivity(this)

        binding = bindingInflater(layoutInflater)

        setContentView(binding.root)

        lifecycleScope.launch {
            themeRepository.loadTheme()
        }

        registerReceiver(getLocationReceiver(), IntentFilter(PROVIDERS_CHANGED_ACTION))

        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            insets.apply {
                // The bottom padding is the IME inset, which is zero while the keyboard is hidden.
                binding.root.updatePadding(bottom = getInsets(WindowInsetsCompat.Type.ime()).bottom)
            }
            AppSchedulers.update(insets)
            // The insets are passed on to AppSchedulers and returned unchanged.
            insets
        }
    }

    override fun onDestroy() {
        unregisterReceiver(locationReceiver)

        activityHolder.detachActivity(this)

        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()

        // Refreshes location access on every return to the foreground, in addition to the refresh
        // driven by the broadcast receiver.
        lifecycleScope.launch {
            locationAccess.updateState()
        }
    }
}
