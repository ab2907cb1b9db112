/*
 * Runs the screen for a single stop. It reads the stop id from the launching intent, builds the
 * routes list and its swipe-to-refresh, then passes control to the injected StopPresenter, which
 * calls back through the StopView methods to fill in the title, routes, alert, direction, favorite
 * icon and refresh state. Route taps, refreshes and menu actions go back to the presenter. The
 * binding and adapter are created in onCreate before loadStop runs, so those callbacks find them.
 * The favorite icon can only change after onPrepareOptionsMenu has stored the menu item.
 */
package com.fenlazo.android.ui.stops.routes

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenlazo.R
import com.fenlazo.android.ui.BaseActivity
import com.fenlazo.android.ui.stops.routes.adapter.RouteItem
import com.fenlazo.android.ui.stops.routes.adapter.RoutesDividerDecoration
import com.fenlazo.android.ui.stops.routes.adapter.RoutesForStopAdapter
import com.fenlazo.android.ui.stops.routes.info.StopInfoDialog
import com.fenlazo.common.CityUtils
import com.fenlazo.databinding.ActivitySingleStopBinding
import com.fenlazo.domain.model.entity.city.alert.Alert
import com.fenlazo.presentation.stops.routes.stop.StopPresenter
import com.fenlazo.presentation.stops.routes.stop.StopView
import i2.a.c0.b
import javax.inject.Inject
import t0.b.a.a.i
import t0.b.a.a.p.c

class StopActivity : BaseActivity(), StopView {

    companion object {
        val TAG: String = javaClass.simpleName
    }

    @Inject
    lateinit var presenter: StopPresenter
    @Inject
    lateinit var navigatorHolder: i

    private val disposables = b()

    /**
     * Stays null until onPrepareOptionsMenu runs; setFavorite uses a safe call, so an icon change
     * that arrives earlier is dropped.
     */
    private var favoriteMenuItem: MenuItem? = null

    private val navigator = c(this, R.id.lMainContainer)

    private lateinit var binding: ActivitySingleStopBinding
    private lateinit var adapter: RoutesForStopAdapter

    /**
     * Hands this activity's navigator, tied to lMainContainer, to navigatorHolder on each resume;
     * onPause makes the matching navigatorHolder.b() call.
     */
    override fun onResumeNavigator() {
        super.onResumeNavigator()
        navigatorHolder.a(navigator)
    }

    override fun showMessage(message: String) {
        Toast.makeText(baseContext, message, Toast.LENGTH_SHORT).show()
    }

    override fun showTitle(name: String) {
        title = name
    }

    override fun providePresenter(): StopPresenter {
        return presenter
    }

    /**
     * Title and description are looked up by the language key, so a missing key gives null text.
     * The close button only hides the container, and a later showAlert call shows it again.
     */
    override fun showAlert(alert: Alert, language: String) {
        binding.alertContainer.root.visibility = View.VISIBLE
        binding.alertContainer.tvHeader.text = alert.titles[language]
        binding.alertContainer.tvDescription.text = alert.descriptions[language]
        binding.alertContainer.closeButton.setOnClickListener {
            binding.alertContainer.root.visibility = View.GONE
        }

        // Uses the first link in the map's iteration order, or CityUtils.defaultUrl() when there
        // is none. If the result is empty, neither link button gets a new listener; when set, both
        // buttons open the same URL.
        val url = alert.links.entries.firstOrNull()?.value ?: CityUtils.defaultUrl()
        if (url.isNotEmpty()) {
            val uri = Uri.parse(url)
            val intent = Intent(Intent.ACTION_VIEW, uri)

            binding.alertContainer.linkButton.setOnClickListener {
                startActivity(intent)
            }

            binding.alertContainer.secondLinkButton.setOnClickListener {
                startActivity(intent)
            }
        }
    }

    fun requirePresenter(): StopPresenter {
        return presenter
    }

    override fun setFavorite(favorite: Boolean) {
        val drawable = when (favorite) {
            true -> R.drawable.ic_favorite_24dp
            false -> R.drawable.ic_favorite_border_24dp
        }
        favoriteMenuItem?.setIcon(drawable)
    }

    override fun showRoutes(items: List<RouteItem>) {
        // Posted to the list's message queue, so the items are applied on the UI thread after the
        // current work rather than at once.
        binding.rvRoutesForStop.post { adapter.setItems(items) }
    }

