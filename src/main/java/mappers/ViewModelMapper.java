package mappers;

import androidx.lifecycle.LiveData;

import com.jaldevik.jcboperator.data.database.OperatorDatabase;
import com.jaldevik.jcboperator.viewmodel.PreviousChecksViewModel;
import com.jaldevik.jcboperator.viewmodel.SaveCheckViewModel;

import kotlin.jvm.functions.Function1;

/**
 * Looks up checks for a screen: an asset's checks by the asset's local id (previous checks), or
 * a check with its items by the check's local id (save check).
 */
public final class ViewModelMapper implements Function1 {

    public final boolean assetChecks;
    public final OperatorDatabase database;

    public ViewModelMapper(PreviousChecksViewModel viewModel) {
        this.assetChecks = true;
        this.database = viewModel.checkService.database;
    }

    public ViewModelMapper(SaveCheckViewModel viewModel) {
        this.assetChecks = false;
        this.database = viewModel.api.database;
    }

    @Override
    public LiveData invoke(Object id) {
        String localId = (String) id;
        return assetChecks
                ? database.getChecksDao().observeChecks(localId)
                : database.getChecksDao().observeCheckWithItems(localId);
    }
}
