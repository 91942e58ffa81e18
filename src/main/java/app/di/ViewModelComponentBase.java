/*
 * Abstract view-model component that lets HiltViewModelFactory, through the view-model factories
 * entry point, call getHiltViewModelMap to find the Provider that builds each requested view
 * model.
 */
package app.di;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

import java.util.Map;

import javax.inject.Provider;

/** Base of AppComponent.ViewModelCImpl: the view-model providers keyed by class name. */
public abstract class ViewModelComponentBase implements ViewModelComponent, GeneratedComponent,
        HiltViewModelFactory.ViewModelFactoriesEntryPoint {

    @Override
    public abstract Map<String, Provider<ViewModel>> getHiltViewModelMap();
}
