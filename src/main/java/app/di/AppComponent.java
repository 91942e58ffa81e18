/*
 * Assembles the app's object graph and hands it to Android entry points. AppComponent builds
 * application-wide objects through a numbered SwitchingProvider and caches most of them behind
 * DoubleCheck. These include the logger, AuthContext, Gson, two Retrofit services sharing one auth
 * interceptor, the API facade, repositories, preferences, Picasso and the dashboard settings
 * store. Nested classes form a chain from application to retained component to activity to
 * fragment, plus view-model and service components, and each keeps a reference to AppComponent so
 * every level reads the same cached objects. View models, SyncProcess objects and database lookups
 * are made fresh per request. View models are found by class name through a map and a key set that
 * must list the same names.
 */
package app.di;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import app.api.ApiClientImpl;
import app.api.AuthInterceptor;
import app.api.OperatorApiFacade;
import app.api.OperatorService;
import app.api.UserInfoService;
import app.asset.checks.AttachmentDialogFragment;
import app.asset.checks.DeleteCheckDialogFragment;
import app.asset.checks.DocumentsFragment;
import app.asset.checks.EmailRecipientDialogFragment;
import app.asset.checks.PreviousChecksFragment;
import app.dashboard.DashboardConnectionLostFragment;
import app.dashboard.ExitDashboardDialogFragment;
import app.dashboard2.DashboardAlertRepository;
import app.dashboard2.DashboardSettingsRepository;
import app.dashboard2.DocumentRepository;
import app.dashboard2.InvitationsRepository;
import app.dashboard2.RepositoryParams;
import app.dashboard2.SyncContext;
import app.dashboard2.SyncDependencies;
import app.dashboard2.UserRepository;
import app.databinding.BindingAdapters;
import app.diagnostics.AnalyticsSetup;
import app.diagnostics.DebugLogger;
import app.diagnostics.Logger2;
import app.diagnostics.PreferenceStore;

import authstate.AuthContext;

import buffer.RepositoryModule;

import androidx.datastore.core.DataStore;
import androidx.fragment.app.Fragment;
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;
import androidx.lifecycle.SavedStateHandle;

import com.google.common.collect.ImmutableMap;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jaldevik.jcboperator.DashboardSettingsProto;
import com.jaldevik.jcboperator.JCBApplication;
import com.jaldevik.jcboperator.R;
import com.jaldevik.jcboperator.bluetooth.BluetoothManager;
import com.jaldevik.jcboperator.data.authentication.Authenticator;
import com.jaldevik.jcboperator.data.database.OperatorDatabase;
import com.jaldevik.jcboperator.data.sync.SyncProcess;
import com.jaldevik.jcboperator.repository.AssetRepository;
import com.jaldevik.jcboperator.ui.LoginFragment;
import com.jaldevik.jcboperator.ui.MainActivity;
import com.jaldevik.jcboperator.ui.asset.AssetDetailsFragment;
import com.jaldevik.jcboperator.ui.asset.DailyChecksFragment;
import com.jaldevik.jcboperator.ui.asset.EmailReportFragment;
import com.jaldevik.jcboperator.ui.asset.SaveCheckFragment;
import com.jaldevik.jcboperator.ui.dashboard.DashboardAlertsFragment;
import com.jaldevik.jcboperator.ui.dashboard.DashboardFragment;
import com.jaldevik.jcboperator.ui.dashboard.DashboardHomeFragment;
import com.jaldevik.jcboperator.ui.dashboard.DashboardSettingsFragment;
import com.jaldevik.jcboperator.ui.downloadassets.DownloadingAssetsFragment;
import com.jaldevik.jcboperator.ui.home.HomeFragment;
import com.jaldevik.jcboperator.ui.invitation.InvitationsFragment;
import com.jaldevik.jcboperator.ui.onboarding.NoOrganisationFragment;
import com.jaldevik.jcboperator.ui.scanner.ScannerFragment;
import com.jaldevik.jcboperator.ui.scanner.SearchResultFailedFragment;
import com.jaldevik.jcboperator.ui.scanner.SearchResultSuccessFragment;
import com.jaldevik.jcboperator.ui.settings.SettingsFragment;
import com.jaldevik.jcboperator.viewmodel.AddAssetViewModel;
import com.jaldevik.jcboperator.viewmodel.AssetDetailsViewModel;
import com.jaldevik.jcboperator.viewmodel.AttachmentViewModel;
import com.jaldevik.jcboperator.viewmodel.BluetoothPairingViewModel;
import com.jaldevik.jcboperator.viewmodel.BluetoothSearchViewModel;
import com.jaldevik.jcboperator.viewmodel.DailyChecksViewModel;
import com.jaldevik.jcboperator.viewmodel.DashboardAlertsViewModel;
import com.jaldevik.jcboperator.viewmodel.DashboardAutoAngleLockViewModel;
import com.jaldevik.jcboperator.viewmodel.DashboardAutoEFenceViewModel;
import com.jaldevik.jcboperator.viewmodel.DashboardAutoPositionReturnViewModel;
import com.jaldevik.jcboperator.viewmodel.DashboardAutoViewModel;
import com.jaldevik.jcboperator.viewmodel.DashboardAutoXYViewModel;
import com.jaldevik.jcboperator.viewmodel.DashboardHomeViewModel;
import com.jaldevik.jcboperator.viewmodel.DashboardPedestrianRecognitionViewModel;
import com.jaldevik.jcboperator.viewmodel.DashboardSettingsViewModel;
import com.jaldevik.jcboperator.viewmodel.DashboardViewModel;
import com.jaldevik.jcboperator.viewmodel.DashboardWeighloadViewModel;
import com.jaldevik.jcboperator.viewmodel.DocumentsViewModel;
import com.jaldevik.jcboperator.viewmodel.DownloadingAssetsViewModel;
import com.jaldevik.jcboperator.viewmodel.EmailReportViewModel;
import com.jaldevik.jcboperator.viewmodel.HomeViewModel;
import com.jaldevik.jcboperator.viewmodel.InvitationsViewModel;
import com.jaldevik.jcboperator.viewmodel.LoginViewModel;
import com.jaldevik.jcboperator.viewmodel.NoOrganisationViewModel;
import com.jaldevik.jcboperator.viewmodel.PreviousChecksViewModel;
import com.jaldevik.jcboperator.viewmodel.SaveCheckViewModel;
import com.jaldevik.jcboperator.viewmodel.ScannerViewModel;
import com.jaldevik.jcboperator.viewmodel.SearchResultFailedViewModel;
import com.jaldevik.jcboperator.viewmodel.SearchResultSuccessViewModel;
import com.jaldevik.jcboperator.viewmodel.SettingsViewModel;
import com.squareup.picasso.Picasso;

import datastore.DashboardSettingsStoreKt;

import discovery.BluetoothScanner;

import java.time.Instant;

import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import json.InstantAdapter;

import module.AppModule;
import module.AppModuleProviders;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import scan.ScanController;
import scan.ScanListener;

import servicebuilder.ServiceComponentBuilder;

import servicecomponent.ServiceComponent;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import javax.inject.Provider;

/**
 * Root of the graph. It owns the modules and one provider field per application binding. Every
 * nested component and builder keeps a reference to this object and pulls shared instances from
 * these fields, so all fields must be assigned before anything calls get() on them.
 */
public final class AppComponent extends SingletonComponentBase {
    /**
     * Handed to every SwitchingProvider and builder so that all of them resolve their dependencies
     * against this one component instance.
     */
    public final AppComponent selfComponent = this;

    /**
     * Supplies executors through AppModuleProviders.provideExecutors. That call is made at each
     * use site rather than cached in a field here, so whether callers share one executor object is
     * decided by the module.
     */
    public final AppModule appModule;

    /**
     * Source of the Application and Context used for resource lookups (base URLs, log flags, log
     * tag, preference file name) and for objects that need a context, such as AuthContext,
     * BluetoothManager and Picasso.
     */
    public final ApplicationContextModule contextModule;

    public final RepositoryModule repositoryModule;

    /**
     * Not wrapped in DoubleCheck, so id 0 produces a new SingletonCImpl on every get(). The
     * application stores this provider as its dependencyProvider.
     */
    public Provider<Object> activityRetainedProvider;

    /**
     * Cached DebugLogger. The API client, repositories, many view models and fragments read it, so
     * it is built on the first request for any of them and then shared.
     */
    public Provider<Logger2> loggerConfigProvider;

    /**
     * Cached AuthContext. The same instance reaches ApiClientImpl, Authenticator, SyncProcess,
     * MainActivity, the fragments and the view models that take one.
     */
    public Provider<AuthContext> sessionManagerProvider;

    /**
     * Cached interceptor. The identity and operator OkHttp clients both add this same object, and
     * ApiClientImpl receives it too, so request handling added here applies to both services.
     */
    public Provider<AuthInterceptor> authInterceptorProvider;

    public Provider<Gson> gsonProvider;

    /**
     * Cached Retrofit proxy for UserInfoService, built by id 5 against the identity base URL.
     */
    public Provider<UserInfoService> identityApiProvider;

    /**
     * Cached Retrofit proxy for OperatorService, built by id 8 with longer timeouts than the
     * identity client.
     */
    public Provider<OperatorService> operatorApiProvider;

    /**
     * Yields the cached ApiClientImpl typed as OperatorApiFacade. It is the remote dependency of
     * every repository, sync helper and SyncProcess built in this component.
     */
    public Provider<OperatorApiFacade> syncRemoteRepositoryProvider;

    public Provider<RepositoryParams> offlineStoreProvider;

    /**
     * Not wrapped in DoubleCheck, so id 1 returns a new CheckSyncWorkerFactory on each get(). The
     * provider itself is registered in the application's worker factory map.
     */
    public Provider<Object> picassoProvider;

    /**
     * Cached Picasso built from the application context, read when ServiceCImpl creates
     * BindingAdapters.
     */
    public Provider<Picasso> picassoInstanceProvider;

    public Provider<Authenticator> authenticatorProvider;

    public Provider<SharedPreferences> sharedPreferencesProvider;

