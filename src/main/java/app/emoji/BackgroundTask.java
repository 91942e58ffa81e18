/*
 * Packs up to three arguments and an integer kind into one Runnable, so that many unrelated jobs
 * can be handed to an executor. run() switches on the kind, casts the arguments back to the types
 * that the matching constructor accepted, and then does the job. Most kinds either touch the local
 * database through a DAO or start a network call with a callback. A few kinds chain onward by
 * building another BackgroundTask and posting it to a different executor: kind 7 posts kind 9 to
 * the main thread, and kind 23 posts kind 13 to disk I/O. The kind set by each constructor must
 * agree with the casts in run(), because a mismatch fails only at run time.
 */
package app.emoji;

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;
import androidx.navigation.NavController;
import androidx.work.ListenableWorker;

import app.api.ApiCallback;
import app.dashboard2.AssetsCallback;
import app.dashboard2.CallbackNotifier;
import app.dashboard2.CheckCallback;
import app.dashboard2.CompletionListener;
import app.dashboard2.DocumentListCallback;
import app.dashboard2.InvitationCallback;
import app.dashboard2.InvitationsRepository;
import app.dashboard2.RepositoryParams;
import app.dashboard2.SyncContext;
import app.dashboard2.SyncDependencies;
import app.dashboard2.UserCallback2;
import app.dashboard2.UserRepository;
import app.task.CallbackAdapter;
import app.ui.startup.StartupFragment;
import com.jaldevik.jcboperator.R;
import com.jaldevik.jcboperator.data.Resource;
import com.jaldevik.jcboperator.data.api.dto.CheckDto;
import com.jaldevik.jcboperator.data.api.dto.EmailRequestDto;
import com.jaldevik.jcboperator.data.api.dto.MediaUploadDto;
import com.jaldevik.jcboperator.data.api.dto.ProductGroupDto;
import com.jaldevik.jcboperator.data.api.dto.UserRegistration;
import com.jaldevik.jcboperator.data.entities.Asset;
import com.jaldevik.jcboperator.data.entities.Check;
import com.jaldevik.jcboperator.data.entities.CheckAndItems;
import com.jaldevik.jcboperator.data.entities.CheckItem;
import com.jaldevik.jcboperator.data.entities.CheckItemImage;
import com.jaldevik.jcboperator.data.entities.ProductGroup;
import com.jaldevik.jcboperator.data.entities.Template;
import com.jaldevik.jcboperator.data.entities.TemplateAndItems;
import com.jaldevik.jcboperator.data.entities.TemplateItem;
import com.jaldevik.jcboperator.data.entities.User;
import com.jaldevik.jcboperator.data.sync.CheckSyncWorker;
import com.jaldevik.jcboperator.data.sync.EmailSendCallback;
import com.jaldevik.jcboperator.data.sync.ImageUploadCallback;
import com.jaldevik.jcboperator.data.sync.SyncProcess;
import com.jaldevik.jcboperator.repository.AssetListCallback;
import com.jaldevik.jcboperator.repository.AssetRepository;
import com.jaldevik.jcboperator.repository.TelemetryCallback;
import com.jaldevik.jcboperator.repository.TelemetryListCallback;
import com.jaldevik.jcboperator.ui.invitation.InvitationsFragment;
import com.jaldevik.jcboperator.ui.onboarding.NoOrganisationFragment;
import com.jaldevik.jcboperator.viewmodel.DailyChecksViewModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import sync.ResultCallback;
import sync.SyncTask;

/**
 * The fields are final and only the private constructor writes them, so the public constructors
 * are the only way to pair an argument shape with its kind.
 */
public final class BackgroundTask implements Runnable {
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    /**
     * Selects the branch in run(). Values 2 through 23 are used, and because the switch has no
     * default, any other value makes run() do nothing.
     */
    public final int taskType;

    /**
     * Every public constructor delegates here with a fixed kind and keeps its argument order, so
     * run() can read arg1 to arg3 by position.
     */
    private BackgroundTask(Object arg1, Object arg2, Object arg3, int taskType)
    {
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.taskType = taskType;
    }

