/*
 * Builds the settings screen from several parts: a store kept in the instance keeper, lazily
 * resolved SettingsDependencies, four child components in named child contexts, and one slot
 * showing at most one single-choice picker. The general and view children receive callbacks that
 * move the slot to a Config singleton. The slot's child factory turns that Config into a picker
 * seeded from the current store state. Choosing a value sends the matching Setting intent to the
 * store and then empties the slot. Dismissing empties the slot without touching the store.
 */
package app.settings3;

import app.settings.model.FirstScreen;
import app.settings.model.Language;
import app.settings.model.StopOrder;
import app.settings.model.TimeFormat;
import app.settings.model.ColorSchema;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import org.koin.mp.KoinPlatformTools;

import com.arkivanov.decompose.router.slot.ChildSlotFactoryKt;
import com.arkivanov.decompose.router.slot.SlotNavigation;
import com.arkivanov.decompose.router.slot.SlotNavigationKt;

import com.arkivanov.decompose.ComponentContext;
import com.arkivanov.decompose.value.Value;

import com.arkivanov.decompose.ComponentContextExtKt;

import app.component.ComponentBase;
import com.arkivanov.mvikotlin.core.instancekeeper.InstanceKeeperExtKt;
import app.purchase.PurchaseComponent;
import app.settings.general.SettingsGeneralComponent;
import app.settings.vehicle.VehicleSettingsComponent;
import settings.view.SettingsComponent;
import app.picker3.ThemeOptions;
import app.picker3.LanguageOptions;
import app.picker3.ScreenOptions;
import app.picker3.OrderOptions;
import app.picker3.TimeFormatOptions;
import deps.SettingsDependencies;
import dialog.SingleChoiceComponent;
import app.settings.general.SettingsGeneralComponentImpl;
import purchaseimpl.PurchaseSettingsComponent;

public final class SettingsComponentImpl extends ComponentBase implements app.settings.SettingsComponent {

    /**
     * Passed to SettingsModule only when the instance keeper holds no store yet, so a kept store
     * ignores the id of later instances.
     */
    private final int settingsId;
    private final Function0 onBack;
    /**
     * Read by every picker and written by every selection handler. The same instance is also
     * handed to the general, view and vehicle children.
     */
    private final Settings store;
    /**
     * Resolved on the first getDeps() call through DependencyLookup. The constructor calls
     * getDeps() while building children, so resolution happens during construction, and a missing
     * Koin binding fails it.
     */
    private final Lazy deps$delegate;
    /**
     * Every slot change goes through this navigation. Each navigate call replaces the current
     * configuration with what its transformer returns, and null means no picker.
     */
    private final SlotNavigation slotNavigator;
    private final String key;
    /**
     * Observable state of the single picker slot, built from slotNavigator and returned by
     * getChildSlot.
     */
    private final Value childSlot;
    private final SettingsGeneralComponent generalComponent;
    private final SettingsComponent viewComponent;
    private final VehicleSettingsComponent vehicleComponent;
    private final PurchaseComponent purchaseComponent;

    public SettingsComponentImpl(ComponentContext context,
                                 int settingsId,
                                 Function0 onBack,
                                 Function0 openChoose,
                                 Function0 openBoarding) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(onBack, "onBack");
        Intrinsics.checkNotNullParameter(openChoose, "openChoose");
        Intrinsics.checkNotNullParameter(openBoarding, "openBoarding");

        this.settingsId = settingsId;
        this.onBack = onBack;
        // MVIKotlin's getStore returns the store already kept under the Settings type key, or
        // calls the factory once to create it. As a result, the store outlives recreation of this
        // component.
        this.store = (Settings) InstanceKeeperExtKt.getStore(
                getInstanceKeeper(),
                Reflection.typeOf(Settings.class),
                () -> createSettingsStore(this)
        );
        // Null qualifier and parameters request the default SettingsDependencies binding, and the
        // lookup waits until getDeps() is first called.
        this.deps$delegate = LazyKt.lazy(KoinPlatformTools.INSTANCE.defaultLazyMode(), new DependencyLookup(
                this,
                null,
                null
        ));
        this.slotNavigator = SlotNavigationKt.SlotNavigation();
        this.key = "settings";
        // The arguments after the navigation are, in order: no serializer, so an open picker is
        // not saved in state; an empty initial slot; the slot key; true, so the back button closes
        // an open picker; and the factory reference that builds a picker for each Config.
        this.childSlot = ChildSlotFactoryKt.childSlot(
                this,
                this.slotNavigator,
                null,
                () -> null,
                "DefaultChildSlot",
                true,
                new ChildFactoryReference(this)
        );

