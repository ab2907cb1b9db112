/*
 * Serves as the Lambda base for typed position callbacks. Arity goes to Lambda and the bound
 * object is kept in receiver for subclasses. Owner, name, signature and flags are accepted to
 * match the reference constructors but are not stored.
 */
package ui.adapter;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/**
 * Base of the feed's position callbacks (FeedAdapter's references to its click methods).
 * Kotlin's AdaptedFunctionReference and FunctionReferenceImpl implement FunctionBase without a type argument, which Java
 * can't combine with Function1<Integer, Unit>; this base keeps the same constructor and the bound
 * receiver under a typed FunctionBase.
 */
abstract class PositionReference extends Lambda<Unit> {
    protected final Object receiver;

    PositionReference(int arity, Object receiver, Class<?> owner, String name, String signature, int flags) {
        super(arity);
        this.receiver = receiver;
    }
}
