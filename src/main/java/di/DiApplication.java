package di;

import android.app.Application;

import app.di.AppComponent;

import buffer.RepositoryModule;

import com.jaldevik.jcboperator.JCBApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

import module.AppModule;

/**
 * Base of the application in the role of Hilt's generated application class: it builds
 * AppComponent once and injects the application before its onCreate goes on.
 */
public abstract class DiApplication extends Application implements GeneratedComponentManager<Object> {
    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(
            () -> new AppComponent(new AppModule(), new ApplicationContextModule(this), new RepositoryModule(), null));

    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        if (!injected) {
            injected = true;
            ((AppComponent) generatedComponent()).injectApplication((JCBApplication) this);
        }
        super.onCreate();
    }
}
