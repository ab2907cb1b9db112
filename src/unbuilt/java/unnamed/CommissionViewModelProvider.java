/*
 * Provider whose get() wraps the CommissionApi from commissionApiProvider in a new
 * CommissionRepositoryImpl, passes it through df.b_2.c and returns a CommissionRepository.
 */
package unnamed;

public final class CommissionViewModelProvider implements Of.a_2 {
    public final JsonTestApiClientFactory module;
    public final Of.a_2 commissionApiProvider;

    public CommissionViewModelProvider(JsonTestApiClientFactory jsonTestApiClientFactory, Of.a_2 provider) {
        this.module = jsonTestApiClientFactory;
        this.commissionApiProvider = provider;
    }

    @Override
    public final Object get() {
        JsonTestApiClientFactory jsonTestApiClientFactory = this.module;
        CommissionApi commissionApi = (CommissionApi) this.commissionApiProvider.get();
        // getClass() only makes a null module fail here; no member of it is used.
        jsonTestApiClientFactory.getClass();
        sg.t_2.h(commissionApi, "commissionApi");
        return (CommissionRepository) df.b_2.c(new CommissionRepositoryImpl(commissionApi));
    }
}
