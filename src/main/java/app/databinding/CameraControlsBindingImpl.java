/*
 * Binds the camera controls layout, which has no binding expressions. The static id table tells
 * mapBindings which array slot each view lands in, and the constructor casts those slots into the
 * base fields and marks itself dirty. executeBindings only clears the dirty flag, so
 * hasPendingBindings turns false after the first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jaldevik.jcboperator.R;

import io.fotoapparat.view.CameraView;

public class CameraControlsBindingImpl extends CameraControlsBinding {

    /**
     * Maps view ids to slots of the bindings array: rectangle 1, zoom out 2, zoom in 3, camera 4.
     * Slot 0 is the root ConstraintLayout, which is why the array has 5 slots.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * -1L keeps every bit set until invalidateAll in the constructor replaces it with 0x1.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.myRectangleView, 1);
        sViewsWithIds.put(R.id.zoom_out, 2);
        sViewsWithIds.put(R.id.zoom_in, 3);
        sViewsWithIds.put(R.id.camera_view, 4);
    }

    public CameraControlsBindingImpl(v0.e_2 bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, null, sViewsWithIds));
    }
    private CameraControlsBindingImpl(v0.e_2 bindingComponent,
                                      View root,
                                      Object[] bindings) {
        super(bindingComponent, root, 0,
                (CameraView) bindings[4], (View) bindings[1], (Button) bindings[3], (Button) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
            return;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
