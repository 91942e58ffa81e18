/*
 * Drives the daily-check screen for the current asset: which check is open, its items, and the
 * hours reading. The check id, the hours text and the hours state live in the SavedStateHandle, so
 * they survive process recreation. checkAndItems, checkHours, hasHours, isHoursPass and isHoursNa
 * are derived from them by LiveData mapping, and canEditHours combines hoursReady, isHoursPass and
 * hoursText through a DailyCheckValidator. setHours updates the text and state, while saveHours
 * and requestMissingAttachments queue database work on the IO executor.
 */
package com.jaldevik.jcboperator.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.jaldevik.jcboperator.data.entities.Asset;
import com.jaldevik.jcboperator.data.entities.CheckAndItems;
import com.jaldevik.jcboperator.data.entities.CheckItem;
import com.jaldevik.jcboperator.data.entities.TemplateAndItems;
import com.jaldevik.jcboperator.repository.AssetRepository;
import com.jaldevik.jcboperator.ui.asset.views.HourCheckSelectionView;

import app.di.AppExecutors;

import app.diagnostics.Logger2;
import app.diagnostics.TriSourceObserver;

import java.util.ArrayList;

import mapping.StateMappers;
import mapping.SwitchMapFunction;
import mapping.TextMappers;
import mapping.ValueMappers;

import app.dashboard2.PairTask;
import app.dashboard2.RepositoryParams;
import app.dashboard2.SyncContext;
import app.dashboard2.UserRepository;

import app.dashboard3.ChecklistStatus;
import app.dashboard3.DailyCheckHoursMapper;
import app.dashboard3.DailyCheckValidator;

import tasks.DatabaseWriteTask;

public class DailyChecksViewModel extends ViewModel implements ChecklistStatus {

    public Logger2 navigator;

    public final AppExecutors database;

    public AssetRepository repository;

    public RepositoryParams assetSync;

    public UserRepository checkSync;

    public SyncContext itemSync;

    public SavedStateHandle savedState;

    /**
     * Read once from the repository at construction; later changes to the current asset are not
     * picked up.
     */
    public Asset asset;

    /**
     * Stored under CHECK_LOCAL_ID in the saved state; setting it is what drives checkAndItems.
     */
    public MutableLiveData<String> checkLocalId;

    public MediatorLiveData<TemplateAndItems> templateAndItems = new MediatorLiveData<>();

    public final MutableLiveData<String> hoursText;

    public final LiveData<Boolean> canEditHours;

    public final LiveData<Boolean> hasHours;

    public final MutableLiveData<HourCheckSelectionView.CheckHourItemResult> hoursState;

    public final LiveData<Boolean> isHoursPass;

    public final LiveData<Boolean> isHoursNa;

    public MutableLiveData<Boolean> hoursReady = new MutableLiveData<>();

    /**
     * A switchMap result, so getValue() only returns a check while this LiveData is being
     * observed.
     */
    public LiveData<CheckAndItems> checkAndItems;

    public final LiveData<String> checkHours;

