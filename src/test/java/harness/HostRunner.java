package harness;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.bytecode.Sandbox;

import java.lang.reflect.Method;

import server.StandInServer;

/**
 * Robolectric as the app's host, doing what Android does before the app's code runs: the
 * back-end and sign-in stand-in is up and trusted, and the manifest's content providers
 * (FirebaseInitProvider among them) are installed before Application.onCreate.
 */
public class HostRunner extends RobolectricTestRunner {

    public HostRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod)
            throws Throwable {
        StandInServer.trust();
        StandInServer.start();
        Object environment = ((AndroidSandbox) sandbox).getTestEnvironment();
        environment.getClass().getMethod("setInstallContentProviders", boolean.class)
                .invoke(environment, true);
        super.beforeTest(sandbox, method, bootstrappedMethod);
    }
}
