package app.shortcuts;

import java.util.List;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.KoinDefinition;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;

public abstract class ShortcutsModule {

    /**
     * Registers ShortcutManager as a Koin singleton built by ShortcutManagerFactory. Every
     * injection shares one instance and one cached pin-support value.
     */
    private static final Module module = Th.b_2.b(false, declaration -> {
        Intrinsics.checkNotNullParameter(declaration, "$this$module");
        ShortcutManagerFactory definition = new ShortcutManagerFactory();
        Ph.c_2 qualifier = Qh.c_2.e.a();
        List list = CollectionsKt.emptyList();

        // The null leaves the bean without a named qualifier, and the empty list adds no secondary
        // types.
        BeanDefinition beanDefinition = new BeanDefinition(
                qualifier,
                Reflection.getOrCreateKotlinClass(ShortcutManager.class),
                null,
                definition,
                Kind.Singleton,
                list
        );
        SingleInstanceFactory instanceFactory2 = new SingleInstanceFactory(beanDefinition);
        declaration.g(instanceFactory2);
        if (declaration.e()) {
            declaration.i(instanceFactory2);
        }

        Th.a_2.a(Nh.a_2.a(new KoinDefinition(declaration, instanceFactory2), null), Reflection.getOrCreateKotlinClass(ShortcutGateway.class));
        return Unit.INSTANCE;
    }, 1, null);

    public static final Module getModule() {
        return module;
    }
}
