/*
 * Hosts the navigation for one tabIndex. It takes a store from the instance keeper, turns the
 * store's labels into navigation, and exposes a serializable child stack that starts on Loading.
 * OpenList replaces the stack with [List], and OpenInsert replaces it with a root Insert. The
 * callback handed to the list child pushes a nested Insert if one is not already on top. A root
 * Insert's callback opens the menu, while a nested Insert's callback pops it. A selected card is
 * sent to the store as an Insert intent, and then the stack is reset to [List]. Config is the
 * sealed key set, and its serializers let the stack be saved and restored.
 */
package cardlist;

import api.TransitOtherFeatureComponent;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SealedClassSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;

import app.callback.EmitCallback;

import com.arkivanov.essenty.lifecycle.Lifecycle;
import com.arkivanov.decompose.ComponentContextFactory;
import com.arkivanov.decompose.router.stack.ChildStackFactoryKt;
import com.arkivanov.essenty.backhandler.BackHandler;
import com.arkivanov.essenty.instancekeeper.InstanceKeeper;
import com.arkivanov.essenty.statekeeper.StateKeeper;
import com.arkivanov.mvikotlin.core.instancekeeper.InstanceKeeperExtKt;
import com.arkivanov.mvikotlin.core.rx.Disposable;
import com.arkivanov.essenty.lifecycle.LifecycleExtKt;

import dev.icerock.moko.resources.ImageResource;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.ObjectSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;

import com.arkivanov.decompose.ComponentContext;

import insert.InsertComponent;

import transit.insert.other.TransitInsertOtherComponentImpl;

import java.lang.annotation.Annotation;

import listing.ListComponent;


import loading.LoadingComponent;

import app.data.TransitCard;

import app.registry.ConstantRegistry;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import com.arkivanov.decompose.router.stack.StackNavigation;
import com.arkivanov.decompose.router.stack.StackNavigationKt;

import com.arkivanov.decompose.value.Value;

import kotlin.reflect.KClass;

public final class TransitOtherComponentImpl implements TransitOtherFeatureComponent, ComponentContext {
    /**
     * The parent context. The lifecycle, state keeper, back handler and instance keeper getters
     * below all return the parent's objects.
     */
    private final ComponentContext context;
    private final TransitOtherStore store;
    /**
     * Invoked by the Loading child's menu click and by a root Insert's callback, and also handed
     * to the list child.
     */
    private final Function0 openMenu;
    /**
     * Passed to the store factory, the list child and every Insert child.
     */
    private final int tabIndex;
    /**
     * Every navigate call in this class goes through this single navigation, and childStack is
     * built on it.
     */
    private final StackNavigation navigation;
    /**
     * The child stack Value built at the end of the constructor and returned by getScreen.
     */
    private final Value childStack;

    public TransitOtherComponentImpl(ComponentContext context, int tabIndex, Function0 openMenu) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(openMenu, "openMenu");

        this.context = context;
        this.tabIndex = tabIndex;
        this.openMenu = openMenu;

        this.navigation = StackNavigationKt.StackNavigation();

        // getStore returns the store already held by the parent's instance keeper, or calls
        // createStore once to make one. This means the same store is reused for as long as that
        // keeper retains it.
        store = (TransitOtherStore) InstanceKeeperExtKt.getStore(getInstanceKeeper(), Reflection.typeOf(TransitOtherStore.class), () -> createStore(this));
        // Each store label goes through EmitCallback and EventHandlerAdapter to handleEvent. The
        // Disposable is kept so the subscription can be ended together with the lifecycle.
        final Disposable labelsBinding =
                store.labels(new EmitCallback(new EventHandlerAdapter(this)));
        // Disposing on destroy stops label delivery to this instance, even though the store itself
        // may live on in the instance keeper.
        LifecycleExtKt.doOnDestroy(getLifecycle(), () -> {
            labelsBinding.dispose();
            return Unit.INSTANCE;
        });
        // init runs after the labels subscription exists, so any label emitted while the store
        // initializes already has a subscriber.
        store.init();

