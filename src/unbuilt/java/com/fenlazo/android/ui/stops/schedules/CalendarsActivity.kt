/*
 * Shows a calendars fragment for one route, stop and direction, all taken from the launching
 * intent's extras. On creation it installs the layout's toolbar as the action bar. On a fresh
 * start only, it adds the fragment into the container view. The navigator built with this activity
 * is passed to navigatorHolder when attachNavigator runs, and navigatorHolder.b is called in
 * onPause.
 */
package com.fenlazo.android.ui.stops.schedules

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import com.fenlazo.R
import com.fenlazo.android.ui.BaseActivity
import com.fenlazo.presentation.Presenter
import t0.b.a.a.i
import t0.b.a.a.p.c

class CalendarsActivity : BaseActivity() {

    /**
     * Must be assigned before attachNavigator or onPause runs, since reading an unset lateinit
     * property throws.
     */
    lateinit var navigatorHolder: i

    private val navigator = c(this, 2131297152)

    override fun attachNavigator() {
        super.attachNavigator()
        navigatorHolder.a(navigator)
    }

    /**
     * The toolbar's up arrow acts like the back button, and returning true marks the event
     * handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun getPresenter(): Presenter<Any> {
        return Presenter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_calendars)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)

        supportActionBar?.r(true)
        supportActionBar?.s(true)

        // Runs only on a fresh start, because after recreation the fragment manager restores the
        // fragment itself and adding it again would stack a duplicate.
        if (savedInstanceState == null && intent !== null) {
            val supportFragmentManager = supportFragmentManager
            val fragmentTransaction = supportFragmentManager.beginTransaction()
            // All three extras are required: with no extras the !! throws, and a missing or
            // differently typed value fails the cast to Long or Int.
            fragmentTransaction.c(R.id.container, CalendarsFragment.newInstance(
                intent.extras!!.get("com.fenlazo.extra.route_id") as Long,
                intent.extras!!.get("com.fenlazo.extra.stop_id") as Long,
                intent.extras!!.get("com.fenlazo.extra.direction") as Int
            ), "CalendarsFragment")
            fragmentTransaction.i()
        }
    }

    override fun onPause() {
        super.onPause()
        navigatorHolder.b()
    }

    companion object {

        val TAG: String = javaClass.simpleName
    }
}
