package utils;

/**
 * MVIKotlin's atomic reference under the name mainthread/MainThreadAssert imports.
 */
public interface AtomicRef<T> extends com.arkivanov.mvikotlin.core.utils.internal.AtomicRef<T> {
}
