/*
 * Shows a panel over the map with either an alert for the current map selection or a message for
 * the details view, both tied to the route held by the activity-scoped SharedViewModel. Two flows
 * join that route with MapUseCase state through flatMapLatest, so a new route or state cancels the
 * previous inner lookup. Each flow is collected only while the fragment is resumed. Both
 * collectors write to the same binding, so the most recent emission from either one sets the
 * visibility, texts and click listeners. Taps send an AlertMapEvent to the fragment-scoped
 * AlertMapViewModel, open a URL, or show a dialog.
 */
package com.fenlazo.androidApp.fragment.alert

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.fenlazo.R
import com.fenlazo.androidApp.databinding.FragmentAlertOnMapBinding
import com.fenlazo.androidApp.fragment.map.PanelMapFragment
import com.fenlazo.androidApp.base.BaseFragment
import com.fenlazo.shared.model.Alert
import com.fenlazo.shared.model.AlertMessage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.android.ext.android.inject
import shared.common.core.data.MapRepository
import shared.common.core.domain.usecase.MapUseCase
import shared.common.core.presentation.alert.AlertMapEvent
import shared.common.core.presentation.alert.AlertMapViewModel
import shared.common.core.presentation.main.SharedViewModel

/**
 * Shows the header and description of the active [Alert] or [AlertMessage].
 */
class AlertMapFragment : BaseFragment<FragmentAlertOnMapBinding>(FragmentAlertOnMapBinding::inflate) {

    private val sharedViewModel: SharedViewModel by activityViewModels()

    private val mapUseCase: MapUseCase by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    private val mapRepository: MapRepository by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    /**
     * Scoped to this fragment, unlike sharedViewModel, and created lazily on first use inside a
     * flow or click handler.
     */
    private val alertViewModel: AlertMapViewModel by lazy { ViewModelProvider(this).get(AlertMapViewModel::class.java) }

    /**
     * Emits null while there is no route or the map state is not Selected; otherwise it emits the
     * alerts for the route id and selection.
     */
    private fun activeAlertFlow(): Flow<Alert?> =
        sharedViewModel.route.flatMapLatest { route ->
            if (route == null) {
                flowOf(null)
            } else {
                mapUseCase.state.flatMapLatest { state ->
                    if (state !is MapUseCase.State.Selected) {
                        flowOf(null)
                    } else {
                        alertViewModel.alertFor(route.id, state.selection)
                    }
                }
            }
        }

    /**
     * Same shape as activeAlertFlow, but it reacts to the Details state and looks messages up by
     * route id alone.
     */
    private fun activeMessageFlow(): Flow<AlertMessage?> =
        sharedViewModel.route.flatMapLatest { route ->
            if (route == null) {
                flowOf(null)
            } else {
                mapUseCase.state.flatMapLatest { state ->
                    if (state !is MapUseCase.State.Details) {
                        flowOf(null)
                    } else {
                        alertViewModel.messageDetailsFor(route.id)
                    }
                }
            }
        }

