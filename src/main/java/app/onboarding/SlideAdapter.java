/*
 * Supplies a fixed number of slides to a RecyclerView-based pager. Each holder is built from an
 * inflated ItemRowBinding, and binding just passes the position to SlideViewHolder, which chooses
 * the content.
 */
package app.onboarding;

import ui.binding.ItemRowBinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class SlideAdapter extends RecyclerView.Adapter {
    private final int slideCount;

    public SlideAdapter(int slideCount) {
        this.slideCount = slideCount;
    }

    @Override
    public int getItemCount() {
        return this.slideCount;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Casts to SlideViewHolder, which holds because onCreateViewHolder here creates only that
        // type.
        onBindViewHolder((SlideViewHolder) viewHolder, position);
    }

    public void onBindViewHolder(SlideViewHolder slideViewHolder, int position) {
        Intrinsics.checkNotNullParameter(slideViewHolder, "holder");
        slideViewHolder.bind(position);
    }

    @Override
    public SlideViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        // Not attached to the parent, since the RecyclerView attaches item views itself.
        ItemRowBinding inflate = ItemRowBinding.inflate(from, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return new SlideViewHolder(inflate);
    }
}
