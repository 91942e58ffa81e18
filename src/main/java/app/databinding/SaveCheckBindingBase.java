/*
 * Base binding for a save-check alert that holds its title, description, icon and save button plus
 * a view model and a listener, with both setters left abstract for a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import v0.ViewDataBinding;

import com.jaldevik.jcboperator.viewmodel.SaveCheckViewModel;

import app.listeners.SaveCheckListener;

public abstract class SaveCheckBindingBase extends ViewDataBinding {
    /**
     * The parameter names differ from the fields: alertTitle becomes title, button becomes
     * saveButton and desc becomes description.
     */
    public SaveCheckBindingBase(Object component, View root, int localFieldCount, TextView alertTitle, Button button, TextView desc, ImageView icon) { super(component, root, localFieldCount); this.title = alertTitle; this.saveButton = button; this.description = desc; this.icon = icon; }
    public SaveCheckViewModel viewModel;
    public abstract void setViewModel(SaveCheckViewModel viewModel);
    public SaveCheckListener listener;
    public abstract void setListener(SaveCheckListener listener);
    public final TextView title;
    public final Button saveButton;
    public final TextView description;
    public final ImageView icon;
}
