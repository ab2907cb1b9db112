/*
 * Builds a menu grid of item rows. The header and item labels are read once from the registry.
 * Each of the six item roots forwards its tap to the matching select call on the component. Each
 * state emission then rewrites the value texts. The first item also takes the state's title and,
 * when present, an icon, so it is the only row whose image is driven by state.
 */
package app.ui.rows;

import android.view.View;
import android.widget.LinearLayout;
import app.databinding.MenuGridBinding;
import app.host.HostViewContext;
import app.host.HostViewContexts;
import app.lifecycle.LifecycleBinder;
import app.menugrid.MenuGridComponent;
import app.registry.FieldRegistry;
import dev.icerock.moko.resources.ImageResource;
import kotlin.Unit;

public abstract class MenuGridView {
    public static View buildView(HostViewContext hostContext, MenuGridComponent component) {
        // Inflated detached from the parent; the parent only provides layout params, and the
        // returned root is attached by the receiver.
        var binding = MenuGridBinding.inflate(
            HostViewContexts.inflaterOf(hostContext), hostContext.getParent(),false);
        bindLabels(binding);
        // Labels and listeners are set before state binding, so the first emission lands on a
        // fully prepared view.
        bindClickListeners(binding, component);

        // Each emitted value is cast to MenuGridState; any other type would throw
        // ClassCastException.
        LifecycleBinder.bind( component.getState(), hostContext.getLifecycle(),
            null,
            state ->
                bindState(binding, (MenuGridComponent.MenuGridState) state)
            );
        LinearLayout root = binding.getRoot();
        return root;
    }

    /**
     * Wraps bindValues so it returns Unit, as the LifecycleBinder callback expects.
     */
    private static Unit bindState(MenuGridBinding binding, MenuGridComponent.MenuGridState state) {
        bindValues(binding,state);

        return Unit.INSTANCE;
    }

    /**
     * Each listener sits on the item root, so a tap anywhere in the item fires its select call;
     * the item position fixes which call is made.
     */
    private static void bindClickListeners( MenuGridBinding binding, MenuGridComponent component) {
        binding.itemOne.getRoot().setOnClickListener(v -> onItemOneClick(component, v));
        binding.itemTwo.getRoot().setOnClickListener(v -> onItemTwoClick(component, v));
        binding.itemThree.getRoot().setOnClickListener(v -> onItemThreeClick(component, v));
        binding.itemFour.getRoot().setOnClickListener(v -> onItemFourClick(component, v));
        binding.itemFive.getRoot().setOnClickListener(v -> onItemFiveClick(component, v));
        binding.itemSix.getRoot().setOnClickListener(v -> onItemSixClick(component, v));

    }
    private static void onItemOneClick(MenuGridComponent component, View v) {
        component.selectItemOne();
    }
    private static void onItemTwoClick(MenuGridComponent component, View v) {
        component.selectItemTwo();
    }
    private static void onItemThreeClick(MenuGridComponent component, View v) {
        component.selectItemThree();
    }

    private static void onItemFourClick(MenuGridComponent component, View v) {
        component.selectItemFour();
    }
    private static void onItemFiveClick(MenuGridComponent component, View v) {
        component.selectItemFive();
    }
    private static void onItemSixClick(MenuGridComponent component, View v) {
        component.selectItemSix();
    }

    /**
     * Sets the header and the labels of items one to five from the registry's resource ids.
     */
    private static void bindLabels(MenuGridBinding binding) {
        binding.header.title.setText(FieldRegistry.INSTANCE.getTitle().getResourceId());
        binding.itemOne.label.setText(FieldRegistry.INSTANCE.getFirstLabel().getResourceId());
        binding.itemTwo.label.setText(FieldRegistry.INSTANCE.getSecondLabel().getResourceId());
        binding.itemThree.label.setText(FieldRegistry.INSTANCE.getThirdLabel().getResourceId());
        binding.itemFour.label.setText(FieldRegistry.INSTANCE.getFourthLabel().getResourceId());
        binding.itemFive.label.setText(FieldRegistry.INSTANCE.getFifthLabel().getResourceId());

    }

    private static void bindValues( MenuGridBinding binding, MenuGridComponent.MenuGridState state) {

        // Item one shows the state's title as its value, unlike the other items, which show
        // numbered values.
        binding.itemOne.value.setText( state.getTitle());
        ImageResource icon = state.getIcon();
        // The icon is optional; when it is null nothing is set, so the view keeps whatever image
        // it already had.
        if (icon != null) {
             // ImageResource exposes the Android drawable id, which setImageResource then loads.
             int resId = icon.getDrawableResId();
            binding.itemOne.icon.setImageResource(resId);
        }

        // Items two to five take their value text straight from the matching state getters on each
        // emission.
        binding.itemTwo.value.setText(state.getSecondValue());
        binding.itemThree.value.setText(state.getThirdValue());
        binding.itemFour.value.setText(state.getFourthValue());
        binding.itemFive.value.setText(state.getFifthValue());

    }

}
