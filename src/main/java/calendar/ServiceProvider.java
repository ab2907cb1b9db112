/*
 * Lazy initializer that fetches a StringProvider from Koin on behalf of a KoinComponent.
 * CalendarStackComponent wraps it in a synchronized lazy, so a successful invoke happens once per
 * component, on the first getDataSource call.
 */
package calendar;

import app.strings.StringProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;
import org.koin.core.qualifier.Qualifier;

public final class ServiceProvider implements Function0 {
       final KoinComponent koinComponent;
        /**
         * Qualifier and parameters go straight to the scope lookup; the shown caller passes null
         * for both, which asks for the unqualified definition.
         */
        final Qualifier qualifier;
       final Function0 parameters;

        public ServiceProvider(final KoinComponent koinComponent, final Qualifier qualifier, final Function0 parameters) {
            this.koinComponent = koinComponent;
            this.qualifier = qualifier;
            this.parameters = parameters;
        }

        // Resolves from the component's own scope if it has one, else from the root scope
        @Override
        public final Object invoke() {
            KoinComponent component = this.koinComponent;
            Qualifier qualifier = this.qualifier;
            Function0 parameters = this.parameters;
            return (component instanceof KoinScopeComponent ? ((KoinScopeComponent) component).getScope() : component.getKoin().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(StringProvider.class), qualifier, parameters);
        }
    }
