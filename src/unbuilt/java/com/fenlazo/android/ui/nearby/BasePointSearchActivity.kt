/*
 * Base for point-search screens: it injects dependencies, lays the window out behind a transparent
 * status bar, and tells the activity-scoped PointSearchViewModel whenever the screen pauses.
 */
package com.fenlazo.android.ui.nearby

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import dagger.android.AndroidInjection

abstract class BasePointSearchActivity : AppCompatActivity() {

    val viewModel by viewModels<PointSearchViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so injected members are set before the superclass's
        // restore work runs.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        window.run {
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            statusBarColor = Color.TRANSPARENT
        }
    }

    override fun onPause() {
        super.onPause()
        viewModel.onScreenPaused()
    }

}
