package app.scheduling;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Base64;

import androidx.navigation.fragment.NavHostFragment;

import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.jaldevik.jcboperator.R;
import com.jaldevik.jcboperator.data.entities.User;
import com.jaldevik.jcboperator.repository.AssetRepository;
import com.jaldevik.jcboperator.ui.LoginFragment;
import com.jaldevik.jcboperator.ui.MainActivity;
import com.jaldevik.jcboperator.ui.asset.DailyChecksFragment;
import com.jaldevik.jcboperator.ui.common.LoadingDialog;
import com.jaldevik.jcboperator.ui.invitation.InvitationsFragment;
import com.jaldevik.jcboperator.viewmodel.DailyChecksViewModel;
import com.jaldevik.jcboperator.viewmodel.LoginViewModel;

import app.emoji.BackgroundTask;
import bridge.ViewModelCallbacks;
import app.asset.checks.DailyChecksFragmentArgs;
import app.asset.checks.DailyChecksRunnable;
import cleanup.ClearTask;
import app.dashboard2.DocumentRepository;
import app.dashboard2.RepositoryParams;
import app.dashboard2.SyncContext;
import app.dashboard2.UserRepository;
import app.dashboard2.UserRepositoryTask;
import documents.DeleteCheckTask;
import app.diagnostics.PreferenceStore;
import listeners.ResultListener;
import mapping.PriorityMapping;
import navigation.NavigationOptions;
import persistence.ApiCallbacks;
import persistence.PersistedEvent;
import synchronization.SyncGuard;
import tasks.OnSuccessListener;
import transport.EncodedPayload;
import transport.EventInternal;
import transport.EventInternalImpl;
import transport.TransportContext;
import transportapi.Encoding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * One callback type serves several unrelated call sites. kind records which constructor built it,
 * and first, second and third hold that constructor's arguments. Only apply switches on kind.
 * Every other method casts the fields directly, so it must be called only on an instance from the
 * matching constructor, or a ClassCastException follows.
 */
public final class TaskCallback implements SyncGuard.CriticalSection, ApiCallbacks.DatabaseFunction, AssetRepository.FetchListener, OnSuccessListener, ResultListener {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Fetch result for the daily checks screen (kind 3).
     */
    @Override
    public void onFetched(boolean success) {
        DailyChecksFragment dailyChecksFragment = (DailyChecksFragment) this.first;
        AtomicBoolean atomicBoolean = (AtomicBoolean) this.second;
        Bundle bundle = (Bundle) this.third;
        int defaultFlag = DailyChecksFragment.DEFAULT_FLAG;
        Objects.requireNonNull(dailyChecksFragment);
        // The flag is cleared before any later step, so it is reset even if one of them throws.
        atomicBoolean.set(false);
        LoadingDialog loadingDialog = (LoadingDialog) dailyChecksFragment.s().G("LoadingDialog");
        if (loadingDialog != null && loadingDialog.J()) {
            loadingDialog.u0(false, false);
        }
        DailyChecksViewModel dailyChecksViewModel = dailyChecksFragment.viewModel;
        // Reloads the asset from the repository once the fetch has finished.
        dailyChecksViewModel.asset = dailyChecksViewModel.repository.getAsset();
        Bundle bundle2 = dailyChecksFragment.r;
        // A check id in the fragment arguments is posted to the view model. Without one, a
        // UserRepositoryTask runs on the disk I/O executor instead.
        if (bundle2 != null && DailyChecksFragmentArgs.fromBundle(bundle2).getCheckLocalId() != null) {
            DailyChecksViewModel dailyChecksViewModel2 = dailyChecksFragment.viewModel;
            String checkLocalId = DailyChecksFragmentArgs.fromBundle(dailyChecksFragment.r).getCheckLocalId();
            dailyChecksViewModel2.checkLocalId.n(checkLocalId);
        } else {
            DailyChecksViewModel dailyChecksViewModel3 = dailyChecksFragment.viewModel;
            UserRepository userRepository = dailyChecksViewModel3.checkSync;
            ViewModelCallbacks viewModelCallbacks = new ViewModelCallbacks(dailyChecksViewModel3);
            userRepository.appExecutors.diskIO.execute(new UserRepositoryTask(userRepository, viewModelCallbacks, 1));
        }
        // Runs only when the constructor received no bundle. The runnable is posted to the main
        // thread.
        if (bundle == null) {
            dailyChecksFragment.executors.mainThread.execute(new DailyChecksRunnable(dailyChecksFragment, 1));
        }
    }

