/*
 * Builds the place screen for a RemoteView: a toolbar with a back button over an inflated search
 * layout with an input, a name field and a result list. createPlaceView is the entry point and
 * adds the toolbar, then the input view. createInputView wires the views to the component: input
 * text goes to showError, name text to showMessage, a tapped action to choose, and each ViewState
 * to applyState. When the adapter calls its second callback with an address and detail,
 * applyAddress rewrites the input with its watcher detached, so that text is not sent to
 * showError.
 */
package ui.place;

import kotlin.text.StringsKt;

import app.registry.ConstantRegistry;
import app.registry.FieldRegistry;
import app.registry.Labels;
import app.remote.RemoteView;
import dev.icerock.moko.resources.ColorResource;
import app.toolbar.ToolbarConfig;
import app.toolbar.ToolbarContent;
import app.toolbar.ToolbarFactory;
import app.toolbar.ToolbarTitle;
import app.trips.TripItemAdapter;
import app.ui.ext.KeyboardUtilsKt;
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
     * Inflates the search layout against the host's parent without attaching it (attachToRoot
     * false). The root is returned, and the caller adds it.
     */
    private static final View createInputView(HostViewContext hostViewContext, RemoteView component) {
        SearchResultsBinding binding = SearchResultsBinding.inflate(HostViewContexts.inflaterOf(hostViewContext), hostViewContext.getParent(), false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        TextView input = binding.input;
        Intrinsics.checkNotNullExpressionValue(input, "input");
        // Kept in a local so applyAddress can remove and re-add this exact listener around its own
        // setText.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                RemoteView placeComponent = component;
                String text;
                // A null Editable is sent to showError as an empty string.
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

        // Function reference bound to component. The adapter invokes it with a RemoteAction, and
        // onPress forwards that action to choose.
        final class PressHandler extends FunctionReferenceImpl implements Function1 {
            PressHandler(Object receiver) {
                super(1, receiver, RemoteView.class, "choose", "choose(Lapp/remote/RemoteView$RemoteAction;)V", 0);
            }

            @Override
            public Object invoke(Object object) {
                onPress((RemoteView.RemoteAction) object);
                return Unit.INSTANCE;
            }

            public final void onPress(RemoteView.RemoteAction action) {
                Intrinsics.checkNotNullParameter(action, "p0");
                ((RemoteView) this.receiver).choose(action);
            }
        }
        // The first callback handles tapped actions. The second receives address and detail
        // strings and hands them to applyAddress together with the shared input watcher.
        TripItemAdapter adapter = new TripItemAdapter(new PressHandler(component), (addressText, detailText) -> applyAddress(component, binding, watcher, (String) addressText, (String) detailText));
        String currentAddress = component.getAddress();
        // A null address leaves the name field with the text the layout already has.
        if (currentAddress != null) {
            binding.name.setText(currentAddress);
        }
        // The name field shows only if the component reports connected at build time. Nothing in
        // this method updates the visibility later.
        binding.name.setVisibility(component.isConnected() ? View.VISIBLE : View.GONE);
        TextView nameView = binding.name;
        Intrinsics.checkNotNullExpressionValue(nameView, "name");
        // The listener is added after the initial setText, so the preloaded address is never sent
        // to showMessage.
        nameView.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                RemoteView placeComponent = component;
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
        // With no item animator, list changes from submitList appear without animation.
        binding.resultsList.setItemAnimator(null);
        binding.resultsList.addItemDecoration(VerticalDividerDecoration.Companion.createDivider(HostViewContexts.contextOf(hostViewContext), 16));
        binding.resultsList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                super.onScrollStateChanged(recyclerView, newState);
                // Hides the keyboard once the user starts dragging the list. The settling and idle
                // states do nothing.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    AppCompatEditText searchInput = binding.input;
                    Intrinsics.checkNotNullExpressionValue(searchInput, "input");
                    KeyboardUtilsKt.hideKeyboard(searchInput);
                }
            }
        });
        // Each ViewState the component emits goes to applyState with the binding and adapter
        // created above, tied to the host lifecycle.
        LifecycleBinder.bind(component.getState(), hostViewContext.getLifecycle(), null, state -> applyState(binding, adapter, (RemoteView.ViewState) state));
        Lifecycle lifecycle = hostViewContext.getLifecycle();
        // Only onPause does work here, hiding the keyboard through the host context. The other
        // callbacks use the interface defaults.
        lifecycle.subscribe(new Lifecycle.Callbacks() {
            @Override public void onStop() {Lifecycle.Callbacks.DefaultImpls.onStop(this);}
            @Override public void onStart() {Lifecycle.Callbacks.DefaultImpls.onStart(this);}
            @Override public void onCreate() {Lifecycle.Callbacks.DefaultImpls.onCreate(this);}
            @Override public void onDestroy() {Lifecycle.Callbacks.DefaultImpls.onDestroy(this);}

            @Override
            public void onPause() {
                if (false)
                    lifecycle.unsubscribe(this);
                KeyboardUtilsKt.hideKeyboardFromContext(HostViewContexts.contextOf(hostViewContext));
            }

            @Override public void onResume() {Lifecycle.Callbacks.DefaultImpls.onResume(this);}
        });
        LinearLayout layout = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(layout, "getRoot(...)");
        return layout;
    }

    /**
     * Sets the input to address, then ",  ,", then detail, and places the cursor two characters
     * after the first comma. For example, "Main St" and "Town" give "Main St,  ,Town", where the
     * comma is at index 7, so the cursor lands at 9, between the two spaces. A comma inside the
     * address is found first instead.
     */
    private static final Unit applyAddress(RemoteView component, SearchResultsBinding binding, TextWatcher watcher, String address, String detail) {
        Intrinsics.checkNotNullParameter(address, "address");
        // Sends an empty string to showError. The setText below does not reach showError because
        // the watcher is removed first.
        component.showError("");
        binding.input.removeTextChangedListener(watcher);
        String text = address + ",  ," + detail;
        int cursor = StringsKt.indexOf(text, ',', 0, false) + 2;
        AppCompatEditText input = binding.input;
        Intrinsics.checkNotNullExpressionValue(input, "input");
        // The keyboard is shown for the input before its text and cursor change.
        KeyboardUtilsKt.showKeyboard(input, true);
        binding.input.setText(text);
        binding.input.setSelection(cursor);
        // Re-added only after setText and setSelection, so later typing reaches showError again.
        binding.input.addTextChangedListener(watcher);
        return Unit.INSTANCE;
    }

    /**
     * The progress bar is VISIBLE while isProgress is true and GONE otherwise. The items are
     * submitted on every state, including while progress is shown.
     */
    private static final Unit applyState(SearchResultsBinding binding, TripItemAdapter adapter, RemoteView.ViewState state) {
        Intrinsics.checkNotNullParameter(state, "state");
        binding.progressBar.setVisibility(state.isProgress() ? View.VISIBLE : View.GONE);
        adapter.submitList(state.getItems());
        return Unit.INSTANCE;
    }

    /**
     * Entry point. The column fills its parent (-1 is MATCH_PARENT) and uses the shared background
     * color. The toolbar is added before the input view, so it sits on top.
     */
    public static final LinearLayout createPlaceView(HostViewContext hostViewContext, RemoteView component) {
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

    private static final View toolbarChildView(RemoteView component, HostViewContext hostViewContext$child) {
        Intrinsics.checkNotNullParameter(hostViewContext$child, "$this$child");
        return createToolbar(hostViewContext$child, component);
    }

    private static final View inputChildView(RemoteView component, HostViewContext hostViewContext$child) {
        Intrinsics.checkNotNullParameter(hostViewContext$child, "$this$child");
        return createInputView(hostViewContext$child, component);
    }

    /**
     * The back button and a place title form the toolbar content, which ToolbarFactory wraps. The
     * cast throws ClassCastException if the factory returns a view that is not a FrameLayout.
     */
    private static final FrameLayout createToolbar(HostViewContext hostViewContext, RemoteView component) {
        final class BackHandler extends FunctionReferenceImpl implements Function0 {
            BackHandler(Object receiver) {
                super(0, receiver, RemoteView.class, "close", "close()V", 0);
            }

            @Override
            public Object invoke() {
                goBack();
                return Unit.INSTANCE;
            }

            public final void goBack() {
                ((RemoteView) receiver).close();
            }
        }
        // The navigation button calls close() on the component.
        android.widget.ImageButton config = ToolbarConfig.button(hostViewContext, ConstantRegistry.backIcon(), new BackHandler(component));
        LinearLayout content = ToolbarContent.create(hostViewContext, config, ToolbarTitle.create(hostViewContext, FieldRegistry.getPlaceTitle()));
        return (FrameLayout) ToolbarFactory.create(hostViewContext, content);
    }
}