    /**
     * Cached PreferenceStore whose prefs field holds the same cached SharedPreferences that the
     * user and asset repositories receive.
     */
    public Provider<PreferenceStore> fileStorageProvider;

    public Provider<UserRepository> userRepositoryProvider;

    /**
     * Cached SyncContext. AssetRepository, DailyChecksViewModel, HomeViewModel and LoginViewModel
     * share this one instance.
     */
    public Provider<SyncContext> assetStoreProvider;

    public Provider<AssetRepository> assetRepositoryProvider;

    /**
     * Cached AnalyticsSetup. It is requested once during application injection so that it exists
     * from start-up.
     */
    public Provider<Object> dataStoreProvider;

    public Provider<DocumentRepository> documentRepositoryProvider;

    /**
     * Cached BluetoothManager. The pairing view model, the dashboard auto, XY, weighload and
     * position-return view models, and DashboardFragment all use this same instance.
     */
    public Provider<BluetoothManager> bluetoothManagerProvider;

    public Provider<DashboardAlertRepository> dashboardRepositoryProvider;

    /**
     * Cached DataStore for DashboardSettingsProto, obtained from DashboardSettingsStoreKt with the
     * application context.
     */
    public Provider<DataStore<DashboardSettingsProto>> dashboardSettingsStoreProvider;

    public Provider<SyncDependencies> downloadRepositoryProvider;

    public Provider<InvitationsRepository> checkRepositoryProvider;

    /**
     * The modules are stored before initialize() runs. Nothing in the constructor calls get(), so
     * no dependency is built until a caller first asks for one.
     */
    public AppComponent(AppModule appModuleParam, ApplicationContextModule contextModuleParam,
            RepositoryModule repositoryModuleParam, CheckSyncWorkerFactory marker) {

        this.appModule = appModuleParam;
        this.contextModule = contextModuleParam;
        this.repositoryModule = repositoryModuleParam;
        initialize();

    }

    // Scoped bindings are wrapped in the caching provider unless they already are one.
    @SuppressWarnings("unchecked")
    private void initialize() {

        this.activityRetainedProvider = new SwitchingProvider<>(selfComponent, 0);
        Provider loggerConfigSource = new SwitchingProvider<>(selfComponent, 2);
        // Each source here is a new SwitchingProvider, never a DoubleCheck, so the wrapping branch
        // is always taken. DoubleCheck builds the object on the first get() and returns that same
        // object afterwards, including under concurrent first calls.
        this.loggerConfigProvider = !(loggerConfigSource instanceof DoubleCheck) ? DoubleCheck.provider(loggerConfigSource) : loggerConfigSource;
        Provider sessionManagerSource = new SwitchingProvider<>(selfComponent, 4);
        this.sessionManagerProvider = !(sessionManagerSource instanceof DoubleCheck) ? DoubleCheck.provider(sessionManagerSource) : sessionManagerSource;
        Provider authInterceptorSource = new SwitchingProvider<>(selfComponent, 6);
        this.authInterceptorProvider = !(authInterceptorSource instanceof DoubleCheck) ? DoubleCheck.provider(authInterceptorSource) : authInterceptorSource;
        Provider gsonSource = new SwitchingProvider<>(selfComponent, 7);
        this.gsonProvider = !(gsonSource instanceof DoubleCheck) ? DoubleCheck.provider(gsonSource) : gsonSource;
        Provider identityApiSource = new SwitchingProvider<>(selfComponent, 5);
        this.identityApiProvider = !(identityApiSource instanceof DoubleCheck) ? DoubleCheck.provider(identityApiSource) : identityApiSource;
        Provider operatorApiSource = new SwitchingProvider<>(selfComponent, 8);
        this.operatorApiProvider = !(operatorApiSource instanceof DoubleCheck) ? DoubleCheck.provider(operatorApiSource) : operatorApiSource;
        Provider syncRemoteRepositorySource = new SwitchingProvider<>(selfComponent, 3);
        // syncRemoteRepositoryProvider is assigned after the providers that id 3 depends on. Order
        // does not matter here, because SwitchingProvider reads those fields only inside get(),
        // which no code calls during initialize().
        this.syncRemoteRepositoryProvider = !(syncRemoteRepositorySource instanceof DoubleCheck) ? DoubleCheck.provider(syncRemoteRepositorySource) : syncRemoteRepositorySource;
        Provider offlineStoreSource = new SwitchingProvider<>(selfComponent, 9);
        this.offlineStoreProvider = !(offlineStoreSource instanceof DoubleCheck) ? DoubleCheck.provider(offlineStoreSource) : offlineStoreSource;
        this.picassoProvider = new SwitchingProvider<>(selfComponent, 1);
        Provider picassoInstanceSource = new SwitchingProvider<>(selfComponent, 10);
        this.picassoInstanceProvider = !(picassoInstanceSource instanceof DoubleCheck) ? DoubleCheck.provider(picassoInstanceSource) : picassoInstanceSource;
        Provider authenticatorSource = new SwitchingProvider<>(selfComponent, 11);
        this.authenticatorProvider = !(authenticatorSource instanceof DoubleCheck) ? DoubleCheck.provider(authenticatorSource) : authenticatorSource;
        Provider sharedPreferencesSource = new SwitchingProvider<>(selfComponent, 13);
        this.sharedPreferencesProvider = !(sharedPreferencesSource instanceof DoubleCheck) ? DoubleCheck.provider(sharedPreferencesSource) : sharedPreferencesSource;
        Provider fileStorageSource = new SwitchingProvider<>(selfComponent, 12);
        this.fileStorageProvider = !(fileStorageSource instanceof DoubleCheck) ? DoubleCheck.provider(fileStorageSource) : fileStorageSource;
        Provider userRepositorySource = new SwitchingProvider<>(selfComponent, 14);
        this.userRepositoryProvider = !(userRepositorySource instanceof DoubleCheck) ? DoubleCheck.provider(userRepositorySource) : userRepositorySource;
        Provider assetStoreSource = new SwitchingProvider<>(selfComponent, 16);
        this.assetStoreProvider = !(assetStoreSource instanceof DoubleCheck) ? DoubleCheck.provider(assetStoreSource) : assetStoreSource;
        Provider assetRepositorySource = new SwitchingProvider<>(selfComponent, 15);
        this.assetRepositoryProvider = !(assetRepositorySource instanceof DoubleCheck) ? DoubleCheck.provider(assetRepositorySource) : assetRepositorySource;
        Provider dataStoreSource = new SwitchingProvider<>(selfComponent, 17);
        this.dataStoreProvider = !(dataStoreSource instanceof DoubleCheck) ? DoubleCheck.provider(dataStoreSource) : dataStoreSource;
        Provider documentRepositorySource = new SwitchingProvider<>(selfComponent, 18);
        this.documentRepositoryProvider = !(documentRepositorySource instanceof DoubleCheck) ? DoubleCheck.provider(documentRepositorySource) : documentRepositorySource;
        Provider bluetoothManagerSource = new SwitchingProvider<>(selfComponent, 19);
        this.bluetoothManagerProvider = !(bluetoothManagerSource instanceof DoubleCheck) ? DoubleCheck.provider(bluetoothManagerSource) : bluetoothManagerSource;
        Provider dashboardRepositorySource = new SwitchingProvider<>(selfComponent, 20);
        this.dashboardRepositoryProvider = !(dashboardRepositorySource instanceof DoubleCheck) ? DoubleCheck.provider(dashboardRepositorySource) : dashboardRepositorySource;
        Provider dashboardSettingsStoreSource = new SwitchingProvider<>(selfComponent, 21);
        this.dashboardSettingsStoreProvider = !(dashboardSettingsStoreSource instanceof DoubleCheck) ? DoubleCheck.provider(dashboardSettingsStoreSource) : dashboardSettingsStoreSource;
        Provider downloadRepositorySource = new SwitchingProvider<>(selfComponent, 22);
        this.downloadRepositoryProvider = !(downloadRepositorySource instanceof DoubleCheck) ? DoubleCheck.provider(downloadRepositorySource) : downloadRepositorySource;
        Provider checkRepositorySource = new SwitchingProvider<>(selfComponent, 23);
        this.checkRepositoryProvider = !(checkRepositorySource instanceof DoubleCheck) ? DoubleCheck.provider(checkRepositorySource) : checkRepositorySource;

    }

    @Override
    public void injectApplication(JCBApplication arg0) {
        // Entry point for the Application instance. The helper assigns its fields, and the
        // returned reference is dropped because the caller already holds the object.
        injectJCBApplication2(arg0);
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // Each call returns a new builder. Its build() creates a separate ActivityRetainedCImpl
        // with its own cached lifecycle, so no earlier retained component is reused.
        return new ActivityRetainedCBuilder(selfComponent, null);
    }

    @SuppressWarnings("unchecked")
    private JCBApplication injectJCBApplication2(JCBApplication instance) {
        // A raw cast from Provider<Object>. It holds because id 0 returns SingletonCImpl, which
        // implements ServiceComponentBuilder. If case 0 changed, the mismatch would show only as a
        // ClassCastException where the application calls get().
        instance.dependencyProvider = (Provider<ServiceComponentBuilder>) (Provider) activityRetainedProvider;
        Provider<Object> workerProvider = this.picassoProvider;
        // The key is the worker's fully qualified class name, and the value is the unscoped
        // provider that builds a CheckSyncWorkerFactory. If that worker class is renamed or moved,
        // this string must change with it. The map from Collections.singletonMap is immutable and
        // holds exactly this one entry.
        Map workerFactories = Collections.singletonMap("com.jaldevik.jcboperator.data.sync.CheckSyncWorker", workerProvider);
        // WorkerFactoryModule_ProvideFactoryFactory.provideFactory builds the worker factory from
        // the map above, so only the class name listed there is registered.
        instance.workerFactory = WorkerFactoryModule_ProvideFactoryFactory.provideFactory(workerFactories);
        instance.logger = loggerConfigProvider.get();
        // Analytics is set up once, as the application starts.
        dataStoreProvider.get();
        return instance;
    }