    /**
     * Database work for kinds 1 and 2. Kind 1 writes one event and returns its row id, or -1 when
     * the store is full. Any other kind reads event rows from the cursor into the list and returns
     * null.
     */
    @Override
    public Object apply(Object obj) {
        // num boxes the 0 used for the initial next_request_ms and num_attempts columns. offset is
        // the write position while joining payload chunks.
        Integer num = 0;
        int offset = 0;
        switch (this.kind) {
            case 1: {
                ApiCallbacks apiCallbacks = (ApiCallbacks) this.first;
                TransportContext transportContext = (TransportContext) this.second;
                EventInternal eventInternal = (EventInternal) this.third;
                SQLiteDatabase database = (SQLiteDatabase) obj;
                Encoding defaultEncoding = ApiCallbacks.DEFAULT_ENCODING;
                // Store size is page_size times page_count. For example, 4096-byte pages × 2560
                // pages = 10,485,760 bytes, which is compared against getMaxStorageSize().
                long simpleQueryForLong = apiCallbacks.getDatabase().compileStatement("PRAGMA page_count").simpleQueryForLong();
                long contextId = -1;
                // The store is full: the event is dropped.
                if ((apiCallbacks.getDatabase().compileStatement("PRAGMA page_size").simpleQueryForLong() * simpleQueryForLong) >= apiCallbacks.config.getMaxStorageSize()) {
                    return -1L;
                }
                // An existing transport context row is reused. Otherwise one is inserted with the
                // priority as its mapped integer and next_request_ms set to 0.
                Long existingContextId = apiCallbacks.getTransportContextId(database, transportContext);
                if (existingContextId != null) {
                    contextId = existingContextId.longValue();
                } else {
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("backend_name", transportContext.getBackendName());
                    contentValues.put("priority", Integer.valueOf(PriorityMapping.toInt(transportContext.getPriority())));
                    contentValues.put("next_request_ms", num);
                    if (transportContext.getExtras() != null) {
                        // Extras are stored as Base64 text with default flags. Null extras leave
                        // the column unset.
                        contentValues.put("extras", Base64.encodeToString(transportContext.getExtras(), 0));
                    }
                    contextId = database.insert("transport_contexts", null, contentValues);
                }
                int maxBlobSize = apiCallbacks.config.getMaxBlobSizePerRow();
                byte[] payloadBytes = eventInternal.getEncodedPayload().bytes;
                // Payloads up to maxBlobSize bytes stay in the events row. Larger ones leave an
                // empty blob there and go to event_payloads.
                boolean inline = payloadBytes.length <= maxBlobSize;
                ContentValues contentValues2 = new ContentValues();
                contentValues2.put("context_id", Long.valueOf(contextId));
                contentValues2.put("transport_name", eventInternal.getTransportName());
                contentValues2.put("timestamp_ms", Long.valueOf(eventInternal.getEventMillis()));
                contentValues2.put("uptime_ms", Long.valueOf(eventInternal.getUptimeMillis()));
                contentValues2.put("payload_encoding", eventInternal.getEncodedPayload().encoding.name);
                contentValues2.put("code", eventInternal.getCode());
                contentValues2.put("num_attempts", num);
                contentValues2.put("inline", Boolean.valueOf(inline));
                contentValues2.put("payload", inline ? payloadBytes : new byte[0]);
                long insert = database.insert("events", null, contentValues2);
                // Payloads too large for one row are stored in numbered chunks.
                if (!inline) {
                    // For example, 250 bytes with maxBlobSize 100 gives ceil(2.5) = 3 chunks
                    // covering bytes 0–99, 100–199 and 200–249. Sequence numbers start at 1, and
                    // the last chunk may be shorter.
                    int chunkCount = (int) Math.ceil((double) payloadBytes.length / maxBlobSize);
                    int sequenceNum = 1;
                    while (sequenceNum <= chunkCount) {
                        byte[] copyOfRange = Arrays.copyOfRange(payloadBytes, (sequenceNum - 1) * maxBlobSize, Math.min(sequenceNum * maxBlobSize, payloadBytes.length));
                        ContentValues contentValues3 = new ContentValues();
                        contentValues3.put("event_id", Long.valueOf(insert));
                        contentValues3.put("sequence_num", Integer.valueOf(sequenceNum));
                        contentValues3.put("bytes", copyOfRange);
                        database.insert("event_payloads", null, contentValues3);
                        sequenceNum++;
                    }
                }
                // One event_metadata row is written per metadata entry, keyed by the new event id.
                for (Map.Entry<String, String> entry : Collections.unmodifiableMap(eventInternal.getMetadata()).entrySet()) {
                    ContentValues contentValues4 = new ContentValues();
                    contentValues4.put("event_id", Long.valueOf(insert));
                    contentValues4.put("name", entry.getKey());
                    contentValues4.put("value", entry.getValue());
                    database.insert("event_metadata", null, contentValues4);
                }
                return Long.valueOf(insert);
            }
            // Cursor columns are 0 id, 1 transport name, 2 timestamp, 3 uptime, 4 encoding, 5
            // inline payload, 6 code and 7 inline flag. Every row is added to the list with the
            // context this callback was built with.
            default: {
                ApiCallbacks apiCallbacks2 = (ApiCallbacks) this.first;
                List<PersistedEvent> list = (List) this.third;
                TransportContext transportContext2 = (TransportContext) this.second;
                Cursor cursor = (Cursor) obj;
                Encoding defaultEncoding2 = ApiCallbacks.DEFAULT_ENCODING;
                Objects.requireNonNull(apiCallbacks2);
                while (cursor.moveToNext()) {
                    long eventId = cursor.getLong(0);
                    boolean isInline = cursor.getInt(7) != 0;
                    EventInternalImpl.Builder builder = new EventInternalImpl.Builder();
                    builder.metadata = new HashMap();
                    builder.setTransportName(cursor.getString(1));
                    builder.setEventMillis(cursor.getLong(2));
                    builder.setUptimeMillis(cursor.getLong(3));
                    if (isInline) {
                        String string = cursor.getString(4);
                        // A null encoding column falls back to DEFAULT_ENCODING.
                        Encoding encoding = string == null ? ApiCallbacks.DEFAULT_ENCODING : new Encoding(string);
                        byte[] blob = cursor.getBlob(5);
                        builder.setEncodedPayload(new EncodedPayload(encoding, blob));
                    } else {
                        String string2 = cursor.getString(4);
                        Encoding encoding2 = string2 == null ? ApiCallbacks.DEFAULT_ENCODING : new Encoding(string2);
                        // Chunks are read in sequence_num order so they join back into the
                        // original byte order.
                        Cursor payloadCursor = apiCallbacks2.getDatabase().query("event_payloads", new String[]{"bytes"}, "event_id = ?", new String[]{String.valueOf(eventId)}, null, null, "sequence_num");
                        byte[] payload;
                        try {
                            ArrayList arrayList = new ArrayList();
                            int totalLength = 0;
                            while (payloadCursor.moveToNext()) {
                                byte[] chunk = payloadCursor.getBlob(0);
                                arrayList.add(chunk);
                                totalLength += chunk.length;
                            }
                            // The array is sized from the chunk lengths. With no chunk rows the
                            // payload is an empty array.
                            payload = new byte[totalLength];
                            for (int i = 0; i < arrayList.size(); i++) {
                                byte[] part = (byte[]) arrayList.get(i);
                                System.arraycopy(part, 0, payload, offset, part.length);
                                offset += part.length;
                            }
                        } finally {
                            // The chunk cursor is closed even if reading fails.
                            payloadCursor.close();
                        }
                        builder.setEncodedPayload(new EncodedPayload(encoding2, payload));
                    }
                    // code is nullable and is set on the builder only when the column is not null.
                    if (!cursor.isNull(6)) {
                        builder.code = Integer.valueOf(cursor.getInt(6));
                    }
                    list.add(new PersistedEvent(eventId, transportContext2, builder.build()));
                    // offset is shared across rows, so it is reset for the next event's chunks.
                    // Without this, the next copy would start past the end of its array.
                    offset = 0;
                }
                return null;
            }
        }
    }

