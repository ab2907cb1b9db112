/*
 * Adapts a list of ItemListView.Item to rows of a two-text layout. getView takes a ViewHolder from
 * a recycled row's tag or inflates a new binding. The holder fills the texts and attaches a tap
 * handler only for items that contain a URL. Taps reach the onPressItem callback with the item's
 * id through the static accessor.
 */
package app.ui;

import app.databinding.TextPairBinding;
import app.message.ItemListView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

final class MessageAdapter extends ArrayAdapter {
    private final LayoutInflater inflater;
    private final List messages;
    private final Function1 onPressItem;

    public MessageAdapter(Context context, LayoutInflater inflater, List messages, Function1 onPressItem) {
        // Resource 0 is passed because getView inflates its own binding and never uses the
        // ArrayAdapter's resource.
        super(context, 0, messages);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Intrinsics.checkNotNullParameter(messages, "messages");
        Intrinsics.checkNotNullParameter(onPressItem, "onPressItem");
        this.inflater = inflater;
        this.messages = messages;
        this.onPressItem = onPressItem;
    }

    @Override
    public int getCount() {
        // Counted from the list given to the constructor, the same list getView indexes.
        return this.messages.size();
    }

    @Override
    public View getView(int position, View recycle, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        ItemListView.Item item = (ItemListView.Item) this.messages.get(position);
        // A recycled row is reused only if its tag holds a ViewHolder. A null row or a null tag
        // leads to a fresh inflation.
        MessageAdapter.ViewHolder holder = (MessageAdapter.ViewHolder) (recycle != null ? recycle.getTag() : null);
        if (holder == null) {
            TextPairBinding binding = TextPairBinding.inflate(inflater, parent, false);
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
            holder = new MessageAdapter.ViewHolder(binding);
        }

        // bind runs for every position, new or reused, so a reused row never keeps another item's
        // texts or listener.
        holder.bind(item);
        LinearLayout root = holder.getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    public static final Function1 getOnPressItem$app_release(MessageAdapter adapter) {
        return adapter.onPressItem;
    }

    private final class ViewHolder {
        private final TextPairBinding binding;

        public final TextPairBinding getBinding() {
            return this.binding;
        }

        public ViewHolder(TextPairBinding binding) {
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        /**
         * The second text gets the header and the first gets the description. Clearing the
         * listener for items without a URL matters because holders are reused across positions.
         */
        public final void bind(ItemListView.Item data) {
            Intrinsics.checkNotNullParameter(data, "data");
            this.binding.second.setText(data.getHeader());
            this.binding.first.setText(data.getDescription());
            if (data.getContainsUrl()) {
                View root = this.binding.getRoot();
                MessageAdapter adapter = MessageAdapter.this;
                root.setOnClickListener(view -> onItemClick(adapter, data, view));
            } else {
                this.binding.getRoot().setOnClickListener(null);
            }

        }

        private static final void onItemClick(MessageAdapter adapter, ItemListView.Item data, View it) {
            // Reaches the private callback through the adapter accessor and passes the item's id,
            // not the item.
            MessageAdapter.getOnPressItem$app_release(adapter).invoke(data.getId());
        }
    }
}
