/*
 * Shows an update banner that offers a Play in-app update when one is worth pushing. onViewCreated
 * creates the update manager and fills in the banner's texts. Each onResume asks the manager for
 * update info without blocking. When the info arrives, an update that is already in progress is
 * resumed first, and then the banner is shown or hidden. The banner's button starts the update
 * flow with the same update type that the banner check requires.
 */
package com.fenlazo.android.inAppUpdate

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.Fragment
import com.fenlazo.R
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.UpdateAvailability

class InAppUpdateFragment : Fragment(R.layout.element_snackbar) {

    /**
     * Lives only as long as the view.
     */
    private var appUpdateManager: AppUpdateManager? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        appUpdateManager = AppUpdateManagerFactory.create(view.context)

        // The element_snackbar layout must contain header and action views, or these calls throw.
        view.findViewById<TextView>(R.id.header)!!.setText(com.fenlazo.R.string.updateAvailable)
        view.findViewById<AppCompatButton>(R.id.action)!!.setText(com.fenlazo.R.string.update)
    }

    override fun onDestroyView() {
        // The manager is dropped with the view, and onResume skips the check while it is null.
        appUpdateManager = null
        super.onDestroyView()
    }

    private fun hideUpdateBanner() {
        view?.visibility = View.GONE
        // Drops the listener so a click can't start a flow with outdated update info.
        view?.findViewById<AppCompatButton>(R.id.action)?.setOnClickListener(null)
    }

    private fun showBannerIfAvailable(
        appUpdateInfo: AppUpdateInfo,
        manager: AppUpdateManager,
    ) {
        val updateAvailable = appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
        if (!updateAvailable) {
            hideUpdateBanner()
            return
        }

        // Every check below must pass for the banner to be visible; any failure hides it.
        val priority = getUpdatePriority(appUpdateInfo)
        // Example: staleness of 1 day gives 1 and hides the banner, 3 days shows it, and unknown
        // staleness gives -1 and hides it.
        if (priority < 2) {
            hideUpdateBanner()
            return
        }

        val isImmediateAllowed = appUpdateInfo.isUpdateTypeAllowed(0b01)
        if (!isImmediateAllowed) {
            hideUpdateBanner()
            return
        }
        view?.visibility = View.VISIBLE

        view?.findViewById<AppCompatButton>(R.id.action)?.setOnClickListener {
            startImmediateUpdate(manager, appUpdateInfo)
        }
    }

    private fun onUpdateDownloaded(appUpdateInfo: AppUpdateInfo, manager: AppUpdateManager) {
        // Resumes an update left in progress. Its availability is not UPDATE_AVAILABLE, so the
        // banner check that follows hides the banner.
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
            startImmediateUpdate(manager, appUpdateInfo)
        }
    }

    private fun startImmediateUpdate(manager: AppUpdateManager, appUpdateInfo: AppUpdateInfo) {
        // Does nothing once the fragment is detached from its activity.
        val act = activity ?: return
        manager.startUpdateFlowForResult(
            appUpdateInfo, act, AppUpdateOptions
                .newBuilder(0b01)
                .build(),
            UPDATE_MANAGER_REQUEST_CODE
        )
    }

    private fun getUpdatePriority(appUpdateInfo: AppUpdateInfo): Int {
        // Uses the days since the update became known as the priority, and -1 when the store
        // reports none.
        return appUpdateInfo.clientVersionStalenessDays()?.toInt() ?: -1
    }

    override fun onResume() {
        super.onResume()

        // The local copy lets the listener keep its manager even if the field is cleared before
        // the task completes. The view?. calls inside then do nothing if the view is gone.
        val appUpdateManager = appUpdateManager
        if (appUpdateManager != null) {
            val appUpdateInfoTask = appUpdateManager.appUpdateInfo
            appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
                onUpdateDownloaded(appUpdateInfo, appUpdateManager)
                showBannerIfAvailable(appUpdateInfo, appUpdateManager)
            }
        }
    }

    private companion object {
        private const val UPDATE_MANAGER_REQUEST_CODE = 9999
    }
}
