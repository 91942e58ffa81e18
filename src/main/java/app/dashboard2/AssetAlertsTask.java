/*
 * Turns one asset's alerts response into stored Alert rows in two stages that share this Runnable.
 * A kind-0 task is built from the response. It flattens the four alert groups into Alert entities
 * and queues a kind-1 task on the repository's disk executor. The kind-1 task replaces the asset's
 * alerts in the database. It then posts an EndpointNotifier with code 2 to the main thread for the
 * dashboard callback. The join flag, asset and callback pass unchanged from the first stage to the
 * second.
 */
package app.dashboard2;

import com.jaldevik.jcboperator.data.api.dto.AlertDto;
import com.jaldevik.jcboperator.data.api.dto.AssetAlertsDto;
import com.jaldevik.jcboperator.data.entities.Alert;
import com.jaldevik.jcboperator.data.entities.Asset;
import com.jaldevik.jcboperator.repository.AssetRepository;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import kotlin.collections.CollectionsKt;

public final class AssetAlertsTask implements Runnable {

    /**
     * Chooses the branch in run: 0 maps a response and any other value stores a mapped list. Only
     * the constructors set it.
     */
    public final int kind;
    /**
     * Holds an AssetAlertsDto when kind is 0 and a List of Alert when kind is 1.
     */
    public final Object payload;
    public final DashboardAlertRepository repository;
    public final Asset asset;
    public final boolean flag;
    public final AssetRepository.DashboardCallback callback;

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                AssetAlertsDto assetAlertsDto = (AssetAlertsDto) payload;
                DashboardAlertRepository alertRepository = repository;
                Asset asset = this.asset;
                boolean join = flag;
                AssetRepository.DashboardCallback dashboardCallback = callback;

                // A null response does nothing: no database write and no callback notification are
                // queued.
                if (assetAlertsDto != null) {
                    List<AlertDto> healthAlerts = assetAlertsDto.getHealthAlerts();
                    List<AlertDto> operationalAlerts = assetAlertsDto.getOperationalAlerts();
                    // The order is health, operational, operator, then safety, and the stored list
                    // keeps that order. For example, 2 health alerts and 1 safety alert give a
                    // 3-element list with the safety alert last.
                    List<AlertDto> alerts = CollectionsKt.plus(healthAlerts, operationalAlerts);
                    List<AlertDto> operatorAlerts = assetAlertsDto.getOperatorAlerts();
                    alerts = CollectionsKt.plus(alerts, operatorAlerts);
                    List<AlertDto> safetyAlerts = assetAlertsDto.getSafetyAlerts();
                    alerts = CollectionsKt.plus(alerts, safetyAlerts);

                    // Presizes the list to the size of the concatenated list; 10 is used only if
                    // the value were not a Collection.
                    ArrayList<Alert> assetAlertsList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(alerts, 10));
                    for (AlertDto alertDto : alerts) {
                        Alert alert = new Alert();
                        // Every alert gets the same asset id. The asset is dereferenced only when
                        // at least one alert exists, so an empty response never touches it.
                        String assetId = asset.getId();
                        assetAlertsList.add(alert.fromDto(alertDto, assetId));
                    }

                    // The database write runs on diskIO instead of the thread that delivered the
                    // response.
                    Executor executor = alertRepository.executors.diskIO;
                    executor.execute(new AssetAlertsTask(alertRepository, assetAlertsList, join, asset, dashboardCallback));
                }
                break;
            }
            default: {
                DashboardAlertRepository alertRepository = repository;
                List<Alert> assetAlertsList = (List<Alert>) payload;
                boolean join2 = this.flag;
                Asset asset2 = this.asset;
                AssetRepository.DashboardCallback dashboardCall2 = callback;

                // This runs on the disk thread. The main-thread notification is posted only after
                // replaceAlerts returns.
                alertRepository.database.getAssetDao().replaceAlerts(assetAlertsList, join2, asset2.getId());
                alertRepository.executors.mainThread.execute(new EndpointNotifier(dashboardCall2, 2));
                break;
            }
        }
    }

    /**
     * Builds the mapping stage, whose run later creates the storing stage through the other
     * constructor.
     */
    public AssetAlertsTask(
            AssetAlertsDto assetAlertsDto,
            DashboardAlertRepository repository,
            Asset asset,
            boolean join,
            AssetRepository.DashboardCallback dashboardCall) {
        this.kind = 0; // Set the task kind
        this.payload = assetAlertsDto;
        this.repository = repository;
        this.asset = asset;
        this.flag = join;
        this.callback = dashboardCall;
    }

    /**
     * Builds the storing stage. run writes to the database directly, so this task is queued on the
     * disk executor.
     */
    public AssetAlertsTask(
            DashboardAlertRepository repository,
            List<Alert> assetAlertsList,
            boolean join,
            Asset asset,
            AssetRepository.DashboardCallback dashboardCall2) {
        this.kind = 1; // Set the task kind
        this.repository = repository;
        this.payload = assetAlertsList;
        this.flag = join;
        this.asset = asset;
        this.callback = dashboardCall2;
    }
}
