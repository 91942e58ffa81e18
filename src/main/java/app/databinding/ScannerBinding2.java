/*
 * Abstract binding for a scanner screen. It keeps the progress bar, camera view, overlay image and
 * one text view out of the seven views it receives, plus the ScannerViewModel set through
 * setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import v0.ViewDataBinding;

import com.jaldevik.jcboperator.viewmodel.ScannerViewModel;

import io.fotoapparat.view.CameraView;

public abstract class ScannerBinding2 extends ViewDataBinding {

    public ScannerBinding2(Object bindingComponent, View view, int localFieldCount, ProgressBar scanProgressBar,
                              CameraView scannerCameraView, View scannerDividingLine, ImageView scannerExampleVinPlate,
                              TextView scannerInstruction, ImageView scannerOverlay, AppCompatTextView scannerTitle
    ) {
        super(bindingComponent, view, localFieldCount);
        this.scanProgressBar = scanProgressBar;
        this.scannerCameraView = scannerCameraView;
        // overlayImage gets scannerOverlay, and instructionText gets the scannerTitle argument,
        // not scannerInstruction; the divider, example plate and instruction views are not kept.
        this.overlayImage = scannerOverlay;
        this.instructionText = scannerTitle;
    }

    public final ProgressBar scanProgressBar;
    public final CameraView scannerCameraView;
    public final ImageView overlayImage;
    public final AppCompatTextView instructionText;

    public ScannerViewModel viewModel;

    public abstract void setViewModel(ScannerViewModel viewModel);
}
