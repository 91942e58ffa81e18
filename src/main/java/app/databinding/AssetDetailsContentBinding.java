/*
 * Abstract binding for an asset details content layout; its constructor accepts twenty views but
 * keeps only five as fields: title, subtitle, back button, footer and close button.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import v0.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AssetDetailsContentBinding extends ViewDataBinding {

    public AssetDetailsContentBinding(Object bindingComponent, View view, int localFieldCount, TextView asset_details_icon,
                               ImageView assetDetailsIcon, TextView imgPlaceholderText, View line, TextView loginTitle, TextView descriptionText,
                               RecyclerView assetsRecycler, View documentsBottomLine, View view3, Guideline guideline2,
                               ImageButton backButton, TextView detailsReviewed, Guideline guideline, TextView inspectionDetail,
                               View inspectionLine, TextView reviewedStatus, Guideline topbarGuideline, View topbarLeftBorder,
                               ImageButton viewCancel, TextView viewTitle
    ) {
        super(bindingComponent, view, localFieldCount);
        // Fields take views by position, not by matching names: title gets imgPlaceholderText,
        // subtitle gets descriptionText, footer gets inspectionDetail and closeButton gets
        // viewCancel. The other fifteen arguments are dropped.
        this.title = imgPlaceholderText;
        this.subtitle = descriptionText;
        this.backButton = backButton;
        this.footer = inspectionDetail;
        this.closeButton = viewCancel;
    }

    public final TextView title;
    public final TextView subtitle;
    public final ImageButton backButton;
    public final TextView footer;
    public final ImageButton closeButton;

}
