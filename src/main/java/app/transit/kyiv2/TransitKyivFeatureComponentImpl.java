/*
 * Hosts a card-transit feature as a Decompose component that pairs a CardManager store with a
 * child stack of Config entries (loading, list and insert). The store is obtained through the
 * InstanceKeeper. Its labels are routed to processEvent, which rewrites the stack. Child callbacks
 * for back, card choice and the list child's action either invoke openMenu, send a command to the
 * store or navigate again. The stack starts at LoadingConfig, and the sealed Config serializer
 * lets Decompose save and restore it. The label subscription is disposed when the lifecycle is
 * destroyed, and the store is initialised only after that subscription exists.
 */
package app.transit.kyiv2;

import app.data.TransitCard;
import app.registry.ConstantRegistry;
import app.transit.kyiv3.TransitKyivComponentImpl;
import app.viewmodel.StoreKt;
import cards.CardsComponent;
import com.arkivanov.decompose.ComponentContext;
import com.arkivanov.decompose.ComponentContextFactory;
import com.arkivanov.decompose.router.stack.ChildStackFactoryKt;
import com.arkivanov.decompose.router.stack.StackNavigation;
import com.arkivanov.decompose.router.stack.StackNavigationKt;
import com.arkivanov.decompose.router.stack.StackNavigator;
import com.arkivanov.decompose.value.Value;
import com.arkivanov.essenty.backhandler.BackHandler;
import com.arkivanov.essenty.instancekeeper.InstanceKeeper;
import com.arkivanov.essenty.lifecycle.Lifecycle;
import com.arkivanov.essenty.lifecycle.LifecycleExtKt;
import com.arkivanov.essenty.statekeeper.StateKeeper;
import com.arkivanov.mvikotlin.core.rx.Disposable;
import components.ComponentHost;
import app.callback.EmitCallback;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SealedClassSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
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
import loading.LoadingComponent;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import transit.insert.TransitInsertComponent;
import ui.verification.VerificationContract;

import java.lang.annotation.Annotation;
import java.util.Collection;
import java.util.List;

public final class TransitKyivFeatureComponentImpl implements ComponentContext, ComponentHost {
   /**
    * This is the parent context. The lifecycle, state keeper, instance keeper, back handler and
    * context factory getters all delegate to it.
    */
   @NotNull
   private final ComponentContext componentContext;
   /**
    * It is invoked by the loading child's back action and by the action of a root Insert, and it
    * is also handed to the list child.
    */
   @NotNull
   private final Function0 openMenu;
   /**
    * This is the command source for childStack. Every navigate call in this class rewrites the
    * stack of Config entries through it.
    */
   @NotNull
   private final StackNavigation navigation;
   /**
    * The store is shared with the list child. It is fetched through the InstanceKeeper rather than
    * built directly, so it is tied to that keeper instead of to this object.
    */
   @NotNull
   private final CardManager store;
   /**
    * The observable stack is built at the end of the constructor and exposed through getContent.
    */
   @NotNull
   private final Value childStack;

