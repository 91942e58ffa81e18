/*
 * Abstract binding base that keeps only the title text view. The icon passed to the constructor is
 * not stored, so subclasses bind just the title.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import v0.ViewDataBinding;

public abstract class TitleBindingBase extends ViewDataBinding {
  public final TextView titleText;

  public TitleBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView titleIcon, TextView dashboardWeighloadHistoryTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = dashboardWeighloadHistoryTitle;
  }
}