    public BackgroundTask(CheckSyncWorker arg1, Completer arg2, ResultCallback arg3)
    {
        this(arg1, arg2, arg3, 2);
    }

    public BackgroundTask(SyncProcess arg1, String arg2, SyncProcess.ResultCallback arg3)
    {
        this(arg1, arg2, arg3, 4);
    }

    public BackgroundTask(SyncProcess arg1, ArrayList arg2, ResultCallback arg3)
    {
        this(arg1, arg2, arg3, 3);
    }

    public BackgroundTask(ImageUploadCallback arg1, CheckItemImage arg2, MediaUploadDto arg3)
    {
        this(arg1, arg2, arg3, 5);
    }

    public BackgroundTask(EmailSendCallback arg1, String arg2, EmailRequestDto arg3)
    {
        this(arg1, arg2, arg3, 6);
    }

    /**
     * Differs from the next constructor only in taking an Asset rather than a String, which
     * selects kind 9 (publish a looked-up asset) instead of kind 7 (look the asset up).
     */
    public BackgroundTask(AssetRepository arg1, Asset arg2, AssetRepository.BooleanCallback arg3)
    {
        this(arg1, arg2, arg3, 9);
    }

    /**
     * Shares its first two parameter types with the next constructor, so the callback type alone
     * decides between kind 7 (local lookup) and kind 8 (remote telemetry fetch).
     */
    public BackgroundTask(AssetRepository arg1, String arg2, AssetRepository.BooleanCallback arg3)
    {
        this(arg1, arg2, arg3, 7);
    }

    public BackgroundTask(AssetRepository arg1, String arg2, AssetRepository.DashboardCallback arg3)
    {
        this(arg1, arg2, arg3, 8);
    }

    public BackgroundTask(AssetListCallback arg1, List arg2, AssetRepository.BooleanCallback arg3)
    {
        this(arg1, arg2, arg3, 10);
    }

    public BackgroundTask(TelemetryListCallback arg1, List arg2, AssetRepository.BooleanCallback arg3)
    {
        this(arg1, arg2, arg3, 11);
    }

    public BackgroundTask(DailyChecksViewModel arg1, TemplateAndItems arg2, User arg3)
    {
        this(arg1, arg2, arg3, 23);
    }

    public BackgroundTask(Boolean arg1, StartupFragment arg2, NavController arg3)
    {
        this(arg1, arg2, arg3, 22);
    }

    public BackgroundTask(AssetsCallback arg1, List arg2, SyncDependencies.BooleanCallback arg3)
    {
        this(arg1, arg2, arg3, 16);
    }

    public BackgroundTask(CheckCallback arg1, String arg2, CheckDto arg3)
    {
        this(arg1, arg2, arg3, 19);
    }

    /**
     * With a SyncContext first, a callback second selects kind 18 (template lookup by name), while
     * two Strings select kind 17 (remote check fetch).
     */
    public BackgroundTask(SyncContext arg1, app.data.convert.ResultCallback arg2, String arg3)
    {
        this(arg1, arg2, arg3, 18);
    }

    public BackgroundTask(SyncContext arg1, String arg2, String arg3)
    {
        this(arg1, arg2, arg3, 17);
    }

    /**
     * For RepositoryParams, a Check followed by a List gives kind 13 (insert a check with its
     * items), while a List followed by a listener gives kind 12 (bulk email insert).
     */
    public BackgroundTask(RepositoryParams arg1, Check arg2, List arg3)
    {
        this(arg1, arg2, arg3, 13);
    }

    public BackgroundTask(RepositoryParams arg1, List arg2, CompletionListener arg3)
    {
        this(arg1, arg2, arg3, 12);
    }

    /**
     * For UserRepository, a UserRegistration gives kind 21 (remote registration), while a User
     * gives kind 20 (local save).
     */
    public BackgroundTask(UserRepository arg1, UserRegistration arg2, app.data.convert.ResultCallback arg3)
    {
        this(arg1, arg2, arg3, 21);
    }

