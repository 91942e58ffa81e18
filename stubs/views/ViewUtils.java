package views;

import android.view.View;

import androidx.databinding.DataBindingUtil;

/** Stand-in: DataBindingUtil.bind under the names the recovered screens use. */
public final class ViewUtils {
    private ViewUtils() {
    }

    public static void setUp(View root) {
        DataBindingUtil.bind(root);
    }

    public static void attach(View root) {
        DataBindingUtil.bind(root);
    }
}