    override fun showDirection(rotation: Float?, distance: String?, time: String?) {
        // If any one of the three values is null, the whole direction row is hidden; all three are
        // needed to show it.
        if (rotation == null || distance == null || time == null) {
            binding.lDirection.visibility = View.GONE
        } else {
            binding.lDirection.visibility = View.VISIBLE
            binding.ivDirection.rotation = rotation
            binding.tvDistance.text = distance
            binding.tvTime.text = time
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivitySingleStopBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)

        supportActionBar?.s(true)
        supportActionBar?.r(true)

        // When the extra is absent, CityUtils.defaultStopId() is used as the stop id.
        val stopId = intent.getLongExtra("com.fenlazo.extra.stop_id", CityUtils.defaultStopId())

        // This local function is passed to the adapter, so each route tap forwards the route id to
        // the presenter.
        fun onRouteClicked(routeId: Long) {
            requirePresenter().onRouteClicked(routeId)
        }
        adapter = RoutesForStopAdapter(::onRouteClicked)

        val layoutManager = LinearLayoutManager(this)
        // Registered before the adapter is attached, so every later item move is seen by the
        // observer.
        adapter.registerAdapterDataObserver(ScrollToTopObserver(layoutManager))

        binding.rvRoutesForStop.setLayoutManager(layoutManager)
        binding.rvRoutesForStop.adapter = adapter

        val divider = RoutesDividerDecoration(binding.rvRoutesForStop.context, DividerItemDecoration.VERTICAL, false)
        // Replaces the divider drawable only when the resource resolves; otherwise the decoration
        // keeps its own drawable.
        ContextCompat.getDrawable(binding.rvRoutesForStop.context, R.drawable.divider_6dp)?.let {
            divider.setDrawable(it)
        }
        binding.rvRoutesForStop.addItemDecoration(divider)

        binding.lSwipeAndRefresh.setColorSchemeColors(
            ContextCompat.getColor(this, R.color.colorSwipeAndRefreshColorScheme1),
            ContextCompat.getColor(this, R.color.colorSwipeAndRefreshColorScheme2)
        )
        binding.lSwipeAndRefresh.setOnRefreshListener {
            // Clears the shown routes first, so stale rows are not displayed while the presenter
            // reloads.
            adapter.setItems(emptyList())
            requirePresenter().onRefresh()
        }
        
        // Called last, after the list, adapter and refresh layout exist, so presenter callbacks
        // can update them.
        presenter.loadStop(this, stopId)
    }

    override fun setLoadingEnabled(show: Boolean) {
    }

    override fun setRefreshing(active: Boolean) {
        if (!active) {
            binding.lSwipeAndRefresh.isRefreshing = false
        } else {
            binding.lSwipeAndRefresh.isRefreshing = true
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.stop_menu, menu)
        return true
    }

    override fun onDestroy() {
        // The presenter is detached before the base class teardown runs.
        presenter.detach()
        disposables.q()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Notifies the presenter and still returns the base class's handling result for the
            // home item.
            android.R.id.home -> {
                presenter.onBackClicked()
                super.onOptionsItemSelected(item)
            }
            R.id.action_favorite -> {
                presenter.onFavoriteClicked()
                return true
            }
            R.id.action_info -> {
                // Each tap creates and shows a new dialog under the StopInfoDialog.tag() tag.
                StopInfoDialog().show(supportFragmentManager, StopInfoDialog.tag())
                return true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onPause() {
        super.onPause()
        navigatorHolder.b()
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // Stores the item on every menu preparation before notifying the presenter, so any
        // setFavorite call it makes in response finds the item.
        favoriteMenuItem = menu.findItem(R.id.action_favorite)
        presenter.onMenuPrepared()
        return true
    }

    // Keeps the list at the top when an item is moved to the first position while the top is shown
    class ScrollToTopObserver(private val manager: LinearLayoutManager) : RecyclerView.AdapterDataObserver() {
        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
            super.onItemRangeMoved(fromPosition, toPosition, itemCount)
            // Both conditions must hold: a move from position 3 to 0 qualifies only when
            // manager.a() also returns 0.
            if (toPosition == 0 && toPosition == manager.a()) {
                manager.M1(0)
            }
        }
    }
}