    public BackgroundTask(UserRepository arg1, User arg2, app.data.convert.ResultCallback arg3)
    {
        this(arg1, arg2, arg3, 20);
    }

    public BackgroundTask(DocumentListCallback arg1, List arg2, String arg3)
    {
        this(arg1, arg2, arg3, 14);
    }

    public BackgroundTask(InvitationsRepository arg1, String arg2, ApiCallback arg3)
    {
        this(arg1, arg2, arg3, 15);
    }

    @Override
    public void run() {
        switch (taskType) {
            case 2: {
                CheckSyncWorker checkSyncWorker = (CheckSyncWorker) arg1;
                Completer completer = (Completer) arg2;
                ResultCallback callback = (ResultCallback) arg3;

                // The full result of getAllChecks() is treated as the set still waiting to upload.
                // A null or empty result ends the work as a success.
                List<Check> unsyncedChecks
                        = checkSyncWorker.syncSettings.database.checkDao().getAllChecks();
                if (unsyncedChecks != null && unsyncedChecks.size() != 0) {
                    // While another upload is running, the work is asked to retry later instead of
                    // starting a second upload over the same checks.
                    if (checkSyncWorker.syncProcess.uploadInProgress) {
                        checkSyncWorker.logger.log(
                                "CheckSyncWorker",
                                "There is already a sync "
                                        + "process in progress, retry later.");
                        completer.set(ListenableWorker.Result.retry());
                    } else {
                        checkSyncWorker.logger.log(
                                "CheckSyncWorker",
                                "Calling sync process.");
                        // This path does not set the completer here; it passes the list and the
                        // callback on to the sync process.
                        checkSyncWorker.syncProcess.uploadChecks(
                                unsyncedChecks, callback);
                    }
                } else {
                    String outputMessage = "There are no unsynced checks. "
                            + "unsyncedChecks "
                            + (unsyncedChecks == null ? "is null." : "size = 0.");
                    checkSyncWorker.logger.log("CheckSyncWorker",
                            outputMessage);
                    completer.set(
                            ListenableWorker.Result.success());
                }
                break;
            }
            case 3: {
                SyncProcess me = (SyncProcess) arg1;
                ArrayList<String> unSyncedChecks = (ArrayList<String>) arg2;
                ResultCallback syncCallback = (ResultCallback) arg3;

                // Wraps the caller's callback together with the process in a CallbackAdapter
                // before syncing the given check IDs.
                me.syncChecks(unSyncedChecks, new CallbackAdapter(me, syncCallback));
                break;
            }
            case 4: {
                SyncProcess process = (SyncProcess) arg1;
                String checkId = (String) arg2;
                SyncProcess.ResultCallback callback = (SyncProcess.ResultCallback) arg3;

                // Loads the check and its items on this thread and converts them to a DTO. The
                // upload itself is then handed to the network executor, so disk work and network
                // work run on separate executors.
                CheckAndItems unsyncedCheckAndItems
                        = process.database.checkDao().getCheckWithItems(checkId);
                CheckDto dto = CheckDto.newInstanceFromCheck(
                        unsyncedCheckAndItems);
                // SyncTask receives both the DTO and the original CheckAndItems, along with the ID
                // and the callback.
                process.executors.networkIO.execute(new SyncTask(
                        process, dto, checkId, callback, unsyncedCheckAndItems));
                break;
            }
            case 5: {
                ImageUploadCallback me = (ImageUploadCallback) arg1;
                CheckItemImage checkItemImage = (CheckItemImage) arg2;
                MediaUploadDto media = (MediaUploadDto) arg3;
                // Stores the server's media ID against the image's local ID, which ties the local
                // image row to its uploaded copy.
                me.process.database.checkItemImageDao().updateCheckItemImageRemoteId(
                        checkItemImage.getLocalId(), media.getId());
                break;
            }
            case 6: {
                EmailSendCallback me = (EmailSendCallback) arg1;
                String checkId = (String) arg2;
                EmailRequestDto emailRequest = (EmailRequestDto) arg3;
                // The check's emails are marked sent now.
                me.process.database.emailDao().markSent(
                        checkId,
                        emailRequest.getEmails(),
                        new Date());
                break;
            }
            case 7: {
                AssetRepository assetRepository = (AssetRepository) arg1;
                String assetId = (String) arg2;
                AssetRepository.BooleanCallback dashboardCallback = (AssetRepository.BooleanCallback) arg3;

                // Publishes a loading state with no data before the lookup starts.
                assetRepository.updateAsset(Resource.loading(null));
                Asset asset = assetRepository.
                        database.
                        assetDao().
                        getAssetByVin(assetId);
                // The lookup result, whether null or not, goes back to the main thread as a kind 9
                // task. That task publishes success or error and calls the callback there.
                assetRepository.executors.mainThread.execute(
                        new BackgroundTask(assetRepository, asset, dashboardCallback));
                break;
            }
            case 8: {
                AssetRepository assetRepo = (AssetRepository) arg1;
                String assetId = (String) arg2;
                AssetRepository.DashboardCallback callback = (AssetRepository.DashboardCallback) arg3;

                // This only starts the remote request. The TelemetryCallback is given the
                // repository and the dashboard callback so it can handle the response.
                assetRepo.
                        remoteApi.
                        getAssetTelemetry(assetId, new TelemetryCallback(assetRepo, callback));
                break;
            }
            case 9: {
                AssetRepository assetRepository = (AssetRepository) arg1;
                Asset asset = (Asset)arg2;
                AssetRepository.BooleanCallback dashboardCallback = (AssetRepository.BooleanCallback) arg3;

                // A null asset means the kind 7 lookup by VIN found nothing. In that case the
                // repository gets an error resource with a message and no data, and the callback
                // gets false.
                if (asset != null) {
                    assetRepository.postAsset(Resource.success(asset));
                    dashboardCallback.onResult2(true);
                } else {
                    assetRepository.postAsset(
                            Resource.error(
                                    "Cannot find asset",
                                    null));
                    dashboardCallback.onResult2(false);
                }
                break;
            }
            case 10: {
                AssetListCallback callback = (AssetListCallback)arg1;
                List assetTelemetries = (List)arg2;
                AssetRepository.BooleanCallback dashboardCallback = (AssetRepository.BooleanCallback)arg3;

                // Upserts the list and then reports true. No exception is caught here, so a
                // failing write never reaches the callback.
                callback.repository.database.assetDao().upsertMetadata(assetTelemetries);
                dashboardCallback.onResult2(true);
                break;
            }
            case 11: {
                TelemetryListCallback  me = (TelemetryListCallback)arg1;
                List assetTelemetryEntries = (List)arg2;
                AssetRepository.BooleanCallback result = (AssetRepository.BooleanCallback)arg3;

                // Writes the telemetry entries, then posts the notification to the main thread
                // instead of calling back on this thread.
                me.
                        repository.
                        database.
                        assetDao().
                        upsertTelemetry(assetTelemetryEntries);
                me.
                        repository.
                        executors.
                        mainThread.
                        execute(new CallbackNotifier(result, 4));
                break;
            }
            case 12: {
                RepositoryParams me = (RepositoryParams) arg1;
                List checksAndTemplates = (List)arg2;
                CompletionListener callback = (CompletionListener) arg3;

                // The listener is optional; it is called only when it is non-null, and only after
                // the insert has returned.
                me.database.emailDao().insertAll(checksAndTemplates);
                if (callback != null) {
                    callback.onFinished();
                }
                break;
            }
            case 13: {
                RepositoryParams repositoryParams = (RepositoryParams) arg1;
                Check check = (Check)arg2;
                List checkItems = (List)arg3;

                // The check is inserted before its items, so the parent row already exists when
                // the item rows are written.
                repositoryParams.database.checkDao().insertCheck(check);
                repositoryParams.database.checkItemDao().insertCheckItems(checkItems);
                break;
            }
            case 14: {
                DocumentListCallback callback = (DocumentListCallback) arg1;
                List documents = (List)arg2;
                String tag = (String)arg3;

                // Replaces the documents stored under the given tag, then posts READY. Using
                // postValue lets this branch run off the main thread.
                callback.
                        repository.
                        database.
                        documentDao().replaceDocumentsForAsset(documents, tag);
                callback.
                        repository.
                        statusLiveData.
                        postValue(Resource.Status.READY);
                break;
            }
            case 15: {
                InvitationsRepository repository = (InvitationsRepository) arg1;
                String invitationId = (String)arg2;
                ApiCallback apiCallback = (ApiCallback)arg3;

                // This only starts the delete request. The InvitationCallback carries the
                // repository and the caller's callback so it can handle the response.
                repository.
                        apiService.deleteInvitation(invitationId, new InvitationCallback(
                                repository, apiCallback));
                break;
            }
            case 16: {
                AssetsCallback callback = (AssetsCallback) arg1;
                List productGroupDtos = (List)arg2;
                SyncDependencies.BooleanCallback result = (SyncDependencies.BooleanCallback) arg3;

                // A null list does nothing, and the callback is not called. Otherwise each DTO is
                // converted, all of them are inserted in one call, a log line is written, and the
                // callback gets true. For example, an empty list inserts nothing but still reports
                // true.
                if (productGroupDtos != null) {
                    List<ProductGroup> newProductGroups = new ArrayList<>();
                    for (ProductGroupDto dto : (List<ProductGroupDto>)productGroupDtos) {
                        newProductGroups.add(
                                ProductGroup.newInstanceFromProductGroupDto(dto));
                    }
                    callback.deps.database.productGroupDao().insertAll(newProductGroups);
                    callback.
                            deps.
                            api.
                            log(
                                    "ProductGroupRepository",
                                    "Updated Product Groups");
                    result.onResult(true);
                }
                break;
            }
            case 17: {
                SyncContext syncContext = (SyncContext) arg1;
                String checkId = (String) arg2;
                String templateId = (String) arg3;

                // Fetches the check remotely. The template ID travels inside the CheckCallback so
                // that it is available when the response is handled.
                syncContext.remote.getCheck(checkId, new CheckCallback(syncContext, templateId));
                break;
            }
            case 18: {
                SyncContext syncContext = (SyncContext) arg1;
                app.data.convert.ResultCallback callback = (app.data.convert.ResultCallback) arg2;
                String templateName = (String) arg3;

                // The DAO result is passed straight to the callback on the thread running this
                // task.
                callback.onResult(
                        syncContext.database.templateDao().getTemplateWithItems(templateName));
                break;
            }
            case 19: {
                CheckCallback callback = (CheckCallback) arg1;
                String templateId = (String)arg2;
                CheckDto dto = (CheckDto)arg3;

                Template currentTemplate;
                // A null template ID means the DAO's getTemplate() supplies the template to
                // replace; otherwise the template with that ID is used.
                if (templateId == null) {
                    currentTemplate
                            = callback.context.database.templateDao().getTemplate();
                } else {
                    currentTemplate
                            = callback.context.database.templateDao().findTemplate(templateId);
                }
                // The new template is built from the fetched check first, because its local ID is
                // needed to link the new items to it.
                Template newTemplate
                        = Template.newInstanceFromCheckDto(dto, templateId);
                List<TemplateItem> newTemplateItems
                        = TemplateItem.newInstanceFromCheckDto(dto, newTemplate.getLocalId());
                // The old template, the new template and the new items go to the DAO in a single
                // call.
                callback.
                        context.
                        database.
                        templateDao().
                        replaceTemplateAndItems(currentTemplate, newTemplate, newTemplateItems);
                callback.context.api.log("TemplateRepository", "Updated template");
                break;
            }
            case 20: {
                UserRepository repository = (UserRepository) arg1;
                User user = (User) arg2;
                app.data.convert.ResultCallback callback = (app.data.convert.ResultCallback) arg3;

                // All stored users are deleted before the new user is inserted.
                repository.
                        database.
                        userDao().
                        deleteAllUsers();
                // A fresh random UUID replaces any local ID the user already had, so every save
                // gets a new local ID.
                user.setLocalId(UUID.randomUUID().toString());
                repository.database.userDao().insertUser(user);

                // The callback receives the same user object, now carrying its new local ID. A
                // null callback is allowed.
                if (callback != null) {
                    callback.onResult(user);
                }
                break;
            }
            case 21: {
                UserRepository userRepository = (UserRepository) arg1;
                UserRegistration userRegistration = (UserRegistration) arg2;
                app.data.convert.ResultCallback resultCallback = (app.data.convert.ResultCallback) arg3;

                // This only starts the registration request; the UserCallback2 handles the
                // response with the repository and the caller's callback.
                userRepository.
                        apiService.registerUser(userRegistration, new UserCallback2(userRepository, resultCallback));
                break;
            }
            case 22: {
                // noOrganisation is compared with Objects.equals, so a null value is treated the
                // same as false.
                Boolean noOrganisation = (Boolean) arg1;
                StartupFragment me = (StartupFragment) arg2;
                NavController navController = (NavController) arg3;

                // If the user has an organisation, the app goes on to check the asset download, but
                // not from the no-organisation screen, which moves on by itself. Otherwise it goes to
                // the no-organisation screen, unless it is there or on the invitations it leads to.
                if (!(me instanceof NoOrganisationFragment) && !Objects.equals(noOrganisation, Boolean.TRUE)) {
                    // A stored fetch time of 0, which is also the default when the key is missing,
                    // counts as never fetched.
                    boolean isFetchTimeSet = me.
                            assetRepository.
                            preferences.
                            getLong("AssetFetchTime", 0L) != 0L;
                    // Navigation only happens when assets were never fetched and neither this
                    // fragment nor the current screen is the downloading one, which avoids
                    // navigating to the same screen twice (the gate can answer twice for one fragment).
                    if (!isFetchTimeSet && me.isNotDownloadingAssetsFragment()
                            && navController.getCurrentDestination().getId() != R.id.downloadingAssetsFragment) {
                        navController.navigate(R.id.downloadingAssetsFragment, null, null);
                    }
                } else if (!(me instanceof NoOrganisationFragment) && !(me instanceof InvitationsFragment)) {
                    navController.navigate(R.id.noOrganisationFragment, null, null);
                }
                break;
            }
            case 23: {
                DailyChecksViewModel viewModel
                        = (DailyChecksViewModel)arg1;
                TemplateAndItems newCheckTemplate = (TemplateAndItems) arg2;
                User user = (User)arg3;

                // Publishes the template, then builds a new check from it for the given user and
                // the view model's asset, and builds check items from the template's items.
                viewModel.templateAndItems.postValue(newCheckTemplate);
                Check check = Check.newInstance(newCheckTemplate.template, user, viewModel.asset);
                List<CheckItem> newChecklistItems =
                        CheckItem.newListFromTemplates(
                                newCheckTemplate.templateItems, check);
                // Saving runs on the disk executor as a kind 13 task, while the ID is logged and
                // posted right away. Observers can therefore receive the new check ID before its
                // rows are written.
                viewModel.assetSync.appExecutors.diskIO.execute(
                        new BackgroundTask(
                                viewModel.assetSync,
                                check,
                                newChecklistItems));
                String newCheckLocalId = check.getLocalId();
                String tag = "DailyChecksViewModel";
                String str = "New check ID = ";
                String outputMessage = str + newCheckLocalId;
                viewModel.navigator.log(tag, outputMessage);
                viewModel.checkLocalId.postValue(newCheckLocalId);
                break;
            }
        }
    }
}
