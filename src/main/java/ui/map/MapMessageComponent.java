/*
 * Groups a map control child and a message banner child into one page model, giving the control as
 * content and the banner as header. It also acts as a ComponentContext by handing every context
 * member to the context it was given.
 */
package ui.map;

import app.banner.BannerComponent;
import app.banner.BannerStore;
import com.arkivanov.decompose.ComponentContext;
import com.arkivanov.decompose.ComponentContextFactory;
import com.arkivanov.essenty.backhandler.BackHandler;
import com.arkivanov.essenty.instancekeeper.InstanceKeeper;
import com.arkivanov.essenty.lifecycle.Lifecycle;
import com.arkivanov.essenty.statekeeper.StateKeeper;
import map.control.MapController;
import kotlin.jvm.functions.Function0;
import app.map.control.MapControlComponentImpl;
import app.map.control.MapStore;
import ui.pagemodel.PageModels;
import app.message.MessageComponent;

public final class MapMessageComponent implements PageModels, ComponentContext {

	private final ComponentContext context;
	private final MapStore mapStore;
	private final BannerStore messageStore;
	private final Function0 openMessageDialog;

	private final MapController controlComponent;
	private final MessageComponent messageComponent;

	public MapMessageComponent(
			ComponentContext context,
			MapStore mapStore,
			BannerStore messageStore,
			Function0 openMessageDialog
	) {
		// The context must be stored before the children are made, because childContext reads this
		// object's lifecycle and keepers, and all of them come from this field.
		this.context = context;
		this.mapStore = mapStore;
		this.messageStore = messageStore;
		this.openMessageDialog = openMessageDialog;

		// child context keyed "control", lifecycle left to its default
		controlComponent = new MapControlComponentImpl(
				com.arkivanov.decompose.ComponentContextExtKt.childContext((ComponentContext) this, "control", null),
				mapStore
		);

		// Its key must differ from "control" so that each child's saved state and retained
		// instances stay apart; openMessageDialog is passed on unchanged.
		messageComponent = new BannerComponent(
				com.arkivanov.decompose.ComponentContextExtKt.childContext((ComponentContext) this, "message", null),
				messageStore,
				openMessageDialog
		);
	}

	/**
	 * Returns the same instance on every call, built once in the constructor.
	 */
	@Override
	public MapController getContentModel() {
		return controlComponent;
	}

	@Override
	public MessageComponent getHeaderModel() {
		return messageComponent;
	}

	@Override
	public StateKeeper getStateKeeper() {
		return context.getStateKeeper();
	}

	@Override
	public BackHandler getBackHandler() {
		return context.getBackHandler();
	}

	@Override
	public ComponentContextFactory<ComponentContext> getComponentContextFactory() {
		return context.getComponentContextFactory();
	}

	@Override
	public Lifecycle getLifecycle() {
		return context.getLifecycle();
	}

	@Override
	public InstanceKeeper getInstanceKeeper() {
		return context.getInstanceKeeper();
	}

}
