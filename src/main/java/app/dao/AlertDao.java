package app.dao;

import androidx.lifecycle.LiveData;

import com.jaldevik.jcboperator.data.entities.Alert;

import java.util.List;

public abstract class AlertDao {

    public AlertDao(int i) {
    }

    public abstract LiveData<List<Alert>> getAlertsForAsset(String vin);

    public abstract LiveData<Integer> countUnread(String assetId);

    public abstract long insertAlert(Alert alert);

    public abstract void markAllRead(String assetId);

    public abstract void updateAlert(Alert alert);

    public void replaceAlerts(List<Alert> alerts, boolean containsAllAlerts, String assetId) {
        for (Alert alert : alerts) {
            // -1 means the insert was ignored because the row conflicted with an existing one.
            // That alert is then passed to updateAlert.
            long result = insertAlert(alert);
            if (result == -1) {
                updateAlert(alert);
            }
        }
        // Runs once after the loop, even for an empty list, marking every alert of assetId as
        // read.
        markAllRead(assetId);
    }

}
