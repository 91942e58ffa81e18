/*
 * Abstract binding for the failed-search view. It keeps the action button and three text views,
 * and leaves the setters for mSearchResult and mViewModel to a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import v0.ViewDataBinding;

import com.jaldevik.jcboperator.viewmodel.SearchResultFailedViewModel;

import search.SearchResultItem;

public abstract class SearchResultFailedBinding extends ViewDataBinding {
    public final Button actionButton;
    public final TextView descriptionText;
    public final TextView errorText;
    public final TextView titleText;
    public SearchResultItem mSearchResult;
    public SearchResultFailedViewModel mViewModel;

    /**
     * Receives eleven views but keeps four: the bottom-text button becomes actionButton, the
     * header becomes titleText, the container becomes descriptionText and the top text becomes
     * errorText. The guidelines, images, backgrounds and the title view are not stored.
     */
    public SearchResultFailedBinding(Object _bindingComponent, View _root, int _localFieldCount, View searchResultFailedBackgroundGuideline, View searchResultFailedButtonBackground, ImageView searchResultFailedColouredPillIcon, ImageView searchResultFailedImage, Button searchResultFailedBottomText, TextView searchResultFailedHeader, TextView searchResultFailedContainer, TextView searchResultFailedTitle, TextView searchResultFailedTopText, Guideline searchResultLeftGutter, Guideline searchResultRightGutter) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = searchResultFailedBottomText;
        this.titleText = searchResultFailedHeader;
        this.descriptionText = searchResultFailedContainer;
        this.errorText = searchResultFailedTopText;
    }

    public abstract void setSearchResult(SearchResultItem searchResult);

    public abstract void setViewModel(SearchResultFailedViewModel viewModel);
}