    /**
     * Unscoped: each call asks OperatorDatabase.getInstance again, so whether all callers share
     * one database object is decided inside OperatorDatabase. A null result fails right here with
     * NullPointerException and the message given, rather than later inside a repository.
     */
    public final OperatorDatabase provideDatabase() {
        Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(contextModule);
        OperatorDatabase database = OperatorDatabase.getInstance(application);
        Objects.requireNonNull(database, "Cannot return null from a non-@Nullable @Provides method");
        return database;
    }

    /**
     * Builds a new SyncProcess on every call. It combines the cached logger, API facade and
     * AuthContext with a database and executors obtained for this call. AssetDetailsViewModel and
     * SaveCheckViewModel each receive their own SyncProcess this way, while the objects inside it
     * are shared.
     */
    public final SyncProcess createSyncProcess() {
        Logger2 logger = loggerConfigProvider.get();
        OperatorApiFacade apiFacade = syncRemoteRepositoryProvider.get();
        AuthContext authContext = sessionManagerProvider.get();
        OperatorDatabase database = provideDatabase();
        AppExecutors executors = AppModuleProviders.provideExecutors(appModule);
        return new SyncProcess(logger, apiFacade, authContext, database, executors);
    }

    /**
     * One Provider class serves all application bindings: the id chosen in initialize() selects a
     * case in get(). Each case reads its dependencies through appComponent's provider fields at
     * call time, so dependencies are created on demand. Caching is not done here; it comes from
     * the DoubleCheck wrapper around each instance.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
        public final AppComponent appComponent;

        public final int id;

        public SwitchingProvider(AppComponent appComponent, int id) {
            this.appComponent = appComponent;
            this.id = id;
        }

        @Override
        @SuppressWarnings("unchecked")
        public T get() {
            switch (id) {
                case 0:
                // Unwrapped binding, so a new SingletonCImpl is made per call. Each one creates
                // fresh ServiceCImpl objects that still share this component's cached Picasso.
                return (T) new SingletonCImpl(appComponent, null);
                case 1:
                return (T) new CheckSyncWorkerFactory(appComponent);
                case 2:
                {
                    Context context = AppModuleProviders.provideContext(appComponent.contextModule);
                    // The two logging flags and the tag come from resources and are read only
                    // once, because the logger is cached. A changed resource value takes effect
                    // only in a new process.
                    boolean logToLogcat = context.getResources().getBoolean(R.bool.send_custom_logging_to_logcat);
                    boolean exceptionsToCrashlytics = context.getResources()
                            .getBoolean(R.bool.send_custom_exceptions_to_crashlytics_as_non_fatal);
                    String logTag = context.getString(R.string.log_tag_base);
                    return (T) new DebugLogger(logToLogcat, exceptionsToCrashlytics, logTag, null);
                }
                case 3:
                {
                    Context context = AppModuleProviders.provideContext(appComponent.contextModule);
                    Logger2 logger = appComponent.loggerConfigProvider.get();
                    AuthContext authContext = appComponent.sessionManagerProvider.get();
                    UserInfoService identityApi = appComponent.identityApiProvider.get();
                    OperatorService operatorApi = appComponent.operatorApiProvider.get();
                    AuthInterceptor authInterceptor = appComponent.authInterceptorProvider.get();
                    // The fetch order above does not affect the result, because each of these five
                    // values is cached. Only the constructor's argument order matters: context,
                    // logger, identity API, operator API, AuthContext, interceptor.
                    return (T) new ApiClientImpl(context, logger, identityApi, operatorApi, authContext, authInterceptor);
                }
                case 4:
                {
                    Context context = AppModuleProviders.provideContext(appComponent.contextModule);
                    Logger2 logger = appComponent.loggerConfigProvider.get();
                    // AuthContext depends only on the context and the cached logger. This lets
                    // cases 3 and 11 request it without creating a cycle through the API client.
                    return (T) new AuthContext(context, logger);
                }
                case 5:
                {
                    Context context = AppModuleProviders.provideContext(appComponent.contextModule);
                    AuthInterceptor authInterceptor = appComponent.authInterceptorProvider.get();
                    Gson gson = appComponent.gsonProvider.get();
                    // The identity client adds only the shared interceptor, so OkHttp's default
                    // timeouts apply to it. The operator client in case 8 sets longer ones.
                    OkHttpClient client = new OkHttpClient.Builder().addInterceptor(authInterceptor).build();
                    Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
                    // The base URL comes from a string resource. Retrofit rejects a base URL whose
                    // path does not end in a slash, so the resource value must end with one, or
                    // build() will throw.
                    retrofitBuilder.baseUrl(context.getString(R.string.jcb_identity_api_base_url));
                    Objects.requireNonNull(client, "client == null");
                    retrofitBuilder.client(client);
                    // Checking before GsonConverterFactory.create gives a clear message if the
                    // cached Gson were null, instead of a failure inside the converter.
                    Objects.requireNonNull(gson, "gson == null");
                    GsonConverterFactory converterFactory = GsonConverterFactory.create(gson);
                    retrofitBuilder.addConverterFactory(converterFactory);
                    // Retrofit returns a proxy whose methods follow UserInfoService's annotations.
                    // The proxy is cached by DoubleCheck, so this client and its OkHttp instance
                    // are built once.
                    UserInfoService identityApi = retrofitBuilder.build().create(UserInfoService.class);
                    Objects.requireNonNull(identityApi, "Cannot return null from a non-@Nullable @Provides method");
                    return (T) identityApi;
                }
                case 6:
                return (T) new AuthInterceptor(appComponent.loggerConfigProvider.get());
                case 7:
                // The adapter handles fields of type Instant. This single Gson is shared by both
                // Retrofit services, so both APIs encode and decode Instant values the same way.
                return (T) new GsonBuilder().registerTypeAdapter(Instant.class, new InstantAdapter()).create();
                case 8:
                {
                    Context context = AppModuleProviders.provideContext(appComponent.contextModule);
                    AuthInterceptor authInterceptor = appComponent.authInterceptorProvider.get();
                    Gson gson = appComponent.gsonProvider.get();
                    OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder().addInterceptor(authInterceptor);
                    TimeUnit unit = TimeUnit.SECONDS;
                    // Read allows 60 s between response bytes, write allows 30 s, and the whole
                    // call is capped at 60 s. Example: a server that thinks for 45 s and then
                    // streams a body for 20 s never breaks the read limit, but fails at the 60 s
                    // call limit.
                    OkHttpClient client = clientBuilder.readTimeout(60L, unit).writeTimeout(30L, unit)
                            .callTimeout(60L, unit).build();
                    Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
                    retrofitBuilder.baseUrl(context.getString(R.string.operator_api_base_url));
                    Objects.requireNonNull(client, "client == null");
                    retrofitBuilder.client(client);
                    Objects.requireNonNull(gson, "gson == null");
                    GsonConverterFactory converterFactory = GsonConverterFactory.create(gson);
                    retrofitBuilder.addConverterFactory(converterFactory);
                    OperatorService operatorApi = retrofitBuilder.build().create(OperatorService.class);
                    Objects.requireNonNull(operatorApi, "Cannot return null from a non-@Nullable @Provides method");
                    return (T) operatorApi;
                }
                case 9:
                // Like cases 14, 16, 20, 22 and 23, this takes the cached logger and API facade
                // plus a database and executors fetched per call. The result is cached, so those
                // per-call values are captured once.
                return (T) new RepositoryParams(appComponent.loggerConfigProvider.get(), appComponent.syncRemoteRepositoryProvider.get(), appComponent.provideDatabase(), AppModuleProviders.provideExecutors(appComponent.appModule));
                case 10:
                {
                    Context context = AppModuleProviders.provideContext(appComponent.contextModule);
                    // Built from the application context, so the cached Picasso never keeps a
                    // shorter-lived context alive for the life of the process.
                    Picasso picasso = new Picasso.Builder(context.getApplicationContext()).build();
                    Objects.requireNonNull(picasso, "Cannot return null from a non-@Nullable @Provides method");
                    return (T) picasso;
                }
                case 11:
                {
                    Context context = AppModuleProviders.provideContext(appComponent.contextModule);
                    Logger2 logger = appComponent.loggerConfigProvider.get();
                    AuthContext authContext = appComponent.sessionManagerProvider.get();
                    // Authenticator receives the same cached AuthContext that MainActivity and the
                    // fragments get, so login state changes made through it are visible to them.
                    return (T) new Authenticator(context, logger, authContext);
                }
                case 12:
                {
                    // Depends on id 13, so the SharedPreferences instance is created first. prefs
                    // is assigned after construction, so PreferenceStore holds no preferences
                    // until this case finishes.
                    SharedPreferences preferences = appComponent.sharedPreferencesProvider.get();
                    PreferenceStore preferenceStore = new PreferenceStore();
                    preferenceStore.prefs = preferences;
                    return (T) preferenceStore;
                }
                case 13:
                {
                    Context context = AppModuleProviders.provideContext(appComponent.contextModule);
                    // The file name comes from a resource, and mode 0 is Context.MODE_PRIVATE.
                    // UserRepository, AssetRepository and PreferenceStore all receive this one
                    // cached instance and so read and write the same file.
                    SharedPreferences sharedPreferences = context.getSharedPreferences(context.getString(R.string.shared_preference_file),
                            0);
                    Objects.requireNonNull(sharedPreferences,
                            "Cannot return null from a non-@Nullable @Provides method");
                    return (T) sharedPreferences;
                }
                case 14:
                return (T) new UserRepository(appComponent.loggerConfigProvider.get(), appComponent.syncRemoteRepositoryProvider.get(), appComponent.provideDatabase(), AppModuleProviders.provideExecutors(appComponent.appModule), appComponent.sharedPreferencesProvider.get());
                case 15:
                // AssetRepository needs SyncContext, so its first creation also builds id 16. Both
                // are cached afterwards.
                return (T) new AssetRepository(appComponent.loggerConfigProvider.get(), appComponent.syncRemoteRepositoryProvider.get(), appComponent.provideDatabase(), AppModuleProviders.provideExecutors(appComponent.appModule), appComponent.assetStoreProvider.get(), appComponent.sharedPreferencesProvider.get());
                case 16:
                return (T) new SyncContext(appComponent.loggerConfigProvider.get(), appComponent.syncRemoteRepositoryProvider.get(), appComponent.provideDatabase(), AppModuleProviders.provideExecutors(appComponent.appModule));
                case 17:
                return (T) new AnalyticsSetup(AppModuleProviders.provideContext(appComponent.contextModule));
                case 18:
                // DocumentRepository needs AssetRepository. Its first creation may therefore build
                // the chain AssetRepository, then SyncContext, then the API client, if none of
                // these exists yet.
                return (T) new DocumentRepository(appComponent.loggerConfigProvider.get(), appComponent.syncRemoteRepositoryProvider.get(), appComponent.provideDatabase(), AppModuleProviders.provideExecutors(appComponent.appModule), appComponent.assetRepositoryProvider.get());
                case 19:
                return (T) new BluetoothManager(AppModuleProviders.provideContext(appComponent.contextModule));
                case 20:
                {
                    ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.contextModule);
                    // The repository gets the same logger, API facade and executors source as the
                    // other repositories, plus a database obtained for this call.
                    return (T) new DashboardAlertRepository(appComponent.loggerConfigProvider.get(), appComponent.syncRemoteRepositoryProvider.get(), appComponent.provideDatabase(), AppModuleProviders.provideExecutors(appComponent.appModule));
                }
                // Every view model that builds a DashboardSettingsRepository receives this same store.
                case 21:
                return (T) DashboardSettingsStoreKt.getDashboardSettingsStore(AppModuleProviders.provideContext(appComponent.contextModule));
                case 22:
                return (T) new SyncDependencies(appComponent.loggerConfigProvider.get(), appComponent.syncRemoteRepositoryProvider.get(), appComponent.provideDatabase(), AppModuleProviders.provideExecutors(appComponent.appModule));
                case 23:
                return (T) new InvitationsRepository(appComponent.loggerConfigProvider.get(), appComponent.syncRemoteRepositoryProvider.get(), appComponent.provideDatabase(), AppModuleProviders.provideExecutors(appComponent.appModule));
                default:
                // Reached only if an id used in initialize() has no case here. It means the two
                // lists are out of step.
                throw new AssertionError(id);
            }
        }
    }

    /**
     * Implements ServiceComponentBuilder for the application. Each serviceComponentBuilder() call
     * makes a new ServiceCImpl tied to the same AppComponent.
     */
    public static final class SingletonCImpl implements ServiceComponentBuilder {
        public final AppComponent appComponent;

