/*
 * A Runnable whose constructor picks the job: built from a TelemetryCallback it upserts that
 * telemetry; built from an AssetRepository and a check's local id it loads that check and deletes
 * it.
 */
package app.tasks;

import com.jaldevik.jcboperator.data.entities.AssetTelemetry;
import com.jaldevik.jcboperator.data.entities.Check;
import com.jaldevik.jcboperator.data.database.OperatorDatabase;
import com.jaldevik.jcboperator.repository.AssetRepository;
import com.jaldevik.jcboperator.repository.TelemetryCallback;

/**
 * A database write: stores one asset's downloaded telemetry, or deletes one check (its items,
 * images and emails go with it).
 */
public final class DeleteCheckTask implements Runnable {

    public final OperatorDatabase database;
    public final AssetTelemetry telemetry;
    public final String checkLocalId;

    public DeleteCheckTask(TelemetryCallback callback, AssetTelemetry telemetry) {
        this.database = callback.repository.database;
        this.telemetry = telemetry;
        this.checkLocalId = null;
    }

    public DeleteCheckTask(AssetRepository repository, String checkLocalId) {
        this.database = repository.database;
        this.telemetry = null;
        this.checkLocalId = checkLocalId;
    }

    @Override
    public void run() {
        // A non-null telemetry is what selects the upsert, and only the telemetry constructor sets
        // it.
        if (telemetry != null) {
            database.getAssetAndChecksDao().upsertTelemetryEntry(telemetry);
        } else {
            Check check = database.getChecksDao().getCheck(checkLocalId);
            // An id with no stored check, such as one already deleted, is skipped rather than
            // passed to delete.
            if (check != null) {
                database.getChecksDao().deleteCheck(check);
            }
        }
    }
}