        // The stack starts on LoadingConfig under the key "DefaultChildStack". The Config
        // serializer lets the stack be saved and restored, true turns on back-button handling, and
        // ChildFactoryReference turns each config into a child through createChild.
        childStack = ChildStackFactoryKt.childStack(this, this.navigation, Config.Companion.serializer(), Config.LoadingConfig.INSTANCE, "DefaultChildStack", true, new ChildFactoryReference(this));
    }

    /**
     * A static bridge that lets ChildFactoryReference reach the private createChildForConfig.
     */
    public static final TransitOtherFeatureComponent.Child createChild(TransitOtherComponentImpl component, Config config, ComponentContext componentContext) {
        return component.createChildForConfig(config, componentContext);
    }

    /**
     * A static bridge that lets EventHandlerAdapter reach the private handleEvent.
     */
    public static final void processEvent(TransitOtherComponentImpl component, TransitOtherStore.Event event) {
        component.handleEvent(event);
    }

    /**
     * Called only by getStore, and only when the instance keeper does not yet hold a store.
     */
    private static final TransitOtherStore createStore(TransitOtherComponentImpl transitOtherStoreController) {
        return new TransitOtherStoreFactory(transitOtherStoreController.tabIndex).create();
    }

    /**
     * Handed to the list child. It pushes a nested Insert(false) unless an equal Insert is already
     * on top.
     */
    private static final Unit onInsertDismissed(TransitOtherComponentImpl transitOtherStoreController) {
        transitOtherStoreController.pushInsert(false);
        return Unit.INSTANCE;
    }

    private final ListComponent createListChild(final ComponentContext componentContext) {
        // The list child receives the same store instance whose labels this host subscribes to.
        return new transit.other.TransitOtherComponentImpl(componentContext, tabIndex, openMenu, () -> onInsertDismissed(this), store);
    }

    private final void handleEvent(TransitOtherStore.Event event) {
        if (Intrinsics.areEqual(event, TransitOtherStore.Event.OpenList.INSTANCE)) {
            // OpenList discards Loading and any Insert entries; the stack becomes exactly [List].
            navigation.navigate(new ConfigListProviderPop(new Config[] {
                    Config.ListConfig.INSTANCE
            }), new NoOpStackCallbackPop());
        } else if (Intrinsics.areEqual(event, TransitOtherStore.Event.OpenInsert.INSTANCE)) {
            // OpenInsert replaces the whole stack with a single Insert(true).
            pushInsert(true);
        } else {
            // Any event other than OpenList or OpenInsert throws NoWhenBranchMatchedException.
            throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * isRoot chooses how the Insert enters the stack. true replaces the stack with [Insert(true)],
     * while false appends Insert(false) only when the top is not already equal to it.
     */
    private final void pushInsert(boolean isRoot) {
        Config.Insert insert = new Config.Insert(isRoot);
        if (isRoot) {
            navigation.navigate(new ConfigListProviderPush(new Config[] {
                    insert
            }), new NoOpStackCallbackPush());
        } else if (isRoot) {
            throw new NoWhenBranchMatchedException();
        } else {
            // For example, [List] becomes [List, Insert(false)]; a second call leaves it as it is,
            // because PushIfNotTopFunction sees an equal top.
            navigation.navigate(new PushIfNotTopFunction(insert), new StackChangeListener());
        }
    }

    /**
     * List and Loading are matched by equality against their singletons, and Insert is matched by
     * type. They map to MapOutcome, StopOutcome and RouteOutcome respectively.
     */
    private final TransitOtherFeatureComponent.Child createChildForConfig(Config config, ComponentContext componentContext) {
        if (Intrinsics.areEqual(config, Config.ListConfig.INSTANCE)) {
            return new TransitOtherFeatureComponent.Child.MapOutcome(createListChild(componentContext));
        } else if (Intrinsics.areEqual(config, Config.LoadingConfig.INSTANCE)) {
            return new TransitOtherFeatureComponent.Child.StopOutcome(createBackCallback());
        } else if (config instanceof Config.Insert) {
            return new TransitOtherFeatureComponent.Child.RouteOutcome(createInsertChild((Config.Insert) config, componentContext));
        } else {
            // Any other Config subtype throws NoWhenBranchMatchedException.
            throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * The Loading child's only action is to forward a menu click to openMenu.
     */
    private final LoadingComponent createBackCallback() {
        return new LoadingComponent() {
            @Override
            public void onMenuClick() {
                openMenu.invoke();
            }
        };
    }

    private final InsertComponent createInsertChild(Config.Insert navConfig, ComponentContext componentContext) {
        ImageResource constantRef;
        int i = tabIndex;
        // The registry image is chosen by isRoot: the root reference for a root Insert, and the
        // nested reference otherwise.
        if (navConfig.isRoot()) {
            constantRef = ConstantRegistry.INSTANCE.getRootRef();
        } else {
            constantRef = ConstantRegistry.INSTANCE.getNestedRef();
        }
        // The no-argument callback goes to handleInsert with this Insert's config. The card
        // callback casts its argument to TransitCard before calling onCardSelected.
        return new TransitInsertOtherComponentImpl(componentContext, constantRef, i, () -> handleInsert(navConfig, this), transitCard -> onCardSelected(this, (TransitCard) transitCard));
    }

    /**
     * A root Insert is the only entry on the stack, because pushInsert(true) replaced the stack,
     * so this opens the menu. A nested Insert is dropped instead: for example, [List,
     * Insert(false)] becomes [List].
     */
    private static final Unit handleInsert(Config.Insert navConfig, TransitOtherComponentImpl transitOtherStoreController) {
        if (navConfig.isRoot()) {
            transitOtherStoreController.openMenu.invoke();
        } else {
            transitOtherStoreController.navigation.navigate(DropRootFunction.INSTANCE, new NoOpStackObserver());
        }
        return Unit.INSTANCE;
    }

    /**
     * The intent is sent to the store first. The stack is then replaced with [List], which
     * discards every Insert entry along with anything beneath them.
     */
    private static final Unit onCardSelected(TransitOtherComponentImpl transitOtherStoreController, TransitCard transitCard) {
        Intrinsics.checkNotNullParameter(transitCard, "card");
        transitOtherStoreController.store.accept(new TransitOtherStore.Intent.Insert(transitCard));
        transitOtherStoreController.navigation.navigate(new ConfigListProvider(new Config[] {
                Config.ListConfig.INSTANCE
        }), new NoOpStackCallback());
        return Unit.INSTANCE;
    }

    /**
     * The ComponentContext getters here all delegate to the parent context; getScreen is the only
     * one that returns this object's own state.
     */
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

    @Override
    public Value getScreen() {
        // This is the same Value instance on every call, created once in the constructor.
        return childStack;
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
     * The sealed set of navigation keys. Equality decides whether PushIfNotTopFunction treats two
     * keys as the same, and which child createChildForConfig builds.
     */
    @Serializable
    interface Config {
        @Serializable
        final class ListConfig implements Config {
            /**
             * The single instance. equals also accepts any other ListConfig, so a copy still
             * matches this one in createChildForConfig.
             */
            public static final ListConfig INSTANCE = new ListConfig();
            /**
             * Built on the first serializer() call. PUBLICATION mode may run the initializer
             * concurrently but publishes only one value.
             */
            private static final Lazy<KSerializer> lazySerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> createSerializer());

            private static final KSerializer createSerializer() {
                // ObjectSerializer writes no fields and decodes to INSTANCE. The serial name is
                // the same one ConfigCompanion lists for ListConfig.
                return new ObjectSerializer("com.fenlazo.shared.feature.transit.main.other.impl.TransitOtherFeatureComponentImpl.Config.List", INSTANCE, new Annotation[0]);
            }

            private ListConfig() {
            }

            @Override
            public boolean equals(Object obj) {
                return this == obj || obj instanceof ListConfig;
            }

            @Override
            public int hashCode() {
                // A fixed hash, consistent with equals treating every ListConfig as equal.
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
            /**
             * The single instance, and the initial configuration of the child stack.
             */
            public static final LoadingConfig INSTANCE = new LoadingConfig();
            private static final Lazy<KSerializer> lazySerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> createSerializer());

            private static final KSerializer createSerializer() {
                // Same serial name as the Loading entry in ConfigCompanion's sealed serializer, so
                // both decode to INSTANCE.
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
                // A fixed hash, consistent with equals accepting any LoadingConfig.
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

        /**
         * Entry point the constructor uses to get the Config serializer.
         */
        ConfigCompanion Companion = ConfigCompanion.INSTANCE;

        public final class ConfigCompanion {
            private static final ConfigCompanion INSTANCE = new ConfigCompanion();

            private ConfigCompanion() {
            }

            /**
             * Builds a new sealed serializer on every call. The subclass list and the serializer
             * list are in the same order (Insert, List, Loading), and each subtype's serial name
             * identifies which Config was encoded.
             */
            public final KSerializer serializer() {
                return new SealedClassSerializer("com.fenlazo.shared.feature.transit.main.other.impl.TransitOtherFeatureComponentImpl.Config", Reflection.getOrCreateKotlinClass(Config.class), new KClass[] {
                        Reflection.getOrCreateKotlinClass(Insert.class), Reflection.getOrCreateKotlinClass(ListConfig.class), Reflection.getOrCreateKotlinClass(LoadingConfig.class)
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
            /**
             * The only serialized field, at element index 0.
             */
            private final boolean isRoot;

            /**
             * The deserialization constructor. Bit 0 of the seen-fields mask must be set, meaning
             * isRoot was read; otherwise a missing-field exception is thrown for the Insert
             * descriptor.
             */
            public Insert(int i, boolean z, SerializationConstructorMarker marker) {
                if ((i & 1) != 1) {
                    PluginExceptionsKt.throwMissingFieldException(i, 1, Config.Insert.InsertSerializer.INSTANCE.getDescriptor());
                }

                this.isRoot = z;
            }

            public Insert(boolean z) {
                this.isRoot = z;
            }

            public final boolean isRoot() {
                return this.isRoot;
            }

            /**
             * Value equality on isRoot, so Insert(false) equals any other Insert(false);
             * PushIfNotTopFunction depends on this.
             */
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

            /**
             * Writes isRoot as element 0; as the only field, nothing else is encoded.
             */
            public static final void write$Self$shared_release(Insert self, CompositeEncoder output, SerialDescriptor serialDesc) {
                output.encodeBooleanElement(serialDesc, 0, self.isRoot);
            }

            public static final class InsertSerializer implements GeneratedSerializer {
                public static final InsertSerializer INSTANCE;
                private static final SerialDescriptor descriptor;

                static {
                    InsertSerializer serializer = new InsertSerializer();
                    INSTANCE = serializer;
                    // One element, isRoot, declared non-optional, which is why decoding without it
                    // fails.
                    PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.fenlazo.shared.feature.transit.main.other.impl.TransitOtherFeatureComponentImpl.Config.Insert", serializer, 1);
                    generatedDescriptor.addElement("isRoot", false);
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
                    Intrinsics.checkNotNullParameter(encoder, "encoder");
                    Intrinsics.checkNotNullParameter(value, "value");
                    SerialDescriptor serialDesc = this.getDescriptor();
                    // begin and end structure bracket the field so the format can mark where the
                    // object starts and ends.
                    CompositeEncoder output = encoder.beginStructure(serialDesc);
                    Insert.write$Self$shared_release(value, output, serialDesc);
                    output.endStructure(serialDesc);
                }

                public Insert deserialize(Decoder decoder) {
                    Intrinsics.checkNotNullParameter(decoder, "decoder");
                    SerialDescriptor serialDesc = this.getDescriptor();
                    CompositeDecoder composite = decoder.beginStructure(serialDesc);
                    // bit 0 is set once isRoot has been read
                    int mask = 0;
                    boolean rootValue;
                    int index;
                    // In sequential mode the format supplies elements in declaration order, so the
                    // single field is read directly without asking for indices.
                    if (composite.decodeSequentially()) {
                        rootValue = composite.decodeBooleanElement(serialDesc, 0);
                        mask = 1;
                    } else {
                        boolean reading = true;
                        rootValue = false;

                        // Reads indices until -1, which signals that the structure is done. Index
                        // 0 is isRoot and any other index throws UnknownFieldException. If isRoot
                        // never appears, mask stays 0 and the constructor throws.
                        while (reading) {
                            index = composite.decodeElementIndex(serialDesc);
                            if (index == -1) {
                                reading = false;
                            } else {
                                if (index != 0) {
                                    throw new UnknownFieldException(index);
                                }

                                rootValue = composite.decodeBooleanElement(serialDesc, 0);
                                mask = 1;
                            }
                        }
                    }

                    composite.endStructure(serialDesc);
                    // For example, input with isRoot true gives mask 1 and Insert(true), while
                    // input with no fields gives mask 0 and a missing-field error.
                    return new Insert(mask, rootValue, (SerializationConstructorMarker) null);
                }

                public KSerializer[] childSerializers() {
                    // One serializer per element in index order: a Boolean for isRoot.
                    return new KSerializer[] {BooleanSerializer.INSTANCE};
                }

                public KSerializer[] typeParametersSerializers() {
                    return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
                }
            }

            public static final class InsertCompanion {
                private InsertCompanion() {
                }

                public final KSerializer serializer() {
                    // Returns the shared InsertSerializer, the same instance listed in
                    // ConfigCompanion's sealed serializer.
                    return InsertSerializer.INSTANCE;
                }

                public InsertCompanion (DefaultConstructorMarker $constructor_marker) {
                    this();
                }
            }
        }
    }
}