    private fun subscribeToActiveAlert() {
        // flowWithLifecycle stops collecting when the fragment drops below RESUMED and starts a
        // fresh collection on resume, which re-runs the upstream flatMapLatest chain.
        activeAlertFlow()
            .flowWithLifecycle(lifecycle, Lifecycle.State.RESUMED)
            .onEach { alert ->
                if (alert == null) {
                    binding.root.visibility = View.GONE

                    // Removes the handlers from the previous alert so a hidden panel no longer
                    // reacts to taps.
                    binding.detailsButton.setOnClickListener(null)
                    binding.root.setOnClickListener(null)
                } else {
                    binding.root.visibility = View.VISIBLE

                    // Looks up the header by currentLang, then currentLanguageIso, then "en". For
                    // example, headers {"en": "Delay"} with currentLang "de" shows "Delay". If no
                    // key matches, the text is null.
                    binding.alertHeader.text = alert.headers[mapRepository.currentLang]
                        ?: alert.headers[mapRepository.currentLanguageIso]
                        ?: alert.headers["en"]

                    binding.alertDescription.text = alert.descriptions[mapRepository.currentLang]
                        ?: alert.descriptions[mapRepository.currentLanguageIso]
                        ?: alert.descriptions["en"]

                    binding.detailsButton.setOnClickListener { onAlertClick(alert, it) }

                    // Only the first entry of the urls map is used; an empty map gives "", and
                    // then no root click listener is set here.
                    val url = alert.urls.values.firstOrNull() ?: ""
                    if (url.isNotEmpty()) {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))

                        binding.root.setOnClickListener { startIntent(intent, it) }
                    }
                }
            }
            .launchIn(lifecycleScope)
    }

    private fun subscribeToActiveMessage() {
        activeMessageFlow()
            .flowWithLifecycle(lifecycle, Lifecycle.State.RESUMED)
            .onEach { message ->
                if (message == null) {
                    binding.root.visibility = View.GONE

                    binding.detailsButton.setOnClickListener(null)
                    binding.root.setOnClickListener(null)
                } else {
                    binding.root.visibility = View.VISIBLE

                    binding.alertHeader.text = message.headers[mapRepository.currentLang]
                        ?: message.headers[mapRepository.currentLanguageIso]
                        ?: message.headers["en"]

                    binding.alertDescription.text = message.descriptions[mapRepository.currentLang]
                        ?: message.descriptions[mapRepository.currentLanguageIso]
                        ?: message.descriptions["en"]

                    binding.detailsButton.setOnClickListener { onMessageClick(message, it) }

                    // A message with a URL opens it on a root tap; without one, the tap shows it
                    // in a dialog instead.
                    if (message.url.isNotEmpty()) {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(message.url))

                        binding.root.setOnClickListener { startIntent(intent, it) }
                    } else {
                        binding.root.setOnClickListener { showDetailsDialog(message, it) }
                    }
                }
            }
            .launchIn(lifecycleScope)
    }

    private fun onAlertClick(alert: Alert, view: View) {
        // Reads the state at tap time rather than when the alert was shown, so a tap does nothing
        // once the map has left Selected or the route is gone.
        val state = mapUseCase.state.value
        if (state is MapUseCase.State.Selected) {
            val route = sharedViewModel.route.value
            if (route != null) {
                alertViewModel.handleEvent(AlertMapEvent.ShowAlert(route.id, alert.alertId, state.selection))
            }
        }
    }

    private fun onMessageClick(message: AlertMessage, view: View) {
        val route = sharedViewModel.route.value
        if (route != null) {
            alertViewModel.handleEvent(AlertMapEvent.ShowMessage(route.id, message.id))
        }
    }

    private fun startIntent(intent: Intent, view: View) {
        // startActivity throws when no installed app can handle the URI; catching the exception
        // keeps the tap from crashing, and the error is only printed.
        try {
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun showDetailsDialog(message: AlertMessage, view: View) {
        val context = binding.root.context
        // Reuses PanelMapFragment's adapter with a one-item list and the same two language keys
        // used for the header here.
        val adapter = PanelMapFragment.MessageDialogAdapter(
            context,
            mapRepository.currentLang,
            mapRepository.currentLanguageIso,
            listOf(message)
        )

        AlertDialog.Builder(context, R.style.TransportCardDialog)
            .setAdapter(adapter, ::ignoreDialog)
            .setPositiveButton(R.string.btn_ok, ::dismissDialog)
            .show()
    }

    private fun ignoreDialog(di: DialogInterface, i: Int) {
        // Do nothing
    }

    private fun dismissDialog(di: DialogInterface, i: Int) {
        di.dismiss()
    }

    /**
     * The subscriptions start here because their handlers use binding. They run in lifecycleScope,
     * so each call to onViewCreated adds another pair of collectors.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        subscribeToActiveAlert()
        subscribeToActiveMessage()
    }
}
