/*
 * Runs a camera preview that feeds frames to an injected scan controller, listens for scan-result
 * broadcasts, and starts an asset search once the same text has been read enough times in a row.
 * onViewCreated builds the camera, binds the ScannerViewModel, sizes the reticle and observes the
 * repository resource. onStart and onStop start and stop the camera, while onResume and onPause
 * register and unregister the broadcast receiver. The reticle is shown by an overlay bitmap with a
 * rounded hole cut where the instruction text sits, drawn from layout listeners. The view model's
 * scanCount and scanResult hold the consecutive-read state shared by onViewCreated and the
 * receiver.
 */
package com.jaldevik.jcboperator.ui.scanner;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import bridge.BridgeDispatcher;
import app.dashboard2.UiObserver;

import com.jaldevik.jcboperator.R;
import com.jaldevik.jcboperator.data.Resource;
import com.jaldevik.jcboperator.repository.AssetRepository;
import com.jaldevik.jcboperator.ui.common.LoadingDialog;
import com.jaldevik.jcboperator.viewmodel.ScannerViewModel;

import dagger.hilt.android.AndroidEntryPoint;

import app.databinding.ScannerBinding2;

import app.diagnostics.Logger2;

import io.fotoapparat.Fotoapparat;
import io.fotoapparat.log.LoggersKt;
import io.fotoapparat.parameter.ScaleType;
import io.fotoapparat.selector.FlashSelectorsKt;
import io.fotoapparat.selector.FocusModeSelectorsKt;
import io.fotoapparat.selector.LensPositionSelectorsKt;
import io.fotoapparat.selector.ResolutionSelectorsKt;
import io.fotoapparat.selector.SelectorsKt;
import io.fotoapparat.view.CameraView;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.Future;

import javax.inject.Inject;

import scan.ScanController;
import scan.ScanListener;

import scanner.ui.HiltScannerFragment;
import scanner.ui.ScannerLayoutChangeListener;
import scanner.ui.ScannerLayoutListener;

import tasks.AssetSearchTask;

import androidx.databinding.DataBindingUtil;

@AndroidEntryPoint
public class ScannerFragment extends HiltScannerFragment {

  public ScannerViewModel viewModel;

  @Inject
  public Logger2 logger;

  public Fotoapparat camera;
  @Inject
  public ScanController scanController;
  @Inject
  public ScanListener scanListener;

