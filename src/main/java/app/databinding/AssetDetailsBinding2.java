/*
 * Binds a save-check screen to a SaveCheckViewModel and a SaveCheckListener. Setters record a bit
 * in dirtyFlags, and e() later takes and clears those bits, recomputes only the values whose bits
 * are set, and writes them to the title, description, save button and status icon. Bits 0x1, 0x2
 * and 0x4 come from changes that p() reports for the three observed LiveData slots, 0x8 from
 * setListener, 0x10 from setViewModel, and 0x20 from l(), which asks for a full rebind. The save
 * button's click handler pops the navigation back stack to the asset details screen.
 */
package app.databinding;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import v0.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.navigation.Navigation;

import com.dynatrace.android.callback.Callback;
import com.jaldevik.jcboperator.R;
import com.jaldevik.jcboperator.data.Resource;
import com.jaldevik.jcboperator.viewmodel.SaveCheckViewModel;
import app.listeners.SaveCheckListener;
import app.dashboard3.SaveStatusMessageMapper;

import java.util.Objects;

public class AssetDetailsBinding2 extends SaveCheckBindingBase {

    /**
     * Created once and reused across rebinds; e() only swaps the listener it holds.
     */
    public NavigateClickListener navigateListener;
    /**
     * The start value -1 is replaced by 0x20 when the constructor calls l().
     */
    public long dirtyFlags = -1;

