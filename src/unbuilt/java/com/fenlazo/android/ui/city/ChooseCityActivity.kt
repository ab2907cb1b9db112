/*
 * Screen for picking a city: a pager of CityListFragment pages that list all or downloaded cities,
 * a tab strip kept in step with those pages, a search field and dialogs, all driven by
 * ChooseCityPresenter. onCreate wires the adapter, the tab callbacks and the subscription to
 * updateTabTitleSubject before attaching the presenter. The presenter then calls setTabMode,
 * setTabTitle, openSearchPage, showInfoDialog and confirmCity. Tab titles come from each page
 * fragment's "com.fenlazo.extra.downloaded" argument, so every page must carry that argument.
 */
package com.fenlazo.android.ui.city

import android.os.Bundle
import android.text.Html
import android.view.Menu
import android.view.View
import android.view.Window
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.n
import com.fenlazo.R
import com.fenlazo.android.ui.BaseActivity
import com.fenlazo.android.ui.city.list.CityListFragment
import com.fenlazo.domain.model.city.entity.City
import com.fenlazo.presentation.settings.city.ChooseCityPresenter
import com.fenlazo.presentation.settings.city.ChooseCityView
import com.google.android.material.tabs.TabLayout
import i2.a.d0.f
import i2.a.t
import i2.a.v
import i2.a.y
import java.util.Locale
import kotlinx.android.synthetic.main.activity_choose_city.*

class ChooseCityActivity : BaseActivity(), ChooseCityView {

    // Must be assigned before onCreate, which attaches this activity to it.
    lateinit var presenter: ChooseCityPresenter

    lateinit var navigatorHolder: t0.b.a.a.i

    // Receives every non-null query text from the search view, both on change and on submit.
    lateinit var searchObserver: t<String>

    // onCreate subscribes to this subject, so each (downloaded, size) pair emitted here reaches
    // setTabTitle.
    lateinit var updateTabTitleSubject: i2.a.l0.b<Pair<Boolean, Int>>

    private val navigator = t0.b.a.a.p.c(this, R.id.frmMain)
    // Holds the tab-title subscription until onDestroy.
    private val disposables = i2.a.c0.b()
    lateinit var pagerAdapter: CityPagerAdapter
    // Kept as a field so that onDestroy can hand the same instance back to vpChooseCity.
    lateinit var tlPageChangeListener: TabLayout.TabLayoutOnPageChangeListener

    override fun onResumeNavigator() {
        super.onResumeNavigator()
        navigatorHolder.a(navigator)
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_choose_city)

        setSupportActionBar(toolbar)

        // The toolbar calls below run only when the extra is present and true.
        if (intent.hasExtra("com.fenlazo.extra.back_navigation")
            && intent.getBooleanExtra("com.fenlazo.extra.back_navigation", false)
        ) {
            supportActionBar?.r(true)
            supportActionBar?.s(true)
        }

        // The adapter starts with no pages. setTabMode fills it.
        pagerAdapter = CityPagerAdapter()
        tlPageChangeListener = TabLayout.TabLayoutOnPageChangeListener(tlHost)

        vpChooseCity.adapter = pagerAdapter
        vpChooseCity.c(tlPageChangeListener)

        // Of the three callbacks, only b acts: it sets the pager's current item from the tab.
        tlHost.c(object : TabLayout.BaseOnTabSelectedListener<TabLayout.Tab> {
            override fun a(p0: TabLayout.Tab?) {
            }

            override fun b(tab: TabLayout.Tab) {
                vpChooseCity.currentItem = tab.g()
            }

            override fun c(p0: TabLayout.Tab?) {
            }
        })

        // Whatever H0 returns is handed to disposables, which onDestroy clears.
        disposables.b(
            updateTabTitleSubject.H0(
                f<Pair<Boolean, Int>> { setTabTitle(it.first, it.second) }
            )
        )

