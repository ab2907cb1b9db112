/*
 * Shows a zoomable static map image chosen from a list held by StaticMapPresenter. onCreate starts
 * a loading animation and records the screen size. The presenter is attached only in
 * onCreateOptionsMenu, after the menu item is looked up. setMenuVisible and showImage are the view
 * callbacks. showImage decodes the image bytes sized to the screen, sets the zoom range, cancels
 * the loading runnable and hides the loading view. Choosing the menu item opens a single-choice
 * dialog, and the pick goes back through presenter.selectImage.
 */
package com.fenlazo.android.ui.staticMap

import android.app.Activity
import android.app.AlertDialog
import android.os.Bundle
import android.os.Handler
import android.util.DisplayMetrics
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import com.fenlazo.R
import com.fenlazo.android.base.BaseActivity
import com.fenlazo.utils.loading.LoadingAnimation
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_static_map.*
import shared.core.domain.model.maps.image.StaticMapImage
import shared.core.mvp.BasePresenter
import shared.core.util.DisplayDefaults

class StaticMapActivity : BaseActivity(), StaticMapView {

    @Inject
    lateinit var presenter: StaticMapPresenter
    // runnable and handler driving the loading indicator
    private var loadingTimer: Pair<Runnable, Handler>? = null

    /**
     * Set in onCreateOptionsMenu when the menu is non-null; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var menuItem: MenuItem

    /**
     * Defaults that onCreate replaces with the display's pixel size, which then bounds image
     * decoding in showImage.
     */
    private var screenWidth: Int = DisplayDefaults.size()
    private var screenHeight: Int = DisplayDefaults.size()

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun createPresenter(): BasePresenter<out Any> {
        return presenter
    }

    override fun setMenuVisible(show: Boolean) {
        menuItem.isVisible = show
    }

    override fun onBackPressed() {
        // RESULT_OK is set before super so the result is recorded before the activity finishes.
        setResult(Activity.RESULT_OK)
        super.onBackPressed()
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_static_map)

        setSupportActionBar(toolbarCatalogMap)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayUseLogoEnabled(true)
        title = resources.getString(R.string.static_maps_section)

        loadingTimer = LoadingAnimation.start(loadingView)
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        screenHeight = displayMetrics.heightPixels
        screenWidth = displayMetrics.widthPixels
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_static_map, menu)
        if (menu != null) {
            menuItem = menu.findItem(R.id.itemMenu)
        }

        // the view is attached only once the menu item exists
        presenter.attachView(this)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item == menuItem) {
            val mapList = presenter.getImages()
            if (mapList != null) showImageChooser(mapList)
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        // Removes the loading animation's pending runnable so it does not run while the activity
        // is paused.
        if (loadingTimer != null) {
            val timerHandler = loadingTimer!!.second
            timerHandler.removeCallbacks(loadingTimer!!.first)
        }
    }

    private fun showImageChooser(mapList: List<StaticMapImage>) {
        val currentMap = presenter.getCurrentImage()
        if (currentMap != null) {
            val maps = mapList.run {
                map { it.name }
            }.toTypedArray()

            val builder = AlertDialog.Builder(this)
            // Preselects the current map; if it is not in the list, indexOf gives -1, which leaves
            // no item checked.
            builder.setSingleChoiceItems(maps, mapList.indexOf(currentMap), { dialog, which ->
                presenter.selectImage(mapList[which])
                dialog.dismiss()
            })
            val dialog = builder.create()
            dialog.show()
            // Called after show(), this widens the dialog to the full screen width.
            dialog.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun showImage(image: StaticMapImage) {
        val bitmap = BitmapDecoder.decode(image.content, screenWidth, screenHeight)

        // A null decode result leaves the loading view showing and the previous image in place.
        if (bitmap != null) {
            staticMapView?.setImageBitmap(bitmap)
            staticMapView?.minZoom = 2.0f
            staticMapView?.maxZoom = 8.0f
            staticMapView?.setZoom(2.0f)

            if (loadingTimer != null) {
                val timerHandler = loadingTimer!!.second
                timerHandler.removeCallbacks(loadingTimer!!.first)
            }

            loadingView.visibility = View.GONE
        }
    }
}
