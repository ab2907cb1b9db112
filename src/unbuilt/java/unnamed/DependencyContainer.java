/*
 * Wires a graph of providers, each made by df.a_2.a around a factory built from sdkModule,
 * appModule or earlier providers, all during construction. createCoordinator then reads seven of
 * them and casts each get() result to the type the Coordinator constructor takes. The service
 * provider feeds seven further factories. httpClient, analyticsApi, dispatcherApi and prefsApi are
 * kept only inside the providers that depend on them, not in fields.
 */
package unnamed;

public final class DependencyContainer {
    public Of.a_2 analyticsProvider;
    public Of.a_2 clientProvider;
    public Of.a_2 configProvider;
    public Of.a_2 contextProvider;
    public Of.a_2 cryptoProvider;
    public Of.a_2 dispatcherProvider;
    public Of.a_2 gatewayProvider;
    public Of.a_2 loggerProvider;
    public Of.a_2 mapperProvider;
    public Of.a_2 prefsProvider;
    public Of.a_2 preferencesProvider;
    public Of.a_2 repositoryProvider;
    public Of.a_2 resourceProvider;
    public Of.a_2 schedulerProvider;
    public Of.a_2 serviceProvider;
    public Of.a_2 sessionProvider;
    public Of.a_2 storageProvider;
    public Of.a_2 tokenProvider;
    public Of.a_2 validatorProvider;

    public DependencyContainer(SdkModule sdkModule, AppModule appModule) {
        initProviders(sdkModule, appModule);
    }

    /**
     * Each get() result is cast, so a provider yielding another type throws ClassCastException
     * here. The constructor always runs initProviders first, so none of these fields is null when
     * called right after construction.
     */
    public final Coordinator createCoordinator() {
        return new Coordinator((Analytics) this.analyticsProvider.get(), (Dispatcher) this.dispatcherProvider.get(), (Gateway) this.gatewayProvider.get(), (Scheduler) this.schedulerProvider.get(), (Prefs) this.prefsProvider.get(), (Repository) this.repositoryProvider.get(), (Logger) this.loggerProvider.get());
    }

    // Builds every provider once; later providers depend on earlier ones
    public final void initProviders(SdkModule sdkModule, AppModule appModule) {
        // Factories receive the current field value, not the field itself. Moving a line above the
        // one that assigns its input would pass null. Reassigning a field later does not change
        // the providers already built from it.
        this.contextProvider = df.a_2.a(new ContextFactory(sdkModule));
        Of.a_2 config = this.configProvider = df.a_2.a(new ConfigFactory(appModule));
        Of.a_2 context = this.contextProvider;
        // The HTTP client factory needs both context and config, so both are assigned before this
        // line.
        Of.a_2 httpClient = df.a_2.a(new HttpClientFactory(sdkModule, context, config));
        Of.a_2 service = this.serviceProvider = df.a_2.a(new ServiceFactory(sdkModule, httpClient));
        Of.a_2 analyticsApi = df.a_2.a(new AnalyticsApiFactory(sdkModule, service));
        this.analyticsProvider = df.a_2.a(new AnalyticsFactory(sdkModule, analyticsApi));
        Of.a_2 service2 = this.serviceProvider;
        Of.a_2 dispatcherApi = df.a_2.a(new DispatcherApiFactory(sdkModule, service2));
        this.dispatcherProvider = df.a_2.a(new DispatcherFactory(sdkModule, dispatcherApi));
        Of.a_2 service3 = this.serviceProvider;
        this.mapperProvider = df.a_2.a(new MapperFactory(sdkModule, service3));
        Of.a_2 service4 = this.serviceProvider;
        Of.a_2 token = this.tokenProvider = df.a_2.a(new TokenFactory(sdkModule, service4));
        Of.a_2 mapper = this.mapperProvider;
        this.gatewayProvider = df.a_2.a(new GatewayFactory(sdkModule, mapper, token));
        Of.a_2 mapper2 = this.mapperProvider;
        Of.a_2 token2 = this.tokenProvider;
        this.schedulerProvider = df.a_2.a(new SchedulerFactory(sdkModule, mapper2, token2));
        Of.a_2 service5 = this.serviceProvider;
        Of.a_2 prefsApi = df.a_2.a(new PrefsApiFactory(sdkModule, service5));
        this.prefsProvider = df.a_2.a(new PrefsFactory(sdkModule, prefsApi));
        Of.a_2 service6 = this.serviceProvider;
        Of.a_2 client = this.clientProvider = df.a_2.a(new ClientFactory(sdkModule, service6));
        this.repositoryProvider = df.a_2.a(new RepositoryFactory(sdkModule, client));
        Of.a_2 client2 = this.clientProvider;
        this.loggerProvider = df.a_2.a(new LoggerFactory(sdkModule, client2));
        // Preferences and crypto are built from appModule alone and depend on no other provider.
        this.preferencesProvider = df.a_2.a(new PreferencesFactory(appModule));
        Of.a_2 service7 = this.serviceProvider;
        Of.a_2 session = this.sessionProvider = df.a_2.a(new SessionFactory(sdkModule, service7));
        this.storageProvider = df.a_2.a(new StorageFactory(sdkModule, session));
        Of.a_2 session2 = this.sessionProvider;
        this.validatorProvider = df.a_2.a(new ValidatorFactory(sdkModule, session2));
        Of.a_2 session3 = this.sessionProvider;
        this.resourceProvider = df.a_2.a(new ResourceFactory(sdkModule, session3));
        this.cryptoProvider = df.a_2.a(new CryptoFactory(appModule));
    }
}
