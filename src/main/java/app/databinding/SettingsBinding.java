/*
 * Binds the settings layout to a SettingsViewModel and a UserState. The user name text follows a
 * mapped LiveData of the account's user, the version text is formatted from constants, and the
 * close button clears the auth context and navigates home. Bits 0x1 (LiveData change via p), 0x2
 * (user state), 0x4 (view model) and 0x8 (from l) are consumed in e, where each view is updated
 * only when its mask shares a bit: 0xA for the listener, 0xD for the user name and 0xC for the
 * version.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import v0.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.dynatrace.android.callback.Callback;
import com.jaldevik.jcboperator.R;
import com.jaldevik.jcboperator.ui.settings.SettingsFragment;
import com.jaldevik.jcboperator.viewmodel.SettingsViewModel;

import app.ui.textbinding.TextViewBindings;
import component.BindingComponent;
import androidx.lifecycle.Transformations;
import mappers.UserNameMapper;
import androidx.navigation.Navigation;
import settings.UserState;

public class SettingsBinding extends SettingsBindingBase {

	// Views without binding expressions, mapped to their index in the bindings array
	public static final SparseIntArray viewIds;

	static {
		viewIds = new SparseIntArray();
		viewIds.put(R.id.settings_fragment_card_background, 4);
		viewIds.put(R.id.settings_icon_user, 5);
	}

	public final TextView userNameText;
	public SettingsHomeClickListener homeClickListener;
	public long dirtyFlags;

	public SettingsBinding(final BindingComponent p, final View root) {
		this(p, root, ViewDataBinding.o(p, root, 6, null, SettingsBinding.viewIds));
	}

	private SettingsBinding(final BindingComponent p, final View root, final Object[] bindings) {
		// Index 2 is the version text, 3 the close button, and 4 and 5 the views from viewIds;
		// index 1, the user name text, is kept in this class.
		super(p, root, 1, (TextView) bindings[2], (ConstraintLayout) bindings[4], (ImageView) bindings[5], (Button) bindings[3]);
		this.dirtyFlags = -1L;
		this.versionText.setTag((Object) null);
		((ConstraintLayout) bindings[0]).setTag((Object) null);
		this.userNameText = (TextView) bindings[1];
		this.userNameText.setTag((Object) null);
		this.closeButton.setTag((Object) null);
		root.setTag(R.id.dataBinding, (Object) this);
		this.l();
	}

	@Override
	public boolean p(final int n, final Object o, final int n_2) {
		if (n != 0) {
			return false;
		}
		// Only source 0 is handled; onUserNameChange then accepts change code 0 and sets 0x1.
		return this.onUserNameChange(n_2, (LiveData) o);
	}

	private boolean onUserNameChange(final int n, final LiveData liveData) {
		if (n != 0) {
			return false;
		}
		synchronized (this) {
			this.dirtyFlags |= 0x1L;
		}
		return true;
	}

	@Override
	public void e() {
		final long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		final UserState userState = this.userState;
		final SettingsViewModel viewModel = this.viewModel;
		String string = null;
		// Example: after only setUserState, dirtyFlags is 0x2, so the close button listener is
		// reset while both texts stay as they are.
		final long n = dirtyFlags & 0xAL;
		SettingsHomeClickListener list;
		if (n != 0L && userState != null) {
			list = this.homeClickListener;
			if (list == null) {
				list = new SettingsHomeClickListener();
				this.homeClickListener = list;
			}
			list.value = userState;
		} else {
			list = null;
		}
		final long n_2 = dirtyFlags & 0xDL;
		String string_2 = null;
		if (n_2 != 0L) {
			String versionString;
			// A LiveData change alone (0x1) enters the outer block but leaves versionString null,
			// and the version text is not touched because its own check below uses the same 0xC
			// mask.
			if ((dirtyFlags & 0xCL) != 0x0L) {
				if (viewModel != null) {
					// Produces text of the form v<name> (<code>) from fixed values; the view model
					// is checked for null but none of its data is read.
					versionString = String.format("v%s (%s)", "1.4.4_release", 49);
				} else {
					versionString = null;
				}
			} else {
				versionString = null;
			}
			LiveData liveData = null;
			// A new mapped LiveData is created on every pass that reaches here.
			if (viewModel != null) {
				liveData = Transformations.map(viewModel.account.userLiveData, UserNameMapper.INSTANCE);
			}
			this.x(0, liveData);
			if (liveData != null) {
				string_2 = (String) liveData.getValue();
			}
			string = versionString;
		}
		if ((dirtyFlags & 0xCL) != 0x0L) {
			TextViewBindings.setTextIfChanged(this.versionText, string);
		}
		if (n_2 != 0L) {
			TextViewBindings.setTextIfChanged(this.userNameText, string_2);
		}
		if (n != 0L) {
			// A null userState leaves list null, so the close button loses any earlier listener.
			this.closeButton.setOnClickListener((View.OnClickListener) list);
		}
	}

	@Override
	public boolean j() {
		synchronized (this) {
			return this.dirtyFlags != 0L;
		}
	}

	@Override
	public void l() {
		// 0x8 is in all three masks, so the next e sets both texts and the listener.
		synchronized (this) {
			this.dirtyFlags = 0x8L;
		}
		this.s();
	}

	@Override
	public void setUserState(final UserState userState) {
		this.userState = userState;
		synchronized (this) {
			this.dirtyFlags |= 0x2L;
		}
		this.b(9);
		this.s();
	}

	@Override
	public void setViewModel(final SettingsViewModel viewModel) {
		this.viewModel = viewModel;
		synchronized (this) {
			this.dirtyFlags |= 0x4L;
		}
		this.b(22);
		this.s();
	}

	/**
	 * Casts the stored UserState to SettingsFragment, clears its authContext first and then
	 * navigates to homeFragment with no arguments or options.
	 */
	public static class SettingsHomeClickListener implements View.OnClickListener {
		public UserState value;

		@Override
		public void onClick(final View view) {
			Callback.onClick_ENTER(view);
			try {
				((SettingsFragment) value).authContext.clear();
				Navigation.findNavController(view).navigate(R.id.homeFragment, null, null);
			} finally {
				Callback.onClick_EXIT();
			}
		}
	}
}
