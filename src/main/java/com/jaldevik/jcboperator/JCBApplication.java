/*
 * Starts the application after the base class has set up dependency injection. It runs the
 * Dynatrace callback hook, turns off Crashlytics collection when a resource flag says so, and
 * starts Dynatrace with values from resources when that flag is set. It then sets the data binding
 * default component from the service component, and gives WorkManager a configuration that uses
 * the workerFactory field.
 */
package com.jaldevik.jcboperator;

import android.content.res.Resources;
import android.util.Log;

import androidx.work.Configuration;

import com.dynatrace.android.agent.Dynatrace;
import com.dynatrace.android.agent.conf.DynatraceConfigurationBuilder;
import com.dynatrace.android.callback.Callback;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import servicebuilder.ServiceComponentBuilder;
import servicecomponent.ServiceComponent;

import di.DiApplication;

import app.diagnostics.Logger2;

import dagger.hilt.EntryPoints;

import javax.inject.Provider;

import androidx.databinding.DataBindingUtil;

import androidx.work.WorkerFactory;

public class JCBApplication extends DiApplication implements Configuration.Provider {

  private static final String TAG = "JCBApplication";

  public Provider<ServiceComponentBuilder> dependencyProvider;
  public WorkerFactory workerFactory;
  public Logger2 logger;

  @Override
  public Configuration getWorkManagerConfiguration() {
    // WorkManager creates its workers through workerFactory, so that field must be set before
    // WorkManager asks for this configuration.
    return new Configuration.Builder().setWorkerFactory(workerFactory).build();
  }

  @Override
  public void onCreate() {
    Callback.onCreate(this);
    super.onCreate();

    Resources resources = getResources();
    // Only the Crashlytics flag is guarded, so a failure there is logged and startup continues;
    // the Dynatrace flag below is read outside any try.
    try {
      // Collection is only ever switched off here, so when the flag is true the Crashlytics
      // default stays in effect.
      if (!resources.getBoolean(R.bool.crashlytics_enabled)) {
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(false);
      }
    } catch (Exception e) {
      Log.d(TAG, e.getMessage());
    }

    boolean dynatraceEnabled = resources.getBoolean(R.bool.dynatrace_enabled);
    if (dynatraceEnabled) {
      String dynatraceApplicationId = resources.getString(R.string.dynatrace_application_id);
      String dynatraceBeaconUrl = resources.getString(R.string.dynatrace_beacon_url);

      Dynatrace.startup(this, new DynatraceConfigurationBuilder(
          dynatraceApplicationId,
          dynatraceBeaconUrl)
          .withDebugLogging(false)
          .buildConfiguration());
      // logger is used only when Dynatrace is enabled.
      logger.logDebug(TAG, "Dynatrace - Started");

    }

    // dependencyProvider must be set before this point; later data binding inflations use the
    // ServiceComponent entry point as their default component.
    DataBindingUtil.setDefaultComponent(EntryPoints.get(dependencyProvider.get().serviceComponentBuilder(),
        ServiceComponent.class));
  }
}
