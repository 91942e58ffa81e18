/*
 * Binds a camera layout with no bound variables. The constructor maps the root's views, passes the
 * CameraView at slot 1 to the base binding, tags the root with this binding and marks it dirty.
 * Because nothing is bound, executeBindings only clears the flags and onFieldChange reports no
 * change for any notification.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import v0.ViewDataBinding;

import com.jaldevik.jcboperator.R;

import io.fotoapparat.view.CameraView;

import v0.e_2;

public class CameraBindingImpl extends ToolbarBindingBase {

    /**
     * Puts the camera view's resource id at slot 1 of the array that mapBindings fills; slot 0
     * holds the root ConstraintLayout cast in the private constructor.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.camera_view, 1);
    }

    /**
     * Starts at -1 so every bit reads as pending until invalidateAll sets it to 0x1;
     * hasPendingBindings is true for any nonzero value.
     */
    public long dirtyFlags = -1L;

    public CameraBindingImpl(e_2 bindingComponent, View root) {
        // Two slots are mapped: the root at 0 and the camera view at 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, VIEWS_WITH_IDS));
    }

    // The root's views are mapped once and handed to the base binding
    private CameraBindingImpl(e_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CameraView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object sender, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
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
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }
}
