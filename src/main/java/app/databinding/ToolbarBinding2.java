/*
 * Binding for a toolbar layout with no variables and no observed data. The constructor clears the
 * root's tag and tags the view with this binding; l() marks a single dirty bit, which e() only
 * clears and which j() reports while it is set.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import v0.ViewDataBinding;

import com.jaldevik.jcboperator.R;

public class ToolbarBinding2 extends EmptyBindingBase {

    public long dirtyFlags = -1;

    public ToolbarBinding2(v0.e_2 bindingComponent, View view) {
        super(bindingComponent, view, 0);

        final Object[] bindings = ViewDataBinding.o(bindingComponent, view, 1, null, null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        l();
    }

    @Override
    public void e() {
        synchronized (this) {
            dirtyFlags = 0x0L;
        }
    }
    @Override
    public void l() {
        synchronized (this) {
                dirtyFlags = 0x1L;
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

}
