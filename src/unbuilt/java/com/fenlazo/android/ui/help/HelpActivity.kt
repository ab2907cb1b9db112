/*
 * Shows the help screen: it inflates activity_help, adds a HelpInfoFragment told whether help is
 * the root screen, makes toolbarHelp the action bar, and lets that fragment consume back and up
 * presses before default handling. Its navigator, bound to navigatorContainer, is handed to
 * navigatorHolder in attachNavigator, and navigatorHolder.b() is called in onPause.
 */
package com.fenlazo.android.ui.help

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import com.fenlazo.R
import com.fenlazo.android.base.BaseActivity
import com.fenlazo.android.common.BackPressHandler
import com.fenlazo.presentation.help.HelpPresenter
import javax.inject.Inject

class HelpActivity : BaseActivity() {

    @Inject
    internal lateinit var presenter: HelpPresenter

    @Inject
    internal lateinit var navigatorHolder: t0.b.a.a.i

    private val navigator = t0.b.a.a.p.c(this, R.id.navigatorContainer)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_help)

        val isRootScreen = intent.getBooleanExtra("com.fenlazo.extra.root_screen", false)

        // Adding only on a fresh start stops a recreated activity, which restores its fragments,
        // from getting a second HelpInfoFragment.
        if (savedInstanceState == null) {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.c(R.id.container, HelpInfoFragment.newInstance(isRootScreen), "HelpInfoFragment")
            transaction.i()
        }

        val toolbar = findViewById<Toolbar>(R.id.toolbarHelp)
        setSupportActionBar(toolbar)

        supportActionBar?.r(true)
        supportActionBar?.s(true)
    }

    override fun onPause() {
        super.onPause()

        navigatorHolder.b()
    }

    override fun attachNavigator() {
        super.attachNavigator()

        navigatorHolder.a(navigator)
    }

    override fun onBackPressed() {
        val fragment = supportFragmentManager.findFragmentById(R.id.container)
        // If the fragment handles back and returns true, the activity stays; otherwise default
        // back handling runs.
        if (fragment != null && fragment is BackPressHandler && fragment.onBackPressed()) {
            return
        }
        super.onBackPressed()
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun createPresenter(): HelpPresenter {
        return presenter
    }
}
