/*
 * Supplies pages for a pager in which every page is an ImageView showing the one ImageResource
 * given to the constructor. The page count starts at 0 and changes only through setItemCount,
 * which also tells the RecyclerView to redraw all items.
 */
package app.ui.screens;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import dev.icerock.moko.resources.ImageResource;

final class ImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final ImageResource image;
    private int itemCount;

    public ImageAdapter(ImageResource constantRef) {
        super();

        this.image = constantRef;
    }

    @Override
    public int getItemCount() {
        return this.itemCount;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // Every page shows the same image, already set in onCreateViewHolder.
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        ImageView imgView = new ImageView(viewGroup.getContext());

        // MATCH_PARENT on both sides is needed because ViewPager2 rejects pages that do not fill
        // it.
        imgView.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        imgView.setAdjustViewBounds(true);
        imgView.setScaleType(ImageView.ScaleType.FIT_CENTER);

        imgView.setImageResource(this.image.getDrawableResId());

        return new ImageHolder(imgView);
    }

    /**
     * notifyDataSetChanged is needed because the count has no backing list; without it the pager
     * keeps showing the old number of pages.
     */
    public void setItemCount(int i) {
        this.itemCount = i;
        notifyDataSetChanged();
    }

    private static final class ImageHolder extends RecyclerView.ViewHolder {
        public ImageHolder(View view) {
            super(view);
        }
    }
}
