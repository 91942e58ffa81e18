package bridge;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.media.ThumbnailUtils;
import android.widget.Toast;

import callbacks.DataCallback;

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

import store.ApiCallbacks;
import store.EventStorage;
import store.StoreTask;

import app.databinding.AttachDetailsBindingBase;
import app.databinding.NoOrganisationBindingBase;

import app.dashboard2.DocumentTask;
import app.dashboard2.InvitationsRepository;
import app.dashboard2.SyncContext;

import documents.DocumentCallback;

import encoding.PayloadFormat;

import guard.StoreGuard;

import holder.ItemHolder;

import jobs.RepositoryJob;

import app.util.RuntimeUtils;

import results.ResultListener;

import scheduling.UserChecksCallback;
import scheduling.WorkStarter;

import tasks.AsyncResult;
import tasks.AsyncStep;

import transport.Destination;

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

import nav.NavControllerFinder;

import okhttp3.Call;
import okhttp3.EventListener;

import responses.ParsedResponse;
import responses.ResponseParser;

import util.DateConverter;

/**
 * One dispatcher serves many interfaces. Each constructor fixes kind and the runtime type of
 * target, and each method casts target to the type it expects. Calling a method on an instance
 * built for another kind fails with ClassCastException.
 */
@SuppressWarnings({"unchecked", "rawtypes", "unused"})
public final class BridgeDispatcher implements
        StoreGuard.GuardedTask, ApiCallbacks.RequestCallback, ApiCallbacks.ResultCallback, Deferred.DeferredHandler,
        AsyncStep, DataCallback, LoginViewModel.LoginCallback, DocumentCallback, ResultListener, ItemHolder.Listener,
        LoadingDialog.LoadingDialogListener, EventListener.Factory {

    public final Object target;
    public final int kind;

    public BridgeDispatcher(WorkStarter workStarter) {
        this.kind = 2;
        this.target = workStarter;
    }

    public BridgeDispatcher(NoOrganisationBindingBase noOrganisationBindingBase) {
        this.kind = 14;
        this.target = noOrganisationBindingBase;
    }

    public BridgeDispatcher(DailyChecksViewModel dailyChecksViewModel) {
        this.kind = 16;
        this.target = dailyChecksViewModel;
    }

    public BridgeDispatcher(EventStorage eventStorage) {
        this.kind = 1;
        this.target = eventStorage;
    }

    public BridgeDispatcher(AssetDetailsFragment assetDetailsFragment) {
        this.kind = 12;
        this.target = assetDetailsFragment;
    }

    public BridgeDispatcher(AttachmentDialogFragment attachmentDialogFragment) {
        this.kind = 13;
        this.target = attachmentDialogFragment;
    }

    public BridgeDispatcher(LoginFragment loginFragment) {
        this.kind = 11;
        this.target = loginFragment;
    }

    public BridgeDispatcher(DataCallback resultCallback) {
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

    public BridgeDispatcher(StoreTask storeTask) {
        this.kind = 3;
        this.target = storeTask;
    }

    public BridgeDispatcher(SQLiteDatabase sQLiteDatabase) {
        this.kind = 4;
        this.target = sQLiteDatabase;
    }

    public BridgeDispatcher(CrashlyticsNativeComponentDeferredProxy crashlyticsNativeComponentDeferredProxy) {
        this.kind = 6;
        this.target = crashlyticsNativeComponentDeferredProxy;
    }

    public BridgeDispatcher(UploadBackend backend) {
        this.kind = 0;
        this.target = backend;
    }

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
    public Object then(AsyncResult result) {
        // Any kind other than 7 reaches the default branch, which needs a CountDownLatch target
        // (kind 8).
        switch (kind) {
            case 7:
                return SessionReportingCoordinator.a((SessionReportingCoordinator) target, result);
            default:
                return Utils.c((CountDownLatch) target, result);
        }
    }


    @Override
    public Object apply(Object obj) {
        try {
            // Kind 0 performs the upload. Every other kind treats target as a Map and fills it
            // from the cursor.
            switch (kind) {
                case 0:
                    UploadBackend backend = (UploadBackend) target;
                    UploadBackend.UploadRequest request = (UploadBackend.UploadRequest) obj;
                    RuntimeUtils.logDebug("CctTransportBackend", "Making request to: %s", request.url);
                    URLConnection urlConnection = request.url.openConnection();
                    Callback.openConnection(urlConnection);
                    HttpURLConnection httpURLConnection = (HttpURLConnection) urlConnection;
                    // The connect timeout is fixed at 30000 ms (30 s). The read timeout comes from
                    // the backend.
                    httpURLConnection.setConnectTimeout(30000);
                    httpURLConnection.setReadTimeout(backend.readTimeout);
                    httpURLConnection.setDoOutput(true);
                    // Redirects are not followed here. A 301, 302 or 307 is handed back to the
                    // caller with its Location URL.
                    httpURLConnection.setInstanceFollowRedirects(false);
                    httpURLConnection.setRequestMethod("POST");
                    httpURLConnection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.0.0"));
                    // The body is written through GZIPOutputStream below, so this header must stay
                    // in step with it.
                    httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
                    httpURLConnection.setRequestProperty("Content-Type", "application/json");
                    httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
                    String apiKey = request.apiKey;
                    // The key header is sent only when a key is present.
                    if (apiKey != null) {
                        httpURLConnection.setRequestProperty("X-Goog-Api-Key", apiKey);
                    }
                    UploadBackend.UploadResponse response = null;
                    // Only failures while writing the request body are mapped to a status code.
                    try {
                        OutputStream connectionOutput = Callback.getOutputStream(httpURLConnection);
                        try {
                            // The gzip stream is closed before the connection stream so its
                            // trailer is written. If encoding fails, close errors are added as
                            // suppressed so the encode error is the one rethrown.
                            GZIPOutputStream gzipOutput = new GZIPOutputStream(connectionOutput);
                            try {
                                backend.encoder.encode(request.body, new BufferedWriter(new OutputStreamWriter(gzipOutput)));
                            } catch (Throwable encodeError) {
                                try {
                                    gzipOutput.close();
                                } catch (Throwable closeError) {
                                    encodeError.addSuppressed(closeError);
                                }
                                throw encodeError;
                            }
                            gzipOutput.close();
                        } catch (Throwable writeError) {
                            if (connectionOutput != null) {
                                try {
                                    connectionOutput.close();
                                } catch (Throwable closeError) {
                                    writeError.addSuppressed(closeError);
                                }
                            }
                            throw writeError;
                        }
                        if (connectionOutput != null) {
                            connectionOutput.close();
                        }
                    } catch (ConnectException | UnknownHostException e) {
                        RuntimeUtils.logError("CctTransportBackend", "Couldn't open connection, returning with 500", e);
                        return new UploadBackend.UploadResponse(500, null, 0L);
                    } catch (EncodingException | IOException e2) {
                        RuntimeUtils.logError("CctTransportBackend", "Couldn't encode request, returning with 400", e2);
                        return new UploadBackend.UploadResponse(400, null, 0L);
                    }
                    // Failures from here on are not mapped to a status code. They propagate
                    // through sneakyThrow.
                    int responseCode = Callback.getResponseCode(httpURLConnection);
                    RuntimeUtils.logInfo("CctTransportBackend", "Status Code: " + responseCode);
                    RuntimeUtils.logInfo("CctTransportBackend", "Content-Type: " + httpURLConnection.getHeaderField("Content-Type"));
                    RuntimeUtils.logInfo("CctTransportBackend", "Content-Encoding: " + httpURLConnection.getHeaderField("Content-Encoding"));
                    if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
                        String headerField = httpURLConnection.getHeaderField("Location");
                        // If the Location header is absent, new URL(null) throws
                        // MalformedURLException, which propagates.
                        return new UploadBackend.UploadResponse(responseCode, new URL(headerField), 0L);
                    }
                    if (responseCode == 200) {
                        try (InputStream connectionInput = Callback.getInputStream(httpURLConnection)) {
                            // The body is decompressed only when the server declares gzip.
                            InputStream inputStream = "gzip".equals(httpURLConnection.getHeaderField("Content-Encoding")) ? new GZIPInputStream(connectionInput) : connectionInput;
                            try {
                                // Only a 200 carries a parsed delay. All other outcomes report 0.
                                long delayMillis = ((ParsedResponse) ResponseParser.parse(new BufferedReader(new InputStreamReader(inputStream)))).delayMillis;
                                response = new UploadBackend.UploadResponse(responseCode, null, delayMillis);
                            } catch (Throwable readError) {
                                if (inputStream != null) {
                                    try {
                                        inputStream.close();
                                    } catch (Throwable closeError) {
                                        readError.addSuppressed(closeError);
                                    }
                                }
                                throw readError;
                            }
                            if (inputStream != null) {
                                inputStream.close();
                            }
                        }
                    } else {
                        response = new UploadBackend.UploadResponse(responseCode, null, 0L);
                    }
                    return response;
                default:
                    // Rows are grouped by the long in column 0, and columns 1 and 2 become an
                    // event. A set is created on the first sight of a key. The key is boxed to
                    // Long, so the map must be keyed by Long. The target map is mutated in place,
                    // and null is returned.
                    Map map = (Map) target;
                    Cursor cursor = (Cursor) obj;
                    PayloadFormat format = ApiCallbacks.DEFAULT_FORMAT;
                    while (cursor.moveToNext()) {
                        long key = cursor.getLong(0);
                        Set hashSet = (Set) map.get(key);
                        if (hashSet == null) {
                            hashSet = new HashSet();
                            map.put(key, hashSet);
                        }
                        hashSet.add(new ApiCallbacks.TransportEvent(cursor.getString(1), cursor.getString(2), null));
                    }
                    return null;
            }
        } catch (Throwable thrown) {
            // Rethrows the original exception type unchanged, even though apply declares none.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public EventListener create(Call call) {
        return EventListener.a((EventListener) target, call);
    }

    @Override
    public void onLoaded(Object obj) {
        NoOrganisationBindingBase binding = (NoOrganisationBindingBase) target;
        List invitations = (List) obj;
        int i = NoOrganisationFragment.DEFAULT_INDEX;
        // Navigates only when there is at least one invitation. An empty list does nothing.
        if (!invitations.isEmpty()) {
            NavControllerFinder.findController(binding.e).navigate(R.id.action_noOrganisation_to_invitations, null, null);
        }
    }

    @Override
    public void onAttachmentSelected(Object obj) {
        AttachmentDialogFragment dialogFragment = (AttachmentDialogFragment) target;
        int i = AttachmentDialogFragment.DEFAULT_INDEX;
        // Works only when the result is true and the binding still exists.
        if (((Boolean) obj).booleanValue()) {
            AttachDetailsBindingBase binding = (AttachDetailsBindingBase) dialogFragment.getBinding();
            if (binding != null) {
                String filePath = dialogFragment.currentPhotoPath;
                int degrees = 0;
                try {
                    // EXIF orientation 3 gives 180 degrees, 6 gives 90 and 8 gives 270. Any other
                    // value, including the default 1, or a read failure leaves 0.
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
                    Bitmap decodeFile = BitmapFactory.decodeFile(filePath2);
                    Matrix matrix = new Matrix();
                    matrix.postRotate(degrees);
                    // The image is rotated before scaling so the aspect ratio is taken from the
                    // upright dimensions.
                    Bitmap rotatedBitmap = Bitmap.createBitmap(decodeFile, 0, 0, decodeFile.getWidth(), decodeFile.getHeight(), matrix, true);
                    int targetWidth = 1000;
                    int targetHeight = 1000;
                    // The longer side becomes 1000 px, and smaller images are scaled up too. For
                    // example, 4000x3000 gives a ratio of 1.333 and 1000x750; 3000x4000 gives 0.75
                    // and 750x1000; 500x250 gives 1000x500.
                    float aspectRatio = (float) rotatedBitmap.getWidth() / rotatedBitmap.getHeight();
                    if (aspectRatio < 1) {
                        targetWidth = (int) (1000 * aspectRatio);
                    } else {
                        targetHeight = (int) (1000 / aspectRatio);
                    }
                    Bitmap scaledBitmap = Bitmap.createScaledBitmap(rotatedBitmap, targetWidth, targetHeight, true);
                    rotatedBitmap.recycle();
                    decodeFile.recycle();
                    FileOutputStream fos = new FileOutputStream(filePath2);
                    // Overwrites the photo file in place as JPEG at quality 75.
                    scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 75, fos);
                    fos.flush();
                    fos.close();
                } catch (Exception e2) {
                    // A failure here is logged only, and the thumbnail step still runs on whatever
                    // the file holds.
                    dialogFragment.errorLogger.log("AttachmentDialogFragment", e2);
                }
                Bitmap thumbnail = BitmapFactory.decodeFile(dialogFragment.currentPhotoPath);
                try {
                    // The 400x400 thumbnail is only shown in the view; the file keeps the scaled
                    // image.
                    thumbnail = ThumbnailUtils.extractThumbnail(thumbnail, 400, 400);
                    binding.photoView.setImageBitmap(thumbnail);
                } catch (Exception e3) {
                    dialogFragment.errorLogger.log("AttachmentDialogFragment", e3);
                }
                // The path is recorded whether or not scaling succeeded.
                dialogFragment.attachmentViewModel.imagePath = dialogFragment.currentPhotoPath;
            }
        }
    }

    @Override
    public void onResult(Object obj) {
        switch (kind) {
            case 10:
                DataCallback callback = (DataCallback) target;
                User user = (User) obj;
                int i = StartupFragment.ZERO;
                DateConverter.checkNotNull(callback, "$callback");
                // Passes true when there is no user or the user has no organisation.
                callback.onResult(!(user != null && user.userHasOrganisation()));
                break;
            default:
                DailyChecksViewModel viewModel = (DailyChecksViewModel) target;
                User user2 = (User) obj;
                // The load is queued only when an asset and a user are present and
                // checkAndItems.e() returns null. The repository job runs on the IO executor, off
                // the calling thread.
                if (viewModel.asset != null && user2 != null && viewModel.checkAndItems.e() == null) {
                    SyncContext syncContext = viewModel.itemSync;
                    UserChecksCallback checksCallback = new UserChecksCallback(viewModel, user2);
                    String id = viewModel.asset.getLocalId();
                    syncContext.appExecutors.ioExecutor.execute(new RepositoryJob(syncContext, checksCallback, id));
                }
                break;
        }
    }

    @Override
    public void onResult(boolean result, String message) {
        AssetDetailsFragment fragment = (AssetDetailsFragment) target;
        int index = AssetDetailsFragment.DEFAULT_INDEX;
        // If r() returns null, the result is dropped without reaching the UI.
        if (fragment.r() != null) {
            fragment.r().runOnUiThread(new DocumentTask(fragment, result, message));
        }
    }

    // Only kind 11 instances may receive this call, because target is cast to LoginFragment.
    public void onLoginResult(boolean isValid) {
        LoginFragment fragment = (LoginFragment) target;
        if (isValid) {
            LoginViewModel viewModel = fragment.loginViewModel;
            // The pending token is cleared before use, so it is handed to the repository at most
            // once.
            String token = viewModel.pendingToken;
            viewModel.pendingToken = null;
            if (token != null) {
                LoginResultCallback callback = new LoginResultCallback(fragment);
                InvitationsRepository tokenManager = viewModel.invitationsRepository;
                tokenManager.appExecutors.workExecutor.execute(new RepositoryJob(tokenManager, token, callback));
            } else {
                // With no pending token, the fragment's background task runs instead.
                fragment.runBackgroundTask();
            }
        } else {
            // On an invalid result, the auth state is reset before the user sees the error.
            fragment.authStateManager.reset();
            Toast.makeText(fragment.t(), "An error occurred while processing your user data", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void handle(Provider deferred) {
        CrashlyticsNativeComponentDeferredProxy.a((CrashlyticsNativeComponentDeferredProxy) target, deferred);
    }

    @Override
    public Object execute() {
        // Case 1 still matches by value even though default is listed first. Every kind other than
        // 1 casts target to WorkStarter (kind 2).
        switch (kind) {
            default:
                WorkStarter workStarter = (WorkStarter) target;
                Iterable<Destination> events = workStarter.eventStore.activeDestinations();
                for (Destination event : events) {
                    // Every active destination is scheduled, each with the value 1.
                    workStarter.scheduler.schedule(event, 1);
                }
                return null;
            case 1:
                return ((EventStorage) target).runMaintenance();
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at call sites, so no throws clause is needed. The
        // return type lets callers write throw sneakyThrow(...) to satisfy the compiler, but this
        // method never returns.
        throw (T) thrown;
    }

}