    /**
     * Login result (kind 5). A null user or any exception reports false. The callback must be a
     * ViewModelCallbacks.
     */
    @Override
    public void onResult(Object obj) {
        LoginViewModel loginViewModel = (LoginViewModel) this.first;
        LoginViewModel.LoginCallback loginCallback = (LoginViewModel.LoginCallback) this.second;
        Context context = (Context) this.third;
        User user2 = (User) obj;
        Objects.requireNonNull(loginViewModel);
        if (user2 != null) {
            try {
                // The previously signed-in user id. It is null on first login, which clears
                // nothing.
                String string = loginViewModel.userSource.preferences.getString("9anf92ns02", null);
                boolean userChanged = false;
                if (string != null && !string.equals(user2.getId())) {
                    userChanged = true;
                }
                // A different user signed in: clear the previous user's data.
                if (userChanged) {
                    RepositoryParams repositoryParams = loginViewModel.settingsSource;
                    repositoryParams.executors.diskIO.execute(new ClearTask(repositoryParams));
                    AssetRepository assetRepository = loginViewModel.repository;
                    assetRepository.executors.diskIO.execute(new ClearTask(assetRepository));
                    // The clears above are queued on the disk I/O executor and run asynchronously.
                    // Only the asset fetch time is removed directly here.
                    assetRepository.preferences.edit().remove("AssetFetchTime").apply();
                    SyncContext syncContext = loginViewModel.authSource;
                    syncContext.executors.diskIO.execute(new ClearTask(syncContext));
                    DocumentRepository documentRepository = loginViewModel.deviceSource;
                    documentRepository.executors.diskIO.execute(new DeleteCheckTask(documentRepository, context));
                }
                // The new user id is stored without waiting for the queued clears to finish.
                loginViewModel.userSource.preferences.edit().putString("9anf92ns02", user2.getId()).apply();
                SyncContext syncContext2 = loginViewModel.authSource;
                syncContext2.executors.networkIO.execute(new BackgroundTask(syncContext2, (String) null, (String) null));
                ((ViewModelCallbacks) loginCallback).onLoginResult(true);
            } catch (Exception e) {
                loginViewModel.logger.logError("LoginViewModel", e);
                ((ViewModelCallbacks) loginCallback).onLoginResult(false);
            }
        } else {
            ((ViewModelCallbacks) loginCallback).onLoginResult(false);
        }
    }