  public LoadingDialog loadingDialog;
  public boolean initialized = false;
  public ViewTreeObserver.OnGlobalLayoutListener layoutListener;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_scanner, container, false);
    DataBindingUtil.bind(view);
    return view;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // fetch view model
    viewModel = new ViewModelProvider(this).get(ScannerViewModel.class);
    // Resets the consecutive-read state, because the view model is scoped to this fragment and can
    // outlive its view, so a recreated view would otherwise continue an earlier count.
    viewModel.scanCount.setValue(0);
    viewModel.scanResult.setValue(null);

    ScannerBinding2 binding = (ScannerBinding2)getBinding();
    if (binding != null) {
      // setup binding
      binding.setLifecycleOwner(getViewLifecycleOwner());
      binding.setViewModel(viewModel);

      final CameraView cameraView = binding.scannerCameraView;

      Context context = getContext();
      // The camera is only built when a context is available; firstAvailable takes the first
      // supported option in the order listed, so focus falls back from continuous to auto to
      // fixed, and flash falls back from auto red-eye down to off.
      if (context != null) {
        // build camera
        camera = Fotoapparat.with(context)
            .into(cameraView)
            .previewScaleType(ScaleType.CenterCrop)
            .photoResolution(ResolutionSelectorsKt.highestResolution())
            .lensPosition(LensPositionSelectorsKt.back())
            .focusMode(SelectorsKt.firstAvailable(
                FocusModeSelectorsKt.continuousFocusPicture(),
                FocusModeSelectorsKt.autoFocus(),
                FocusModeSelectorsKt.fixed()))
            .flash(SelectorsKt.firstAvailable(
                FlashSelectorsKt.autoRedEye(),
                FlashSelectorsKt.autoFlash(),
                FlashSelectorsKt.torch(),
                FlashSelectorsKt.off()))
            .frameProcessor(scanController)
            // log to the console and to a file
            .logger(LoggersKt.loggers(LoggersKt.logcat(), LoggersKt.fileLogger(context)))
            .build();

        // Hands the injected listener to the same controller that was registered above as the
        // camera's frame processor.
        scanController.listener = scanListener;
      }

      // add a layout listener to detect when the layout has changed.
      // we use this to properly draw the reticle in the proper location
      layoutListener = new ScannerLayoutListener(this, binding);

      // The listener instance is kept in a field because removeLayoutListener must unregister this
      // exact object from the same view's tree observer.
      binding.instructionText.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    // Switches the instruction text to the VIN reticle background and size, using pixel sizes
    // resolved from dimension resources.
    ScannerBinding2 binding2 = (ScannerBinding2)getBinding();
    if (binding2 != null) {
      AppCompatTextView instructionText = binding2.instructionText;

      ViewGroup.LayoutParams layoutParams = instructionText.getLayoutParams();
      instructionText.setBackgroundResource(R.drawable.ic_vin_number_reticle);
      layoutParams.width = getResources().getDimensionPixelSize(R.dimen.scanner_reticle_vin_width);
      layoutParams.height = getResources().getDimensionPixelSize(R.dimen.scanner_reticle_vin_height);

      // requestLayout applies the new width and height, and the change listener added here sees
      // the layout change that follows.
      instructionText.addOnLayoutChangeListener(new ScannerLayoutChangeListener(this, instructionText));
      instructionText.requestLayout();

    }

    // now start scanning
    scanController.started = true;

    // watch the resource for requesting and receiving asset details
    viewModel.repository.resourceLiveData.observe(getViewLifecycleOwner(), new UiObserver(this));
  }

  /**
   * Camera start here is paired with camera stop in onStop, so the preview only runs while the
   * fragment is started.
   */
  @Override
  public void onStart() {
    super.onStart();

    // start the camera
    camera.start();

    // A new loading dialog is prepared on every start with its message and a dispatcher built
    // around this fragment; it is stored in the field, not shown here.
    LoadingDialog dialog = new LoadingDialog();
    dialog.message = getString(R.string.finding_asset);
    dialog.listener = new BridgeDispatcher(this);
    loadingDialog = dialog;
  }

  /**
   * ViewTreeObserver throws IllegalStateException once it is no longer alive; that case is logged,
   * and because the exception skips the null assignment, the field keeps its old listener.
   */
  public final void removeLayoutListener() {
    try {
      ScannerBinding2 binding = (ScannerBinding2)getBinding();
      if (binding != null) {
        binding.instructionText.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
      }
      layoutListener = null;
    } catch (IllegalStateException e) {
      logger.logError("ScannerFragment", e);
    }

  }

  @Override
  public void onStop() {
    super.onStop();

    // stop the camera
    camera.stop();
  }

  @Override
  public void onPause() {
    super.onPause();
    if (getContext() != null) {
      // stop listening for scan results
      LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(scanResultReceiver);
    }
  }

  /**
   * The receiver is only registered between onResume and onPause, so scan broadcasts sent while
   * the fragment is paused are not handled.
   */
  @Override
  public void onResume() {
    super.onResume();
    if (getContext() != null) {
      // listen for scan results
      LocalBroadcastManager.getInstance(getContext()).registerReceiver(scanResultReceiver,
          new IntentFilter("Scanner.INTENT_ACTION_SCAN_RESULT"));
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();

    // Detaches the global-layout listener and the resource observer that onViewCreated registered,
    // so neither stays attached after the view is destroyed.
    removeLayoutListener();

    // remove observers
    viewModel.repository.resourceLiveData.removeObservers(getViewLifecycleOwner());
  }

  @Override
  public void onDestroy() {
    super.onDestroy();

    // Clears the fragment's references to the dialog, receiver, controller and camera at the end
    // of its life.
    loadingDialog = null;
    scanResultReceiver = null;
    scanController = null;
    camera = null;
  }

  /**
   * Returns true only after the overlay bitmap was set; false means there was no binding, the
   * overlay was not yet measured, or drawing threw and the error was logged.
   */
  public final boolean drawReticleOverlay(AppCompatTextView instructionText) {
    ScannerBinding2 binding = (ScannerBinding2)getBinding();
    if (binding == null) {
      return false;
    }

    ImageView overlay = binding.overlayImage;
    int height = overlay.getMeasuredHeight();
    int width = overlay.getMeasuredWidth();

    if (width <= 0 || height <= 0) {
      // the overlay has not been measured yet
      return false;
    }

    try {
      // create an overlay to draw within. we will draw a translucent gray border over the full screen in this overlay,
      // then clear the translucent layer where the reticle actually is. this keeps the inside of the reticle
      // unobscured.
      Bitmap overlayBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
      overlayBitmap.eraseColor(0);

      final Canvas canvas = new Canvas(overlayBitmap);
      // The colour has alpha CC, 204 of 255, so the gray covers the whole bitmap while staying
      // partly see-through.
      canvas.drawColor(Color.parseColor("#CC5A5A5A"));

      // create a paint to allow us to clear the "pixels"
      final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
      paint.setStyle(Paint.Style.FILL);
      paint.setColor(Color.WHITE);
      // set the porter duff to clear mode so that (on the canvas) these pixels will be cleared
      paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
      paint.setStrokeWidth(4);

      // leftOver is the pixel distance between the instruction text view's bounding box border
      // and the rectangle corners for the reticle overlay
      final int leftOver = getResources().getDimensionPixelSize(R.dimen.scanner_reticle_border_overlap);

      // create a rectangle to clear the borders.
      final RectF rect = new RectF(instructionText.getLeft() + leftOver,
          instructionText.getTop() + leftOver,
          instructionText.getRight() - leftOver,
          instructionText.getBottom() - leftOver);

      final float borderRadius = getResources().getDimensionPixelSize(R.dimen.scanner_reticle_border_radius);
      // With text bounds left 100, top 200, right 500, bottom 300 and an overlap of 10 px, the
      // cleared hole runs from 110,210 to 490,290; these bounds are the text view's position in
      // its parent used directly as bitmap coordinates, so the hole lines up only when that parent
      // and the overlay share an origin.
      canvas.drawRoundRect(rect, borderRadius, borderRadius, paint);

      overlay.setImageBitmap(overlayBitmap);
      // Asks the ImageView to redraw its current drawable, which is the bitmap just set.
      overlay.invalidateDrawable(overlay.getDrawable());
    } catch (Exception e) {
      logger.logError("ScannerFragment", e);

      return false;
    }
    return true;
  }

  /**
   * Handles scan results broadcast locally under the same action string used in onResume's filter;
   * intents without an action or extras are dropped.
   */
  public BroadcastReceiver scanResultReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      if (intent.getAction() == null) {
        return;
      }
      if (intent.getExtras() == null) {
        return;
      }

      Bundle extras = intent.getExtras();
      switch (intent.getAction()) {
        case "Scanner.INTENT_ACTION_SCAN_RESULT":
          // A missing extra becomes an empty string and surrounding whitespace is removed, so
          // blank reads are ignored and never replace scanResult.
          String scanned = extras.getString("scannedString", "").trim();
          if (scanned != null && scanned.trim().length() >= 1) {
            // Worked example with requiredScans of 2: reading ABC stores it; abc matches
            // case-insensitively, making the count 1; ABC again makes it 2 and a search starts.
            // Any different value resets the count to 0. While scanResult is still null, the count
            // is not changed.
            if (viewModel.scanCount.getValue() != null) {
              // count how many times in a row the same value was scanned
              if (viewModel.scanResult.getValue() != null) {
                if (scanned.toLowerCase().equals(viewModel.scanResult.getValue().toLowerCase())) {
                  viewModel.scanCount.setValue(viewModel.scanCount.getValue() + 1);
                } else {
                  viewModel.scanCount.setValue(0);
                }
              }
              // search for the asset once the value was scanned often enough
              if (viewModel.scanCount.getValue() >= viewModel.requiredScans) {
                viewModel.lastScanned = scanned;
                AssetRepository repository = viewModel.repository;
                // Skips starting another search while the repository's current resource is
                // LOADING; every further matching read reaches this check again, so this guard
                // keeps repeated reads from starting searches while one is loading.
                if (repository.resourceLiveData.getValue() != null
                    && repository.resourceLiveData.getValue().status == Resource.Status.LOADING) {
                  repository.logger.logDebug("AssetRepository",
                      "Search is already in progress, aborting search query for '" + scanned + "'.");
                } else {
                  repository.executors.background.execute(new AssetSearchTask(repository, scanned.trim()));
                }
              }
            }
            // Stored after the comparison, so the next read is compared against this one.
            viewModel.scanResult.setValue(scanned);
          }
          break;
      }
    }
  };

  public static final int DEFAULT_FLAG = 0x00;
}
