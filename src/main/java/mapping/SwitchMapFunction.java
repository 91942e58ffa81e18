package mapping;

import androidx.lifecycle.LiveData;

import com.jaldevik.jcboperator.data.database.OperatorDatabase;

import app.dashboard2.RepositoryParams;
import com.jaldevik.jcboperator.viewmodel.AddAssetViewModel;
import com.jaldevik.jcboperator.viewmodel.AssetDetailsViewModel;
import kotlin.jvm.functions.Function1;

/**
 * Looks a key up in the database, as its view model needs: the asset with a VIN (add asset), an
 * asset's checks by the asset's local id (asset details), or a check with its items by the
 * check's local id (daily check).
 */
public final class SwitchMapFunction implements Function1 {

    public final int kind;
    public final OperatorDatabase database;

    public SwitchMapFunction(AddAssetViewModel viewModel) {
        this.kind = 0;
        this.database = viewModel.repository.database;
    }

    public SwitchMapFunction(AssetDetailsViewModel viewModel) {
        this.kind = 1;
        this.database = viewModel.repository.database;
    }

    public SwitchMapFunction(RepositoryParams params) {
        this.kind = 2;
        this.database = params.database;
    }

    @Override
    public LiveData invoke(Object id) {
        String key = (String) id;
        switch (kind) {
            case 0:
                return database.getAssetAndChecksDao().observeAssetByVin(key);
            case 1:
                return database.getChecksDao().observeChecks(key);
            default:
                return database.getChecksDao().observeCheckWithItems(key);
        }
    }
}
