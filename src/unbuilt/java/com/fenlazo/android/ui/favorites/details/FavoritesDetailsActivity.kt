/*
 * Shows the favorites of one type in a RecyclerView with search, rename and notification controls,
 * driven by a presenter. onCreate reads the type from the intent, builds FavoritesAdapter from
 * callbacks and helpers taken from the presenter, then hands the presenter this view and the type
 * and sets the title. List items, search query and direction live together in one immutable
 * FavoriteState. showFavorites, applySearchQuery and setDirection each replace it with a copy, and
 * its setter sends all three to the adapter, so a change to any one re-sends the other two.
 */
package com.fenlazo.android.ui.favorites.details

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.fenlazo.Constants
import com.fenlazo.R
import com.fenlazo.android.ui.BaseActivity
import com.fenlazo.android.ui.favorites.details.adapter.FavoriteListItem
import com.fenlazo.android.ui.favorites.details.adapter.FavoritesAdapter
import com.fenlazo.databinding.ActivityDetailsBinding
import com.fenlazo.domain.entities.favorites.FavoriteItem
import com.fenlazo.domain.entities.location.Coordinates
import com.fenlazo.helpers.favorites.list.FavoriteComparator
import com.fenlazo.helpers.favorites.list.FavoriteFilter
import com.fenlazo.helpers.favorites.list.FavoriteGrouper
import com.fenlazo.helpers.favorites.list.FavoriteOrder
import com.fenlazo.helpers.favorites.list.FavoriteSorter
import com.fenlazo.presentation.favorites.details.FavoritesDetailsPresenter
import com.fenlazo.presentation.favorites.details.FavoritesDetailsView
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_details.*

class FavoritesDetailsActivity : BaseActivity(), FavoritesDetailsView {
    companion object { private val TAG = javaClass.simpleName }
    
    // A null dir means no direction has been set.
    private data class FavoriteState(val items: List<FavoriteListItem>, val searchQuery: String, val dir: Pair<Coordinates, Float>?)

    @Inject lateinit var presenter: FavoritesDetailsPresenter
    @Inject lateinit var navigatorHolder: t0.b.a.a.i

    private val navigator = t0.b.a.a.p.c(this, 2131296628)

    private lateinit var binding: ActivityDetailsBinding
    private lateinit var adapter: FavoritesAdapter

    private var searchView: SearchView? = null

    private val queryListener = object : SearchView.OnQueryTextListener {
        override fun onQueryTextSubmit(searchQuery: String): Boolean {
            applySearchQuery(searchQuery)
            return true
        }

        // Typing is treated like submitting, so the list is filtered on every keystroke; returning
        // true marks the event handled.
        override fun onQueryTextChange(query: String): Boolean {
            return onQueryTextSubmit(query)
        }
    }

    // Every new state is pushed to the adapter before it is stored
    private var state = FavoriteState(emptyList(), Constants.emptyString, null)
        set(value) {
            val query = value.searchQuery
            val direction = value.dir

            // adapter is lateinit, so any assignment to state before onCreate builds it would
            // throw; the initializer above does not run this setter.
            adapter.updateItems(value.items, query, direction)

            field = value
        }

    override fun onResumeFragments() {
        super.onResumeFragments()
        navigatorHolder.a(navigator)
    }

    override fun providePresenter() = presenter

    fun applySearchQuery(searchQuery: String) {
        // copy keeps items and dir, so a query of "bus" over 10 items sends the same 10 items
        // again together with the new query.
        state = state.copy(searchQuery = searchQuery)
    }

    override fun showMessage(message: String) {
        Toast.makeText(baseContext, message, Toast.LENGTH_SHORT).show()
    }

    override fun setDirection(direction: Pair<Coordinates, Float>?) {
        // A null direction is stored as-is and passed to the adapter like any other value.
        state = state.copy(dir = direction)
    }

