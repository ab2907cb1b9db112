/*
 * Inflates a trip list item, sets its label, and sends header taps to
 * tripComponent.onHeaderClick(). It redraws the title, subtitle and footer from each
 * TripComponent.State that LifecycleBinder delivers from tripComponent.getState() under the host
 * lifecycle.
 */
package app.ui.screens;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.host.HostViewContext;
import app.host.HostViewContexts;
import app.ui.binding5.ConstraintItemBinding;
import app.ui.binding5.ProgressItemBinding;

import components.TripComponent;

import kotlin.Unit;

import app.lifecycle.LifecycleBinder;

public abstract class TripViewKt {
    public static final View createTripView(HostViewContext hostViewContext, TripComponent tripComponent) {
        ConstraintItemBinding inflate = ConstraintItemBinding.inflate(
                HostViewContexts.inflaterOf(hostViewContext),
                hostViewContext.getParent(), false);

        // The label is set once at creation; only the fields set in bindState change with later
        // states.
        inflate.footerBinding.primaryView.setText(tripComponent.getLabel());

        inflate.headerBinding.getRoot().setOnClickListener(view -> onTripClick(tripComponent, view));

        LifecycleBinder.bind(tripComponent.getState(), hostViewContext.getLifecycle(), null,
                state -> bindState(inflate, (TripComponent.State) state));

        ConstraintLayout root = inflate.getRoot();
        return root;
    }

    private static final void onTripClick(TripComponent tripComponent, View view) {
        tripComponent.onHeaderClick();
    }

    private static final Unit bindState(ConstraintItemBinding constraintItemBinding, TripComponent.State state) {
        constraintItemBinding.titleView.setText(state.getTitle());
        constraintItemBinding.subtitleView.setText(state.getSubtitle());

        ProgressItemBinding progressItemBinding = constraintItemBinding.footerBinding;

        bindTripDetails(progressItemBinding, state.getDetails());

        return Unit.INSTANCE;
    }

    /**
     * The details decide the footer. Visible shows the progress bar (0 is View.VISIBLE) and any
     * other kind hides it (8 is View.GONE). Titled supplies the secondary text, and any other kind
     * clears it to an empty string, so text from an earlier state does not remain.
     */
    private static final void bindTripDetails(ProgressItemBinding progressItemBinding, TripComponent.Details details) {
        progressItemBinding.progressBar.setVisibility(details instanceof TripComponent.Details.Visible ? 0 : 8);
        progressItemBinding.secondaryView.setText(
                details instanceof TripComponent.Details.Titled ? ((TripComponent.Details.Titled) details).getText() : "");
    }
}
