/*
 * Builds a route tracking screen out of a header child and a content child, and keeps a remote
 * store in step with the screen's lifecycle. The constructor saves its inputs, subscribes one
 * callback that sends Resume to the remote store on every resume and one that sends Pause on every
 * pause, then creates both children. mainStore is shared by the two children. All ComponentContext
 * members are delegated to the given context.
 */
package ui.main;

import route.alert.ListContract;
import com.arkivanov.decompose.ComponentContext;
import com.arkivanov.decompose.ComponentContextFactory;
import com.arkivanov.essenty.backhandler.BackHandler;
import com.arkivanov.essenty.instancekeeper.InstanceKeeper;
import com.arkivanov.essenty.lifecycle.Lifecycle;
import com.arkivanov.essenty.statekeeper.StateKeeper;
import route.content.RouteContentComponent;
import route.header.RouteHeaderComponent;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import remote.RemoteStore;
import routeheader.HeaderComponent;
import app.di5.ScheduleContract;
import app.tracking.TrackingComponent;
import app.tripcard.TripPanel;
import vehicle.VehicleStore;

public final class MainComponent implements TrackingComponent, ComponentContext {

	private final ComponentContext context;
	private final int stopId;
	private final int routeId;
	private final Function1 openStop;
	private final Function2 openCalendar;
	private final ScheduleContract mainStore;
	private final ListContract alertStore;
	private final RemoteStore remoteStore;
	private final VehicleStore vehicleStore;

	private final HeaderComponent headerComponent;
	private final TripPanel contentComponent;

	public MainComponent(
			ComponentContext context,
			int stopId,
			int routeId,
			Function1 openStop,
			Function2 openCalendar,
			ScheduleContract mainStore,
			ListContract alertStore,
			RemoteStore remoteStore,
			VehicleStore vehicleStore
	) {
		// Assigned first because getLifecycle, used just below, reads this field.
		this.context = context;
		this.stopId = stopId;
		this.routeId = routeId;
		this.openStop = openStop;
		this.openCalendar = openCalendar;
		this.mainStore = mainStore;
		this.alertStore = alertStore;
		this.remoteStore = remoteStore;
		this.vehicleStore = vehicleStore;

		Lifecycle resumeLifecycle = getLifecycle();
		// Only onResume does work here; the other callbacks fall back to the interface's default
		// bodies.
		resumeLifecycle.subscribe(new Lifecycle.Callbacks() {

			@Override
			public void onCreate() {
				Lifecycle.Callbacks.DefaultImpls.onCreate(this);
			}

			@Override
			public void onStart() {
				Lifecycle.Callbacks.DefaultImpls.onStart(this);
			}

			@Override
			public void onResume() {
				if (false)
					resumeLifecycle.unsubscribe(this);

				// Sent on each resume, so a screen that is paused and resumed dispatches Resume
				// again each time.
				remoteStore.dispatch(RemoteStore.Intent.Resume.INSTANCE);
			}

			@Override
			public void onPause() {
				Lifecycle.Callbacks.DefaultImpls.onPause(this);
			}

			@Override
			public void onStop() {
				Lifecycle.Callbacks.DefaultImpls.onStop(this);
			}

			@Override
			public void onDestroy() {
				Lifecycle.Callbacks.DefaultImpls.onDestroy(this);
			}

		});

		Lifecycle pauseLifecycle = getLifecycle();
		pauseLifecycle.subscribe(new Lifecycle.Callbacks() {

			@Override
			public void onCreate() {
				Lifecycle.Callbacks.DefaultImpls.onCreate(this);
			}

			@Override
			public void onStart() {
				Lifecycle.Callbacks.DefaultImpls.onStart(this);
			}

			@Override
			public void onResume() {
				Lifecycle.Callbacks.DefaultImpls.onResume(this);
			}

			@Override
			public void onPause() {
				if (false)
					pauseLifecycle.unsubscribe(this);

				// Paired with the Resume above, so the remote store sees Pause and Resume
				// alternate as the lifecycle moves.
				remoteStore.dispatch(RemoteStore.Intent.Pause.INSTANCE);
			}

			@Override
			public void onStop() {
				Lifecycle.Callbacks.DefaultImpls.onStop(this);
			}

			@Override
			public void onDestroy() {
				Lifecycle.Callbacks.DefaultImpls.onDestroy(this);
			}

		});

		// The header gets the stop and route ids along with mainStore, alertStore and
		// vehicleStore; remoteStore goes only to the content.
		headerComponent = new RouteHeaderComponent(
				(ComponentContext) i2.d_2.b(this, "header", null, 2, null),
				stopId,
				routeId,
				mainStore,
				alertStore,
				vehicleStore
		);

		ComponentContext contentContext = (ComponentContext) i2.d_2.b(this, "content", null, 2, null);
		// The content gets the openStop and openCalendar callbacks plus mainStore, which it shares
		// with the header, and remoteStore.
		contentComponent = new RouteContentComponent(
				contentContext,
				openStop,
				openCalendar,
				mainStore,
				remoteStore
		);
	}

	/**
	 * Returns the content child built in the constructor; getTarget below returns the header.
	 */
	@Override
	public TripPanel getSource() {
		return contentComponent;
	}

	@Override
	public HeaderComponent getTarget() {
		return headerComponent;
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
