package mappers;

import kotlin.jvm.functions.Function1;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.jaldevik.jcboperator.data.entities.CheckAndItems;
import com.jaldevik.jcboperator.viewmodel.DailyChecksViewModel;

/**
 * Turns the number of answered items into whether every item of the view model's check is
 * answered. kind is the binding's selector number; 1 is the only one it uses.
 */
public final class CompletedChecksMapper implements Function1<Integer, LiveData<Boolean>> {
    public final DailyChecksViewModel viewModel;
    public final int kind;

    public CompletedChecksMapper(DailyChecksViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public LiveData<Boolean> invoke(Integer completed) {
        return Transformations.map(viewModel.checkAndItems, (CheckAndItems checkAndItems) ->
                completed != null && checkAndItems != null && checkAndItems.checkItems != null
                        && completed == checkAndItems.checkItems.size());
    }
}
