/*
 * Resolves SettingsDependencies from Koin when invoked, and is used as the initializer of a lazy
 * property. It reads the owner, qualifier and parameters captured at construction and chooses the
 * owner's own scope or the root scope. It then asks that scope for the SettingsDependencies
 * binding.
 */
package app.settings3;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

import deps.SettingsDependencies;

public final class DependencyLookup implements Function0 {
    final KoinComponent scopeOwner;
    final Qualifier qualifier;
    final Function0 parameters;
    public DependencyLookup(KoinComponent scopeOwner, Qualifier qualifier, Function0 parameters) {
        this.scopeOwner = scopeOwner;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }
    @Override
    public final Object invoke() {
        KoinComponent scopeOwner = this.scopeOwner;
        Qualifier qualifier = this.qualifier;
        Function0 parameters = this.parameters;
        // Owners implementing KoinScopeComponent use their own scope. All other owners use the
        // root scope of the Koin instance they return.
        Scope scope = scopeOwner instanceof KoinScopeComponent ? ((KoinScopeComponent) scopeOwner).getScope() : scopeOwner.getKoin().getScopeRegistry().getRootScope();
        KClass dependencyClass = Reflection.getOrCreateKotlinClass(SettingsDependencies.class);
        // A null qualifier and null parameters select the default binding; a resolution failure
        // propagates to whoever first reads the lazy value.
        return scope.get(dependencyClass, qualifier, parameters);
    }
}
