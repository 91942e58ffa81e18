/*
 * Routes the success or failure of asset, invitation and profile loads back into a HomeViewModel.
 * Each handler first clears the matching refreshing LiveData. On success it marks that load done
 * and calls recordFetchTime; on failure it fires a refresh event through EventHelpers.signal. The
 * kind field picks which load onResult2 reports for, so one class serves both BooleanCallback
 * interfaces.
 */
package app.dashboard3;

import com.jaldevik.jcboperator.repository.AssetRepository;
import com.jaldevik.jcboperator.viewmodel.HomeViewModel;

import app.dashboard2.SyncDependencies;
import app.util.EventHelpers;

public final class HomeCallbacks implements AssetRepository.BooleanCallback, AssetRepository.AssetListener, SyncDependencies.BooleanCallback {
    public final HomeViewModel viewModel;
    public final int kind;

    /**
     * Kind 0 reports the asset load, and every other kind value falls to the invitation branch.
     */
    @Override // com.jaldevik.jcboperator.repository.AssetRepository.BooleanCallback, app.dashboard2.SyncDependencies.BooleanCallback
    public void onResult2(boolean z) {
        switch (this.kind) {
            case 0: {
                HomeViewModel homeViewModel = this.viewModel;
                // postValue queues the update for the main thread, so this may run on a worker
                // thread; the flag clears on success and on failure alike.
                homeViewModel.assetsRefreshing.postValue(Boolean.FALSE);
                if (z) {
                    homeViewModel.assetsDone = true;
                    homeViewModel.recordFetchTime();
                } else {
                    EventHelpers.signal(homeViewModel.assetsRefresh, null);
                }
                return;
            }
            default: {
                HomeViewModel homeViewModel = this.viewModel;
                homeViewModel.invitationsRefreshing.postValue(Boolean.FALSE);
                if (z) {
                    homeViewModel.invitationsDone = true;
                    homeViewModel.recordFetchTime();
                } else {
                    EventHelpers.signal(homeViewModel.invitationsRefresh, null);
                }
                return;
            }
        }
    }

    @Override // com.jaldevik.jcboperator.repository.AssetRepository.AssetListener
    public void onResult(boolean z) {
        HomeViewModel homeViewModel = this.viewModel;
        homeViewModel.profileRefreshing.postValue(Boolean.FALSE);
        if (z) {
            homeViewModel.profileDone = true;
            homeViewModel.recordFetchTime();
        } else {
            EventHelpers.signal(homeViewModel.assetsRefresh, null);
        }
    }

    public HomeCallbacks(HomeViewModel homeViewModel, int i) {
        this.kind = i;
        this.viewModel = homeViewModel;
    }
}
