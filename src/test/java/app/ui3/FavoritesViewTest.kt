/*
 * Shows the favourites screen in an activity, built from hand-made objects: a Root stack with one
 * SecondChild whose ScreenComponent hands out, through getAnalytics, a DialogHost of two pages, a
 * place list and a start-finish list. The views follow the pages' MutableValue. The TabLayout and
 * ViewPager start on the selected index, and a tab selection calls setProgress, which swaps in a
 * ChildPages with the new index. A row click reaches that page's selectItem, which records it in
 * opened.
 */
package app.ui3

import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import app.child.Root
import app.dialog6.Dismissible
import app.listing.ItemListView
import app.listing.StartFinishItemListView
import app.screens.ScreenComponent
import app.sync2.SyncController
import com.arkivanov.decompose.Child
import com.arkivanov.decompose.router.pages.ChildPages
import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.fenlazo.R
import com.google.android.material.tabs.TabLayout
import dev.icerock.moko.resources.ImageResource
import dialog.DialogHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.relayOut
import testsupport.showInActivity
import testsupport.shownTexts
import testsupport.views
import ui.navigation.Navigator

/**
 * The favourites screen (StackViews -> ChildViews -> ContentViewKt): a tab per page of favourites with
 * the page's image, the selected page's rows; a tab tap selects that page and a row tap opens the favourite.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FavoritesViewTest {
    @Test
    fun pagesShowTheirFavouritesAndATapOpensOne() {
        // Each selectItem call appends the page's name and the row index, so the final assertion
        // shows which page's row was opened.
        val opened = mutableListOf<String>()
        val icon = ImageResource(R.drawable.kits_placeholder_icon)
        // The first page holds one place, Home.
        val places = object : ItemListView {
            val current = MutableValue(ItemListView.ItemListState(true, listOf(
                ItemListView.HeaderItem("home", null, "Home", "Main street 1", null))))
            override fun getState() = current
            override fun getImage() = icon
            override fun selectItem(index: Int) { opened += "place $index" }
            override fun setItems(orderIds: List<String>) {}
        }
        // The second page holds one way, from Central Station to Airport; it is the page selected
        // at start.
        val ways = object : StartFinishItemListView {
            val current = MutableValue(StartFinishItemListView.StartFinishItemListState(true, listOf(
                StartFinishItemListView.StartFinishItem("w1", "Central Station", "Airport") { null })))
            override fun getState() = current
            override fun getImage() = icon
            override fun selectItem(index: Int) { opened += "way $index" }
            override fun setItems(orderIds: List<String>) {}
        }
        val pages = object : DialogHost {
            // Index 1 selects the ways page at start.
            val current = MutableValue(ChildPages(listOf(Child.Created("places", places), Child.Created("ways", ways)), 1))
            // Keeps the same pages and changes only the index; this is how a tab tap reaches the
            // state that the pager follows.
            override fun setProgress(p: Int) { current.value = ChildPages(current.value.items, p) }
            override fun getState() = current
        }
        // The other members return inert values: an empty slot, a navigator that does nothing, and
        // a sync controller that does nothing and reports an Empty state.
        val screen = object : ScreenComponent {
            override fun getClient() = MutableValue(ChildSlot<Any, Dismissible>())
            override fun getStorage() = object : Navigator {
                override fun open(route: String) {}
                override fun close() {}
            }
            override fun getAnalytics() = pages
            override fun getNavigation() = object : SyncController {
                override fun login() {}
                override fun requestSync() {}
                override fun close() {}
                override fun getState() = MutableValue<SyncController.SyncState>(SyncController.SyncState.Empty.INSTANCE)
            }
        }
        val favourites = object : Root {
            override fun getState() = MutableValue(ChildStack(Child.Created("list", Root.Child.SecondChild(screen))))
        }

        // The Root lifecycle is never resumed; showInActivity builds the view tree from the
        // stack's current child.
        val root = showInActivity(LifecycleRegistry()) { StackViews.create(it, favourites) }

        val tabs = views(root).filterIsInstance<TabLayout>().single()
        val pager = views(root).filterIsInstance<ViewPager>().single()
        assertEquals(2, tabs.tabCount)
        // The tab icon comes from the page's getImage.
        assertNotNull(tabs.getTabAt(0)!!.icon)
        // The pager opens on the index held by ChildPages, not on page 0.
        assertEquals(1, pager.currentItem)
        // The message argument prints everything shown if the check fails.
        assertTrue(shownTexts(root).toString(), shownTexts(root).containsAll(listOf("Central Station", "Airport")))

        tabs.getTabAt(0)!!.select()
        // Laying the tree out again lets the pager show page 0's rows before they are searched.
        relayOut(root.parent as View)
        // The tab tap went through setProgress and changed the shared state, and the pager
        // followed it.
        assertEquals(0, pages.current.value.selectedIndex)
        assertEquals(0, pager.currentItem)
        // The row's R.id.container is the click target, not the text itself; clicking it calls
        // selectItem(0) on the places page.
        val home = views(pager).filterIsInstance<TextView>().single { it.text == "Home" }
        (home.parent as View).findViewById<View>(R.id.container)!!.performClick()
        assertEquals(listOf("place 0"), opened)
    }
}
