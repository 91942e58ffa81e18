package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.jaldevik.jcboperator.viewmodel.SaveCheckViewModel;

import app.presenters.AssetInfo;

public abstract class SaveCheckBindingBase extends ViewDataBinding {
    /**
     * alertTitle is stored as confirmDescription and desc as message; callers must pass views in
     * this parameter order.
     */
    public SaveCheckBindingBase(Object component, View root, int localFieldCount, TextView alertTitle, Button button, TextView desc, ImageView icon) { super(component, root, localFieldCount); this.confirmDescription = alertTitle; this.confirmButton = button; this.message = desc; this.icon = icon; }
    public SaveCheckViewModel viewModel;
    public abstract void setViewModel(SaveCheckViewModel viewModel);
    public AssetInfo listener;
    public abstract void setListener(AssetInfo listener);
    public final TextView confirmDescription;
    public final Button confirmButton;
    public final TextView message;
    public final ImageView icon;
}
