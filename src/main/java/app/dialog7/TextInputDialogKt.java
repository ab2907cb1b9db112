/*
 * Shows a text-entry dialog whose field is pre-filled from the TextDialog component. It has a
 * title, a confirm button that writes the field's text back, and a cancel button that dismisses. A
 * text watcher enables the confirm button only while the trimmed input is non-empty, and a show
 * listener focuses the field and raises the keyboard. The dialog follows the host lifecycle and
 * reports each dismissal to the component.
 */
package app.dialog7;

import android.app.Dialog;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;

import app.dialog6.TextDialog;
import app.host.HostViewContext;
import app.host.HostViewContexts;
import app.registry.FieldRegistry;
import app.ui.ext.KeyboardUtils;

import com.arkivanov.essenty.lifecycle.Lifecycle;

import databinding.TextInputDialogBinding;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import kotlin.text.StringsKt;

import app.theme.ThemeRes;

/**
 * Отображение диалогового окна для ввода текста.
 */
public abstract class TextInputDialogKt {

    @NotNull
    public static final Dialog showTextInputDialog(@NotNull final HostViewContext $this$showTextInputDialog, @NotNull final TextDialog component) {
        Intrinsics.checkNotNullParameter($this$showTextInputDialog, "<this>");
        Intrinsics.checkNotNullParameter(component, "component");

        // The layout is inflated against the host's parent for its layout parameters but not
        // attached to it, since the dialog takes the root view.
        TextInputDialogBinding binding = TextInputDialogBinding.inflate(HostViewContexts.inflaterOf($this$showTextInputDialog), $this$showTextInputDialog.getParent(), false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");

        AppCompatEditText editText = binding.editText;
        editText.setText(component.getText());
        // The cursor goes to the end of the pre-filled text, e.g. "abc" puts it at 3.
        editText.setSelection(component.getText().length());

        AlertDialog.Builder builder = new AlertDialog.Builder(HostViewContexts.contextOf($this$showTextInputDialog), ThemeRes.themeId)
                .setView(binding.getRoot());
        FieldRegistry fieldRegistry = FieldRegistry.INSTANCE;
        AlertDialog.Builder dialogBuilder = builder.setTitle(fieldRegistry.titleText().getResourceId())
                .setPositiveButton(fieldRegistry.confirmText().getResourceId(), (dialog, it) -> {
                    onTextConfirmed(component, binding, dialog, it);
                })
                .setNegativeButton(fieldRegistry.negativeText().getResourceId(), (dialog1, it2) -> {
                    onCancelClicked(component, dialog1, it2);
                });
        // The dialog is created before the watcher because the watcher needs it to reach the
        // button.
        final AlertDialog dialog = dialogBuilder.create();
        Intrinsics.checkNotNullExpressionValue(dialog, "create(...)");

        // Подключение изменения текста
        binding.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Intrinsics.checkNotNullParameter(s, "s");
                // Trimming makes blank input count as empty, e.g. "  " trims to length 0 and
                // disables the button. The watcher runs only on edits, and the earlier setText
                // came before it was attached, so the button's state at show time is not set here.
                if (StringsKt.trim(s).length() > 0) {
                    // Включить кнопку "Ок", если поле ввода имеет текст
                    dialog.getButton(-1).setEnabled(true);
                } else {
                    // Отключить кнопку "Ок", если поле ввода пустое
                    dialog.getButton(-1).setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // The window may be null, in which case the soft input mode is not set.
        Window window = dialog.getWindow();
        if (window != null) {
            window.setSoftInputMode(4);
        }
        // The show listener is registered before show so that it fires for this showing, focusing
        // the field and opening the keyboard.
        dialog.setOnShowListener((dialog1) -> {
            onShowRequestFocus(binding, dialog1);
        });
        dialog.show();

        Lifecycle lifecycle = $this$showTextInputDialog.getLifecycle();
        if (lifecycle.getState() == Lifecycle.State.DESTROYED) {
            // Если при открытии диалогового окна жизненный цикл уже находится в состоянии
            // уничтожения, то закрываем диалоговое окно
            dialog.dismiss();
        } else {
            // Вешаем слушатель жизненного цикла на диалоговое окно, следующее за жизненным
            // циклом контекста
            lifecycle.subscribe(new Lifecycle.Callbacks() {

                @Override
                public void onCreate() {
                    Lifecycle.Callbacks.DefaultImpls.onCreate(this);
                }

                @Override
                public void onDestroy() {
                    // Closing on destroy also triggers onDismissed, which tells the component.
                    dialog.dismiss();
                }

                @Override
                public void onStop() {
                    Lifecycle.Callbacks.DefaultImpls.onStop(this);
                }

                @Override
                public void onPause() {
                    Lifecycle.Callbacks.DefaultImpls.onPause(this);
                }

                @Override
                public void onStart() {
                    Lifecycle.Callbacks.DefaultImpls.onStart(this);
                }

                @Override
                public void onResume() {
                    Lifecycle.Callbacks.DefaultImpls.onResume(this);
                }
            });
        }
        // Any closing, including after confirm or cancel, calls the component's dismiss. A confirm
        // therefore reaches the component as setText followed by dismiss.
        dialog.setOnDismissListener((dialog3) -> {
            onDismissed(component, dialog3);
        });
        return dialog;
    }

    private static final void onTextConfirmed(TextDialog component, TextInputDialogBinding binding, DialogInterface dialog, int which) {
        // The field is read at click time, not the text the dialog opened with.
        component.setText(String.valueOf(binding.editText.getText()));
    }

    private static final void onCancelClicked(TextDialog component, DialogInterface dialog, int which) {
        component.dismiss();
    }

    /**
     * This runs once the dialog is shown, when the field is in the window and can take focus.
     */
    private static final void onShowRequestFocus(TextInputDialogBinding binding, DialogInterface it) {
        AppCompatEditText editText = binding.editText;
        Intrinsics.checkNotNullExpressionValue(editText, "editText");
        KeyboardUtils.showKeyboard$default(editText, false, 1, null);
    }

    private static final void onDismissed(TextDialog component, DialogInterface it) {
        component.dismiss();
    }

}
