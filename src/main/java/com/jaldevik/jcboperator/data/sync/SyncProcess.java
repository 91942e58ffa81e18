/*
 * Drives the upload of completed checks. syncChecks rejects an empty ID list or an auth state
 * whose token can't be refreshed, then loads the checks with their items and images. For each
 * check it either uploads its pending images through the API facade, tracked by one
 * ImageUploadListener, or, if none are pending, queues a disk task for the check directly.
 * uploadChecks guards a multi-check upload with an in-progress flag and shared pending and result
 * lists, then hands the check IDs to a task on the disk executor.
 */
package com.jaldevik.jcboperator.data.sync;

import com.jaldevik.jcboperator.data.Resource;
import com.jaldevik.jcboperator.data.database.OperatorDatabase;
import com.jaldevik.jcboperator.data.entities.Check;
import com.jaldevik.jcboperator.data.entities.CheckAndItems;
import com.jaldevik.jcboperator.data.entities.CheckItemAndImage;
import com.jaldevik.jcboperator.data.entities.CheckItemImage;

import app.api.OperatorApiFacade;
import authstate.AuthContext;
import app.di.AppExecutors;
import app.diagnostics.Logger2;
import app.emoji.BackgroundTask;
import sync.ImageUploadListener;

import net.openid.appauth.AuthState;

import java.util.ArrayList;
import java.util.List;

public class SyncProcess {
    /**
     * Can be called several times for one syncChecks call: once per check, or a single time with
     * null data when the whole batch is rejected.
     */
    public interface ResultCallback {
        void onComplete(Resource<String> results);
    }

    /**
     * Implemented by the listener given to ImageUploadCallback, which casts it to
     * ImageUploadListener before notifying.
     */
    public interface SyncCallback{
        void onImageUploadStatus(ImageUploadStatus status);
    }

    /**
     * ImageUploadCallback delivers only the two completed values; IN_PROGRESS marks a batch that
     * still has uploads outstanding.
     */
    public enum ImageUploadStatus{
        IN_PROGRESS,
        COMPLETED_SUCCESS,
        COMPLETED_WITH_ERRORS
    }

    public final Logger2 logger;
    public final OperatorApiFacade imageUploader;
    public final OperatorDatabase database;
    public final AppExecutors executors;
    public final AuthContext authContext;

    public  SyncProcess(
            Logger2 logger,
            OperatorApiFacade imageUploader,
            AuthContext authContext,
            OperatorDatabase database,
            AppExecutors executors
    ){
        this.logger = logger;
        this.imageUploader = imageUploader;
        this.database = database;
        this.executors = executors;
        this.authContext = authContext;
    }

    // Uploads the given checks one at a time - a check must be completed
    public void syncChecks(ArrayList<String> localIds, ResultCallback callback){
        // The method returns once uploads and disk tasks are queued; the results of each check
        // arrive later through the callbacks.
        List<CheckAndItems> checks = new ArrayList<>();
        try {
            // A null or empty list gives one error with null data, and nothing is loaded or
            // uploaded.
            if(localIds == null || localIds.size() == 0){
                if(callback != null) {
                    callback.onComplete(Resource.error("No asset IDs passed", null));
                }
                return;
            }

            // Check for access token — don't attempt sync with stale/missing token
            AuthState authState = this.authContext.getAuthState();
            // An expired token is refreshed before each call; only one that can't be refreshed stops
            // the whole batch. A null auth state throws here and is reported by the catch below.
            boolean tokenInvalid = authState.getNeedsTokenRefresh() && authState.getRefreshToken() == null;
            if (tokenInvalid) {
                logger.logDebug("SyncProcess", "Access token has expired, can't attempt sync.");
                if(callback != null){
                    callback.onComplete(Resource.error("Access token has expired, can't attempt sync.", null));
                }
                return;
            }

            // Load the checks with their items and images
            checks = database.getChecksDao().getChecksWithItems(localIds.toArray(new String[0]));
        }catch(Exception ex){
            // Any exception before the loop ends the whole sync with one error that carries the
            // exception message.
            logger.logError("SyncProcess", ex);
            if(callback != null) {
                callback.onComplete(Resource.error(ex.getMessage(), null));
            }
            return;
        }


        // Each loaded check reports on its own, so an ID that the DAO does not return gets no
        // result here.
        for (CheckAndItems check : checks) {
            String localId = check.check.getLocalId();

            try {
                // Only sync completed checks
                if(check.check.getCompletedAtUtc() == null){
                    String message = "CheckLocalId " + localId + " isn't completed. It has no completedAtUtc timestamp.";
                    logger.logDebug("SyncProcess", message);
                    if(callback != null){ callback.onComplete(Resource.error(message, localId)); }
                    // Later checks in the list are still attempted, so each one reports.
                    continue;
                }
                // Upload images for check that have a local file but no remote Id
                ArrayList<CheckItemImage> ownImages = new ArrayList<>();
                // Images that already have a remote ID, or have no local file, are skipped, so
                // running the sync again uploads only what remains.
                for(CheckItemAndImage checkItem:check.checkItemsWithImage){
                    for(CheckItemImage image:checkItem.checkItemImage){
                        if(image.getRemoteId()== null && image.getLocalFilePath() != null){
                            ownImages.add(image);
                        }
                    }
                }


                if (ownImages.size() > 0) {
                    // Each check gets a fresh listener and counters that all its image callbacks
                    // share, so counts never mix across checks.
                    ImageUploadListener uploadListener = new ImageUploadListener(this, localId, callback, check);
                    int total = ownImages.size();
                    int[] successCounter = {0};
                    int[] errorCounter = {0};
                    for (CheckItemImage image : ownImages) {
                        ImageUploadCallback imageCallback = new ImageUploadCallback(this, image, successCounter, total, errorCounter, uploadListener);
                        imageUploader.uploadMedia(image, imageCallback);
                    }
                }else{
                    // A check with no pending images goes straight to the disk task with its local
                    // ID and callback.
                    executors.diskIO.execute(new BackgroundTask(this, localId, callback));
                }

            }catch(Exception ex){
                // A failure in one check is reported under that check's ID and the loop moves on
                // to the next check.
                logger.logError("SyncProcess", ex);
                if(callback != null) {
                    callback.onComplete(Resource.error(ex.getMessage(), localId));
                }
            }
        }


        return;
    }

    // This must only be called into once at a time - concurrency issues.
    public ArrayList<String> pendingCheckIds;
    public ArrayList<Resource<String>> uploadResults;
    /**
     * Only set in this class; while it is true every further call to uploadChecks is rejected.
     */
    public boolean uploadInProgress;
    public void uploadChecks(List<Check> checks, sync.ResultCallback callback){

        // Set a upload in progress flag and sync upload
        if(uploadInProgress){
            // A rejected call reports false with a message and leaves the running upload's state
            // untouched.
            if(callback != null) {
                callback.onResult(false, "Upload multiple checks already in progress.");
            }
            return;

        }else{
            ArrayList<String> checkIds = new ArrayList<>();
            for(Check check:checks){
                checkIds.add(check.getLocalId());
            }
            // The flag is set before the task is queued, so any call that arrives in the meantime
            // is rejected.
            uploadInProgress = true;
            pendingCheckIds = checkIds;
            uploadResults = new ArrayList<>();

            executors.diskIO.execute(new BackgroundTask(this, checkIds, callback));
        }



    }


}
