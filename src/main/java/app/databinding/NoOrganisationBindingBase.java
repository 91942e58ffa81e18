/*
 * Abstract binding base for the no-organisation layout. It keeps the handler stored by setModel
 * and final references to the two buttons. The constructor also receives the description, the
 * graphic, the guidelines and the title container, but stores none of them.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import v0.ViewDataBinding;

import onboarding.NoOrganisationHandler;

public abstract class NoOrganisationBindingBase extends ViewDataBinding {
  public NoOrganisationHandler uiModel;
  public final Button primaryButton;
  public final Button secondaryButton;

  public NoOrganisationBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView noOrganisationDescription, ImageView noOrganisationGraphic, Guideline guideline2,
      Guideline guideline, Button primaryButton, Button secondaryButton,
      LinearLayout noOrganisationTitleContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
  }

  /**
   * The subclass stores the handler in uiModel and schedules a rebind.
   */
  public abstract void setModel(NoOrganisationHandler UiModel);
}
