package ui.map;

import app.banner.BannerComponent;
import banner.MessageStore;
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
import maproute.MapRouteComponent;
import app.message.MessageComponent;

public final class MapMessageComponent implements MapRouteComponent, ComponentContext {

	/**
	 * Every ComponentContext getter below forwards here, so this component shares the parent's
	 * lifecycle, state keeper and back handler.
	 */
	private final ComponentContext context;
	private final MapStore mapStore;
	private final MessageStore messageStore;
	private final Function0 openMessageDialog;

	private final MapController controlComponent;
	private final MessageComponent messageComponent;

	public MapMessageComponent(
			ComponentContext context,
			MapStore mapStore,
			MessageStore messageStore,
			Function0 openMessageDialog
	) {
		this.context = context;
		this.mapStore = mapStore;
		this.messageStore = messageStore;
		this.openMessageDialog = openMessageDialog;

		// child context keyed "control", lifecycle left to its default
		controlComponent = new MapControlComponentImpl(
				(ComponentContext) i2.d_2.b(this, "control", null, 2, null),
				mapStore
		);

		// The header banner gets the dialog opener directly; this class never invokes
		// openMessageDialog itself.
		messageComponent = new BannerComponent(
				(ComponentContext) i2.d_2.b(this, "message", null, 2, null),
				messageStore,
				openMessageDialog
		);
	}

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
