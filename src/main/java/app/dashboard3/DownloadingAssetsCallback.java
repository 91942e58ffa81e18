/*
 * Receives boolean completion results for three parts of an asset download and records them on a
 * DownloadingAssetsViewModel. onResult handles the config result; onResult2 handles the assets
 * result in mode 0 and the details result in any other mode. Each handler clears its requested
 * flag. On success it then sets its loaded flag and calls checkAllFetched, and on failure it posts
 * FAILED to fetchState.
 */
package app.dashboard3;

import com.jaldevik.jcboperator.repository.AssetRepository;
import com.jaldevik.jcboperator.viewmodel.DownloadingAssetsViewModel;

import app.dashboard2.SyncDependencies;

public final class DownloadingAssetsCallback
        implements AssetRepository.BooleanCallback, SyncDependencies.BooleanCallback {

    public final int mode;
    public final DownloadingAssetsViewModel viewModel;

    public DownloadingAssetsCallback(DownloadingAssetsViewModel viewModel, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
    }

    /**
     * onResult ignores mode, so the config handling is the same for every instance.
     */
    @Override public void onResult(boolean value) {
        DownloadingAssetsViewModel.AssetFetchedState state;
        DownloadingAssetsViewModel vm = viewModel;
        // The requested flag is cleared before the outcome is checked, so it ends up false after
        // both success and failure.
        vm.configRequested = false;
        if (value) {
            vm.configLoaded = true;
            vm.checkAllFetched();
        } else {
            state = DownloadingAssetsViewModel.AssetFetchedState.FAILED;
            vm.fetchState.postValue(state);
        }
    }

    @Override public void onResult2(boolean value) {
        switch (mode) {
            case 0: {
                DownloadingAssetsViewModel vm = viewModel;
                vm.assetsRequested = false;
                if (value) {
                    vm.assetsLoaded = true;
                    vm.checkAllFetched();
                } else
                    vm.fetchState.postValue(DownloadingAssetsViewModel.AssetFetchedState.FAILED);
                break;
            }
            default: {
                DownloadingAssetsViewModel vm = viewModel;
                vm.detailsRequested = false;
                if (value) {
                    vm.detailsLoaded = true;
                    vm.checkAllFetched();
                } else
                    vm.fetchState.postValue(DownloadingAssetsViewModel.AssetFetchedState.FAILED);
                break;
            }
        }
    }
}
