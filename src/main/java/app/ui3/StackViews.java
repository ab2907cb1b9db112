/*
 * Builds the views for a Root component's child stack. create makes a StackHostView that fills its
 * parent. It binds that view to the component's state and the host lifecycle, with a render
 * callback. Each time that callback runs, renderChildren clears the container and adds a view
 * built for the active child. buildView chooses the builder by child type: SecondChild goes to
 * ChildViews.buildLayout and FirstChild to PlaceStackLayoutKt.createStackView.
 */
package app.ui3;

import android.view.View;
import android.view.ViewGroup;

import app.child.Root;
import app.dialog.ChildViews;
import app.host.HostViewContext;
import app.host.HostViewContexts;
import com.arkivanov.decompose.router.stack.ChildStack;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import ui.place.PlaceStackLayoutKt;
import app.stackview.StackHostView;

public abstract class StackViews {

	public static View create(HostViewContext hostViewContext, Root component) {
		StackHostView containerView = new StackHostView(
				HostViewContexts.contextOf(hostViewContext));
		containerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		// The casts adapt the callback's arguments to the types renderChildren takes. previous is
		// passed along, but renderChildren does not read it.
		containerView.bind(component.getState(), hostViewContext.getLifecycle(),
				(context, parent, stack, previous) -> renderChildren((HostViewContext) context,
						(ViewGroup) parent, (ChildStack) stack,
						(ChildStack) previous));
		return containerView;
	}

	// Replaces the parent's content with the view of the stack's active child.
	private static Unit renderChildren(
			HostViewContext context,
			ViewGroup parent,
			ChildStack stack,
			ChildStack previous) {
		// Removing all views before adding one means each render leaves only the active child's
		// view in parent.
		parent.removeAllViews();
		View view;
		view = buildView(context, (Root.Child) stack.getActive().getInstance());
		parent.addView(view);
		return Unit.INSTANCE;
	}

	private static View buildView(HostViewContext context, Root.Child child) {
		View view;
		if (child instanceof Root.Child.SecondChild) {
			view = ChildViews.buildLayout(
					context,
					((Root.Child.SecondChild) child).getComponent());
		} else {
			// Any child that is neither SecondChild nor FirstChild, including null, fails both
			// instanceof checks and throws NoWhenBranchMatchedException.
			if (!(child instanceof Root.Child.FirstChild)) {
				throw new NoWhenBranchMatchedException();
			}

			view = PlaceStackLayoutKt.createStackView(context, ((Root.Child.FirstChild) child).getComponent());
		}

		return view;
	}
}
