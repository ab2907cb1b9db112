/*
 * Property delegate that stores a var in a SavedStateHandle entry keyed by the property name, so
 * the value survives process recreation.
 */
package com.velvetec.ecomsdk.util

import androidx.lifecycle.SavedStateHandle
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class SavedStateHandler<T : Any?>(
    private val savedStateHandle: SavedStateHandle,
    private val defValue: T
) : ReadWriteProperty<Any, T> {

    /**
     * A stored null also yields defValue.
     */
    override fun getValue(thisRef: Any, property: KProperty<*>): T =
        savedStateHandle.get(property.name) ?: defValue

    override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
        savedStateHandle[property.name] = value
    }
}
