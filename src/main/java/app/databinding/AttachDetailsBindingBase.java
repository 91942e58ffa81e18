/*
 * Abstract binding base for the attachment details layout. It holds the view model and presenter
 * that the subclass setters store, and keeps final references to seven views passed to the
 * constructor. The subclass's executeBindings reads these fields when it refreshes the views.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import v0.ViewDataBinding;

import com.jaldevik.jcboperator.viewmodel.AttachmentViewModel;

import models.AttachmentPresenter;

public abstract class AttachDetailsBindingBase extends ViewDataBinding {
  public AttachmentViewModel viewModel;
  public AttachmentPresenter presenter;
  public final Button cancelButton;
  public final ImageView photoView;
  public final TextView titleText;
  public final TextView statusText;
  public final EditText notesEdit;
  public final TextView fileNameText;
  public final TextView sizeText;

  /**
   * Parameters map to differently named fields; for example, isUploading becomes statusText and
   * contentFileName becomes fileNameText. attachDetailsSupportingNotesText is accepted but not
   * stored.
   */
  public AttachDetailsBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionCancel, ImageView photoView, TextView attachDetailsTitle, TextView isUploading,
      EditText attachDetailsNotesEdit, TextView contentFileName,
      TextView attachDetailsSupportingNotesText, TextView sizeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = actionCancel;
    this.photoView = photoView;
    this.titleText = attachDetailsTitle;
    this.statusText = isUploading;
    this.notesEdit = attachDetailsNotesEdit;
    this.fileNameText = contentFileName;
    this.sizeText = sizeText;
  }

  public abstract void setPresenter(AttachmentPresenter Presenter);

  public abstract void setViewModel(AttachmentViewModel ViewModel);
}
