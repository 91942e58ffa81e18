/*
 * Maps a trigger value to a LiveData source from HomeViewModel, with kind choosing the mapping: a
 * Boolean selects assets or assetsList, a String is passed to the asset DAO as a product group,
 * and the default kind maps the chosen list through IS_EMPTY.
 */
package app.dashboard3;

import com.jaldevik.jcboperator.viewmodel.HomeViewModel;

public final class HomeMapper implements kotlin.jvm.functions.Function1 {
    public final HomeViewModel viewModel;
    public final int kind;

    @Override
    public final Object invoke(Object val) {
        switch (this.kind) {
            case 0:
                // val must be a non-null Boolean, because a null fails on unboxing.
                return ((Boolean) val).booleanValue() ? this.viewModel.assets : this.viewModel.assetsList;
            case 1:
                return this.viewModel.repository.database.getAssetAndChecksDao().observeAssetsWithProductGroup((String) val);
            default:
                return ((Boolean) val).booleanValue() ? androidx.lifecycle.Transformations.map(this.viewModel.assets, (kotlin.jvm.functions.Function1) mapping.ValueMappers.IS_EMPTY) : androidx.lifecycle.Transformations.map(this.viewModel.assetsList, (kotlin.jvm.functions.Function1) mapping.ValueMappers.IS_EMPTY);
        }
    }

    public HomeMapper(HomeViewModel homeViewModel, int i) {
        this.kind = i;
        this.viewModel = homeViewModel;
    }
}
