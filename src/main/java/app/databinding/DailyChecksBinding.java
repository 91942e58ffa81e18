/*
 * Binds a layout's views to a DailyChecksViewModel and a DailyCheckListener fragment. Eleven
 * LiveData values from the view model are observed in slots 0 to 10. A change in a slot sets bit 1
 * << slot in mDirtyFlags through onFieldChange, while setFragment sets 0x800, setViewModel sets
 * 0x2000 and invalidateAll sets 0x4000. executeBindings takes and clears those flags under the
 * lock, recomputes only the values whose masks are hit, and then pushes them into the views. The
 * comment field is two-way: edits are written into hoursText, and the same LiveData is read back
 * to fill it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.dynatrace.android.callback.Callback;
import com.jaldevik.jcboperator.R;
import com.jaldevik.jcboperator.ui.asset.DailyChecksFragment;
import com.jaldevik.jcboperator.ui.asset.views.HourCheckSelectionView;
import com.jaldevik.jcboperator.viewmodel.DailyChecksViewModel;

import app.checklist.DailyCheckListAdapter;
import app.asset.checks.ActionDailyChecksToEmailReport;
import app.listeners.DailyCheckListener;
import app.diagnostics.LiveDataUtilsKt;
import mappers.CompletedChecksMapper;
import mappers.HoursInputEnabledCombiner;
import mappers.SaveEnabledCombiner;
import selectors.CheckSelectors;
import selectors.ItemsSelector;
import selectors.TotalSelector;

import java.util.List;
import java.util.Objects;

public class DailyChecksBinding extends DailyChecksBindingBase {
    /**
     * Views that have no binding expressions are found by id and placed in slots 10 to 15 of the
     * 16-entry view array. The private constructor reads those slots by number; for example, slot
     * 12 is cast to a ConstraintLayout and passed first to the base constructor.
     */
    public static final SparseIntArray ID_INDEX_MAP = new SparseIntArray();

    static {
        ID_INDEX_MAP.put(com.jaldevik.jcboperator.R.id.daily_checks_grey_background, 10);
        ID_INDEX_MAP.put(com.jaldevik.jcboperator.R.id.asset_hours_title_background, 11);
        ID_INDEX_MAP.put(com.jaldevik.jcboperator.R.id.asset_hours_layout, 12);
        ID_INDEX_MAP.put(com.jaldevik.jcboperator.R.id.check_hours_frame, 13);
        ID_INDEX_MAP.put(com.jaldevik.jcboperator.R.id.daily_checks_title_background, 14);
        ID_INDEX_MAP.put(com.jaldevik.jcboperator.R.id.daily_checks_list_bottom_gradient, 15);
    }

    /**
     * Created lazily in executeBindings and then reused across rebinds; when the fragment changes,
     * only its listener field is replaced.
     */
    public SaveClickListener saveClickListener;
    // Writes the edited text back into the view model (two-way binding)
    public InverseBindingListener commentInputAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs on each text change of commentInput once the watcher has been attached during a
            // full invalidation. If no view model is set, or its hoursText is null, the edit is
            // dropped.
            String text = TextViewBindingAdapter.getTextString(DailyChecksBinding.this.commentInput);
            DailyChecksViewModel viewModel = DailyChecksBinding.this.mViewModel2;
            if (viewModel != null) {
                MutableLiveData<String> commentText = viewModel.hoursText;
                if (commentText != null) {
                    commentText.setValue(text);
                }
            }
        }
    };
    /**
     * Bits 0 to 10 (0x1 to 0x400) mark the LiveData slots, 0x800 the fragment, 0x2000 the view
     * model and 0x4000 a full invalidation. The -1 start value is overwritten with 0x4000 by the
     * constructor's call to invalidateAll.
     */
    public long mDirtyFlags = -1L;
    public final TextView hoursText;
    public final TextView checksCountText;

    public DailyChecksBinding(DataBindingComponent bindingComponent, View root) {
        // Builds the 16-slot view array that the private constructor indexes, with slots 10 to 15
        // located through ID_INDEX_MAP.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, ID_INDEX_MAP));
    }

    private DailyChecksBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        // 11 is the number of observed LiveData slots, matching registrations 0 to 10 in
        // executeBindings and the cases handled by onFieldChange.
        super(bindingComponent, root, 11
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
                , (android.view.View) bindings[11]
                , (android.widget.FrameLayout) bindings[13]
                , (android.widget.EditText) bindings[1]
                , (android.widget.Button) bindings[9]
                , (android.view.View) bindings[10]
                , (androidx.recyclerview.widget.RecyclerView) bindings[7]
                , (android.widget.ImageView) bindings[15]
                , (android.widget.ProgressBar) bindings[8]
                , (android.view.View) bindings[14]
                , (android.widget.TextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
                , (com.jaldevik.jcboperator.ui.asset.views.HourCheckSelectionView) bindings[3]
        );
        // executeBindings calls mBindingComponent.getBindingAdapters(), so a component that
        // provides BindingAdapters is demanded here, before the first list or icon update.
        ensureBindingComponentIsNotNull(BindingAdapters.class);
        this.commentInput.setTag(null);
        this.saveButton.setTag(null);
        this.checksList.setTag(null);
        this.progressBar.setTag(null);
        this.titleText.setTag(null);
        this.statusIcon.setTag(null);
        this.hourCheckSelection.setTag(null);
        ((androidx.core.widget.NestedScrollView) bindings[0]).setTag(null);
        this.hoursText = (android.widget.TextView) bindings[2];
        this.hoursText.setTag(null);
        this.checksCountText = (android.widget.TextView) bindings[6];
        this.checksCountText.setTag(null);
        // Storing the binding on the root under R.id.dataBinding lets it be retrieved from that
        // view later.
        root.setTag(com.jaldevik.jcboperator.R.id.dataBinding, this);
        // Sets the full-invalidation bit and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock, so a LiveData change that arrives
        // during this pass sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // The fragment and view model are read once into locals, so the whole pass works with the
        // same pair.
        DailyCheckListener fragment = mFragment;
        DailyChecksViewModel viewModel2 = mViewModel2;
        SaveClickListener saveListener;
        // Mask 0x4800 means the fragment changed or everything was invalidated. With a fragment
        // present, the single SaveClickListener is reused and pointed at it. With no fragment,
        // saveListener stays null and the save button's click listener is set to null below.
        if ((dirtyFlags & 0x4800L) != 0L && fragment != null) {
            saveListener = saveClickListener;
            if (saveListener == null) {
                saveListener = new SaveClickListener();
                saveClickListener = saveListener;
            }
            saveListener.listener = fragment;
        } else {
            saveListener = null;
        }
        boolean inputEnabled;
        boolean editable;
        int saveButtonVisibility;
        String inputText;
        boolean saveEnabled;
        List items;
        HourCheckSelectionView.CheckHourItemResult hourItemResult;
        int statusTextColor;
        int progressVisibility;
        String countText;
        int hoursTextVisibility;
        String statusText;
        int countTextVisibility;
        int statusIconColor;
        int statusVisibility;
        // 0x67ff covers every LiveData slot plus the view-model and full-invalidation bits. When
        // only the fragment changed, this block is skipped and every value takes the defaults from
        // the else branch.
        if ((0x67ffL & dirtyFlags) != 0L) {
            // Each section below follows one pattern. Its mask is its own slot bit plus 0x6000; it
            // re-registers that slot on the current view model's LiveData and reads its present
            // value. As a result, a new view model or a full invalidation recomputes every
            // section.
            long statusFlags = dirtyFlags & 0x6001L;
            if (statusFlags != 0L) {
                LiveData<Boolean> statusShown;
                if (viewModel2 != null) {
                    statusShown = viewModel2.isHoursPass;
                } else {
                    statusShown = null;
                }
                // Points slot 0 at isHoursPass, so its later updates reach onFieldChange as
                // localFieldId 0 and set bit 0x1.
                updateLiveDataRegistration(0, statusShown);
                // safeUnbox turns a null LiveData or an unset value into false. The title and
                // status icon therefore stay GONE (8) until isHoursPass holds true, and are then
                // VISIBLE (0).
                boolean shown = ViewDataBinding.safeUnbox(statusShown != null ? statusShown.getValue() : null);
                if (statusFlags != 0L) {
                    dirtyFlags |= shown ? 1048576L : 524288L;
                }
                if (!shown) {
                    statusVisibility = 8;
                } else {
                    statusVisibility = 0;
                }
            } else {
                statusVisibility = 0;
            }
            if ((dirtyFlags & 0x6002L) != 0L) {
                LiveData inputEnabledData;
                if (viewModel2 != null) {
                    HoursInputEnabledCombiner combiner = HoursInputEnabledCombiner.INSTANCE;
                    // A new combined LiveData over isHoursPass and hoursReady is built each time
                    // this section runs and is registered as slot 1. Its Boolean decides whether
                    // commentInput is enabled.
                    inputEnabledData = LiveDataUtilsKt.combineLatest(viewModel2.isHoursPass, viewModel2.hoursReady, combiner);
                } else {
                    inputEnabledData = null;
                }
                updateLiveDataRegistration(1, inputEnabledData);
                inputEnabled = ViewDataBinding.safeUnbox(inputEnabledData != null ? (Boolean) inputEnabledData.getValue() : null);
            } else {
                inputEnabled = false;
            }
            long editableFlags = dirtyFlags & 0x6004L;
            if (editableFlags != 0L) {
                LiveData editableData;
                if (viewModel2 != null) {
                    editableData = viewModel2.hoursReady;
                } else {
                    editableData = null;
                }
                updateLiveDataRegistration(2, editableData);
                // hoursReady drives two outputs. True makes the save button visible (0) and false
                // or null hides it (8), and the same value sets whether hourCheckSelection is
                // editable.
                editable = ViewDataBinding.safeUnbox(editableData != null ? (Boolean) editableData.getValue() : null);
                if (editableFlags != 0L) {
                    dirtyFlags |= editable ? 1073741824L : 536870912L;
                }
                if (!editable) {
                    saveButtonVisibility = 8;
                } else {
                    saveButtonVisibility = 0;
                }
            } else {
                editable = false;
                saveButtonVisibility = 0;
            }
            if ((dirtyFlags & 0x6208L) != 0L) {
                LiveData completedData;
                LiveData totalData;
                if (viewModel2 != null) {
                    // The completed and total counts are both derived from checkAndItems but
                    // observed in separate slots, 3 and 9. A change to either reruns this section,
                    // because its mask 0x6208 contains both bits.
                    completedData = Transformations.map(viewModel2.checkAndItems, CheckSelectors.COMPLETED);
                    totalData = Transformations.map(viewModel2.checkAndItems, TotalSelector.INSTANCE);
                } else {
                    totalData = null;
                    completedData = null;
                }
                updateLiveDataRegistration(3, completedData);
                updateLiveDataRegistration(9, totalData);
                Integer completed = completedData != null ? (Integer) completedData.getValue() : null;
                Integer total;
                if (totalData != null) {
                    total = (Integer) totalData.getValue();
                } else {
                    total = null;
                }
                // Java string concatenation prints null as "null". Completed 3 and total 10 give
                // "3/10", while an unset total gives "3/null"; that text is not visible, because
                // the count view is then GONE.
                String prefix = completed + "/";
                countText = prefix + total;
                // Visibility depends only on the total (mask 0x6200). A non-null total shows the
                // count and hides the progress bar; a null total shows the progress bar and hides
                // the count.
                long totalFlags = dirtyFlags & 0x6200L;
                if (totalFlags != 0L) {
                    boolean hasTotal = total != null;
                    if (totalFlags != 0L) {
                        long withVisibility;
                        long withProgress;
                        if (hasTotal) {
                            withVisibility = dirtyFlags | 0x40000L;
                            withProgress = 67108864L;
                        } else {
                            withVisibility = dirtyFlags | 0x20000L;
                            withProgress = 33554432L;
                        }
                        dirtyFlags = withVisibility | withProgress;
                    }
                    if (hasTotal) {
                        countTextVisibility = 0;
                    } else {
                        countTextVisibility = 8;
                    }
                    if (hasTotal) {
                        progressVisibility = 8;
                    } else {
                        progressVisibility = 0;
                    }
                } else {
                    progressVisibility = 0;
                    countTextVisibility = 0;
                }
            } else {
                countText = null;
                progressVisibility = 0;
                countTextVisibility = 0;
            }
            if ((dirtyFlags & 0x6010L) != 0L) {
                LiveData itemsData;
                if (viewModel2 != null) {
                    // The list for checksList is mapped from checkAndItems by ItemsSelector and
                    // observed in slot 4. With no view model, the list is null.
                    itemsData = Transformations.map(viewModel2.checkAndItems, ItemsSelector.INSTANCE);
                } else {
                    itemsData = null;
                }
                updateLiveDataRegistration(4, itemsData);
                if (itemsData != null) {
                    items = (List) itemsData.getValue();
                } else {
                    items = null;
                }
            } else {
                items = null;
            }
            if ((dirtyFlags & 0x6020L) != 0L) {
                LiveData resultData;
                if (viewModel2 != null) {
                    // hoursState is handed unchanged to hourCheckSelection through
                    // setCheckHourItemResult.
                    resultData = viewModel2.hoursState;
                } else {
                    resultData = null;
                }
                updateLiveDataRegistration(5, resultData);
                if (resultData != null) {
                    hourItemResult = (HourCheckSelectionView.CheckHourItemResult) resultData.getValue();
                } else {
                    hourItemResult = null;
                }
            } else {
                hourItemResult = null;
            }
            long hoursTextFlags = dirtyFlags & 0x6040L;
            if (hoursTextFlags != 0L) {
                LiveData<Boolean> hoursTextShown;
                if (viewModel2 != null) {
                    hoursTextShown = viewModel2.hasHours;
                } else {
                    hoursTextShown = null;
                }
                updateLiveDataRegistration(6, hoursTextShown);
                // When hasHours is true, hoursText is shown; false or null hides it with GONE.
                boolean shown = ViewDataBinding.safeUnbox(hoursTextShown != null ? hoursTextShown.getValue() : null);
                if (hoursTextFlags != 0L) {
                    dirtyFlags |= shown ? 268435456L : 134217728L;
                }
                if (!shown) {
                    hoursTextVisibility = 8;
                } else {
                    hoursTextVisibility = 0;
                }
            } else {
                hoursTextVisibility = 0;
            }
            long errorFlags = dirtyFlags & 0x6080L;
            if (errorFlags != 0L) {
                LiveData<Boolean> checkHoursError;
                if (viewModel2 != null) {
                    checkHoursError = viewModel2.canEditHours;
                } else {
                    checkHoursError = null;
                }
                updateLiveDataRegistration(7, checkHoursError);
                // canEditHours chooses both colour and text. True gives pastel_red with
                // check_hours_error; false or null gives dark_sky_blue with check_hours_refresh.
                // The colour applies to titleText and, as a tint, to statusIcon.
                boolean hasError = ViewDataBinding.safeUnbox(checkHoursError != null ? checkHoursError.getValue() : null);
                if (errorFlags != 0L) {
                    long withColor;
                    long withText;
                    if (hasError) {
                        withColor = dirtyFlags | 0x10000L | 0x400000L;
                        withText = 16777216L;
                    } else {
                        withColor = dirtyFlags | 0x8000L | 0x200000L;
                        withText = 8388608L;
                    }
                    dirtyFlags = withColor | withText;
                }
                statusTextColor = ViewDataBinding.getColorFromResource(this.titleText, hasError ? R.color.pastel_red : R.color.dark_sky_blue);
                if (hasError) {
                    statusText = this.titleText.getResources().getString(R.string.check_hours_error);
                } else {
                    statusText = this.titleText.getResources().getString(R.string.check_hours_refresh);
                }
                statusIconColor = ViewDataBinding.getColorFromResource(this.statusIcon, hasError ? R.color.pastel_red : R.color.dark_sky_blue);
            } else {
                statusText = null;
                statusIconColor = 0;
                statusTextColor = 0;
            }
            if ((dirtyFlags & 0x6100L) != 0L) {
                LiveData saveEnabledData;
                if (viewModel2 != null) {
                    // Save is enabled from three sources joined by SaveEnabledCombiner: the
                    // completed count passed through switchMap with CompletedChecksMapper, the
                    // check state selected from checkAndItems, and isHoursPass. A new combined
                    // LiveData is built each time this section runs and is held in slot 8.
                    saveEnabledData = LiveDataUtilsKt.combineLatest3(Transformations.switchMap(Transformations.map(viewModel2.checkAndItems, CheckSelectors.COMPLETED), new CompletedChecksMapper(viewModel2, 1)), Transformations.map(viewModel2.checkAndItems, CheckSelectors.CHECK_STATE),
                            viewModel2.isHoursPass, SaveEnabledCombiner.INSTANCE);
                } else {
                    saveEnabledData = null;
                }
                updateLiveDataRegistration(8, saveEnabledData);
                saveEnabled = ViewDataBinding.safeUnbox(saveEnabledData != null ? (Boolean) saveEnabledData.getValue() : null);
            } else {
                saveEnabled = false;
            }
            if ((dirtyFlags & 0x6400L) != 0L) {
                LiveData commentText;
                if (viewModel2 != null) {
                    // This is the same MutableLiveData that commentInputAttrChanged writes to,
                    // observed in slot 10. Typed text therefore comes back through here and
                    // refills commentInput.
                    commentText = viewModel2.hoursText;
                } else {
                    commentText = null;
                }
                updateLiveDataRegistration(10, commentText);
                if (commentText != null) {
                    inputText = (String) commentText.getValue();
                } else {
                    inputText = null;
                }
            } else {
                inputText = null;
            }
        } else {
            // Reached only when no LiveData slot, view-model or full-invalidation bit is set. In
            // that case every view update below is skipped except the 0x4800 listener block, so
            // these defaults never reach a view.
            statusText = null;
            inputText = null;
            statusTextColor = 0;
            saveEnabled = false;
            items = null;
            statusIconColor = 0;
            inputEnabled = false;
            editable = false;
            saveButtonVisibility = 0;
            progressVisibility = 0;
            countTextVisibility = 0;
            countText = null;
            statusVisibility = 0;
            hoursTextVisibility = 0;
            hourItemResult = null;
        }
        if ((dirtyFlags & 0x6400L) != 0L) {
            // TextViewBindingAdapter.setText returns without touching the view when the text is
            // unchanged. This stops the round trip through commentInputAttrChanged and hoursText
            // from looping or resetting the cursor.
            TextViewBindingAdapter.setText(this.commentInput, inputText);
        }
        if ((dirtyFlags & 0x6002L) != 0L) {
            this.commentInput.setEnabled(inputEnabled);
        }
        // The watcher that drives commentInputAttrChanged is attached only on a full invalidation,
        // not on every text update.
        if ((dirtyFlags & 0x4000L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.commentInput, null, null, null, commentInputAttrChanged);
        }
        if ((dirtyFlags & 0x6100L) != 0L) {
            this.saveButton.setEnabled(saveEnabled);
        }
        if ((dirtyFlags & 0x4800L) != 0L) {
            // The fragment is set in two places at once: as the save button's click target and as
            // the parent listener of hourCheckSelection. A null fragment passes null to both.
            this.saveButton.setOnClickListener(saveListener);
            this.hourCheckSelection.setParentListener(fragment);
        }
        if ((dirtyFlags & 0x6004L) != 0L) {
            this.saveButton.setVisibility(saveButtonVisibility);
            this.hourCheckSelection.setIsEditable(editable);
        }
        if ((dirtyFlags & 0x6010L) != 0L) {
            BindingAdapters adapters = mBindingComponent.getBindingAdapters();
            RecyclerView list = this.checksList;
            // The BindingAdapters instance is only null-checked here. Items are submitted only if
            // checksList already has a DailyCheckListAdapter; otherwise the list is left as it is.
            Objects.requireNonNull(adapters);
            if (list.getAdapter() instanceof DailyCheckListAdapter) {
                ((DailyCheckListAdapter) list.getAdapter()).submitList(items);
            }
        }
        if ((dirtyFlags & 0x6200L) != 0L) {
            this.progressBar.setVisibility(progressVisibility);
            this.checksCountText.setVisibility(countTextVisibility);
        }
        if ((dirtyFlags & 0x6080L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, statusText);
            this.titleText.setTextColor(statusTextColor);
            BindingAdapters adapters = mBindingComponent.getBindingAdapters();
            ImageView icon = this.statusIcon;
            Objects.requireNonNull(adapters);
            // Tints the status icon with the same colour that was chosen for the title text.
            icon.setColorFilter(statusIconColor);
        }
        if ((dirtyFlags & 0x6001L) != 0L) {
            // The title and status icon share one visibility, taken from isHoursPass.
            this.titleText.setVisibility(statusVisibility);
            this.statusIcon.setVisibility(statusVisibility);
        }
        if ((dirtyFlags & 0x6020L) != 0L) {
            this.hourCheckSelection.setCheckHourItemResult(hourItemResult);
        }
        if ((dirtyFlags & 0x6040L) != 0L) {
            this.hoursText.setVisibility(hoursTextVisibility);
        }
        if ((dirtyFlags & 0x6208L) != 0L) {
            // The count text refreshes when either the completed or the total count changes, while
            // its visibility above reacts only to the total.
            TextViewBindingAdapter.setText(this.checksCountText, countText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // True when any update has arrived since the last pass cleared the flags. Bits set during
        // executeBindings go only into its local copy, so they never count here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because the 0x4000 bit alone is enough: every mask in
                // executeBindings includes it, so all views, listeners and LiveData registrations
                // are refreshed.
                mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        // localFieldId is the slot number passed to updateLiveDataRegistration, and each case
        // marks bit 1 << slot; for example, slot 9 marks 0x200. An unknown slot returns false and
        // causes no rebind.
        switch (localFieldId) {
            case 0 :
            {
                return onChangeCheckHoursStatusShown((LiveData) object, fieldId);
            }
            case 1 :
            {
                return onChangeHoursInputEnabled((LiveData) object, fieldId);
            }
            case 2 :
            {
                return onChangeIsEditable((LiveData) object, fieldId);
            }
            case 3 :
            {
                return onChangeCompletedCount((LiveData) object, fieldId);
            }
            case 4 :
            {
                return onChangeItems((LiveData) object, fieldId);
            }
            case 5 :
            {
                return onChangeCheckHourItemResult((LiveData) object, fieldId);
            }
            case 6 :
            {
                return onChangeHoursTextShown((LiveData) object, fieldId);
            }
            case 7 :
            {
                return onChangeCheckHoursError((LiveData) object, fieldId);
            }
            case 8 :
            {
                return onChangeSaveEnabled((LiveData) object, fieldId);
            }
            case 9 :
            {
                return onChangeTotalCount((LiveData) object, fieldId);
            }
            case 10 :
            {
                return onChangeCommentText((MutableLiveData) object, fieldId);
            }
        }
        return false;
    }
    /**
     * LiveData updates arrive with fieldId 0. Returning true asks for a rebind, and any other
     * fieldId is ignored. Bit 0x1 reruns the title and icon visibility.
     */
    private boolean onChangeCheckHoursStatusShown(LiveData data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 reruns only the enabled state of commentInput (mask 0x6002).
     */
    private boolean onChangeHoursInputEnabled(LiveData data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 updates the save button's visibility and whether hourCheckSelection is editable.
     */
    private boolean onChangeIsEditable(LiveData data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 refreshes only the count text; the progress and count visibility wait for bit 0x200.
     */
    private boolean onChangeCompletedCount(LiveData data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 resubmits the list of checks to checksList.
     */
    private boolean onChangeItems(LiveData data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 passes the new hoursState value to hourCheckSelection.
     */
    private boolean onChangeCheckHourItemResult(LiveData data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 updates the visibility of hoursText.
     */
    private boolean onChangeHoursTextShown(LiveData data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 recolours and retitles titleText and recolours the status icon.
     */
    private boolean onChangeCheckHoursError(LiveData data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 re-evaluates whether the save button is enabled.
     */
    private boolean onChangeSaveEnabled(LiveData data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 refreshes both the count text and the visibility pair of progress bar and count.
     */
    private boolean onChangeTotalCount(LiveData data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 copies hoursText into commentInput, including values that came from the user's own
     * typing.
     */
    private boolean onChangeCommentText(MutableLiveData data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setFragment(DailyCheckListener fragment) {
        // Bit 0x800 reaches only the listener block (mask 0x4800), so changing the fragment leaves
        // every LiveData-driven view unchanged.
        this.mFragment = fragment;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setViewModel(DailyChecksViewModel viewModel2) {
        this.mViewModel2 = viewModel2;
        synchronized(this) {
            // Bit 0x2000 is in every value mask, so a new view model re-registers all eleven slots
            // on its own LiveData and refreshes every dependent view.
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    /**
     * Opens the email report for the current check. It requires its listener to be a
     * DailyChecksFragment, reads that fragment's checkLocalId, and does nothing while the id is
     * null. Callback.onClick_ENTER and onClick_EXIT bracket the handler on both the normal and the
     * exception path, and any exception is rethrown.
     */
    public static class SaveClickListener implements View.OnClickListener {
        public DailyCheckListener listener;

        @Override
        public void onClick(View view) {
            Callback.onClick_ENTER(view);
            try {
                String checkId = ((DailyChecksFragment) listener).viewModel.checkLocalId.getValue();
                if (checkId != null) {
                    NavController navController = Navigation.findNavController(view);
                    // only navigate while the daily checks screen is still the current destination
                    if (navController.getCurrentDestination() != null && navController.getCurrentDestination().getId() == R.id.dailyChecksFragment) {
                        navController.navigate(new ActionDailyChecksToEmailReport(checkId, null));
                    }
                }
                Callback.onClick_EXIT();
                return;
            } catch (Throwable e1) {
                Callback.onClick_EXIT();
                throw e1;
            }
        }
    }
}
