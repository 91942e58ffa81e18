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

/**
 * Holds the presenter and view model that subclasses bind, plus the three buttons, labels, icons
 * and content container.
 */
public abstract class DashboardBindingBase extends ViewDataBinding {
  /**
   * It is assigned in the static block rather than at declaration, so it is not a compile-time
   * constant. Other classes read it at run time instead of inlining it.
   */
  public static final int INITIAL_VALUE;
  public DashboardPresenter presenter;
  public DashboardViewModel viewModel;
  public final ImageButton buttonOne;
  public final TextView labelOne;
  public final ImageView iconOne;
  public final TextView labelTwo;
  public final ImageView iconTwo;
  public final ImageButton buttonTwo;
  public final ImageButton buttonThree;
  public final TextView labelThree;
  public final FragmentContainerView contentContainer;

  static {
    INITIAL_VALUE = 0;
  }

  /**
   * contentSeparator, contentHeader and controlSection are accepted but not stored.
   */
  public DashboardBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton buttonOne, TextView labelOne, View contentSeparator, ImageView iconOne,
      TextView labelTwo, ImageView iconTwo, ImageButton buttonTwo, ConstraintLayout contentHeader,
      ConstraintLayout controlSection, ImageButton buttonThree, TextView labelThree,
      FragmentContainerView contentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonOne = buttonOne;
    this.labelOne = labelOne;
    this.iconOne = iconOne;
    this.labelTwo = labelTwo;
    this.iconTwo = iconTwo;
    this.buttonTwo = buttonTwo;
    this.buttonThree = buttonThree;
    this.labelThree = labelThree;
    this.contentContainer = contentContainer;
  }

  public abstract void setPresenter(DashboardPresenter Presenter);

  public abstract void setViewModel(DashboardViewModel ViewModel);
}