    override fun setNotificationVisible(visible: Boolean) {
        binding.containerNotification.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun showRenameDialog(name: String) {
        val confirmDialog = AlertDialog.Builder(this, R.style.AlertDialogCustom)
        val layoutInflater = layoutInflater
        val dialogView = layoutInflater.inflate(R.layout.dialog_favorites_rename, null)
        confirmDialog.setView(dialogView)
        confirmDialog.setTitle(2131820576)
        val nameEditText = dialogView.findViewById<EditText>(R.id.edtEnterName)
        // The text is passed untrimmed, so surrounding spaces reach renameFavorite.
        confirmDialog.setPositiveButton(2131820576) { _, _ ->
            presenter.renameFavorite(nameEditText.text.toString())
        }
        // The empty handler only lets the dialog close.
        confirmDialog.setNegativeButton(2131821345) { _, _ ->
        }
        nameEditText.setText(name)
        // Puts the cursor after the pre-filled name so the user can type straight on.
        nameEditText.setSelection(nameEditText.text.length)
        val dialog = confirmDialog.create()
        val textWatcher = ButtonEnablingWatcher(dialog)
        // The watcher is attached after setText, so filling in the name does not call it; only
        // later edits change the button.
        nameEditText.addTextChangedListener(textWatcher)
        // Asks for the soft keyboard to be visible when the dialog window gets focus.
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        dialog.show()
    }

    override fun onBackPressed() {
        // isIconified is false while the search field is expanded; the first back collapses it,
        // and the next one goes to the default back handling.
        if (searchView?.isIconified == false) {
            searchView?.isIconified = true
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.btnNotification.setOnClickListener { presenter.onNotificationClick() }

        setSupportActionBar(toolbarFavorites)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)

        // A missing extra gives null, which is still passed to the presenter and leaves the title
        // unset.
        val favoriteType = intent.getSerializableExtra("com.fenlazo.extra.favorite") as FavoriteItem.FavoriteType?

        val onModifyCallback: (List<FavoriteItem>) -> Unit = { adapterItems -> presenter.onItemsModified(adapterItems) }
        val tagListener: (FavoriteItem, FavoriteItem.Action) -> Unit = presenter.tagListener
        val itemClickListener: (FavoriteItem) -> Unit = presenter.itemClickListener
        val sorter: FavoriteSorter = presenter.sorter
        val filter: FavoriteFilter = presenter.filter
        val grouper: FavoriteGrouper = presenter.grouper
        val order: FavoriteOrder = presenter.order
        val comparator: FavoriteComparator = presenter.comparator

        // The adapter exists before viewReady, so presenter calls that set state during it find
        // the adapter ready.
        adapter = FavoritesAdapter(onModifyCallback, tagListener, itemClickListener, sorter, order, comparator, grouper, filter)

        presenter.viewReady(this)
        presenter.setFavoriteType(favoriteType)

        favoriteType?.let {
            when (it) {
                FavoriteItem.FavoriteType.ROUTE -> supportActionBar?.setTitle(2131821460)
                FavoriteItem.FavoriteType.STOP -> supportActionBar?.setTitle(2131821461)
                FavoriteItem.FavoriteType.WAY -> supportActionBar?.setTitle(2131821685)
                FavoriteItem.FavoriteType.PLACE -> supportActionBar?.setTitle(2131820585)
                FavoriteItem.FavoriteType.SCHEDULE -> supportActionBar?.setTitle(2131821470)
            }
        }

        binding.rvFavoritesDetails.layoutManager = LinearLayoutManager(this)
        binding.rvFavoritesDetails.adapter = adapter
        (binding.rvFavoritesDetails.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        ItemTouchHelper(adapter.itemTouchCallback()).attachToRecyclerView(binding.rvFavoritesDetails)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.search, menu)

        val searchMenuItem = menu.findItem(R.id.action_search)
        // searchView stays null until the menu is created, which is why onBackPressed and
        // onDestroy use safe calls.
        searchView = searchMenuItem.actionView as SearchView
        searchView?.setOnQueryTextListener(queryListener)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        // Clears the listener so the search view no longer calls back into this activity.
        searchView?.setOnQueryTextListener(null)
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> presenter.onHomeClick()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        navigatorHolder.b()
    }

    override fun showFavorites(favoriteItems: List<FavoriteListItem>) {
        binding.favoriteProgressBar.visibility = View.GONE

        // An empty list leaves state unchanged, so the adapter keeps its last items behind the
        // hidden list; the progress bar is hidden in both cases.
        if (favoriteItems.isNotEmpty()) {
            state = state.copy(items = favoriteItems)

            binding.rvFavoritesDetails.visibility = View.VISIBLE
        } else {
            binding.rvFavoritesDetails.visibility = View.GONE
            binding.favoriteEmptyList.visibility = View.VISIBLE
        }
    }
}
