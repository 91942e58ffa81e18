/*
 * Abstract binding base for the dashboard layout. It stores a presenter and a view model, with
 * getters and abstract setters, and keeps final references to nine of the twelve views its
 * constructor receives. INITIAL_VALUE is fixed at 0 in the static block.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import v0.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.jaldevik.jcboperator.viewmodel.DashboardViewModel;

import dashboard.DashboardPresenter;

public abstract class DashboardBindingBase extends ViewDataBinding {
  public static final int INITIAL_VALUE;
  public DashboardPresenter mPresenter;
  public DashboardViewModel mViewModel;
  public final ImageButton AlertsButton;
  public final TextView AlertsCountText;
  public final ImageView AlertsIcon;
  public final TextView DashboardText;
  public final ImageView DashboardsIcon;
  public final ImageButton NavigationButton;
  public final ImageButton homeButton;
  public final TextView subtitle;
  public final FragmentContainerView contentContainer;

  static {
    INITIAL_VALUE = 0;
  }

  /**
   * contentSeparator, contentHeader and controlSection are accepted but not stored. The other
   * views map by position; for example, buttonOne becomes AlertsButton, labelOne becomes
   * AlertsCountText and buttonThree becomes homeButton.
   */
  public DashboardBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton buttonOne, TextView labelOne, View contentSeparator, ImageView iconOne,
      TextView labelTwo, ImageView iconTwo, ImageButton buttonTwo, ConstraintLayout contentHeader,
      ConstraintLayout controlSection, ImageButton buttonThree, TextView labelThree,
      FragmentContainerView contentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.AlertsButton = buttonOne;
    this.AlertsCountText = labelOne;
    this.AlertsIcon = iconOne;
    this.DashboardText = labelTwo;
    this.DashboardsIcon = iconTwo;
    this.NavigationButton = buttonTwo;
    this.homeButton = buttonThree;
    this.subtitle = labelThree;
    this.contentContainer = contentContainer;
  }

  /**
   * Returns the stored field, which is null until it is assigned.
   */
  public DashboardPresenter getPresenter() {
    return mPresenter;
  }

  public DashboardViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setPresenter(DashboardPresenter Presenter);

  public abstract void setViewModel(DashboardViewModel ViewModel);
}
