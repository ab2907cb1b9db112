/*
 * Builds the nearby feature: a component that wraps a Decompose context, keeps four MVIKotlin
 * stores in the instance keeper and runs a child stack of a main overlay and a filter screen. The
 * constructor creates the stores, then subscribes four lifecycle observers that forward start,
 * stop, pause and resume to the stores, and then builds the child stack, whose factory calls
 * createChild for each configuration. The main child receives callbacks that push the filter
 * screen or close the feature, and the filter screen receives a StackPopper that pops it again.
 * The observers reach private members through the static access$ bridges.
 */
package nearby;

import childstack.ChildStacks;
import com.arkivanov.decompose.ComponentContext;
import com.arkivanov.decompose.router.stack.StackNavigation;
import com.arkivanov.decompose.router.stack.StackNavigationKt;
import com.arkivanov.decompose.router.stack.StackNavigator;
import com.arkivanov.essenty.instancekeeper.InstanceKeeper;
import com.arkivanov.essenty.lifecycle.Lifecycle;
import com.arkivanov.mvikotlin.core.instancekeeper.InstanceKeeperExtKt;
import app.route3.RouteComponent;
import app.nearby.filter.NearByFilterFeatureComponentImpl;
import java.lang.annotation.Annotation;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SealedClassSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.ObjectSerializer;
import lifecycleevents.LifecycleEvent;
import lifecycleevents.NearByLineStoreFactory;
import app.nearby.NearByFeatureComponent;
import sheet.SheetComponent;
import ixnono.CameraStore;
import ixnono.CameraStoreHost;
import nearby.stop.NearByStopStoreFactory;
import nearby.stop.NearByStopStore;

public final class NearByFeatureComponentImpl implements NearByFeatureComponent, ComponentContext {
    /**
     * Every ComponentContext getter below delegates to this wrapped context, so the lifecycle,
     * state keeper, instance keeper and back handler are the ones passed in.
     */
    private final ComponentContext componentContext;
    private final int routeId;
    private final Function0<Unit> openMenu;
    private final Function0<Unit> openCompile;
    private final Function0<Unit> openInterstitial;
    private final Function2 openRoute;
    private final kotlin.jvm.functions.Function3 openCalendar;
    /**
     * Main feature store; favorites is built from it, so this field has to be assigned first.
     */
    private final NearByStore store;
    private final LifecycleEvent favorites;
    private final NearByStopStore customFilter;
    /**
     * Receives Start and Stop events from the start and stop observers and from onMainClosed. It
     * is not sent pause or resume.
     */
    private final CameraStore navigation;
    /**
     * Navigation source for the child stack. pushMain and StackPopper change it, and its changes
     * flow into childStack.
     */
    private final StackNavigation stack;
    private final com.arkivanov.decompose.value.Value childStack;

    /**
     * Sealed set of stack entries; the child stack saves and restores entries through the
     * serializer built by ConfigCompanion.
     */
    @Serializable
    interface Config {
        Config.ConfigCompanion Companion = Config.ConfigCompanion.INSTANCE;

        final class ConfigCompanion {
            static final ConfigCompanion INSTANCE = new ConfigCompanion();

            private ConfigCompanion() {
            }

            /**
             * Builds a fresh SealedClassSerializer on every call, mapping the two subclasses to
             * object serializers named after their fully qualified class names.
             */
            public final KSerializer serializer() {
                return new SealedClassSerializer(
                        "com.fenlazo.shared.feature.nearby.main.impl.NearByFeatureComponentImpl.Config",
                        Reflection.getOrCreateKotlinClass(Config.class),
                        new KClass[]{Reflection.getOrCreateKotlinClass(Config.Filter.class), Reflection.getOrCreateKotlinClass(Config.Main.class)},
                        new KSerializer[]{
                                new ObjectSerializer("com.fenlazo.shared.feature.nearby.main.impl.NearByFeatureComponentImpl.Config.Filter", Config.Filter.INSTANCE, new Annotation[0]),
                                new ObjectSerializer("com.fenlazo.shared.feature.nearby.main.impl.NearByFeatureComponentImpl.Config.Main", Config.Main.INSTANCE, new Annotation[0])
                        },
                        new Annotation[0]
                );
            }
        }

