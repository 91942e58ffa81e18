/*
 * Each instance wraps one target object and a kind code, both fixed by whichever constructor built
 * it, and serves as a callback for several interfaces at once. Every callback method casts target
 * to the one type it expects, so a method only works on instances built with the matching
 * constructor. Only onResult(Object) reads kind, to choose between its two branches. The callbacks
 * open the invitations screen when invitations arrive, process a captured photo, start a checks
 * load or report organisation state once a user loads, pass asset document results to the UI
 * thread, and handle login validation.
 */
package bridge;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.media.ThumbnailUtils;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.Observer;

import app.data.convert.ResultCallback;

import com.dynatrace.android.callback.Callback;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.crashlytics.internal.common.Utils;
import com.google.firebase.encoders.EncodingException;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.jaldevik.jcboperator.R;
import com.jaldevik.jcboperator.data.entities.User;
import com.jaldevik.jcboperator.ui.LoginFragment;
import com.jaldevik.jcboperator.ui.asset.AssetDetailsFragment;
import com.jaldevik.jcboperator.ui.common.LoadingDialog;
import com.jaldevik.jcboperator.ui.onboarding.NoOrganisationFragment;
import com.jaldevik.jcboperator.ui.scanner.ScannerFragment;
import com.jaldevik.jcboperator.viewmodel.DailyChecksViewModel;
import com.jaldevik.jcboperator.viewmodel.LoginViewModel;

import app.databinding.AttachDetailsBindingBase;
import app.databinding.NoOrganisationBindingBase;

import app.dashboard2.DocumentTask;
import app.dashboard2.InvitationsRepository;
import app.dashboard2.SyncContext;

import app.emoji.BackgroundTask;


import app.task.CallbackAdapter;

import app.asset.checks.AttachmentDialogFragment;

import app.ui.startup.LoginResultCallback;
import app.ui.startup.StartupFragment;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.UnknownHostException;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import androidx.navigation.Navigation;

import okhttp3.Call;
import okhttp3.EventListener;

import java.util.Objects;

