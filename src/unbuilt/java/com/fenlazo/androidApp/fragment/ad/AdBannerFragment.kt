/*
 * Shows or hides a banner ad based on a flag from the activity-scoped MainViewModel. onViewCreated
 * collects isAdEnabled while the fragment is resumed, and each new value goes through
 * applyAdState. That method either hides both banner views or asks AdProviderChooser which
 * provider to use. The chosen provider's view is enabled, shown and loaded, while the other view
 * is hidden and disabled.
 */
package com.fenlazo.androidApp.fragment.ad

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.fenlazo.androidApp.applyInsetsPadding
import com.fenlazo.androidApp.base.BaseFragment
import com.fenlazo.androidApp.databinding.AdBannerFragmentBinding
import com.fenlazo.androidApp.model.AdProvider
import com.fenlazo.androidApp.util.AdProviderChooser
import com.fenlazo.shared.presentation.main.MainViewModel
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.huawei.hms.ads.AdParam
import com.huawei.hms.ads.HwAds
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class AdBannerFragment :
    BaseFragment<AdBannerFragmentBinding>(AdBannerFragmentBinding::inflate) {

    /**
     * activityViewModels shares this MainViewModel instance with the host activity, so the ad flag
     * comes from activity-level state.
     */
    private val viewModel by activityViewModels<MainViewModel>()

    private fun showAdForProvider() {
        val context = requireViewBinding().root.context
        when (AdProviderChooser.apply(context)) {
            AdProvider.GOOGLE -> showGoogleAd()
            AdProvider.HUAWEI -> showHuaweiAd()
        }
    }

    private fun showGoogleAd() {
        requireViewBinding().huawei.apply {
            isVisible = false
            isEnabled = false
        }

        requireViewBinding().google.apply {
            isEnabled = true
            isVisible = true

            // The Google banner requests its ad only inside the initialization callback, so
            // loading starts after MobileAds reports that it has finished.
            MobileAds.initialize(requireActivity()) {
                loadAd(AdRequest.Builder().build())
            }
        }
    }

    private fun showHuaweiAd() {
        requireViewBinding().google.apply {
            isVisible = false
            isEnabled = false
        }

        // HwAds.init runs before the Huawei view is configured, and that view's ad request is made
        // right after it, not in a callback.
        HwAds.init(requireContext())
        requireViewBinding().huawei.apply {
            isEnabled = true
            isVisible = true
            loadAd(AdParam.Builder().build())
        }
    }

    private fun hideAds() {
        requireViewBinding().google.apply {
            isEnabled = false
            isVisible = false
        }

        requireViewBinding().huawei.apply {
            isEnabled = false
            isVisible = false
        }
    }

    private fun applyAdState(enabled: Boolean) {
        if (enabled) {
            showAdForProvider()
        } else {
            hideAds()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only the bottom inset is applied to the root layout
        requireViewBinding().root.applyInsetsPadding(bottom = true)

        // flowWithLifecycle restarts upstream collection on each resume, and the single downstream
        // distinctUntilChanged drops a repeat. For example, true, then true again after a resume,
        // only loads an ad once.
        viewModel.lazy.isAdEnabled
            .flowWithLifecycle(lifecycle, Lifecycle.State.RESUMED)
            .distinctUntilChanged()
            .onEach(::applyAdState)
            .launchIn(lifecycleScope)
    }

    companion object {
        private val TAG = this::class.simpleName
    }
}
