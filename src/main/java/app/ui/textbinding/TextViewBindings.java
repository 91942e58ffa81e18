/*
 * Helpers for data binding on TextView that read text as a String, set text only when it differs,
 * and install a TextWatcher that forwards to optional listeners and notifies an
 * InverseBindingListener. bindTextWatcher keeps the installed watcher in the view's textWatcher
 * tag, so each call replaces the previous watcher instead of adding another. setTextIfChanged
 * skips redundant setText calls, which would otherwise fire that watcher and cause a needless
 * binding update.
 */
package app.ui.textbinding;

import android.text.Editable;
import android.text.Spanned;
import android.text.TextWatcher;
import android.widget.TextView;

import com.jaldevik.jcboperator.R;

import androidx.databinding.InverseBindingListener;

public class TextViewBindings {
    public static String getTextString(TextView textView) {
        return textView.getText().toString();
    }

    public static void setTextIfChanged(TextView textView, CharSequence charSequence) {
        boolean z;
        CharSequence text = textView.getText();
        // The same instance, or null set onto empty text, counts as unchanged.
        if (charSequence == text || (charSequence == null && text.length() == 0)) {
            return;
        }
        if (!(charSequence instanceof Spanned)) {
            // A null value set onto non-empty text is always applied, which clears the view.
            if (charSequence == null) {
                z = true;
            } else if (text == null) {
                z = true;
            } else {
                // Plain text is compared char by char: "abc" against "abd" has equal length 3 and
                // differs at index 2, so the text is set; "ab" against "abc" differs in length and
                // is set at once.
                int length = charSequence.length();
                int length2 = text.length();
                if (length == length2) {
                    z = false;
                    for (int i = 0; i < length2; i++) {
                        if (charSequence.charAt(i) != text.charAt(i)) {
                            z = true;
                            break;
                        }
                    }
                } else {
                    z = true;
                }
            }
            if (z) {
                textView.setText(charSequence);
                return;
            }
            return;
        }
        // Spanned values rely on their own equals instead of the char loop.
        if (charSequence.equals(text)) {
            return;
        }
        textView.setText(charSequence);
    }

    public static void bindTextWatcher(TextView textView, BeforeTextChangedListener beforeTextChangedListener, OnTextChangedListener onTextChangedListener, AfterTextChangedListener afterTextChangedListener, InverseBindingListener clickCallback) {
        TextWatcher textWatcher;
        // Without clickCallback no watcher is made, so the three listeners are dropped and the
        // call only removes any earlier watcher.
        if (clickCallback != null) {
            textWatcher = new TextWatcher() {
                @Override // android.text.TextWatcher
                public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                    BeforeTextChangedListener listener = beforeTextChangedListener;
                    if (listener != null) {
                        listener.beforeTextChanged(charSequence, i, i2, i3);
                    }
                }

                @Override // android.text.TextWatcher
                public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                    OnTextChangedListener listener = onTextChangedListener;
                    if (listener != null) {
                        listener.onTextChanged(charSequence, i, i2, i3);
                    }
                    if (clickCallback != null) {
                        // Notifies two-way binding after the user's onTextChanged listener, on
                        // every text change.
                        clickCallback.onChange();
                    }
                }

                @Override // android.text.TextWatcher
                public void afterTextChanged(Editable editable) {
                    AfterTextChangedListener listener = afterTextChangedListener;
                    if (listener != null) {
                        listener.afterTextChanged(editable);
                    }
                }
            };
        } else {
            textWatcher = null;
        }
        // Swap the watcher stored in the view's tag for the new one
        Object previousTag = textView.getTag(R.id.textWatcher);
        textView.setTag(R.id.textWatcher, textWatcher);
        TextWatcher textWatcher2 = (TextWatcher) previousTag;
        // The old watcher is detached before the new one is added, so at most one watcher
        // installed by this method stays attached.
        if (textWatcher2 != null) {
            textView.removeTextChangedListener(textWatcher2);
        }
        if (textWatcher != null) {
            textView.addTextChangedListener(textWatcher);
        }
    }

    public interface BeforeTextChangedListener {
        void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3);
    }

    public interface OnTextChangedListener {
        void onTextChanged(CharSequence charSequence, int i, int i2, int i3);
    }

    public interface AfterTextChangedListener {
        void afterTextChanged(Editable editable);
    }
}
