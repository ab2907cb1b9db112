/*
 * Inflates and fills a route row: a logo view, two badge views, a start label and a finish row.
 * Factory.create hooks row taps to a callback that gets the holder's adapter position at tap time.
 * bind hands the logo to ViewsKt.bindContent and sets every badge and label on each call, so a
 * reused holder keeps nothing from its previous route.
 */
package viewholders;

import app.ui.cityrow.IconTextBinding;

import app.ui.ext.ViewsKt;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.launcher.HomeScreen;

import bindings.LogoBinding;

import kotlin.jvm.functions.Function1;

public final class LogoHolder extends RecyclerView.ViewHolder {
    private LogoHolder(LogoBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    private final LogoBinding binding;

    public static final class Factory {
        private Factory() {}

        public static LogoHolder create(ViewGroup parent, Function1 onPress)
        {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            LogoBinding binding = LogoBinding.inflate(inflater, parent, false);
            final LogoHolder holder = new LogoHolder(binding);

            binding.getRoot().setOnClickListener((v) -> onItemClick(onPress, holder, v));
            return holder;
        }

        private static void onItemClick(Function1 onPress, LogoHolder holder, View v) {
            onPress.invoke(holder.getBindingAdapterPosition());
        }
    }

    public final void bind(HomeScreen.ListItem.RouteItem data) {
        final LogoBinding binding = this.binding;
        IconTextBinding logoView = binding.logo;
        // default-arguments form: mask 2 leaves the flag at its default value
        ViewsKt.bindContent$default(logoView, data.getLogo(), false, 2, null);
        // The badges use INVISIBLE rather than GONE, so a missing badge still keeps its space in
        // the layout.
        binding.badges.firstView.setVisibility(data.getGps() ? View.VISIBLE : View.INVISIBLE);
        binding.badges.secondView.setVisibility(data.getSchedule() ? View.VISIBLE : View.INVISIBLE);
        this.binding.start.setText(data.getStart());
        // A null finish hides the whole finish row as GONE, so its space collapses; the finish
        // text is still set, to null, on the next line.
        this.binding.finishRow.setVisibility(data.getFinish() == null ? View.GONE : View.VISIBLE);
        this.binding.finish.setText(data.getFinish());
    }

    public static final Factory factory = new Factory();
}
