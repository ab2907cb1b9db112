/*
 * Adapts the private childFactory method of a bound CompileFeatureComponentImpl into a
 * two-argument Kotlin function that the child stack can call. invoke casts its untyped arguments
 * to a Config and a ComponentContext, childFactory2 rejects nulls, and the call reaches the
 * private method through the static access$childFactory bridge on the receiver given to the
 * constructor.
 */
package app.load;

import app.nav.destination.CompileFeatureComponent;

import com.arkivanov.decompose.ComponentContext;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionReferenceImpl;

final class ChildFactoryRef extends FunctionReferenceImpl implements Function2 {

   ChildFactoryRef(Object receiver) {
      super(2, receiver, CompileFeatureComponentImpl.class, "childFactory",
            "childFactory(Lcom/fenlazo/shared/feature/compile/root/impl/CompileFeatureComponentImpl$Config;Lcom/arkivanov/decompose/ComponentContext;)Lcom/fenlazo/shared/feature/compile/root/api/CompileFeatureComponent$Child;",
            0);
   }

   public final CompileFeatureComponent.Child childFactory2(CompileFeatureComponentImpl.Config p0, ComponentContext p1) {
      Intrinsics.checkNotNullParameter(p0, "p0");
      Intrinsics.checkNotNullParameter(p1, "p1");
      return CompileFeatureComponentImpl.access$childFactory((CompileFeatureComponentImpl) receiver, p0, p1);
   }

   @Override
   public Object invoke(Object config, Object context) {
      // A config that is not a Config, or a context that is not a ComponentContext, fails here
      // with ClassCastException before any child is built.
      return this.childFactory2((CompileFeatureComponentImpl.Config) config, (ComponentContext) context);
   }
}
