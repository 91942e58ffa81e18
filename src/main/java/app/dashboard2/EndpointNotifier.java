/*
 * Runnable that tells a DashboardCallback one dashboard endpoint has finished loading: mode 0 is
 * METRICS, mode 1 TELEMETRY, and every other mode ALERTS.
 */
package app.dashboard2;

import com.jaldevik.jcboperator.repository.AssetRepository;

public final class EndpointNotifier implements Runnable {
    public final AssetRepository.DashboardCallback callback;
    public final int mode;

    @Override
    public final void run() {
        // Modes 0 and 1 need a non-null callback; only the ALERTS branch skips the call when it is
        // null. The constructor's switch stores the same callback in every case, so mode matters
        // only here.
        switch (mode) {
            case 0:
                this.callback.onDataLoaded(AssetRepository.DASHBOARD_ENDPOINTS.METRICS);
                break;
            case 1:
                this.callback.onDataLoaded(AssetRepository.DASHBOARD_ENDPOINTS.TELEMETRY);
                break;
            default:
                AssetRepository.DashboardCallback callback = this.callback;
                if (callback != null) {
                    callback.onDataLoaded(AssetRepository.DASHBOARD_ENDPOINTS.ALERTS);
                }

        }

    }

    public EndpointNotifier(AssetRepository.DashboardCallback callback, int mode) {

        this.mode = mode;
        switch (mode) {
            case 0:
                this.callback = callback;
                break;
            case 1:
                this.callback = callback;
                break;
            default:
                this.callback = callback;
        }
    }
}