        // Attaching comes last, so that pagerAdapter and tlPageChangeListener are already assigned
        // if the presenter calls back during attachView.
        presenter.attachView(this)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_choose_city, menu)

        // Assumes the action_search item's action view is a SearchView. Any other view makes this
        // cast throw.
        val itemCitySearch = menu.findItem(R.id.action_search)
        (itemCitySearch.actionView as SearchView).setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Both text callbacks forward the same way and return false.
            override fun a(s: String?): Boolean {
                s?.let {
                    searchObserver.c(it)
                }
                return false
            }

            override fun b(s: String?): Boolean {
                s?.let {
                    searchObserver.c(it)
                }
                return false
            }
        })

        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        // The subscriptions are released before the view goes away, so that no tab-title update
        // runs against a destroyed layout.
        disposables.q()
        vpChooseCity.J(tlPageChangeListener)
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Paired with onResumeNavigator, which gives navigatorHolder the navigator again.
        navigatorHolder.b()
    }

    override fun providePresenter(): ChooseCityPresenter = presenter

    override fun openSearchPage() {
        // Only mode 0 yields two pages, with index 1 as the downloaded list. With a single page
        // this does nothing.
        if (pagerAdapter.d() > 1) {
            vpChooseCity.setCurrentItem(1, false)
        }
    }

    override fun showInfoDialog() {
        // The dialog uses the dialog_guess_city layout and a label_got_it button with a no-op
        // listener. ShowDialogListener replaces the tvCity text once the dialog is shown.
        val dialog = AlertDialog.Builder(this, R.style.AlertDialogTheme)
        with(dialog) {
            d(false)
            m(R.string.label_got_it, NoOpClickListener)
            s(R.layout.dialog_guess_city)
        }.a()
            .apply {
                requestWindowFeature(Window.FEATURE_NO_TITLE)
                setOnShowListener(ShowDialogListener(this))
                show()
            }
    }

    override fun setTabTitle(downloaded: Boolean, size: Int) {
        updateTabTitle(downloaded, size)
    }

    // 0: "all" and "downloaded" tabs, 1: only "all", 2: only "downloaded"
    override fun setTabMode(mode: Int) {
        // Any value other than 0, 1 or 2 leaves the pages unchanged, but the adapter is still
        // notified and the tabs are still rebuilt.
        when (mode) {
            0 -> {
                // Mode 0 keeps the existing fragments if there are already two pages, so repeated
                // calls do not recreate them.
                if (pagerAdapter.d() != 2) {
                    pagerAdapter.fragments.apply {
                        clear()
                        add(CityListFragment().apply {
                            arguments = bundleOf("com.fenlazo.extra.downloaded" to false)
                        })
                        add(CityListFragment().apply {
                            arguments = bundleOf("com.fenlazo.extra.downloaded" to true)
                        })
                    }
                    tlHost.visibility = View.VISIBLE
                }
            }

            1 -> {
                pagerAdapter.fragments.apply {
                    clear()
                    add(CityListFragment().apply {
                        arguments = bundleOf("com.fenlazo.extra.downloaded" to false)
                    })
                }
                tlHost.visibility = View.GONE
            }

            2 -> {
                pagerAdapter.fragments.apply {
                    clear()
                    add(CityListFragment().apply {
                        arguments = bundleOf("com.fenlazo.extra.downloaded" to true)
                    })
                }
                tlHost.visibility = View.GONE
            }
        }
        // Notifies the adapter of the list change, then recreates the tabs so that the tab count
        // matches the page count.
        pagerAdapter.j()
        rebuildTabs()
    }

    override fun confirmCity(city: City): v<Boolean> {
        // Each time the lambda runs, it shows a new confirmation dialog. OK completes the emitter
        // with true and Cancel completes it with false.
        return v.e(
            y<Boolean> { emitter ->
                val dialog =
                    AlertDialog.Builder(this@ChooseCityActivity, R.style.AlertDialogTheme)

                with(dialog) {
                    d(false)
                    m(R.string.label_Ok, ConfirmClickListener(emitter))
                    j(R.string.label_Cancel, CancelClickListener(emitter))
                    t(layoutInflater.inflate(R.layout.dialog_guess_city, null).apply {
                        // The city name sits inside a font tag within message_AskChooseCity, and
                        // Html.fromHtml parses that tag so the name is rendered in colour.
                        findViewById<TextView>(R.id.tvCity).text =
                            Html.fromHtml(
                                getString(
                                    R.string.message_AskChooseCity,
                                    "<font color='#008FBF'>${city.name}</font>"
                                )
                            )
                    })
                }.a().apply {
                    requestWindowFeature(Window.FEATURE_NO_TITLE)
                    show()
                }
            }
        )
    }

    private fun updateTabTitle(downloaded: Boolean, size: Int) {
        // Every page whose downloaded argument equals the flag gets its base title, plus " (size)"
        // when size is non-zero. For example, (true, 3) gives the upper-cased downloaded title
        // followed by " (3)", while (true, 0) gives the bare title. A missing tab is skipped, and
        // a page without arguments throws.
        for (position in 0 until pagerAdapter.d()) {
            val fr = pagerAdapter.t(position)

            if (fr.arguments!!["com.fenlazo.extra.downloaded"] == downloaded) {
                if (size == 0) {
                    tlHost.getTabAt(position)?.r(pagerAdapter.f(position))

                } else {
                    tlHost.getTabAt(position)?.r("${pagerAdapter.f(position)} (${size})")
                }
            }
        }
    }

    // fragments is the only source of pages. setTabMode mutates it directly and then notifies the
    // adapter.
    inner class CityPagerAdapter : n(this@ChooseCityActivity.supportFragmentManager) {

        val fragments = mutableListOf<Fragment>()

        override fun d(): Int = fragments.size

        override fun t(position: Int): Fragment = fragments[position]

        /**
         * A downloaded argument of true selects the downloaded title. False or a missing key
         * selects the "all" title. Both titles are upper-cased in the default locale.
         */
        override fun f(position: Int) = if (t(position).arguments!!["com.fenlazo.extra.downloaded"] == true) {
            this@ChooseCityActivity.getString(R.string.title_cities_setting_tab_downloaded).toUpperCase(Locale.getDefault())
        } else {
            this@ChooseCityActivity.getString(R.string.title_cities_setting_tab_all).toUpperCase(Locale.getDefault())
        }
    }

    private fun rebuildTabs() {
        // After tlHost.C(), one tab is created per page, in page order, with the adapter's title
        // for that page.
        tlHost.C()

        for (i in 0 until pagerAdapter.d()) {
            tlHost.e(tlHost.newTab().r(pagerAdapter.f(i)))
        }
    }

    companion object {
        private val TAG = this::class.simpleName
    }
}
