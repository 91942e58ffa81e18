package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import v0.ViewDataBinding;

/**
 * Base for the inquiry form binding. It holds the button, the handled-by text and the three
 * inputs.
 */
public abstract class AbstractFormBinding extends ViewDataBinding {

    @NonNull
    public final Button formButton;
    @NonNull
    public final TextView handledByText;
    @NonNull
    public final EditText inquiryCodeInput;
    @NonNull
    public final EditText inquiryNameInput;
    @NonNull
    public final EditText inquiryTextInput;
    /**
     * Subclasses pass all nine views in this order. The header, subheader, title and label are
     * taken but not kept as fields.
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
        this.formButton = formButton;
        this.handledByText = handledByText;
        this.inquiryCodeInput = inquiryCodeInput;
        this.inquiryNameInput = inquiryNameInput;
        this.inquiryTextInput = inquiryTextInput;
    }
}
