package v0;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Stand-in: androidx.databinding.DataBindingUtil under its recovered short names. */
public final class g_2 {
    private g_2() {
    }

    public static <T extends ViewDataBinding> T a(View root) {
        return DataBindingUtil.bind(root);
    }

    public static <T extends ViewDataBinding> T d(View view) {
        return DataBindingUtil.getBinding(view);
    }
}
