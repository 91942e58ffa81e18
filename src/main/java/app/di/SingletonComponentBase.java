package app.di;

import com.jaldevik.jcboperator.JCBApplication;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Base of AppComponent, in the role of Hilt's generated singleton component: it injects the
 * application and hands the Hilt runtime the builder of the activity-retained component.
 */
public abstract class SingletonComponentBase implements SingletonComponent, GeneratedComponent,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint {

    public abstract void injectApplication(JCBApplication application);

    @Override
    public abstract ActivityRetainedComponentBuilder retainedComponentBuilder();
}
