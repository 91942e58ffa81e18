/*
 * Binds an exit confirmation dialog's yes and no buttons to click handlers built from the
 * AssetItem given to setItem. setItem sets bit 0x1 and l() sets the full-rebind bit 0x2. e() takes
 * and clears both bits; when either is set, it reuses or creates one handler of each kind, points
 * them at the item and installs them. The yes handler tells the dashboard to exit and then
 * dismisses the dialog, while the no handler only dismisses it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import v0.ViewDataBinding;

import com.dynatrace.android.callback.Callback;
import com.jaldevik.jcboperator.R;
import com.jaldevik.jcboperator.ui.dashboard.DashboardFragment;
import app.dashboard.DashboardClickListener;
import app.dashboard.ExitDashboardDialogFragment;
import app.dashboard.ExitDashboardDialogFragment.ExitDialogListener;
import app.holder.ValueHolder;
import app.dialogs.AssetItem;

public class ExitDialogButtonsBinding extends ExitDialogBinding {

    /**
     * Maps layout view ids to slots 3 to 6 of the bindings array; slots 0 to 2 hold the root, the
     * yes button and the no button.
     */
    public static final SparseIntArray viewIdIndex = new SparseIntArray();
    static {
        viewIdIndex.put(R.id.exit_icon, 3);
        viewIdIndex.put(R.id.exit_title, 4);
        viewIdIndex.put(R.id.exit_content, 5);
        viewIdIndex.put(R.id.exit_ll, 6);
    }
    public CancelClickListener cancelListener;
    public ExitClickListener exitListener;

    public long dirtyFlags = -1;

    public ExitDialogButtonsBinding(v0.e_2 bindingComponent, View root) {
        // The 7 matches the slots 0 to 6 read by the private constructor.
        this(bindingComponent, root, ViewDataBinding.o(bindingComponent, root, 7, null, viewIdIndex));
    }

    // Receives the views of the layout, mapped once.
    private ExitDialogButtonsBinding(v0.e_2 bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order: content from slot 5, icon 3, container 6,
        // no button 2, title 4, yes button 1.
        super(bindingComponent, root, 0,
                (TextView) bindings[5],
                (ImageView) bindings[3],
                (LinearLayout) bindings[6],
                (Button) bindings[2],
                (TextView) bindings[4],
                (Button) bindings[1]);

        exitNoButton.setTag(null);
        exitYesButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets bit 0x2 so the first e() pass installs the handlers.
        l();
    }

    @Override
    public void e() {
        long dirtyFlags;
        // Copy and zero under the lock, so a setItem call made during this pass is kept for the
        // next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0x0L;
        }
        AssetItem item = this.item;
        ExitClickListener androidViewViewOnClickListenerNullViewModelLangObject = null;
        CancelClickListener androidViewViewOnClickListenerNullViewModelLangObject1 = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null item both locals stay null, so the buttons' click handlers are cleared
            // below.
            if (item != null) {
                androidViewViewOnClickListenerNullViewModelLangObject1 = cancelListener;
                if (androidViewViewOnClickListenerNullViewModelLangObject1 == null) {
                    androidViewViewOnClickListenerNullViewModelLangObject1 = new CancelClickListener();
                    cancelListener = androidViewViewOnClickListenerNullViewModelLangObject1;
                }
                androidViewViewOnClickListenerNullViewModelLangObject1.listener = item;

                androidViewViewOnClickListenerNullViewModelLangObject = exitListener;
                if (androidViewViewOnClickListenerNullViewModelLangObject == null) {
                    androidViewViewOnClickListenerNullViewModelLangObject = new ExitClickListener();
                    exitListener = androidViewViewOnClickListenerNullViewModelLangObject;
                }
                androidViewViewOnClickListenerNullViewModelLangObject.listener = item;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.exitNoButton.setOnClickListener(androidViewViewOnClickListenerNullViewModelLangObject1);
            this.exitYesButton.setOnClickListener(androidViewViewOnClickListenerNullViewModelLangObject);
        }
    }

    @Override
    public void l() {
        synchronized (this) {
                dirtyFlags = 0x2L;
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
        return false;
    }

    @Override
    public void setItem(AssetItem Item) {
        this.item = Item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        b(15);
        super.s();
    }

    // Listener Objects.
    public static class ExitClickListener implements View.OnClickListener{
        public AssetItem listener;

        @Override
        public void onClick(View arg0) {

            Callback.onClick_ENTER(arg0);
            try {
            // The AssetItem must be an ExitDashboardDialogFragment, or this cast throws
            // ClassCastException.
            ExitDashboardDialogFragment component = (ExitDashboardDialogFragment) listener;
            ExitDialogListener dialogListener = component.listener;

            // Tells the dashboard to exit before the dialog is dismissed.
            if (dialogListener != null) {
                // The dialog's listener must be a DashboardClickListener; a ValueHolder holding
                // null is set on its fragment view model's _exitTrigger.
                DashboardFragment fragment = ((DashboardClickListener) dialogListener).getFragment();
                fragment.getViewModel()._exitTrigger.setValue(new ValueHolder<>(null));
            }

            // Dismissal happens whether or not a dialog listener was set.
            component.dismiss();

                Callback.onClick_EXIT();
                    return;
            }
            catch ( java.lang.Throwable th) {
                Callback.onClick_EXIT();
                throw th;
            }
        }
    }
    public static class CancelClickListener implements View.OnClickListener{
        public AssetItem listener;

        @Override
        public void onClick(View arg0) {

            Callback.onClick_ENTER(arg0);
            try {
            ((ExitDashboardDialogFragment) listener).dismiss();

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
