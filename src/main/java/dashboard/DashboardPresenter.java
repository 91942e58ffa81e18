package dashboard;

import android.view.View;

/** The dashboard screen that its header buttons report to. */
public interface DashboardPresenter {
    void onRefresh(View view);
    void onDestinationSelected(int id);
}
