/*
 * Hosts a search flow as a stack of three screens and routes their callbacks back to the caller.
 * The constructor keeps a SearchContract store through the instance keeper. It then builds a child
 * stack that starts at MainConfig and turns each Config into a screen via childFactory. The main
 * screen pushes the point or place screen onto the shared stackNavigator, and those screens pop it
 * again when they close or finish. Chosen locations leave through onSuccess together with the user
 * read from the store's current state, while onBack, openRoute and onRecent go to the main screen
 * unchanged.
 */
package app.search2;

import app.data.FavoritePlace;
import app.model.id.FavoritePlaceId;
import app.feature.place.PlaceFeatureComponentImpl;
import app.place.PlaceChildren;
import app.geo.Coordinate;
import app.geo.NamedLocation;
import app.geo.PlaceKind;
import app.point.PointScreen;
import app.registry.FieldRegistry;
import app.search.SearchFeatureComponent;
import search.ui.SearchPresenter;
import com.arkivanov.decompose.ComponentContext;
import com.arkivanov.decompose.ComponentContextFactory;
import app.launcher.HomeScreen;
import screen.TitledScreen;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import java.util.Collection;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import com.arkivanov.decompose.router.stack.StackNavigation;
import com.arkivanov.decompose.router.stack.StackNavigatorExtKt;
import com.arkivanov.essenty.backhandler.BackHandler;
import com.arkivanov.decompose.router.stack.StackNavigationKt;
import com.arkivanov.decompose.value.Value;
import com.arkivanov.essenty.instancekeeper.InstanceKeeper;
import com.arkivanov.essenty.statekeeper.StateKeeper;
import com.arkivanov.mvikotlin.core.instancekeeper.InstanceKeeperExtKt;
import childstack.ChildStacks;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.AdaptedFunctionReference;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Implements ComponentContext by forwarding the context members to the wrapped context, so the
 * component can pass itself as the owner of its own child stack.
 */
public final class SearchFeatureComponentImpl implements SearchFeatureComponent, ComponentContext {
    /**
     * Wrapped context that every ComponentContext getter below reads from; it must be assigned
     * before getInstanceKeeper is called in the constructor.
     */
    private final ComponentContext context;
    /**
     * Passed unchanged to the point screen, the place component and the store factory.
     */
    private final int configId;
    private final Value childStack;
    private final Function0 onBack;
    private final Function2 onSuccess;
    private final Function1 openRoute;
    private final Function0 openInterstitial;
    private final Function2 onRecent;
    /**
     * Single navigation source for the child stack; every push and pop in this class, including
     * StackPopReference, goes through it.
     */
    private final StackNavigation stackNavigator;
    /**
     * Kept by the instance keeper; its state supplies the user sent with each onSuccess call, and
     * the same instance is given to the main screen.
     */
    private final SearchContract store;