   /**
    * Order matters here. The context is set first because the getters read it, then the store is
    * fetched and bound, then init runs. The child stack is created last because its factory builds
    * the first child at once, and a restored List entry needs the store.
    */
   public TransitKyivFeatureComponentImpl(@NotNull ComponentContext context, @NotNull Function0 openMenu) {
      super();
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(openMenu, "openMenu");
      this.componentContext = context;
      this.openMenu = openMenu;
      this.navigation = StackNavigationKt.StackNavigation();
      // getInstanceKeeper delegates to componentContext, so this line must stay after that field
      // is assigned.
      InstanceKeeper instanceKeeper = this.getInstanceKeeper();
      Function0 storeFactory = new Function0() {
         @NotNull
         public final CardManager invoke() {
            return createStore();
         }
      };
      // The factory wraps createStore so a CardManager is built through CardManagerFactory when
      // getOrCreate calls it.
      this.store = (CardManager) StoreKt.getOrCreate(instanceKeeper, Reflection.typeOf(CardManager.class), storeFactory);
      // Each label the store publishes reaches processEvent, which turns OpenList and OpenInsert
      // into navigations.
      final Disposable labelsBinding =
            this.store.labels((new EmitCallback(new Function1() {
               public Object invoke(Object value) {
                  this.invoke((CardManager.Action) value);
                  return Unit.INSTANCE;
               }

               public final void invoke(@NotNull CardManager.Action p0) {
                  Intrinsics.checkNotNullParameter(p0, "p0");
                  processEvent(p0);
               }
            })));
      // Disposing on destroy stops labels from reaching this component after its lifecycle has
      // ended.
      LifecycleExtKt.doOnDestroy(getLifecycle(), () -> {
         labelsBinding.dispose();
         return Unit.INSTANCE;
      });
      // init runs after the label binding, so any label it emits already has a subscriber.
      this.store.init();
      // The stack starts at LoadingConfig and uses the Config serializer to save state under the
      // given key. Passing true lets the stack pop on back presses. Each Config becomes a child
      // through createChildForConfig.
      this.childStack = ChildStackFactoryKt.childStack(
              this, this.navigation, Config.Companion.serializer(), Config.LoadingConfig.INSTANCE,
              "DefaultChildStack", true,
              (Function2)(new Function2() {
         public Object invoke(Object first, Object second) {
            return this.invoke((TransitKyivFeatureComponentImpl.Config) first, (ComponentContext) second);
         }

         @NotNull
         public final ComponentHost.Component invoke(@NotNull TransitKyivFeatureComponentImpl.Config p0, @NotNull ComponentContext p1) {
            Intrinsics.checkNotNullParameter(p0, "p0");
            Intrinsics.checkNotNullParameter(p1, "p1");
            return createChildForConfig(p0, p1);
         }
      }));
   }

   @NotNull
   @Override
   public StateKeeper getStateKeeper() {
      return this.componentContext.getStateKeeper();
   }

   @NotNull
   @Override
   public BackHandler getBackHandler() {
      return this.componentContext.getBackHandler();
   }

   @NotNull
   @Override
   public ComponentContextFactory getComponentContextFactory() {
      return this.componentContext.getComponentContextFactory();
   }

   /**
    * The host's content is the child stack itself.
    */
   @NotNull
   @Override
   public Value getContent() {
      return this.childStack;
   }

   @NotNull
   @Override
   public Lifecycle getLifecycle() {
      return this.componentContext.getLifecycle();
   }

   @NotNull
   @Override
   public InstanceKeeper getInstanceKeeper() {
      return this.componentContext.getInstanceKeeper();
   }

   /**
    * A root Insert shows the active image and a non-root one shows the inactive image. The
    * screen's close action goes to handleInsert with this same config, and a chosen card goes to
    * onCardClicked.
    */
   private final VerificationContract createInsertChild(final Config.Insert config, ComponentContext childContext) {
      return new TransitInsertComponent(childContext,
              config.isRoot() ? ConstantRegistry.INSTANCE.activeImage() : ConstantRegistry.INSTANCE.inactiveImage(),
              new Function0() {
         @NotNull
         public final Unit invoke() {
            return handleInsert(config, TransitKyivFeatureComponentImpl.this);
         }
      }, new Function1() {
         public Object invoke(Object value) {
            return this.invoke((TransitCard) value);
         }

         @NotNull
         public final Unit invoke(@NotNull TransitCard card) {
            return onCardClicked(TransitKyivFeatureComponentImpl.this, card);
         }
      });
   }

   /**
    * ListConfig maps to an overlay holding the cards child, LoadingConfig to a model holding a
    * back-only loading child, and Insert to a state holding the insert child. Any other Config
    * implementation fails with NoWhenBranchMatchedException.
    */
   private final ComponentHost.Component createChildForConfig(Config config, ComponentContext childContext) {
      ComponentHost.Component child;
      if (Intrinsics.areEqual(config, Config.ListConfig.INSTANCE)) {
         child = (ComponentHost.Component) (new ComponentHost.Component.OverlayComponent(this.createCardsChild(childContext)));
      } else if (Intrinsics.areEqual(config, Config.LoadingConfig.INSTANCE)) {
         child = (ComponentHost.Component) (new ComponentHost.Component.ModelComponent(this.createBackHandler()));
      } else {
         if (!(config instanceof Config.Insert)) {
            throw new NoWhenBranchMatchedException();
         }

         child = (ComponentHost.Component) (new ComponentHost.Component.StateComponent(this.createInsertChild((Config.Insert) config,
                 childContext)));
      }

      return child;
   }

