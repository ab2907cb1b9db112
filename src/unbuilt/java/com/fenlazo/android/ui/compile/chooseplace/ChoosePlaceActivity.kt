/*
 * Hosts a two-page picker where a place of one type is chosen from a list (page 0) or a map (page
 * 1). A tab strip mirrors the pager in both directions, and toolbar actions and back presses go to
 * the injected presenter. onCreate reads the place type and the map-tab flag from the intent and
 * passes them to the presenter. It then builds the pager, adds the header fragment on first
 * creation and finally attaches the view. Several methods cast adapter index 1 to the map
 * fragment, so the page order in the adapter must not change.
 */
package com.fenlazo.android.ui.compile.chooseplace

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.fenlazo.R
import com.fenlazo.android.ui.BaseActivity
import com.fenlazo.android.ui.compile.chooseplace.header.ChoosePlaceHeaderFragment
import com.fenlazo.android.ui.compile.chooseplace.list.PlaceListFragment
import com.fenlazo.android.ui.compile.chooseplace.map.PlaceOnMapFragment
import com.fenlazo.domain.model.country.city.Place
import com.fenlazo.presentation.compile.chooseplace.ChoosePlacePresenter
import com.fenlazo.presentation.compile.chooseplace.ChoosePlaceView
import com.google.android.material.tabs.TabLayout
import i2.a.c0.b
import i2.a.t
import java.util.Locale
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_choose_place.*
import t0.b.a.a.i
import t0.b.a.a.n
import t0.b.a.a.p.c

class ChoosePlaceActivity : BaseActivity(), ChoosePlaceView {

    @Inject
    lateinit var router: n

    @Inject
    lateinit var navigatorHolder: i

    private val disposables = b()
    private val navigator =
        c(this, R.id.host_container)

    @Inject
    lateinit var presenter: ChoosePlacePresenter

    @Inject
    lateinit var expandPlacesObserver: t<Boolean>
    /**
     * Read from the intent in onCreate before initViewPager runs; a null value gives an adapter
     * with no pages and no tabs.
     */
    private var placeType: Place.PlaceType? = null
    lateinit var pagerAdapter: PlacePagerAdapter
    /**
     * Both listeners are kept as fields so that onDestroy can remove the exact instances that were
     * added.
     */
    lateinit var tlPageChangeListener: TabLayout.TabLayoutOnPageChangeListener
    lateinit var toolbarPageChangeListener: ViewPager.OnPageChangeListener
    private var menu: Menu? = null
    /**
     * Stays null until onCreateOptionsMenu runs, so a page change before then skips the visibility
     * update through the safe call.
     */
    private var actionMenuItem: MenuItem? = null

    companion object {
        private val TAG = ChoosePlaceActivity::class.simpleName
    }

