/*
 * Shows a banner ad only while the banner model wants a banner and an ad is ready. The two flows
 * are combined and collected while the fragment's lifecycle is active, repeats are skipped, and
 * each change either starts a load or hides the banner. The banner becomes visible only after the
 * load reports success.
 */
package com.fenlazo.android.ad

import adsdk.BannerListener
import adsdk.BannerRequest
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.fenlazo.android.MainApplication
import config.AdState
import databinding.FragmentAdBannerBinding
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ui.BindingFragment

class AdBannerFragment : BindingFragment<FragmentAdBannerBinding>(FragmentAdBannerBinding::inflate) {

    /**
     * Deferred until onViewCreated first needs the model, by which time the application instance
     * has been set.
     */
    private val bannerLazy = lazy { MainApplication.requireInstance().getAppComponent().bannerModel() }

    private fun setBannerVisible(isVisible: Boolean) {
        if (isVisible) {
            // Loading does not show the banner; onLoaded does that once an ad arrives.
            binding.banner.load(BannerRequest.Builder().build())
        } else if (!isVisible) {
            binding.banner.visibility = View.GONE
        }
    }

    private val adListener = object : BannerListener() {
        override fun onLoaded() {
            binding.banner.visibility = View.VISIBLE
        }
    }

    @SuppressLint("MissingPermission")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.banner.setAdListener(adListener)

        // Emits only after both flows have emitted. For example, show true with ready false yields
        // false and hides the banner.
        val visible = bannerModel()
            .showBanner()
            .combine(AdState.isAdReady()) { show: Boolean, isAdReady: Boolean ->
                isAdReady && show
            }

        visible
            .flowWithLifecycle(lifecycle)
            .distinctUntilChanged()
            .onEach(::setBannerVisible)
            .launchIn(lifecycleScope)
    }

    private fun bannerModel() = bannerLazy.value
}
