/*
 * Holds a two-argument Kotlin function reference bound to one SettingsComponentImpl, which the
 * child slot calls to build a picker. Each call checks that the Config and ComponentContext are
 * non-null. It then forwards both to the component's static bridge, which reaches the private
 * childFactory.
 */
package app.settings3;

import com.arkivanov.decompose.ComponentContext;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import dialog.SingleChoiceComponent;

final class ChildFactoryReference extends FunctionReferenceImpl implements Function2 {
    /**
     * The arity is two and the receiver is the bound component; the name and signature strings
     * only describe the reference and do not drive dispatch.
     */
    ChildFactoryReference(Object receiver) { super(2, receiver, SettingsComponentImpl.class, "childFactory", "childFactory(Lcom/fenlazo/shared/feature/settings/impl/SettingsComponentImpl$Config;Lcom/arkivanov/decompose/ComponentContext;)Lcom/fenlazo/shared/feature/core/api/dialog/SingleChoiceComponent;", 0); }
    public final SingleChoiceComponent createChildComponent(SettingsComponentImpl.Config p0, ComponentContext p1) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        Intrinsics.checkNotNullParameter(p1, "p1");
        // childFactory is private to SettingsComponentImpl, so the call goes through its public
        // static access method.
        return SettingsComponentImpl.access$childFactory((SettingsComponentImpl) this.receiver, p0, p1);
    }
    @Override
    public Object invoke(Object obj1, Object obj2) {
        // Arguments of any other type fail with ClassCastException before the factory runs.
        return createChildComponent((SettingsComponentImpl.Config) obj1, (ComponentContext) obj2);
    }
}
