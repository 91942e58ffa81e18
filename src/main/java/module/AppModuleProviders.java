/*
 * Static provider methods, each forwarding one binding to the module instance that makes it.
 */
package module;

import android.content.Context;

import app.di.AppExecutors;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

/** The provider methods AppComponent calls for the modules' bindings. */
public final class AppModuleProviders {
    private AppModuleProviders() {}

    /**
     * AppModule builds the executors on first call and returns that same instance afterwards.
     */
    public static AppExecutors provideExecutors(AppModule module) {
        return module.provideExecutors();
    }

    /**
     * Returns the application context that the Hilt module holds, through its generated factory.
     */
    public static Context provideContext(ApplicationContextModule module) {
        return ApplicationContextModule_ProvideContextFactory.provideContext(module);
    }
}
