/*
 * Dialog for attaching a camera photo to a check item. Its constructor registers a TakePicture
 * launcher whose result goes to a BridgeDispatcher. onTakePhotoClick creates a file under the
 * app's asset_images folder and launches the camera with a FileProvider URI for it. onResume shows
 * the view model's pendingImage as a 400 by 400 thumbnail, and onSaveClick queues a SaveImageTask
 * for that image and localId before resetting the view model and dismissing. localId and
 * isEditable survive recreation through the saved-state bundle, and cancelling asks the parent's
 * DailyChecksViewModel to request missing attachments.
 */
package app.asset.checks;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.FileProvider;

import bridge.BridgeDispatcher;
import app.databinding.AttachDetailsBindingBase;
import app.diagnostics.Logger2;
import models.AttachmentPresenter;
import app.dashboard2.RepositoryParams;
import app.tasks.SaveImageTask;
import app.ui.startup.ContextConsumer;

import com.jaldevik.jcboperator.R;
import com.jaldevik.jcboperator.data.entities.CheckItemImage;
import com.jaldevik.jcboperator.viewmodel.AttachmentViewModel;
import com.jaldevik.jcboperator.viewmodel.DailyChecksViewModel;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.atomic.AtomicReference;

public class AttachmentDialogFragment extends HiltDialogFragmentBase implements AttachmentPresenter {

    public static final int DEFAULT_REQUEST_CODE = 0;

    // The View Model associated with the View
    public AttachmentViewModel attachmentViewModel;
    /**
     * Obtained from the parent fragment's store in onViewCreated, so it is the same instance the
     * parent uses.
     */
    public DailyChecksViewModel dailyChecksViewModel;

    /**
     * Both are set by createImageFile: the generated file name and its absolute path.
     */
    public String photoFileName;
    public String currentPhotoPath;

    /**
     * Check id attached to the saved image. It is saved under "LocalId" in onSaveInstanceState and
     * read back in onCreateView.
     */
    public String localId;
    /**
     * Gates onTakePhotoClick and becomes the view model's canSave in onViewCreated. It is saved
     * under "IsEditable".
     */
    public boolean isEditable;

    public AttachmentDialogFragment() {
        super();

        // Register the photo result launcher while the fragment is still being constructed
        ActivityResultContracts.TakePicture contract = new ActivityResultContracts.TakePicture();
        BridgeDispatcher callback = new BridgeDispatcher(this);
        // Registration must happen before the fragment is created. Registering later in the
        // lifecycle throws, which is why it is done in the constructor.
        takePictureLauncher = registerForActivityResult(contract, callback);
    }

    public Logger2 errorLogger;

    // <editor-fold desc="-- Interface: AttachmentPresenter --">

    @Override
    public void onSaveClick(View view) {

        // Stays false when no image source is set, so the dialog remains open.
        boolean canDismiss = false;

        // An absent or empty source blocks saving. isUploading is set so the layout can show the
        // reason.
        if (attachmentViewModel.imageSource.getValue() == null || attachmentViewModel.imageSource.getValue().isEmpty()) {

            // Make User aware reason why it cannot be saved
            attachmentViewModel.isUploading.setValue(Boolean.TRUE);

        } else {
            attachmentViewModel.save();

            // Nothing pending to save
            if  (attachmentViewModel.pendingImage == null && attachmentViewModel.isSaving) {
                // With no pending image and a save in progress, there is nothing to queue, so the
                // view model is only reset.
                attachmentViewModel.reset();
                canDismiss = true;
            } else {

                // Save the pending image for this check on the repository's executor
                RepositoryParams repository = attachmentViewModel.syncer;
                // Builds the entity from the pending image path and this dialog's localId. The
                // task runs on the background executor, and reset follows at once without waiting
                // for it.
                CheckItemImage image = CheckItemImage.newInstance(attachmentViewModel.pendingImage, localId);
                repository.appExecutors.background.execute(new SaveImageTask(repository, image));
                attachmentViewModel.reset();
                canDismiss = true;
            }

        }

        // Close the dialog
        if (canDismiss)
        { dismiss(); }
    }

    @Override
    public void onTakePhotoClick(View view) {
        // A read-only dialog ignores the click.
        if (isEditable) {

            // Only continue when the hosting activity allows it
            if (!(getActivity() instanceof ContextConsumer) || !((ContextConsumer) getActivity()).onContextReady(view.getContext()))
            { return; }

            // Call the API to take a picture and wait for a callback.
            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // Proceeds only if the fragment has a context and some camera app can handle the
            // intent.
            if (getContext() != null && takePictureIntent.resolveActivity(getContext().getPackageManager()) != null) {
                // Create the File where the photo should go
                File photoFile = null;
                try {
                    photoFile = createImageFile();
                } catch (IOException ex) {
                    // On failure photoFile stays null, so no camera is launched.
                    errorLogger.logError("AttachmentDialogFragment", ex);
                }
                if (photoFile != null) {
                    // The authority comes from a string resource and must match the FileProvider
                    // declared for the app.
                    Uri photoURI = FileProvider.getUriForFile(
                            getContext(), getString(R.string.app_storage_file_provider), photoFile
                    );
                    // The camera writes the picture to photoURI. The outcome goes to the
                    // BridgeDispatcher registered in the constructor.
                    takePictureLauncher.launch(photoURI);
                }
            }
        }
    }

