/*
 * Hosts the place feature: a retained PlaceStore plus a two-screen child stack that starts on a
 * search presenter and can push a map picker. The search child pushes ChooseMap through
 * eventChannel, and the map child sends the picked coordinate to the store as an Insert intent and
 * then pops itself. Both children share one store, whose Finish label is forwarded to onSuccess.
 * ComponentContext calls go to the wrapped context, so this object can itself be passed wherever a
 * context is expected.
 */
package app.feature.place;

import api.PlaceFeatureComponent;

import com.arkivanov.essenty.backhandler.BackHandler;

import app.callback.EmitCallback;

import com.arkivanov.essenty.lifecycle.Lifecycle;

import com.arkivanov.decompose.ComponentContextFactory;
import com.arkivanov.decompose.ComponentContext;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

import app.geo.Coordinate;
import app.geo.NamedLocation;
import app.geo.PlaceKind;

import kotlinx.serialization.internal.ObjectSerializer;

import java.lang.annotation.Annotation;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

import app.place.main.PlacePresenter;

import childstack.ChildStacks;

import app.point.PointScreen;

import kotlin.reflect.KClass;

import app.registry.Mappers;

import app.remote.RemoteView;

import com.arkivanov.essenty.instancekeeper.InstanceKeeper;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.arkivanov.essenty.statekeeper.StateKeeper;

import screen.TitledScreen;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SealedClassSerializer;
import kotlinx.serialization.Serializable;

import com.arkivanov.decompose.router.stack.StackNavigation;
import com.arkivanov.decompose.router.stack.StackNavigationKt;

import com.arkivanov.decompose.value.Value;

import app.viewmodel.StoreKt;

public final class PlaceFeatureComponentImpl implements PlaceFeatureComponent, ComponentContext {
    /**
     * Parent context; the ComponentContext getters below delegate to it, including the instance
     * keeper that holds the store.
     */
    private final ComponentContext context;
    private final Value childStack;
    /**
     * Passed to the map screen and to the store factory.
     */
    private final int index;
    private final PlaceKind type;
    private final String name;
    private final String query;
    private final Function0 onBack;
    private final Function0 openInterstitial;
    /**
     * Receives the favorite carried by a Finish event.
     */
    private final Function1 onSuccess;
    /**
     * One store shared by the search and map children; because the instance keeper holds it, it
     * can outlive this object.
     */
    private final PlaceStore store;
    /**
     * Navigation source that both children drive and the child stack reads.
     */
    private final StackNavigation eventChannel;

    private PlaceFeatureComponentImpl(final ComponentContext context, int n, PlaceKind type, String name, String query, Function0 onBack, Function0 openInterstitial, Function1 onSuccess) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(onBack, "onBack");
        Intrinsics.checkNotNullParameter(openInterstitial, "openInterstitial");
        Intrinsics.checkNotNullParameter(onSuccess, "onSuccess");

        // Fields are assigned before the store lookup because the store factory lambda reads
        // index, type, query and name from this object.
        this.context = context;
        this.index = n;
        this.type = type;
        this.name = name;
        this.query = query;
        this.onBack = onBack;
        this.openInterstitial = openInterstitial;
        this.onSuccess = onSuccess;

        // Reuses the store kept in the instance registry or creates it on first access
        PlaceStore placeStore = (PlaceStore) StoreKt.getOrCreate(
                getInstanceKeeper(),
                Reflection.typeOf(PlaceStore.class),
                () -> createStore(this)
        );
        // When a kept store is reused the lambda does not run, so this call's name and query never
        // reach that store.
        this.store = placeStore;

        // Created before the child stack is built, since the builder takes it and the child
        // factories capture it.
        this.eventChannel = StackNavigationKt.StackNavigation();

        // Each label the store emits is passed to processEvent.
        placeStore.labels(new EmitCallback(new ProcessEventReference(this)));

