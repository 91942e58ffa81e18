package callbacks;

import com.jaldevik.jcboperator.repository.AssetRepository;
import com.jaldevik.jcboperator.viewmodel.HomeViewModel;

/**
 * Ends the home screen's asset loading state once the stored assets have been read.
 */
public final class HomeAssetsCallback implements AssetRepository.BooleanCallback {
    public final HomeViewModel viewModel;
    public final int kind;

    public HomeAssetsCallback(HomeViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public void onResult(boolean result) {
        viewModel.loadingAssets.postValue(false);
    }
}
