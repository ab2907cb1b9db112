/*
 * Hosts the map screen for one way. onCreate reads a way index and a route id from the intent and,
 * on first creation only, puts a WayDetailsMapFragment built from them into fragConteiner. Back
 * presses go to the shown fragment when it handles them, otherwise to the presenter.
 * navigatorHolder.a gets the navigator in onResumeFragments, and navigatorHolder.b is called in
 * onPause.
 */
package com.fenlazo.android.ui.compile.routeinfo

import android.os.Bundle
import android.view.MenuItem
import com.fenlazo.Constants
import com.fenlazo.R
import com.fenlazo.android.ui.BaseActivity
import com.fenlazo.android.ui.compile.routeinfo.map.WayDetailsMapFragment
import com.fenlazo.core.ui.BackHandlingFragment
import com.fenlazo.presentation.compile.routeinfo.WayDetailsPresenter
import com.fenlazo.presentation.compile.routeinfo.WayDetailsView
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_way_info.*

class WayDetailsActivity : BaseActivity(), WayDetailsView {
    companion object { private val TAG = this::class.simpleName }

    @Inject lateinit var presenter: WayDetailsPresenter
    @Inject lateinit var navigatorHolder: t0.b.a.a.i

    private val navigator = t0.b.a.a.p.c(this, 2131297523)
    private val disposables = i2.a.c0.b()
    private var wayIndex = Constants.emptyInt

    override fun onResumeFragments() {
        super.onResumeFragments()
        navigatorHolder.a(navigator)
    }

    override fun providePresenter() = presenter

    override fun onBackPressed() {
        val fragment = supportFragmentManager.findFragmentById(R.id.fragConteiner)

        // The presenter's back runs when the container is empty, when its fragment is not a
        // BackHandlingFragment, or when that fragment's onBackPressed returns false;
        // short-circuiting means onBackPressed is only called on a BackHandlingFragment.
        if ((fragment == null || fragment !is BackHandlingFragment || !fragment.onBackPressed()))
            presenter.back()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_way_info)

        setSupportActionBar(toolbarWayInfo)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)

        // Missing extras fall back to Constants.emptyInt and Constants.emptyLong, and those values
        // reach the fragment unchanged.
        wayIndex = intent.getIntExtra("com.fenlazo.extra.search_way_details_index", Constants.emptyInt)
        val wayId = intent.getLongExtra("com.fenlazo.extra.route_id", Constants.emptyLong)

        // After recreation the fragment manager restores the existing fragment, so adding one here
        // again would stack a second copy.
        if (savedInstanceState == null) {
            val f = WayDetailsMapFragment.newInstance(wayIndex, wayId)
            addFragment(f, R.id.fragConteiner, "WayDetailsMapFragment")
        }

        presenter.viewReady(this)
    }

    override fun onDestroy() {
        disposables.q()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        navigatorHolder.b()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Home finishes the activity directly, and every item is reported as handled by
            // returning true.
            android.R.id.home -> finish()
        }
        return true
    }

    override fun setLoading(loading: Boolean) {

    }
}
