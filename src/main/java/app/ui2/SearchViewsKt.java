/*
 * Builds a search screen for a HomeScreen component out of plain Android views: a rounded header
 * row with a back button and a text field, placed above a RecyclerView fed by a FeedAdapter.
 * createSearchView assembles the pieces and wires them to the component: typed text goes to
 * showMessage, adapter actions go to setAction, the back button calls dismiss, and each state's
 * items go into the adapter. Picking an item writes a composed address into the field while the
 * text watcher is detached, so the write is not echoed back. Host lifecycle callbacks show the
 * keyboard on resume and hide it on pause, and a top inset stream sets the content's top padding.
 */
package app.ui2;

import kotlin.text.StringsKt;

import app.host.HostViewContext;
import app.host.HostViewContexts;
import app.launcher.HomeScreen;
import app.registry.ConstantRegistry;
import app.registry.FieldRegistry;
import app.registry.Labels;
import app.ui.ext.KeyboardUtilsKt;
import app.ui.ext.RippleKt;
import ui.adapter.FeedAdapter;
import ui.list.decoration.VerticalDividerDecoration;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.arkivanov.essenty.lifecycle.Lifecycle;

import kotlin.Unit;

import dev.icerock.moko.resources.ColorResource;
import dev.icerock.moko.resources.ImageResource;
import dev.icerock.moko.resources.StringResource;

import schedulers.AppSchedulers;

import unnamed.DensityUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.lifecycle.LifecycleBinder;

public abstract class SearchViewsKt {
    /**
     * Builds a square image button with the host ripple as its background and the registry icon
     * tinted in the label icon colour. A click calls onBack.
     */
    private static final AppCompatImageButton createBackButton(HostViewContext hostContext, Function0 onBack) {
        AppCompatImageButton imageButton = new AppCompatImageButton(HostViewContexts.contextOf(hostContext));

        Context context = imageButton.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        // Width and height share this one pixel size, so the button stays square at any density.
        int size = DensityUtils.dpToPx(48, context);
        imageButton.setLayoutParams(new LinearLayout.LayoutParams(size, size));

        // The mask 3 marks both optional arguments as unset, so the ripple uses its defaults for
        // them.
        Drawable drawable = RippleKt.createHostRipple$default(hostContext, null, null, 3, null);
        imageButton.setBackground(drawable);

        ImageResource backIcon = ConstantRegistry.INSTANCE.icon();
        Context context2 = imageButton.getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
        Drawable resolve = backIcon.getDrawable(context2);
        imageButton.setImageDrawable(resolve);
        // CENTER_INSIDE scales the icon down only when it is larger than the button and never
        // scales it up.
        imageButton.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

        ColorResource iconTint = Labels.INSTANCE.iconTint();
        Context context3 = imageButton.getContext();
        Intrinsics.checkNotNullExpressionValue(context3, "getContext(...)");
        int resolve2 = iconTint.getColor(context3);
        // A single-colour state list applies the same tint in every state.
        ColorStateList valueOf = ColorStateList.valueOf(resolve2);
        imageButton.setImageTintList(valueOf);

        imageButton.setOnClickListener(v -> onBackClicked(onBack, v));
        return imageButton;
    }

    /**
     * Click target for the back button; the clicked view is ignored.
     */
    private static final void onBackClicked(Function0 onBack, View it) {
        onBack.invoke();
    }

    /**
     * Creates the results list: it fills its parent, uses the given adapter and layout manager,
     * has no item animator, gets a divider decoration, and has a scroll listener that calls onBack
     * when a drag starts.
     */
    private static final RecyclerView createResultsList(HostViewContext hostContext, LinearLayoutManager layoutManager, FeedAdapter adapter, Function0 onBack) {
        RecyclerView recyclerView = new RecyclerView(HostViewContexts.contextOf(hostContext));
        recyclerView.setAdapter(adapter);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -1);
        recyclerView.setLayoutParams(layoutParams);
        // 2 is OVER_SCROLL_NEVER, so no overscroll effect is drawn at either end.
        recyclerView.setOverScrollMode(2);
        recyclerView.setLayoutManager(layoutManager);
        // With no item animator, list updates appear without change animations.
        recyclerView.setItemAnimator(null);

        VerticalDividerDecoration.Companion companion = VerticalDividerDecoration.Companion;
        Context context = recyclerView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        RecyclerView.ItemDecoration divider = companion.createDivider(context, 16);
        recyclerView.addItemDecoration(divider);

        RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView2, int newState) {
                Intrinsics.checkNotNullParameter(recyclerView2, "recyclerView");
                super.onScrollStateChanged(recyclerView2, newState);
                // 1 is the dragging state
                if (newState == 1) {
                    onBack.invoke();
                }
            }
        };
        recyclerView.addOnScrollListener(scrollListener);
        return recyclerView;
    }

    /**
     * Builds the text input: plain text type, no background, 16sp text, hint and colours from the
     * registries, and 8dp padding at left and right.
     */
    private static final AppCompatEditText createAddressField(HostViewContext hostContext) {
        AppCompatEditText editText = new AppCompatEditText(HostViewContexts.contextOf(hostContext));

        Context context = editText.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        int padding = DensityUtils.dpToPx(8, context);

        // Width 0 with weight 1 gives the field whatever width the back button leaves in the
        // horizontal row; its height matches the row.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, -1, 1.0f);
        editText.setLayoutParams(layoutParams);

        // 1 is TYPE_CLASS_TEXT, plain text with no variation flags.
        editText.setInputType(1);
        editText.setBackground(null);
        // setTextSize(float) takes scaled pixels, so 16 follows the user's font scale.
        editText.setTextSize(16.0f);

        StringResource hint = FieldRegistry.INSTANCE.hintLabel();
        Context context2 = editText.getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
        CharSequence label = hint.getString(context2);
        editText.setHint(label);

        ColorResource textColorStack = Labels.INSTANCE.textColor();
        Context context3 = editText.getContext();
        Intrinsics.checkNotNullExpressionValue(context3, "getContext(...)");
        int resolve = textColorStack.getColor(context3);
        editText.setTextColor(resolve);

        ColorResource hintValue = Labels.INSTANCE.hintColor();
        Context context4 = editText.getContext();
        Intrinsics.checkNotNullExpressionValue(context4, "getContext(...)");
        int resolve2 = hintValue.getColor(context4);
        editText.setHintTextColor(resolve2);

        editText.setPadding(padding, 0, padding, 0);
        return editText;
    }

    /**
     * Wraps the given children, in order, in a horizontal rounded card. The card is full width
     * with wrap-content height, has a 16dp margin on every side and an elevation of that same 16dp
     * in pixels, and uses the surface colour with 8dp corners.
     */
    private static final LinearLayout createRowLayout(HostViewContext hostContext, View... children) {
        LinearLayout linearLayout = new LinearLayout(HostViewContexts.contextOf(hostContext));

        Context context = linearLayout.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        float paddingPx = DensityUtils.dpToPxFloat(16, context);

        ViewGroup.MarginLayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
        // The float pixel value is truncated for the int margins, so 42.5px becomes 42, while the
        // elevation keeps the fraction.
        int marginPx = (int) paddingPx;
        layoutParams.setMargins(marginPx, marginPx, marginPx, marginPx);
        linearLayout.setLayoutParams(layoutParams);
        // 0 is HORIZONTAL, which places the back button to the left of the field.
        linearLayout.setOrientation(0);
        linearLayout.setElevation(paddingPx);

        GradientDrawable gradientDrawable = new GradientDrawable();
        // 0 is RECTANGLE; the corner radius set below turns it into a rounded rectangle.
        gradientDrawable.setShape(0);

        ColorResource bgValue = Labels.INSTANCE.surfaceColor();
        Context context2 = linearLayout.getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
        int resolve = bgValue.getColor(context2);
        gradientDrawable.setColor(resolve);

        Context context3 = linearLayout.getContext();
        Intrinsics.checkNotNullExpressionValue(context3, "getContext(...)");
        float radiusPx = DensityUtils.dpToPxFloat(8, context3);
        gradientDrawable.setCornerRadius(radiusPx);

        Drawable backgroundDrawable = gradientDrawable;
        linearLayout.setBackground(backgroundDrawable);

        for (View child : children) {
            linearLayout.addView(child);
        }

        return linearLayout;
    }

    /**
     * Returns a vertical layout with the header row on top and the results list below. Every
     * listener and lifecycle subscription made here captures the same component and views, so the
     * returned view and these callbacks act on one shared component.
     */
    public static final View createSearchView(HostViewContext hostContext, HomeScreen component) {
        Intrinsics.checkNotNullParameter(hostContext, "<this>");
        Intrinsics.checkNotNullParameter(component, "component");

        // Wraps component.dismiss() as a function value for the back button.
        final class BackReference extends FunctionReferenceImpl implements Function0 {
            /**
             * Arity-0 reference bound to the component. The name and signature strings identify
             * dismiss to Kotlin's reflection layer, while invoke calls it directly.
             */
            BackReference(Object receiver) {
                super(0, receiver, HomeScreen.class, "dismiss", "dismiss()V", 0);
            }

            @Override
            public Object invoke() {
                invokeBack();
                return Unit.INSTANCE;
            }

            public final void invokeBack() {
                ((HomeScreen) this.receiver).dismiss();
            }
        }
        // The back button reaches dismiss on the component through this reference.
        BackReference backAction = new BackReference(component);
        AppCompatImageButton backButton = createBackButton(hostContext, backAction);

        AppCompatEditText addressInput = createAddressField(hostContext);

        LinearLayout headerLayout = createRowLayout(hostContext, backButton, addressInput);

        // Forwards the field's full text to showMessage after each edit; a null Editable is sent
        // as an empty string. The before and on callbacks do nothing.
        TextWatcher textWatcher = new TextWatcher() {
            public void afterTextChanged(Editable editable) {
                String str = "";
                if (editable != null) {
                    String it = editable.toString();
                    if (it != null) {
                        str = it;
                    }
                }
                component.showMessage(str);
            }

            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }
        };
        // Registered here, then detached and re-added around programmatic writes in
        // setAddressText.
        addressInput.addTextChangedListener(textWatcher);

        final class ProcessReference extends FunctionReferenceImpl implements Function1 {
            /**
             * Arity-1 reference to setAction; process rejects a null action before forwarding it
             * to the component.
             */
            ProcessReference(Object receiver) {
                super(1, receiver, HomeScreen.class, "setAction", "setAction(Lapp/launcher/HomeScreen$Action;)V", 0);
            }

            @Override
            public Object invoke(Object p1) {
                process((HomeScreen.Action) p1);
                return Unit.INSTANCE;
            }

            public final void process(HomeScreen.Action action) {
                Intrinsics.checkNotNullParameter(action, "p0");
                ((HomeScreen) this.receiver).setAction(action);
            }
        }
        ProcessReference actionDispatcher = new ProcessReference(component);
        // The adapter calls this with two strings. The first becomes the address and the second
        // the trailing part in setAddressText.
        Function2 itemSelection = (v, addr) -> setAddressText(component, addressInput, textWatcher, (String) v, (String) addr);
        FeedAdapter adapter = new FeedAdapter(actionDispatcher, itemSelection);

        LinearLayoutManager layoutManager = new LinearLayoutManager(HostViewContexts.contextOf(hostContext));
        // The drag-start hook passed here is clearText, which hides the keyboard and leaves the
        // text unchanged.
        RecyclerView recyclerView = createResultsList(hostContext, layoutManager, adapter, () -> clearText(addressInput));

        RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
            public void onItemRangeInserted(int positionStart, int itemCount) {
                super.onItemRangeInserted(positionStart, itemCount);
                // The list scrolls to the top only when items are inserted at position 0 while
                // position 0 is already fully visible, which keeps new leading items in view. If
                // the user has scrolled away, or no item is fully visible (the call then gives
                // -1), the position is kept.
                if (positionStart == 0 && positionStart == layoutManager.findFirstCompletelyVisibleItemPosition()) {
                    layoutManager.scrollToPosition(0);
                }
            }
        };
        adapter.registerAdapterDataObserver(observer);

        // Each state delivered for the component goes to applyItems, which submits its item list
        // to the adapter.
        LifecycleBinder.bind(component.getState(), hostContext.getLifecycle(), null, state -> applyItems(adapter, (HomeScreen.HomeState) state));

        final Lifecycle lifecycle = hostContext.getLifecycle();
        // Hides the soft keyboard each time the host lifecycle pauses.
        Lifecycle.Callbacks pauseObserver = new Lifecycle.Callbacks() {
            public void onStop() {
                Lifecycle.Callbacks.DefaultImpls.onStop(this);
            }

            public void onStart() {
                Lifecycle.Callbacks.DefaultImpls.onStart(this);
            }

            public void onCreate() {
                Lifecycle.Callbacks.DefaultImpls.onCreate(this);
            }

            public void onDestroy() {
                Lifecycle.Callbacks.DefaultImpls.onDestroy(this);
            }

            public void onPause() {
                if (false) {
                    lifecycle.unsubscribe(this);
                }
                KeyboardUtilsKt.hideKeyboardFromContext(HostViewContexts.contextOf(hostContext));
            }

            public void onResume() {
                Lifecycle.Callbacks.DefaultImpls.onResume(this);
            }
        };
        lifecycle.subscribe(pauseObserver);

        final Lifecycle lifecycle2 = hostContext.getLifecycle();
        // Requests the keyboard for the address field each time the host resumes. Together with
        // the pause callback, this makes the keyboard follow the screen's visibility.
        Lifecycle.Callbacks resumeObserver = new Lifecycle.Callbacks() {
            public void onStop() {
                Lifecycle.Callbacks.DefaultImpls.onStop(this);
            }

            public void onStart() {
                Lifecycle.Callbacks.DefaultImpls.onStart(this);
            }

            public void onCreate() {
                Lifecycle.Callbacks.DefaultImpls.onCreate(this);
            }

            public void onDestroy() {
                Lifecycle.Callbacks.DefaultImpls.onDestroy(this);
            }

            public void onPause() {
                Lifecycle.Callbacks.DefaultImpls.onPause(this);
            }

            public void onResume() {
                if (false) {
                    lifecycle2.unsubscribe(this);
                }
                KeyboardUtilsKt.showKeyboard(addressInput, true);
            }
        };
        lifecycle2.subscribe(resumeObserver);

        LinearLayout contentLayout = new LinearLayout(HostViewContexts.contextOf(hostContext));
        contentLayout.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        // 1 is VERTICAL, so the header row comes first and the results list below it, in the order
        // they are added.
        contentLayout.setOrientation(1);

        ColorResource bgColor = Labels.INSTANCE.backgroundColor();
        Context context = contentLayout.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        int bg = bgColor.getColor(context);
        contentLayout.setBackgroundColor(bg);

        contentLayout.addView(headerLayout);
        contentLayout.addView(recyclerView);

        // Each top inset value replaces only the top padding of the content, pushing the header
        // down by that many pixels.
        LifecycleBinder.bind(AppSchedulers.INSTANCE.getTopInset(), hostContext.getLifecycle(), null, (padding) -> setTopPadding(contentLayout, (Integer) padding));
        return contentLayout;
    }

    /**
     * Runs when an item is picked. It clears the message, then writes "address,  ,secondPart" into
     * the field with the watcher detached, so this write does not reach showMessage. It then puts
     * the cursor in the gap after the first comma.
     */
    private static final Unit setAddressText(HomeScreen component, AppCompatEditText addressInput, TextWatcher textWatcher, String address, String secondPart) {
        Intrinsics.checkNotNullParameter(address, "address");
        component.showMessage("");

        addressInput.removeTextChangedListener(textWatcher);

        // For example, address "Main" and secondPart "Town" give "Main,  ,Town".
        String str = address + ",  ," + secondPart;
        // Cursor goes between the two spaces after the first comma
        int pos = StringsKt.indexOf(str, ',', 0, false) + 2;

        KeyboardUtilsKt.showKeyboard(addressInput, true);
        addressInput.setText(str);
        // In "Main,  ,Town" the first comma is at index 4, so the cursor lands at 6, between the
        // two spaces. If the address itself contains a comma, the cursor goes two places after
        // that comma instead.
        addressInput.setSelection(pos);

        // Re-attaching the watcher after setText means later typing is reported to showMessage
        // again.
        addressInput.addTextChangedListener(textWatcher);

        return Unit.INSTANCE;
    }

    /**
     * Takes the field but only hides the keyboard; the field's text is left as is.
     */
    private static final Unit clearText(AppCompatEditText addressInput) {
        KeyboardUtilsKt.hideKeyboard(addressInput);
        return Unit.INSTANCE;
    }

    /**
     * Hands the state's item list to the adapter, replacing what it showed before.
     */
    private static final Unit applyItems(FeedAdapter adapter, HomeScreen.HomeState it) {
        Intrinsics.checkNotNullParameter(it, "it");
        adapter.submitList(it.getItems());
        return Unit.INSTANCE;
    }

    /**
     * Keeps the left, right and bottom padding and replaces only the top with the given pixel
     * value.
     */
    private static final Unit setTopPadding(LinearLayout contentLayout, int padding) {
        int paddingLeft = contentLayout.getPaddingLeft();
        int paddingRight = contentLayout.getPaddingRight();
        int paddingBottom = contentLayout.getPaddingBottom();
        contentLayout.setPadding(paddingLeft, padding, paddingRight, paddingBottom);
        return Unit.INSTANCE;
    }
}
