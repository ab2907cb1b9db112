/*
 * Lets an activity create view models that receive a SavedStateHandle, handing construction to a
 * provider function.
 */
package unnamed

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

class GenericSavedStateViewModelFactory(
    private val viewModelFactory: ViewModelFactoryProvider,
    owner: ComponentActivity,
    defaultArgs: Bundle?
) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {

    /**
     * The key and modelClass are not consulted. The provider's result is cast to T, and because T
     * is erased, that cast is not checked at this point.
     */
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T = viewModelFactory.invoke(handle) as T
}
