package ui.place;

import Bg.StringsKt;

import app.registry.ConstantRegistry;
import app.registry.FieldRegistry;
import app.registry.Labels;
import ui.place.PlaceComponent;
import dev.icerock.moko.resources.ColorResource;
import app.toolbar.ToolbarConfig;
import app.toolbar.ToolbarContent;
import app.toolbar.ToolbarFactory;
import app.toolbar.ToolbarTitle;
import app.trips.TripItemAdapter;
import app.ui.ext.KeyboardUtils;
import ui.list.decoration.VerticalDividerDecoration;
import app.ui.search3.SearchResultsBinding;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.arkivanov.essenty.lifecycle.Lifecycle;

import kotlin.Unit;

import app.host.HostViewContext;
import app.host.HostViewContexts;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.lifecycle.LifecycleBinder;

public abstract class PlaceComponentKt {
    /**
     * Builds the search input, the address name field and the results list, and wires them to the
     * component.
     */
    private static final View createInputView(HostViewContext hostViewContext, PlaceComponent component) {
        SearchResultsBinding binding = SearchResultsBinding.inflate(HostViewContexts.inflaterOf(hostViewContext), hostViewContext.getParent(), false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        TextView input = binding.input;
        Intrinsics.checkNotNullExpressionValue(input, "input");
        // Kept in a variable so applyAddress can detach and reattach it around programmatic edits.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                PlaceComponent placeComponent = component;
                String text;
                // A null Editable is passed on as the empty string, so the component never gets
                // null.
                if (s != null) {
                    text = s.toString();
                } else {
                    text = "";
                }
                placeComponent.showError(text);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
        };
        input.addTextChangedListener(watcher);

        final class PressHandler extends FunctionReferenceImpl implements Function1 {
            PressHandler(Object receiver) {
                super(1, receiver, PlaceComponent.class, "onPress", "onPress(Lcom/fenlazo/shared/feature/place/api/main/PlaceComponent$Action;)V", 0);
            }

            @Override
            public Object invoke(Object object) {
                onPress((PlaceComponent.Action) object);
                return Unit.INSTANCE;
            }

            public final void onPress(PlaceComponent.Action action) {
                Intrinsics.checkNotNullParameter(action, "p0");
                ((PlaceComponent) this.receiver).onPress(action);
            }
        }
        // The second callback fills the input from a picked item; it receives the same watcher so
        // it can pause it.
        TripItemAdapter adapter = new TripItemAdapter(new PressHandler(component), (addressText, detailText) -> applyAddress(component, binding, watcher, addressText, detailText));
        String currentAddress = component.getAddress();
        // A null address leaves the name field at its inflated text.
        if (currentAddress != null) {
            binding.name.setText(currentAddress);
        }
        // GONE, not INVISIBLE, so the name field takes no space when the component is not
        // connected.
        binding.name.setVisibility(component.isConnected() ? View.VISIBLE : View.GONE);
        TextView nameView = binding.name;
        Intrinsics.checkNotNullExpressionValue(nameView, "name");
        // Name edits go to showMessage, unlike the input field, which goes to showError.
        nameView.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                PlaceComponent placeComponent = component;
                String text;
                if (s != null) {
                    text = s.toString();
                } else {
                    text = "";
                }
                placeComponent.showMessage(text);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
        });
        binding.resultsList.setAdapter(adapter);
        binding.resultsList.setLayoutManager(new LinearLayoutManager(HostViewContexts.contextOf(hostViewContext)));
        // No item animator, so list updates from submitList appear without change animations.
        binding.resultsList.setItemAnimator(null);
        binding.resultsList.addItemDecoration(VerticalDividerDecoration.Companion.create(VerticalDividerDecoration.Companion, HostViewContexts.contextOf(hostViewContext), 0, 2, null));
        binding.resultsList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                super.onScrollStateChanged(recyclerView, newState);
                // Hides the keyboard as soon as the user starts dragging the list, not on every
                // scroll state.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    AppCompatEditText searchInput = binding.input;
                    Intrinsics.checkNotNullExpressionValue(searchInput, "input");
                    KeyboardUtils.hideKeyboard(searchInput);
                }
            }
        });
        // Collects component state for as long as the host lifecycle allows; each emission updates
        // progress and items.
        LifecycleBinder.bind(component.getState(), hostViewContext.getLifecycle(), null, state -> applyState(binding, adapter, state));
        Lifecycle lifecycle = hostViewContext.getLifecycle();
        lifecycle.c(new Lifecycle.Callbacks() {
            @Override public void N() {Lifecycle.Callbacks.DefaultImpls.f(this);}
            @Override public void Q() {Lifecycle.Callbacks.DefaultImpls.e(this);}
            @Override public void a() {Lifecycle.Callbacks.DefaultImpls.a(this);}
            @Override public void onDestroy() {Lifecycle.Callbacks.DefaultImpls.b(this);}

            // Closing the keyboard on pause keeps it from staying open over the next screen.
            @Override
            public void onPause() {
                if (false)
                    lifecycle.b(this);
                KeyboardUtils.closeKeyboard(HostViewContexts.contextOf(hostViewContext));
            }

            @Override public void onResume() {Lifecycle.Callbacks.DefaultImpls.d(this);}
        });
        LinearLayout layout = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(layout, "getRoot(...)");
        return layout;
    }

    /**
     * Fills the input from a picked item without echoing the edit back to the component.
     */
    private static final Unit applyAddress(PlaceComponent component, SearchResultsBinding binding, TextWatcher watcher, String address, String detail) {
        Intrinsics.checkNotNullParameter(address, "address");
        // Clears any error before the input text is replaced.
        component.showError("");
        // Detached during setText so this programmatic change does not call showError; reattached
        // below.
        binding.input.removeTextChangedListener(watcher);
        String text = address + ",  ," + detail;
        // The cursor lands two characters past the first comma. Example: address "Main" gives
        // "Main,  ,detail"; the first comma is at index 4, so the cursor goes to 6, between the
        // two spaces.
        int cursor = StringsKt.b0(text, ',', 0, false, 6, null) + 2;
        AppCompatEditText input = binding.input;
        Intrinsics.checkNotNullExpressionValue(input, "input");
        KeyboardUtils.showKeyboard(input, false, 1, null);
        binding.input.setText(text);
        binding.input.setSelection(cursor);
        // Reattached only after setText and setSelection, so later user typing reaches the
        // component again.
        binding.input.addTextChangedListener(watcher);
        return Unit.INSTANCE;
    }

    /**
     * Progress visibility and the list are both taken from the same state snapshot.
     */
    private static final Unit applyState(SearchResultsBinding binding, TripItemAdapter adapter, PlaceComponent.State state) {
        Intrinsics.checkNotNullParameter(state, "state");
        binding.progressBar.setVisibility(state.isProgress() ? View.VISIBLE : View.GONE);
        adapter.submitList(state.getItems());
        return Unit.INSTANCE;
    }

    /**
     * Full-screen vertical column: toolbar first, then the input view, in the order they are
     * added.
     */
    public static final LinearLayout createPlaceView(HostViewContext hostViewContext, PlaceComponent component) {
        Intrinsics.checkNotNullParameter(hostViewContext, "<this>");
        Intrinsics.checkNotNullParameter(component, "component");
        LinearLayout linearLayout = new LinearLayout(HostViewContexts.contextOf(hostViewContext));
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        ColorResource background = Labels.INSTANCE.getBackground();
        Context context = linearLayout.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        linearLayout.setBackgroundColor(background.getColor(context));
        HostViewContexts.addInflatedView(hostViewContext, linearLayout, hostViewContext$addInflatedView$1 -> toolbarChildView(component, hostViewContext$addInflatedView$1));
        HostViewContexts.addInflatedView(hostViewContext, linearLayout, hostViewContext$addInflatedView$1 -> inputChildView(component, hostViewContext$addInflatedView$1));
        return linearLayout;
    }

    private static final View toolbarChildView(PlaceComponent component, HostViewContext hostViewContext$child) {
        Intrinsics.checkNotNullParameter(hostViewContext$child, "$this$child");
        return createToolbar(hostViewContext$child, component);
    }

    private static final View inputChildView(PlaceComponent component, HostViewContext hostViewContext$child) {
        Intrinsics.checkNotNullParameter(hostViewContext$child, "$this$child");
        return createInputView(hostViewContext$child, component);
    }

    private static final FrameLayout createToolbar(HostViewContext hostViewContext, PlaceComponent component) {
        final class BackHandler extends FunctionReferenceImpl implements Function0 {
            BackHandler(Object receiver) {
                super(0, receiver, PlaceComponent.class, "back", "back()V", 0);
            }

            @Override
            public Object invoke() {
                goBack();
                return Unit.INSTANCE;
            }

            public final void goBack() {
                ((PlaceComponent) receiver).back();
            }
        }
        // The navigation button calls back() on the component.
        ToolbarConfig config = ToolbarConfig.withNavigation(hostViewContext, ConstantRegistry.INSTANCE.getBackIcon(), new BackHandler(component));
        ToolbarContent content = ToolbarContent.of(hostViewContext, config, ToolbarTitle.of(hostViewContext, FieldRegistry.INSTANCE.getPlaceTitle()));
        return ToolbarFactory.create(hostViewContext, content);
    }
}
