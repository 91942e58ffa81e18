/*
 * Abstract binding for an email report screen. It keeps the recycler view and the primary and
 * secondary buttons as final fields, and holds an EmailReportViewModel and an EmailReportListener
 * for subclasses to set through the two abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import v0.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldevik.jcboperator.viewmodel.EmailReportViewModel;

import app.listeners.EmailReportListener;

public abstract class EmailReportBinding extends ViewDataBinding {
  public final Button primaryButton;

  public final RecyclerView recyclerView;

  public final Button secondaryButton;

  public EmailReportViewModel mViewModel;

  public EmailReportListener mFragment;

  /**
   * Of the views passed in, only the recycler view and the two buttons are stored; the rest are
   * accepted but not kept here.
   */
  public EmailReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View emptyState, ImageView emptyStateIcon, RecyclerView recyclerView,
      ImageView requestStateIcon, Button primaryButton, Button secondaryButton,
      TextView statusContent, TextView statusTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.recyclerView = recyclerView;
    this.secondaryButton = secondaryButton;
  }

  public abstract void setViewModel(EmailReportViewModel viewModel);

  public abstract void setFragment(EmailReportListener fragment);
}