   /**
    * The loading child's only behaviour is that back invokes openMenu, rather than popping the
    * stack.
    */
   private final LoadingComponent createBackHandler() {
      return (LoadingComponent) (new LoadingComponent() {
         @Override
         public void onBack() {
            TransitKyivFeatureComponentImpl.this.openMenu.invoke();
         }
      });
   }

   /**
    * Passing true replaces the whole stack with a single Insert(true), so the insert child becomes
    * the root. Passing false pushes Insert(false) above the current entries instead.
    */
   private final void setInsertVisible(boolean visible) {
      final Config.Insert config = new Config.Insert(visible);
      if (visible) {
         final StackNavigator navigator = this.navigation;
         // The second argument is the completion callback that Decompose calls with the new and
         // old stacks; here it has no effect.
         navigator.navigate((Function1) (new Function1() {
            public Object invoke(Object value) {
               return this.invoke((List) value);
            }

            @NotNull
            public final List invoke(@NotNull List it) {
               Intrinsics.checkNotNullParameter(it, "it");
               return ArraysKt.toList((Object[]) (new Config[]{config}));
            }
         }),
                 (Function2) (new Function2() {
            public Object invoke(Object first, Object second) {
               this.invoke((List) first, (List) second);
               return Unit.INSTANCE;
            }

            public final void invoke(@NotNull List newStack, @NotNull List oldStack) {
               Intrinsics.checkNotNullParameter(newStack, "<unused var>");
               Intrinsics.checkNotNullParameter(oldStack, "<unused var>");
            }
         }));
      } else {
         if (visible) {
            throw new NoWhenBranchMatchedException();
         }

         final StackNavigator navigator = this.navigation;
         navigator.navigate((Function1) (new Function1() {
            public Object invoke(Object value) {
               return this.invoke((List) value);
            }

            // Pushes the configuration unless it is already on top of the stack
            @NotNull
            public final List invoke(@NotNull List stack) {
               Intrinsics.checkNotNullParameter(stack, "stack");
               // last throws on an empty list. That cannot happen here, because the stack begins
               // with LoadingConfig and every navigation in this class keeps at least one entry.
               // For example, [List] becomes [List, Insert(false)], while [List, Insert(false)]
               // stays as it is, so repeated calls do not stack duplicates.
               return !Intrinsics.areEqual(CollectionsKt.last(stack), config) ? CollectionsKt.plus((Collection) stack,
                       config) : stack;
            }
         }),
                 (Function2) (new Function2() {
            public Object invoke(Object first, Object second) {
               this.invoke((List) first, (List) second);
               return Unit.INSTANCE;
            }

            // The completion callback only reads the sizes and discards them. The navigation has
            // already been applied by the time it runs.
            public final void invoke(@NotNull List newStack, @NotNull List oldStack) {
               Intrinsics.checkNotNullParameter(newStack, "newStack");
               Intrinsics.checkNotNullParameter(oldStack, "oldStack");
               newStack.size();
               oldStack.size();
            }
         }));
      }

   }

   /**
    * OpenList replaces the stack with just ListConfig, and OpenInsert makes a root Insert the only
    * entry through setInsertVisible. Any other Action throws NoWhenBranchMatchedException.
    */
   private final void processEvent(CardManager.Action action) {
      TransitKyivFeatureComponentImpl component;
      StackNavigator navigator;
      if (Intrinsics.areEqual(action, CardManager.Action.OpenList.INSTANCE)) {
         component = this;
         navigator = component.navigation;
         navigator.navigate((Function1) (new Function1() {
            public Object invoke(Object value) {
               return this.invoke((List) value);
            }

            @NotNull
            public final List invoke(@NotNull List it) {
               Intrinsics.checkNotNullParameter(it, "it");
               return ArraysKt.toList((Object[]) (new Config[]{Config.ListConfig.INSTANCE}));
            }
         }),
                 (Function2) (new Function2() {
            public Object invoke(Object first, Object second) {
               this.invoke((List) first, (List) second);
               return Unit.INSTANCE;
            }

            public final void invoke(@NotNull List newStack, @NotNull List oldStack) {
               Intrinsics.checkNotNullParameter(newStack, "<unused var>");
               Intrinsics.checkNotNullParameter(oldStack, "<unused var>");
            }
         }));
      } else {
         if (!Intrinsics.areEqual(action, CardManager.Action.OpenInsert.INSTANCE)) {
            throw new NoWhenBranchMatchedException();
         }

         component = this;
         boolean visible = true;
         component.setInsertVisible(visible);
      }

   }

