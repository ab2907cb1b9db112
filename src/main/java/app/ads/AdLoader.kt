package app.ads

import ads.AdInitializer
import android.content.Context
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext

class AdLoader(private val context: Context) :
 AdInitializer {

    // ── One-shot init gate ────────────────────────────────────────────────────
    //
    // Becomes true once the Mobile Ads SDK has been initialized; only the
    // read-only view is exposed.
    private val shownFlow = MutableStateFlow(false)
    override val shownState: StateFlow<Boolean> = shownFlow.asStateFlow()

    /**
     * The check and the emit are not atomic, so two concurrent callers can both pass the check and
     * initialize the SDK twice.
     */
    override suspend fun showAd() {
        // Initialize only once; later calls return immediately.
        if (shownState.value) return

        loadAd()

        // Set only after the completion callback fires, so observers never see true while
        // initialization is still pending.
        shownFlow.emit(true)
    }

    // Initializes the SDK and waits for its completion callback.
    private suspend fun loadAd(){
        withContext(Dispatchers.IO) {
            // Suspends until the listener resumes; if the callback never arrives, showAd never
            // returns and the state stays false.
            suspendCoroutine { cont ->
                MobileAds.initialize(
                    context,
                    object : OnInitializationCompleteListener {
                        override fun onInitializationComplete(p0: InitializationStatus) {
                            cont.resume(Unit)
                        }
                    },
                )
            }
        }
    }
}
