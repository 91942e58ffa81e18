package binding;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Stand-in: androidx.databinding.DataBindingUtil under the names the recovered screens use. */
public final class BindingUtil {
    private BindingUtil() {
    }

    public static <T extends ViewDataBinding> T bind(View root) {
        return DataBindingUtil.bind(root);
    }

    /** Binds the layout just added as the last child of parent, as setContentView does. */
    public static <T extends ViewDataBinding> T bindToAddedViews(DataBindingComponent component,
            ViewGroup parent, int startChildren, int layoutId) {
        int added = parent.getChildCount() - startChildren;
        return added == 1 ? DataBindingUtil.bind(parent.getChildAt(startChildren), component) : null;
    }
}
