package component;

/**
 * Stand-in: the recovered code's other name for the app's androidx.databinding.DataBindingComponent,
 * which extends it, so every component that the runtime hands to a binding is one.
 */
public interface BindingComponent {
}
