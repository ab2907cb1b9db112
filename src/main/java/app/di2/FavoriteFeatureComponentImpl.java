/*
 * Builds a favorites feature as a two-level navigation stack, with a root list screen and a
 * per-kind insert screen above it. The constructor gets a retained TransitModel store, creates one
 * StackNavigation, and starts a child stack at Config.Root, with childFactory building each child.
 * Picking a PlaceKind on the root screen pushes Config.Insert for that kind. Picking a
 * FavoritePlace on the insert screen sends an Insert action to the store and pops back to the
 * root. The root screen and the insert handler share one store, and all stack changes go through
 * the one navigation object.
 */
package app.di2;

import app.child.FavoriteFeatureComponent;

import app.data.FavoritePlace;

import app.feature.place.PlaceFeatureComponentImpl;

import app.geo.PlaceKind;

import app.screens.ScreenComponent;

import com.arkivanov.decompose.ComponentContext;
import com.arkivanov.decompose.router.stack.StackNavigation;
import com.arkivanov.decompose.router.stack.StackNavigator;

import com.arkivanov.essenty.lifecycle.Lifecycle;

import com.arkivanov.decompose.ComponentContextFactory;
import com.arkivanov.decompose.router.stack.StackNavigationKt;
import com.arkivanov.decompose.router.stack.StackNavigatorExtKt;
import com.arkivanov.decompose.value.Value;
import com.arkivanov.essenty.backhandler.BackHandler;
import com.arkivanov.essenty.instancekeeper.InstanceKeeper;
import com.arkivanov.essenty.statekeeper.StateKeeper;
import com.arkivanov.mvikotlin.core.instancekeeper.InstanceKeeperExtKt;


import favorite.FavoriteComponentImpl;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.AdaptedFunctionReference;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import childstack.ChildStacks;

import app.place.PlaceChildren;

import java.util.Collection;
import java.util.List;

public final class FavoriteFeatureComponentImpl implements FavoriteFeatureComponent, ComponentContext {
    /**
     * Parent context; each ComponentContext getter here forwards to it, so this object can itself
     * be passed as the context to ChildStacks.create.
     */
    private final ComponentContext context;
    /**
     * Passed both to the store factory and to every insert screen, so they all work on the same
     * list.
     */
    private final int listId;
    /**
     * May be null; it is only handed through to the root list screen.
     */
    private final Integer extraId;
    /**
     * None of these callbacks is invoked here. openMenu, openLogin, openStop, openRoute and
     * openCalendar go to the root screen, openNearby and openCompile go to the store, and
     * openInterstitial goes to the child stack and each insert screen.
     */
    private final Function0 openMenu;
    private final Function0 openLogin;
    private final Function0 openNearby;
    private final Function0 openCompile;
    private final Function0 openInterstitial;
    private final Function1 openStop;
    private final Function1 openRoute;
    private final Function3 openCalendar;
    /**
     * One store instance is shared: the root screen receives it, and onFavoriteClicked pushes
     * Insert actions into it.
     */
    private final TransitModel favoriteStore;
    private final Value childStack;
    /**
     * The only navigation source for the child stack; onTypeSelected, onFavoriteClicked and
     * PopAction all mutate the stack through it.
     */
    private final StackNavigation stackNavigator;

    @Override
    public StateKeeper getStateKeeper() {
        return context.getStateKeeper();
    }

    @Override
    public BackHandler getBackHandler() {
        return context.getBackHandler();
    }

    @Override
    public ComponentContextFactory getComponentContextFactory() {
        return context.getComponentContextFactory();
    }

