/*
 * Binds one page to a list section: the page name goes into the text view, and the page's items go
 * to this holder's ComponentAdapter, which diffs them against the list it already shows.
 */
package app.elvivel;

import androidx.recyclerview.widget.RecyclerView;

import app.route3.RouteContract;
import app.ui.binding.RecyclerBinding;

import kotlin.jvm.internal.Intrinsics;

public final class SectionViewHolder extends RecyclerView.ViewHolder {
    private final ComponentAdapter adapter;
    private final RecyclerBinding binding;

    public SectionViewHolder(RecyclerBinding recyclerBinding, ComponentAdapter componentAdapter) {
        super(recyclerBinding.getRoot());
        Intrinsics.checkNotNullParameter(recyclerBinding, "binding");
        Intrinsics.checkNotNullParameter(componentAdapter, "adapter");
        this.binding = recyclerBinding;
        this.adapter = componentAdapter;
    }

    public final void bind(RouteContract.Page page) {
        Intrinsics.checkNotNullParameter(page, "data");
        this.binding.emptyText.setText(page.getName());
        // Submitting a new page replaces the previous page's items in the same adapter.
        this.adapter.submitList(page.getItems());
    }
}
