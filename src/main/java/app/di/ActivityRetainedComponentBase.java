package app.di;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Base of AppComponent.ActivityRetainedCImpl: the activity component's builder and the retained
 * lifecycle that Hilt clears with the activity's retained view model.
 */
public abstract class ActivityRetainedComponentBase implements ActivityRetainedComponent, GeneratedComponent,
        ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {

    @Override
    public abstract ActivityComponentBuilder activityComponentBuilder();

    /** The retained lifecycle; AppComponent provides it under this name. */
    public abstract ActivityRetainedLifecycle getViewModelComponentBuilder();

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return getViewModelComponentBuilder();
    }
}
