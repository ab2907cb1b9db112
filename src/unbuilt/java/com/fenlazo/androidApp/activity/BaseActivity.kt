/*
 * Base activity for screens built on a view binding: it inflates the layout with the constructor's
 * function, draws the window edge to edge, and checks the ad purchase. onCreate asks the billing
 * manager on the IO dispatcher whether the ad was bought. A true result, or a purchase callback,
 * is recorded in the shared ad store. A false result closes the screen only if the store already
 * says the ad is purchased.
 */
package com.fenlazo.androidApp.activity

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.fenlazo.R
import com.fenlazo.androidApp.utils.ActivityNavigator
import com.fenlazo.androidApp.utils.BillingManager
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.get
import shared.app.common.coroutines.dispatcher.ioDispatcher
import shared.app.common.purchase.PurchaseAdStoreInterface

open class BaseActivity<T: ViewBinding>(
    private val inflate: (LayoutInflater) -> T
) : AppCompatActivity() {

    private val adStore by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<PurchaseAdStoreInterface>() }
    /**
     * Built on first use, in checkAdPurchase. Its callback records the purchase in a coroutine
     * tied to this activity's lifecycle.
     */
    private val billingManager by lazy {
        BillingManager(context = this) {
            lifecycleScope.launch {
                adStore.setAdIsPurchased()
            }
        }
    }

    /**
     * Assigned in onCreate, so subclasses may read it only from then on.
     */
    protected lateinit var binding: T

    private fun checkAdPurchase() {
        lifecycleScope.launch {
            // The billing query runs on the IO dispatcher, and the code after it resumes in
            // lifecycleScope.
            val status = withContext(ioDispatcher) {
                billingManager.checkAdStatus()
            }
            if (status) lifecycleScope.launch {
                adStore.setAdIsPurchased()
            }
            else closeIfAdPurchased()
        }
    }

    private fun closeIfAdPurchased() {
        // Reads the store's current value at call time and does not wait for later updates.
        if (adStore.isAdPurchased.value) {
            ActivityNavigator.instance.goBack(this)
        }
    }

    fun purchaseAd() {
        try {
            lifecycleScope.launch {
                billingManager.purchaseAd()
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            Toast.makeText(baseContext, R.string.error_server, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding must exist before setContentView, since its root is the content view.
        binding = inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor =
            ContextCompat.getColor(this, R.color.statusBarBackground) //это также важно. Если это не сказать, то цвет останется прежним

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            this.window.setDecorFitsSystemWindows(false) // это говорит о том, что мы игнорируем ограничения окна, и что мы тут сами позаботимся.
        } else {
            @Suppress("DEPRECATION") // в более ранних версиях мы тоже сами позаботимся о верстке, скроем нависающие элементы и позволим приложению залезать за границы экрана
            this.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
        checkAdPurchase()
    }

    override fun onDestroy() {
        // Releases billing before super.onDestroy. If billing was never used, this first access
        // creates the manager and then destroys it.
        billingManager.destroy()
        super.onDestroy()
    }
}