        // Each child gets its own context under a distinct key, so the keys general, view, vehicle
        // and purchase must stay different.
        ComponentContext generalContext = ComponentContextExtKt.<ComponentContext>childContext(this, "general", null);
        // Besides deps and store (in that order, the reverse of the view child), the general child
        // gets four callbacks that each open one picker. openChoose and openBoarding are passed
        // through unchanged.
        this.generalComponent = new SettingsGeneralComponentImpl(
                generalContext,
                getDeps(),
                this.store,
                openChoose,
                () -> navigateToLanguage(this),
                () -> navigateToFirstScreen(this),
                () -> navigateToTimeFormat(this),
                () -> navigateToStopOrder(this),
                openBoarding
        );
        ComponentContext viewContext = ComponentContextExtKt.<ComponentContext>childContext(this, "view", null);
        // Store comes before deps here, and the only callback opens the color-scheme picker.
        this.viewComponent = new SettingsComponent(
                viewContext,
                this.store,
                getDeps(),
                () -> navigateToColorSchema(this)
        );
        ComponentContext vehicleContext = ComponentContextExtKt.<ComponentContext>childContext(this, "vehicle", null);
        // The vehicle child receives store and deps but no navigation callback, so it cannot open
        // a picker.
        this.vehicleComponent = new VehicleSettingsComponent(vehicleContext, this.store, getDeps());
        ComponentContext purchaseContext =
                ComponentContextExtKt.<ComponentContext>childContext(this, "purchase", null);
        // The purchase child receives only its context, with no store or dependencies.
        this.purchaseComponent = new PurchaseSettingsComponent(purchaseContext);
    }

    @Override
    public SettingsGeneralComponent getSettings() {
        return this.generalComponent;
    }

    @Override
    public Value getChildSlot() {
        return this.childSlot;
    }

    /**
     * Backed by the vehicle settings child built in the constructor.
     */
    @Override
    public VehicleSettingsComponent getCache() {
        return this.vehicleComponent;
    }

    @Override
    public String getKey() {
        return this.key;
    }

    /**
     * Backed by the view child, the one that opens the color-scheme picker.
     */
    @Override
    public SettingsComponent getRoutes() {
        return this.viewComponent;
    }

    /**
     * Backed by the purchase child built in the constructor.
     */
    @Override
    public PurchaseComponent getBanners() {
        return this.purchaseComponent;
    }

    /**
     * Only forwards to onBack; this method does not release the store, the slot or the children.
     */
    @Override
    public void dispose() {
        this.onBack.invoke();
    }

    /**
     * A null color fails the check before anything changes. Otherwise the Color intent is sent
     * first, then the null transformer empties the slot, whatever it held. Picking scheme X
     * therefore runs accept(Color(X)) and then closes the picker.
     */
    private static final Unit onColorChanged(SettingsComponentImpl settingsComponentImpl, ColorSchema colorSchema) {
        Intrinsics.checkNotNullParameter(colorSchema, "color");
        settingsComponentImpl.store.accept(new Settings.Setting.Color(colorSchema));
        settingsComponentImpl.slotNavigator.navigate(ColorSelectionNull.INSTANCE, new ColorSelectionCallback());
        return Unit.INSTANCE;
    }

    /**
     * The transformer ignores the current configuration, so this swaps any open picker for the
     * language one.
     */
    private static final Unit navigateToLanguage(SettingsComponentImpl settingsComponentImpl) {
        settingsComponentImpl.slotNavigator.navigate(new LanguageSupplier(Config.LanguageConfig.INSTANCE), new LanguageNavigationCallback());
        return Unit.INSTANCE;
    }

    /**
     * Swaps any open picker for the first-screen one, because the transformer ignores the current
     * configuration.
     */
    private static final Unit navigateToFirstScreen(SettingsComponentImpl settingsComponentImpl) {
        settingsComponentImpl.slotNavigator.navigate(new FirstScreenSupplier(Config.FirstScreenConfig.INSTANCE), new FirstScreenNavigationCallback());
        return Unit.INSTANCE;
    }

    /**
     * Puts TimeFormatConfig into the slot, regardless of which picker was showing.
     */
    private static final Unit navigateToTimeFormat(SettingsComponentImpl settingsComponentImpl) {
        settingsComponentImpl.slotNavigator.navigate(new TimeFormatSupplier(Config.TimeFormatConfig.INSTANCE), new TimeFormatNavigationCallback());
        return Unit.INSTANCE;
    }

    /**
     * Puts StopOrderConfig into the slot, regardless of which picker was showing.
     */
    private static final Unit navigateToStopOrder(SettingsComponentImpl settingsComponentImpl) {
        settingsComponentImpl.slotNavigator.navigate(new StopOrderSupplier(Config.StopOrderConfig.INSTANCE), new StopOrderNavigationCallback());
        return Unit.INSTANCE;
    }

    /**
     * Called only from the instance-keeper factory, so it runs at most once per kept store.
     */
    private static final Settings createSettingsStore(SettingsComponentImpl settingsComponentImpl) {
        return new SettingsModule(settingsComponentImpl.settingsId).create();
    }

    /**
     * The componentContext argument is unused, and each picker is built from store state and
     * callbacks. Configs are matched by equality against their singletons. For example,
     * StopOrderConfig from navigateToStopOrder leads to createStopOrderComponent(). The throw is
     * reached only by a Config equal to none of the five singletons.
     */
    private final SingleChoiceComponent childFactory(Config config, ComponentContext componentContext) {
        SingleChoiceComponent colorSchemaComponent;
        if (Intrinsics.areEqual(config, Config.LanguageConfig.INSTANCE)) {
            colorSchemaComponent = createLanguageComponent();
        } else if (Intrinsics.areEqual(config, Config.FirstScreenConfig.INSTANCE)) {
            colorSchemaComponent = createFirstScreenComponent();
        } else if (Intrinsics.areEqual(config, Config.StopOrderConfig.INSTANCE)) {
            colorSchemaComponent = createStopOrderComponent();
        } else if (Intrinsics.areEqual(config, Config.TimeFormatConfig.INSTANCE)) {
            colorSchemaComponent = createTimeFormatComponent();
        } else {
            if (!Intrinsics.areEqual(config, Config.ColorSchemaConfig.INSTANCE)) {
                throw new NoWhenBranchMatchedException();
            }
            colorSchemaComponent = createColorSchemaComponent();
        }
        return colorSchemaComponent;
    }

    /**
     * The picker starts at the color stored when the slot opens. Its selection lambda casts the
     * chosen item to ColorSchema, which throws if the item is another type. Its dismiss action
     * empties the slot without sending an intent.
     */
    private final SingleChoiceComponent createColorSchemaComponent() {
        return new ThemeOptions(
                ((Settings.State) this.store.getState()).getColor(),
                getDeps(),
                colorSchema -> onColorChanged(this, (ColorSchema) colorSchema),
                new ColorSchemaDismiss(this.slotNavigator)
        );
    }

    /**
     * The first call resolves through Koin and caches the result, and later calls return that same
     * instance.
     */
    private final SettingsDependencies getDeps() {
        return (SettingsDependencies) this.deps$delegate.getValue();
    }

    /**
     * Seeded with the stored language; a selection goes to onLanguageChanged, while dismissal only
     * clears the slot.
     */
    private final SingleChoiceComponent createLanguageComponent() {
        return new LanguageOptions(
                ((Settings.State) this.store.getState()).getLanguage(),
                getDeps(),
                language -> onLanguageChanged(this, (Language) language),
                new LanguageDismiss(this.slotNavigator)
        );
    }

    /**
     * A null language fails the check before the store is touched. Otherwise the intent is sent
     * and the slot is emptied.
     */
    private static final Unit onLanguageChanged(SettingsComponentImpl settingsComponentImpl, Language language) {
        Intrinsics.checkNotNullParameter(language, "it");
        settingsComponentImpl.store.accept(new Settings.Setting.Language(language));
        settingsComponentImpl.slotNavigator.navigate(LanguageSelectionNull.INSTANCE, new LanguageSelectionCallback());
        return Unit.INSTANCE;
    }

    /**
     * Seeded with the stored first screen; a selection goes to onFirstScreenChanged, while
     * dismissal only clears the slot.
     */
    private final SingleChoiceComponent createFirstScreenComponent() {
        return new ScreenOptions(
                ((Settings.State) this.store.getState()).getScreen(),
                getDeps(),
                screen -> onFirstScreenChanged(this, (FirstScreen) screen),
                new FirstScreenDismiss(this.slotNavigator)
        );
    }

    /**
     * Sends the Screen intent before emptying the slot, and a null value throws first.
     */
    private static final Unit onFirstScreenChanged(SettingsComponentImpl settingsComponentImpl, FirstScreen firstScreen) {
        Intrinsics.checkNotNullParameter(firstScreen, "it");
        settingsComponentImpl.store.accept(new Settings.Setting.Screen(firstScreen));
        settingsComponentImpl.slotNavigator.navigate(FirstScreenSelectionNull.INSTANCE, new FirstScreenSelectionCallback());
        return Unit.INSTANCE;
    }

    /**
     * Seeded with the stored stop order; the chosen item is cast to StopOrder before the handler
     * runs.
     */
    private final SingleChoiceComponent createStopOrderComponent() {
        return new OrderOptions(
                ((Settings.State) this.store.getState()).getStopOrder(),
                getDeps(),
                stopOrder -> onStopOrderChanged(this, (StopOrder) stopOrder),
                new StopOrderDismiss(this.slotNavigator)
        );
    }

    /**
     * Sends the StopOrder intent, then clears the slot; a null order throws before either step.
     */
    private static final Unit onStopOrderChanged(SettingsComponentImpl settingsComponentImpl, StopOrder stopOrder) {
        Intrinsics.checkNotNullParameter(stopOrder, "order");
        settingsComponentImpl.store.accept(new Settings.Setting.StopOrder(stopOrder));
        settingsComponentImpl.slotNavigator.navigate(StopOrderSelectionNull.INSTANCE, new StopOrderSelectionCallback());
        return Unit.INSTANCE;
    }

    /**
     * Seeded with the stored time format; dismissal empties the slot without an intent.
     */
    private final SingleChoiceComponent createTimeFormatComponent() {
        return new TimeFormatOptions(
                ((Settings.State) this.store.getState()).getTimeFormat(),
                getDeps(),
                timeFormat -> onTimeFormatChanged(this, (TimeFormat) timeFormat),
                new TimeFormatDismiss(this.slotNavigator)
        );
    }

    /**
     * Sends the TimeFormat intent, then clears the slot; a null value throws first.
     */
    private static final Unit onTimeFormatChanged(SettingsComponentImpl settingsComponentImpl, TimeFormat timeFormat) {
        Intrinsics.checkNotNullParameter(timeFormat, "timeFormat");
        settingsComponentImpl.store.accept(new Settings.Setting.TimeFormat(timeFormat));
        settingsComponentImpl.slotNavigator.navigate(TimeFormatSelectionNull.INSTANCE, new TimeFormatSelectionCallback());
        return Unit.INSTANCE;
    }

    /**
     * Invoked from the view child's callback, this swaps any open picker for the color-scheme one.
     */
    private static final Unit navigateToColorSchema(SettingsComponentImpl settingsComponentImpl) {
        settingsComponentImpl.slotNavigator.navigate(new ColorSchemaSupplier(Config.ColorSchemaConfig.INSTANCE), new ColorSchemaCallback());
        return Unit.INSTANCE;
    }

    /**
     * This public static bridge lets ChildFactoryReference, a separate class, reach the private
     * childFactory.
     */
    public static final SingleChoiceComponent access$childFactory(SettingsComponentImpl settingsComponentImpl, Config childConfig, ComponentContext componentContext) {
        return settingsComponentImpl.childFactory(childConfig, componentContext);
    }

    /**
     * Defines five slot configurations with one singleton each, and childFactory maps every one of
     * them to a picker.
     */
    sealed interface Config {

        /**
         * Equality is by class, so any TimeFormatConfig matches INSTANCE in childFactory; the
         * private constructor leaves INSTANCE as the shared one.
         */
        final class TimeFormatConfig implements Config {
            public static final Config.TimeFormatConfig INSTANCE = new Config.TimeFormatConfig();

            private TimeFormatConfig() {
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof Config.TimeFormatConfig)) {
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                // A fixed value, which agrees with the class-based equals because all equal
                // objects return it.
                return -423755825;
            }

            @Override
            public String toString() {
                return "TimeFormat";
            }
        }

        /**
         * Equality is by class, so childFactory matches it against INSTANCE whatever object is
         * passed.
         */
        final class StopOrderConfig implements Config {
            public static final Config.StopOrderConfig INSTANCE = new Config.StopOrderConfig();

            private StopOrderConfig() {
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof Config.StopOrderConfig)) {
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                return 1033988193;
            }

            @Override
            public String toString() {
                return "StopOrder";
            }
        }

        /**
         * Equality is by class, so childFactory matches it against INSTANCE whatever object is
         * passed.
         */
        final class LanguageConfig implements Config {
            public static final Config.LanguageConfig INSTANCE = new Config.LanguageConfig();

            private LanguageConfig() {
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof Config.LanguageConfig)) {
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                return -246867773;
            }

            @Override
            public String toString() {
                return "Language";
            }
        }

        /**
         * Equality is by class, so childFactory matches it against INSTANCE whatever object is
         * passed.
         */
        final class FirstScreenConfig implements Config {
            public static final Config.FirstScreenConfig INSTANCE = new Config.FirstScreenConfig();

            private FirstScreenConfig() {
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof Config.FirstScreenConfig)) {
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                return -1326663183;
            }

            @Override
            public String toString() {
                return "FirstScreen";
            }
        }

        /**
         * Equality is by class, which lets childFactory recognise it as the last case before the
         * throw.
         */
        final class ColorSchemaConfig implements Config {
            public static final Config.ColorSchemaConfig INSTANCE = new Config.ColorSchemaConfig();

            private ColorSchemaConfig() {
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof Config.ColorSchemaConfig)) {
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                return 688322969;
            }

            @Override
            public String toString() {
                return "ColorSchema";
            }
        }
    }
}