    public FavoriteFeatureComponentImpl(ComponentContext context, int listId, Integer extraId, Function0 openMenu, Function0 openLogin, Function0 openNearby,
                             Function0 openCompile, Function0 openInterstitial, Function1 openStop, Function1 openRoute, Function3 openCalendar) {
        // Every callback and the context must be non-null, while extraId may be null; a null
        // argument fails here before any field is set.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(openMenu, "openMenu");
        Intrinsics.checkNotNullParameter(openLogin, "openLogin");
        Intrinsics.checkNotNullParameter(openNearby, "openNearby");
        Intrinsics.checkNotNullParameter(openCompile, "openCompile");
        Intrinsics.checkNotNullParameter(openInterstitial, "openInterstitial");
        Intrinsics.checkNotNullParameter(openStop, "openStop");
        Intrinsics.checkNotNullParameter(openRoute, "openRoute");
        Intrinsics.checkNotNullParameter(openCalendar, "openCalendar");

        this.context = context;
        this.listId = listId;
        this.extraId = extraId;
        this.openMenu = openMenu;
        this.openLogin = openLogin;
        this.openNearby = openNearby;
        this.openCompile = openCompile;
        this.openInterstitial = openInterstitial;
        this.openStop = openStop;
        this.openRoute = openRoute;
        this.openCalendar = openCalendar;

        final InstanceKeeper stateKeeper = getInstanceKeeper();
        // The MVIKotlin instance keeper retains the store across recreation of this component, so
        // createStore runs only when no store is kept yet.
        final Function0 storeFactory = () -> createStore(this);
        this.favoriteStore = (TransitModel) InstanceKeeperExtKt.getStore(stateKeeper, Reflection.getOrCreateKotlinClass(TransitModel.class), storeFactory);

        // Assigned before the child stack is built because ChildStacks.create receives this field;
        // creating it later would pass null.
        this.stackNavigator = StackNavigationKt.StackNavigation();

        final ChildFactoryRef childFactoryRef = new ChildFactoryRef(this);
        // The stack starts with only Config.Root, and childFactoryRef routes every config to
        // childFactory on this instance.
        this.childStack = ChildStacks.create(this, stackNavigator, null, Config.Root.INSTANCE, null, true, childFactoryRef, openInterstitial, 8, null);
    }

    @Override
    public Value getState() {
        return this.childStack;
    }

    @Override
    public Lifecycle getLifecycle() {
        return context.getLifecycle();
    }

    @Override
    public InstanceKeeper getInstanceKeeper() {
        return context.getInstanceKeeper();
    }

    /**
     * Root maps to the list screen (SecondChild) and Insert maps to the place picker (FirstChild);
     * the context argument is the child's own context from the stack, not this component's.
     */
    private final FavoriteFeatureComponent.Child childFactory(Config config, ComponentContext context) {
        if (Intrinsics.areEqual(config, Config.Root.INSTANCE)) {
            return new FavoriteFeatureComponent.Child.SecondChild(createListUi(context));
        } else if (config instanceof Config.Insert) {
            return new FavoriteFeatureComponent.Child.FirstChild(createListComponent((Config.Insert) config, context));
        } else {
            // Reached only for a Config that is neither Root nor an Insert.
            throw new NoWhenBranchMatchedException();
        }
    }

    private final PlaceChildren createListComponent(Config.Insert insert, ComponentContext context) {
        // The insert screen gets PopAction to leave itself, and a click handler that records the
        // picked place and pops.
        return new PlaceFeatureComponentImpl(context, this.listId, insert.getType(), null, null,
                new PopAction(this.stackNavigator),
                this.openInterstitial,
                value -> onFavoriteClicked(this, (FavoritePlace) value), null);
    }

    private final ScreenComponent createListUi(ComponentContext context) {
        return new FavoriteComponentImpl(context, this.openMenu, this.extraId, this.openLogin,
                value -> onTypeSelected(this, (PlaceKind) value),
                this.openStop, this.openRoute, this.openCalendar,
                this.favoriteStore);
    }

