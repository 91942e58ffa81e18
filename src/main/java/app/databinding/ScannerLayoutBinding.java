/*
 * Binds a scanner layout to a ScannerViewModel: the scanResult string is shown in instructionText
 * and the scanCount integer drives the progress bar. setViewModel sets bit 0x4, l() sets the
 * full-rebind bit 0x8, and p() sets 0x1 or 0x2 when the observed scanResult or scanCount reports a
 * change. e() takes and clears the bits and refreshes only the affected views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import v0.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.jaldevik.jcboperator.R;
import com.jaldevik.jcboperator.viewmodel.ScannerViewModel;

import io.fotoapparat.view.CameraView;

public class ScannerLayoutBinding extends ScannerBinding2 {

    /**
     * Maps layout view ids to slots 3 to 7; slot 0 is the root, 1 the title text and 2 the
     * progress bar.
     */
    public static final SparseIntArray viewIdIndex = new SparseIntArray();
    static {
        viewIdIndex.put(R.id.scanner_camera_view, 3);
        viewIdIndex.put(R.id.scanner_overlay, 4);
        viewIdIndex.put(R.id.scanner_instruction, 5);
        viewIdIndex.put(R.id.scanner_example_vin_plate, 6);
        viewIdIndex.put(R.id.scanner_dividing_line, 7);
    }

    public long dirtyFlags = -1;

    public ScannerLayoutBinding(v0.e_2 bindingComponent, View root) {
        // The 8 matches slots 0 to 7.
        this(bindingComponent, root, ViewDataBinding.o(bindingComponent, root, 8, null, viewIdIndex));
    }

    // Receives the views of the layout, mapped once.
    private ScannerLayoutBinding(v0.e_2 bindingComponent, View root, Object[] bindings) {
        // The 2 matches the two LiveData slots that p() handles.
        super(bindingComponent, root, 2,
                (ProgressBar) bindings[2],
                (CameraView) bindings[3],
                (View) bindings[7],
                (ImageView) bindings[6],
                (TextView) bindings[5],
                (ImageView) bindings[4],
                (AppCompatTextView) bindings[1]);

        ((ConstraintLayout) bindings[0]).setTag(null);
        this.scanProgressBar.setTag(null);
        this.instructionText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        l();
    }

    @Override
    public void e() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0x0L;
        }
        LiveData viewModelGetScanCount = null;
        LiveData viewModelGetScanResult = null;
        String viewModelGetScanResultValue = null;
        int viewModelGetScanCountValueSafeUnbox = 0;
        Integer viewModelGetScanCountValue = null;
        ScannerViewModel viewModel = this.viewModel;

        // 0xd is scanResult 0x1 plus view model 0x4 plus full rebind 0x8; for example, a scanCount
        // change alone (0x2) skips this block.
        if ((dirtyFlags & 0xdL) != 0) {
            viewModelGetScanResult = ((viewModel == null) ? (null) : (viewModel.scanResult));
            // Slot 0 pairs with onChangeViewModelScanResult, which sets 0x1; with no view model,
            // null is passed.
            x(0, viewModelGetScanResult);


            if (viewModelGetScanResult != null) {
                viewModelGetScanResultValue = (String) viewModelGetScanResult.getValue();
            }
        }
        // 0xe is scanCount 0x2 plus view model 0x4 plus full rebind 0x8.
        if ((dirtyFlags & 0xeL) != 0) {
            viewModelGetScanCount = ((viewModel == null) ? (null) : (viewModel.scanCount));
            // Slot 1 pairs with onChangeViewModelScanCount, which sets 0x2.
            x(1, viewModelGetScanCount);


            if (viewModelGetScanCount != null) {
                viewModelGetScanCountValue = (Integer) viewModelGetScanCount.getValue();
            }


            // The boxed count, which may be null, goes through t before it reaches the progress
            // bar as an int.
            viewModelGetScanCountValueSafeUnbox = ViewDataBinding.t(viewModelGetScanCountValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.scanProgressBar.setProgress(viewModelGetScanCountValueSafeUnbox);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.instructionText, viewModelGetScanResultValue);
        }
    }

    @Override
    public void l() {
        synchronized (this) {
                dirtyFlags = 0x8L;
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
        // Slots other than 0 and 1 are declined.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelScanResult((androidx.lifecycle.LiveData) object, fieldId);
            case 1 :
                return onChangeViewModelScanCount((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelScanResult(androidx.lifecycle.LiveData ViewModelScanResult, int fieldId) {
        // Only fieldId 0 counts as a change; other ids return false without marking anything.
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelScanCount(androidx.lifecycle.LiveData ViewModelScanCount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(ScannerViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        b(22);
        super.s();
    }
}