    public SearchFeatureComponentImpl(ComponentContext context, int configId, Function0 onBack, Function0 openInterstitial, Function1 openRoute, Function2 onRecent, Function2 onSuccess) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(onBack, "onBack");
        Intrinsics.checkNotNullParameter(openInterstitial, "openInterstitial");
        Intrinsics.checkNotNullParameter(openRoute, "openRoute");
        Intrinsics.checkNotNullParameter(onRecent, "onRecent");
        Intrinsics.checkNotNullParameter(onSuccess, "onSuccess");
        this.context = context;
        this.configId = configId;
        this.onBack = onBack;
        this.openInterstitial = openInterstitial;
        this.openRoute = openRoute;
        this.onRecent = onRecent;
        this.onSuccess = onSuccess;
        // The store and the navigator are set before childStack is built because childFactory
        // reads both: the main screen receives this.store, and its callbacks navigate
        // stackNavigator. getStore keeps the store in the instance keeper under the SearchContract
        // type, so the factory lambda runs only when no store is held yet.
        this.store = (SearchContract) InstanceKeeperExtKt.getStore(getInstanceKeeper(), Reflection.typeOf(SearchContract.class), new Function0() {
            @Override
            public final Object invoke() {
                return createStore(SearchFeatureComponentImpl.this);
            }
        });
        this.stackNavigator = StackNavigationKt.StackNavigation();
        // The stack starts with MainConfig alone and builds each child through
        // ChildFactoryReference, which calls childFactory with the config and that child's own
        // context.
        this.childStack = ChildStacks.create(this, this.stackNavigator, null, Config.MainConfig.INSTANCE, null, true, new SearchFeatureComponentImpl.ChildFactoryReference(this), openInterstitial, 8, null);
    }

    /**
     * Maps each config to its child and gives each child the context passed in rather than this
     * component's context; any other Config implementation throws NoWhenBranchMatchedException.
     */
    private final SearchFeatureComponent.Child childFactory(Config config, final ComponentContext context) {
        // MainConfig maps to Child.Detail with the search presenter, PointConfig to Child.Home
        // with the point screen, and PlaceConfig to Child.Settings with the place component.
        if (Intrinsics.areEqual(config, Config.MainConfig.INSTANCE)) {
            return new SearchFeatureComponent.Child.Detail(createSearchChild(context));
        }
        if (Intrinsics.areEqual(config, Config.PointConfig.INSTANCE)) {
            return new SearchFeatureComponent.Child.Home(createLandingChild(context));
        }
        if (config instanceof Config.PlaceConfig) {
            return new SearchFeatureComponent.Child.Settings(createResultChild((Config.PlaceConfig) config, context));
        }
        throw new NoWhenBranchMatchedException();
    }

    /**
     * Builds the point screen with the label from FieldRegistry; closing it pops the stack, and
     * choosing a coordinate reports it and then pops.
     */
    private final TitledScreen createLandingChild(final ComponentContext context) {
        return new PointScreen(context, this.configId, FieldRegistry.INSTANCE.pointLabel(), new Function0() {
            @Override
            public final Object invoke() {
                return closePointScreen(SearchFeatureComponentImpl.this);
            }
        }, new Function1() {
            @Override
            public final Object invoke(Object obj) {
                return selectPoint(SearchFeatureComponentImpl.this, (Coordinate) obj);
            }
        });
    }

    /**
     * Pops one entry but keeps the root: [Main, Point] becomes [Main], while [Main] comes back
     * unchanged, so the stack can never be emptied from here.
     */
    private static final Unit closePointScreen(SearchFeatureComponentImpl component) {
        // drop the top entry unless it is the only one
        component.stackNavigator.navigate(stack -> {
            List list = (List) stack;
            if (list.size() > 1) {
                List dropped = CollectionsKt.dropLast(list, 1);
                if (dropped != null) {
                    return dropped;
                }
            }
            return list;
        }, (newStack, oldStack) -> {
            ((List) newStack).size();
            ((List) oldStack).size();
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }

    /**
     * Calls onSuccess first, with the coordinate wrapped in a NamedLocation whose second argument
     * is null and with the user from the store's current state. The pop follows, using the same
     * keep-the-root rule as closePointScreen.
     */
    private static final Unit selectPoint(SearchFeatureComponentImpl component, Coordinate location) {
        Intrinsics.checkNotNullParameter(location, "location");
        component.onSuccess.invoke(new NamedLocation(location, null), ((SearchContract.State) component.store.getState()).getUser());
        component.stackNavigator.navigate(stack -> {
            List list = (List) stack;
            if (list.size() > 1) {
                List dropped = CollectionsKt.dropLast(list, 1);
                if (dropped != null) {
                    return dropped;
                }
            }
            return list;
        }, (newStack, oldStack) -> {
            ((List) newStack).size();
            ((List) oldStack).size();
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }

    /**
     * Builds the place screen from the config's type, favorite id and name. It gets a
     * StackPopReference on the same navigator as its way back, openInterstitial unchanged, and
     * onFavoriteSaved as its save callback.
     */
    private final PlaceChildren createResultChild(final Config.PlaceConfig config, ComponentContext context) {
        return new PlaceFeatureComponentImpl(context, this.configId, config.getType(), config.getFavoriteId(), config.getFavoriteName(), new StackPopReference(this.stackNavigator), this.openInterstitial, new Function1() {
            @Override
            public final Object invoke(Object obj) {
                return onFavoriteSaved(SearchFeatureComponentImpl.this, (FavoritePlace) obj);
            }
        }, null);
    }

    /**
     * Sends ResetFavorites to the shared store, the instance the main screen also holds, and then
     * pops the place screen with the keep-the-root rule; the saved FavoritePlace itself is only
     * null-checked.
     */
    private static final Unit onFavoriteSaved(SearchFeatureComponentImpl component, FavoritePlace it) {
        Intrinsics.checkNotNullParameter(it, "it");
        component.store.accept(SearchContract.Action.ResetFavorites.INSTANCE);
        component.stackNavigator.navigate(stack -> {
            List list = (List) stack;
            if (list.size() > 1) {
                List dropped = CollectionsKt.dropLast(list, 1);
                if (dropped != null) {
                    return dropped;
                }
            }
            return list;
        }, (newStack, oldStack) -> {
            ((List) newStack).size();
            ((List) oldStack).size();
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }

    /**
     * Builds the main screen with onBack, openRoute, onRecent and the store unchanged, plus
     * callbacks that push the point or place screen and report a chosen location.
     */
    private final HomeScreen createSearchChild(final ComponentContext ctx) {
        return new SearchPresenter(ctx, this.onBack, new Function0() {
            @Override
            public final Object invoke() {
                return openPointScreen(SearchFeatureComponentImpl.this);
            }
        }, new Function3() {
            public final void openPlace(PlaceKind type, String favoriteId, String favoriteName) {
                Intrinsics.checkNotNullParameter(type, "type");
                // PlaceConfig equality covers type, favorite id and name. Opening the same
                // favorite again leaves [Main, Place(A)] as it is, while a different id or name
                // pushes a second place entry.
                Config.PlaceConfig target = new Config.PlaceConfig(type, favoriteId, favoriteName, null);
                // push the place screen unless it is already on top
                SearchFeatureComponentImpl.this.stackNavigator.navigate(
                        stack -> !Intrinsics.areEqual(CollectionsKt.last((List) stack), target) ? CollectionsKt.plus((Collection) stack, target) : stack,
                        (newStack, oldStack) -> {
                            ((List) newStack).size();
                            ((List) oldStack).size();
                            return Unit.INSTANCE;
                        });
            }

            // Casts the arguments to a PlaceKind and two strings, either of which may be null;
            // only the type is null-checked.
            @Override
            public Object invoke(Object obj, Object obj2, Object obj3) {
                openPlace((PlaceKind) obj, (String) obj2, (String) obj3);
                return Unit.INSTANCE;
            }
        }, this.openRoute, this.onRecent, new Function1() {
            @Override
            public final Object invoke(Object obj) {
                return selectLocation(SearchFeatureComponentImpl.this, (NamedLocation) obj);
            }
        }, this.store);
    }

    /**
     * With [Main] the stack becomes [Main, Point]; a second call with [Main, Point] returns the
     * same list, so a double tap adds only one point screen.
     */
    private static final Unit openPointScreen(SearchFeatureComponentImpl component) {
        Config.PointConfig target = Config.PointConfig.INSTANCE;
        // push the point screen unless it is already on top
        component.stackNavigator.navigate(
                stack -> !Intrinsics.areEqual(CollectionsKt.last((List) stack), target) ? CollectionsKt.plus((Collection) stack, target) : stack,
                (newStack, oldStack) -> {
                    ((List) newStack).size();
                    ((List) oldStack).size();
                    return Unit.INSTANCE;
                });
        return Unit.INSTANCE;
    }

    /**
     * Unlike selectPoint, no pop follows, so the main screen stays on the stack after onSuccess.
     */
    private static final Unit selectLocation(SearchFeatureComponentImpl component, NamedLocation it) {
        Intrinsics.checkNotNullParameter(it, "it");
        component.onSuccess.invoke(it, ((SearchContract.State) component.store.getState()).getUser());
        return Unit.INSTANCE;
    }

    /**
     * Runs only from the getStore factory lambda in the constructor and builds the store from
     * configId alone.
     */
    private static final SearchContract createStore(SearchFeatureComponentImpl component) {
        return new SearchStoreFactory(component.configId).create();
    }

    /**
     * The five context getters forward to the wrapped context, which is what lets
     * ChildStacks.create receive this component as its context.
     */
    @Override
    public ComponentContextFactory getComponentContextFactory() {
        return this.context.getComponentContextFactory();
    }

    @Override
    public StateKeeper getStateKeeper() {
        return this.context.getStateKeeper();
    }

    @Override
    public BackHandler getBackHandler() {
        return this.context.getBackHandler();
    }

    @Override
    public com.arkivanov.essenty.lifecycle.Lifecycle getLifecycle() {
        return this.context.getLifecycle();
    }

    /**
     * Also used in the constructor to keep the store, so it depends on this.context being assigned
     * first.
     */
    @Override
    public InstanceKeeper getInstanceKeeper() {
        return this.context.getInstanceKeeper();
    }

    /**
     * Exposes the child stack built in the constructor; each call returns the same Value.
     */
    @Override
    public Value getDestination() {
        return this.childStack;
    }

    /**
     * Configurations held in the stack; their equality decides whether a push is skipped because
     * the same config is already on top.
     */
    public interface Config {

        /**
         * Singleton root config; every MainConfig compares equal and they share one fixed hash
         * code.
         */
        public static final class MainConfig implements Config {
            public static final MainConfig INSTANCE = new MainConfig();

            private MainConfig() {
            }

            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                return (other instanceof MainConfig) && true;
            }

            public int hashCode() {
                return 86429368;
            }

            public String toString() {
                return "Main";
            }
        }

        /**
         * Carries the place type plus an optional favorite id and name; the type must be non-null,
         * and the other two may be null.
         */
        public static final class PlaceConfig implements Config {
            private final String favoriteId;
            private final String favoriteName;
            private final PlaceKind type;

            private PlaceConfig(PlaceKind type, String favoriteId, String favoriteName) {
                Intrinsics.checkNotNullParameter(type, "type");
                this.type = type;
                this.favoriteId = favoriteId;
                this.favoriteName = favoriteName;
            }

            /**
             * Public entry used by openPlace; the last argument is ignored and construction goes
             * to the private constructor.
             */
            public PlaceConfig(PlaceKind placeKind, String str, String str2, DefaultConstructorMarker defaultConstructorMarker) {
                this(placeKind, str, str2);
            }

            public final String getFavoriteId() {
                return this.favoriteId;
            }

            public final String getFavoriteName() {
                return this.favoriteName;
            }

            public final PlaceKind getType() {
                return this.type;
            }

            /**
             * Two null ids count as equal and a null with a non-null does not; two non-null ids
             * are compared with FavoritePlaceId.valuesEqual rather than String.equals, and names
             * are compared null-safely.
             */
            public boolean equals(Object other) {
                boolean idsEqual;
                if (this == other) {
                    return true;
                }
                if (!(other instanceof PlaceConfig)) {
                    return false;
                }
                PlaceConfig placeConfig = (PlaceConfig) other;
                if (this.type != placeConfig.type) {
                    return false;
                }
                String str = this.favoriteId;
                if (str == null) {
                    idsEqual = placeConfig.favoriteId == null;
                } else {
                    idsEqual = placeConfig.favoriteId != null && FavoritePlaceId.valuesEqual(str, placeConfig.favoriteId);
                }
                return idsEqual && Intrinsics.areEqual(this.favoriteName, placeConfig.favoriteName);
            }

            /**
             * Mirrors equals, so FavoritePlaceId.hashOf has to stay consistent with valuesEqual.
             * With both id and name null, the result is type.hashCode() * 31 * 31, which is
             * type.hashCode() * 961.
             */
            public int hashCode() {
                int result = this.type.hashCode() * 31;
                String str = this.favoriteId;
                int hashCode = str == null ? 0 : FavoritePlaceId.hashOf(str);
                String str2 = this.favoriteName;
                return ((result + hashCode) * 31) + (str2 != null ? str2.hashCode() : 0);
            }

            /**
             * Prints the id through FavoritePlaceId.toStringOf, or the text null when it is
             * absent, for example Place(type=..., favoriteId=null, favoriteName=null).
             */
            public String toString() {
                StringBuilder sbAppend = new StringBuilder().append("Place(type=").append(this.type).append(", favoriteId=");
                String str = this.favoriteId;
                return sbAppend.append(str == null ? "null" : (Object) FavoritePlaceId.toStringOf(str)).append(", favoriteName=").append(this.favoriteName).append(')').toString();
            }
        }

        /**
         * Singleton config for the point screen, equal to any PointConfig and to nothing else.
         */
        public static final class PointConfig implements Config {
            public static final PointConfig INSTANCE = new PointConfig();

            private PointConfig() {
            }

            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                return (other instanceof PointConfig) && true;
            }

            public int hashCode() {
                return -1612469135;
            }

            public String toString() {
                return "Point";
            }
        }
    }

    /**
     * Function0 wrapper around the navigator, handed to the place component as its way back;
     * calling it pops one entry with the same keep-the-root rule.
     */
    static final class StackPopReference extends AdaptedFunctionReference implements Function0 {
        StackPopReference(Object obj) {
            // The object passed here becomes the receiver that pop casts to StackNavigation and
            // navigates.
            super(0, obj, StackNavigatorExtKt.class, "pop", "pop(Lcom/arkivanov/decompose/router/stack/StackNavigator;Lkotlin/jvm/functions/Function1;)V", 1);
        }

        public final void pop() {
            ((StackNavigation) this.receiver).navigate(stack -> {
                List list = (List) stack;
                if (list.size() > 1) {
                    List dropped = CollectionsKt.dropLast(list, 1);
                    if (dropped != null) {
                        return dropped;
                    }
                }
                return list;
            }, (newStack, oldStack) -> {
                ((List) newStack).size();
                ((List) oldStack).size();
                return Unit.INSTANCE;
            });
        }

        @Override
        public Object invoke() {
            pop();
            return Unit.INSTANCE;
        }
    }

    /**
     * Function2 handed to ChildStacks.create that null-checks both arguments and routes them to
     * childFactory on the stored component.
     */
    static final class ChildFactoryReference extends FunctionReferenceImpl implements Function2 {
        ChildFactoryReference(Object obj) {
            super(2, obj, SearchFeatureComponentImpl.class, "childFactory", "childFactory(Lcom/fenlazo/shared/feature/search/impl/SearchFeatureComponentImpl$Config;Lcom/arkivanov/decompose/ComponentContext;)Lcom/fenlazo/shared/feature/search/SearchFeatureComponent$Child;", 0);
        }

        @Override
        public Object invoke(Object obj, Object obj2) {
            return createChild((Config) obj, (ComponentContext) obj2);
        }

        public final SearchFeatureComponent.Child createChild(Config config, ComponentContext componentContext) {
            Intrinsics.checkNotNullParameter(config, "p0");
            Intrinsics.checkNotNullParameter(componentContext, "p1");
            return ((SearchFeatureComponentImpl) receiver).childFactory(config, componentContext);
        }
    }
}
