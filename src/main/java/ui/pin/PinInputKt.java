package ui.pin;

import app.theme.ThemeRes;

import app.toolbar.ToolbarConfig;
import app.toolbar.ToolbarContent;
import app.toolbar.ToolbarFactory;
import app.toolbar.ToolbarTitle;

import app.registry.FieldRegistry;

import app.ui.ext.KeyboardUtilsKt;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;

import app.ui.binding6.ScreenFormBinding;

import kotlin.Unit;

import app.host.HostViewContext;
import app.host.HostViewContexts;

import kotlin.jvm.internal.Intrinsics;

import app.lifecycle.LifecycleBinder;

import mask.MaskedInputWatcher;

import ui.verification.VerificationContract;

public abstract class PinInputKt {
  /**
   * Inflates the verification layout, wires each field to the contract, and redraws progress and
   * the confirm button from the contract's state for the host lifecycle.
   */
  private static final View createPinInput(HostViewContext host, VerificationContract contract) {
    ScreenFormBinding binding = ScreenFormBinding.inflate(HostViewContexts.inflaterOf(host), host.getParent(), false);
    Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
    TextView phoneInput = binding.searchBar.editText;
    Intrinsics.checkNotNullExpressionValue(phoneInput, "input");
    phoneInput.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) { }

      @Override
      public void afterTextChanged(Editable s) {
        String string;
        VerificationContract verificationContract = contract;
        // A null Editable is sent as an empty string, so enterPhone never receives null.
        if (s == null || (string = s.toString()) == null) {
          string = "";
        }
        verificationContract.enterPhone(string);
      }
    });
    MaskedInputWatcher.Companion companion = MaskedInputWatcher.Companion;
    EditText codeInput = binding.progressInput.editText;
    Intrinsics.checkNotNullExpressionValue(codeInput, "input");
    // The mask takes twelve digits in three groups of four; only the extracted digits, without
    // spaces, reach enterCode.
    companion.install(codeInput, "[0000] [0000] [0000]", new MaskedInputWatcher.ValueCallback() {
      @Override
      public void onValueChanged(boolean complete, String extractedValue, String formattedValue) {
        Intrinsics.checkNotNullParameter(extractedValue, "extractedValue");
        Intrinsics.checkNotNullParameter(formattedValue, "formattedValue");
        contract.enterCode(extractedValue);
      }
    });
    binding.cancelButton.setOnClickListener(v -> onInfoClick(v));
    AppCompatEditText pinInput = binding.inputField;
    Intrinsics.checkNotNullExpressionValue(pinInput, "pin");
    // The four-digit PIN field reports its digits through enterEmail.
    companion.install(pinInput, "[0000]", new MaskedInputWatcher.ValueCallback() {
      @Override
      public void onValueChanged(boolean complete, String extractedValue, String formattedValue) {
        Intrinsics.checkNotNullParameter(extractedValue, "extractedValue");
        Intrinsics.checkNotNullParameter(formattedValue, "formattedValue");
        contract.enterEmail(extractedValue);
      }
    });
    binding.confirmButton.setOnClickListener(v -> onConfirm(host, contract, v));
    // The subscription is bound to the host lifecycle, so state updates stop when that lifecycle
    // ends.
    LifecycleBinder.bind(contract.getState(), host.getLifecycle(), null,
        state -> updateState(binding, (VerificationContract.VerificationState) state));
    LinearLayout layout = binding.getRoot();
    Intrinsics.checkNotNullExpressionValue(layout, "getRoot(...)");
    return (View)layout;
  }
  private static final void onInfoClick(View v) {
    Context context = v.getContext();
    Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
    buildDialog(context);
  }
  private static final void onConfirm(HostViewContext host, VerificationContract contract, View v) {
    // The keyboard is closed before confirming, so it does not stay over whatever the confirm
    // leads to.
    KeyboardUtilsKt.hideKeyboardFromContext(HostViewContexts.contextOf(host));
    contract.resendCode();
  }
  /**
   * Shows the progress indicator only while the state reports progress, and enables confirm only
   * once the state is verified.
   */
  private static final Unit updateState(ScreenFormBinding binding, VerificationContract.VerificationState state) {
    Intrinsics.checkNotNullParameter(state, "state");
    binding.progressInput.progressBar.setVisibility(state.getProgress() ?
        View.VISIBLE : View.GONE);
    binding.confirmButton.setEnabled(state.getVerified());
    return Unit.INSTANCE;
  }
  private static final View createFooter(HostViewContext host, VerificationContract contract) {
    View close = ToolbarConfig.button(host, contract.getNavigationImage(), () -> onFooterClick(host, contract));
    TextView bodyText = ToolbarTitle.create(host, FieldRegistry.INSTANCE.verificationTitle());
    LinearLayout footerRow = ToolbarContent.create(host,close, bodyText);
    return ToolbarFactory.column(host, footerRow);
  }
  private static final Unit onFooterClick(HostViewContext host, VerificationContract contract) {
    KeyboardUtilsKt.hideKeyboardFromContext(HostViewContexts.contextOf(host));
    contract.clear();
    return Unit.INSTANCE;
  }
  /**
   * Stacks the footer above the PIN input in a vertical layout that fills its parent (-1 is
   * MATCH_PARENT); the order of the two addInflatedView calls sets their order on screen.
   */
  public static final View createPinScreen(HostViewContext host,
      VerificationContract component) {
    Intrinsics.checkNotNullParameter(host, "<this>");
    Intrinsics.checkNotNullParameter(component, "component");
    LinearLayout layout = new LinearLayout(HostViewContexts.contextOf(host));
    layout.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
    layout.setOrientation(LinearLayout.VERTICAL);
    HostViewContexts.addInflatedView(host, layout, child -> buildFooterChild(component, (HostViewContext)child));
    HostViewContexts.addInflatedView(host, layout, child -> buildPinChild(component, (HostViewContext)child));
    return layout;
  }
  private static final View buildFooterChild(VerificationContract contract, HostViewContext child) {
    Intrinsics.checkNotNullParameter(child, "$this$child");
    return createFooter(child, contract);
  }
  private static final View buildPinChild(VerificationContract contract, HostViewContext child) {
    Intrinsics.checkNotNullParameter(child, "$this$child");
    return createPinInput(child, contract);
  }
  /**
   * Shows the info dialog right away; its OK button only dismisses it.
   */
  private static final AlertDialog buildDialog(Context context) {
    return new AlertDialog.Builder(context, ThemeRes.themeId).setMessage(FieldRegistry.INSTANCE.infoMessage().getResourceId()).setPositiveButton(
        FieldRegistry.INSTANCE.okButton().getResourceId(), (dialog, which) -> dismissDialog(dialog, which)).show();
  }

  private static final void dismissDialog(DialogInterface di, int which) {
    di.dismiss();
  }
}
