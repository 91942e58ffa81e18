/*
 * Injects DownloadingAssetsFragment through its fragment component; the inherited injected flag
 * makes every later call do nothing.
 */
package downloadsupport;

import app.ui.startup.InjectingStartupFragment;

import com.jaldevik.jcboperator.ui.downloadassets.DownloadingAssetsFragment;

/** Injection base for DownloadingAssetsFragment: its injector injects it, once. */
public abstract class BaseFragment extends InjectingStartupFragment {
    @Override
    public void inject() {
        if (!injected) {
            injected = true;
            ((DownloadingAssetsFragmentInjector) generatedComponent()).inject((DownloadingAssetsFragment) this);
        }
    }
}
