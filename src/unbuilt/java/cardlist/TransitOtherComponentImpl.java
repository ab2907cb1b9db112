package cardlist;

import api.TransitOtherFeatureComponent;

import bh.KSerializer;
import bh.SealedClassSerializer;
import bh.Serializable;
import bh.UnknownFieldException;

import app.callback.EmitCallback;

import com.arkivanov.essenty.lifecycle.Lifecycle;

import constants.ConstantRef;

import dg.Lazy;
import dg.LazyKt;
import dg.LazyThreadSafetyMode;
import dg.NoWhenBranchMatchedException;
import dg.Unit;

import dh.SerialDescriptor;

import eh.CompositeDecoder;
import eh.CompositeEncoder;
import eh.Decoder;
import eh.Encoder;

import fh.BooleanSerializer;
import fh.GeneratedSerializer;
import fh.ObjectSerializer;
import fh.PluginExceptionsKt;
import fh.PluginGeneratedSerialDescriptor;
import fh.SerializationConstructorMarker;

import i2.ComponentContext;

import insert.InsertComponent;

import transit.insert.other.TransitInsertOtherComponentImpl;

import java.lang.annotation.Annotation;

import listing.ListComponent;

import transit.other.TransitOtherComponent;

import loading.LoadingComponent;

import app.data.TransitCard;

import app.registry.ConstantRegistry;

import rg.Function0;

import sg.DefaultConstructorMarker;
import sg.Intrinsics;
import sg.Reflection;

import t2.StackNavigation;
import t2.StackNavigationKt;

import v2.Value;

import zg.KClass;

/**
 * Hosts a child stack of List, Loading and Insert screens and routes store events into navigation;
 * context calls are delegated to the wrapped ComponentContext.
 */
public final class TransitOtherComponentImpl implements TransitOtherFeatureComponent, ComponentContext {
    private final ComponentContext context;
    private final TransitOtherStore store;
    private final Function0 openMenu;
    private final int tabIndex;
    private final StackNavigation navigation;
    private final Value childStack;

    public TransitOtherComponentImpl(ComponentContext context, int tabIndex, Function0 openMenu) {
        Intrinsics.h(context, "context");
        Intrinsics.h(openMenu, "openMenu");

        this.context = context;
        this.tabIndex = tabIndex;
        this.openMenu = openMenu;

        this.navigation = StackNavigationKt.a();

        // The store is kept in the instance keeper, so it survives configuration changes and is
        // created only when none is kept yet.
        store = (TransitOtherStore) B2.a_2.a(v(), Reflection.m(TransitOtherStore.class), () -> createStore(this));
        // Subscription happens before init so events emitted during init reach handleEvent.
        store.subscribe(new EmitCallback(new EventHandlerAdapter(this)));
        store.init();

        // The stack starts on Loading; the store later replaces it via OpenList or OpenInsert
        // events.
        childStack = t2.n_2.o(this, this.navigation, Config.Companion.serializer(), Config.LoadingConfig.INSTANCE, null, true, new ChildFactoryReference(this), 8, null);
    }

    public static final TransitOtherFeatureComponent.Child createChild(TransitOtherComponentImpl component, Config config, ComponentContext componentContext) {
        return component.createChildForConfig(config, componentContext);
    }

    public static final void processEvent(TransitOtherComponentImpl component, TransitOtherStore.Event event) {
        component.handleEvent(event);
    }

    private static final TransitOtherStore createStore(TransitOtherComponentImpl transitOtherStoreController) {
        return new TransitOtherStoreFactory(transitOtherStoreController.tabIndex).create();
    }

    /**
     * Called from the list screen; pushes a non-root Insert on top of the list.
     */
    private static final Unit onInsertDismissed(TransitOtherComponentImpl transitOtherStoreController) {
        transitOtherStoreController.pushInsert(false);
        return Unit.a;
    }

    private final ListComponent createListChild(final ComponentContext componentContext) {
        return new TransitOtherComponent(componentContext, tabIndex, openMenu, () -> onInsertDismissed(this), store);
    }

