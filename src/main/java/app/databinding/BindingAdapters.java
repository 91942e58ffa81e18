package app.databinding;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaldevik.jcboperator.data.entities.AssetWithProductGroup;
import com.jaldevik.jcboperator.ui.views.AssetCard;
import com.squareup.picasso.Picasso;

/**
 * Holds the Picasso instance that bindings fetch through BindingAdaptersHolder to load images.
 */
public class BindingAdapters {
    public Picasso picasso;

    public BindingAdapters(Picasso picasso) {
        this.picasso = picasso;
    }

    /**
     * A null id clears the text; otherwise the value is used as a string resource id.
     */
    public void bindText(TextView view, Integer resId) {
        if (null != resId) {
            view.setText(resId.intValue());
        } else {
            view.setText(null);
        }
    }

    /**
     * A null id clears the drawable instead of leaving the previous image.
     */
    public void bindImage(ImageView view, Integer viewSrc) {
        if (null == viewSrc) {
            view.setImageDrawable(null);
        } else {
            view.setImageResource(viewSrc);
        }
    }

    /**
     * A title given as a string resource id; 0 clears the text.
     */
    public void bindTitle(TextView view, int titleRes) {
        bindText(view, titleRes == 0 ? null : titleRes);
    }

    /**
     * A text given as a string resource id; null clears the text.
     */
    public void bindTextView(TextView view, Integer textRes) {
        bindText(view, textRes);
    }

    /**
     * An image button's image given as a drawable resource id; null clears the image.
     */
    public void bindImageButton(ImageButton view, Integer imageRes) {
        bindImage(view, imageRes);
    }

    /**
     * A null pair leaves the card unchanged. Each setter is skipped while the card has no binding.
     * The product group is set before the asset.
     */
    public void bindAssetCard(AssetCard view, AssetWithProductGroup assetWithProductGroup) {
        if (null != assetWithProductGroup) {
            AssetProductBinding binding = view.binding;
            if (binding != null) {
                binding.setProductGroup(assetWithProductGroup.productGroup);
            }
            AssetProductBinding cardBinding = view.binding;
            if (cardBinding != null) {
                cardBinding.setAsset(assetWithProductGroup.asset);
            }
        }
    }
}
