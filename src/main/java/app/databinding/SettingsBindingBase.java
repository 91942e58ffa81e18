/*
 * Abstract base for the settings binding. It keeps the version text and close button from the
 * subclass constructor and does not store the card layout or icon it also receives. It also holds
 * the view model and user state that the setter implementations assign.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import v0.ViewDataBinding;

import com.jaldevik.jcboperator.viewmodel.SettingsViewModel;

import settings.UserState;

public abstract class SettingsBindingBase extends ViewDataBinding {
	
	public final TextView versionText;
	public final Button closeButton;
	public SettingsViewModel viewModel;
	public UserState userState;
	
	public SettingsBindingBase(final Object p, final View root, final int n, final TextView versionText, final ConstraintLayout constraintLayout, final ImageView imageView, final Button closeButton) {
		super(p, root, n);
		this.versionText = versionText;
		this.closeButton = closeButton;
	}
	
	public abstract void setViewModel(final SettingsViewModel viewModel);
	
	public abstract void setUserState(final UserState userState);
}