    /**
     * Kind 0, run inside the synchronizer's critical section. The event is persisted before work
     * is scheduled for its context.
     */
    @Override
    public Object execute() {
        DefaultScheduler defaultScheduler = (DefaultScheduler) this.first;
        TransportContext transportContext = (TransportContext) this.second;
        EventInternal eventInternal = (EventInternal) this.third;
        defaultScheduler.metadataStore.persist(transportContext, eventInternal);
        defaultScheduler.workScheduler.schedule(transportContext, 1);
        return null;
    }

    /**
     * Dynamic link result (kind 4). A missing link, or one without a uid parameter, does nothing.
     * linkListener must be a MainActivity.LinkHandler.
     */
    @Override
    public void onSuccess(Object obj) {
        PreferenceStore preferenceStore = (PreferenceStore) this.first;
        PreferenceStore.LinkListener linkListener = (PreferenceStore.LinkListener) this.second;
        Intent intent = (Intent) this.third;
        PendingDynamicLinkData pendingDynamicLinkData = (PendingDynamicLinkData) obj;
        Objects.requireNonNull(preferenceStore);
        if (pendingDynamicLinkData == null || pendingDynamicLinkData.getLink().getQueryParameter("uid") == null) {
            Objects.requireNonNull(linkListener);
            return;
        }
        // The full link is saved before any routing, so it is kept even when no navigation
        // follows.
        preferenceStore.prefs.edit().putString("5agxdyno2", pendingDynamicLinkData.getLink().toString()).apply();
        String queryParameter = pendingDynamicLinkData.getLink().getQueryParameter("uid");
        MainActivity.LinkHandler linkHandler = (MainActivity.LinkHandler) linkListener;
        // On the login screen the uid goes to its view model. When logged out or already on the
        // invitations screen, nothing more happens. Otherwise the app navigates to invitations.
        if (linkHandler.activity.currentFragment() instanceof LoginFragment) {
            ((LoginFragment) linkHandler.activity.currentFragment()).viewModel.pendingToken = queryParameter;
        } else if (!linkHandler.activity.authStateManager.isLoggedIn() || (linkHandler.activity.currentFragment() instanceof InvitationsFragment)) {
        } else {
            MainActivity mainActivity = linkHandler.activity;
            NavigationOptions navigationOptions = new NavigationOptions(true, false, -1, false, false, -1, -1, -1, -1);
            if (mainActivity.currentFragment() == null) {
                return;
            }
            Bundle bundle;
            // uid was checked non-null above, so this bundle is always created and carries
            // InvitationId.
            if (queryParameter != null) {
                bundle = new Bundle();
            } else {
                bundle = null;
            }
            if (bundle != null) {
                bundle.putString("InvitationId", queryParameter);
            }
            // Open dialogs are dismissed before navigating.
            mainActivity.dismissAllDialogs(mainActivity.r());
            NavHostFragment.u0(mainActivity.currentFragment()).l(R.id.invitationsFragment, bundle, navigationOptions);
        }
    }

