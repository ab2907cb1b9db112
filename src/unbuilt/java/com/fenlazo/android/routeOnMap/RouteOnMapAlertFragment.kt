/*
 * Shows a banner for the first message aimed at the route now shown, and hides it when none
 * applies. The fragment shares its view model with its parent fragment, collects the message list
 * while its lifecycle is at least started, and redraws on each new list. Tapping details sends an
 * open-message event to the view model, and tapping the banner opens the message's first link.
 */
package com.fenlazo.android.routeOnMap

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import base.BindingFragment
import com.fenlazo.android.MainApplication
import com.fenlazo.android.databinding.FragmentNearbyMessageBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import model.Message
import routemap.RouteOnMapEvent
import routemap.RouteOnMapViewModel

class RouteOnMapAlertFragment : BindingFragment<FragmentNearbyMessageBinding>(FragmentNearbyMessageBinding::inflate) {

  /**
   * Scoped to the parent fragment, so this fragment sees the same instance as its parent; it must
   * be hosted inside a fragment.
   */
  private val viewModel: RouteOnMapViewModel by viewModels(ownerProducer = { requireParentFragment() })
  private val repository by lazy { MainApplication.getInstance().appComponent.languageRepository() }


  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    viewModel.messagesProvider().messages()
      .flowWithLifecycle(lifecycle)
      .onEach { process(it) }
      .launchIn(lifecycleScope)
  }

  private suspend fun process(list: List<Message>) {
    // First message that targets the currently shown route
    val entry = list.firstOrNull { message ->
      message.entities().any {
        // The route id is turned into a string to match the entity id, and excluded entities never
        // match.
        it.id() == viewModel.routeId().toString() &&
            it.type() == Message.Entity.Type.ROUTE_ID &&
            !it.isExcluded()
      }
    }
    if (entry == null) {
      binding.root.visibility = View.GONE
      // Listeners are cleared so a hidden banner holds no callbacks from an earlier message.
      binding.details.setOnClickListener(null)
      binding.root.setOnClickListener(null)
    } else {
      binding.root.visibility = View.VISIBLE
      // Falls back from the user language to the default language, then to "en".
      binding.title.text = entry.titles()[repository.language()]
          ?: entry.titles()[repository.defaultLanguage()]
              ?: entry.titles()["en"]
      binding.message.text = entry.descriptions()[repository.language()]
          ?: entry.descriptions()[repository.defaultLanguage()]
              ?: entry.descriptions()["en"]
      binding.details.setOnClickListener { onDetailsClicked(entry, it) }

      entry.links().values.firstOrNull()?.let {
        val uri = Uri.parse(it)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        binding.root.setOnClickListener { openRoute(intent, it) }
      }
    }
  }

  private fun openRoute(intent: Intent, view: View) {
    try {
      // A link that no app can open throws here, and the catch keeps the fragment from crashing.
      startActivity(intent)
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  private fun onDetailsClicked(item: Message, view: View) {
    viewModel.onEvent(RouteOnMapEvent.OpenMessage(item.ids()))
  }
}
