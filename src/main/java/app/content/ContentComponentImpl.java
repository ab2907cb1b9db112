/*
 * Hosts a navigation stack of content screens and builds each screen from a serializable
 * configuration. The constructor gets a retained store and starts a child stack at Splash.
 * childFactory then turns each Config into a screen item and wires that screen's callbacks back
 * into private methods that replace, push or pop stack entries. Three fields carry one-shot data
 * from a navigation call to the next screen built: url goes to the splash screen, while
 * pendingCity and restoredStack go to a city screen. Each is cleared once read. The splash result
 * picks the first real stack through configsFor.
 */
package app.content;

import app.choosecity.ChooseCityComponentImpl;
import root.RootComponent;
import city.CityComponentImpl;
import app.ui.component.ImageComponent;
import app.data.City;
import app.permission.location.LocationPermissionComponent;
import app.permission.ButtonComponent;
import ui.permission.PermissionNotificationScreen;
import app.callbacks.ActionListener;
import api.resource.ListComponent;
import app.city.predict.PredictCityPresenter;
import app.ui.contract.StatefulComponent;
import app.di3.Selection;
import app.di3.SplashScreen;
import app.screen.PlaceholderComponent;
import app.widget.ComponentScreen;

import com.arkivanov.decompose.ComponentContext;
import com.arkivanov.decompose.router.stack.StackNavigation;
import com.arkivanov.decompose.router.stack.StackNavigationKt;
import com.arkivanov.decompose.router.stack.StackNavigator;
import com.arkivanov.decompose.ComponentContextFactory;
import com.arkivanov.decompose.router.stack.ChildStackFactoryKt;
import com.arkivanov.decompose.value.Value;
import com.arkivanov.essenty.backhandler.BackHandler;
import com.arkivanov.essenty.instancekeeper.InstanceKeeper;
import com.arkivanov.essenty.lifecycle.Lifecycle;
import com.arkivanov.essenty.statekeeper.StateKeeper;
import com.arkivanov.mvikotlin.core.instancekeeper.InstanceKeeperExtKt;
import com.arkivanov.mvikotlin.core.store.Store;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SealedClassSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.ObjectSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;

import java.lang.annotation.Annotation;
import java.util.Arrays;
import java.util.List;

public final class ContentComponentImpl implements ComponentScreen, ComponentContext {
    /**
     * Parent context; the lifecycle, state keeper, back handler, instance keeper and context
     * factory getters below all forward to it.
     */
    private final ComponentContext context;
    /**
     * Passed unchanged to every city screen this component builds.
     */
    private final Function0 onExit;
    /**
     * Store kept in the instance keeper, so a recreated component reuses it. It is initialised
     * when a splash finishes and receives a Unit intent from city screens and after push
     * navigations.
     */
    private final ContentStore router;
    /**
     * Source of every navigation command; the child stack in stateStore is built on it, so it must
     * be assigned before childStack is called.
     */
    private final StackNavigation stackNavigator;
    /**
     * Pending url for the next splash screen; splashComponent reads it and sets it to null, and
     * setTitle stores a new one.
     */
    private String url;
    /**
     * Child stack value returned by getState.
     */
    private final Value stateStore;
    /**
     * City object for the next city screen built; takePendingCity reads it and clears it.
     */
    private City pendingCity;
    /**
     * Stack list taken from a city selection when the splash ends; cityComponent hands it to one
     * city screen and then clears it.
     */
    private List restoredStack;