   /**
    * The list child shares this component's store and openMenu. Its third argument calls
    * hideInsert, which pushes a non-root Insert above the list.
    */
   private final CardsComponent createCardsChild(ComponentContext childContext) {
      return (CardsComponent) (new TransitKyivComponentImpl(childContext, this.openMenu,
              (Function0) (new Function0() {
         @NotNull
         public final Unit invoke() {
            return hideInsert(TransitKyivFeatureComponentImpl.this);
         }
      }), this.store));
   }

   /**
    * This is the store factory passed to getOrCreate in the constructor.
    */
   private static final CardManager createStore() {
      return (new CardManagerFactory()).create();
   }

   /**
    * For a root Insert the action invokes openMenu and the stack is left alone. Otherwise the top
    * entry is popped, so [List, Insert(false)] becomes [List].
    */
   private static final Unit handleInsert(Config.Insert config, TransitKyivFeatureComponentImpl component) {
      if (config.isRoot()) {
         component.openMenu.invoke();
      } else {
         final StackNavigator navigator = component.navigation;
         navigator.navigate((Function1) (new Function1() {
            public Object invoke(Object value) {
               return this.invoke((List) value);
            }

            // Drops the top configuration while more than one is on the stack
            @NotNull
            public final List invoke(@NotNull List stack) {
               Intrinsics.checkNotNullParameter(stack, "stack");
               // A single-entry stack is returned unchanged, so this pop cannot empty the stack.
               // For example, [Insert(false)] stays [Insert(false)].
               List it = stack.size() > 1 ? stack : null;
               if (it != null) {
                  List dropped = CollectionsKt.dropLast(it, 1);
                  if (dropped != null) {
                     stack = dropped;
                  }
               }

               return stack;
            }
         }),
                 (Function2) (new Function2() {
            public Object invoke(Object first, Object second) {
               this.invoke((List) first, (List) second);
               return Unit.INSTANCE;
            }

            public final void invoke(@NotNull List newStack, @NotNull List oldStack) {
               Intrinsics.checkNotNullParameter(newStack, "newStack");
               Intrinsics.checkNotNullParameter(oldStack, "oldStack");
               newStack.size();
               oldStack.size();
            }
         }));
      }

      return Unit.INSTANCE;
   }

   /**
    * The chosen card is sent to the store as an Insert command before navigation. The whole stack
    * is then replaced by ListConfig, so the insert child is discarded whether or not it was the
    * root.
    */
   private static final Unit onCardClicked(final TransitKyivFeatureComponentImpl component, TransitCard card) {
      Intrinsics.checkNotNullParameter(card, "card");
      component.store.accept((CardManager.Command) (new CardManager.Command.Insert(card)));
      final StackNavigator navigator = component.navigation;
      navigator.navigate((Function1) (new Function1() {
         public Object invoke(Object value) {
            return this.invoke((List) value);
         }

         @NotNull
         public final List invoke(@NotNull List it) {
            Intrinsics.checkNotNullParameter(it, "it");
            return ArraysKt.toList((Object[]) (new Config[]{Config.ListConfig.INSTANCE}));
         }
      }),
              (Function2) (new Function2() {
         public Object invoke(Object first, Object second) {
            this.invoke((List) first, (List) second);
            return Unit.INSTANCE;
         }

         public final void invoke(@NotNull List newStack, @NotNull List oldStack) {
            Intrinsics.checkNotNullParameter(newStack, "<unused var>");
            Intrinsics.checkNotNullParameter(oldStack, "<unused var>");
         }
      }));
      return Unit.INSTANCE;
   }