    /**
     * Example: with stack [Root, Insert(K)], clicking place P sends Insert(P) to the store first,
     * then DropRootMapper turns the stack into [Root].
     */
    private static final Unit onFavoriteClicked(FavoriteFeatureComponentImpl component, FavoritePlace favorite) {
        Intrinsics.checkNotNullParameter(favorite, "favorite");
        component.favoriteStore.accept(new TransitModel.Action.Insert(favorite));
        component.stackNavigator.navigate(DropRootMapper.INSTANCE, new NoOpObserver());
        return Unit.INSTANCE;
    }

    /**
     * Example: on stack [Root], selecting kind K yields [Root, Insert(K)]; selecting K again while
     * Insert(K) is on top leaves the stack unchanged, because Insert equality compares the kind.
     */
    private static final Unit onTypeSelected(FavoriteFeatureComponentImpl component, PlaceKind placeKind) {
        Intrinsics.checkNotNullParameter(placeKind, "it");
        StackNavigator stackOperations = component.stackNavigator;
        Config.Insert insert = new Config.Insert(placeKind);
        stackOperations.navigate(new RemoveEntryMapper(insert), new EmptyObserver());
        return Unit.INSTANCE;
    }

    /**
     * Builds the store from listId plus the nearby and compile callbacks; called only through the
     * instance-keeper factory above.
     */
    private static final TransitModel createStore(FavoriteFeatureComponentImpl component) {
        return new TripScreenModel(component.listId, component.openNearby, component.openCompile).create();
    }

    public static final class DropRootMapper implements Function1 {
        public static final DropRootMapper INSTANCE = new DropRootMapper();

        // Drops the top entry while more than one entry remains
        public final List dropRoot(List list) {
            Intrinsics.checkNotNullParameter(list, "stack");
            // Example: [Root, Insert(K)] becomes [Root], while [Root] is returned as is, so the
            // root entry is never removed.
            return list.size() > 1 ? CollectionsKt.dropLast(list, 1) : list;
        }

        @Override
        public Object invoke(Object obj) {
            return dropRoot((List) obj);
        }
    }

    public static final class RemoveEntryMapper implements Function1 {
        final Object entry;

        public RemoveEntryMapper(Object obj) {
            this.entry = obj;
        }

        // Pushes the entry unless it is already on top
        public final List removeEntry(List list) {
            Intrinsics.checkNotNullParameter(list, "stack");
            // The comparison uses Insert.equals, so Insert(K) counts as equal to a new Insert(K)
            // and is not pushed twice; last throws on an empty list.
            return !Intrinsics.areEqual(CollectionsKt.last(list), this.entry) ? CollectionsKt.plus((Collection) list, this.entry) : list;
        }

        @Override
        public Object invoke(Object obj) {
            return removeEntry((List) obj);
        }
    }

    public static final class EmptyObserver implements Function2 {
        /**
         * Runs after navigation with the new and old stacks and only reads their sizes, so it has
         * no effect on the result.
         */
        public final void observe(List list, List list2) {
            Intrinsics.checkNotNullParameter(list, "newStack");
            Intrinsics.checkNotNullParameter(list2, "oldStack");
            list.size();
            list2.size();
        }

        @Override
        public Object invoke(Object obj, Object obj2) {
            observe((List) obj, (List) obj2);
            return Unit.INSTANCE;
        }
    }

    public static final class NoOpObserver implements Function2 {
        public final void observe(List list, List list2) {
            Intrinsics.checkNotNullParameter(list, "newStack");
            Intrinsics.checkNotNullParameter(list2, "oldStack");
            list.size();
            list2.size();
        }

        @Override
        public Object invoke(Object obj, Object obj2) {
            observe((List) obj, (List) obj2);
            return Unit.INSTANCE;
        }
    }

    interface Config {

        /**
         * Stack configuration for the insert screen of one PlaceKind; equals and hashCode let the
         * stack compare it with existing entries.
         */
        final class Insert implements Config {
            private final PlaceKind type;

