package tasks;

import com.jaldevik.jcboperator.data.database.OperatorDatabase;
import com.jaldevik.jcboperator.data.entities.CheckItem;
import com.jaldevik.jcboperator.repository.AssetRepository;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.dashboard2.RepositoryParams;

/**
 * Stores check item results: clears the given items' results, or saves one item's result.
 */
public final class DeleteCheckTask implements Runnable {

    public final OperatorDatabase database;
    public final List<String> itemLocalIds;
    public final CheckItem.CheckItemResult result;

    public DeleteCheckTask(RepositoryParams params, ArrayList<String> itemLocalIds) {
        this.database = params.database;
        this.itemLocalIds = itemLocalIds;
        this.result = CheckItem.CheckItemResult.NONE;
    }

    public DeleteCheckTask(AssetRepository repository, CheckItem item) {
        this.database = repository.database;
        this.itemLocalIds = Collections.singletonList(item.getLocalId());
        this.result = item.getResult();
    }

    @Override
    public void run() {
        database.getItemsDao().updateCheckItemResults(itemLocalIds, result);
    }
}
