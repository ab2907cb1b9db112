/*
 * Shows the results of a route search: a list of ways, titles for the start and end points, a
 * transfer switch and an options menu. Clicks and switch changes go to the injected presenter,
 * which answers through the SearchWayView callbacks that fill the list, titles, icon, toast and
 * progress state. The presenter sets autoRoute, and this screen passes it back with every transfer
 * change. The navigator is handed to navigatorHolder while fragments are resumed and taken back on
 * pause.
 */
package com.fenlazo.android.ui.compile.result

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.DividerItemDecoration
import com.fenlazo.R
import com.fenlazo.android.ui.BaseActivity
import com.fenlazo.android.ui.dialogs.options.WayOptionsDialog
import com.fenlazo.android.view.PlaceTitleWrapper
import com.fenlazo.common.locale.provider.LocaleProvider
import com.fenlazo.domain.model.route.result.RouteWay
import com.fenlazo.presentation.compile.result.SearchWayPresenter
import com.fenlazo.presentation.compile.result.SearchWayView
import com.fenlazo.presentation.compile.result.WayAdapter
import com.fenlazo.presentation.compile.result.WayItem
import eu.davidea.flexibleadapter.common.SmoothScrollLinearLayoutManager
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_search_scheme_result.*
import t0.b.a.a.i
import t0.b.a.a.p.c

class SearchWayResultActivity : BaseActivity(), SearchWayView {

    /**
     * Set in onCreate before attachView, so a presenter callback that reaches showWays finds it
     * initialised.
     */
    private lateinit var adapter: WayAdapter

    @Inject
    lateinit var navigatorHolder: i

    @Inject
    lateinit var localeProvider: LocaleProvider

    @Inject
    lateinit var presenter: SearchWayPresenter

    private lateinit var placeATitleWrapper: PlaceTitleWrapper

    private lateinit var placeBTitleWrapper: PlaceTitleWrapper

    /**
     * Stays null until onPrepareOptionsMenu runs, so updateRevertIcon does nothing before the menu
     * is prepared.
     */
    private var routeMenuItem: MenuItem? = null

    /**
     * Only the presenter writes this, through setAutoRoute; its current value goes with each
     * transfer change.
     */
    private var autoRoute = false

