package harness;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.bytecode.Sandbox;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Robolectric as the app's host, doing what Android does around the app's code: every test starts
 * as a new process would, with the app's statics at their start values and the back-end and
 * sign-in stand-in freshly seeded, up and trusted; the manifest's content providers
 * (FirebaseInitProvider among them) are installed before Application.onCreate.
 */
public class HostRunner extends RobolectricTestRunner {

    /** The app's statics that a new process starts without: class, field, start value. */
    private static final Object[][] STATICS = {
        {"com.jaldevik.jcboperator.data.database.OperatorDatabase", "instance", null},
        {"app.dao.RecentAssetDao", "instance", null},
        {"com.jaldevik.jcboperator.ui.LoginFragment", "animationPlayed", false},
        {"com.jaldevik.jcboperator.data.sync.CheckSyncWorker", "secondsBetweenSyncAttempts", 1},
        {"androidx.work.impl.WorkManagerImpl", "sDefaultInstance", null},
        {"androidx.work.impl.WorkManagerImpl", "sDelegatedInstance", null},
    };

    public HostRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod)
            throws Throwable {
        ClassLoader app = bootstrappedMethod.getDeclaringClass().getClassLoader();
        for (Object[] value : STATICS) {
            Field field = app.loadClass((String) value[0]).getDeclaredField((String) value[1]);
            field.setAccessible(true);
            field.set(null, value[2]);
        }
        // Firebase keeps its apps in a static map: each test's application starts its own.
        app.loadClass("com.google.firebase.FirebaseApp").getMethod("clearInstancesForTest").invoke(null);
        // The server runs in the sandbox's copy of its class, the one the tests reach.
        Class<?> server = app.loadClass("server.StandInServer");
        server.getMethod("trust").invoke(null);
        server.getMethod("start").invoke(null);
        Object environment = ((AndroidSandbox) sandbox).getTestEnvironment();
        environment.getClass().getMethod("setInstallContentProviders", boolean.class)
                .invoke(environment, true);
        super.beforeTest(sandbox, method, bootstrappedMethod);
    }

    @Override
    protected void afterTest(FrameworkMethod method, Method bootstrappedMethod) {
        super.afterTest(method, bootstrappedMethod);
        try {
            bootstrappedMethod.getDeclaringClass().getClassLoader().loadClass("server.StandInServer")
                    .getMethod("stop").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