        public SingletonCImpl(AppComponent appComponent, CheckSyncWorkerFactory marker) {
            this.appComponent = appComponent;

        }

        @Override
        public ServiceComponent serviceComponentBuilder() {
            return new ServiceCImpl(appComponent, null);
        }
    }

    /**
     * Component that lives as long as a retained activity scope. It holds one cached
     * ActivityRetainedLifecycle and creates activity components that share its AppComponent.
     */
    public static final class ActivityRetainedCImpl extends ActivityRetainedComponentBase {
        public final ActivityRetainedCImpl selfComponent = this;

        public final AppComponent appComponent;

        public Provider activityProvider;

        public ActivityRetainedCImpl(AppComponent appComponent, CheckSyncWorkerFactory marker) {
            this.appComponent = appComponent;
            initialize();

        }

        @SuppressWarnings("unchecked")
        private void initialize() {
            // The inner provider ignores its arguments. Wrapping it in DoubleCheck gives this
            // retained component exactly one lifecycle object, no matter how often it is
            // requested.
            Provider lifecycleSource = new SwitchingProvider<>(appComponent, this, 0);
            this.activityProvider = !(lifecycleSource instanceof DoubleCheck) ? DoubleCheck.provider(lifecycleSource) : lifecycleSource;
        }

        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            // Each call returns a new ActivityCBuilder bound to this retained component.
            // Activities built from it share this retained component's lifecycle.
            return new ActivityCBuilder(appComponent, selfComponent, null);
        }

        @Override
        public ActivityRetainedLifecycle getViewModelComponentBuilder() {
            // Returns this retained component's cached ActivityRetainedLifecycle, created on the
            // first call. The cast is needed because activityProvider is a raw Provider.
            return (ActivityRetainedLifecycle) activityProvider.get();
        }

        public static final class SwitchingProvider<T> implements Provider<T> {
            public SwitchingProvider(AppComponent appComponent, ActivityRetainedCImpl selfComponent, int id) {}