    public DailyChecksViewModel(
            SavedStateHandle savedState,
            Logger2 navigator,
            AssetRepository repository,
            RepositoryParams assetSync,
            UserRepository checkSync,
            SyncContext itemSync,
            AppExecutors database
    ) {
        this.savedState = savedState;
        this.navigator = navigator;
        this.database = database;
        this.repository = repository;
        this.assetSync = assetSync;
        this.checkSync = checkSync;
        this.itemSync = itemSync;

        this.hoursText = savedState.getLiveData("HOURS_TEXT_KEY");

        checkLocalId = this.savedState.getLiveData("CHECK_LOCAL_ID");
        this.hoursState = this.savedState.getLiveData("HOURS_STATE_KEY");

        // The current asset is fetched before any LiveData chain is built.
        this.asset = this.repository.getCurrentAsset();

        // Each new check id switches to a fresh source built by SwitchMapFunction from assetSync.
        this.checkAndItems = Transformations.switchMap(checkLocalId, new SwitchMapFunction(assetSync));
        this.checkHours = Transformations.map(checkAndItems, new DailyCheckHoursMapper(this, 0));

        this.hasHours = Transformations.map(hoursText, TextMappers.HAS_HOURS);

        this.isHoursPass = Transformations.map(hoursState, StateMappers.IS_HOURS_PASS);
        this.isHoursNa = Transformations.map(hoursState, ValueMappers.IS_HOURS_NA);

        // combine the three sources through the validator
        DailyCheckValidator validator = new DailyCheckValidator(this);
        // Each of the three inputs is added as a source, so the mediator recomputes canEditHours
        // whenever any one of them emits, and only while canEditHours is observed.
        MediatorLiveData<Boolean> combined = new MediatorLiveData<>();
        combined.addSource(hoursReady, new TriSourceObserver(combined, validator, hoursReady, isHoursPass, hoursText, 3));
        combined.addSource(isHoursPass, new TriSourceObserver(combined, validator, hoursReady, isHoursPass, hoursText, 4));
        combined.addSource(hoursText, new TriSourceObserver(combined, validator, hoursReady, isHoursPass, hoursText, 5));
        this.canEditHours = combined;

        // hoursReady is set after its source is registered, which gives the mediator a starting
        // value once canEditHours is observed.
        hoursReady.setValue(true);
    }

    /**
     * Valid means non-null, non-empty and not exactly "NA". For example, "1234", "abc" and "na"
     * are valid, while "" and "NA" are not.
     */
    public Boolean isValidHours(String value) {
        return value != null && !value.isEmpty() && !value.equals("NA");
    }

    /**
     * runs a task for failed check items that have no attachment
     */
    public void requestMissingAttachments() {
        CheckAndItems checkAndItems = this.checkAndItems.getValue();
        // With no check loaded, or with no observer on checkAndItems, the method returns without
        // doing anything.
        if (checkAndItems != null) {
            ArrayList<String> checkItemIds = new ArrayList<>();
            for (CheckItem checkItem : checkAndItems.checkItems) {
                // Only items whose result is FAIL and that have no attachment qualify; passing
                // items and failed items that already have an attachment are skipped.
                if (checkItem.getResult() == CheckItem.CheckItemResult.FAIL && !checkItem.hasAttachment()) {
                    checkItemIds.add(checkItem.getLocalId());
                }
            }
            // No task is queued when no item qualifies.
            if (checkItemIds.size() > 0) {
                RepositoryParams assetSync = this.assetSync;
                assetSync.appExecutors.ioExecutor.execute(new DatabaseWriteTask(assetSync, checkItemIds));
            }
        }
    }

    /**
     * hoursState follows the value passed in. Valid hours give PASS, exactly "NA" gives NA, and
     * null or empty gives NONE. With no check loaded, only the text is updated.
     */
    public void setHours(String value) {
        hoursText.setValue(value);
        CheckAndItems checkAndItems = this.checkAndItems.getValue();
        if (checkAndItems != null) {
            String hours = value;

            // isValidHours rejects "NA" first, so the NA branch is reached only for that exact
            // string; lowercase "na" counts as valid and becomes PASS.
            if (isValidHours(hours)) {
                hoursState.setValue(HourCheckSelectionView.CheckHourItemResult.PASS);
            } else if (hours != null && hours.equals("NA")) {
                hoursState.setValue(HourCheckSelectionView.CheckHourItemResult.NA);
            } else {
                hoursState.setValue(HourCheckSelectionView.CheckHourItemResult.NONE);
            }
        }
    }

    /**
     * Unlike setHours, this does not need a loaded check; checkId is whatever is stored under
     * CHECK_LOCAL_ID, which is null if nothing has been set yet.
     */
    public void saveHours(String value) {
        RepositoryParams assetSync = this.assetSync;
        String checkId = checkLocalId.getValue();
        assetSync.appExecutors.ioExecutor.execute(new PairTask(assetSync, checkId, value, 1));
    }
}
