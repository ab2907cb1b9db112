/*
 * Hosts the settings screen. On first creation it adds a UserSettingsFragment to the
 * settings_fragment container, passing the root-screen flag from the launching intent, and makes
 * the toolbar an up-enabled action bar. Back and up presses go first to that fragment when it
 * implements BackHandlingFragment. The injected holder receives the AppNavigator through a() in
 * onResumeFragments and gets b() in onPause, so the two calls bracket the resumed period.
 */
package com.fenlazo.android.ui.settings

import android.os.Bundle
import com.fenlazo.R
import com.fenlazo.android.base.BaseActivity
import com.fenlazo.android.navigation.AppNavigator
import com.fenlazo.android.navigation.BackHandlingFragment
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_user_settings.*
import l4.a.a.e
import shared.core.mvp.BasePresenter
import shared.core.presentation.screens.settings.SettingsPresenter

class UserSettingsActivity : BaseActivity() {

    @Inject lateinit var presenter: SettingsPresenter

    private val drawerListener: AppNavigator = AppNavigator(this, R.id.drawerLayout)

    @Inject
    lateinit var navigatorHolder: e

    override fun onResumeFragments() {
        super.onResumeFragments()
        navigatorHolder.a(drawerListener)
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun createPresenter(): BasePresenter<Any> = BasePresenter()

    override fun onBackPressed() {
        val fragment = supportFragmentManager.findFragmentById(R.id.settings_fragment)
        // the settings fragment may consume the back press itself
        if (!(fragment is BackHandlingFragment) || !fragment.handleBackPressed()) {
            // Reached when no fragment is found, when it is another type, or when it declines the
            // press.
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_settings)

        val isRoot = intent.getBooleanExtra("com.fenlazo.extra.root_screen", false)
        // Runs only on a fresh start, because after recreation the fragment manager restores the
        // fragment itself and adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                    .add(R.id.settings_fragment,
                            UserSettingsFragment.newInstance(isRoot),
                            "UserSettingsFragment")
                    .commit()
        }


        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayUseLogoEnabled(true)

    }

    override fun onPause() {
        super.onPause()
        navigatorHolder.b()
    }
}