    /**
     * url is assigned before the child stack is created because the Splash entry the stack starts
     * with reads url in splashComponent.
     */
    public ContentComponentImpl(ComponentContext context, String url, Function0 onExit) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(onExit, "onExit");
        this.context = context;
        this.onExit = onExit;
        InstanceKeeper instanceKeeper = getInstanceKeeper();
        Function0 factory = () -> createRouter();
        // getStore returns the store already held by the instance keeper, or creates one through
        // createRouter, so the store survives recreation of this component.
        router = (ContentStore) InstanceKeeperExtKt.getStore(instanceKeeper, Reflection.typeOf(ContentStore.class), factory);
        stackNavigator = StackNavigationKt.StackNavigation();
        this.url = url;
        // Starts with Splash. The string is the stack's key for saved state, true lets back
        // presses pop the stack, and Config's sealed serializer lets the stack save and restore
        // its entries.
        stateStore = ChildStackFactoryKt.childStack(this, stackNavigator, Config.Companion.serializer(), Config.Splash.INSTANCE,
                "DefaultChildStack", true, new ChildFactory(this));
    }

    /**
     * Builds the onboarding item: close drops the top entry unless it is the only one, and
     * getCount returns the interface default.
     */
    private final ListComponent onBoardingComponent() {
        return new ListComponent() {
            @Override
            public void close() {
                // Example: a stack [Location, OnBoarding] becomes [Location], while a single-entry
                // stack stays as it is.
                ContentComponentImpl.getNavigation(ContentComponentImpl.this).navigate(DropRootStackFunction.instance,
                        new StackSizeObserverForDrop());
            }

            @Override
            public int getCount() {
                return ListComponent.ResourceDefaults.defaultValue(this);
            }
        };
    }

    /**
     * Replaces the whole stack with one City entry and keeps the city object so that the screen
     * built for it gets the object and not only its id. Example: a city with id 7 gives the stack
     * [City(7)], and cityComponent for City(7) then receives that city through takePendingCity.
     */
    private final void openCity(City city) {
        pendingCity = city;
        // Cleared so that a list left over from an earlier splash selection cannot reach this new
        // city screen.
        restoredStack = null;
        StackNavigator navigator = stackNavigator;
        Config[] configs = {new Config.City(city.getId())};
        navigator.navigate(new ReplaceStackWithCityScreens(configs), new IgnoreCityStackChange());
    }

    /**
     * The predict screen can switch the stack to a Choose screen with no city, or open a city
     * through openCity.
     */
    private final StatefulComponent predictComponent(ComponentContext componentContext) {
        ContentComponentImpl component = this;
        return new PredictCityPresenter(componentContext, () -> openChooseFromPredict(component),
                new OpenCityFunction(this));
    }

    /**
     * Replaces the whole stack with a single Choose(null), whatever the stack held before.
     */
    private static final Unit openChooseFromPredict(ContentComponentImpl component) {
        StackNavigator navigator = component.stackNavigator;
        Config[] configs = {new Config.Choose(null)};
        navigator.navigate(new ReplaceStackWithLocationScreens(configs), new IgnoreLocationStackChange());
        return Unit.INSTANCE;
    }

    /**
     * Builds the splash screen and gives it the pending url plus a handler that calls splashFinish
     * with the screen's result.
     */
    private final PlaceholderComponent splashComponent(ComponentContext componentContext) {
        // the pending url is handed to the splash screen only once
        String initialUrl = url;
        // After this, a splash screen built later gets null unless setTitle has stored a new url.
        if (initialUrl != null) {
            url = null;
        } else {
            initialUrl = null;
        }
        SplashFinishHandler finishHandler = new SplashFinishHandler(this);
        return new SplashScreen(componentContext, initialUrl, finishHandler);
    }

    /**
     * Initialises the store, records a city selection's stack and replaces the whole stack with
     * the configs that configsFor derives from the result.
     */
    private final void splashFinish(Selection result) {
        // The store is initialised here rather than in the constructor, so init runs only once a
        // splash has produced a result.
        router.init();
        if (result instanceof Selection.CitySelection) {
            // Only a city selection sets restoredStack; the other results leave it as it was.
            restoredStack = ((Selection.CitySelection) result).getConfigs();
        }
        StackNavigator navigator = stackNavigator;
        Config[] configs = configsFor(result);
        Object[] copy = Arrays.copyOf(configs, configs.length);
        navigator.navigate(new ReplaceStackWithSplashScreens(copy), new IgnoreSplashStackChange());
    }

    private static final ContentStore createRouter() {
        return new ContentStoreFactory().createStore();
    }

    /**
     * Maps a splash result to the new stack, bottom entry first. Example: onboarding with the
     * notification flag gives [Location, Notification, OnBoarding], with OnBoarding on top, and
     * without the flag it gives [Location, OnBoarding]. Predict gives [Predict], choose gives
     * [Choose(null)], and a city selection gives [City(id)].
     */
    private final Config[] configsFor(Selection result) {
        Config[] configs;
        if (result instanceof Selection.OnBoardingSelection) {
            boolean notificationRequired = ((Selection.OnBoardingSelection) result).getNotification();
            if (notificationRequired) {
                configs = new Config[]{Config.Location.INSTANCE, Config.Notification.INSTANCE, Config.OnBoarding.INSTANCE};
            } else {
                configs = new Config[]{Config.Location.INSTANCE, Config.OnBoarding.INSTANCE};
            }
        } else if (Intrinsics.areEqual(result, Selection.PredictSelection.instance)) {
            configs = new Config[]{Config.Predict.INSTANCE};
        } else if (Intrinsics.areEqual(result, Selection.ChooseSelection.instance)) {
            configs = new Config[]{new Config.Choose(null)};
        } else {
            if (!(result instanceof Selection.CitySelection)) {
                // Any other Selection type throws, so every new result type needs its own branch.
                throw new NoWhenBranchMatchedException();
            }
            configs = new Config[]{new Config.City(((Selection.CitySelection) result).getCityId())};
        }
        return configs;
    }

    /**
     * This static method and the four after it let the function objects in this package reach
     * private members; each one forwards a single call.
     */
    public static final ComponentScreen.ComponentItem createChild(ContentComponentImpl component, Config config,
            ComponentContext componentContext) {
        return component.childFactory(config, componentContext);
    }

    public static final StackNavigation getNavigation(ContentComponentImpl component) {
        return component.stackNavigator;
    }

    public static final ContentStore getRouter(ContentComponentImpl component) {
        return component.router;
    }

    public static final void handleOpenCity(ContentComponentImpl component, City city) {
        component.openCity(city);
    }

    public static final void handleSelection(ContentComponentImpl component, Selection result) {
        component.splashFinish(result);
    }

    /**
     * Maps a Config to its screen item. The singleton configs are matched by equality; Choose and
     * City are matched by type because they carry a city id.
     */
    private final ComponentScreen.ComponentItem childFactory(Config config, ComponentContext componentContext) {
        ComponentScreen.ComponentItem item;
        if (Intrinsics.areEqual(config, Config.Splash.INSTANCE)) {
            item = new ComponentScreen.ComponentItem.Placeholder(splashComponent(componentContext));
        } else if (Intrinsics.areEqual(config, Config.OnBoarding.INSTANCE)) {
            item = new ComponentScreen.ComponentItem.Badge(onBoardingComponent());
        } else if (Intrinsics.areEqual(config, Config.Location.INSTANCE)) {
            item = new ComponentScreen.ComponentItem.Button2(locationComponent(componentContext));
        } else if (Intrinsics.areEqual(config, Config.Notification.INSTANCE)) {
            item = new ComponentScreen.ComponentItem.Chip(notificationComponent(componentContext));
        } else if (Intrinsics.areEqual(config, Config.Predict.INSTANCE)) {
            item = new ComponentScreen.ComponentItem.Tile(predictComponent(componentContext));
        } else if (config instanceof Config.Choose) {
            item = new ComponentScreen.ComponentItem.Banner(chooseComponent((Config.Choose) config, componentContext));
        } else {
            // Any Config implementation not handled above throws.
            if (!(config instanceof Config.City)) {
                throw new NoWhenBranchMatchedException();
            }
            item = new ComponentScreen.ComponentItem.Card(cityComponent((Config.City) config, componentContext));
        }
        return item;
    }

    /**
     * The choose screen gets the optional city id from its config, a pop of the top stack entry as
     * its back action, and openCity for the city the user picks.
     */
    private final RootComponent chooseComponent(Config.Choose config, ComponentContext componentContext) {
        return new ChooseCityComponentImpl(componentContext, config.getCityId(), new PopStackFunction(stackNavigator),
                new OpenCityCallback(this));
    }

    /**
     * Builds a city screen for the config's id. It gets the pending City only if that city has the
     * same id, and it gets the restored stack at most once.
     */
    private final ImageComponent cityComponent(Config.City config, ComponentContext componentContext) {
        int cityId = config.getCityId();
        City city = takePendingCity(config.getCityId());
        List stack = restoredStack;
        // restoredStack is cleared once taken, so a later city screen does not receive it again.
        if (stack != null) {
            restoredStack = null;
        } else {
            stack = null;
        }
        Function0 exit = onExit;
        OpenCityHandler openCityHandler = new OpenCityHandler(this);
        ContentComponentImpl component = this;
        // The three lambdas push a Choose for this city, push OnBoarding, and send a Unit intent
        // to the store.
        return new CityComponentImpl(componentContext, cityId, city, stack, exit, openCityHandler,
                () -> openChoose(component, config), () -> openOnBoarding(component), () -> notifyRouter(component));
    }

    /**
     * Pushes Choose carrying this city's id unless that entry is already on top. Example:
     * [City(3)] becomes [City(3), Choose(3)], and a second call leaves it unchanged. The
     * completion handler then sends a Unit intent to the store.
     */
    private static final Unit openChoose(ContentComponentImpl component, Config.City config) {
        StackNavigator navigator = component.stackNavigator;
        Config.Choose choose = new Config.Choose(Integer.valueOf(config.getCityId()));
        navigator.navigate(new PushCityIfChanged(choose), new NavigateOnCityChange(component));
        return Unit.INSTANCE;
    }

    /**
     * Pushes the OnBoarding singleton unless it is already on top; the completion handler then
     * sends a Unit intent to the store.
     */
    private static final Unit openOnBoarding(ContentComponentImpl component) {
        StackNavigator navigator = component.stackNavigator;
        Config.OnBoarding onBoarding = Config.OnBoarding.INSTANCE;
        navigator.navigate(new PushOnBoardingIfChanged(onBoarding), new NavigateOnOnBoardingChange(component));
        return Unit.INSTANCE;
    }

    /**
     * Sends a Unit intent to the store, then returns Unit as the lambda's result.
     */
    private static final Unit notifyRouter(ContentComponentImpl component) {
        Store store = component.router;
        Unit unit = Unit.INSTANCE;
        store.accept(unit);
        return unit;
    }

    // the city opened last is handed over once, and only to the screen of that city
    private final City takePendingCity(int cityId) {
        // pendingCity is cleared before the id is checked, so a city with a different id is
        // discarded rather than kept. Example: pending id 5 with request 5 returns the city; with
        // request 8 it returns null and the pending city is gone.
        City city = pendingCity;
        pendingCity = null;
        return city == null || city.getId() != cityId ? null : city;
    }

    /**
     * The location permission screen can replace the whole stack with a Choose screen that has no
     * city, or with Predict.
     */
    private final ButtonComponent locationComponent(ComponentContext componentContext) {
        ContentComponentImpl component = this;
        return new LocationPermissionComponent(componentContext, () -> openChooseFromLocation(component),
                () -> openPredict(component));
    }

    /**
     * Replaces the stack with a single Choose(null).
     */
    private static final Unit openChooseFromLocation(ContentComponentImpl component) {
        StackNavigator navigator = component.stackNavigator;
        Config[] configs = {new Config.Choose(null)};
        navigator.navigate(new ReplaceStackWithChildScreens(configs), new IgnoreChildStackChange());
        return Unit.INSTANCE;
    }

    /**
     * Replaces the stack with a single Predict entry.
     */
    private static final Unit openPredict(ContentComponentImpl component) {
        StackNavigator navigator = component.stackNavigator;
        Config[] configs = {Config.Predict.INSTANCE};
        navigator.navigate(new ReplaceStackWithPredictScreens(configs), new IgnorePredictStackChange());
        return Unit.INSTANCE;
    }

    /**
     * The notification screen closes by popping the top entry, but a stack of one entry is left as
     * it is.
     */
    private final ActionListener notificationComponent(ComponentContext componentContext) {
        return new PermissionNotificationScreen(componentContext, new PopStackFunctionForChild(stackNavigator));
    }

    /**
     * This getter and the other ComponentContext getters below return the matching object from the
     * wrapped parent context.
     */
    @Override
    public StateKeeper getStateKeeper() {
        return this.context.getStateKeeper();
    }

    @Override
    public BackHandler getBackHandler() {
        return this.context.getBackHandler();
    }

    @Override
    public ComponentContextFactory getComponentContextFactory() {
        return this.context.getComponentContextFactory();
    }

    @Override
    public Value getState() {
        return stateStore;
    }

    /**
     * Stores the non-null url for splashComponent and replaces the whole stack with Splash.
     */
    @Override
    public void setTitle(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        this.url = url;
        StackNavigator navigator = stackNavigator;
        Config[] configs = {Config.Splash.INSTANCE};
        navigator.navigate(new ReplaceStackWithUrlScreens(configs), new IgnoreUrlStackChange());
    }

    @Override
    public Lifecycle getLifecycle() {
        return this.context.getLifecycle();
    }

    @Override
    public InstanceKeeper getInstanceKeeper() {
        return this.context.getInstanceKeeper();
    }

    /**
     * Sealed set of stack configurations. Every stack entry is one of the seven types listed in
     * ConfigSerializerProvider, which is what lets the stack save and restore its entries.
     */
    @Serializable
    interface Config {

        /**
         * Gives access to the sealed serializer that the constructor passes to childStack.
         */
        ConfigSerializerProvider Companion = ConfigSerializerProvider.instance;

        /**
         * Config for the choose screen. cityId may be null, and two configs are equal when their
         * ids are equal, including when both are null.
         */
        @Serializable
        final class Choose implements Config {
            public static final ChooseConfigCompanion Companion = new ChooseConfigCompanion(null);
            private final Integer cityId;

            public Choose(Integer num) {
                cityId = num;
            }

            /**
             * Constructor used by deserialization: bit 0 of seen1 records that cityId was read.
             * Example: seen1 0 throws a missing-field error, while seen1 1 keeps cityId even when
             * it is null.
             */
            public Choose(int seen1, Integer cityId, SerializationConstructorMarker serializationConstructorMarker) {
                if (1 != (seen1 & 1)) {
                    PluginExceptionsKt.throwMissingFieldException(seen1, 1, ChooseConfigSerializer.instance.getDescriptor());
                }
                this.cityId = cityId;
            }

            public static final void write(ContentComponentImpl.Config.Choose self, CompositeEncoder output, SerialDescriptor serialDesc) {
                // Writes cityId as element 0, using the nullable int encoding so a null id can be
                // stored.
                output.encodeNullableSerializableElement(serialDesc, 0, IntSerializer.INSTANCE, self.cityId);
            }

            public final Integer getCityId() {
                return cityId;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof ContentComponentImpl.Config.Choose)) {
                    return false;
                }
                ContentComponentImpl.Config.Choose other2 = (ContentComponentImpl.Config.Choose) other;
                if (!Intrinsics.areEqual(cityId, other2.cityId)) {
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                Integer num = cityId;
                // A null id hashes to 0, which keeps hashCode consistent with equals.
                return num == null ? 0 : num.hashCode();
            }

            @Override
            public String toString() {
                return "Choose(cityId=" + cityId + ")";
            }

            public static final class ChooseConfigSerializer implements GeneratedSerializer {
                public static final ChooseConfigSerializer instance;
                private static final SerialDescriptor descriptor;

                @Override
                public final ContentComponentImpl.Config.Choose deserialize(Decoder decoder) {
                    Integer num;
                    int seen1 = 1;
                    Intrinsics.checkNotNullParameter(decoder, "decoder");
                    SerialDescriptor serialDescriptor = descriptor;
                    CompositeDecoder compositeDecoderC = decoder.beginStructure(serialDescriptor);
                    boolean zZ = compositeDecoderC.decodeSequentially();
                    if (zZ) {
                        num = (Integer) compositeDecoderC.decodeNullableSerializableElement(serialDescriptor, 0, IntSerializer.INSTANCE, null);
                    } else {
                        num = null;
                        boolean z = true;
                        // seen1 is reset to 0 in this path, so a structure without cityId fails in
                        // the constructor.
                        seen1 = 0;
                        while (z) {
                            int iH = compositeDecoderC.decodeElementIndex(serialDescriptor);
                            if (iH == -1) {
                                z = false;
                            } else {
                                if (iH != 0) {
                                    throw new UnknownFieldException(iH);
                                }
                                num = (Integer) compositeDecoderC.decodeNullableSerializableElement(serialDescriptor, 0, IntSerializer.INSTANCE, num);
                                seen1 = 1;
                            }
                        }
                    }
                    compositeDecoderC.endStructure(serialDescriptor);
                    // The marker argument selects the deserialization constructor, which checks
                    // seen1.
                    return new ContentComponentImpl.Config.Choose(seen1, num, null);
                }

                public final void encode(Encoder encoder, ContentComponentImpl.Config.Choose value) {
                    Intrinsics.checkNotNullParameter(encoder, "encoder");
                    Intrinsics.checkNotNullParameter(value, "value");
                    SerialDescriptor serialDescriptor = descriptor;
                    CompositeEncoder compositeEncoderC = encoder.beginStructure(serialDescriptor);
                    ContentComponentImpl.Config.Choose.write(value, compositeEncoderC, serialDescriptor);
                    compositeEncoderC.endStructure(serialDescriptor);
                }

                @Override
                public final KSerializer[] childSerializers() {
                    // A single nullable int serializer, matching the one element in the
                    // descriptor.
                    return new KSerializer[]{BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE)};
                }

                @Override
                public final SerialDescriptor getDescriptor() {
                    return descriptor;
                }

                @Override
                public void serialize(Encoder encoder, Object obj) {
                    encode(encoder, (ContentComponentImpl.Config.Choose) obj);
                }

                @Override
                public KSerializer[] typeParametersSerializers() {
                    return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
                }

                static {
                    // Creates the single shared serializer and a descriptor with one element,
                    // cityId, marked as not optional.
                    ChooseConfigSerializer serializer = new ChooseConfigSerializer();
                    instance = serializer;
                    PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.fenlazo.shared.feature.content.impl.ContentComponentImpl.Config.Choose", serializer, 1);
                    pluginGeneratedSerialDescriptor.addElement("cityId", false);
                    descriptor = pluginGeneratedSerialDescriptor;
                }

                private ChooseConfigSerializer() {
                }
            }

            /**
             * Companion that returns the shared serializer for Choose.
             */
            public static final class ChooseConfigCompanion {
                private ChooseConfigCompanion() {
                }

                public ChooseConfigCompanion(DefaultConstructorMarker d) {
                    this();
                }

                public final KSerializer serializer() {
                    return ChooseConfigSerializer.instance;
                }
            }
        }

        /**
         * Config for a city screen, holding an int id; equals and hashCode use only cityId.
         */
        @Serializable
        final class City implements Config {
            public static final CityConfigCompanion Companion = new CityConfigCompanion(null);
            private final int cityId;

            public City(int i) {
                cityId = i;
            }

            /**
             * As with Choose, bit 0 of seen1 must be set or a missing-field error is thrown.
             */
            public City(int seen1, int cityId, SerializationConstructorMarker serializationConstructorMarker) {
                if (1 != (seen1 & 1)) {
                    PluginExceptionsKt.throwMissingFieldException(seen1, 1, CityConfigSerializer.instance.getDescriptor());
                }
                this.cityId = cityId;
            }

            public static final void write(ContentComponentImpl.Config.City self, CompositeEncoder output, SerialDescriptor serialDesc) {
                output.encodeIntElement(serialDesc, 0, self.cityId);
            }

            public final int getCityId() {
                return cityId;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof ContentComponentImpl.Config.City)) {
                    return false;
                }
                return cityId == ((ContentComponentImpl.Config.City) other).cityId;
            }

            @Override
            public int hashCode() {
                return Integer.hashCode(cityId);
            }

            @Override
            public String toString() {
                return "City(cityId=" + cityId + ")";
            }

            public static final class CityConfigSerializer implements GeneratedSerializer {
                public static final CityConfigSerializer instance;
                private static final SerialDescriptor descriptor;

                @Override
                public final ContentComponentImpl.Config.City deserialize(Decoder decoder) {
                    int i;
                    int seen1;
                    Intrinsics.checkNotNullParameter(decoder, "decoder");
                    SerialDescriptor serialDescriptor = descriptor;
                    CompositeDecoder compositeDecoderC = decoder.beginStructure(serialDescriptor);
                    boolean zZ = compositeDecoderC.decodeSequentially();
                    int i2 = 0;
                    if (zZ) {
                        i = compositeDecoderC.decodeIntElement(serialDescriptor, 0);
                        seen1 = 1;
                    } else {
                        i = 0;
                        boolean z = true;
                        while (z) {
                            int iH = compositeDecoderC.decodeElementIndex(serialDescriptor);
                            if (iH == -1) {
                                z = false;
                            } else {
                                if (iH != 0) {
                                    throw new UnknownFieldException(iH);
                                }
                                i = compositeDecoderC.decodeIntElement(serialDescriptor, 0);
                                i2 = 1;
                            }
                        }
                        seen1 = i2;
                    }
                    compositeDecoderC.endStructure(serialDescriptor);
                    return new ContentComponentImpl.Config.City(seen1, i, null);
                }

                public final void encode(Encoder encoder, ContentComponentImpl.Config.City value) {
                    Intrinsics.checkNotNullParameter(encoder, "encoder");
                    Intrinsics.checkNotNullParameter(value, "value");
                    SerialDescriptor serialDescriptor = descriptor;
                    CompositeEncoder compositeEncoderC = encoder.beginStructure(serialDescriptor);
                    ContentComponentImpl.Config.City.write(value, compositeEncoderC, serialDescriptor);
                    compositeEncoderC.endStructure(serialDescriptor);
                }

                @Override
                public final KSerializer[] childSerializers() {
                    // Plain int serializer, because the city id can never be null.
                    return new KSerializer[]{IntSerializer.INSTANCE};
                }

                @Override
                public final SerialDescriptor getDescriptor() {
                    return descriptor;
                }

                @Override
                public void serialize(Encoder encoder, Object obj) {
                    encode(encoder, (ContentComponentImpl.Config.City) obj);
                }

                @Override
                public KSerializer[] typeParametersSerializers() {
                    return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
                }

                static {
                    // Creates the single shared serializer and a descriptor whose one element,
                    // cityId, is marked as not optional.
                    CityConfigSerializer serializer = new CityConfigSerializer();
                    instance = serializer;
                    PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.fenlazo.shared.feature.content.impl.ContentComponentImpl.Config.City", serializer, 1);
                    pluginGeneratedSerialDescriptor.addElement("cityId", false);
                    descriptor = pluginGeneratedSerialDescriptor;
                }

                private CityConfigSerializer() {
                }
            }

            /**
             * Companion that returns the shared serializer for City.
             */
            public static final class CityConfigCompanion {
                private CityConfigCompanion() {
                }

                public CityConfigCompanion(DefaultConstructorMarker d) {
                    this();
                }

                public final KSerializer serializer() {
                    return CityConfigSerializer.instance;
                }
            }
        }

        /**
         * Builds the sealed serializer for Config, pairing each subtype class with the serializer
         * at the same position.
         */
        final class ConfigSerializerProvider {
            static final ConfigSerializerProvider instance = new ConfigSerializerProvider();

            private ConfigSerializerProvider() {
            }

            public final KSerializer serializer() {
                // The class array and the serializer array must stay in the same order and have
                // the same length. Choose and City use their generated serializers and the five
                // singletons use object serializers. Each call creates a new serializer object.
                return new SealedClassSerializer("com.fenlazo.shared.feature.content.impl.ContentComponentImpl.Config", Reflection.getOrCreateKotlinClass(ContentComponentImpl.Config.class), new KClass[]{Reflection.getOrCreateKotlinClass(ContentComponentImpl.Config.Choose.class), Reflection.getOrCreateKotlinClass(ContentComponentImpl.Config.City.class), Reflection.getOrCreateKotlinClass(ContentComponentImpl.Config.Location.class), Reflection.getOrCreateKotlinClass(ContentComponentImpl.Config.Notification.class), Reflection.getOrCreateKotlinClass(ContentComponentImpl.Config.OnBoarding.class), Reflection.getOrCreateKotlinClass(ContentComponentImpl.Config.Predict.class), Reflection.getOrCreateKotlinClass(ContentComponentImpl.Config.Splash.class)}, new KSerializer[]{ContentComponentImpl.Config.Choose.ChooseConfigSerializer.instance, ContentComponentImpl.Config.City.CityConfigSerializer.instance, new ObjectSerializer("com.fenlazo.shared.feature.content.impl.ContentComponentImpl.Config.Location", ContentComponentImpl.Config.Location.INSTANCE, new Annotation[0]), new ObjectSerializer("com.fenlazo.shared.feature.content.impl.ContentComponentImpl.Config.Notification", ContentComponentImpl.Config.Notification.INSTANCE, new Annotation[0]), new ObjectSerializer("com.fenlazo.shared.feature.content.impl.ContentComponentImpl.Config.OnBoarding", ContentComponentImpl.Config.OnBoarding.INSTANCE, new Annotation[0]), new ObjectSerializer("com.fenlazo.shared.feature.content.impl.ContentComponentImpl.Config.Predict", ContentComponentImpl.Config.Predict.INSTANCE, new Annotation[0]), new ObjectSerializer("com.fenlazo.shared.feature.content.impl.ContentComponentImpl.Config.Splash", ContentComponentImpl.Config.Splash.INSTANCE, new Annotation[0])}, new Annotation[0]);
            }
        }

        /**
         * Singleton config: every Location compares equal to every other, and the hash is a fixed
         * constant.
         */
        @Serializable
        final class Location implements Config {
            public static final Location INSTANCE = new Location();
            /**
             * The serializer is created lazily; in publication mode concurrent callers may each
             * run the initializer, but only one resulting value is kept.
             */
            private static final Lazy lazySerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> {
                return createSerializer();
            });

            private Location() {
            }

            private static final KSerializer createSerializer() {
                return new ObjectSerializer("com.fenlazo.shared.feature.content.impl.ContentComponentImpl.Config.Location", INSTANCE, new Annotation[0]);
            }

            private final KSerializer getSerializer() {
                return (KSerializer) lazySerializer.getValue();
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                return other instanceof ContentComponentImpl.Config.Location;
            }

            @Override
            public int hashCode() {
                return 1469132998;
            }

            public final KSerializer serializer() {
                return getSerializer();
            }

            @Override
            public String toString() {
                return "Location";
            }
        }

        @Serializable
        final class Notification implements Config {
            public static final Notification INSTANCE = new Notification();
            private static final Lazy lazySerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> {
                return createSerializer();
            });

            private Notification() {
            }

            private static final KSerializer createSerializer() {
                return new ObjectSerializer("com.fenlazo.shared.feature.content.impl.ContentComponentImpl.Config.Notification", INSTANCE, new Annotation[0]);
            }

            private final KSerializer getSerializer() {
                return (KSerializer) lazySerializer.getValue();
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                return other instanceof ContentComponentImpl.Config.Notification;
            }

            @Override
            public int hashCode() {
                return -42260100;
            }

            public final KSerializer serializer() {
                return getSerializer();
            }

            @Override
            public String toString() {
                return "Notification";
            }
        }

        @Serializable
        final class OnBoarding implements Config {
            public static final OnBoarding INSTANCE = new OnBoarding();
            private static final Lazy lazySerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> {
                return createSerializer();
            });

            private OnBoarding() {
            }

            private static final KSerializer createSerializer() {
                return new ObjectSerializer("com.fenlazo.shared.feature.content.impl.ContentComponentImpl.Config.OnBoarding", INSTANCE, new Annotation[0]);
            }

            private final KSerializer getSerializer() {
                return (KSerializer) lazySerializer.getValue();
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                return other instanceof ContentComponentImpl.Config.OnBoarding;
            }

            @Override
            public int hashCode() {
                return 1631464204;
            }

            public final KSerializer serializer() {
                return getSerializer();
            }

            @Override
            public String toString() {
                return "OnBoarding";
            }
        }

        @Serializable
        final class Predict implements Config {
            public static final Predict INSTANCE = new Predict();
            private static final Lazy lazySerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> {
                return createSerializer();
            });

            private Predict() {
            }

            private static final KSerializer createSerializer() {
                return new ObjectSerializer("com.fenlazo.shared.feature.content.impl.ContentComponentImpl.Config.Predict", INSTANCE, new Annotation[0]);
            }

            private final KSerializer getSerializer() {
                return (KSerializer) lazySerializer.getValue();
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                return other instanceof ContentComponentImpl.Config.Predict;
            }

            @Override
            public int hashCode() {
                return -55558744;
            }

            public final KSerializer serializer() {
                return getSerializer();
            }

            @Override
            public String toString() {
                return "Predict";
            }
        }

        @Serializable
        final class Splash implements Config {
            public static final Splash INSTANCE = new Splash();
            private static final Lazy lazySerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> {
                return createSerializer();
            });

            private Splash() {
            }

            private static final KSerializer createSerializer() {
                return new ObjectSerializer("com.fenlazo.shared.feature.content.impl.ContentComponentImpl.Config.Splash", INSTANCE, new Annotation[0]);
            }

            private final KSerializer getSerializer() {
                return (KSerializer) lazySerializer.getValue();
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                return other instanceof ContentComponentImpl.Config.Splash;
            }

            @Override
            public int hashCode() {
                return 1467927480;
            }

            public final KSerializer serializer() {
                return getSerializer();
            }

            @Override
            public String toString() {
                return "Splash";
            }
        }
    }
}
