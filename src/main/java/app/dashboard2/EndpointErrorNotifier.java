/*
 * Runnable that reports a failed dashboard endpoint to a DashboardCallback: mode 0 reports
 * METRICS, mode 1 TELEMETRY, and any other mode ALERTS. The exception is passed through unchanged.
 */
package app.dashboard2;

import com.jaldevik.jcboperator.repository.AssetRepository;

import kotlin.jvm.internal.Intrinsics;

public final class EndpointErrorNotifier implements Runnable {


    public final AssetRepository.DashboardCallback callback;
    public final Exception exception;

    public final int mode;

    @Override
    public final void run() {
        // Modes 0 and 1 call the callback directly and so need it non-null; only the ALERTS path
        // tolerates a null callback, and that path first requires a non-null exception.
        switch (mode) {
            case 0:
                this.callback.onDataError(this.exception, AssetRepository.DASHBOARD_ENDPOINTS.METRICS);
                break;
            case 1:
                this.callback.onDataError(this.exception, AssetRepository.DASHBOARD_ENDPOINTS.TELEMETRY);
                break;

            default:

                AssetRepository.DashboardCallback callback = this.callback;
                Exception exception = this.exception;
                // Intrinsics.checkNotNullParameter throws when the exception is null, even when
                // the callback is null and nothing would be reported.
                Intrinsics.checkNotNullParameter(exception, "$e");
                if (callback != null) {
                    callback.onDataError(exception, AssetRepository.DASHBOARD_ENDPOINTS.ALERTS);
                }

        }

    }

    public EndpointErrorNotifier(AssetRepository.DashboardCallback callback, Exception exception, int mode) {

        this.mode = mode;
        switch (mode) {
            case 0:
                this.callback = callback;
                this.exception = exception;
                break;
            case 1:
                this.callback = callback;
                this.exception = exception;
                break;
            default:
                this.callback = callback;
                this.exception = exception;
                break;
        }
    }
}
