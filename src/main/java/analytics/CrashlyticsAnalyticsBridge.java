/*
 * Lets one object act as a deferred-analytics handler, an analytics event logger and a breadcrumb
 * source. Each of the three callbacks is forwarded to a static method of AnalyticsDeferredProxy,
 * with the stored proxy passed first.
 */
package analytics;

import android.os.Bundle;

import com.google.firebase.crashlytics.AnalyticsDeferredProxy;
import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

public final class CrashlyticsAnalyticsBridge implements Deferred.DeferredHandler, AnalyticsEventLogger, BreadcrumbSource {

    /**
     * Shared by all three callbacks and passed unchanged to each forwarded call.
     */
    public final AnalyticsDeferredProxy proxy;

    public CrashlyticsAnalyticsBridge(AnalyticsDeferredProxy proxy, int variant) {
        this.proxy = proxy;
    }

    @Override
    public void handle(Provider provider) {
        AnalyticsDeferredProxy.a(this.proxy, provider);
    }

    @Override
    public void logEvent(String eventName, Bundle params) {
        AnalyticsDeferredProxy.b(this.proxy, eventName, params);
    }

    @Override
    public void registerBreadcrumbHandler(BreadcrumbHandler breadcrumbHandler) {
        AnalyticsDeferredProxy.c(this.proxy, breadcrumbHandler);
    }
}
