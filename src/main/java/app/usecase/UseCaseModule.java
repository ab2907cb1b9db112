package app.usecase;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleDSLKt;

/**
 * The startup use cases and migrations of the splash scope.
 */
public abstract class UseCaseModule {
    private static final Module module = ModuleDSLKt.module(false, given0 -> declareModule((Module) given0));

    private static final Unit declareModule(Module $this$module) {
        Intrinsics.checkNotNullParameter($this$module, "$this$module");
        return Unit.INSTANCE;
    }

    public static final Module getModule() {
        return module;
    }
}
