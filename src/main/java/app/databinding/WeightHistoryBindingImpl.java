/*
 * Binds a title row whose text is a formatted zero weight. Nothing is bound, so the only work is
 * the executeBindings pass after invalidateAll, which formats R.string.weight_decimal with 0.0 and
 * writes it to the title. The constructor maps three slots and passes the icon (slot 2) and title
 * (slot 1) to the base binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import v0.ViewDataBinding;

import com.jaldevik.jcboperator.R;

import v0.e_2;
import app.ui.textbinding.TextViewBindings;

public class WeightHistoryBindingImpl extends TitleBindingBase {

    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        // Only the icon needs an id entry; the title is taken from slot 1 and the root
        // ConstraintLayout from slot 0.
        VIEWS_WITH_IDS.put(R.id.dashboard_weighload_history_icon, 2);
    }

    /**
     * Starts at -1 so every bit reads as pending until the constructor's invalidateAll sets 0x2.
     */
    public long dirtyFlags = -1L;

    public WeightHistoryBindingImpl(e_2 bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEWS_WITH_IDS));
    }

    // The root's views are mapped once and handed to the base binding
    private WeightHistoryBindingImpl(e_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[2], (TextView) bindings[1]);
        this.titleText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object sender, int fieldId) {
        // No observable fields are registered, so no change notification marks this binding dirty.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 lies inside the 0x3 mask tested in executeBindings, so this is what makes the
            // title get written.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared together under the lock, so a later invalidateAll
            // starts a fresh pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String javaLangDoubleJavaLangStringRStringWeightDecimalJavaLangDouble00 = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // Formats weight_decimal with Double 0.0 through the title view's resources. No
                // input varies, so every pass produces the same text.
                javaLangDoubleJavaLangStringRStringWeightDecimalJavaLangDouble00 = titleText.getResources().getString(R.string.weight_decimal, Double.valueOf(0.0));
        }
        if ((dirtyFlags & 0x3L) != 0) {
              TextViewBindings.setTextIfChanged(this.titleText, javaLangDoubleJavaLangStringRStringWeightDecimalJavaLangDouble00);
        }
    }
}
