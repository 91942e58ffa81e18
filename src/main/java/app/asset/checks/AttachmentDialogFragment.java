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

import androidx.core.content.FileProvider;

import app.callback.ResultHandler;
import app.databinding.AttachDetailsBindingBase;
import app.diagnostics.Logger2;
import app.presenter.AttachmentPresenter;
import app.repository.CheckItemImageRepository;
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

/**
 * Dialog for attaching a photo to a check. The photo is captured with the camera, stored under
 * files/asset_images, and saved on the repository's background executor.
 */
public class AttachmentDialogFragment extends HiltDialogFragmentBase implements AttachmentPresenter {

    public static final int DEFAULT_REQUEST_CODE = 0;

    // The View Model associated with the View
    public AttachmentViewModel attachmentViewModel;
    public DailyChecksViewModel dailyChecksViewModel;

    public String photoFileName;
    public String currentPhotoPath;

    public String localId;
    public boolean isEditable;

    public AttachmentDialogFragment() {
        super();

        // Register the photo result launcher while the fragment is still being constructed
        g.d_2 contract = new g.d_2();
        ResultHandler callback = new ResultHandler(this);
        e1.e_2 registryProvider = new e1.e_2(this);
        // Registration is refused once m exceeds 1, as the message says. Keep this in the
        // constructor or another early step.
        if (m > 1) {
            throw new IllegalStateException("Fragment " + this
                    + " is attempting to registerForActivityResult after being created. Fragments must call registerForActivityResult() before they are created (i.e. initialization, onAttach(), or onCreate()).");
        }
        AtomicReference reference = new AtomicReference<>();
        androidx.fragment.app.m_2 registration = new androidx.fragment.app.m_2(this, registryProvider, reference, contract, callback);
        // While m is negative the registration is queued in h0 to run later. Otherwise it runs at
        // once.
        if (m >= 0) {
            registration.a();
        } else {
            h0.add(registration);
        }
        takePictureLauncher = (f.c_2<Uri>) (f.c_2) new e1.f_2(this, reference, contract);
    }

    public Logger2 errorLogger;

    // <editor-fold desc="-- Interface: AttachmentPresenter --">

    @Override
    public void onSaveClick(View view) {

        boolean canDismiss = false;

        // A null or empty imageSource keeps the dialog open. Only isUploading is set.
        if (attachmentViewModel.imageSource.e() == null || attachmentViewModel.imageSource.e().isEmpty()) {

            // Make User aware reason why it cannot be saved
            attachmentViewModel.isUploading.n(Boolean.TRUE);

        } else {

            // Nothing pending to save
            if  (attachmentViewModel.pendingImage == null && attachmentViewModel.isSaving) {
                attachmentViewModel.reset();
                canDismiss = true;
            } else {

                // Save the pending image for this check on the repository's executor
                CheckItemImageRepository repository = attachmentViewModel.repository;
                CheckItemImage image = CheckItemImage.newInstance(attachmentViewModel.pendingImage, localId);
                // The save runs off this thread, and the dialog is dismissed without waiting for
                // it.
                repository.executors.background.execute(new SaveImageTask(repository, image));
                attachmentViewModel.reset();
                canDismiss = true;
            }

        }

        // Close the dialog
        if (canDismiss)
        { u0(false, false); }
    }

    @Override
    public void onTakePhotoClick(View view) {
        if (isEditable) {

            // Only continue when the hosting activity allows it
            if (!(r() instanceof ContextConsumer) || !((ContextConsumer) r()).onContextReady(view.getContext()))
            { return; }

            // Call the API to take a picture and wait for a callback.
            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // With no attached context, or no app handling ACTION_IMAGE_CAPTURE, the tap does
            // nothing.
            if (t() != null && takePictureIntent.resolveActivity(t().getPackageManager()) != null) {
                // Create the File where the photo should go
                File photoFile = null;
                try {
                    photoFile = createImageFile();
                } catch (IOException ex) {
                    errorLogger.logError("AttachmentDialogFragment", ex);
                }
                // photoFile stays null when createImageFile threw. In that case the failure is
                // only logged and no camera is launched.
                if (photoFile != null) {
                    // The camera writes the full-size photo to this URI. createImageFile has
                    // already pointed currentPhotoPath at the same file.
                    Uri photoURI = FileProvider.a(
                            t(), D(R.string.app_storage_file_provider)
                    ).b(photoFile);
                    takePictureLauncher.a(photoURI, null);
                }
            }
        }
    }