   /**
    * The false argument makes setInsertVisible push Insert(false) unless an equal entry is already
    * on top.
    */
   private static final Unit hideInsert(TransitKyivFeatureComponentImpl component) {
      component.setInsertVisible(false);
      return Unit.INSTANCE;
   }

   /**
    * These are the stack entries. setInsertVisible and createChildForConfig compare configs with
    * equality, so each subtype defines equals by value or by type.
    */
   @Serializable
   interface Config {
      /**
       * The constructor reaches the sealed serializer through this companion when building the
       * child stack.
       */
      @NotNull
      TransitKyivFeatureComponentImpl.Config.ConfigCompanion Companion = TransitKyivFeatureComponentImpl.Config.ConfigCompanion.INSTANCE;

      /**
       * This is the initial stack entry, a singleton that is serialised as an object with no
       * fields.
       */
      @Serializable
      public static final class LoadingConfig implements TransitKyivFeatureComponentImpl.Config {
         @NotNull
         public static final TransitKyivFeatureComponentImpl.Config.LoadingConfig INSTANCE;
         @NotNull
         private static final Lazy lazySerializer$delegate;

         private LoadingConfig() {
         }

         private static final KSerializer createSerializer() {
            // The sealed serializer in ConfigCompanion uses the same serial name. Saved stacks
            // record that name, so renaming it stops earlier saved state from restoring.
            return new ObjectSerializer("com.fenlazo.shared.feature.transit.main.kyiv.impl.TransitKyivFeatureComponentImpl.Config.Loading",
                    TransitKyivFeatureComponentImpl.Config.LoadingConfig.INSTANCE, new Annotation[0]);
         }

         private final KSerializer getSerializer() {
            return (KSerializer) lazySerializer$delegate.getValue();
         }

         public final KSerializer serializer() {
            return this.getSerializer();
         }

         @Override
         public boolean equals(@Nullable Object other) {
            if (this == other) {
               return true;
            }
            if (!(other instanceof TransitKyivFeatureComponentImpl.Config.LoadingConfig)) {
               return false;
            }
            return true;
         }

         @Override
         public int hashCode() {
            return -1814286412;
         }

         @NotNull
         @Override
         public String toString() {
            return "Loading";
         }

         static {
            TransitKyivFeatureComponentImpl.Config.LoadingConfig instance = new TransitKyivFeatureComponentImpl.Config.LoadingConfig();
            INSTANCE = instance;
            lazySerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new Function0() {
               @NotNull
               public final KSerializer invoke() {
                  return TransitKyivFeatureComponentImpl.Config.LoadingConfig.createSerializer();
               }
            }

            );
         }
      }
      /**
       * This singleton entry for the cards list is set by the OpenList label and after a card is
       * chosen.
       */
      @Serializable
      public static final class ListConfig implements TransitKyivFeatureComponentImpl.Config {
         @NotNull
         public static final TransitKyivFeatureComponentImpl.Config.ListConfig INSTANCE;
         @NotNull
         private static final Lazy lazySerializer$delegate;

         private ListConfig() {
         }

         private static final KSerializer createSerializer() {
            return new ObjectSerializer("com.fenlazo.shared.feature.transit.main.kyiv.impl.TransitKyivFeatureComponentImpl.Config.List",
                    TransitKyivFeatureComponentImpl.Config.ListConfig.INSTANCE, new Annotation[0]);
         }

         private final KSerializer getSerializer() {
            return (KSerializer) lazySerializer$delegate.getValue();
         }

         public final KSerializer serializer() {
            return this.getSerializer();
         }

         @Override
         public boolean equals(@Nullable Object other) {
            if (this == other) {
               return true;
            }

            if (!(other instanceof TransitKyivFeatureComponentImpl.Config.ListConfig)) {
               return false;
            }

            return true;
         }

         @Override
         public int hashCode() {
            return -1141459674;
         }

         @NotNull
         @Override
         public String toString() {
            return "List";
         }

