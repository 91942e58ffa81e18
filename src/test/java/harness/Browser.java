package harness;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.net.Uri;

import androidx.test.core.app.ApplicationProvider;

import net.openid.appauth.AuthorizationManagementActivity;
import net.openid.appauth.RedirectUriReceiverActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import server.StandInServer;

/**
 * The browser, a host program: installed on the device, it opens the authorization request on
 * the stand-in server and hands the redirect back to the app the way Android does.
 */
public final class Browser {

    private static final String PACKAGE = "org.example.browser";

    private Browser() {
    }

    /** Puts a browser on the device, answering http and https links. */
    public static void install() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        PackageInfo info = new PackageInfo();
        info.packageName = PACKAGE;
        info.signatures = new Signature[] {new Signature(new byte[] {1})};
        shadowOf(context.getPackageManager()).installPackage(info);
        ComponentName browser = new ComponentName(PACKAGE, PACKAGE + ".Browse");
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(browser);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addCategory(Intent.CATEGORY_BROWSABLE);
        filter.addDataScheme("http");
        filter.addDataScheme("https");
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(browser, filter);
    }

    /**
     * Follows the authorization request the app started from the given activity: AppAuth's
     * management activity opens it in the browser, the stand-in answers with its redirect, and the
     * redirect comes back to the app's activity through AppAuth's receiver.
     */
    public static void completeAuthorization(ActivityController<? extends Activity> app) throws Exception {
        app.newIntent(authorize(app)).restart().resume();
        Host.settle();
    }

    /** Plays the browser as completeAuthorization does, but returns AppAuth's completion intent undelivered. */
    public static Intent authorize(ActivityController<? extends Activity> app) throws Exception {
        Intent start = started(app.get(), AuthorizationManagementActivity.class.getName());
        app.pause().stop();
        ActivityController<AuthorizationManagementActivity> management =
                Robolectric.buildActivity(AuthorizationManagementActivity.class, start).setup();
        Intent browse = started(management.get(), null);
        management.pause().stop();

        String redirect = StandInServer.browse(browse.getData().toString());
        ActivityController<RedirectUriReceiverActivity> receiver = Robolectric.buildActivity(
                RedirectUriReceiverActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(redirect))).setup();
        Intent handle = started(receiver.get(), AuthorizationManagementActivity.class.getName());

        management.newIntent(handle).restart().resume();
        return started(management.get(), app.get().getClass().getName());
    }

    /**
     * The next activity start, from the given activity or the application, going to the named
     * class, or out of the app when no class is named.
     */
    private static Intent started(Activity from, String className) {
        for (int i = 0; i < 2; i++) {
            Intent intent;
            while ((intent = i == 0 ? shadowOf(from).getNextStartedActivity()
                    : shadowOf(from.getApplication()).getNextStartedActivity()) != null) {
                ComponentName component = intent.getComponent();
                if (className == null ? component == null
                        : component != null && className.equals(component.getClassName())) {
                    return intent;
                }
            }
        }
        throw new AssertionError("no activity was started for " + className);
    }
}
