/*
 * Hosts a feature whose content is a navigation stack of three kinds of child: a root compile
 * screen, a settings panel and a search screen. The constructor gets a CompileStore from the
 * instance keeper and subscribes processEvent to the store's labels until the lifecycle is
 * destroyed. It then calls store.init and builds the child stack starting from Root, and
 * childFactory turns each Config into its child. Callbacks handed to the children push, pop or
 * replace entries on one shared StackNavigation and dispatch actions to the one shared store. The
 * nested Config types and their serializers describe the stack entries.
 */
package app.load;

import app.callback.EmitCallback;
import app.valvotor.ValvoTorComponentImpl;
import app.geo.NamedLocation;
import app.nav.destination.CompileFeatureComponent;
import app.search2.SearchFeatureComponentImpl;
import ui.navigation3.Route;
import app.viewmodel.StoreKt;

import com.arkivanov.decompose.ComponentContext;
import com.arkivanov.decompose.ComponentContextFactory;
import com.arkivanov.decompose.router.stack.StackNavigation;
import com.arkivanov.decompose.router.stack.StackNavigationKt;
import com.arkivanov.decompose.router.stack.StackNavigator;
import com.arkivanov.decompose.value.Value;
import com.arkivanov.essenty.backhandler.BackHandler;
import com.arkivanov.essenty.instancekeeper.InstanceKeeper;
import com.arkivanov.essenty.statekeeper.StateKeeper;

import childstack.ChildStacks;
import com.arkivanov.essenty.lifecycle.Lifecycle;
import com.arkivanov.mvikotlin.core.rx.Disposable;
import com.arkivanov.essenty.lifecycle.LifecycleExtKt;

import compile.main.CompileComponentImpl;

import compile.api.CompileComponent;

import java.lang.annotation.Annotation;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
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

import app.valvotor.api.ValvoTorComponent;

/**
 * Acts as its own ComponentContext by returning the wrapped context's state keeper, back handler,
 * lifecycle, instance keeper and context factory. The child stack and the store are therefore tied
 * to that context.
 */
public final class CompileFeatureComponentImpl implements CompileFeatureComponent, ComponentContext {

   private final ComponentContext context;
   /**
    * Passed unchanged to every child component and to the RouteComponent that creates the store.
    */
   private final int index;
   /**
    * Handed to the root child, and also invoked through getOnBack when popBack cannot shorten the
    * stack.
    */
   private final Function0 onBack;
   private final Function0 openMenu;
   /**
    * Passed both to ChildStacks.create and to each search child.
    */
   private final Function0 openInterstitial;
   private final Function1 openStop;
   private final Function1 openRoute;
   /**
    * Every navigate call in this class goes through this one object, and the child stack built in
    * the constructor is created with it.
    */
   private final StackNavigation navigation;
   /**
    * Obtained through getOrCreate on the instance keeper, with createStore as the factory, and
    * shared by the root child and every dispatch in this class.
    */
   private final CompileStore store;
   /**
    * Built once in the constructor and returned by build on every call.
    */
   private final Value childStack;


