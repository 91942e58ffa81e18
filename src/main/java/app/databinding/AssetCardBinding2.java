/*
 * Abstract binding for an asset card layout that holds the AssetCard view from its constructor
 * plus the asset-with-group and listener values; subclasses such as HomeAssetCardBinding supply
 * the setters and read both fields when the card is tapped.
 */
package app.databinding;

import android.view.View;

import v0.ViewDataBinding;

import com.jaldevik.jcboperator.data.entities.AssetWithProductGroup;
import com.jaldevik.jcboperator.ui.views.AssetCard;

import app.home.AssetListener;

public abstract class AssetCardBinding2 extends ViewDataBinding {

    public AssetCardBinding2(Object bindingComponent, View view, int localFieldCount, AssetCard homeAssetCard
    ) {
        super(bindingComponent, view, localFieldCount);
        this.assetCard = homeAssetCard;
    }

    public final AssetCard assetCard;

    public AssetWithProductGroup assetWithGroup;
    public AssetListener Listener;

    public abstract void setAssetWithGroup(AssetWithProductGroup assetWithGroup);

    public abstract void setListener(AssetListener listener);
}
