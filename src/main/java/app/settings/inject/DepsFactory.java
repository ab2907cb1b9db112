/*
 * Resolves the SettingsDependencies instance from Koin when invoked, and is meant to serve as the
 * initializer of a Kotlin lazy property. It reads the scope owner, qualifier and parameters
 * captured at construction and picks a scope. It then asks that scope for the binding of the
 * SettingsDependencies class.
 */
package app.settings.inject;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

import deps.SettingsDependencies;

public final class DepsFactory implements Function0 {
    final KoinComponent scopeOwner;
    final Qualifier qualifier;
    final Function0 parameters;
    public DepsFactory(KoinComponent scopeOwner, Qualifier qualifier, Function0 parameters) {
        this.scopeOwner = scopeOwner;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }
    @Override
    public final Object invoke() {
        KoinComponent scopeOwner = this.scopeOwner;
        Qualifier qualifier = this.qualifier;
        Function0 parameters = this.parameters;
        // An owner that is a KoinScopeComponent resolves from its own scope. Any other owner falls
        // back to the root scope of the Koin instance it reports.
        Scope scope = scopeOwner instanceof KoinScopeComponent ? ((KoinScopeComponent) scopeOwner).getScope() : scopeOwner.getKoin().getScopeRegistry().getRootScope();
        KClass dependencyClass = Reflection.getOrCreateKotlinClass(SettingsDependencies.class);
        // Both qualifier and parameters may be null, which requests the default unqualified
        // binding with no parameters; a missing binding fails here.
        return scope.get(dependencyClass, qualifier, parameters);
    }
}
