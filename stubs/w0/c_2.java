package w0;

import android.widget.TextView;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

/** Stand-in: androidx.databinding.adapters.TextViewBindingAdapter under its recovered short names. */
public final class c_2 {
    private c_2() {
    }

    public static String a(TextView view) {
        return TextViewBindingAdapter.getTextString(view);
    }

    public static void b(TextView view, CharSequence text) {
        TextViewBindingAdapter.setText(view, text);
    }

    public static void c(TextView view, TextViewBindingAdapter.BeforeTextChanged before,
            TextViewBindingAdapter.OnTextChanged on, TextViewBindingAdapter.AfterTextChanged after,
            InverseBindingListener textAttrChanged) {
        TextViewBindingAdapter.setTextWatcher(view, before, on, after, textAttrChanged);
    }
}
