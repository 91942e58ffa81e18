package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import v0.ViewDataBinding;

import com.jaldevik.jcboperator.data.entities.Asset;
import com.jaldevik.jcboperator.data.entities.ProductGroup;

/**
 * Base for the asset product layout binding, bound to a ProductGroup and an Asset through the
 * abstract setters. itemContainer and guideline are taken by the constructor but not stored, while
 * every other view is kept as a field.
 */
public abstract class AssetProductBinding extends ViewDataBinding {
    public final TextView asset;
    public final TextView category;
    public final TextView itemTitle;
    public final ImageView itemIcon;
    public final TextView itemSubtitle;
    public final TextView statusDescription;
    public final TextView statusText;
    public final ConstraintLayout statusLayout;

    public ProductGroup mProductGroup;
    public Asset mAsset;

    public AssetProductBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView asset
            , android.widget.TextView category
            , android.widget.TextView itemTitle
            , android.widget.ImageView itemIcon
            , android.widget.LinearLayout itemContainer
            , android.widget.TextView itemSubtitle
            , android.widget.TextView statusDescription
            , android.widget.TextView statusText
            , androidx.constraintlayout.widget.ConstraintLayout statusLayout
            , androidx.constraintlayout.widget.Guideline guideline) {
        super(_bindingComponent, _root, _localFieldCount);
        this.asset = asset;
        this.category = category;
        this.itemTitle = itemTitle;
        this.itemIcon = itemIcon;
        this.itemSubtitle = itemSubtitle;
        this.statusDescription = statusDescription;
        this.statusText = statusText;
        this.statusLayout = statusLayout;
    }

    public abstract void setProductGroup(ProductGroup ProductGroup);
    public abstract void setAsset(Asset Asset);
}
