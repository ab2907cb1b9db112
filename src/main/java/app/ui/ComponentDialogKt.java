/*
 * Shows an AlertDialog listing the component's items through a MessageAdapter, with a single
 * dismiss button and one-pixel dividers. Row actions reach the component through a function
 * reference handed to the adapter. The dialog is closed when the host lifecycle is destroyed, and
 * any dismissal calls component.dismiss().
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.DialogInterface.OnDismissListener;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import app.host.HostViewContext;
import app.host.HostViewContexts;
import app.message.ItemListView;
import app.registry.FieldRegistry;
import app.registry.Labels;

import com.arkivanov.essenty.lifecycle.Lifecycle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public abstract class ComponentDialogKt {
   public static final AlertDialog createDialog(HostViewContext viewContext, final ItemListView component) {
      // Bound reference to component.open(int), handed to the adapter.
      final class OpenDelegate extends FunctionReferenceImpl implements Function1 {
         OpenDelegate(Object receiver) {
            // The arguments are arity 1, the bound receiver, the owner class, the name and JVM
            // signature "open(I)V", and flags 0.
            super(1, receiver, ItemListView.class, "open", "open(I)V", 0);
         }

         @Override
         public Object invoke(Object position) {
            // The position arrives boxed as a Number and is unboxed to an int before forwarding.
            this.invokeOpen(((Number)position).intValue());
            return Unit.INSTANCE;
         }

         /**
          * Forwards to selectItem on the bound receiver with the same position.
          */
         public final void invokeOpen(int p0) {
            ((ItemListView)this.receiver).selectItem(p0);
         }
      }

      Context context = HostViewContexts.contextOf(viewContext);
      LayoutInflater inflater = HostViewContexts.inflaterOf(viewContext);
      // The adapter gets the items and the delegate. This is the only path given for a row to act
      // on the component, since the builder's own item listener is empty.
      MessageAdapter adapter = new MessageAdapter(context, inflater, component.getItems(), new OpenDelegate(component));
      final AlertDialog dialog = (new AlertDialog.Builder(HostViewContexts.contextOf(viewContext), 0)).setAdapter(adapter, new OnClickListener() {
         public final void onClick(DialogInterface dialogInterface, int which) {
            // Intentionally does nothing.
         }
      }).setPositiveButton(FieldRegistry.dismissText().getResourceId(), new OnClickListener() {
         public final void onClick(DialogInterface dialogInterface, int which) {
            component.dismiss();
         }
      }).create();
      // The list view exists once create() has run, so the divider is styled here, before show().
      ListView listView = dialog.getListView();
      listView.setDivider(new ColorDrawable(Labels.INSTANCE.dividerColor().getColor(HostViewContexts.contextOf(viewContext))));
      // The divider height is in pixels, so it is one pixel thick.
      listView.setDividerHeight(1);
      dialog.show();
      Lifecycle lifecycle = viewContext.getLifecycle();
      // An already destroyed host closes the dialog at once. Otherwise only onDestroy acts.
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

      dialog.setOnDismissListener(new OnDismissListener() {
         public final void onDismiss(DialogInterface dialogInterface) {
            component.dismiss();
         }
      });
      return dialog;
   }

}
