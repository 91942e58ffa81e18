/*
 * Binds the attachment details dialog to an AttachmentViewModel and an AttachmentPresenter.
 * Setters and three observed LiveData fields (imageSource, isUploading and the mapped
 * checkItemAndImage, in slots 0 to 2) set bits in mDirtyFlags; executeBindings clears them and
 * refreshes only the views under the matching masks. The view model's canSave flag picks the title
 * string and chooses whether the edit controls or the file name are shown. The photo view loads
 * the item's local file through the BindingAdapters' picasso instance. Edits in the notes field
 * flow back into imageSource through textChangedListener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.dynatrace.android.callback.Callback;
import com.jaldevik.jcboperator.R;
import com.jaldevik.jcboperator.data.entities.CheckItemImage;
import com.jaldevik.jcboperator.viewmodel.AttachmentViewModel;

import java.io.File;
import java.util.Objects;

import app.asset.checks.AttachmentDialogFragment;
import app.dashboard3.AttachmentMapper;
import models.AttachmentPresenter;

public class AttachDetailsBinding extends AttachDetailsBindingBase  {

    /**
     * Only the supporting-notes text is found by view ID, into slot 8; the other views fill slots
     * 1 to 7.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.attach_details_supporting_notes_text, 8);
    }

    public PhotoClickListener mPresenterOnTakePhotoClickAndroidViewViewOnClickListener;
    public DeleteClickListener mPresenterOnSaveClickAndroidViewViewOnClickListener;

    public AttachDetailsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private AttachDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of LiveData observer slots. Slot 8 reaches the base as the
        // supporting-notes parameter, and slot 1 arrives as sizeText.
        super(bindingComponent, root, 3, (Button) bindings[7], (ImageView) bindings[3], (TextView) bindings[2],
                (TextView) bindings[6], (EditText) bindings[4], (TextView) bindings[5], (TextView) bindings[8],
                (TextView) bindings[1]);
        // Pushes the edited notes text back into the view model.
        this.textChangedListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Text written here comes back as an imageSource change (bit 0x1), and the next
                // pass sets it into notesEdit again. TextViewBindingAdapter.setText skips the
                // update when the text is unchanged, so typing is not disturbed.
                String notesEditTextString = TextViewBindingAdapter.getTextString(notesEdit);
                AttachmentViewModel viewModel = AttachDetailsBinding.this.viewModel;
                // With no view model, or no imageSource LiveData, the edit is dropped.
                if (viewModel != null) {
                    androidx.lifecycle.MutableLiveData<String> imageSource = viewModel.imageSource;
                    if (imageSource != null) {
                        imageSource.setValue(notesEditTextString);
                    }
                }
            }
        };
        // executeBindings gets the photo adapters from mBindingComponent, so a component is
        // required from construction on.
        ensureBindingComponentIsNotNull(BindingAdapters.class);
        this.cancelButton.setTag(null);
        this.photoView.setTag(null);
        this.titleText.setTag(null);
        this.statusText.setTag(null);
        this.notesEdit.setTag(null);
        this.fileNameText.setTag(null);
        this.sizeText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // This runs after field initializers, so mDirtyFlags ends at 0x20, and every mask in
        // executeBindings includes that bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x8 falls only in mask 0x28, so a new presenter rebinds the two click listeners and
     * nothing else.
     */
    @Override
    public void setPresenter(AttachmentPresenter Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    /**
     * Bit 0x10 is in every mask from 0x30 to 0x37. A new view model therefore re-reads canSave and
     * re-registers all three LiveData slots, but leaves the listeners alone.
     */
    @Override
    public void setViewModel(AttachmentViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    /**
     * The slot numbers match the updateLiveDataRegistration calls in executeBindings: 0 is
     * imageSource, 1 is isUploading and 2 is the mapped checkItemAndImage.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelImageSource((LiveData) object, fieldId);
            case 1 :
                return onChangeViewModelIsUploading((LiveData) object, fieldId);
            case 2 :
                return onChangeViewModelCheckItemAndImage((LiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Each of these three handlers reacts only to fieldId 0. It sets its own dirty bit and returns
     * true so that a rebind follows.
     */
    private boolean onChangeViewModelImageSource(LiveData ViewModelImageSource, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsUploading(LiveData ViewModelIsUploading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCheckItemAndImage(LiveData ViewModelCheckItemAndImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Snapshot and clear the bits under the lock; changes that arrive during the pass set new
        // bits for a later pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AttachmentPresenter presenter = this.presenter;
        AttachmentViewModel viewModel = this.viewModel;
        PhotoClickListener presenterOnTakePhotoClickAndroidViewViewOnClickListener;
        DeleteClickListener presenterOnSaveClickAndroidViewViewOnClickListener;

        // Both listeners are cached and reused, and only their value is swapped. When the
        // presenter is null, both locals are null, and a set 0x28 bit detaches them from their
        // views.
        if ((dirtyFlags & 0x28L) != 0 && presenter != null) {
            presenterOnTakePhotoClickAndroidViewViewOnClickListener = mPresenterOnTakePhotoClickAndroidViewViewOnClickListener;
            if (presenterOnTakePhotoClickAndroidViewViewOnClickListener == null) {
                presenterOnTakePhotoClickAndroidViewViewOnClickListener = new PhotoClickListener();
                mPresenterOnTakePhotoClickAndroidViewViewOnClickListener = presenterOnTakePhotoClickAndroidViewViewOnClickListener;
            }
            presenterOnTakePhotoClickAndroidViewViewOnClickListener.value = presenter;
            presenterOnSaveClickAndroidViewViewOnClickListener = mPresenterOnSaveClickAndroidViewViewOnClickListener;
            if (presenterOnSaveClickAndroidViewViewOnClickListener == null) {
                presenterOnSaveClickAndroidViewViewOnClickListener = new DeleteClickListener();
                mPresenterOnSaveClickAndroidViewViewOnClickListener = presenterOnSaveClickAndroidViewViewOnClickListener;
            }
            presenterOnSaveClickAndroidViewViewOnClickListener.value = presenter;
        } else {
            presenterOnTakePhotoClickAndroidViewViewOnClickListener = null;
            presenterOnSaveClickAndroidViewViewOnClickListener = null;
        }
        int viewModelCanSaveTitleRes;
        int viewModelCanSaveViewVISIBLEViewGONE;
        String viewModelImageSourceGetValue;
        int isUploadingViewVISIBLEViewGONE;
        boolean viewModelCanSave;
        CheckItemImage viewModelCheckItemAndImageGetValue;
        int viewModelCanSaveViewGONEViewVISIBLE;
        // Mask 0x37 covers every value derived from the view model. The defaults set in the else
        // branches are harmless, because each apply block below checks its own mask first.
        if ((dirtyFlags & 0x37L) != 0) {
            if ((dirtyFlags & 0x30L) != 0) {
                boolean canSave;
                // Example: canSave true gives the attach_details title and shows the cancel
                // button, title and notes while hiding the file name. A false canSave, or no view
                // model, gives the other title string and the reverse visibility.
                if (viewModel != null) {
                    canSave = viewModel.canSave;
                    viewModelCanSaveTitleRes = canSave ? R.string.attach_details : R.string.review_details;
                } else {
                    canSave = false;
                    viewModelCanSaveTitleRes = R.string.review_details;
                }
                if((dirtyFlags & 0x30L) != 0) {
                    if(canSave) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                }
                viewModelCanSaveViewGONEViewVISIBLE = ((canSave) ? (View.GONE) : (View.VISIBLE));
                viewModelCanSaveViewVISIBLEViewGONE = ((canSave) ? (View.VISIBLE) : (View.GONE));
            } else {
                viewModelCanSaveViewVISIBLEViewGONE = 0;
                viewModelCanSaveTitleRes = 0;
                viewModelCanSaveViewGONEViewVISIBLE = 0;
            }
            if ((dirtyFlags & 0x31L) != 0) {
                LiveData viewModelImageSource;
                if (viewModel != null) {
                    viewModelImageSource = viewModel.imageSource;
                } else {
                    viewModelImageSource = null;
                }
                // Moves observer slot 0 to the current imageSource, or releases it when the view
                // model is null.
                updateLiveDataRegistration(0, viewModelImageSource);
                if (viewModelImageSource != null) {
                    viewModelImageSourceGetValue = (String) viewModelImageSource.getValue();
                } else {
                    viewModelImageSourceGetValue = null;
                }
            } else {
                viewModelImageSourceGetValue = null;
            }
            if ((dirtyFlags & 0x32L) != 0) {
                LiveData viewModelIsUploading;
                if (viewModel != null) {
                    viewModelIsUploading = viewModel.isUploading;
                } else {
                    viewModelIsUploading = null;
                }
                updateLiveDataRegistration(1, viewModelIsUploading);
                // A null LiveData or a null value unboxes to false, so the status text is then
                // GONE.
                boolean isUploadingGetValue = ViewDataBinding.safeUnbox(viewModelIsUploading != null ? (Boolean) viewModelIsUploading.getValue() : null);
                if((dirtyFlags & 0x32L) != 0) {
                    if(isUploadingGetValue) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                isUploadingViewVISIBLEViewGONE = ((isUploadingGetValue) ? (View.VISIBLE) : (View.GONE));
            } else {
                isUploadingViewVISIBLEViewGONE = 0;
            }
            if ((dirtyFlags & 0x34L) != 0) {
                LiveData viewModelCheckItemAndImage;
                if (viewModel != null) {
                    // Each pass that sets 0x34 wraps checkItemAndImage in a new mapped LiveData
                    // with an AttachmentMapper, and slot 2 is moved to it.
                    viewModelCheckItemAndImage = androidx.lifecycle.Transformations.map(viewModel.checkItemAndImage, new AttachmentMapper(viewModel, 1));
                    // canSave is read again here because the photo fallback below needs it. This
                    // branch can run without the 0x30 block, for example when only 0x4 is set.
                    viewModelCanSave = viewModel.canSave;
                } else {
                    viewModelCheckItemAndImage = null;
                    viewModelCanSave = false;
                }
                updateLiveDataRegistration(2, viewModelCheckItemAndImage);
                if (viewModelCheckItemAndImage != null) {
                    viewModelCheckItemAndImageGetValue = (CheckItemImage) viewModelCheckItemAndImage.getValue();
                } else {
                    viewModelCheckItemAndImageGetValue = null;
                }
            } else {
                viewModelCheckItemAndImageGetValue = null;
                viewModelCanSave = false;
            }
        } else {
            viewModelCheckItemAndImageGetValue = null;
            viewModelCanSave = false;
            isUploadingViewVISIBLEViewGONE = 0;
            viewModelCanSaveViewGONEViewVISIBLE = 0;
            viewModelImageSourceGetValue = null;
            viewModelCanSaveViewVISIBLEViewGONE = 0;
            viewModelCanSaveTitleRes = 0;
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // The cancel button gets DeleteClickListener, which calls onSaveClick. The photo
            // view's listener calls onTakePhotoClick.
            this.cancelButton.setOnClickListener(presenterOnSaveClickAndroidViewViewOnClickListener);
            this.photoView.setOnClickListener(presenterOnTakePhotoClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.cancelButton.setVisibility(viewModelCanSaveViewVISIBLEViewGONE);
            this.titleText.setVisibility(viewModelCanSaveViewVISIBLEViewGONE);
            this.notesEdit.setVisibility(viewModelCanSaveViewVISIBLEViewGONE);
            this.fileNameText.setVisibility(viewModelCanSaveViewGONEViewVISIBLE);
            // setText with an int string resource, so sizeText shows the title chosen from
            // canSave.
            this.sizeText.setText(viewModelCanSaveTitleRes);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            BindingAdapters bindingAdapters = mBindingComponent.getBindingAdapters();
            ImageView photoView = this.photoView;
            // The adapters object is only checked here; a component that returns none fails with a
            // NullPointerException.
            Objects.requireNonNull(bindingAdapters);
            // Example: an image with a local path is loaded from that file and shown. With no
            // image or no path, the add-photo icon appears, but only when canSave is true;
            // otherwise the view is GONE.
            if (viewModelCheckItemAndImageGetValue != null && viewModelCheckItemAndImageGetValue.getLocalFilePath() != null) {
                photoView.setVisibility(View.VISIBLE);
                File file = new File(viewModelCheckItemAndImageGetValue.getLocalFilePath());
                bindingAdapters.picasso.load(file).into(photoView);
            } else {
                photoView.setImageResource(R.drawable.icon_addphoto);
                photoView.setVisibility(viewModelCanSave ? View.VISIBLE : View.GONE);
            }
        }
        if ((dirtyFlags & 0x32L) != 0) {
            this.statusText.setVisibility(isUploadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.notesEdit, viewModelImageSourceGetValue);
            TextViewBindingAdapter.setText(this.fileNameText, viewModelImageSourceGetValue);
        }
        // The watcher is attached only when 0x20 is set, that is on a full rebind requested
        // through invalidateAll.
        if ((dirtyFlags & 0x20L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.notesEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, textChangedListener);
        }
    }

    /**
     * Reused click handler for the cancel button. onClick casts value to AttachmentDialogFragment
     * and calls onSaveClick, so a presenter of any other type throws ClassCastException.
     */
    public static class DeleteClickListener implements View.OnClickListener {
        public AttachmentPresenter value;

        @Override
        public void onClick(View arg0) {
            // The finally keeps the Callback enter and exit calls paired when the handler throws.
            Callback.onClick_ENTER(arg0);
            try {
            ((AttachmentDialogFragment) this.value).onSaveClick(arg0);
            }
            finally {
               Callback.onClick_EXIT();
            }
        }
    }

    /**
     * Follows the same pattern for the photo view, calling onTakePhotoClick; value must be an
     * AttachmentDialogFragment.
     */
    public static class PhotoClickListener implements View.OnClickListener {
        public AttachmentPresenter value;

        @Override
        public void onClick(View arg0) {
            Callback.onClick_ENTER(arg0);
            try {
            ((AttachmentDialogFragment) this.value).onTakePhotoClick(arg0);
            }
            finally {
               Callback.onClick_EXIT();
            }
        }
    }

    /**
     * Created in the constructor and attached to notesEdit when a full rebind runs.
     */
    public InverseBindingListener textChangedListener;
    // Dirty flag bits: 0x1 viewModel.imageSource, 0x2 viewModel.isUploading,
    // 0x4 viewModel.checkItemAndImage, 0x8 presenter, 0x10 viewModel, 0x20 full rebind.
    public long mDirtyFlags = 0xffffffffffffffffL;
}