            @Override
            @SuppressWarnings("unchecked")
            public T get() {
                // Always creates a new lifecycle. The DoubleCheck around this provider in
                // initialize() is what makes the result single per retained component.
                return (T) ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
            }
        }
    }

    /**
     * Built per view-model request through ViewModelCBuilder. It carries the SavedStateHandle for
     * that request, and its providers are unscoped, so each get() constructs a new view model from
     * AppComponent's cached dependencies.
     */
    public static final class ViewModelCImpl extends ViewModelComponentBase {
        public final ViewModelCImpl selfComponent = this;

        public final AppComponent appComponent;

        public final ActivityRetainedCImpl activityRetainedCImpl;

        public final SavedStateHandle savedStateHandle;

        public Provider<AddAssetViewModel> addAssetViewModelProvider;

        public Provider<AssetDetailsViewModel> assetDetailsViewModelProvider;

        public Provider<AttachmentViewModel> attachmentViewModelProvider;

        public Provider<BluetoothPairingViewModel> bluetoothPairingViewModelProvider;

        public Provider<BluetoothSearchViewModel> bluetoothSearchViewModelProvider;

        public Provider<DailyChecksViewModel> dailyChecksViewModelProvider;

        public Provider<DashboardAlertsViewModel> dashboardAlertsViewModelProvider;

        public Provider<DashboardAutoAngleLockViewModel> dashboardAutoAngleLockViewModelProvider;

        public Provider<DashboardAutoEFenceViewModel> dashboardAutoEFenceViewModelProvider;

        public Provider<DashboardAutoPositionReturnViewModel> dashboardAutoPositionReturnViewModelProvider;

        public Provider<DashboardAutoViewModel> dashboardAutoViewModelProvider;

        public Provider<DashboardAutoXYViewModel> dashboardAutoXYViewModelProvider;

        public Provider<DashboardHomeViewModel> dashboardHomeViewModelProvider;

        public Provider<DashboardPedestrianRecognitionViewModel> dashboardPedestrianRecognitionViewModelProvider;

        public Provider<DashboardSettingsViewModel> dashboardSettingsViewModelProvider;

        public Provider<DashboardViewModel> dashboardViewModelProvider;

        public Provider<DashboardWeighloadViewModel> dashboardWeighloadViewModelProvider;

        public Provider<DocumentsViewModel> documentsViewModelProvider;

        public Provider<DownloadingAssetsViewModel> downloadingAssetsViewModelProvider;

        public Provider<EmailReportViewModel> emailReportViewModelProvider;

        public Provider<HomeViewModel> homeViewModelProvider;

        public Provider<InvitationsViewModel> invitationsViewModelProvider;

        public Provider<LoginViewModel> loginViewModelProvider;

        public Provider<NoOrganisationViewModel> noOrganisationViewModelProvider;

        public Provider<PreviousChecksViewModel> previousChecksViewModelProvider;

        public Provider<SaveCheckViewModel> saveCheckViewModelProvider;

        public Provider<ScannerViewModel> scannerViewModelProvider;

        public Provider<SearchResultFailedViewModel> searchResultFailedViewModelProvider;

        public Provider<SearchResultSuccessViewModel> searchResultSuccessViewModelProvider;

        public Provider<SettingsViewModel> settingsViewModelProvider;

        public ViewModelCImpl(AppComponent appComponent, ActivityRetainedCImpl activityRetainedCImpl,
                SavedStateHandle savedStateHandleParam, CheckSyncWorkerFactory marker) {
            this.appComponent = appComponent;
            this.activityRetainedCImpl = activityRetainedCImpl;
            // The handle is kept for the whole component. Only DailyChecksViewModel and
            // DashboardAutoPositionReturnViewModel read it.
            this.savedStateHandle = savedStateHandleParam;

            initialize();

        }

        /**
         * The ids 0 to 29 follow the alphabetical order of the view models and match the cases in
         * the inner get(). Adding a view model needs a field, a provider here, a case, a map entry
         * below and a key in ActivityCImpl.getViewModelFactory.
         */
        private void initialize() {
            this.addAssetViewModelProvider = new SwitchingProvider<AddAssetViewModel>(appComponent, activityRetainedCImpl, selfComponent, 0);
            this.assetDetailsViewModelProvider = new SwitchingProvider<AssetDetailsViewModel>(appComponent, activityRetainedCImpl, selfComponent, 1);
            this.attachmentViewModelProvider = new SwitchingProvider<AttachmentViewModel>(appComponent, activityRetainedCImpl, selfComponent, 2);
            this.bluetoothPairingViewModelProvider = new SwitchingProvider<BluetoothPairingViewModel>(appComponent, activityRetainedCImpl, selfComponent, 3);
            this.bluetoothSearchViewModelProvider = new SwitchingProvider<BluetoothSearchViewModel>(appComponent, activityRetainedCImpl, selfComponent, 4);
            this.dailyChecksViewModelProvider = new SwitchingProvider<DailyChecksViewModel>(appComponent, activityRetainedCImpl, selfComponent, 5);
            this.dashboardAlertsViewModelProvider = new SwitchingProvider<DashboardAlertsViewModel>(appComponent, activityRetainedCImpl, selfComponent, 6);
            this.dashboardAutoAngleLockViewModelProvider = new SwitchingProvider<DashboardAutoAngleLockViewModel>(appComponent, activityRetainedCImpl, selfComponent, 7);
            this.dashboardAutoEFenceViewModelProvider = new SwitchingProvider<DashboardAutoEFenceViewModel>(appComponent, activityRetainedCImpl, selfComponent, 8);
            this.dashboardAutoPositionReturnViewModelProvider = new SwitchingProvider<DashboardAutoPositionReturnViewModel>(appComponent, activityRetainedCImpl, selfComponent, 9);
            this.dashboardAutoViewModelProvider = new SwitchingProvider<DashboardAutoViewModel>(appComponent, activityRetainedCImpl, selfComponent, 10);
            this.dashboardAutoXYViewModelProvider = new SwitchingProvider<DashboardAutoXYViewModel>(appComponent, activityRetainedCImpl, selfComponent, 11);
            this.dashboardHomeViewModelProvider = new SwitchingProvider<DashboardHomeViewModel>(appComponent, activityRetainedCImpl, selfComponent, 12);
            this.dashboardPedestrianRecognitionViewModelProvider = new SwitchingProvider<DashboardPedestrianRecognitionViewModel>(appComponent, activityRetainedCImpl, selfComponent, 13);
            this.dashboardSettingsViewModelProvider = new SwitchingProvider<DashboardSettingsViewModel>(appComponent, activityRetainedCImpl, selfComponent, 14);
            this.dashboardViewModelProvider = new SwitchingProvider<DashboardViewModel>(appComponent, activityRetainedCImpl, selfComponent, 15);
            this.dashboardWeighloadViewModelProvider = new SwitchingProvider<DashboardWeighloadViewModel>(appComponent, activityRetainedCImpl, selfComponent, 16);
            this.documentsViewModelProvider = new SwitchingProvider<DocumentsViewModel>(appComponent, activityRetainedCImpl, selfComponent, 17);
            this.downloadingAssetsViewModelProvider = new SwitchingProvider<DownloadingAssetsViewModel>(appComponent, activityRetainedCImpl, selfComponent, 18);
            this.emailReportViewModelProvider = new SwitchingProvider<EmailReportViewModel>(appComponent, activityRetainedCImpl, selfComponent, 19);
            this.homeViewModelProvider = new SwitchingProvider<HomeViewModel>(appComponent, activityRetainedCImpl, selfComponent, 20);
            this.invitationsViewModelProvider = new SwitchingProvider<InvitationsViewModel>(appComponent, activityRetainedCImpl, selfComponent, 21);
            this.loginViewModelProvider = new SwitchingProvider<LoginViewModel>(appComponent, activityRetainedCImpl, selfComponent, 22);
            this.noOrganisationViewModelProvider = new SwitchingProvider<NoOrganisationViewModel>(appComponent, activityRetainedCImpl, selfComponent, 23);
            this.previousChecksViewModelProvider = new SwitchingProvider<PreviousChecksViewModel>(appComponent, activityRetainedCImpl, selfComponent, 24);
            this.saveCheckViewModelProvider = new SwitchingProvider<SaveCheckViewModel>(appComponent, activityRetainedCImpl, selfComponent, 25);
            this.scannerViewModelProvider = new SwitchingProvider<ScannerViewModel>(appComponent, activityRetainedCImpl, selfComponent, 26);
            this.searchResultFailedViewModelProvider = new SwitchingProvider<SearchResultFailedViewModel>(appComponent, activityRetainedCImpl, selfComponent, 27);
            this.searchResultSuccessViewModelProvider = new SwitchingProvider<SearchResultSuccessViewModel>(appComponent, activityRetainedCImpl, selfComponent, 28);
            this.settingsViewModelProvider = new SwitchingProvider<SettingsViewModel>(appComponent, activityRetainedCImpl, selfComponent, 29);
        }

        @Override
        public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
            ImmutableMap.Builder mapBuilder = ImmutableMap.builderWithExpectedSize(30);
            mapBuilder.put("com.jaldevik.jcboperator.viewmodel.AddAssetViewModel", addAssetViewModelProvider);
            mapBuilder.put("com.jaldevik.jcboperator.viewmodel.AssetDetailsViewModel", assetDetailsViewModelProvider);
            mapBuilder.put("com.jaldevik.jcboperator.viewmodel.AttachmentViewModel", attachmentViewModelProvider);
            mapBuilder.put("com.jaldevik.jcboperator.viewmodel.BluetoothPairingViewModel", bluetoothPairingViewModelProvider);
            mapBuilder.put("com.jaldevik.jcboperator.viewmodel.BluetoothSearchViewModel", bluetoothSearchViewModelProvider);
            mapBuilder.put("com.jaldevik.jcboperator.viewmodel.DailyChecksViewModel", dailyChecksViewModelProvider);
            mapBuilder.put("com.jaldevik.jcboperator.viewmodel.DashboardAlertsViewModel", dashboardAlertsViewModelProvider);
            mapBuilder.put("com.jaldevik.jcboperator.viewmodel.DashboardAutoAngleLockViewModel", dashboardAutoAngleLockViewModelProvider);
            mapBuilder.put("com.jaldevik.jcboperator.viewmodel.DashboardAutoEFenceViewModel", dashboardAutoEFenceViewModelProvider);
            mapBuilder.put("com.jaldevik.jcboperator.viewmodel.DashboardAutoPositionReturnViewModel", dashboardAutoPositionReturnViewModelProvider);
            mapBuilder.put("com.jaldevik.jcboperator.viewmodel.DashboardAutoViewModel", dashboardAutoViewModelProvider);
            mapBuilder.put("com.jaldevik.jcboperator.viewmodel.DashboardAutoXYViewModel", dashboardAutoXYViewModelProvider);
            mapBuilder.put("com.jaldevik.jcboperator.viewmodel.DashboardHomeViewModel", dashboardHomeViewModelProvider);
            mapBuilder.put("com.jaldevik.jcboperator.viewmodel.DashboardPedestrianRecognitionViewModel", dashboardPedestrianRecognitionViewModelProvider);
            mapBuilder.put("com.jaldevik.jcboperator.viewmodel.DashboardSettingsViewModel", dashboardSettingsViewModelProvider);
            mapBuilder.put("com.jaldevik.jcboperator.viewmodel.DashboardViewModel", dashboardViewModelProvider);
            mapBuilder.put("com.jaldevik.jcboperator.viewmodel.DashboardWeighloadViewModel", dashboardWeighloadViewModelProvider);
            mapBuilder.put("com.jaldevik.jcboperator.viewmodel.DocumentsViewModel", documentsViewModelProvider);
            mapBuilder.put("com.jaldevik.jcboperator.viewmodel.DownloadingAssetsViewModel", downloadingAssetsViewModelProvider);
            mapBuilder.put("com.jaldevik.jcboperator.viewmodel.EmailReportViewModel", emailReportViewModelProvider);
            mapBuilder.put("com.jaldevik.jcboperator.viewmodel.HomeViewModel", homeViewModelProvider);
            mapBuilder.put("com.jaldevik.jcboperator.viewmodel.InvitationsViewModel", invitationsViewModelProvider);
            mapBuilder.put("com.jaldevik.jcboperator.viewmodel.LoginViewModel", loginViewModelProvider);
            mapBuilder.put("com.jaldevik.jcboperator.viewmodel.NoOrganisationViewModel", noOrganisationViewModelProvider);
            mapBuilder.put("com.jaldevik.jcboperator.viewmodel.PreviousChecksViewModel", previousChecksViewModelProvider);
            mapBuilder.put("com.jaldevik.jcboperator.viewmodel.SaveCheckViewModel", saveCheckViewModelProvider);
            mapBuilder.put("com.jaldevik.jcboperator.viewmodel.ScannerViewModel", scannerViewModelProvider);
            mapBuilder.put("com.jaldevik.jcboperator.viewmodel.SearchResultFailedViewModel", searchResultFailedViewModelProvider);
            mapBuilder.put("com.jaldevik.jcboperator.viewmodel.SearchResultSuccessViewModel", searchResultSuccessViewModelProvider);
            mapBuilder.put("com.jaldevik.jcboperator.viewmodel.SettingsViewModel", settingsViewModelProvider);
            // Guava's builder throws IllegalArgumentException on a duplicate key, so listing one
            // class twice fails when the map is first requested.
            return mapBuilder.build();
        }

        public static final class SwitchingProvider<T> implements Provider<T> {
            public final ViewModelCImpl viewModelCImpl;

            public final int id;

            public SwitchingProvider(AppComponent appComponent, ActivityRetainedCImpl activityRetainedCImpl,
                    ViewModelCImpl viewModelCImpl, int id) {
                this.viewModelCImpl = viewModelCImpl;
                this.id = id;
            }

            @Override
            @SuppressWarnings("unchecked")
            public T get() {
                AppComponent appComponent = viewModelCImpl.appComponent;
                switch (id) {
                    case 0:
                    // Receives the Application itself rather than a plain Context, taken from the
                    // context module.
                    return (T) new AddAssetViewModel(appComponent.loggerConfigProvider.get(), appComponent.assetRepositoryProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.contextModule));
                    case 1:
                    // Gets its own SyncProcess and its own BluetoothScanner; both are created anew
                    // per view model. It shares the cached asset, document and RepositoryParams
                    // objects.
                    return (T) new AssetDetailsViewModel(appComponent.loggerConfigProvider.get(), appComponent.assetRepositoryProvider.get(), appComponent.offlineStoreProvider.get(), appComponent.documentRepositoryProvider.get(), appComponent.createSyncProcess(), AppModuleProviders.provideExecutors(appComponent.appModule), new BluetoothScanner(AppModuleProviders.provideContext(appComponent.contextModule)));
                    case 2:
                    return (T) new AttachmentViewModel(appComponent.loggerConfigProvider.get(), appComponent.offlineStoreProvider.get());
                    case 3:
                    return (T) new BluetoothPairingViewModel(appComponent.bluetoothManagerProvider.get());
                    case 4:
                    // A new BluetoothScanner per view model. Unlike BluetoothManager, scanner
                    // state is not shared between screens.
                    return (T) new BluetoothSearchViewModel(new BluetoothScanner(AppModuleProviders.provideContext(appComponent.contextModule)));
                    case 5:
                    // Receives the SavedStateHandle stored in this view-model component, along
                    // with cached asset, user and sync objects and a per-call executors value.
                    return (T) new DailyChecksViewModel(viewModelCImpl.savedStateHandle, appComponent.loggerConfigProvider.get(), appComponent.assetRepositoryProvider.get(), appComponent.offlineStoreProvider.get(), appComponent.userRepositoryProvider.get(), appComponent.assetStoreProvider.get(), AppModuleProviders.provideExecutors(appComponent.appModule));
                    case 6:
                    return (T) new DashboardAlertsViewModel(appComponent.dashboardRepositoryProvider.get(), appComponent.assetRepositoryProvider.get());
                    case 7:
                    return (T) new DashboardAutoAngleLockViewModel(appComponent.bluetoothManagerProvider.get());
                    case 8:
                    return (T) new DashboardAutoEFenceViewModel(appComponent.bluetoothManagerProvider.get());
                    case 9:
                    return (T) new DashboardAutoPositionReturnViewModel(viewModelCImpl.savedStateHandle, appComponent.bluetoothManagerProvider.get(), AppModuleProviders.provideExecutors(appComponent.appModule));
                    case 10:
                    // Has no dependencies, so a plain constructor call is enough. The same holds
                    // for case 13.
                    return (T) new DashboardAutoViewModel();
                    case 11:
                    return (T) new DashboardAutoXYViewModel(appComponent.bluetoothManagerProvider.get());
                    case 12:
                    // A new DashboardSettingsRepository is made per view model, but it wraps the
                    // single cached DataStore, so every such repository reads and writes the same
                    // settings.
                    return (T) new DashboardHomeViewModel(appComponent.loggerConfigProvider.get(), appComponent.assetRepositoryProvider.get(), new DashboardSettingsRepository(appComponent.dashboardSettingsStoreProvider.get()));
                    case 13:
                    return (T) new DashboardPedestrianRecognitionViewModel();
                    case 14:
                    return (T) new DashboardSettingsViewModel(new DashboardSettingsRepository(appComponent.dashboardSettingsStoreProvider.get()));
                    case 15:
                    return (T) new DashboardViewModel(appComponent.loggerConfigProvider.get(), appComponent.assetRepositoryProvider.get(), appComponent.dashboardRepositoryProvider.get());
                    case 16:
                    return (T) new DashboardWeighloadViewModel(appComponent.bluetoothManagerProvider.get());
                    case 17:
                    {
                        Logger2 logger = appComponent.loggerConfigProvider.get();
                        AssetRepository assetRepository = appComponent.assetRepositoryProvider.get();
                        appComponent.offlineStoreProvider.get();
                        DocumentRepository documentRepository = appComponent.documentRepositoryProvider.get();
                        // The view model receives only the logger, AssetRepository and
                        // DocumentRepository; all three are cached singletons.
                        return (T) new DocumentsViewModel(logger, assetRepository, documentRepository);
                    }
                    case 18:
                    // Takes the cached AuthContext and SyncDependencies alongside AssetRepository,
                    // so the progress it tracks uses the same session as the rest of the app.
                    return (T) new DownloadingAssetsViewModel(appComponent.loggerConfigProvider.get(), appComponent.assetRepositoryProvider.get(), appComponent.downloadRepositoryProvider.get(), appComponent.sessionManagerProvider.get());
                    case 19:
                    return (T) new EmailReportViewModel(appComponent.loggerConfigProvider.get(), appComponent.offlineStoreProvider.get());
                    case 20:
                    // Combines six cached objects: logger, UserRepository, SyncDependencies,
                    // SyncContext, AssetRepository and InvitationsRepository.
                    return (T) new HomeViewModel(appComponent.loggerConfigProvider.get(), appComponent.userRepositoryProvider.get(), appComponent.downloadRepositoryProvider.get(), appComponent.assetStoreProvider.get(), appComponent.assetRepositoryProvider.get(), appComponent.checkRepositoryProvider.get());
                    case 21:
                    return (T) new InvitationsViewModel(appComponent.loggerConfigProvider.get(), appComponent.checkRepositoryProvider.get(), appComponent.userRepositoryProvider.get());
                    case 22:
                    // LoginViewModel receives every cached repository it may need to refresh after
                    // sign-in, all shared with the rest of the app.
                    return (T) new LoginViewModel(appComponent.loggerConfigProvider.get(), appComponent.userRepositoryProvider.get(), appComponent.assetStoreProvider.get(), appComponent.offlineStoreProvider.get(), appComponent.assetRepositoryProvider.get(), appComponent.checkRepositoryProvider.get(), appComponent.documentRepositoryProvider.get());
                    case 23:
                    return (T) new NoOrganisationViewModel(appComponent.userRepositoryProvider.get(), appComponent.checkRepositoryProvider.get(), appComponent.sessionManagerProvider.get());
                    case 24:
                    return (T) new PreviousChecksViewModel(appComponent.loggerConfigProvider.get(), appComponent.assetRepositoryProvider.get(), appComponent.offlineStoreProvider.get());
                    case 25:
                    // Like AssetDetailsViewModel, it gets a SyncProcess of its own from
                    // createSyncProcess.
                    return (T) new SaveCheckViewModel(appComponent.loggerConfigProvider.get(), appComponent.offlineStoreProvider.get(), AppModuleProviders.provideExecutors(appComponent.appModule), appComponent.createSyncProcess());
                    case 26:
                    return (T) new ScannerViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.contextModule), appComponent.loggerConfigProvider.get(), appComponent.assetRepositoryProvider.get());
                    case 27:
                    return (T) new SearchResultFailedViewModel(appComponent.loggerConfigProvider.get(), appComponent.assetRepositoryProvider.get());
                    case 28:
                    return (T) new SearchResultSuccessViewModel(appComponent.loggerConfigProvider.get(), appComponent.assetRepositoryProvider.get());
                    case 29:
                    return (T) new SettingsViewModel(appComponent.loggerConfigProvider.get(), appComponent.userRepositoryProvider.get());
                    default:
                    // Reached only if a provider was created with an id that has no case, which
                    // means initialize() and this switch are out of step.
                    throw new AssertionError(id);
                }
            }
        }
    }

    /**
     * Component for one activity. It exposes the view-model factory and fragment builders, and
     * injects MainActivity. Its dependencies all come from AppComponent, while view-model
     * components are tied to the retained component it was built from.
     */
    public static final class ActivityCImpl extends ActivityComponentBase {
        public final ActivityCImpl selfComponent = this;

        public final AppComponent appComponent;

        public final ActivityRetainedCImpl activityRetainedCImpl;

        public ActivityCImpl(AppComponent appComponent,
                ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
            this.appComponent = appComponent;
            this.activityRetainedCImpl = activityRetainedCImpl;


        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getViewModelFactory() {
            Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.contextModule);
            String[] remainingKeys = {"com.jaldevik.jcboperator.viewmodel.DashboardAlertsViewModel",
                    "com.jaldevik.jcboperator.viewmodel.DashboardAutoAngleLockViewModel",
                    "com.jaldevik.jcboperator.viewmodel.DashboardAutoEFenceViewModel",
                    "com.jaldevik.jcboperator.viewmodel.DashboardAutoPositionReturnViewModel",
                    "com.jaldevik.jcboperator.viewmodel.DashboardAutoViewModel",
                    "com.jaldevik.jcboperator.viewmodel.DashboardAutoXYViewModel",
                    "com.jaldevik.jcboperator.viewmodel.DashboardHomeViewModel",
                    "com.jaldevik.jcboperator.viewmodel.DashboardPedestrianRecognitionViewModel",
                    "com.jaldevik.jcboperator.viewmodel.DashboardSettingsViewModel",
                    "com.jaldevik.jcboperator.viewmodel.DashboardViewModel",
                    "com.jaldevik.jcboperator.viewmodel.DashboardWeighloadViewModel",
                    "com.jaldevik.jcboperator.viewmodel.DocumentsViewModel",
                    "com.jaldevik.jcboperator.viewmodel.DownloadingAssetsViewModel",
                    "com.jaldevik.jcboperator.viewmodel.EmailReportViewModel", "com.jaldevik.jcboperator.viewmodel.HomeViewModel",
                    "com.jaldevik.jcboperator.viewmodel.InvitationsViewModel",
                    "com.jaldevik.jcboperator.viewmodel.LoginViewModel",
                    "com.jaldevik.jcboperator.viewmodel.NoOrganisationViewModel",
                    "com.jaldevik.jcboperator.viewmodel.PreviousChecksViewModel",
                    "com.jaldevik.jcboperator.viewmodel.SaveCheckViewModel",
                    "com.jaldevik.jcboperator.viewmodel.ScannerViewModel",
                    "com.jaldevik.jcboperator.viewmodel.SearchResultFailedViewModel",
                    "com.jaldevik.jcboperator.viewmodel.SearchResultSuccessViewModel",
                    "com.jaldevik.jcboperator.viewmodel.SettingsViewModel"};
            // The array is sized for all thirty names. The first six are written directly and the
            // other twenty-four are copied in from remainingKeys.
            Object[] keys = new Object[30];
            keys[0] = "com.jaldevik.jcboperator.viewmodel.AddAssetViewModel";
            keys[1] = "com.jaldevik.jcboperator.viewmodel.AssetDetailsViewModel";
            keys[2] = "com.jaldevik.jcboperator.viewmodel.AttachmentViewModel";
            keys[3] = "com.jaldevik.jcboperator.viewmodel.BluetoothPairingViewModel";
            keys[4] = "com.jaldevik.jcboperator.viewmodel.BluetoothSearchViewModel";
            keys[5] = "com.jaldevik.jcboperator.viewmodel.DailyChecksViewModel";
            // Copies remainingKeys[0..23] into keys[6..29]; for example, keys[6] becomes
            // DashboardAlertsViewModel. If remainingKeys grew without changing 24 and 30, the
            // extra names would be silently left out, and if it shrank, arraycopy would throw
            // IndexOutOfBoundsException.
            System.arraycopy(remainingKeys, 0, keys, 6, 24);
            // HashSet drops duplicate names, so a repeated entry would shrink the set rather than
            // fail.
            Set<String> keySet = new HashSet(Arrays.asList(keys));
            // The builder ties each new view-model component to this activity's retained
            // component.
            ViewModelCBuilder viewModelCBuilder = new ViewModelCBuilder(appComponent, activityRetainedCImpl, null);
            return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(application, keySet, viewModelCBuilder);
        }

        @Override
        public void injectMainActivity(MainActivity arg0) {
            injectMainActivity2(arg0);
        }

        @Override
        public FragmentComponentBuilder fragmentComponentBuilder() {
            // Each call returns a new FragmentCBuilder linked to this activity, so fragments share
            // its view-model factory setup.
            return new FragmentCBuilder(appComponent, activityRetainedCImpl, selfComponent, null);
        }

        private MainActivity injectMainActivity2(MainActivity instance) {
            // MainActivity receives the cached logger, Authenticator and AuthContext, the same
            // instances used by LoginFragment and the fragments.
            instance.logger = appComponent.loggerConfigProvider.get();
            instance.authenticator = appComponent.authenticatorProvider.get();
            instance.authStateManager = appComponent.sessionManagerProvider.get();
            instance.deepLinkHandler = appComponent.fileStorageProvider.get();
            return instance;
        }
    }

    /**
     * Component for one fragment. It injects each fragment type's fields from AppComponent's
     * cached objects and forwards view-model factory requests to its activity component.
     */
    public static final class FragmentCImpl extends FragmentComponentBase {
        public final AppComponent appComponent;

        public final ActivityCImpl activityCImpl;

        public FragmentCImpl(AppComponent appComponent, ActivityRetainedCImpl activityRetainedCImpl,
                ActivityCImpl activityCImpl, Fragment fragmentParam) {
            this.appComponent = appComponent;
            this.activityCImpl = activityCImpl;


        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getViewModelFactory() {
            // Delegates to the activity, so a fragment and its host use factories built from the
            // same key set and retained component.
            return activityCImpl.getViewModelFactory();
        }

        /**
         * Each public inject method forwards to a private helper that assigns the fragment's
         * fields and returns the same instance, and the returned value is dropped.
         */
        @Override
        public void injectDocumentsFragment(DocumentsFragment arg0) {
            injectDocumentsFragment2(arg0);
        }

        @Override
        public void injectAssetDetailsFragment(AssetDetailsFragment arg0) {
            injectAssetDetailsFragment2(arg0);
        }

        @Override
        public void injectDashboardFragment(DashboardFragment arg0) {
            injectDashboardFragment2(arg0);
        }

        @Override
        public void injectDashboardAlertsFragment(DashboardAlertsFragment arg0) {
            injectDashboardAlertsFragment2(arg0);
        }

        @Override
        public void injectSettingsFragment(SettingsFragment arg0) {
            injectSettingsFragment2(arg0);
        }

        @Override
        public void injectExitDashboardDialogFragment(ExitDashboardDialogFragment arg0) {
            injectExitDashboardDialogFragment2(arg0);
        }

        @Override
        public void injectLoginFragment(LoginFragment arg0) {
            injectLoginFragment2(arg0);
        }

        @Override
        public void injectDashboardSettingsFragment(DashboardSettingsFragment arg0) {
            injectDashboardSettingsFragment2(arg0);
        }

        @Override
        public void injectDashboardHomeFragment(DashboardHomeFragment arg0) {
            injectDashboardHomeFragment2(arg0);
        }

        @Override
        public void injectInvitationsFragment(InvitationsFragment arg0) {
            injectInvitationsFragment2(arg0);
        }

        @Override
        public void injectDownloadingAssetsFragment(DownloadingAssetsFragment arg0) {
            injectDownloadingAssetsFragment2(arg0);
        }

        @Override
        public void injectScannerFragment(ScannerFragment arg0) {
            injectScannerFragment2(arg0);
        }

        @Override
        public void injectSaveCheckFragment(SaveCheckFragment arg0) {
            injectSaveCheckFragment2(arg0);
        }

        @Override
        public void injectHomeFragment(HomeFragment arg0) {
            injectHomeFragment2(arg0);
        }

        @Override
        public void injectSearchResultFailedFragment(SearchResultFailedFragment arg0) {
            injectSearchResultFailedFragment2(arg0);
        }

        @Override
        public void injectPreviousChecksFragment(PreviousChecksFragment arg0) {
            injectPreviousChecksFragment2(arg0);
        }

        @Override
        public void injectDashboardConnectionLostFragment(DashboardConnectionLostFragment arg0) {
            injectDashboardConnectionLostFragment2(arg0);
        }

        @Override
        public void injectDeleteCheckDialogFragment(DeleteCheckDialogFragment arg0) {
            injectDeleteCheckDialogFragment2(arg0);
        }

        @Override
        public void injectSearchResultSuccessFragment(SearchResultSuccessFragment arg0) {
            injectSearchResultSuccessFragment2(arg0);
        }

        @Override
        public void injectDailyChecksFragment(DailyChecksFragment arg0) {
            injectDailyChecksFragment2(arg0);
        }

        @Override
        public void injectEmailReportFragment(EmailReportFragment arg0) {
            injectEmailReportFragment2(arg0);
        }

        @Override
        public void injectNoOrganisationFragment(NoOrganisationFragment arg0) {
            injectNoOrganisationFragment2(arg0);
        }

        @Override
        public void injectAttachmentDialogFragment(AttachmentDialogFragment arg0) {
            injectAttachmentDialogFragment2(arg0);
        }

        @Override
        public void injectEmailRecipientDialogFragment(EmailRecipientDialogFragment arg0) {
            injectEmailRecipientDialogFragment2(arg0);
        }

        /**
         * Most fragments share four fields: authStateManager, userRepository, assetRepository and
         * assetDownloadManager. They are filled from the cached AuthContext, UserRepository and
         * AssetRepository plus a per-injection executors call, so fragments all observe the same
         * data objects.
         */
        private DocumentsFragment injectDocumentsFragment2(DocumentsFragment instance) {
            instance.authStateManager = appComponent.sessionManagerProvider.get();
            instance.userRepository = appComponent.userRepositoryProvider.get();
            instance.assetRepository = appComponent.assetRepositoryProvider.get();
            instance.assetDownloadManager = AppModuleProviders.provideExecutors(appComponent.appModule);
            instance.errorLogger = appComponent.loggerConfigProvider.get();
            return instance;
        }

        private AssetDetailsFragment injectAssetDetailsFragment2(AssetDetailsFragment instance) {
            instance.authStateManager = appComponent.sessionManagerProvider.get();
            instance.userRepository = appComponent.userRepositoryProvider.get();
            instance.assetRepository = appComponent.assetRepositoryProvider.get();
            instance.assetDownloadManager = AppModuleProviders.provideExecutors(appComponent.appModule);
            instance.appExecutors = appComponent.loggerConfigProvider.get();
            appComponent.createSyncProcess();
            return instance;
        }

        private DashboardFragment injectDashboardFragment2(DashboardFragment instance) {
            // Besides the shared fields, DashboardFragment receives the cached BluetoothManager
            // that the dashboard view models also use.
            instance.authStateManager = appComponent.sessionManagerProvider.get();
            instance.userRepository = appComponent.userRepositoryProvider.get();
            instance.assetRepository = appComponent.assetRepositoryProvider.get();
            instance.assetDownloadManager = AppModuleProviders.provideExecutors(appComponent.appModule);
            instance.injector = appComponent.loggerConfigProvider.get();
            instance.bluetoothManager = appComponent.bluetoothManagerProvider.get();
            return instance;
        }

        private DashboardAlertsFragment injectDashboardAlertsFragment2(DashboardAlertsFragment instance) {
            instance.authStateManager = appComponent.sessionManagerProvider.get();
            instance.userRepository = appComponent.userRepositoryProvider.get();
            instance.assetRepository = appComponent.assetRepositoryProvider.get();
            instance.assetDownloadManager = AppModuleProviders.provideExecutors(appComponent.appModule);
            return instance;
        }

        private SettingsFragment injectSettingsFragment2(SettingsFragment instance) {
            instance.authStateManager = appComponent.sessionManagerProvider.get();
            instance.userRepository = appComponent.userRepositoryProvider.get();
            instance.assetRepository = appComponent.assetRepositoryProvider.get();
            instance.assetDownloadManager = AppModuleProviders.provideExecutors(appComponent.appModule);
            instance.navigator = appComponent.loggerConfigProvider.get();
            // authContext is assigned the same AuthContext as authStateManager.
            instance.authContext = appComponent.sessionManagerProvider.get();
            return instance;
        }

        private ExitDashboardDialogFragment injectExitDashboardDialogFragment2(
                ExitDashboardDialogFragment instance) {
            return instance;
        }

        private LoginFragment injectLoginFragment2(LoginFragment instance) {
            // LoginFragment does not take the repository fields. It gets the logger,
            // Authenticator, executors and the same AuthContext given to MainActivity.
            instance.logger = appComponent.loggerConfigProvider.get();
            instance.authenticator = appComponent.authenticatorProvider.get();
            instance.appExecutors = AppModuleProviders.provideExecutors(appComponent.appModule);
            instance.authStateManager = appComponent.sessionManagerProvider.get();
            return instance;
        }

        private DashboardSettingsFragment injectDashboardSettingsFragment2(
                DashboardSettingsFragment instance) {
            return instance;
        }

        private DashboardHomeFragment injectDashboardHomeFragment2(DashboardHomeFragment instance) {
            instance.authStateManager = appComponent.sessionManagerProvider.get();
            instance.userRepository = appComponent.userRepositoryProvider.get();
            instance.assetRepository = appComponent.assetRepositoryProvider.get();
            instance.assetDownloadManager = AppModuleProviders.provideExecutors(appComponent.appModule);
            instance.injector = appComponent.loggerConfigProvider.get();
            return instance;
        }

        private InvitationsFragment injectInvitationsFragment2(InvitationsFragment instance) {
            instance.authStateManager = appComponent.sessionManagerProvider.get();
            instance.userRepository = appComponent.userRepositoryProvider.get();
            instance.assetRepository = appComponent.assetRepositoryProvider.get();
            instance.assetDownloadManager = AppModuleProviders.provideExecutors(appComponent.appModule);
            instance.logger = appComponent.loggerConfigProvider.get();
            return instance;
        }

        private DownloadingAssetsFragment injectDownloadingAssetsFragment2(
                DownloadingAssetsFragment instance) {
            instance.authStateManager = appComponent.sessionManagerProvider.get();
            instance.userRepository = appComponent.userRepositoryProvider.get();
            instance.assetRepository = appComponent.assetRepositoryProvider.get();
            instance.assetDownloadManager = AppModuleProviders.provideExecutors(appComponent.appModule);
            instance.logger = appComponent.loggerConfigProvider.get();
            return instance;
        }

        private ScannerFragment injectScannerFragment2(ScannerFragment instance) {
            instance.authStateManager = appComponent.sessionManagerProvider.get();
            instance.userRepository = appComponent.userRepositoryProvider.get();
            instance.assetRepository = appComponent.assetRepositoryProvider.get();
            instance.assetDownloadManager = AppModuleProviders.provideExecutors(appComponent.appModule);
            instance.logger = appComponent.loggerConfigProvider.get();
            // ScanController and ScanListener are created anew on each injection. A recreated
            // fragment gets fresh instances, while the repositories stay shared.
            instance.scanController = new ScanController(appComponent.loggerConfigProvider.get());
            instance.scanListener = new ScanListener(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.contextModule), appComponent.loggerConfigProvider.get());
            return instance;
        }

        private SearchResultFailedFragment injectSearchResultFailedFragment2(
                SearchResultFailedFragment instance) {
            instance.authStateManager = appComponent.sessionManagerProvider.get();
            instance.userRepository = appComponent.userRepositoryProvider.get();
            instance.assetRepository = appComponent.assetRepositoryProvider.get();
            instance.assetDownloadManager = AppModuleProviders.provideExecutors(appComponent.appModule);
            instance.logger = appComponent.loggerConfigProvider.get();
            return instance;
        }

        private SaveCheckFragment injectSaveCheckFragment2(SaveCheckFragment instance) {
            instance.authStateManager = appComponent.sessionManagerProvider.get();
            instance.userRepository = appComponent.userRepositoryProvider.get();
            instance.assetRepository = appComponent.assetRepositoryProvider.get();
            instance.assetDownloadManager = AppModuleProviders.provideExecutors(appComponent.appModule);
            instance.appExecutors = appComponent.loggerConfigProvider.get();
            return instance;
        }

        private HomeFragment injectHomeFragment2(HomeFragment instance) {
            instance.authStateManager = appComponent.sessionManagerProvider.get();
            instance.userRepository = appComponent.userRepositoryProvider.get();
            instance.assetRepository = appComponent.assetRepositoryProvider.get();
            instance.assetDownloadManager = AppModuleProviders.provideExecutors(appComponent.appModule);
            instance.logger = appComponent.loggerConfigProvider.get();
            appComponent.authenticatorProvider.get();
            return instance;
        }

        private DailyChecksFragment injectDailyChecksFragment2(DailyChecksFragment instance) {
            instance.authStateManager = appComponent.sessionManagerProvider.get();
            instance.userRepository = appComponent.userRepositoryProvider.get();
            instance.assetRepository = appComponent.assetRepositoryProvider.get();
            instance.assetDownloadManager = AppModuleProviders.provideExecutors(appComponent.appModule);
            instance.appExecutors = appComponent.loggerConfigProvider.get();
            return instance;
        }

        private EmailReportFragment injectEmailReportFragment2(EmailReportFragment instance) {
            instance.authStateManager = appComponent.sessionManagerProvider.get();
            instance.userRepository = appComponent.userRepositoryProvider.get();
            instance.assetRepository = appComponent.assetRepositoryProvider.get();
            instance.assetDownloadManager = AppModuleProviders.provideExecutors(appComponent.appModule);
            instance.appExecutors = appComponent.loggerConfigProvider.get();
            return instance;
        }

        private SearchResultSuccessFragment injectSearchResultSuccessFragment2(
                SearchResultSuccessFragment instance) {
            instance.authStateManager = appComponent.sessionManagerProvider.get();
            instance.userRepository = appComponent.userRepositoryProvider.get();
            instance.assetRepository = appComponent.assetRepositoryProvider.get();
            instance.assetDownloadManager = AppModuleProviders.provideExecutors(appComponent.appModule);
            instance.logger = appComponent.loggerConfigProvider.get();
            return instance;
        }

        private DeleteCheckDialogFragment injectDeleteCheckDialogFragment2(
                DeleteCheckDialogFragment instance) {
            // The dialog receives only the cached logger.
            instance.errorLogger = appComponent.loggerConfigProvider.get();
            return instance;
        }

        private DashboardConnectionLostFragment injectDashboardConnectionLostFragment2(
                DashboardConnectionLostFragment instance) {
            return instance;
        }

        private NoOrganisationFragment injectNoOrganisationFragment2(NoOrganisationFragment instance) {
            instance.authStateManager = appComponent.sessionManagerProvider.get();
            instance.userRepository = appComponent.userRepositoryProvider.get();
            instance.assetRepository = appComponent.assetRepositoryProvider.get();
            instance.assetDownloadManager = AppModuleProviders.provideExecutors(appComponent.appModule);
            instance.logger = appComponent.loggerConfigProvider.get();
            return instance;
        }

        private AttachmentDialogFragment injectAttachmentDialogFragment2(
                AttachmentDialogFragment instance) {
            instance.errorLogger = appComponent.loggerConfigProvider.get();
            AppModuleProviders.provideExecutors(appComponent.appModule);
            return instance;
        }

        private PreviousChecksFragment injectPreviousChecksFragment2(PreviousChecksFragment instance) {
            instance.authStateManager = appComponent.sessionManagerProvider.get();
            instance.userRepository = appComponent.userRepositoryProvider.get();
            instance.assetRepository = appComponent.assetRepositoryProvider.get();
            instance.assetDownloadManager = AppModuleProviders.provideExecutors(appComponent.appModule);
            instance.errorLogger = appComponent.loggerConfigProvider.get();
            appComponent.createSyncProcess();
            return instance;
        }

        private EmailRecipientDialogFragment injectEmailRecipientDialogFragment2(
                EmailRecipientDialogFragment instance) {
            instance.dialogBinding = appComponent.loggerConfigProvider.get();
            return instance;
        }
    }

    /**
     * Collects the SavedStateHandle for one view-model request, then builds a ViewModelCImpl tied
     * to the retained component it was created with.
     */
    public static final class ViewModelCBuilder implements ViewModelComponentBuilder {
        public SavedStateHandle savedStateHandle;

        public final AppComponent appComponent;

        public final ActivityRetainedCImpl activityRetainedCImpl;

        public ViewModelCBuilder(AppComponent appComponent,
                ActivityRetainedCImpl activityRetainedCImpl, CheckSyncWorkerFactory marker) {
            this.appComponent = appComponent;
            this.activityRetainedCImpl = activityRetainedCImpl;

        }

        @Override
        public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
            // A null handle fails at once with NullPointerException, before build() can see it.
            this.savedStateHandle = Preconditions.checkNotNull(handle);
            return this;
        }

        @Override
        public ViewModelCImpl build() {
            // Calling build() before savedStateHandle() fails with IllegalStateException. Each
            // build() returns a new component, so the builder can be reused with the same handle.
            Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
            return new ViewModelCImpl(appComponent, activityRetainedCImpl, savedStateHandle, null);
        }
    }

    /**
     * Collects the Activity for one activity component. An Activity is required before build().
     */
    public static final class ActivityCBuilder implements ActivityComponentBuilder {
        public Activity activity;

        public final AppComponent appComponent;

        public final ActivityRetainedCImpl activityRetainedCImpl;

        public ActivityCBuilder(AppComponent appComponent,
                ActivityRetainedCImpl activityRetainedCImpl, CheckSyncWorkerFactory marker) {
            this.appComponent = appComponent;
            this.activityRetainedCImpl = activityRetainedCImpl;

        }

        @Override
        public ActivityCBuilder activity(Activity activity) {
            // A null activity is rejected here with NullPointerException.
            this.activity = Preconditions.checkNotNull(activity);
            return this;
        }

        @Override
        public ActivityCImpl build() {
            // Throws IllegalStateException if activity() was never called.
            Preconditions.checkBuilderRequirement(activity, Activity.class);
            return new ActivityCImpl(appComponent, activityRetainedCImpl, activity);
        }
    }

    /**
     * Collects the Fragment for one fragment component under a given activity component.
     */
    public static final class FragmentCBuilder implements FragmentComponentBuilder {
        public Fragment fragment;

        public final AppComponent appComponent;

        public final ActivityRetainedCImpl activityRetainedCImpl;

        public final ActivityCImpl activityCImpl;

        public FragmentCBuilder(AppComponent appComponent,
                ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
                CheckSyncWorkerFactory marker) {
            this.appComponent = appComponent;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;

        }

        @Override
        public FragmentCBuilder fragment(Fragment fragment) {
            // A null fragment is rejected here with NullPointerException.
            this.fragment = Preconditions.checkNotNull(fragment);
            return this;
        }

        @Override
        public FragmentCImpl build() {
            // Throws IllegalStateException if fragment() was never called.
            Preconditions.checkBuilderRequirement(fragment, Fragment.class);
            return new FragmentCImpl(appComponent, activityRetainedCImpl, activityCImpl, fragment);
        }
    }

    /**
     * Needs nothing beyond AppComponent. Each build() creates an independent retained component
     * with its own lifecycle.
     */
    public static final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
        public final AppComponent appComponent;

        public ActivityRetainedCBuilder(AppComponent appComponent, CheckSyncWorkerFactory marker) {
            this.appComponent = appComponent;
        }

        @Override
        public ActivityRetainedCImpl build() {
            return new ActivityRetainedCImpl(appComponent, null);
        }
    }

    /**
     * Service-level component. In this code its only job is handing out BindingAdapters backed by
     * the shared Picasso.
     */
    public static final class ServiceCImpl extends ServiceComponentBase {
        public final AppComponent appComponent;

        public ServiceCImpl(AppComponent appComponent, CheckSyncWorkerFactory marker) {
            this.appComponent = appComponent;


        }

        @Override
        public BindingAdapters getBindingAdapters() {
            // A new BindingAdapters object is returned on each call, but every one wraps the same
            // cached Picasso, so image caching is shared across them.
            return new BindingAdapters(appComponent.picassoInstanceProvider.get());
        }
    }
}
