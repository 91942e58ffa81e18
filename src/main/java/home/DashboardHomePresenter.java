package home;

import android.view.View;

/** The dashboard home screen that its panels' details buttons report to. */
public interface DashboardHomePresenter {
    void onMetricsClick(View view);
}
