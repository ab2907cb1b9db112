/*
 * Creates a new PaymentViewModel2 on every create call. Each one gets the given handle and the
 * single analytics marker stored at construction, which therefore must not be null.
 */
package unnamed;

public final class Auth3dViewModelFactory implements ViewModelFactoryProvider {
    public final OptionalMarker analyticsService;

    public Auth3dViewModelFactory(OptionalMarker optionalMarker) {
        sg.t_2.h(optionalMarker, "analyticsService");
        this.analyticsService = optionalMarker;
    }

    @Override
    public final androidx.lifecycle.ViewModel create(androidx.lifecycle.SavedStateHandle handle) {
        sg.t_2.h(handle, "handle");
        return new PaymentViewModel2(this.analyticsService, handle);
    }
}