    // </editor-fold>

    @Override
    public View Q(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_attachment, container, false);
        v0.g_2.a(view);
        // These keys must match the ones written in b0.
        if (savedInstanceState != null) {
            localId = savedInstanceState.getString("LocalId");
            isEditable = savedInstanceState.getBoolean("IsEditable");
        }
        return view;
    }

    @Override
    public void a0() {
        Q = true;

        AttachDetailsBindingBase binding = (AttachDetailsBindingBase) getBinding();
        String currentImageFile = attachmentViewModel.pendingImage;

        // Nothing is drawn when there is no binding or no pending image.
        if (binding != null && currentImageFile != null) {

            // Resample full-size image to a thumbnail to reduce memory
            Bitmap bitmap = BitmapFactory.decodeFile(currentImageFile);
            try {
                // The image is centre-cropped and scaled to 400x400 whatever its aspect, e.g.
                // 3000x4000 becomes 400x400.
                Bitmap resizedBitmap = ThumbnailUtils.extractThumbnail(bitmap, 400, 400);
                binding.photoView.setImageBitmap(resizedBitmap);

            } catch (Exception ex) {
                errorLogger.logError("AttachmentDialogFragment", ex);
            }
        }

    }

    @Override
    public void b0(Bundle outState) {
        super.b0(outState);
        // Read back in Q under the same keys.
        outState.putString("LocalId", localId);
        outState.putBoolean("IsEditable", isEditable);
    }

    @Override
    public void e0(View view, Bundle savedInstanceState) {
        AttachDetailsBindingBase binding = (AttachDetailsBindingBase) getBinding();

        // The two view models come from different owners: this dialog and l0().
        attachmentViewModel = new j1.h0_2(this).a(AttachmentViewModel.class);
        dailyChecksViewModel = new j1.h0_2(l0()).a(DailyChecksViewModel.class);

        // Restore the check id unless the view model already holds one
        attachmentViewModel.canSave = isEditable;
        if (attachmentViewModel.checkLocalId.e() == null)
        { attachmentViewModel.checkLocalId.n(localId); }

        if (binding != null) {

            // Important! Set the LifeCycleOwner so that the binding can observe LiveData updates and handle Callbacks
            binding.v(E());

            // Important!  Pass the view model to the layout itself
            binding.setViewModel(attachmentViewModel);
            binding.setPresenter(this);
        }
    }


    @Override
    public void onCancel(DialogInterface dialog) {
        // This runs on cancel, not on every dismiss. The daily checks view model then asks again
        // for attachments still missing.
        dailyChecksViewModel.requestMissingAttachments();
    }

    // <editor-fold desc="-- General --">

    @Override
    public Dialog v0(Bundle savedInstanceState) {
        Dialog dialog = super.v0(savedInstanceState);
        if (dialog.getWindow() != null) {
            // A window feature must be requested before content is set, so it is done right after
            // the dialog is created.
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        return dialog;
    }

    // </editor-fold>

    // <editor-fold desc="-- Camera --">

    // Define the ActivityResultlauncher to launch when we want to take a photo
    public f.c_2<Uri> takePictureLauncher;

    public final File createImageFile() throws IOException {
        // The timestamp has one-second resolution. createTempFile adds a unique part, so two
        // photos taken in the same second still get distinct files.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        photoFileName = "JPEG_" + timeStamp + "_";

        File storageDir = new File(t().getFilesDir(), "/asset_images");
        // mkdir creates only the last directory, and its result is ignored. createTempFile throws
        // IOException if the folder is still missing.
        if (!storageDir.exists())
        { storageDir.mkdir(); }

        File photoFile = File.createTempFile(photoFileName, ".jpg", storageDir);
        // Replaces the prefix with the real name, including the unique part and ".jpg".
        photoFileName = photoFile.getName();
        currentPhotoPath = photoFile.getAbsolutePath();
        return photoFile;
    }

    // </editor-fold>

}
