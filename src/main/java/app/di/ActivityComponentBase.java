/*
 * Maps Hilt's activity-level entry points onto three abstract methods a subclass implements: the
 * view-model factory, MainActivity injection and the fragment component builder. Hilt's runtime
 * calls the entry-point methods, and each one just delegates.
 */
package app.di;

import app.ui.startup.ActivityInjector;

import com.jaldevik.jcboperator.ui.MainActivity;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

import factories.HiltViewModelFactoryHelper;

/**
 * Base of AppComponent.ActivityCImpl: injects MainActivity and hands the Hilt runtime the
 * view-model factory and the fragment component's builder.
 */
public abstract class ActivityComponentBase implements ActivityComponent, GeneratedComponent,
        DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        HiltViewModelFactoryHelper.ActivityEntryPoint, ActivityInjector {

    public abstract DefaultViewModelFactories.InternalFactoryFactory getViewModelFactory();

    public abstract void injectMainActivity(MainActivity activity);

    @Override
    public abstract FragmentComponentBuilder fragmentComponentBuilder();

    /**
     * The same factory under the name DefaultViewModelFactories asks for.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return getViewModelFactory();
    }

    /** The launching intent's extras reach the factory through the activity itself. */
    @Override
    public HiltViewModelFactoryHelper.FactoryCreator getFactoryCreator() {
        // extras is ignored; the resulting factory wraps delegate with Hilt's factory for that
        // activity.
        return (activity, extras, delegate) -> DefaultViewModelFactories.getActivityFactory(activity, delegate);
    }

    /**
     * Satisfies ActivityInjector by handing on to injectMainActivity.
     */
    @Override
    public void inject(MainActivity activity) {
        injectMainActivity(activity);
    }
}
