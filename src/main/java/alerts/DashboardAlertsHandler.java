package alerts;

/** The alerts screen that the alerts header reports its taps to. */
public interface DashboardAlertsHandler {
}