@SuppressWarnings({"unchecked", "rawtypes", "unused"})
public final class BridgeDispatcher implements
        ResultCallback, LoginViewModel.LoginCallback, sync.ResultCallback, ActivityResultCallback,
        LoadingDialog.LoadingDialogListener, EventListener.Factory, Observer {

    // Holds the object the callbacks cast to; its real type is set by the constructor chosen.
    public final Object target;
    // The code each constructor assigns. onResult(Object) uses it to tell 10 apart from every
    // other value.
    public final int kind;

    // Kind 14: onChanged casts the target to this binding.
    public BridgeDispatcher(NoOrganisationBindingBase noOrganisationBindingBase) {
        this.kind = 14;
        this.target = noOrganisationBindingBase;
    }

    // Kind 16: reaches the default branch of onResult(Object), which casts the target to this view
    // model.
    public BridgeDispatcher(DailyChecksViewModel dailyChecksViewModel) {
        this.kind = 16;
        this.target = dailyChecksViewModel;
    }

    // Kind 12: onResult(boolean, String) casts the target to this fragment.
    public BridgeDispatcher(AssetDetailsFragment assetDetailsFragment) {
        this.kind = 12;
        this.target = assetDetailsFragment;
    }

    // Kind 13: onActivityResult casts the target to this dialog fragment.
    public BridgeDispatcher(AttachmentDialogFragment attachmentDialogFragment) {
        this.kind = 13;
        this.target = attachmentDialogFragment;
    }

    // Kind 11: onLoginResult casts the target to this fragment.
    public BridgeDispatcher(LoginFragment loginFragment) {
        this.kind = 11;
        this.target = loginFragment;
    }

    // Kind 10: the only kind that takes the first branch of onResult(Object).
    public BridgeDispatcher(ResultCallback resultCallback) {
        this.kind = 10;
        this.target = resultCallback;
    }

    public BridgeDispatcher(CountDownLatch countDownLatch) {
        this.kind = 8;
        this.target = countDownLatch;
    }

    public BridgeDispatcher(Map emojiFacts) {
        this.kind = 5;
        this.target = emojiFacts;
    }

    public BridgeDispatcher(SQLiteDatabase sQLiteDatabase) {
        this.kind = 4;
        this.target = sQLiteDatabase;
    }

    public BridgeDispatcher(CrashlyticsNativeComponentDeferredProxy crashlyticsNativeComponentDeferredProxy) {
        this.kind = 6;
        this.target = crashlyticsNativeComponentDeferredProxy;
    }

    // Kind 17: create hands this listener back.
    public BridgeDispatcher(EventListener eventListener) {
        this.kind = 17;
        this.target = eventListener;
    }

    public BridgeDispatcher(ScannerFragment scannerFragment) {
        this.kind = 15;
        this.target = scannerFragment;
    }

    public BridgeDispatcher(SessionReportingCoordinator sessionReportingCoordinator) {
        this.kind = 7;
        this.target = sessionReportingCoordinator;
    }


    @Override
    public EventListener create(Call call) {
        // Ignores the call and returns the same listener every time.
        return (EventListener) target;
    }

    @Override
    public void onChanged(Object obj) {
        // The observed value must be a List. An empty list leaves the screen unchanged.
        NoOrganisationBindingBase binding = (NoOrganisationBindingBase) target;
        List invitations = (List) obj;
        if (!invitations.isEmpty()) {
            // Navigates with no arguments and no navigation options.
            Navigation.findNavController(binding.e).navigate(R.id.action_noOrganisation_to_invitations, null, null);
        }
    }

    @Override
    public void onActivityResult(Object obj) {
        AttachmentDialogFragment dialogFragment = (AttachmentDialogFragment) target;
        // A false result does nothing. A null binding also skips all processing, including setting
        // pendingImage.
        if (((Boolean) obj).booleanValue()) {
            AttachDetailsBindingBase binding = (AttachDetailsBindingBase) dialogFragment.getBinding();
            if (binding != null) {
                String filePath = dialogFragment.currentPhotoPath;
                int degrees = 0;
                try {
                    // A missing tag reads as 1. Only 3, 6 and 8 map to 180, 90 and 270 degrees;
                    // any other value, or an IOException, leaves 0, so no rotation is applied.
                    int orientation = new ExifInterface(filePath).getAttributeInt("Orientation", 1);
                    if (orientation != 3) {
                        if (orientation != 6) {
                            if (orientation == 8) {
                                degrees = 270;
                            }
                        } else {
                            degrees = 90;
                        }
                    } else {
                        degrees = 180;
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                String filePath2 = dialogFragment.currentPhotoPath;
                String dirPath = dialogFragment.photoFileName;
                File dir = new File(dirPath);
                if (dir.exists()) {
                    dir.delete();
                    File file = new File(filePath2, dirPath);
                }
                try {
                    // If decoding fails and returns null, getWidth throws inside this try. The
                    // error is logged and the file is not rewritten.
                    Bitmap decodeFile = BitmapFactory.decodeFile(filePath2);
                    Matrix matrix = new Matrix();
                    matrix.postRotate(degrees);
                    Bitmap rotatedBitmap = Bitmap.createBitmap(decodeFile, 0, 0, decodeFile.getWidth(), decodeFile.getHeight(), matrix, true);
                    int targetWidth = 1000;
                    int targetHeight = 1000;
                    // Fits the image inside a 1000×1000 box and keeps its shape. Example:
                    // 3000×4000 gives a ratio of 0.75, so the result is 750×1000. 4000×3000 gives
                    // 1.333, so it is 1000×750 after truncation. Smaller images are scaled up, so
                    // 500×500 becomes 1000×1000.
                    float aspectRatio = (float) rotatedBitmap.getWidth() / rotatedBitmap.getHeight();
                    if (aspectRatio < 1) {
                        targetWidth = (int) (1000 * aspectRatio);
                    } else {
                        targetHeight = (int) (1000 / aspectRatio);
                    }
                    Bitmap scaledBitmap = Bitmap.createScaledBitmap(rotatedBitmap, targetWidth, targetHeight, true);
                    // createScaledBitmap and createBitmap can return their input unchanged.
                    // Recycling only distinct objects avoids freeing the bitmap that is still
                    // needed for compression.
                    if (rotatedBitmap != scaledBitmap) {
                        rotatedBitmap.recycle();
                    }
                    if (decodeFile != rotatedBitmap && decodeFile != scaledBitmap) {
                        decodeFile.recycle();
                    }
                    // Overwrites the photo in place as a JPEG at quality 75. The finally block
                    // closes the stream even if compress throws.
                    FileOutputStream fos = new FileOutputStream(filePath2);
                    try {
                        scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 75, fos);
                        fos.flush();
                    } finally {
                        fos.close();
                    }
                } catch (Exception e2) {
                    dialogFragment.errorLogger.log("AttachmentDialogFragment", e2);
                }
                // Reloads from the rewritten file, so the preview shows the rotated and scaled
                // result. If processing failed, it shows the original file.
                Bitmap thumbnail = BitmapFactory.decodeFile(dialogFragment.currentPhotoPath);
                try {
                    // Center-crops the image to 400×400 for the preview. Any failure here is only
                    // logged.
                    thumbnail = ThumbnailUtils.extractThumbnail(thumbnail, 400, 400);
                    binding.photoView.setImageBitmap(thumbnail);
                } catch (Exception e3) {
                    dialogFragment.errorLogger.log("AttachmentDialogFragment", e3);
                }
                // The path is recorded whether or not the rotation, scaling or preview succeeded.
                dialogFragment.attachmentViewModel.pendingImage = dialogFragment.currentPhotoPath;
            }
        }
    }

    @Override
    public void onResult(Object obj) {
        switch (kind) {
            case 10:
                ResultCallback callback = (ResultCallback) target;
                User user = (User) obj;
                int i = StartupFragment.ZERO;
                // Throws NullPointerException with the message "$callback" if the target is null.
                Objects.requireNonNull(callback, "$callback");
                // Passes true when the user has no organisation; a failed load (no user) passes
                // null and leaves the user where he is.
                callback.onResult(user == null ? null : !user.userHasOrganisation());
                break;
            default:
                // Every kind other than 10 lands here, so the target must be a
                // DailyChecksViewModel.
                DailyChecksViewModel viewModel = (DailyChecksViewModel) target;
                User user2 = (User) obj;
                // Starts a load only when an asset is set, a user arrived, and no checks are
                // loaded yet. Repeated user emissions therefore do not reload the checks.
                if (viewModel.asset != null && user2 != null && viewModel.checkAndItems.getValue() == null) {
                    SyncContext syncContext = viewModel.itemSync;
                    CallbackAdapter checksCallback = new CallbackAdapter(viewModel, user2);
                    String id = viewModel.asset.getLocalId();
                    // Runs the lookup for the asset's local id on the sync context's I/O executor,
                    // and reports back through the adapter.
                    syncContext.threads.ioExecutor.execute(new BackgroundTask(syncContext, checksCallback, id));
                }
                break;
        }
    }

    // Called from a background thread. The result is marshalled to the UI thread, and it is
    // dropped if the fragment has no activity.
    @Override
    public void onResult(boolean result, String message) {
        AssetDetailsFragment fragment = (AssetDetailsFragment) target;
        if (fragment.getActivity() != null) {
            fragment.getActivity().runOnUiThread(new DocumentTask(fragment, result, message));
        }
    }

    // A pending token is read and cleared before use, so each token is consumed once. With a
    // token, work runs on the token store's work executor. Without one, the fragment's own
    // background task runs instead.
    public void onLoginResult(boolean isValid) {
        LoginFragment fragment = (LoginFragment) target;
        if (isValid) {
            LoginViewModel viewModel = fragment.viewModel;
            String token = viewModel.pendingToken;
            viewModel.pendingToken = null;
            if (token != null) {
                LoginResultCallback callback = new LoginResultCallback(fragment);
                InvitationsRepository tokenManager = viewModel.tokenStore;
                tokenManager.appExecutors.workExecutor.execute(new BackgroundTask(tokenManager, token, callback));
            } else {
                fragment.runBackgroundTask();
            }
        } else {
            // Auth state is reset first. The toast is then posted to the main thread, because this
            // callback can arrive off it.
            fragment.authStateManager.reset();
            fragment.appExecutors.mainThread.execute(() -> Toast.makeText(fragment.getContext(), "An error occurred while processing your user data", Toast.LENGTH_LONG).show());
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic erasure makes this cast unchecked, so any Throwable escapes without a throws
        // clause. The RuntimeException return type lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }

}