    /**
     * Kind 1: writes an event in apply.
     */
    public TaskCallback(ApiCallbacks apiCallbacks, TransportContext transportContext, EventInternal eventInternal) {
        this.kind = 1;
        this.first = apiCallbacks;
        this.second = transportContext;
        this.third = eventInternal;
    }

    /**
     * Kind 4: used by onSuccess.
     */
    public TaskCallback(PreferenceStore preferenceStore, PreferenceStore.LinkListener linkListener, Intent intent) {
        this.kind = 4;
        this.first = preferenceStore;
        this.second = linkListener;
        this.third = intent;
    }

    /**
     * Kind 5: used by onResult.
     */
    public TaskCallback(LoginViewModel loginViewModel, LoginViewModel.LoginCallback loginCallback, Context context) {
        this.kind = 5;
        this.first = loginViewModel;
        this.second = loginCallback;
        this.third = context;
    }

    /**
     * Kind 3: used by onFetched.
     */
    public TaskCallback(DailyChecksFragment dailyChecksFragment, AtomicBoolean atomicBoolean, Bundle bundle) {
        this.kind = 3;
        this.first = dailyChecksFragment;
        this.second = atomicBoolean;
        this.third = bundle;
    }

    /**
     * Kind 2: reads rows in apply's default branch. The argument order differs from the fields:
     * the list goes to third and the context to second.
     */
    public TaskCallback(ApiCallbacks apiCallbacks, List list, TransportContext transportContext) {
        this.kind = 2;
        this.first = apiCallbacks;
        this.third = list;
        this.second = transportContext;
    }

    /**
     * Kind 0: used by execute.
     */
    public TaskCallback(DefaultScheduler defaultScheduler, TransportContext transportContext, EventInternal eventInternal) {
        this.kind = 0;
        this.first = defaultScheduler;
        this.second = transportContext;
        this.third = eventInternal;
    }
}