   public CompileFeatureComponentImpl(ComponentContext context, int index, Function0 onBack, Function0 openMenu,
         Function0 openInterstitial, Function1 openStop, Function1 openRoute) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(onBack, "onBack");
      Intrinsics.checkNotNullParameter(openMenu, "openMenu");
      Intrinsics.checkNotNullParameter(openInterstitial, "openInterstitial");
      Intrinsics.checkNotNullParameter(openStop, "openStop");
      Intrinsics.checkNotNullParameter(openRoute, "openRoute");
      this.context = context;
      this.index = index;
      this.onBack = onBack;
      this.openMenu = openMenu;
      this.openInterstitial = openInterstitial;
      this.openStop = openStop;
      this.openRoute = openRoute;
      // Created before the child stack, because ChildStacks.create receives it.
      this.navigation = StackNavigationKt.StackNavigation();
      InstanceKeeper instanceKeeper = getInstanceKeeper();
      CompileFeatureComponentImpl component = this;
      // The factory captures this component so that createStore can read its index.
      Function0 storeFactory = () -> createStore(component);
      this.store = (CompileStore) StoreKt.getOrCreate(instanceKeeper, Reflection.typeOf(CompileStore.class), storeFactory);
      // The subscription is made before init, so events raised from init already have a subscriber
      // that routes them to processEvent.
      final Disposable labelsBinding =
            this.store.labels(new EmitCallback(new ProcessEventFunction(this)));
      // Disposing on destroy ends the labels subscription together with this component's
      // lifecycle.
      LifecycleExtKt.doOnDestroy(getLifecycle(), () -> {
         labelsBinding.dispose();
         return Unit.INSTANCE;
      });
      this.store.init();
      // Root is the initial config. Config.Companion.serializer() is supplied for the stack's
      // configs, and ChildFactoryRef routes each config to childFactory.
      this.childStack = ChildStacks.create(this, this.navigation, Config.Companion.serializer(), Config.Root.INSTANCE, null, true,
            new ChildFactoryRef(this), openInterstitial, 8, null);
   }

   /**
    * Static entry for the search callback built in createInterstitial. That lambda unboxes its
    * argument, so a null Boolean throws NullPointerException before this runs.
    */
   public static Unit invokeShowSearch(CompileFeatureComponentImpl component, boolean isFinish) {
      return showSearch(component, isFinish);
   }

   /**
    * Static entry for the stop-selection callback of a search child; search is the Search config
    * that child was created for.
    */
   public static Unit invokeSelectStop(Config.Search search, CompileFeatureComponentImpl component,
         NamedLocation selected, NamedLocation otherLocation) {
      return selectStop(search, component, selected, otherLocation);
   }

   /**
    * Static entry for the route-selection callback of a search child.
    */
   public static Unit invokeSelectRoute(CompileFeatureComponentImpl component, NamedLocation start,
         NamedLocation finish) {
      return selectRoute(component, start, finish);
   }

   /**
    * This getter and the other ComponentContext getters below return the wrapped context's
    * objects, so state, back handling and instance retention are those of the parent context.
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
   public Value build() {
      return this.childStack;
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
    * Root and Settings are matched with equals, and any Search is matched by type. For example,
    * Search(true,false) becomes a StackDestination whose search component was built with that same
    * Search. A Config of any other type throws NoWhenBranchMatchedException.
    */
   private final CompileFeatureComponent.Child childFactory(Config config, ComponentContext componentContext) {
      CompileFeatureComponent.Child child;
      if (Intrinsics.areEqual(config, Config.Root.INSTANCE)) {
         child = new CompileFeatureComponent.Child.ComponentDestination(this.createInterstitial(componentContext));
      } else if (Intrinsics.areEqual(config, Config.Settings.INSTANCE)) {
         child = new CompileFeatureComponent.Child.PanelDestination(this.createRoute(componentContext));
      } else {
         if (!(config instanceof Config.Search)) {
            throw new NoWhenBranchMatchedException();
         }
         child = new CompileFeatureComponent.Child.StackDestination(
               this.createSearchComponent((Config.Search) config, componentContext));
      }
      return child;
   }

   /**
    * Builds the child for the Settings entry. Its one callback, requestMenu, dispatches Research
    * and then pops the top entry.
    */
   private final ValvoTorComponent createRoute(ComponentContext componentContext) {
      CompileFeatureComponentImpl component = this;
      return new ValvoTorComponentImpl(componentContext, this.index, () -> requestMenu(component));
   }

   /**
    * Research is dispatched before the pop. With [Root, Settings] the trim leaves [Root], and a
    * stack with one entry is left as it is.
    */
   private static final Unit requestMenu(CompileFeatureComponentImpl component) {
      component.store.dispatch(CompileStore.Action.Research.INSTANCE);
      component.navigation.navigate(TrimStackOnePop.INSTANCE, new ObserveStackListenerSettings());
      return Unit.INSTANCE;
   }

   /**
    * Builds the Root child and passes it this feature's store, so it works on the same store that
    * processEvent and the selection callbacks use. Its settings callback pushes Settings, and its
    * search callback pushes a Search with the finish flag it is given.
    */
   private final CompileComponent createInterstitial(ComponentContext componentContext) {
      CompileFeatureComponentImpl component = this;
      return new CompileComponentImpl(componentContext, this.index, this.onBack, this.openMenu,
            () -> showSettings(component), this.openStop,
            given0 -> invokeShowSearch(this, (Boolean) given0), this.store);
   }

   /**
    * Pushes Settings unless Settings is already on top. For example, [Root] becomes [Root,
    * Settings], and [Root, Settings] stays unchanged.
    */
   private static final Unit showSettings(CompileFeatureComponentImpl component) {
      StackNavigator navigator = component.navigation;
      Config.Settings settings = Config.Settings.INSTANCE;
      navigator.navigate(new RemoveTopStackFunction(settings), new ObserveStackListener());
      return Unit.INSTANCE;
   }

   /**
    * Pushes Search(isFinish, false) unless an equal Search is on top. For example,
    * Search(true,false) on [Root, Search(false,false)] is pushed because the flags differ.
    */
   private static final Unit showSearch(CompileFeatureComponentImpl component, boolean isFinish) {
      StackNavigator navigator = component.navigation;
      Config.Search search = new Config.Search(isFinish, false);
      navigator.navigate(new RemoveSearchFunction(search), new ObserveStackListenerSearch());
      return Unit.INSTANCE;
   }

   /**
    * The search child receives popBack as its back action and two selection callbacks. One sets
    * both ends of the route, and the other works from the Search this child was opened with.
    */
   private final Route createSearchComponent(Config.Search search, ComponentContext componentContext) {
      CompileFeatureComponentImpl component = this;
      return new SearchFeatureComponentImpl(componentContext, this.index, () -> popBack(component), this.openInterstitial,
            this.openRoute,
            (given0, given1) -> invokeSelectRoute(this, (NamedLocation) given0, (NamedLocation) given1),
            (given0, given1) -> invokeSelectStop(search, this, (NamedLocation) given0, (NamedLocation) given1));
   }

   /**
    * Drops the top entry when there is more than one. On a single-entry stack such as [Root], the
    * stack does not shrink and StackShrinkListener calls onBack, which leaves the feature.
    */
   private static final Unit popBack(CompileFeatureComponentImpl component) {
      component.navigation.navigate(TrimStackFunction.INSTANCE, new StackShrinkListener(component));
      return Unit.INSTANCE;
   }

   /**
    * Both ends are stored first, and then the whole stack is replaced by [Root] whatever it held,
    * so every open search or settings entry is removed.
    */
   private static final Unit selectRoute(CompileFeatureComponentImpl component, NamedLocation start,
         NamedLocation finish) {
      Intrinsics.checkNotNullParameter(start, "start");
      Intrinsics.checkNotNullParameter(finish, "finish");
      component.store.dispatch(new CompileStore.Action.Set(start, finish));
      StackNavigator navigator = component.navigation;
      Config[] configs = {Config.Root.INSTANCE};
      navigator.navigate(new RouteStackProvider(configs), new NoopListener());
      return Unit.INSTANCE;
   }

   /**
    * With Search(true,true) and otherLocation present, the action is Set(otherLocation, selected).
    * With Search(true,false) it is Finish(selected), and with Search(false,false) it is
    * Start(selected). When myLocation is true but otherLocation is null, the choice falls through
    * to the isFinish test. In every case the stack is then reset to [Root].
    */
   private static final Unit selectStop(Config.Search search, CompileFeatureComponentImpl component,
         NamedLocation selected, NamedLocation otherLocation) {
      Intrinsics.checkNotNullParameter(selected, "selected");
      // A search opened from my location sets a whole route, otherwise only the chosen end
      CompileStore.Action action = search.getMyLocation() && otherLocation != null
            ? new CompileStore.Action.Set(otherLocation, selected)
            : search.isFinish() ? new CompileStore.Action.Finish(selected) : new CompileStore.Action.Start(selected);
      component.store.dispatch(action);
      StackNavigator navigator = component.navigation;
      Config[] configs = {Config.Root.INSTANCE};
      navigator.navigate(new StopStackProvider(configs), new NoopListenerAlt());
      return Unit.INSTANCE;
   }

   /**
    * Only OpenSearch is handled, and any other event throws NoWhenBranchMatchedException. The
    * stack becomes the single entry Search(true,true) with no Root below it. A popBack from there
    * therefore finds one entry and calls onBack instead of returning to Root.
    */
   private final void processEvent(CompileStore.Event event) {
      if (!Intrinsics.areEqual(event, CompileStore.Event.OpenSearch.INSTANCE)) {
         throw new NoWhenBranchMatchedException();
      }
      StackNavigator navigator = this.navigation;
      Config[] configs = {new Config.Search(true, true)};
      navigator.navigate(new SearchStackProvider(configs), new NoopListenerSearch());
   }

   /**
    * Called only through the instance-keeper factory in the constructor. The store comes from a
    * session of a RouteComponent built with this feature's index.
    */
   private static final CompileStore createStore(CompileFeatureComponentImpl component) {
      return new RouteComponent(component.index).createSession();
   }

   /**
    * Static bridge through which ProcessEventFunction reaches the private processEvent.
    */
   public static final void access$processEvent(CompileFeatureComponentImpl component, CompileStore.Event event) {
      component.processEvent(event);
   }

   /**
    * Static bridge through which StackShrinkListener reads onBack.
    */
   public static final Function0 getOnBack(CompileFeatureComponentImpl component) {
      return component.onBack;
   }

   /**
    * Static bridge through which ChildFactoryRef reaches the private childFactory.
    */
   public static final CompileFeatureComponent.Child access$childFactory(CompileFeatureComponentImpl component,
         Config config, ComponentContext componentContext) {
      return component.childFactory(config, componentContext);
   }

   /**
    * Entries of the child stack: two singletons, Root and Settings, and a Search carrying two
    * flags.
    */
   @Serializable
   interface Config {

      ConfigCompanion Companion = ConfigCompanion.INSTANCE;

      final class ConfigCompanion {

         static final ConfigCompanion INSTANCE = new ConfigCompanion();

         private ConfigCompanion() {
         }

         /**
          * Builds a new polymorphic serializer on each call. It pairs the subclasses with their
          * serializers by position, so both arrays must keep the order Root, Search, Settings.
          * Root and Settings use object serializers over their single instances, and Search uses
          * its SearchSerializer.
          */
         public final KSerializer serializer() {
            KClass baseClass = Reflection.getOrCreateKotlinClass(Config.class);
            KClass[] subclasses = {Reflection.getOrCreateKotlinClass(Root.class), Reflection.getOrCreateKotlinClass(Search.class), Reflection.getOrCreateKotlinClass(Settings.class)};
            Root root = Root.INSTANCE;
            Annotation[] rootAnnotations = new Annotation[0];
            ObjectSerializer rootSerializer = new ObjectSerializer(
                  "com.fenlazo.shared.feature.compile.root.impl.CompileFeatureComponentImpl.Config.Root", root,
                  rootAnnotations);
            Settings settings = Settings.INSTANCE;
            Annotation[] settingsAnnotations = new Annotation[0];
            ObjectSerializer settingsSerializer = new ObjectSerializer(
                  "com.fenlazo.shared.feature.compile.root.impl.CompileFeatureComponentImpl.Config.Settings", settings,
                  settingsAnnotations);
            KSerializer[] serializers = {rootSerializer, Search.SearchSerializer.INSTANCE, settingsSerializer};
            Annotation[] annotations = new Annotation[0];
            return new SealedClassSerializer("com.fenlazo.shared.feature.compile.root.impl.CompileFeatureComponentImpl.Config",
                  baseClass, subclasses, serializers, annotations);
         }
      }

      /**
       * Singleton config for the root compile screen.
       */
      @Serializable
      public static final class Root implements Config {

         public static final Root INSTANCE = new Root();
         /**
          * In PUBLICATION mode, concurrent first calls may each build a serializer, but only one
          * is stored and every later call returns that one.
          */
         private static final Lazy descriptorLazy$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION,
               () -> Root$_init_$lambda$0());

         private Root() {
         }

         private static final KSerializer Root$_init_$lambda$0() {
            return new ObjectSerializer("com.fenlazo.shared.feature.compile.root.impl.CompileFeatureComponentImpl.Config.Root",
                  INSTANCE, new Annotation[0]);
         }

         private final KSerializer getDescriptor() {
            return (KSerializer) descriptorLazy$delegate.getValue();
         }

         /**
          * Any Root equals any other Root, which matches the constant hashCode.
          */
         @Override
         public boolean equals(Object other) {
            if (this == other) {
               return true;
            }
            if (!(other instanceof Root)) {
               return false;
            }
            return true;
         }

         @Override
         public int hashCode() {
            return -2028565485;
         }

         public final KSerializer serializer() {
            return this.getDescriptor();
         }

         @Override
         public String toString() {
            return "Root";
         }
      }

      /**
       * Config for the search screen. isFinish chooses which end a picked stop sets, and
       * myLocation allows a second location to set a whole route (see selectStop). Instances
       * compare by both flags.
       */
      @Serializable
      public static final class Search implements Config {

         public static final SearchCompanion Companion = new SearchCompanion(null);
         private final boolean isFinish;
         private final boolean myLocation;

         /**
          * In seen, bit value 1 marks isFinish and bit value 2 marks myLocation, and both fields
          * are required. A seen of 1 or 2 therefore throws a missing-field exception, and only 3
          * keeps the values.
          */
         public Search(int seen, boolean isFinish, boolean myLocation, SerializationConstructorMarker marker) {
            if (3 != (seen & 3)) {
               PluginExceptionsKt.throwMissingFieldException(seen, 3, SearchSerializer.INSTANCE.getDescriptor());
            }
            this.isFinish = isFinish;
            this.myLocation = myLocation;
         }

         public Search(boolean isFinish, boolean myLocation) {
            this.isFinish = isFinish;
            this.myLocation = myLocation;
         }

         /**
          * Writes both flags by element index, 0 and then 1, matching the order of the descriptor.
          */
         public static final void write$Self$compile_root_impl(Search self, CompositeEncoder output,
               SerialDescriptor descriptor) {
            output.encodeBooleanElement(descriptor, 0, self.isFinish);
            output.encodeBooleanElement(descriptor, 1, self.myLocation);
         }

         public final boolean getMyLocation() {
            return this.myLocation;
         }

         public final boolean isFinish() {
            return this.isFinish;
         }

         /**
          * Value equality on both flags. RemoveSearchFunction relies on it to avoid pushing a
          * Search equal to the one on top.
          */
         @Override
         public boolean equals(Object other) {
            if (this == other) {
               return true;
            }
            if (!(other instanceof Search)) {
               return false;
            }
            Search search = (Search) other;
            if (this.isFinish != search.isFinish) {
               return false;
            }
            return this.myLocation == search.myLocation;
         }

         @Override
         public int hashCode() {
            // For Search(true,false), 1231 * 31 + 1237 = 39398.
            return Boolean.hashCode(this.isFinish) * 31 + Boolean.hashCode(this.myLocation);
         }

         @Override
         public String toString() {
            return "Search(isFinish=" + this.isFinish + ", myLocation=" + this.myLocation + ")";
         }

         /**
          * Serializer that maps Search to a structure with two required boolean elements.
          */
         public static final class SearchSerializer implements GeneratedSerializer {

            public static final SearchSerializer INSTANCE = new SearchSerializer();
            private static final SerialDescriptor descriptor;

            static {
               // Both elements are added as non-optional, in index order 0 and 1. deserialize and
               // write$Self use the same indices.
               PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor(
                     "com.fenlazo.shared.feature.compile.root.impl.CompileFeatureComponentImpl.Config.Search", INSTANCE, 2);
               generatedDescriptor.addElement("isFinish", false);
               generatedDescriptor.addElement("myLocation", false);
               descriptor = generatedDescriptor;
            }

            private SearchSerializer() {
            }

            /**
             * A sequential decoder yields both values in order and counts as seen = 3. Otherwise,
             * elements are read in any order until index -1, and each one ORs 1 or 2 into seen. An
             * index other than 0 or 1 throws UnknownFieldException, and a repeated element keeps
             * the last value read. If the input holds only isFinish, seen ends at 1 and the
             * constructor throws.
             */
            @Override
            public final Search deserialize(Decoder decoder) {
               Intrinsics.checkNotNullParameter(decoder, "decoder");
               SerialDescriptor descriptor = SearchSerializer.descriptor;
               CompositeDecoder input = decoder.beginStructure(descriptor);
               boolean isFinish;
               boolean myLocation;
               int seen;
               if (input.decodeSequentially()) {
                  isFinish = input.decodeBooleanElement(descriptor, 0);
                  myLocation = input.decodeBooleanElement(descriptor, 1);
                  seen = 3;
               } else {
                  isFinish = false;
                  myLocation = false;
                  seen = 0;
                  int reading = 1;
                  while (reading != 0) {
                     int elementIndex = input.decodeElementIndex(descriptor);
                     if (elementIndex != -1) {
                        if (elementIndex != 0) {
                           if (elementIndex != 1) {
                              throw new UnknownFieldException(elementIndex);
                           }
                           myLocation = input.decodeBooleanElement(descriptor, 1);
                           seen |= 2;
                           continue;
                        }
                        isFinish = input.decodeBooleanElement(descriptor, 0);
                        seen |= 1;
                        continue;
                     }
                     reading = 0;
                  }
               }
               input.endStructure(descriptor);
               return new Search(seen, isFinish, myLocation, null);
            }

            /**
             * Writes the value through write$Self between beginStructure and endStructure on the
             * same descriptor.
             */
            public final void serialize(Encoder encoder, Search value) {
               Intrinsics.checkNotNullParameter(encoder, "encoder");
               Intrinsics.checkNotNullParameter(value, "value");
               SerialDescriptor descriptor = SearchSerializer.descriptor;
               CompositeEncoder output = encoder.beginStructure(descriptor);
               Search.write$Self$compile_root_impl(value, output, descriptor);
               output.endStructure(descriptor);
            }

            /**
             * Both elements use BooleanSerializer, in the same positions as the descriptor's
             * elements.
             */
            @Override
            public final KSerializer[] childSerializers() {
               KSerializer[] serializers = new KSerializer[2];
               serializers[1] = serializers[0] = BooleanSerializer.INSTANCE;
               return serializers;
            }

            @Override
            public final SerialDescriptor getDescriptor() {
               return descriptor;
            }

            /**
             * Untyped entry that casts to Search, so a value of any other type throws
             * ClassCastException.
             */
            @Override
            public void serialize(Encoder encoder, Object value) {
               this.serialize(encoder, (Search) value);
            }

            @Override
            public KSerializer[] typeParametersSerializers() {
               return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
            }
         }

         /**
          * Companion that always returns the single SearchSerializer instance.
          */
         public static final class SearchCompanion {

            private SearchCompanion() {
            }

            public SearchCompanion(DefaultConstructorMarker marker) {
               this();
            }

            public final KSerializer serializer() {
               return SearchSerializer.INSTANCE;
            }
         }
      }

      /**
       * Singleton config for the settings panel, built like Root. Any Settings equals any other
       * Settings.
       */
      @Serializable
      public static final class Settings implements Config {

         public static final Settings INSTANCE = new Settings();
         /**
          * Lazily creates the Settings object serializer, with the same publication rule as Root.
          */
         private static final Lazy descriptorLazy$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION,
               () -> Settings$_init_$lambda$0());

         private Settings() {
         }

         private static final KSerializer Settings$_init_$lambda$0() {
            return new ObjectSerializer("com.fenlazo.shared.feature.compile.root.impl.CompileFeatureComponentImpl.Config.Settings",
                  INSTANCE, new Annotation[0]);
         }

         private final KSerializer getDescriptor() {
            return (KSerializer) descriptorLazy$delegate.getValue();
         }

         @Override
         public boolean equals(Object other) {
            if (this == other) {
               return true;
            }
            if (!(other instanceof Settings)) {
               return false;
            }
            return true;
         }

         @Override
         public int hashCode() {
            return 563660500;
         }

         public final KSerializer serializer() {
            return this.getDescriptor();
         }

         @Override
         public String toString() {
            return "Settings";
         }
      }
   }
}
