/*
 * Builds a panel with three tappable item rows and two percentage sliders. Taps go to component
 * actions, slider releases go to level setters, and each state emission refreshes texts, toggles
 * and slider positions. Position and level convert both ways: released progress p becomes (p + 75)
 * / 100, and a state level L becomes round((L - 0.75) * 100). Labels and ranges are set before
 * listeners, and state binding comes last.
 */
package app.ui.rows;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import app.databinding.SliderPanelBinding;
import app.databinding.SliderRowBinding;
import app.host.HostViewContext;
import app.host.HostViewContexts;
import app.lifecycle.LifecycleBinder;
import app.registry.FieldRegistry;
import app.sliderpanel.SliderPanelComponent;
import kotlin.Unit;
import kotlin.math.MathKt;

public abstract class SliderPanelView {
    public static View buildView(HostViewContext hostContext, SliderPanelComponent component) {

        var binding = SliderPanelBinding.inflate(
            HostViewContexts.inflaterOf(hostContext),
            hostContext.getParent(),
            false
        );

        // bindLabels runs before listeners exist, so its setProgress calls fire no callback; that
        // is why it writes the 100% text itself.
        bindLabels(binding);
        bindListeners(binding, component);

        // Each emitted value is cast to SliderPanelState; any other type would throw
        // ClassCastException.
        LifecycleBinder.bind( component.getState(), hostContext.getLifecycle(),
            null,
            state -> bindState(binding,   ((SliderPanelComponent.SliderPanelState) state)));
        LinearLayout root = binding.getRoot();
        return root;
    }



    private static Unit bindState( SliderPanelBinding binding,  SliderPanelComponent.SliderPanelState state ) {
        bindValues(binding,state);
        return Unit.INSTANCE;
    }

    // Seek bar progress 0..50 stands for a level of 75%..125%.
    private static void bindListeners( SliderPanelBinding binding,  SliderPanelComponent component)
    {
        binding.firstItem.getRoot().setOnClickListener(v-> onFirstClick(component,v));
        binding.secondItem.getRoot().setOnClickListener(v->onSecondClick(component,v));
        binding.thirdItem.getRoot().setOnClickListener(v->onThirdClick(component,v));
        binding.firstSlider.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStartTrackingTouch( SeekBar seekBar) {
            }
            @Override
            public void onProgressChanged( SeekBar seekBar,  int progress, boolean fromUser) {
                // Fires for user drags and for setProgress from bindValues alike, since fromUser
                // is ignored; progress 10 shows "85%".
                binding.firstSlider.value.setText("" + (progress + 75) + "%");
            }
            @Override
            public void onStopTrackingTouch( SeekBar seekBar) {
                // The level is sent only when a drag ends, so intermediate steps and state-driven
                // setProgress never call the setter; progress 25 sends 100 / 100 = 1.0.
                component.setFirstLevel((float)(seekBar.getProgress() + 75) / (float)100);
            }
        });
        binding.secondSlider.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStartTrackingTouch( SeekBar seekBar) {
            }
            @Override
            public void onProgressChanged( SeekBar seekBar,  int progress, boolean fromUser) {
                binding.secondSlider.value.setText("" + (progress + 75) + "%");
            }
            @Override
            public void onStopTrackingTouch( SeekBar seekBar) {
                // Same conversion as the first slider; progress 50 sends 125 / 100 = 1.25.
                component.setSecondLevel((float)(seekBar.getProgress() + 75) / (float)100);
            }
        });
    }

    /**
     * Item rows map in order to firstAction, secondAction and thirdAction.
     */
    private static void  onFirstClick( SliderPanelComponent component,  View v) {
        component.firstAction();
    }
    private static void  onSecondClick( SliderPanelComponent component,  View v) {
        component.secondAction();
    }
    private static void  onThirdClick( SliderPanelComponent component,  View v) {
        component.thirdAction();
    }

    private static void bindLabels( SliderPanelBinding binding) {
        binding.header.title.setText( FieldRegistry.INSTANCE.getSliderTitle().getResourceId());
        binding.firstItem.label.setText(FieldRegistry.INSTANCE.getFirstSliderLabel().getResourceId());
        binding.secondItem.label.setText(FieldRegistry.INSTANCE.getSecondSliderLabel().getResourceId());
        binding.thirdItem.label.setText(FieldRegistry.INSTANCE.getThirdSliderLabel().getResourceId());
        SliderRowBinding slider = binding.firstSlider;
        slider.label.setText(FieldRegistry.INSTANCE.getFourthSliderLabel().getResourceId());
        // Max 50 with progress 25 puts the thumb mid-range, which the text shows as 100%.
        slider.seekBar.setMax(50);
        slider.seekBar.setProgress(25);
        slider.value.setText("100%");

        slider = binding.secondSlider;
        slider.label.setText(FieldRegistry.INSTANCE.getFifthSliderLabel().getResourceId());
        // The SeekBar default max is 100, so progress 25 set before max 50 still lands on 25.
        slider.seekBar.setProgress(25);
        slider.value.setText("100%");
        slider.seekBar.setMax(50);
    }
    private static void bindValues( SliderPanelBinding binding, SliderPanelComponent.SliderPanelState state) {

        // The first item shows the title; the second and third show a summary plus a toggle driven
        // by state.
        binding.firstItem.value.setText( state.getTitle());
        binding.secondItem.summary.setText( state.getSwitchLabel());
        binding.secondItem.toggle.setChecked(state.isSwitchOn());
        binding.thirdItem.summary.setText(state.getOptionLabel());
        binding.thirdItem.toggle.setChecked(state.isOptionOn());
        ProgressBar progressBar = binding.firstSlider.seekBar;
        // roundToInt rather than truncation guards against float error; a level of 1.1 gives about
        // 34.99999, which rounds to 35. ProgressBar clamps results outside 0..50 to the range
        // ends.
        progressBar.setProgress(MathKt.roundToInt(((state.getFirstLevel()-0.75f)*  100)));
        progressBar = binding.secondSlider.seekBar;
        progressBar.setProgress(MathKt.roundToInt(((state.getSecondLevel()-0.75f)*  100)));

    }
}
