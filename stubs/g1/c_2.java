package g1;

import android.app.Application;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;

/** Hilt's ApplicationContextModule_ProvideApplicationFactory under the name AppComponent uses. */
public final class c_2 {
    private c_2() {}

    public static Application a(ApplicationContextModule module) {
        return ApplicationContextModule_ProvideApplicationFactory.provideApplication(module);
    }
}
