package servicecomponent;

import androidx.databinding.DataBindingComponent;

import dagger.hilt.internal.GeneratedComponent;

/**
 * The data-binding component: the default component of the app's bindings, handing them the
 * BindingAdapters that hold the app's Picasso.
 */
public interface ServiceComponent extends DataBindingComponent, GeneratedComponent {
}
