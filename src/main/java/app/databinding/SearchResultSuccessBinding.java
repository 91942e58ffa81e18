/*
 * Base binding for a successful search result screen. It stores the views the bindings touch
 * (icon, logo, edit and close buttons, title text) plus the bound view model and handler.
 * Guidelines, background views, the details table and the title label are accepted by the
 * constructor but not kept.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import v0.ViewDataBinding;

import com.jaldevik.jcboperator.viewmodel.SearchResultSuccessViewModel;

import app.scanner.SearchResultSuccessHandler;

public abstract class SearchResultSuccessBinding extends ViewDataBinding {
    public SearchResultSuccessViewModel mViewModel;
    public SearchResultSuccessHandler mItem;
    public final ImageView icon;
    public final ImageView logo;
    public final Button editButton;
    public final Button closeButton;
    public final TextView titleText;

    public SearchResultSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView icon
        , View backgroundGuideline
        , View buttonBackground
        , ImageView logo
        , Button editButton
        , TableLayout detailsTable
        , Guideline leftGutter
        , Button closeButton
        , Guideline rightGutter
        , TextView titleLabel
        , TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.logo = logo;
        this.editButton = editButton;
        this.closeButton = closeButton;
        this.titleText = titleText;
    }

    /**
     * Both setters stay abstract; the concrete binding records the value and sets the matching
     * dirty flag.
     */
    public abstract void setItem(SearchResultSuccessHandler Item);

    public abstract void setViewModel(SearchResultSuccessViewModel ViewModel);
}
