/*
 * Factory whose create passes the handle to sg.t_2.h and returns a new CardInputViewModel built
 * from it on every call.
 */
package unnamed;

// Creates a CardInputViewModel from a SavedStateHandle.
public final class SavedStateViewModelFactory implements ViewModelFactoryProvider {
    @Override
    public final androidx.lifecycle.ViewModel create(androidx.lifecycle.SavedStateHandle handle) {
        sg.t_2.h(handle, "handle");
        return new CardInputViewModel(handle);
    }
}
