/*
 * Gives a layout bound to an Asset and a ProductGroup typed access to six text views, an image
 * view and a ConstraintLayout, and holds the two bound values in public fields. The constructor
 * passes the binding component, root view and observed-field count to ViewDataBinding and then
 * stores the views. Both setters are abstract, so a subclass decides how the values reach the
 * views.
 */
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

public abstract class AssetProductBinding extends ViewDataBinding {
    public final TextView nameText;
    public final TextView codeText;
    public final TextView typeText;
    public final ImageView iconImage;
    public final TextView detailText;
    public final TextView summaryText;
    public final TextView statusText;
    public final ConstraintLayout rootLayout;

    public ProductGroup mProductGroup;
    public Asset mAsset;

    /**
     * Fields take their views from parameters with other names, so match by argument: asset feeds
     * nameText, category feeds codeText, itemTitle feeds typeText, itemSubtitle feeds detailText,
     * statusDescription feeds summaryText and statusLayout feeds rootLayout.
     */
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
        this.nameText = asset;
        this.codeText = category;
        this.typeText = itemTitle;
        this.iconImage = itemIcon;
        this.detailText = itemSubtitle;
        this.summaryText = statusDescription;
        this.statusText = statusText;
        this.rootLayout = statusLayout;
    }

    public abstract void setProductGroup(ProductGroup ProductGroup);
    public abstract void setAsset(Asset Asset);
}
