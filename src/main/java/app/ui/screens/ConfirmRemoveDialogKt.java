/*
 * Shows a confirmation dialog whose message, inflated from SingleTextBinding, names the item to
 * remove in coloured text. The positive button calls removeComponent.remove() and the negative
 * button calls dismiss(). AlertDialog buttons close the dialog, so the dismiss listener then calls
 * dismiss() too, and a confirm produces remove() followed by dismiss(). The dialog follows the
 * host lifecycle as the choice dialog does: it is dismissed at once on a destroyed host, and
 * otherwise on onDestroy.
 */
package app.ui.screens;

import android.content.DialogInterface;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;
import androidx.core.text.HtmlCompat;

import com.arkivanov.essenty.lifecycle.Lifecycle;

import app.host.HostViewContext;
import app.host.HostViewContexts;
import app.registry.FieldRegistry;

import components.RemoveComponent;

import app.text.StringResolverKt;

import app.theme.ThemeRes;

import app.ui.binding5.SingleTextBinding;

public abstract class ConfirmRemoveDialogKt {
    public static final AlertDialog showRemoveDialog(HostViewContext hostViewContext, RemoveComponent removeComponent) {
        // Inflated against the host parent with attachToParent false, so the view gets layout
        // parameters from that parent but is added only through setView below.
        SingleTextBinding inflate = SingleTextBinding.inflate(
                HostViewContexts.inflaterOf(hostViewContext),
                hostViewContext.getParent(), false);

        FieldRegistry fr = FieldRegistry.INSTANCE;

        // The name is HTML-escaped before it is wrapped in the font tag. A name such as A<B
        // therefore reaches fromHtml as A&lt;B and shows literally instead of opening a tag.
        // String.valueOf turns a null name into the text null.
        String messageString = StringResolverKt.formatted(fr.removeMessage(),
                        "<font color='#008FBF'>" + TextUtils.htmlEncode(String.valueOf(removeComponent.getName())) + "</font>")
                .toString(HostViewContexts.contextOf(hostViewContext));

        inflate.textView.setText(HtmlCompat.fromHtml(messageString, 0));

        // The button labels are passed as resource ids, while the message above was resolved to a
        // string first.
        AlertDialog create = new AlertDialog.Builder(
                HostViewContexts.inflaterOf(hostViewContext).getContext(), ThemeRes.themeId)
                .setView(inflate.getRoot()).setPositiveButton(fr.removeText().getResourceId(),
                        (dialogInterface, i) -> onRemoveClick(removeComponent, dialogInterface, i))
                .setNegativeButton(fr.cancelLabel().getResourceId(),
                        (dialogInterface, i) -> onDismissClick(removeComponent, dialogInterface, i))
                .create();

        create.show();

        Lifecycle lifecycle = hostViewContext.getLifecycle();

        if(lifecycle.getState() == Lifecycle.State.DESTROYED) {
            create.dismiss();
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
                    create.dismiss();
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

        create.setOnDismissListener(dialogInterface -> onDismiss(removeComponent, dialogInterface));

        return create;
    }

    private static final void onRemoveClick(RemoveComponent removeComponent, DialogInterface dialogInterface, int i) {
        removeComponent.remove();
    }

    private static final void onDismissClick(RemoveComponent removeComponent, DialogInterface dialogInterface, int i) {
        removeComponent.dismiss();
    }

    private static final void onDismiss(RemoveComponent removeComponent, DialogInterface dialogInterface) {
        removeComponent.dismiss();
    }
}