    /**
     * OpenList replaces the whole stack with just List; OpenInsert replaces it with a root Insert.
     */
    private final void handleEvent(TransitOtherStore.Event event) {
        if (Intrinsics.c(event, TransitOtherStore.Event.OpenList.INSTANCE)) {
            navigation.a(new ConfigListProviderPop(new Config[] {
                    Config.ListConfig.INSTANCE
            }), new NoOpStackCallbackPop());
        } else if (Intrinsics.c(event, TransitOtherStore.Event.OpenInsert.INSTANCE)) {
            pushInsert(true);
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Root inserts replace the stack; non-root inserts are pushed only when an equal Insert is not
     * already on top, so repeated taps add no duplicates.
     */
    private final void pushInsert(boolean isRoot) {
        Config.Insert insert = new Config.Insert(isRoot);
        if (isRoot) {
            navigation.a(new ConfigListProviderPush(new Config[] {
                    insert
            }), new NoOpStackCallbackPush());
        } else if (isRoot) {
            throw new NoWhenBranchMatchedException();
        } else {
            navigation.a(new PushIfNotTopFunction(insert), new StackChangeListener());
        }
    }

    private final TransitOtherFeatureComponent.Child createChildForConfig(Config config, ComponentContext componentContext) {
        if (Intrinsics.c(config, Config.ListConfig.INSTANCE)) {
            return new TransitOtherFeatureComponent.Child.MapOutcome(createListChild(componentContext));
        } else if (Intrinsics.c(config, Config.LoadingConfig.INSTANCE)) {
            return new TransitOtherFeatureComponent.Child.StopOutcome(createBackCallback());
        } else if (config instanceof Config.Insert) {
            return new TransitOtherFeatureComponent.Child.RouteOutcome(createInsertChild((Config.Insert) config, componentContext));
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }

    private final LoadingComponent createBackCallback() {
        return new LoadingComponent() {
            @Override
            public void onMenuClick() {
                openMenu.invoke();
            }
        };
    }

    /**
     * The constant ref depends on whether the insert screen is the stack root or is stacked over
     * the list.
     */
    private final InsertComponent createInsertChild(Config.Insert navConfig, ComponentContext componentContext) {
        ConstantRef constantRef;
        int i = tabIndex;
        if (navConfig.isRoot()) {
            constantRef = ConstantRegistry.INSTANCE.getRootRef();
        } else {
            constantRef = ConstantRegistry.INSTANCE.getNestedRef();
        }
        return new TransitInsertOtherComponentImpl(componentContext, constantRef, i, () -> handleInsert(navConfig, this), transitCard -> onCardSelected(this, (TransitCard) transitCard));
    }

    /**
     * Back from a root insert has nothing below it, so the menu opens; otherwise the top entry is
     * dropped.
     */
    private static final Unit handleInsert(Config.Insert navConfig, TransitOtherComponentImpl transitOtherStoreController) {
        if (navConfig.isRoot()) {
            transitOtherStoreController.openMenu.invoke();
        } else {
            transitOtherStoreController.navigation.a(DropRootFunction.INSTANCE, new NoOpStackObserver());
        }
        return Unit.a;
    }

    /**
     * After a card is chosen, the Insert intent goes to the store and the stack is reset to just
     * List.
     */
    private static final Unit onCardSelected(TransitOtherComponentImpl transitOtherStoreController, TransitCard transitCard) {
        Intrinsics.h(transitCard, "card");
        transitOtherStoreController.store.dispatch(new TransitOtherStore.Intent.Insert(transitCard));
        transitOtherStoreController.navigation.a(new ConfigListProvider(new Config[] {
                Config.ListConfig.INSTANCE
        }), new NoOpStackCallback());
        return Unit.a;
    }

    @Override
    public y2.h_2 A() {
        return context.A();
    }

    @Override
    public w2.g_2 D() {
        return context.D();
    }

    @Override
    public i2.e_2 H() {
        return context.H();
    }

    @Override
    public Value getScreen() {
        return childStack;
    }

    @Override
    public Lifecycle getLifecycle() {
        return context.getLifecycle();
    }

    @Override
    public x2.c_2 v() {
        return context.v();
    }

    /**
     * Serializable navigation configs; the serial names are saved with the stack state, so
     * renaming them breaks restoring saved state.
     */
    @Serializable
    interface Config {
        @Serializable
        final class ListConfig implements Config {
            public static final ListConfig INSTANCE = new ListConfig();
            private static final Lazy<KSerializer> lazySerializer = LazyKt.a(LazyThreadSafetyMode.PUBLICATION, () -> createSerializer());

            private static final KSerializer createSerializer() {
                return new ObjectSerializer("com.fenlazo.shared.feature.transit.main.other.impl.TransitOtherFeatureComponentImpl.Config.List", INSTANCE, new Annotation[0]);
            }

            private ListConfig() {
            }

            @Override
            public boolean equals(Object obj) {
                return this == obj || obj instanceof ListConfig;
            }

            /**
             * A fixed hash is consistent with equals, since all ListConfig values are equal.
             */
            @Override
            public int hashCode() {
                return -18031392;
            }

            public String toString() {
                return "List";
            }

            public final KSerializer serializer() {
                return (KSerializer) lazySerializer.getValue();
            }
        }

        @Serializable
        public final class LoadingConfig implements Config {
            public static final LoadingConfig INSTANCE = new LoadingConfig();
            private static final Lazy<KSerializer> lazySerializer = LazyKt.a(LazyThreadSafetyMode.PUBLICATION, () -> createSerializer());

            private static final KSerializer createSerializer() {
                return new ObjectSerializer("com.fenlazo.shared.feature.transit.main.other.impl.TransitOtherFeatureComponentImpl.Config.Loading", INSTANCE, new Annotation[0]);
            }

            private LoadingConfig() {
            }


            @Override
            public boolean equals(Object obj) {
                return this == obj || obj instanceof LoadingConfig;
            }


            @Override
            public int hashCode() {
                return -147507782;
            }

            @Override
            public String toString() {
                return "Loading";
            }

            public final KSerializer serializer() {
                return (KSerializer) lazySerializer.getValue();
            }
        }

        ConfigCompanion Companion = ConfigCompanion.INSTANCE;

        public final class ConfigCompanion {
            private static final ConfigCompanion INSTANCE = new ConfigCompanion();

            private ConfigCompanion() {
            }

            /**
             * Subclass order here must match the serializer array order, item by item.
             */
            public final KSerializer serializer() {
                return new SealedClassSerializer("com.fenlazo.shared.feature.transit.main.other.impl.TransitOtherFeatureComponentImpl.Config", Reflection.b(Config.class), new KClass[] {
                        Reflection.b(Insert.class), Reflection.b(ListConfig.class), Reflection.b(LoadingConfig.class)
                }, new KSerializer[] {
                        Insert.InsertSerializer.INSTANCE,
                        new ObjectSerializer("com.fenlazo.shared.feature.transit.main.other.impl.TransitOtherFeatureComponentImpl.Config.List", ListConfig.INSTANCE, new Annotation[0]),
                        new ObjectSerializer("com.fenlazo.shared.feature.transit.main.other.impl.TransitOtherFeatureComponentImpl.Config.Loading", LoadingConfig.INSTANCE, new Annotation[0])
                }, new Annotation[0]);
            }
        }

        @Serializable
        final class Insert implements Config {
            public static final InsertCompanion Companion = new InsertCompanion(null);
            private final boolean isRoot;

            /**
             * Bit 0 of i marks isRoot as present; since the field is required, a missing bit
             * throws a missing-field error.
             */
            public Insert(int i, boolean z, SerializationConstructorMarker marker) {
                if ((i & 1) != 1) {
                    PluginExceptionsKt.b(i, 1, Config.Insert.InsertSerializer.INSTANCE.getDescriptor());
                }

                this.isRoot = z;
            }

            public Insert(boolean z) {
                this.isRoot = z;
            }

            public final boolean isRoot() {
                return this.isRoot;
            }

            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                } else if (!(obj instanceof Insert)) {
                    return false;
                } else {
                    Insert insert = (Insert) obj;
                    return this.isRoot == insert.isRoot;
                }
            }

            public int hashCode() {
                return Boolean.hashCode(this.isRoot);
            }

            public String toString() {
                boolean root = this.isRoot;
                return "Insert(isRoot=" + root + ")";
            }

            public static final void write$Self$shared_release(Insert self, CompositeEncoder output, SerialDescriptor serialDesc) {
                output.D(serialDesc, 0, self.isRoot);
            }

            public static final class InsertSerializer implements GeneratedSerializer {
                public static final InsertSerializer INSTANCE;
                private static final SerialDescriptor descriptor;

                static {
                    InsertSerializer serializer = new InsertSerializer();
                    INSTANCE = serializer;
                    PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.fenlazo.shared.feature.transit.main.other.impl.TransitOtherFeatureComponentImpl.Config.Insert", serializer, 1);
                    generatedDescriptor.r("isRoot", false);
                    descriptor = generatedDescriptor;
                }

                private InsertSerializer() {
                }

                public SerialDescriptor getDescriptor() {
                    return descriptor;
                }

                public void serialize(Encoder encoder, Object value) {
                    this.serialize(encoder, (Insert) value);
                }

                public void serialize(Encoder encoder, Insert value) {
                    Intrinsics.h(encoder, "encoder");
                    Intrinsics.h(value, "value");
                    SerialDescriptor serialDesc = this.getDescriptor();
                    CompositeEncoder output = encoder.c(serialDesc);
                    Insert.write$Self$shared_release(value, output, serialDesc);
                    output.b(serialDesc);
                }

                public Insert deserialize(Decoder decoder) {
                    Intrinsics.h(decoder, "decoder");
                    SerialDescriptor serialDesc = this.getDescriptor();
                    CompositeDecoder composite = decoder.c(serialDesc);
                    // bit 0 is set once isRoot has been read
                    int mask = 0;
                    boolean rootValue;
                    int index;
                    // Sequential decoding reads field 0 directly; otherwise fields come by index
                    // until -1, and any index but 0 is rejected.
                    if (composite.z()) {
                        rootValue = composite.D(serialDesc, 0);
                        mask = 1;
                    } else {
                        boolean reading = true;
                        rootValue = false;

                        while (reading) {
                            index = composite.h(serialDesc);
                            if (index == -1) {
                                reading = false;
                            } else {
                                if (index != 0) {
                                    throw new UnknownFieldException(index);
                                }

                                rootValue = composite.D(serialDesc, 0);
                                mask = 1;
                            }
                        }
                    }

                    composite.b(serialDesc);
                    return new Insert(mask, rootValue, (SerializationConstructorMarker) null);
                }

                public KSerializer[] childSerializers() {
                    return new KSerializer[] {BooleanSerializer.a};
                }

                public KSerializer[] typeParametersSerializers() {
                    return GeneratedSerializer.DefaultImpls.a(this);
                }
            }

            public static final class InsertCompanion {
                private InsertCompanion() {
                }

                public final KSerializer serializer() {
                    return InsertSerializer.INSTANCE;
                }

                public InsertCompanion (DefaultConstructorMarker $constructor_marker) {
                    this();
                }
            }
        }
    }
}
