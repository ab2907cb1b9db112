/*
 * Shows a list of RouteContract.Page entries, where each row holds its own inner RecyclerView
 * driven by a ComponentAdapter. Every view holder gets a new ComponentAdapter that shares the
 * outer onPress callback. Binding passes the page at that position to SectionViewHolder.bind.
 */
package app.elvivel

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.SimpleItemAnimator
import app.ui.binding.RecyclerBinding
import app.route3.RouteContract

/**
 * RecyclerView adapter for a group list.
 *
 * Each entry is displayed with a nested ComponentAdapter.
 */
internal class GroupListAdapter(
    private val onPress: (Any) -> Unit,
) : ListAdapter<RouteContract.Page, SectionViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SectionViewHolder {
        val binding = RecyclerBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        // Each holder owns its own inner adapter and passes it to SectionViewHolder together with
        // the binding.
        val adapter = ComponentAdapter(onPress)

        binding.list.layoutManager = LinearLayoutManager(binding.list.context)
        binding.list.adapter = adapter

        // Disable change animations so updated items don't blink.
        val animator = binding.list.itemAnimator as SimpleItemAnimator
        animator.supportsChangeAnimations = false

        return SectionViewHolder(binding, adapter)
    }

    override fun onBindViewHolder(holder: SectionViewHolder, position: Int) {
        holder.bind(currentList[position])
    }

    private companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<RouteContract.Page>() {

            override fun areContentsTheSame(oldItem: RouteContract.Page, newItem: RouteContract.Page): Boolean =
                oldItem == newItem

            // Rows match by transportId. For example, a page that keeps its transportId but
            // changes other fields fails areContentsTheSame, so it is rebound in place rather than
            // removed and reinserted.
            override fun areItemsTheSame(oldItem: RouteContract.Page, newItem: RouteContract.Page): Boolean =
                oldItem.transportId == newItem.transportId
        }
    }
}
