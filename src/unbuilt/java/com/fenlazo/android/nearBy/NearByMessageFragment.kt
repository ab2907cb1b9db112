/*
 * Shows one nearby message as a card and hides it when there is none, redrawing from the state of
 * a view model it shares with its parent fragment. Each state runs through bindState, which picks
 * the localized text and wires the click handlers. The details button sends an item-click action
 * back to the view model. Tapping the card either opens the message URL in another app or shows
 * the message in a dialog.
 */
package com.fenlazo.android.nearBy

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.fenlazo.R
import com.fenlazo.android.databinding.FragmentNearbyMessageBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import a6.BaseFragment
import n6.NearByMessage
import w4.MessageDetailsView
import w7.NearByMessageAction
import w7.NearByMessageState
import w7.NearByMessageViewModel

class NearByMessageFragment : BaseFragment<FragmentNearbyMessageBinding>(FragmentNearbyMessageBinding::inflate) {
    /**
     * Scoped to the parent fragment, so this fragment and its siblings under that parent get the
     * same view model and store.
     */
    private val viewModel: NearByMessageViewModel by viewModels(::requireParentFragment)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // States are collected only while the fragment is at least RESUMED. When it drops below
        // that, collection stops, and it resumes with the latest state.
        viewModel.store.state
            .flowWithLifecycle(lifecycle, Lifecycle.State.RESUMED)
            .onEach { bindState(it) }
            .launchIn(lifecycleScope)
    }

    private fun bindState(state: NearByMessageState) {
        val message = state.message
        // With no message the card is hidden and both listeners are cleared, so the lambdas no
        // longer hold the previous message.
        if (message == null) {
            binding.root.visibility = View.GONE
            binding.detailsButton.setOnClickListener(null)
            binding.root.setOnClickListener(null)
        } else {
            binding.root.visibility = View.VISIBLE

            // The lookup goes locale, then fallbackLocale, then "en". For example, locale "de" and
            // fallback "fr" with only an "en" title shows the English text. If all three are
            // missing, the text is set to null.
            binding.titleView.text =
                message.titles[state.locale]
                    ?: message.titles[state.fallbackLocale]
                    ?: message.titles["en"]

            binding.subtitleView.text =
                message.descriptions[state.locale]
                    ?: message.descriptions[state.fallbackLocale]
                    ?: message.descriptions["en"]

            binding.detailsButton.setOnClickListener { onItemClicked(message, it) }

            // A non-empty URL makes the card open a link. Otherwise tapping it shows the details
            // dialog.
            if (message.url.isNotEmpty()) {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(message.url))
                binding.root.setOnClickListener{ openIntentSafely(intent, it) }
            } else {
                binding.root.setOnClickListener { onDetailsClicked(message, state, it) }
            }
        }
    }

    private fun onItemClicked(item: NearByMessage, view: View) {
        viewModel.dispatch(NearByMessageAction.ItemClick(item.id))
    }

    private fun onDetailsClicked(item: NearByMessage, state: NearByMessageState, view: View) {
        // The context is null once the fragment is detached, and then the tap does nothing.
        context?.let {
            showDetailsDialog(
                context = it,
                message = item,
                defaultLocale = state.locale,
                fallbackLocale = state.fallbackLocale
            )
        }
    }

    private fun showDetailsDialog(context: Context, message: NearByMessage, defaultLocale: String, fallbackLocale: String) {
        // The adapter gets a single-item list, so the dialog shows only this message.
        val adapter = MessageDetailsView(context, defaultLocale, fallbackLocale, listOf(message))
        AlertDialog.Builder(context, R.style.AppCompatDialog)
            .setAdapter(adapter) { di, i -> ignoreDialogClick(di, i) }
            .setPositiveButton(R.string.btn_ok) { di, i -> dismissDialog(di, i) }
            .show()
    }

    private fun openIntentSafely(intent: Intent, view: View) {
        // startActivity throws when no app can handle the intent. The exception is caught and
        // logged so the tap does not crash.
        try {
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun dismissDialog(di: DialogInterface, i: Int) {
        di.dismiss()
    }

    private fun ignoreDialogClick(di: DialogInterface, i: Int) {
    }
}
