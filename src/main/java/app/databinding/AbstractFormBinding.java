/*
 * Abstract view-binding base for a form layout. Its constructor passes the binding component, root
 * view and observed-field count to ViewDataBinding, and exposes five of the supplied views as
 * final public fields.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import v0.ViewDataBinding;

public abstract class AbstractFormBinding extends ViewDataBinding {

    @NonNull
    public final Button submitButton;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final EditText usernameInput;
    @NonNull
    public final EditText passwordInput;
    @NonNull
    public final EditText codeInput;
    /**
     * Each field takes one specific argument: submitButton gets formButton and statusText gets
     * handledByText. The three inputs get inquiryCodeInput, inquiryNameInput and inquiryTextInput.
     * The header, subheader, title and label text views are accepted but stored in no field.
     */
    public AbstractFormBinding(Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull Button formButton
        , @NonNull TextView handledByText
        , @NonNull TextView inquiryHeader
        , @NonNull EditText inquiryCodeInput
        , @NonNull TextView inquirySubheader
        , @NonNull EditText inquiryNameInput
        , @NonNull TextView inquiryTitle
        , @NonNull TextView inquiryLabel
        , @NonNull EditText inquiryTextInput
    ) {
        super(bindingComponent, root, localFieldCount);
        this.submitButton = formButton;
        this.statusText = handledByText;
        this.usernameInput = inquiryCodeInput;
        this.passwordInput = inquiryNameInput;
        this.codeInput = inquiryTextInput;
    }
}
