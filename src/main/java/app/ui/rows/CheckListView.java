/*
 * Builds a three-option settings list. Fixed labels are set once. A tap on each option row calls
 * refresh, start or stop on the presenter. Every state emission rewrites the summary text and
 * toggle check of all three rows, so what the rows show follows the presenter's state rather than
 * the tap itself.
 */
package app.ui.rows;

import android.view.View;
import android.widget.LinearLayout;
import app.databinding.CheckListBinding;
import app.host.HostViewContext;
import app.host.HostViewContexts;
import app.lifecycle.LifecycleBinder;
import app.registry.FieldRegistry;
import kotlin.Unit;
import ui.settings.SettingsScreenPresenter;

public abstract class CheckListView {
    public static final View buildView( HostViewContext hostContext,SettingsScreenPresenter component) {
        var binding = CheckListBinding.inflate(
            HostViewContexts.inflaterOf(hostContext), hostContext.getParent(),false);
        // Labels come from the registry and do not depend on state, so they are set once here
        // instead of on every update.
        bindLabels(binding);
        bindClickListeners(binding, component);

        // The callback casts each emitted value to SettingsScreenPresenter.State; a value of any
        // other type throws ClassCastException.
        LifecycleBinder.bind( component.getState(), hostContext.getLifecycle(),
            null,
            state ->
                bindState(binding,  (SettingsScreenPresenter.State) state)
            );
        LinearLayout root = binding.getRoot();
        return root;
    }

    /**
     * Wraps bindValues so it returns Unit, as the LifecycleBinder callback expects.
     */
    private static Unit bindState(CheckListBinding binding, SettingsScreenPresenter.State state) {
        bindValues(binding,state);

        return Unit.INSTANCE;
    }

    /**
     * Listeners sit on each row's root, so a tap anywhere in the row fires that row's action.
     */
    private static void bindClickListeners( CheckListBinding binding, SettingsScreenPresenter component) {
        binding.firstOption.getRoot().setOnClickListener(v -> onFirstClick(component, v));
        binding.secondOption.getRoot().setOnClickListener(v -> onSecondClick(component, v));
        binding.thirdOption.getRoot().setOnClickListener(v -> onThirdClick(component, v));
    }

    /**
     * First row maps to refresh, second to start, third to stop; the order of these rows decides
     * which presenter call a tap makes.
     */
    private static void onFirstClick( SettingsScreenPresenter component,  View v) {
        component.refresh();
    }

    private static void onSecondClick( SettingsScreenPresenter component,  View v) {
        component.start();
    }

    private static void onThirdClick( SettingsScreenPresenter component,  View v) {
        component.stop();
    }

    /**
     * Only the header and the three row labels are set here; summaries come from state in
     * bindValues.
     */
    private static void bindLabels( CheckListBinding binding) {
        binding.header.title.setText(FieldRegistry.INSTANCE.getHeaderTitle().getResourceId());
        binding.firstOption.label.setText(FieldRegistry.INSTANCE.getFirstOption().getResourceId());
        binding.secondOption.label.setText(FieldRegistry.INSTANCE.getSecondOption().getResourceId());
        binding.thirdOption.label.setText(FieldRegistry.INSTANCE.getThirdOption().getResourceId());

    }
    /**
     * The state getters are paired with rows as written: the second row shows the numbers summary
     * with the numbers flag, and the third row shows the enable summary with the enable flag.
     */
    private static void bindValues( CheckListBinding binding, SettingsScreenPresenter.State state) {

        // Both summary and checked state are rewritten on every emission, so after each update the
        // rows mirror the presenter's state.
        binding.firstOption.summary.setText(state.getAnimationSummary());
        binding.firstOption.toggle.setChecked( state.getAnimation());

        binding.secondOption.summary.setText(state.getNumbersSummary());
        binding.secondOption.toggle.setChecked( state.getNumbers());

        binding.thirdOption.summary.setText(state.getEnableSummary());
        binding.thirdOption.toggle.setChecked( state.getEnable());
    }

}