         static {
            TransitKyivFeatureComponentImpl.Config.ListConfig instance = new TransitKyivFeatureComponentImpl.Config.ListConfig();
            INSTANCE = instance;
            lazySerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new Function0() {
               @NotNull
               public final KSerializer invoke() {
                  return TransitKyivFeatureComponentImpl.Config.ListConfig.createSerializer();
               }
            }

            );
         }
      }
      /**
       * serializer builds a new SealedClassSerializer on each call. The subclass array and the
       * serializer array are matched by position: Insert with InsertSerializer, then ListConfig
       * and LoadingConfig with object serializers under the same names their own serializers use.
       */
      final class ConfigCompanion {
         @NotNull
         static final TransitKyivFeatureComponentImpl.Config.ConfigCompanion INSTANCE;

         private ConfigCompanion() {
         }

         public final KSerializer serializer() {
            return new SealedClassSerializer("com.fenlazo.shared.feature.transit.main.kyiv.impl.TransitKyivFeatureComponentImpl.Config",
                    Reflection.getOrCreateKotlinClass(TransitKyivFeatureComponentImpl.Config.class), new KClass[]{
                    Reflection.getOrCreateKotlinClass(TransitKyivFeatureComponentImpl.Config.Insert.class),
                    Reflection.getOrCreateKotlinClass(TransitKyivFeatureComponentImpl.Config.ListConfig.class),
                    Reflection.getOrCreateKotlinClass(TransitKyivFeatureComponentImpl.Config.LoadingConfig.class)},
                    new KSerializer[]{
                            TransitKyivFeatureComponentImpl.Config.Insert.InsertSerializer.INSTANCE,
                            new ObjectSerializer("com.fenlazo.shared.feature.transit.main.kyiv.impl.TransitKyivFeatureComponentImpl.Config.List",
                                    TransitKyivFeatureComponentImpl.Config.ListConfig.INSTANCE, new Annotation[0]),
                            new ObjectSerializer("com.fenlazo.shared.feature.transit.main.kyiv.impl.TransitKyivFeatureComponentImpl.Config.Loading",
                                    TransitKyivFeatureComponentImpl.Config.LoadingConfig.INSTANCE, new Annotation[0])},
                    new Annotation[0]);
         }

         static {
            TransitKyivFeatureComponentImpl.Config.ConfigCompanion instance = new TransitKyivFeatureComponentImpl.Config.ConfigCompanion();
            INSTANCE = instance;
         }
      }

      /**
       * equals and hashCode use only isRoot, so Insert(true) and Insert(false) are distinct
       * entries, and two Insert(false) entries are equal.
       */
      @Serializable
      public static final class Insert implements TransitKyivFeatureComponentImpl.Config {
         public static final TransitKyivFeatureComponentImpl.Config.Insert.InsertCompanion Companion = new TransitKyivFeatureComponentImpl.Config.Insert.InsertCompanion(
                 (DefaultConstructorMarker) null);
         private final boolean isRoot;

         /**
          * This constructor is used when decoding. Bit 0 of seen1 records that isRoot was read,
          * and because isRoot has no default a clear bit throws a missing-field exception. For
          * example, seen1 = 0 throws, while seen1 = 1 keeps the decoded value.
          */
         public Insert(int seen1, boolean isRoot, SerializationConstructorMarker serializationConstructorMarker) {
            if (1 != (seen1 & 1)) {
               PluginExceptionsKt.throwMissingFieldException(seen1, 1,
                       TransitKyivFeatureComponentImpl.Config.Insert.InsertSerializer.INSTANCE.getDescriptor());
            }
            this.isRoot = isRoot;
         }

         public Insert(boolean isRoot) {
            this.isRoot = isRoot;
         }

         public final boolean isRoot() {
            return this.isRoot;
         }

         @Override
         public boolean equals(@Nullable Object other) {
            if (this == other) {
               return true;
            }

            if (!(other instanceof TransitKyivFeatureComponentImpl.Config.Insert)) {
               return false;
            } else {
               TransitKyivFeatureComponentImpl.Config.Insert insert = (TransitKyivFeatureComponentImpl.Config.Insert)other;
               return this.isRoot == insert.isRoot;
            }
         }

         @Override
         public int hashCode() {
            return Boolean.hashCode(this.isRoot);
         }

         @NotNull
         public String toString() {
            return "Insert(isRoot=" + this.isRoot + ')';
         }

         /**
          * isRoot is written as element 0, which is the single element declared in the descriptor.
          */
         public static final void writeSelf(TransitKyivFeatureComponentImpl.Config.Insert self, CompositeEncoder output,
                                            SerialDescriptor serialDesc) {
            output.encodeBooleanElement(serialDesc, 0, self.isRoot);
         }

         public static final class InsertCompanion {
            private InsertCompanion() {
            }

            public InsertCompanion(DefaultConstructorMarker marker) {
               this();
            }

            public final KSerializer serializer() {
               return (KSerializer)TransitKyivFeatureComponentImpl.Config.Insert.InsertSerializer.INSTANCE;
            }
         }
         /**
          * This serializer encodes Insert as a structure whose single element is a required
          * boolean named isRoot.
          */
         public static final class InsertSerializer implements GeneratedSerializer {
            @NotNull
            public static final TransitKyivFeatureComponentImpl.Config.Insert.InsertSerializer INSTANCE;
            @NotNull
            private static final SerialDescriptor descriptor;

            private InsertSerializer() {
            }

            @Override
            public final TransitKyivFeatureComponentImpl.Config.Insert deserialize(Decoder decoder) {
               Intrinsics.checkNotNullParameter(decoder, "decoder");
               SerialDescriptor serialDesc = descriptor;
               CompositeDecoder input = decoder.beginStructure(serialDesc);
               boolean decodedRoot;
               int seenMask;
               // In sequential mode element 0 is read directly and marked as seen. Otherwise
               // indexes are read until -1, which signals the end of the structure, and any index
               // other than 0 throws UnknownFieldException.
               if (input.decodeSequentially()) {
                  decodedRoot = input.decodeBooleanElement(serialDesc, 0);
                  seenMask = 1;
               } else {
                  boolean rootValue = false;
                  int seenFlags = 0;
                  boolean reading = true;

                  while (reading) {
                     int index = input.decodeElementIndex(serialDesc);
                     switch (index) {
                        case -1:
                           reading = false;
                           break;
                        case 0:
                           rootValue = input.decodeBooleanElement(serialDesc, 0);
                           seenFlags |= 1;
                           break;
                        default:
                           throw new UnknownFieldException(index);
                     }
                  }

                  seenMask = seenFlags;
                  decodedRoot = rootValue;
               }

               boolean isRoot = decodedRoot;
               int seen1 = seenMask;
               // The structure is closed before construction, and the Insert constructor then
               // rejects input in which isRoot never appeared.
               input.endStructure(serialDesc);
               return new TransitKyivFeatureComponentImpl.Config.Insert(seen1, isRoot, (SerializationConstructorMarker)null);
            }

            public final void writeValue(Encoder encoder, TransitKyivFeatureComponentImpl.Config.Insert value) {
               Intrinsics.checkNotNullParameter(encoder, "encoder");
               Intrinsics.checkNotNullParameter(value, "value");
               SerialDescriptor serialDesc = descriptor;
               CompositeEncoder output = encoder.beginStructure(serialDesc);
               TransitKyivFeatureComponentImpl.Config.Insert.writeSelf(value, output, serialDesc);
               output.endStructure(serialDesc);
            }

            @Override
            public final KSerializer[] childSerializers() {
               return new KSerializer[]{(KSerializer)BooleanSerializer.INSTANCE};
            }

            @Override
            public final SerialDescriptor getDescriptor() {
               return descriptor;
            }

            @Override
            public void serialize(Encoder encoder, Object value) {
               this.writeValue(encoder, (TransitKyivFeatureComponentImpl.Config.Insert) value);
            }

            @Override
            public KSerializer[] typeParametersSerializers() {
               return GeneratedSerializer.DefaultImpls.typeParametersSerializers((GeneratedSerializer)this);
            }

            static {
               TransitKyivFeatureComponentImpl.Config.Insert.InsertSerializer instance = new TransitKyivFeatureComponentImpl.Config.Insert.InsertSerializer();
               INSTANCE = instance;
               PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.fenlazo.shared.feature.transit.main.kyiv.impl.TransitKyivFeatureComponentImpl.Config.Insert",
                       (GeneratedSerializer)instance, 1);
               // The false flag marks isRoot as required, which matches the seen-mask check in the
               // decoding constructor.
               generatedDescriptor.addElement("isRoot", false);
               descriptor = (SerialDescriptor)generatedDescriptor;
            }
         }
      }
   }
}