            public Insert(PlaceKind placeKind) {
                Intrinsics.checkNotNullParameter(placeKind, "type");
                this.type = placeKind;
            }

            public final PlaceKind getType() {
                return this.type;
            }

            @Override
            public boolean equals(Object object) {
                if (this == object) {
                    return true;
                }
                if (!(object instanceof Insert)) {
                    return false;
                }

                final Insert other = (Insert) object;
                // Compares kinds by reference, so two Insert configs match only when they hold the
                // same PlaceKind instance.
                return type == other.type;
            }

            @Override
            public int hashCode() {
                return type.hashCode();
            }

            @Override
            public String toString() {
                return "Insert(type=" + type + ')';
            }
        }

        /**
         * Single configuration for the root list screen; childFactory checks for it with areEqual.
         */
        final class Root implements Config {
            public static final Root INSTANCE = new Root();

            private Root() {
            }

            @Override
            public boolean equals(Object object) {
                if (this == object) {
                    return true;
                }

                return object instanceof Root;
            }

            @Override
            public int hashCode() {
                // A fixed value, which agrees with equals because every Root is equal to every
                // other Root.
                return -1682171959;
            }

            @Override
            public String toString() {
                return "Root";
            }
        }
    }

    /**
     * Wraps this component's childFactory as a two-argument function, so the child stack can call
     * it with a config and a child context.
     */
    static final class ChildFactoryRef extends FunctionReferenceImpl implements Function2 {
        ChildFactoryRef(Object obj) {
            super(2, obj, FavoriteFeatureComponentImpl.class, "childFactory", "childFactory(Lcom/fenlazo/shared/feature/favorite/impl/FavoriteFeatureComponentImpl$Config;Lcom/arkivanov/decompose/ComponentContext;)Lcom/fenlazo/shared/feature/favorite/api/FavoriteFeatureComponent$Child;", 0);
        }

        public final FavoriteFeatureComponent.Child childFactory(Config config, ComponentContext componentContext) {
            Intrinsics.checkNotNullParameter(config, "p0");
            Intrinsics.checkNotNullParameter(componentContext, "p1");
            return ((FavoriteFeatureComponentImpl) this.receiver).childFactory(config, componentContext);
        }

        @Override
        public Object invoke(Object obj, Object obj2) {
            return childFactory((Config) obj, (ComponentContext) obj2);
        }
    }

    static final class PopAction extends AdaptedFunctionReference implements Function0 {
        PopAction(Object obj) {
            super(0, obj, StackNavigatorExtKt.class, "pop", "pop(Lcom/arkivanov/decompose/router/stack/StackNavigator;Lkotlin/jvm/functions/Function1;)V", 1);
        }

        /**
         * Applies PopStackMapper to the receiver navigation: the top entry is removed, and a lone
         * root entry is kept.
         */
        public final void pop() {
            ((StackNavigation) this.receiver).navigate(PopStackMapper.INSTANCE, new PopObserver());
        }

        @Override
        public Object invoke() {
            pop();
            return Unit.INSTANCE;
        }

        public static final class PopStackMapper implements Function1 {
            public static final PopStackMapper INSTANCE = new PopStackMapper();

            // Drops the top entry while more than one entry remains
            public final List dropRoot(List list) {
                Intrinsics.checkNotNullParameter(list, "stack");
                return list.size() > 1 ? CollectionsKt.dropLast(list, 1) : list;
            }

            @Override
            public Object invoke(Object obj) {
                return dropRoot((List) obj);
            }
        }

        public static final class PopObserver implements Function2 {
            public final void observe(List list, List list2) {
                Intrinsics.checkNotNullParameter(list, "newStack");
                Intrinsics.checkNotNullParameter(list2, "oldStack");
                list.size();
                list2.size();
            }

            @Override
            public Object invoke(Object obj, Object obj2) {
                observe((List) obj, (List) obj2);
                return Unit.INSTANCE;
            }
        }
    }
}
