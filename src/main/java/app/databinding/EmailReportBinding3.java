/*
 * Abstract base binding for an email report form. It keeps the send button, status text and email
 * input from the views a subclass passes in, and declares setters for settings and a view model
 * that subclasses implement.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import v0.ViewDataBinding;

import com.jaldevik.jcboperator.viewmodel.EmailReportViewModel;

import email.EmailSettings;

public abstract class EmailReportBinding3 extends ViewDataBinding {

    public EmailSettings settings;

    public EmailReportViewModel viewModel;

    public final Button sendButton;
    public final TextView statusText;
    public final EditText emailInput;

    public EmailReportBinding3(Object _bindingComponent, View root, int _localFieldCount, Button sendButton, TextView statusText, EditText emailInput, TextView labelText, TextView footerText) {
        super(_bindingComponent, root, _localFieldCount);
        this.sendButton = sendButton;
        this.statusText = statusText;
        this.emailInput = emailInput;
    }

    public abstract void setSettings(EmailSettings settings);

    public abstract void setViewModel(EmailReportViewModel viewModel);

}