        @Serializable
        final class Filter implements Config {
            public static final Filter INSTANCE = new Filter();
            /**
             * PUBLICATION mode lets concurrent first calls each build a serializer, but only the
             * first one stored is returned from then on.
             */
            private static final Lazy lazySerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> createSerializer());

            private Filter() {
            }

            private static final KSerializer createSerializer() {
                return new ObjectSerializer("com.fenlazo.shared.feature.nearby.main.impl.NearByFeatureComponentImpl.Config.Filter", INSTANCE, new Annotation[0]);
            }

            private KSerializer getDescriptor() {
                return (KSerializer) lazySerializer.getValue();
            }

            /**
             * Any Filter equals any other Filter. The private constructor leaves INSTANCE as the
             * only one, and the fixed hashCode stays consistent with this equality.
             */
            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof Filter)) {
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                return -1588441606;
            }

            @Override
            public String toString() {
                return "Filter";
            }

            public final KSerializer serializer() {
                return getDescriptor();
            }
        }

        @Serializable
        final class Main implements Config {
            public static final Main INSTANCE = new Main();
            private static final Lazy lazySerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> createSerializer());

            private Main() {
            }

            private static final KSerializer createSerializer() {
                return new ObjectSerializer("com.fenlazo.shared.feature.nearby.main.impl.NearByFeatureComponentImpl.Config.Main", INSTANCE, new Annotation[0]);
            }

            private KSerializer getDescriptor() {
                return (KSerializer) lazySerializer.getValue();
            }

            /**
             * Uses the same class-based equality as Filter, with its own fixed hash.
             */
            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof Main)) {
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                return 396312763;
            }

            @Override
            public String toString() {
                return "Main";
            }

            public final KSerializer serializer() {
                return getDescriptor();
            }
        }
    }

    /**
     * All function arguments must be non-null. routeId is a plain int passed to three store
     * factories and to both children.
     */
    public NearByFeatureComponentImpl(
            ComponentContext context,
            int routeId,
            Function0<Unit> openMenu,
            Function0<Unit> openCompile,
            Function0<Unit> openInterstitial,
            Function2 openRoute,
            kotlin.jvm.functions.Function3 openCalendar
    ) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(openMenu, "openMenu");
        Intrinsics.checkNotNullParameter(openCompile, "openCompile");
        Intrinsics.checkNotNullParameter(openInterstitial, "openInterstitial");
        Intrinsics.checkNotNullParameter(openRoute, "openRoute");
        Intrinsics.checkNotNullParameter(openCalendar, "openCalendar");
        this.componentContext = context;
        this.routeId = routeId;
        this.openMenu = openMenu;
        this.openCompile = openCompile;
        this.openInterstitial = openInterstitial;
        this.openRoute = openRoute;
        this.openCalendar = openCalendar;
        // getStore returns the store the instance keeper already holds for this type and calls the
        // lambda only when none exists, so a recreated component reuses the same stores. The
        // lambdas read fields of this while the constructor is still running.
        this.store = (NearByStore) InstanceKeeperExtKt.getStore(this.getInstanceKeeper(),
            Reflection.typeOf(NearByStore.class),
            (Function0) (() -> {
                return createStore(this);
            }));
        // createFavorites reads this.store, so this lookup has to stay after the store's. Moving
        // it earlier would hand the factory a null store when the favorites store is first
        // created.
        this.favorites = (LifecycleEvent) InstanceKeeperExtKt.getStore(this.getInstanceKeeper(),
            Reflection.typeOf(LifecycleEvent.class),
            (Function0) (() -> {
                return createFavorites(this);
            }));
        this.customFilter = (NearByStopStore) InstanceKeeperExtKt.getStore(this.getInstanceKeeper(),
            Reflection.typeOf(NearByStopStore.class),
            (Function0) (() -> {
                return createCustomFilter(this);
            }));
        this.navigation = (CameraStore) InstanceKeeperExtKt.getStore(this.getInstanceKeeper(),
            Reflection.typeOf(CameraStore.class),
            (Function0) (() -> {
                return createNavigation(this);
            }));
        // Created fresh for each component instance and not kept in the instance keeper.
        this.stack = StackNavigationKt.StackNavigation();
        Lifecycle createLifecycle = getLifecycle();
        // Each observer gets autoUnsubscribe false, so it stays attached and reacts to every
        // repeat of its event.
        createLifecycle.subscribe(new CreateObserver(false, createLifecycle, this));
        Lifecycle resumeLifecycle = getLifecycle();
        resumeLifecycle.subscribe(new ResumeObserver(false, resumeLifecycle, this));
        Lifecycle pauseLifecycle = getLifecycle();
        pauseLifecycle.subscribe(new PauseObserver(false, pauseLifecycle, this));
        Lifecycle stopLifecycle = getLifecycle();
        stopLifecycle.subscribe(new StopObserver(false, stopLifecycle, this));
        // The child stack is driven by stack, saves entries with the sealed Config serializer, is
        // given Config.Main as the entry to start from, and turns each entry into a child through
        // ChildFactoryReference, which ends in createChild. It must come after stack is assigned,
        // because stack is passed in here.
        this.childStack = ChildStacks.create(
            this,
            this.stack,
            Config.Companion.serializer(),
            Config.Main.INSTANCE,
            null,
            true,
            new ChildFactoryReference(this),
            openInterstitial,
            8,
            null
        );
    }

    @Override
    public com.arkivanov.essenty.statekeeper.StateKeeper getStateKeeper() {
        return this.componentContext.getStateKeeper();
    }

    @Override
    public com.arkivanov.essenty.backhandler.BackHandler getBackHandler() {
        return this.componentContext.getBackHandler();
    }

    @Override
    public com.arkivanov.decompose.ComponentContextFactory getComponentContextFactory() {
        return this.componentContext.getComponentContextFactory();
    }

    /**
     * Returns the stack built in the constructor, so every caller observes the same value.
     */
    @Override
    public com.arkivanov.decompose.value.Value getStack() {
        return this.childStack;
    }

    @Override
    public Lifecycle getLifecycle() {
        return this.componentContext.getLifecycle();
    }

    @Override
    public InstanceKeeper getInstanceKeeper() {
        return this.componentContext.getInstanceKeeper();
    }

    /**
     * Called by getStore only when no NearByStore is held yet.
     */
    private static final NearByStore createStore(NearByFeatureComponentImpl $this) {
        return new NearByStoreFactory($this.routeId).newStore();
    }

    /**
     * Depends on store, which must already be assigned when this runs.
     */
    private static final LifecycleEvent createFavorites(NearByFeatureComponentImpl $this) {
        return new NearByLineStoreFactory($this.store).createLineStore();
    }

    private static final NearByStopStore createCustomFilter(NearByFeatureComponentImpl $this) {
        return new NearByStopStoreFactory($this.routeId).createStore();
    }

    private static final CameraStore createNavigation(NearByFeatureComponentImpl $this) {
        return new CameraStoreHost($this.routeId).createActor();
    }

    /**
     * Stops the navigation store before handing control to openMenu. It returns Unit so it fits a
     * Kotlin function type.
     */
    private static final Unit onMainClosed(NearByFeatureComponentImpl $this) {
        $this.navigation.accept(CameraStore.Event.Stop.INSTANCE);
        $this.openMenu.invoke();
        return Unit.INSTANCE;
    }

    // Puts the filter screen on top of the stack.
    private static final Unit pushMain(NearByFeatureComponentImpl $this) {
        // RemoveFilterFromStack appends Filter unless it is already on top. [Main] becomes [Main,
        // Filter], while [Main, Filter] stays as is, so repeated calls never stack two filter
        // screens.
        StackNavigator stackNavigation = $this.stack;
        NearByFeatureComponentImpl.Config.Filter filter = NearByFeatureComponentImpl.Config.Filter.INSTANCE;
        stackNavigation.navigate(
                new RemoveFilterFromStack(filter),
                new NoOpStackObserver()
        );
        return Unit.INSTANCE;
    }

    private final NearByFeatureComponent.Content createChild(Config configuration, ComponentContext componentContext) {
        NearByFeatureComponent.Content child;
        // Config has two cases: Main yields an overlay and Filter yields a full screen. Any other
        // value throws NoWhenBranchMatchedException.
        if (Intrinsics.areEqual(configuration, NearByFeatureComponentImpl.Config.Main.INSTANCE)) {
            child = new NearByFeatureComponent.Content.Overlay(this.createMainChild(componentContext));
        } else {
            if (!Intrinsics.areEqual(configuration, NearByFeatureComponentImpl.Config.Filter.INSTANCE)) {
                throw new NoWhenBranchMatchedException();
            }

            child = new NearByFeatureComponent.Content.Screen(this.createFilterComponent(componentContext));
        }

        return child;
    }

    /**
     * The main child shares this component's store and customFilter, so its data lives as long as
     * the instance keeper holds them. Its two lambdas close the feature and open the filter
     * screen.
     */
    private final SheetComponent createMainChild(ComponentContext componentContext) {
        return new NearByComponentImpl(
                componentContext,
                this.routeId,
                this.store,
                this.customFilter,
                () -> {
                   return onMainClosed(this);
                },
                () -> {
                    return pushMain(this);
                },
                this.openCompile,
                this.openRoute,
                this.openCalendar
        );
    }

    private final RouteComponent createFilterComponent(ComponentContext componentContext) {
        // StackPopper lets the filter screen close itself: [Main, Filter] becomes [Main], and a
        // one-entry stack is left unchanged.
        return new NearByFilterFeatureComponentImpl(componentContext, this.routeId, new StackPopper(this.stack));
    }

    /**
     * Runs on every lifecycle pause through PauseObserver and sends a pause intent to the three
     * data stores in a fixed order. Navigation is handled separately by the start and stop
     * observers.
     */
    private final void pauseFeatures() {
        this.store.accept(NearByStore.Intent2.OnPause.INSTANCE);
        this.customFilter.accept(NearByStopStore.Intent.OnPause.INSTANCE);
        this.favorites.accept(LifecycleEvent.Event.OnPause.INSTANCE);
    }

    /**
     * Mirror of pauseFeatures, driven by ResumeObserver, sending resume intents in the same order.
     */
    private final void resumeFeatures() {
        this.store.accept(NearByStore.Intent2.OnResume.INSTANCE);
        this.customFilter.accept(NearByStopStore.Intent.OnResume.INSTANCE);
        this.favorites.accept(LifecycleEvent.Event.OnResume.INSTANCE);
    }

    /**
     * Static entry that ChildFactoryReference uses to reach the private createChild.
     */
    public static final NearByFeatureComponent.Content childFactory(
            NearByFeatureComponentImpl $this,
            Config configuration,
            ComponentContext componentContext
    ) {
        return $this.createChild(configuration, componentContext);
    }

    /**
     * Static bridges that let the lifecycle observers read navigation and trigger pause or resume
     * handling.
     */
    public static final CameraStore access$getNavigation$p(NearByFeatureComponentImpl $this) {
        return $this.navigation;
    }

    public static final void access$handlePause(NearByFeatureComponentImpl $this) {
        $this.pauseFeatures();
    }

    public static final void access$handleResume(NearByFeatureComponentImpl $this) {
        $this.resumeFeatures();
    }
}
