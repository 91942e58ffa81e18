package module;

import app.di.AppExecutors;

/** The app's module: the executors every repository and view model runs its work on. */
public final class AppModule {
    private AppExecutors executors;

    /** One set of executors for the whole app, made on first use. */
    public synchronized AppExecutors provideExecutors() {
        if (executors == null) {
            executors = new AppExecutors();
        }
        return executors;
    }
}
