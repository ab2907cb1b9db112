/*
 * Builds a toolbar view for the host context. The toolbar has a navigation button showing the back
 * icon that calls component.back() when pressed, and a title taken from the screen title field.
 */
package app.ui.settings;

import android.view.View;

import app.host.HostViewContext;
import app.registry.ConstantRegistry;
import app.registry.FieldRegistry;
import app.toolbar.ToolbarConfig;
import app.toolbar.ToolbarContent;
import app.toolbar.ToolbarFactory;
import app.toolbar.ToolbarTitle;
import app.transfer.TransferView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public abstract class ChildViewKt {
   public static final View createBackChild(HostViewContext $this$createBackChild, TransferView component) {
      Intrinsics.checkNotNullParameter($this$createBackChild, "<this>");
      Intrinsics.checkNotNullParameter(component, "component");
      // bound reference to component.back()
      final class BackReference extends FunctionReferenceImpl implements Function0 {
         /**
          * Binds a zero-argument reference to TransferView.back on the given receiver; the strings
          * give the name and JVM signature used to describe the reference.
          */
         BackReference(Object receiver) {
            super(0, receiver, TransferView.class, "back", "back()V", 0);
         }

         @Override
         public Object invoke() {
            // Function0 must return a value, so back is run for its effect and Unit is returned.
            invokeBack();
            return Unit.INSTANCE;
         }

         public final void invokeBack() {
            ((TransferView) receiver).back();
         }
      }
      // The inner views are built first: the navigation button from the icon and back reference,
      // and the title from screenTitle. These go into ToolbarContent, which ToolbarFactory then
      // wraps.
      return ToolbarFactory.create($this$createBackChild, ToolbarContent.create($this$createBackChild, ToolbarConfig.navigationButton($this$createBackChild, ConstantRegistry.INSTANCE.backIcon(), new BackReference(component)), ToolbarTitle.create($this$createBackChild, FieldRegistry.INSTANCE.screenTitle())));
   }
}