        // Search is passed as the starting config along with the sealed Config serializer and the
        // factory bound to this object; store and eventChannel are already set because the factory
        // reads them whenever it creates a child.
        this.childStack = ChildStacks.create(this, eventChannel,
                Config.Companion.serializer(),
                Config.Search.INSTANCE,
                null,
                true,
                new FactoryReference(this),
                openInterstitial,
                8, null);
    }

    /**
     * Public entry point; the marker is ignored and all work happens in the private constructor.
     */
    public PlaceFeatureComponentImpl(ComponentContext context, int n, PlaceKind type, String name, String query, Function0 onBack, Function0 openInterstitial, Function1 onSuccess, DefaultConstructorMarker marker) {
        this(context, n, type, name, query, onBack, openInterstitial, onSuccess);
    }

    /**
     * Static bridge that lets FactoryReference reach the private factory method.
     */
    public static final PlaceFeatureComponent.Child createChild(PlaceFeatureComponentImpl component, Config config, ComponentContext childContext) {
        return component.factory(config, childContext);
    }

    /**
     * Static bridge that lets ProcessEventReference reach the private processEvent.
     */
    public static final void handleEvent(PlaceFeatureComponentImpl component, PlaceStore.Event event) {
        component.processEvent(event);
    }

    // ========== Config (serializable) ==========

    @Serializable
    interface Config {
        /**
         * Both configs are stateless singletons, so a stack entry records only which screen is
         * open.
         */
        ConfigCompanion Companion = ConfigCompanion.INSTANCE;

        @Serializable
        final class ChooseMap implements Config {
            public static final Config.ChooseMap INSTANCE = new Config.ChooseMap();
            /**
             * PUBLICATION mode lets concurrent first calls each build a serializer but publishes
             * only one, which every later call then shares.
             */
            private static final Lazy cachedSerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> createSerializer());

            private ChooseMap() {}

            private static final KSerializer createSerializer() {
                return new ObjectSerializer("com.fenlazo.shared.feature.place.impl.PlaceFeatureComponentImpl.Config.ChooseMap",
                        INSTANCE, new Annotation[0]);
            }

            private final KSerializer getCachedSerializer() {
                return (KSerializer) cachedSerializer.getValue();
            }

            @Override
            public boolean equals(Object other) {
                // Any ChooseMap equals any other, which matches the fixed hashCode below and lets
                // configs be compared by type.
                if (this == other) return true;
                if (!(other instanceof Config.ChooseMap)) return false;
                return true;
            }

            @Override
            public int hashCode() { return 1598841046; }

            public final KSerializer serializer() { return getCachedSerializer(); }

            @Override
            public String toString() { return "ChooseMap"; }
        }

        static final class ConfigCompanion {
            static final ConfigCompanion INSTANCE = new ConfigCompanion();
            private ConfigCompanion() {}

            /**
             * Builds a new polymorphic serializer on each call, listing ChooseMap and Search with
             * object serializers; the serial names act as type discriminators, so a renamed one no
             * longer matches data encoded earlier.
             */
            public final KSerializer serializer() {
                return new SealedClassSerializer(
                        "com.fenlazo.shared.feature.place.impl.PlaceFeatureComponentImpl.Config",
                        Reflection.getOrCreateKotlinClass(Config.class),
                        new KClass[]{
                                Reflection.getOrCreateKotlinClass(Config.ChooseMap.class),
                                Reflection.getOrCreateKotlinClass(Config.Search.class)
                        },
                        new KSerializer[]{
                                new ObjectSerializer("com.fenlazo.shared.feature.place.impl.PlaceFeatureComponentImpl.Config.ChooseMap",
                                        Config.ChooseMap.INSTANCE, new Annotation[0]),
                                new ObjectSerializer("com.fenlazo.shared.feature.place.impl.PlaceFeatureComponentImpl.Config.Search",
                                        Config.Search.INSTANCE, new Annotation[0])
                        },
                        new Annotation[0]
                );
            }
        }

        @Serializable
        final class Search implements Config {
            public static final Config.Search INSTANCE = new Config.Search();
            private static final Lazy cachedSerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> createSerializer());

            private Search() {}

            private static final KSerializer createSerializer() {
                return new ObjectSerializer("com.fenlazo.shared.feature.place.impl.PlaceFeatureComponentImpl.Config.Search",
                        INSTANCE, new Annotation[0]);
            }

            private final KSerializer getCachedSerializer() {
                return (KSerializer) cachedSerializer.getValue();
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) return true;
                if (!(other instanceof Config.Search)) return false;
                return true;
            }

            @Override
            public int hashCode() { return 1281749559; }

            public final KSerializer serializer() { return getCachedSerializer(); }

            @Override
            public String toString() { return "Search"; }
        }
    }

    // ========== ComponentContext delegation ==========

    @Override
    public StateKeeper getStateKeeper() { return context.getStateKeeper(); }
    @Override
    public BackHandler getBackHandler() { return context.getBackHandler(); }
    @Override
    public ComponentContextFactory getComponentContextFactory() { return context.getComponentContextFactory(); }
    /**
     * Returns the Value built once in the constructor; it is not rebuilt per call.
     */
    @Override
    public Value getChildStack() { return childStack; }
    @Override
    public Lifecycle getLifecycle() { return context.getLifecycle(); }
    @Override
    public InstanceKeeper getInstanceKeeper() { return context.getInstanceKeeper(); }

    // ========== Child creation ==========

    private PlaceFeatureComponent.Child factory(Config config, ComponentContext childContext) {
        // Search yields the remote search child and ChooseMap the map screen; any other Config
        // throws NoWhenBranchMatchedException.
        if (Intrinsics.areEqual(config, Config.Search.INSTANCE)) {
            return new PlaceFeatureComponent.Child.RemoteChild(createSearchChild(childContext));
        }
        if (Intrinsics.areEqual(config, Config.ChooseMap.INSTANCE)) {
            return new PlaceFeatureComponent.Child.ScreenChild(createMapComponent(childContext));
        }
        throw new NoWhenBranchMatchedException();
    }

    private RemoteView createSearchChild(ComponentContext childContext) {
        // The fourth argument is the presenter's callback for opening the map: it pushes ChooseMap
        // unless ChooseMap is already on top, so a repeated request adds no duplicate.
        return new PlacePresenter(childContext, type, onBack, () -> {
            eventChannel.navigate(new RemoveFromStack(Config.ChooseMap.INSTANCE), new StackChangeObserverCopy());
            return Unit.INSTANCE;
        }, store);
    }

    private TitledScreen createMapComponent(ComponentContext childContext) {
        return new PointScreen(childContext, index, Mappers.forPlaceType(type), onBack, (Function1) (Object p1) -> {
            Coordinate location = (Coordinate) p1;
            Intrinsics.checkNotNullParameter(location, "location");
            // The point reaches the store, with null as its second field, before the map is
            // popped; a [Search, ChooseMap] stack is then trimmed to [Search].
            store.accept(new PlaceStore.Intent2.Insert(new NamedLocation(location, null)));
            eventChannel.navigate(StackTrimmer.INSTANCE, new StackChangeObserver());
            return Unit.INSTANCE;
        });
    }

    // ========== Event processing ==========

    private void processEvent(PlaceStore.Event event) {
        // Finish hands its favorite to onSuccess; any other Event subtype throws
        // NoWhenBranchMatchedException.
        if (event instanceof PlaceStore.Event.Finish) {
            onSuccess.invoke(((PlaceStore.Event.Finish) event).getFavorite());
            return;
        }
        throw new NoWhenBranchMatchedException();
    }

    // ========== Store factory ==========

    private static PlaceStore createStore(PlaceFeatureComponentImpl self) {
        // Query is passed before name here, the reverse of the constructor's parameter order.
        return new PlaceStoreFactory(self.index, self.type, self.query, self.name, null).create();
    }
}
