/*
 * Binds a single TextView to the string given to setText. The setter sets bit 0x1 and l() sets the
 * full-rebind bit 0x2; e() takes and clears the flags and copies the text into the view when
 * either bit is set.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import v0.ViewDataBinding;

import com.jaldevik.jcboperator.R;

public class TitleBinding2 extends TextBindingBase {

    public long dirtyFlags = -1;

    public TitleBinding2(v0.e_2 bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.o(bindingComponent, view, 2, null, null));
    }

    // Receives the views of the layout, mapped once.
    private TitleBinding2(v0.e_2 bindingComponent, View view, Object[] bindings) {
        // Slot 1 is the text view and slot 0 the root LinearLayout; no LiveData is observed.
        super(bindingComponent, view, 0, (TextView) bindings[1]);

        textView.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        l();
    }

    @Override
    public void e() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0x0L;
        }
        java.lang.String text = this.text;

        // 0x3 covers both bits, so the view is written on the first pass even if setText was never
        // called.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, text);
        }
    }
    @Override
    public void l() {
        synchronized (this) {
                dirtyFlags = 0x2L;
        }
        s();
    }

    @Override
    public boolean j() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean p(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setText(java.lang.String text) {
        this.text = text;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        b(21);
        super.s();
    }
}