    // </editor-fold>

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_attachment, container, false);
        androidx.databinding.DataBindingUtil.bind(view);
        if (savedInstanceState != null) {
            // Restores the values written by onSaveInstanceState, using the same keys.
            localId = savedInstanceState.getString("LocalId");
            isEditable = savedInstanceState.getBoolean("IsEditable");
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        AttachDetailsBindingBase binding = (AttachDetailsBindingBase) getBinding();
        // When this is null, no photo is pending and the photo view is left as it is.
        String currentImageFile = attachmentViewModel.pendingImage;

        if (binding != null && currentImageFile != null) {

            // Resample full-size image to a thumbnail to reduce memory
            Bitmap bitmap = BitmapFactory.decodeFile(currentImageFile);
            try {
                // extractThumbnail scales and centre-crops to 400 by 400. For example, a 4000 by
                // 3000 photo becomes its middle 3000 by 3000 region shrunk to a square.
                Bitmap resizedBitmap = ThumbnailUtils.extractThumbnail(bitmap, 400, 400);
                binding.photoView.setImageBitmap(resizedBitmap);

            } catch (Exception ex) {
                // Errors from thumbnailing or setting the image are logged, and the photo view
                // keeps its previous content.
                errorLogger.logError("AttachmentDialogFragment", ex);
            }
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("LocalId", localId);
        outState.putBoolean("IsEditable", isEditable);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        AttachDetailsBindingBase binding = (AttachDetailsBindingBase) getBinding();

        // This view model is scoped to the dialog itself, while the next one is scoped to the
        // parent fragment. requireParentFragment throws if the dialog is not a child fragment.
        attachmentViewModel = new androidx.lifecycle.ViewModelProvider(this).get(AttachmentViewModel.class);
        dailyChecksViewModel = new androidx.lifecycle.ViewModelProvider(requireParentFragment()).get(DailyChecksViewModel.class);

        // Restore the check id unless the view model already holds one
        attachmentViewModel.canSave = isEditable;
        // checkLocalId is filled from localId only when it is empty, so a value the view model
        // already holds after recreation takes precedence.
        if (attachmentViewModel.checkLocalId.getValue() == null)
        { attachmentViewModel.checkLocalId.setValue(localId); }

        if (binding != null) {

            // Important! Set the LifeCycleOwner so that the binding can observe LiveData updates and handle Callbacks
            binding.v(getViewLifecycleOwner());

            // Important!  Pass the view model to the layout itself
            binding.setViewModel(attachmentViewModel);
            // Gives the layout this dialog as its presenter, the receiver of onSaveClick and
            // onTakePhotoClick.
            binding.setPresenter(this);
        }
    }


    @Override
    public void onCancel(DialogInterface dialog) {
        // Runs when the dialog is cancelled, for example by back or an outside tap. It does not
        // run after the dismiss() call in onSaveClick.
        dailyChecksViewModel.requestMissingAttachments();
    }

    // <editor-fold desc="-- General --">

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        if (dialog.getWindow() != null) {
            // requestFeature has to come before the window gets content, which is why it is done
            // here, before the view is attached.
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        return dialog;
    }

    // </editor-fold>

    // <editor-fold desc="-- Camera --">

    // Define the ActivityResultlauncher to launch when we want to take a photo
    public ActivityResultLauncher<Uri> takePictureLauncher;

    public final File createImageFile() throws IOException {
        // The stamp only has second resolution. createTempFile appends a unique number, so two
        // photos taken in the same second still get distinct files.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        photoFileName = "JPEG_" + timeStamp + "_";

        // mkdir creates only this one folder. Its parent, the files directory, already exists.
        File storageDir = new File(getContext().getFilesDir(), "/asset_images");
        if (!storageDir.exists())
        { storageDir.mkdir(); }

        File photoFile = File.createTempFile(photoFileName, ".jpg", storageDir);
        // Replaces the prefix with the real name, which includes the digits from createTempFile
        // and the .jpg suffix.
        photoFileName = photoFile.getName();
        currentPhotoPath = photoFile.getAbsolutePath();
        return photoFile;
    }

    // </editor-fold>

}
