package downloadsupport;

import com.jaldevik.jcboperator.ui.downloadassets.DownloadingAssetsFragment;

/**
 * The fragment component implements this so that BaseFragment can inject DownloadingAssetsFragment.
 */
public interface DownloadingAssetsFragmentInjector {
    void inject(DownloadingAssetsFragment fragment);
}
