package harness;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): the app on its host, launched as Android would, its screen printed
 * as text and drawn to target/screen.png. Not a test: it runs only when asked for by name.
 */
@RunWith(HostRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-port-xhdpi")
public class Start {

    @Test
    public void start() throws Exception {
        Activity activity = Host.launch().get();
        System.out.println("Screen texts:");
        for (String text : Host.texts(activity)) {
            System.out.println("  " + text);
        }
        Host.screenshot(activity, "target/screen.png");
        System.out.println("Screen drawn to target/screen.png");
    }
}
