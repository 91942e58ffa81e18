package factories;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/** Hilt's DefaultViewModelFactories under the name HiltActivity and HiltFragment use. */
public final class HiltViewModelFactoryHelper {
    private HiltViewModelFactoryHelper() {}

    /** Entry point of the activity component; ActivityComponentBase implements it. */
    public interface ActivityEntryPoint {
        FactoryCreator getFactoryCreator();
    }

    public interface FactoryCreator {
        ViewModelProvider.Factory create(ComponentActivity activity, Bundle extras, ViewModelProvider.Factory delegate);
    }

    public static ViewModelProvider.Factory createFactory(Fragment fragment, ViewModelProvider.Factory delegate) {
        return DefaultViewModelFactories.getFragmentFactory(fragment, delegate);
    }
}