    /**
     * The 5 passed here matches the slots 0 to 4 that the private constructor reads from the
     * returned array.
     */
    public AssetDetailsBinding2(v0.e_2 bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.o(bindingComponent, view, 5, null, null));
    }

    // Receives the views of the layout, mapped once.
    private AssetDetailsBinding2(v0.e_2 bindingComponent, View view, Object[] bindings) {
        // Slot 1 is the status icon, 2 the title, 3 the description, 4 the save button and 0 the
        // root; the 3 equals the number of LiveData slots that p() handles.
        super(bindingComponent, view, 3, (TextView) bindings[2], (Button) bindings[4], (TextView) bindings[3], (ImageView) bindings[1]);

        d(BindingAdapters.class);
        ((ConstraintLayout) bindings[0]).setTag(null);
        title.setTag(null);
        saveButton.setTag(null);
        description.setTag(null);
        icon.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Sets only the 0x20 bit, so the first e() pass computes every value.
        l();
    }

    @Override
    public void e() {
        long dirtyFlags;
        // Copying and zeroing under the lock means a setter that runs during this pass sets a
        // fresh bit for the next pass instead of having it wiped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0x0L;
        }
        String viewModelSavingConvertGetContextViewMode = null;
        SaveStatusMessageMapper viewModelSavingToSaveStatusMessageMapperViewModelGetContext = null;
        LiveData viewModelSavingToSaveStatusMessageMapperViewModelGetContext1 = null;
        SaveCheckListener listener = this.listener;
        int saveStatusStatusLOADINGViewVISIBLEViewGONE = 0;
        LiveData viewModelSaving = null;
        SaveCheckViewModel viewModel = this.viewModel;
        String viewModelSavingConvertGetContextViewModel = null;
        NavigateClickListener listenerAsset3 = null;
        LiveData saveStatus = null;
        Resource.Status saveStatus1 = null;

        // 0x28 is the listener bit 0x8 plus the full-rebind bit 0x20. A null listener leaves
        // listenerAsset3 null, so the save button's click handler is cleared below.
        if ((dirtyFlags & 0x28L) != 0) {
            if (listener != null) {
                listenerAsset3 = this.navigateListener;
                if (listenerAsset3 == null) {
                    listenerAsset3 = new NavigateClickListener();
                    this.navigateListener = listenerAsset3;
                }
                listenerAsset3.asset = listener;
            }
        }
        // 0x37 is the union of the three masks below (0x31, 0x32, 0x34), each made of one LiveData
        // bit plus the view model bit 0x10 plus the full rebind 0x20; for example, a change on
        // slot 2 sets 0x4, which enters this block and only the 0x34 branch.
        if ((dirtyFlags & 0x37L) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                if (viewModel != null) {
                    Context viewModelGetContext = e.getContext();
                    // A new switchMap over viewModel.saving is built on every pass; mapper
                    // argument 0 feeds the title, while the 0x34 branch uses 1 for the
                    // description.
                    viewModelSavingToSaveStatusMessageMapperViewModelGetContext = new SaveStatusMessageMapper(viewModel, viewModelGetContext, 0);
                    viewModelSavingToSaveStatusMessageMapperViewModelGetContext1 = androidx.lifecycle.Transformations.switchMap(viewModel.saving, viewModelSavingToSaveStatusMessageMapperViewModelGetContext);
                }
                // Slot 0 is the slot p() routes to onChangeViewModelSaving, which sets bit 0x1.
                // With a null view model, null is passed here and the title text becomes null.
                x(0, viewModelSavingToSaveStatusMessageMapperViewModelGetContext1);


                if (viewModelSavingToSaveStatusMessageMapperViewModelGetContext1 != null) {
                    viewModelSavingConvertGetContextViewModel = (String) viewModelSavingToSaveStatusMessageMapperViewModelGetContext1.getValue();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                if (viewModel != null) {
                    saveStatus = viewModel.saveStatus;
                }
                // Slot 1 pairs with onChangeViewModelSaving1 and bit 0x2.
                x(1, saveStatus);


                if (saveStatus != null) {
                    saveStatus1 = (Resource.Status) saveStatus.getValue();
                }


                // A null saveStatus, or a null value in it, counts as not loading, so the button
                // stays visible.
                boolean saveStatusStatusLOADING = (saveStatus1) == (Resource.Status.LOADING);
                if((dirtyFlags & 0x32L) != 0) {
                    if(saveStatusStatusLOADING) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                // The save button is hidden while saving is in progress.
                saveStatusStatusLOADINGViewVISIBLEViewGONE = ((saveStatusStatusLOADING) ? (View.GONE) : (View.VISIBLE));
            }
            if ((dirtyFlags & 0x34L) != 0) {

                if (viewModel != null) {
                    Context viewModelGetContext = e.getContext();
                    viewModelSaving = androidx.lifecycle.Transformations.switchMap(viewModel.saving, new SaveStatusMessageMapper(viewModel, viewModelGetContext, 1));
                }
                // Slot 2 pairs with onChangeViewModelSaving2 and bit 0x4.
                x(2, viewModelSaving);


                if (viewModelSaving != null) {
                    viewModelSavingConvertGetContextViewMode = (String) viewModelSaving.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelSavingConvertGetContextViewModel);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            // Runs when the listener bit or the full-rebind bit is set, and installs null when no
            // listener was given.
            this.saveButton.setOnClickListener(listenerAsset3);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.saveButton.setVisibility(saveStatusStatusLOADINGViewVISIBLEViewGONE);
            // getBindingAdapters() must return non-null or requireNonNull throws, even though the
            // icon is then set directly from the status.
            BindingAdapters bindingAdaptersInstance = mBindingComponent.getBindingAdapters();
            ImageView iconSaveStatus = this.icon;
            Objects.requireNonNull(bindingAdaptersInstance);
            // A null status leaves the icon as it was; each of the three enum values maps to its
            // own drawable.
            if (saveStatus1 != null) switch (saveStatus1) {
                case READY:
                    iconSaveStatus.setImageResource(R.drawable.ic_check_upload_success);
                    break;
                case ERROR:
                    iconSaveStatus.setImageResource(R.drawable.ic_check_upload_failed);
                    break;
                case LOADING:
                    iconSaveStatus.setImageResource(R.drawable.ic_check_upload_in_progress);
                    break;
                default:
                    break;
            }
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, viewModelSavingConvertGetContextViewMode);
        }
    }
    @Override
    public void l() {
        synchronized (this) {
                dirtyFlags = 0x20L;
        }
        s();
    }

    @Override
    public boolean j() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean p(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSaving((androidx.lifecycle.LiveData) object, fieldId);
            case 1 :
                return onChangeViewModelSaving1((androidx.lifecycle.LiveData) object, fieldId);
            case 2 :
                return onChangeViewModelSaving2((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks the slot dirty and returns true; other field ids are ignored.
     */
    private boolean onChangeViewModelSaving(androidx.lifecycle.LiveData ViewModelSaving, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSaving1(androidx.lifecycle.LiveData ViewModelSaving1, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSaving2(androidx.lifecycle.LiveData ViewModelSaving2, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setListener(SaveCheckListener Listener) {
        this.listener = Listener;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        b(9);
        super.s();
    }

    @Override
    public void setViewModel(SaveCheckViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        b(22);
        super.s();
    }
    // Listener Objects.
    public static class NavigateClickListener implements View.OnClickListener{
        public SaveCheckListener asset;

        @Override
        public void onClick(View arg0) {

            Callback.onClick_ENTER(arg0);
            try {
            // getClass() throws NullPointerException when no listener was assigned, before any
            // navigation happens.
            asset.getClass();
            // With inclusive false, the back stack is popped down to the asset details
            // destination, which itself stays.
            Navigation.findNavController(arg0).popBackStack(R.id.assetDetailsFragment,false);

                Callback.onClick_EXIT();
                    return;
            }
            catch ( java.lang.Throwable th) {
                Callback.onClick_EXIT();
                throw th;
            }
        }
    }
}
