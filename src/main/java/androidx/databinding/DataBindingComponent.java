package androidx.databinding;

import app.databinding.BindingAdapters;

/**
 * The app's binding component, which the data-binding compiler would generate: it hands the
 * bindings their BindingAdapters. v0.e_2 and component.BindingComponent are the names the
 * recovered bindings give it.
 */
public interface DataBindingComponent extends v0.e_2, component.BindingComponent {
    BindingAdapters getBindingAdapters();
}
