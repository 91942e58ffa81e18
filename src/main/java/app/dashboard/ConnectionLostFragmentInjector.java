/*
 * Contract the generated component is cast to for injecting a DashboardConnectionLostFragment.
 */
package app.dashboard;

public interface ConnectionLostFragmentInjector {
    void inject(DashboardConnectionLostFragment dashboardConnectionLostFragment);
}
