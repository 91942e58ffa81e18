/*
 * Abstract binding for the home empty state that exposes the subtitle and title text views and
 * leaves setting the HomeViewModel to a subclass; the image view passed to the constructor is not
 * stored.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import v0.ViewDataBinding;

import com.jaldevik.jcboperator.viewmodel.HomeViewModel;

public abstract class HomeEmptyStateBinding extends ViewDataBinding {
  public final TextView subtitleText;
  public final TextView title;
  public HomeViewModel mViewModel;

  public HomeEmptyStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView emptyCaseImage, TextView subtitleText, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subtitleText = subtitleText;
    this.title = title;
  }

  public abstract void setViewModel(HomeViewModel viewModel);
}