    private fun initViewPager() {
        // With a null placeType the fragment list is empty, so the count is 0 and the tab loop
        // below adds nothing.
        pagerAdapter = PlacePagerAdapter(placeType)

        // This listener moves the tab indicator when the pager is swiped, while the tab-selected
        // listener below moves the pager, so the two stay in sync.
        tlPageChangeListener = TabLayout.TabLayoutOnPageChangeListener(tlHost)
        toolbarPageChangeListener = object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // The confirm button belongs to the map page; only the list page can be swiped
                actionMenuItem?.isVisible = position == 1
                vpChoosePlace.setPagingEnabled(position == 0)
            }
        }

        vpChoosePlace.adapter = pagerAdapter
        // One tab is added per page in adapter order, so a tab's position equals its page index;
        // for example, tab 1 is the map page.
        for (i in 0 until pagerAdapter.count) {
            tlHost.addTab(tlHost.newTab().setText(pagerAdapter.getPageTitle(i)))
        }
        // With two pages and a limit equal to the tab count, both pages stay retained instead of
        // being recreated when the user switches between them.
        vpChoosePlace.setOffscreenPageLimit(tlHost.tabCount)
        vpChoosePlace.addOnPageChangeListener(tlPageChangeListener)
        vpChoosePlace.addOnPageChangeListener(toolbarPageChangeListener)
        tlHost.addOnTabSelectedListener(object : TabLayout.BaseOnTabSelectedListener<TabLayout.Tab> {
            override fun onTabSelected(tab: TabLayout.Tab) {
                val position = tab.position
                vpChoosePlace.setCurrentItem(position)

                // Leaving the list page for any other page hands false to expandPlacesObserver.
                if (pagerAdapter.getItem(position) !is PlaceListFragment) {
                    expandPlacesObserver.c(false)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
    }

    /**
     * Receives the confirm item's action view and passes it to the map fragment's confirmPlace.
     */
    private fun confirmMapSelection(view: View) {
        (pagerAdapter.getFragments()[1] as PlaceOnMapFragment).confirmPlace(view).v()
    }

    /**
     * The navigator is registered here and released by navigatorHolder.b() in onPause, so the two
     * calls are paired.
     */
    override fun registerNavigator() {
        super.registerNavigator()
        navigatorHolder.a(navigator)
    }

    override fun openNextScreen() {
        // A failed cast or a failure in any later call is caught and handed to t4.a.a.c instead of
        // propagating.
        try {
            val fragment = pagerAdapter.getFragments()[1] as PlaceOnMapFragment
            fragment.saveSelectedPlace().w()

            router.c("100", Unit)
            router.e()
        } catch (e: Exception) {
            t4.a.a.c(e)
        }
    }

    override fun providePresenter(): ChoosePlacePresenter = presenter

    override fun updateMenuIcon(isMapTab: Boolean) {
        val icon =
            if (isMapTab) R.drawable.ic_gps_address_blue_24dp else R.drawable.ic_marker_blue_24dp
        menu?.findItem(R.id.action_switch)?.setIcon(icon)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_choose_place)

        // Both extras must be set by whoever starts this activity; a missing map-tab flag defaults
        // to false.
        placeType = intent.getSerializableExtra("com.fenlazo.extra.choose_place") as Place.PlaceType
        val isMapTab = intent.getBooleanExtra("com.fenlazo.extra.choose_place_map_tab", false)

        presenter.setPlaceType(placeType)
        // Only true is forwarded here; a false flag leaves the presenter's setting untouched.
        if (isMapTab) presenter.setMapTabSelected(true)

        setSupportActionBar(toolbar)
        supportActionBar?.s(true)
        supportActionBar?.r(true)

        initViewPager()

        // The header is added only on first creation, so recreation does not add a second copy on
        // top of the one the fragment manager restores.
        if (savedInstanceState == null) {
            placeType?.let {
                addFragment(
                    ChoosePlaceHeaderFragment.newInstance(it),
                    R.id.mapFragmentContainer,
                    TAG
                )
            }
        }

        // The view is attached last, after the pager and the header already exist.
        presenter.attachView(this)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        this.menu = menu
        menuInflater.inflate(R.menu.compile_choose_place_map, menu)
        actionMenuItem = menu.findItem(R.id.action_confirm_map_location)
        // This matches the page listener: the confirm item is shown only while the map page (index
        // 1) is current.
        actionMenuItem?.isVisible = vpChoosePlace.getCurrentItem() == 1
        actionMenuItem?.setActionView(R.layout.actionbar_button)
        // The custom action view receives the clicks itself, so they are routed back through
        // onOptionsItemSelected by hand.
        actionMenuItem?.actionView?.setOnClickListener {
            onOptionsItemSelected(
                actionMenuItem!!
            )
        }

        return true
    }

    override fun onDestroy() {
        disposables.q()
        vpChoosePlace.removeOnPageChangeListener(tlPageChangeListener)
        vpChoosePlace.removeOnPageChangeListener(toolbarPageChangeListener)

        super.onDestroy()
    }

    /**
     * Returns true for every item, including ones that have no branch here.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                presenter.onBackClicked()
            }
            R.id.action_switch -> {
                presenter.onSwitchClicked()
            }
            R.id.action_confirm_map_location -> {
                confirmMapSelection(item.actionView)
            }
        }

        return true
    }

    /**
     * The default back behaviour is replaced entirely, and super is not called.
     */
    override fun onBackPressed() {
        presenter.onBackClicked()
    }

    override fun onPause() {
        super.onPause()
        navigatorHolder.b()
    }

    override fun onStop() {
        // Records whether the map tab is showing so the presenter keeps that choice.
        presenter.setMapTabSelected(tlHost.selectedTabPosition == 1)
        super.onStop()
    }

    override fun showMapPage() {
        vpChoosePlace.setCurrentItem(1)
    }

    /**
     * Titles always hold two entries, while fragments hold either two entries or none, depending
     * on placeType.
     */
    inner class PlacePagerAdapter(placeType: Place.PlaceType?) :
        androidx.fragment.app.n(supportFragmentManager) {
        private val fragments: List<Fragment>
        private val titles: List<String>

        init {
            fragments = placeType?.let {
                listOf(
                    PlaceListFragment.newInstance(
                        placeType
                    ),
                    PlaceOnMapFragment.newInstance(
                        placeType
                    )
                )
            } ?: listOf()

            titles = listOf(
                getString(R.string.setting_view_mode_list).toUpperCase(Locale.getDefault()),
                getString(R.string.setting_view_mode_map).toUpperCase(Locale.getDefault())
            )
        }

        override fun getCount(): Int = fragments.size

        override fun getItem(position: Int): Fragment = fragments[position]

        fun getFragments() = fragments

        override fun getPageTitle(position: Int): String {
            return titles[position]
        }
    }
}
