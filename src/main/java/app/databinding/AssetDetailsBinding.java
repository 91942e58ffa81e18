/*
 * Binds the asset details layout to an AssetDetailsHandler and an AssetDetailsViewModel. setItem
 * and setViewModel store their argument, set a bit in dirtyFlags and call s. e later reads and
 * clears those bits to decide which views to update: bits 0x2 (item) and 0x8 (full refresh) drive
 * the back and edit button listeners, and bits 0x1 (a LiveData change reported through p), 0x4
 * (view model) and 0x8 drive the asset card. Both nested listeners cast the stored handler to
 * AssetDetailsFragment when clicked, so the handler given to setItem must be that fragment.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import v0.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.dynatrace.android.callback.Callback;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.jaldevik.jcboperator.R;
import com.jaldevik.jcboperator.data.entities.AssetWithProductGroup;
import com.jaldevik.jcboperator.ui.asset.AssetDetailsFragment;
import com.jaldevik.jcboperator.ui.views.AssetCard;
import com.jaldevik.jcboperator.viewmodel.AssetDetailsViewModel;

import app.asset.checks.AssetDetailsToDailyChecksAction;
import component.BindingComponent;
import handlers.AssetDetailsHandler;
import androidx.navigation.Navigation;
import androidx.navigation.NavController;

import java.util.Objects;

public class AssetDetailsBinding extends AssetDetailsBinding3  {
	
	// Views without binding expressions, mapped to their index in the bindings array
	public static final SparseIntArray viewIds;
	static {
		viewIds = new SparseIntArray();
		viewIds.put(R.id.app_bar, 4);
		viewIds.put(R.id.tabs, 5);
		viewIds.put(R.id.view_pager, 6);
	}
	
	public final AssetCard assetCard;
	public AssetBackClickListener backClickListener;
	public AssetNavigateClickListener navigateClickListener;
	/**
	 * Bit set of pending updates: 0x1 asset LiveData changed, 0x2 item set, 0x4 view model set,
	 * 0x8 full refresh requested by l.
	 */
	public long dirtyFlags;
	
	public AssetDetailsBinding(final BindingComponent p, final View root) {
		// The 7 matches the slots the private constructor reads, indices 0 to 6.
		this(p, root, ViewDataBinding.o(p, root, 7, null, AssetDetailsBinding.viewIds));
	}
	
	private AssetDetailsBinding(final BindingComponent p, final View root, final Object[] bindings) {
		// Index 0 is the root CoordinatorLayout and 1 the asset card, both handled below; indices
		// 4 to 6 are the views listed in viewIds.
		super(p, root, 1, (AppBarLayout) bindings[4], (Button) bindings[3], (Button) bindings[2], (TabLayout) bindings[5], (ViewPager2) bindings[6]);
		this.dirtyFlags = -1L;
		this.d(BindingAdapters.class);
		this.backButton.setTag((Object)null);
		this.editButton.setTag((Object)null);
		((CoordinatorLayout) bindings[0]).setTag((Object)null);
		this.assetCard = (AssetCard) bindings[1];
		this.assetCard.setTag((Object)null);
		root.setTag(R.id.dataBinding, (Object)this);
		// l replaces the -1 with 8, a bit that both update groups in e test, so the first pass
		// sets the button listeners and binds the asset card.
		this.l();
	}
	
	/**
	 * Only source 0 with change code 0 marks the asset card dirty (0x1) and returns true; any
	 * other pair returns false and leaves dirtyFlags unchanged.
	 */
	@Override
	public boolean p(int n, final Object o, final int n_2) {
		if (n != 0)
			return false;
		final LiveData liveData = (LiveData)o;
		switch (n_2) {
			case 0: {
				synchronized (this) {
					this.dirtyFlags |= 0x1L;
				}
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Copies and clears dirtyFlags under the lock, so changes made during the update set fresh
	 * bits for the next pass. Example: after only setViewModel, dirtyFlags is 0x4, so n is 0 and
	 * the buttons are left alone, while n_2 is 0x4 and the card is rebound.
	 */
	@Override
	public void e() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		AssetDetailsHandler item = this.item;
		AssetDetailsViewModel viewModel = this.viewModel;
		AssetWithProductGroup assetWithProductGroup = null;
		final long n = dirtyFlags & 0xAL;
		AssetNavigateClickListener navigateListener;
		AssetBackClickListener backListener;
		// Listeners are created once and re-pointed at the current handler
		if (n != 0L && item != null) {
			navigateListener = this.navigateClickListener;
			if (navigateListener == null) {
				navigateListener = new AssetNavigateClickListener();
				this.navigateClickListener = navigateListener;
			}
			navigateListener.value = item;
			backListener = this.backClickListener;
			if (backListener == null) {
				backListener = new AssetBackClickListener();
				this.backClickListener = backListener;
			}
			backListener.value = item;
		}
		else {
			// With a null handler both listeners stay null, so when bit 0x2 or 0x8 is set the
			// buttons get null listeners and lose any earlier ones.
			navigateListener = null;
			backListener = null;
		}
		final long n_2 = dirtyFlags & 0xDL;
		if (n_2 != 0L) {
			LiveData<AssetWithProductGroup> liveData;
			// Without a view model, x receives null and the card is bound with a null asset.
			if (viewModel != null)
				liveData = viewModel.repository.assetWithGroup;
			else
				liveData = null;
			this.x(0, liveData);
			if (liveData != null)
				assetWithProductGroup = liveData.getValue();
		}
		if (n != 0L) {
			this.backButton.setOnClickListener(backListener);
			this.editButton.setOnClickListener(navigateListener);
		}
		// The asset passed to bindAssetCard may be null when there is no view model or the
		// LiveData holds no value.
		if (n_2 != 0L)
			mBindingComponent.getBindingAdapters().bindAssetCard(this.assetCard, assetWithProductGroup);
	}
	
	@Override
	public boolean j() {
		synchronized (this) {
			return this.dirtyFlags != 0L;
		}
	}
	
	@Override
	public void l() {
		synchronized (this) {
			this.dirtyFlags = 8L;
		}
		this.s();
	}
	
	/**
	 * Bit 0x2 reaches only the button listeners, not the asset card.
	 */
	@Override
	public void setItem(final AssetDetailsHandler item) {
		this.item = item;
		synchronized (this) {
			this.dirtyFlags |= 0x2L;
		}
		this.b(9);
		this.s();
	}
	
	@Override
	public void setViewModel(final AssetDetailsViewModel viewModel) {
		this.viewModel = viewModel;
		synchronized (this) {
			this.dirtyFlags |= 0x4L;
		}
		this.b(22);
		this.s();
	}
	
	/**
	 * Back button listener; a handler that is not an AssetDetailsFragment fails with
	 * ClassCastException on click.
	 */
	public static class AssetBackClickListener implements View.OnClickListener {
		public AssetDetailsHandler value;
		
		@Override
		public void onClick(final View view) {
			Callback.onClick_ENTER(view);
			// The try/finally pairs onClick_EXIT with onClick_ENTER even when the handler throws.
			try {
				((AssetDetailsFragment) value).navigateToDetails(view);
			} finally {
				Callback.onClick_EXIT();
			}
		}
	}
	
	/**
	 * Edit button listener that navigates with AssetDetailsToDailyChecksAction.
	 */
	public static class AssetNavigateClickListener implements View.OnClickListener {
		public AssetDetailsHandler value;
		
		@Override
		public void onClick(final View view) {
			Callback.onClick_ENTER(view);
			try {
				// Throws NullPointerException when no handler was set, before any navigation is
				// attempted.
				Objects.requireNonNull((AssetDetailsFragment) value);
				AssetDetailsToDailyChecksAction action = new AssetDetailsToDailyChecksAction();
				NavController navController = Navigation.findNavController(view);
				// Only navigate while still on the asset details screen
				if (navController.getCurrentDestination() != null && navController.getCurrentDestination().getId() == R.id.assetDetailsFragment) {
					// A second tap after navigating finds a different current destination and is
					// ignored, so the action is not pushed twice.
					Navigation.findNavController(view).navigate(action);
				}
			} finally {
				Callback.onClick_EXIT();
			}
		}
	}
}
