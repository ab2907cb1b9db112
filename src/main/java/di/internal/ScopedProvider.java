/*
 * Marks a javax.inject Provider as scoped and adds no methods of its own.
 */
package di.internal;

import javax.inject.Provider;

public interface ScopedProvider extends Provider {
}
