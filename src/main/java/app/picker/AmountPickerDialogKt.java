/*
 * Shows a bottom-sheet dialog for choosing an amount and keeps it in step with an
 * AmountPickerComponent. The dialog offers four preset options and a free-entry field limited to 1
 * through 50, and each choice is sent to the component as a string. The component's state stream
 * drives the result text, a loading animation and whether the button is enabled. The dialog is
 * closed when the host lifecycle is destroyed, and closing it for any reason calls
 * component.dismiss().
 */
package app.picker;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.DialogInterface.OnDismissListener;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.widget.Button;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

import androidx.appcompat.widget.AppCompatTextView;

import app.amount.AmountPickerComponent;
import schedulers.AppSchedulers;
import app.host.HostViewContext;
import app.host.HostViewContexts;
import app.lifecycle.LifecycleBinder;
import app.registry.FieldRegistry;
import app.ui.binding2.SearchFormBinding;
import app.ui.binding2.SearchInputBinding;
import app.ui.ext.AnimatorFactoryKt;

import com.arkivanov.essenty.lifecycle.Lifecycle;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public abstract class AmountPickerDialogKt {
   public static final Dialog createAmountDialog(HostViewContext viewContext, final AmountPickerComponent component) {
      final SearchFormBinding binding = SearchFormBinding.inflate(HostViewContexts.inflaterOf(viewContext), viewContext.getParent(), false);
      Button searchButton = binding.searchButton;
      AppCompatTextView result = binding.result;
      SearchInputBinding tripsContainer = binding.tripsContainer;
      // This calls component.close(), not dismiss(). renderState enables the button only in the
      // Failure state, so the click is reachable only after a failure.
      searchButton.setOnClickListener(new OnClickListener() {
         public final void onClick(View view) {
            component.close();
         }
      });
      bindListeners(tripsContainer, component);
      // One animator is created per dialog and shared with every renderState call. It is started
      // on Loading and ended on Success or Failure, so the loading text runs only while a request
      // is pending.
      final ValueAnimator animator = AnimatorFactoryKt.animateTextResource(result, FieldRegistry.INSTANCE.loadingText());
      // Each state the component emits is rendered for as long as the host lifecycle allows the
      // binding.
      LifecycleBinder.bind(component.getState(), viewContext.getLifecycle(), null, state -> {
         renderState(binding, (AmountPickerComponent.State)state, animator);
         return Unit.INSTANCE;
      });
      final BottomSheetDialog dialog = new BottomSheetDialog(HostViewContexts.contextOf(viewContext));
      dialog.setContentView(binding.getRoot());
      dialog.show();
      // Keeps the sheet content above the bottom inset.
      LifecycleBinder.bind(AppSchedulers.INSTANCE.getBottomInset(), viewContext.getLifecycle(), null, inset -> {
         View root = binding.getRoot();
         root.setPadding(root.getPaddingLeft(), root.getPaddingTop(), root.getPaddingRight(), (Integer)inset);
         return Unit.INSTANCE;
      });
      Lifecycle lifecycle = viewContext.getLifecycle();
      // If the host is already destroyed, the dialog that was just shown is closed at once.
      // Otherwise it is closed from onDestroy, and the other callbacks only fall through to their
      // default implementations.
      if (lifecycle.getState() == Lifecycle.State.DESTROYED) {
         dialog.dismiss();
      } else {
         lifecycle.subscribe(new Lifecycle.Callbacks() {
            @Override
            public void onStop() {
               Lifecycle.Callbacks.DefaultImpls.onStop(this);
            }

            @Override
            public void onStart() {
               Lifecycle.Callbacks.DefaultImpls.onStart(this);
            }

            @Override
            public void onCreate() {
               Lifecycle.Callbacks.DefaultImpls.onCreate(this);
            }

            @Override
            public void onDestroy() {
               dialog.dismiss();
            }

            @Override
            public void onPause() {
               Lifecycle.Callbacks.DefaultImpls.onPause(this);
            }

            @Override
            public void onResume() {
               Lifecycle.Callbacks.DefaultImpls.onResume(this);
            }
         });
      }

      // Any dismissal, including a swipe, back press or the lifecycle-driven dismiss above,
      // reaches component.dismiss().
      dialog.setOnDismissListener(new OnDismissListener() {
         public final void onDismiss(DialogInterface dialogInterface) {
            dismissOnDismiss(component, dialogInterface);
         }
      });
      return dialog;
   }

   /**
    * Maps the four state kinds to the UI. Visibility 8 is View.GONE and 0 is View.VISIBLE. Idle
    * hides the result. Loading shows it and starts the animated text. Success and Failure stop the
    * animation and show the state's text. Only Failure leaves the button enabled.
    */
   private static final void renderState(SearchFormBinding binding, AmountPickerComponent.State state, ValueAnimator animator) {
      if (Intrinsics.areEqual(state, AmountPickerComponent.State.Idle.INSTANCE)) {
         binding.result.setVisibility(8);
         binding.searchButton.setEnabled(false);
      } else if (Intrinsics.areEqual(state, AmountPickerComponent.State.Loading.INSTANCE)) {
         binding.result.setVisibility(0);
         animator.start();
         binding.searchButton.setEnabled(false);
      } else if (state instanceof AmountPickerComponent.State.Success) {
         binding.result.setVisibility(0);
         animator.end();
         binding.result.setText(((AmountPickerComponent.State.Success)state).getText());
         binding.searchButton.setEnabled(false);
      } else {
         if (!(state instanceof AmountPickerComponent.State.Failure)) {
            // Any State subtype other than these four throws.
            throw new NoWhenBranchMatchedException();
         }

         binding.result.setVisibility(0);
         animator.end();
         binding.result.setText(((AmountPickerComponent.State.Failure)state).getText());
         binding.searchButton.setEnabled(true);
      }

   }

   // Marks only the given option as selected.
   private static final void updateSelection(SearchInputBinding binding, View selection) {
      // Holds the five selectable views, the four presets and the edit field. Each one's selected
      // flag is set by reference equality with the given view, so at most one of them stays
      // selected.
      Object[] options = new Object[]{binding.one, binding.titleText, binding.emptyText, binding.hintText, binding.searchEdit};
      int index = 0;

      for(int count = options.length; index < count; ++index) {
         Object v = options[index];
         ((TextView)v).setSelected(Intrinsics.areEqual(v, selection));
      }

   }

   /**
    * The presets map one to "1", titleText to "5", emptyText to "10" and hintText to "50". Each
    * click sends that string to the component and then updates the selection highlight.
    */
   private static final void bindListeners(final SearchInputBinding binding, final AmountPickerComponent component) {
      binding.one.setOnClickListener(new OnClickListener() {
         public final void onClick(View view) {
            component.select("1");
            AppCompatTextView one = binding.one;
            updateSelection(binding, one);
         }
      });
      binding.titleText.setOnClickListener(new OnClickListener() {
         public final void onClick(View view) {
            component.select("5");
            updateSelection(binding, view);
         }
      });
      binding.emptyText.setOnClickListener(new OnClickListener() {
         public final void onClick(View view) {
            component.select("10");
            updateSelection(binding, view);
         }
      });
      // hintText is marked selected before any click, so the "50" option shows as chosen when the
      // sheet opens.
      binding.hintText.setSelected(true);
      binding.hintText.setOnClickListener(new OnClickListener() {
         public final void onClick(View view) {
            component.select("50");
            updateSelection(binding, view);
         }
      });
      // Gaining focus only moves the highlight to the field. No value is sent until the text
      // actually changes.
      binding.searchEdit.setOnFocusChangeListener(new OnFocusChangeListener() {
         public final void onFocusChange(View view, boolean hasFocus) {
            if (hasFocus) {
               updateSelection(binding, view);
            }

         }
      });
      binding.searchEdit.addTextChangedListener(new TextWatcher() {
         private boolean deleting;
         private boolean updating;

         public void afterTextChanged(Editable editable) {
            // Guards against re-entrant calls while the component is updated.
            if (!this.updating) {
               this.updating = true;
               // The raw text is passed on unparsed. Because of the filter below, any non-empty
               // text has already been accepted as a number from 1 to 50.
               component.select(editable.toString());
               this.updating = false;
            }

         }

         public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            this.deleting = count > after;
         }

         public void onTextChanged(CharSequence s, int start, int before, int count) {
         }
      });
      // For example, typing "6" after "5" builds "56", which is out of range, so the key is
      // dropped. Typing "0" into an empty field builds 0, which is also rejected. Deletions always
      // pass.
      binding.searchEdit.setFilters(new InputFilter[]{new RangeInputFilter(1, 50)});
      binding.searchEdit.setOnEditorActionListener(new OnEditorActionListener() {
         public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
            // 6 is IME_ACTION_DONE.
            if (actionId == 6) {
               view.clearFocus();
            }

            // Returning false leaves the action unconsumed, so the default handling for it still
            // runs.
            return false;
         }
      });
   }

   /**
    * The dialog argument is not used; only the component is told.
    */
   private static final void dismissOnDismiss(AmountPickerComponent component, DialogInterface dialog) {
      component.dismiss();
   }
}
