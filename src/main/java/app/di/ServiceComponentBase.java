package app.di;

import app.databinding.BindingAdapters;

import servicecomponent.ServiceComponent;

/** Base of AppComponent.ServiceCImpl, the data-binding component over the app's BindingAdapters. */
public abstract class ServiceComponentBase implements ServiceComponent {

    @Override
    public abstract BindingAdapters getBindingAdapters();
}
