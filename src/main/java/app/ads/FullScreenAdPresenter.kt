/*
 * Gets consent information from the User Messaging Platform, shows the consent form when required,
 * records whether consent is required, and shows at most one full-screen ad once ads may be
 * requested. requestConsent starts two coroutines at the same time. One runs the chain update →
 * form → state/ad through showAd. The other tries showIfAllowed right away, using whatever consent
 * status is already stored. Both paths share showGuard, so adSource.showAd runs at most once per
 * instance.
 */
package app.ads

import activityholder.ActivityHolder
import android.app.Activity
import android.content.Context
import ads.AdInitializer
import ads.UmpConsent
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Сервис, из которого можно открыть форму согласия и выстрелить рекламой
 */
class FullScreenAdPresenter(
    private val adSource: AdInitializer,
    private val context: Context,
    private val manager: ActivityHolder
) : UmpConsent {

    /**
     * getAndSet(true) lets only the first caller through, and the flag is never reset, so later
     * requestConsent calls show no ad.
     */
    private val showGuard = AtomicBoolean(false)
    private val consentState = MutableStateFlow(false)

    /**
     * Флаг: требуется ли согласие пользователя
     */
    private val consentFlow = consentState.asStateFlow()

    /**
     * Suspends until the consent-info update finishes. On failure it resumes with a bare
     * Throwable, which showAd's runCatching captures.
     */
    private suspend fun loadAd(activity: Activity, consent: ConsentInformation) =
        suspendCoroutine { continuation ->
            consent.requestConsentInfoUpdate(
                activity,
                ConsentRequestParameters
                    .Builder()
                    .setTagForUnderAgeOfConsent(false)
                    .build(),
                {
                    // информация о согласии обновлена
                    continuation.resume(Unit)
                },
                {
                    // ошибка обновления и мы ничего не можем сделать
                    continuation.resumeWithException(Throwable())
                }
            )
        }

    private suspend fun showConsentForm(activity: Activity) {
        // The form is loaded and shown on the main dispatcher, whichever thread the caller is on.
        withContext(Dispatchers.Main) {
            suspendCoroutine { continuation ->
                // колбэк формы переводится в возобновление корутины
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) { formError: FormError? ->
                    if (formError == null) continuation.resume(Unit)
                    else continuation.resumeWithException(Throwable())
                }
            }
        }
    }

    /**
     * Any failure (no activity, update error, form error) ends in Result.failure and skips the
     * later steps. For example, a form error means no consent update and no ad from this path.
     */
    private suspend fun showAd(consent: ConsentInformation): Result<Job> =
        runCatching {
            val activity = manager.getActivityOrNull() ?: throw Throwable("Not found activity")
            loadAd(activity, consent)
            // форма показывается сразу после обновления информации о согласии
            showConsentForm(activity)
            // Waits for both children, and its value is the last launched Job, which becomes the
            // success value.
            coroutineScope {
                launch {
                    updateConsent(consent)
                }
                launch {
                    showIfAllowed(consent)
                }
            }
        }

    private suspend fun showIfAllowed(consent: ConsentInformation) {
        // Returns before touching showGuard, so a later call can still show the ad once requests
        // are allowed.
        if (!consent.canRequestAds()) return
        if (showGuard.getAndSet(true)) return
        adSource.showAd()
    }

    private suspend fun updateConsent(consent: ConsentInformation) {
        // True only for status REQUIRED; every other status stores false.
        consentState.emit(consent.consentStatus == ConsentInformation.ConsentStatus.REQUIRED)
    }

    override suspend fun requestConsent() {
        val consent = UserMessagingPlatform.getConsentInformation(context)
        // Returns only after both launched children complete.
        coroutineScope {
            // в теории могу выстрелить рекламой если изначально есть согласие, но update еще не вернулся
            launch {
                showAd(consent)
            }
            launch {
                showIfAllowed(consent)
            }
        }
    }
}