    private val navigator = c(this, R.id.searchSchemeContainerView)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_scheme_result)

        setSupportActionBar(toolbarSearchRouteResult)
        setTitle(R.string.route_results)
        toolbarSearchRouteResult.inflateMenu(R.menu.soprt_results_menu)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        // A click on a row reports both its adapter position and an id to the presenter.
        adapter = WayAdapter({ position, id ->
                presenter.onItemClick(position, id) }, localeProvider = localeProvider)

                recyclerWays.layoutManager = SmoothScrollLinearLayoutManager(this)
                recyclerWays.adapter = adapter
                recyclerWays.addItemDecoration(
                        DividerItemDecoration(recyclerWays.context,
                        (recyclerWays.layoutManager as SmoothScrollLinearLayoutManager).orientation))

                // Each wrapper gets its own hint string, one for the origin and one for the
                // destination.
                placeATitleWrapper = PlaceTitleWrapper(layoutPlaceTitleA, resources.getString(R.string.hint_point_from))
                placeBTitleWrapper = PlaceTitleWrapper(layoutPlaceTitleB, resources.getString(R.string.hint_point_to))

                layoutA.setOnClickListener { presenter.selectPointA() }
                layoutB.setOnClickListener { presenter.selectPointB() }

                // The map icons call the same selectors as the rows, with true, so the presenter
                // can tell a map pick from a plain row tap.
                ivMapPointA.setOnClickListener { presenter.selectPointA(true) }
                ivMapPointB.setOnClickListener { presenter.selectPointB(true) }

                transfer.setOnCheckedChangeListener { _, isChecked -> presenter
                        .onTransferChanged(isChecked, autoRoute) }
                btRevert.setOnClickListener { presenter.onRevert() }
                // Called last, after every view, wrapper and listener exists, because presenter
                // callbacks may touch any of them.
                presenter.attachView(this)
        }

    override fun setTransfer(value: Boolean) {
        transfer.isChecked = value
    }

    override fun setAutoRoute(autoRoute: Boolean) {
        this.autoRoute = autoRoute
    }

    override fun providePresenter(): SearchWayPresenter {
        return presenter
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.soprt_results_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Up navigation tells the presenter first, then closes the screen and consumes the
            // event.
            android.R.id.home -> {
                presenter.onExit()
                finish()
                return true
            }

            // The presenter swaps the points, and the result of the superclass call is returned.
            R.id.ic_revert -> {
                presenter.onSwap()
                super.onOptionsItemSelected(item)
            }

            R.id.ic_options -> {
                // The presenter hears only about a confirmed dialog; dismissing it sends nothing.
                val optionsDialog = WayOptionsDialog {
                    presenter.onDialogConfirmed()
                }

                optionsDialog.show(supportFragmentManager, WayOptionsDialog.TAG)
                true
            }
            else ->
                super.onOptionsItemSelected(item)
        }
    }

    override fun onResumeFragments() {
        super.onResumeFragments()
        // Paired with the b() call in onPause, so navigatorHolder gets this navigator only between
        // resumed fragments and pause.
        navigatorHolder.a(navigator)

    }

    override fun onPause() {
        navigatorHolder.b()
        super.onPause()
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // Keeps the revert item so that updateRevertIcon can change its icon later.
        routeMenuItem = menu.findItem(R.id.ic_revert)

        return super.onPrepareOptionsMenu(menu)
    }

    override fun updateRevertIcon(revert: Boolean) {
        val iconId =
                if (revert)
                    R.drawable.ic_reverted
                else
                    R.drawable.ic_revert

        routeMenuItem?.setIcon(iconId)
    }

    override fun showToast(text: String) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
    }

    override fun setProgressState(gone: Int) {
        // The argument is a View visibility constant. Only VISIBLE and GONE are handled, and any
        // other value, such as INVISIBLE, changes nothing.
        when (gone) {
            View.VISIBLE -> {
                recyclerWaysProgress.visibility = gone
                recyclerWays.visibility = View.GONE
            }

            View.GONE ->
                recyclerWays.post {
                recyclerWays.visibility = View.VISIBLE
                recyclerWaysProgress.visibility = gone
            }
        }
    }

    override fun showWays(ways: List<WayItem>) {
        // Posted to the list's queue, so the adapter update runs in order with
        // setProgressState(GONE).
        recyclerWays.post {
            adapter.showWays(ways)
        }
    }

    override fun showPlaceTitles(way: RouteWay) {
        // Places without a usable name are shown as shortened "lat:lng" coordinates
        val placeTitleA =
                if (way.from.name.isEmpty() || way.from.name == "?") {
                    // Each coordinate string is cut to at most 7 characters. 55.7558261 becomes
                    // "55.7558", -12.3456789 becomes "-12.345", and a short value like 0.0 stays
                    // whole, giving e.g. "55.7558:37.6173".
                    val latitude = way.from.point.lat.toString()
                    val longitude = way.from.point.lng.toString()
                    latitude.subSequence(0, Math.min(7, latitude.length)).toString() +
                            ':' +
                            longitude.substring(
                                    0,
                                    Math.min(7, longitude.length))
                } else
                    way.from.name

        placeATitleWrapper.setTitle(placeTitleA)

        val placeTitleB =
                if (way.to.name.isEmpty() || way.to.name == "?") {
                    val latitude = way.to.point.lat.toString()
                    val longitude = way.to.point.lng.toString()
                    latitude.subSequence(0, Math.min(7, latitude.length)).toString() +
                            ':' +
                            longitude.substring(
                                    0,
                                    Math.min(7, longitude.length))
                } else
                    way.to.name

        placeBTitleWrapper.setTitle(placeTitleB)
    }
}
