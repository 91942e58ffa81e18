package factories;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

/**
 * The activity entry point HiltActivity and ActivityComponentBase use for the activity's view-model
 * factory. Hilt's own DefaultViewModelFactories.ActivityEntryPoint has another method
 * (getHiltInternalFactoryFactory), whose InternalFactoryFactory is package-private in Hilt.
 */
public final class HiltViewModelFactoryHelper {
    private HiltViewModelFactoryHelper() {}

    /** Entry point of the activity component; ActivityComponentBase implements it. */
    public interface ActivityEntryPoint {
        FactoryCreator getFactoryCreator();
    }

    public interface FactoryCreator {
        ViewModelProvider.Factory create(ComponentActivity activity, Bundle extras, ViewModelProvider.Factory delegate);
    }
}
