/*
 * Binds a home-screen asset card. setAssetWithGroup and setListener store values and set dirty
 * bits; e() hands the asset to the binding adapters' bindAssetCard and, on full rebinds only,
 * attaches the root's click listener. A tap reaches _internalCallbackOnClick, which reads the
 * current listener and asset, posts the asset to the home view model's repository and navigates to
 * the asset details screen when the fragment allows it.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.navigation.Navigation;
import v0.ViewDataBinding;

import com.jaldevik.jcboperator.R;
import com.jaldevik.jcboperator.data.Resource;
import com.jaldevik.jcboperator.data.entities.Asset;
import com.jaldevik.jcboperator.data.entities.AssetWithProductGroup;
import com.jaldevik.jcboperator.ui.home.HomeFragment;
import com.jaldevik.jcboperator.ui.views.AssetCard;
import callback.CheckClickListeners;
import app.home.AssetListener;

public class HomeAssetCardBinding extends AssetCardBinding2 implements CheckClickListeners.CheckClickCallback {

    public long dirtyFlags = -1;

    public final ConstraintLayout root;

    /**
     * Built once with this binding and id 1; the same instance is attached whenever the
     * full-rebind bit is set.
     */
    public final View.OnClickListener clickListener;

    public HomeAssetCardBinding(v0.e_2 bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.o(bindingComponent, view, 2, null, null));
    }

    // Receives the views of the layout, mapped once.
    private HomeAssetCardBinding(v0.e_2 bindingComponent, View view, Object[] bindings) {
        // Slot 1 is the asset card and slot 0 the root; with 0 observed LiveData slots, p() has
        // nothing to handle.
        super(bindingComponent, view, 0, (AssetCard) bindings[1]);

        d(BindingAdapters.class);
        assetCard.setTag(null);
        root = (ConstraintLayout) bindings[0];
        root.setTag(null);
        view.setTag(R.id.dataBinding, this);
        clickListener = new CheckClickListeners(this, 1);
        l();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        AssetListener listener = this.Listener;
        boolean ListenerJavaLangObjectNull = false;
        boolean assetWithGroupJavaLangObjectNull = false;
        AssetWithProductGroup assetWithGroup = this.assetWithGroup;


        ListenerJavaLangObjectNull = (listener) != (null);
        if (ListenerJavaLangObjectNull) {


            assetWithGroupJavaLangObjectNull = (assetWithGroup) != (null);
            if (assetWithGroupJavaLangObjectNull) {



                Asset assetWithGroupGetAsset = assetWithGroup.asset;
                // Selects the asset, then opens its details.
                HomeFragment fragment = (HomeFragment) listener;
                fragment.viewModel.repository.postAsset(Resource.success(assetWithGroupGetAsset));
                if (fragment.canNavigate()) {
                    Navigation.findNavController(callbackArg_0).navigate(R.id.action_home_to_assetDetails, null, null);
                }
            }
        }
    }
    @Override
    public void e() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0x0L;
        }
        AssetWithProductGroup assetWithGroup = this.assetWithGroup;

        // 0x6 is the asset bit 0x2 plus the full-rebind bit 0x4; a listener change (0x1) alone
        // triggers no view update here.
        if ((dirtyFlags & 0x6L) != 0) {

                mBindingComponent.getBindingAdapters().bindAssetCard(this.assetCard, assetWithGroup);
        }
        // Only l() sets 0x4, so the click listener is attached on the first pass and after any
        // later full rebind.
        if ((dirtyFlags & 0x4L) != 0) {
                this.root.setOnClickListener(this.clickListener);
        }
    }
    @Override
    public void l() {
        synchronized (this) {
                dirtyFlags = 0x4L;
        }
        s();
    }

    @Override
    public boolean j() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean p(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setAssetWithGroup(AssetWithProductGroup AssetWithGroup) {
        this.assetWithGroup = AssetWithGroup;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        b(3);
        super.s();
    }

    @Override
    public void setListener(AssetListener Listener) {
        this.Listener = Listener;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        b(9);
        super.s();
    }
}
