package app.retained;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.internal.Intrinsics;

public abstract class RetainedUtils {
    /**
     * Returns the [InstanceRegistry] that lives in a ViewModel of the given store
     *
     * It is destroyed when the ViewModel is cleared. [clearOldValues] = false
     * allows to read values from the previous instance if present.
     */
    public static final InstanceRegistry retain(ViewModelStore viewModelStore, boolean clearOldValues) {
        Intrinsics.checkNotNullParameter(viewModelStore, "viewModelStore");

        // Provider lookup is keyed by class, so every call on the same store gets the one
        // RetainedViewModel; the factory runs only when none exists yet.
        RetainedViewModel viewModel = (RetainedViewModel) new ViewModelProvider(viewModelStore, new ViewModelProvider.Factory() {
            @Override
            public ViewModel create(Class modelClass) {
                Intrinsics.checkNotNullParameter(modelClass, "modelClass");

                return new RetainedViewModel();
            }

            @Override
            public ViewModel create(Class modelClass, CreationExtras extras) {
                // Delegates the extras overload to a helper in the lifecycle library rather than
                // building the model here.
                return ViewModelProvider.Factory.super.create(modelClass, extras);
            }
        }).get(RetainedViewModel.class);

        // Reset destroys every instance in the current registry and swaps in a fresh one, so the
        // returned registry starts empty.
        if (clearOldValues) {
            viewModel.reset();
        }

        // Read after a possible reset, so it is always the registry now held by the view model.
        return viewModel.getRegistry();
    }

    /**
     * Same as above, using the store of the given [ViewModelStoreOwner]
     */
    public static final InstanceRegistry retain(ViewModelStoreOwner owner, boolean clearOldValues) {
        // The parameter name reported on null is "<this>", matching a receiver-style call.
        Intrinsics.checkNotNullParameter(owner, "<this>");

        return retain(owner.getViewModelStore(), clearOldValues);
    }
}
