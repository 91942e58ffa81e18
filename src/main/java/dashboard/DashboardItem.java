package dashboard;

/**
 * One diagnostic entry the machine reports over its link; dtcCode matches
 * DashboardNotification.dtcCode.
 */
public class DashboardItem {
    public long dtcCode;

    public DashboardItem(long dtcCode) {
        this.dtcCode = dtcCode;
    }
}
