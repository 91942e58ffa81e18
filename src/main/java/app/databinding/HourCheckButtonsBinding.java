/*
 * Wires three buttons of a layout to a handler typed HourCheckState, which the click listeners
 * require to be a HourCheckSelectionView. No LiveData is observed. executeBindings does its work
 * only when one of the two low flag bits is set (invalidateAll sets 0x2); it then points three
 * reusable listeners at the handler and attaches them to the buttons. Each click calls the
 * matching handler method between Callback.onClick_ENTER and onClick_EXIT.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dynatrace.android.callback.Callback;
import com.jaldevik.jcboperator.ui.asset.views.HourCheckSelectionView;

import hourcheck.HourCheckState;

public class HourCheckButtonsBinding extends HourCheckButtonsBindingBase {
    public NaClickListener naClickListener;
    public PassClickListener passClickListener;
    public HoursClickListener hoursClickListener;
    public long mDirtyFlags = -1L;

    public HourCheckButtonsBinding(DataBindingComponent bindingComponent, View root) {
        // Four view slots and no id map. The private constructor reads slot 0 as the root
        // ConstraintLayout and slots 1 to 3 as buttons.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private HourCheckButtonsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        // Zero observed fields, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[3]
                , (android.widget.Button) bindings[1]
                , (android.widget.Button) bindings[2]
        );
        naButton.setTag(null);
        hoursButton.setTag(null);
        ((android.widget.Button) passButton).setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(com.jaldevik.jcboperator.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // The flags are snapshotted and cleared under the lock, so a change made during this pass
        // schedules another pass.
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        HourCheckState handler = (HourCheckState) this.mHandler;
        // Starts null so that, with no handler, all three listeners stay null and the buttons'
        // click listeners are set to null.
        NaClickListener naListener = null;
        long handlerFlags = dirtyFlags & 3L;
        PassClickListener passListener;
        HoursClickListener hoursListener;
        // Listeners are created once and reused; each pass only replaces their handler, so the
        // buttons keep the same listener objects.
        if (handlerFlags != 0L && handler != null) {
            naListener = naClickListener;
            if (naListener == null) {
                naListener = new NaClickListener();
                naClickListener = naListener;
            }
            naListener.handler = handler;
            passListener = passClickListener;
            if (passListener == null) {
                passListener = new PassClickListener();
                passClickListener = passListener;
            }
            passListener.handler = handler;
            hoursListener = hoursClickListener;
            if (hoursListener == null) {
                hoursListener = new HoursClickListener();
                hoursClickListener = hoursListener;
            }
            hoursListener.handler = handler;
        } else {
            passListener = null;
            hoursListener = null;
        }
        // Listeners are attached only when a low bit is dirty; a pass with cleared flags leaves
        // the buttons untouched.
        if (handlerFlags != 0L) {
            this.naButton.setOnClickListener(naListener);
            this.hoursButton.setOnClickListener(hoursListener);
            ((android.widget.Button) this.passButton).setOnClickListener(passListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while a handler change or an invalidation has not yet been bound.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls inside mask 3, so the next pass reattaches all three listeners.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so there is never a field change to react to.
        return false;
    }

    /**
     * Requires its handler to be a HourCheckSelectionView and forwards the click to
     * onHoursButtonClick. onClick_EXIT runs on both the normal and the exception path, and any
     * exception is rethrown.
     */
    public static class HoursClickListener implements View.OnClickListener {
        public HourCheckState handler;

        @Override
        public void onClick(View view) {
            Callback.onClick_ENTER(view);
            try {
                ((HourCheckSelectionView) handler).onHoursButtonClick(view);
                Callback.onClick_EXIT();
                return;
            } catch (Throwable e) {
                Callback.onClick_EXIT();
                throw e;
            }
        }
    }

    /**
     * Follows the same pattern as HoursClickListener but forwards to onPassButtonClick.
     */
    public static class PassClickListener implements View.OnClickListener {
        public HourCheckState handler;

        @Override
        public void onClick(View view) {
            Callback.onClick_ENTER(view);
            try {
                ((HourCheckSelectionView) handler).onPassButtonClick(view);
                Callback.onClick_EXIT();
                return;
            } catch (Throwable e) {
                Callback.onClick_EXIT();
                throw e;
            }
        }
    }

    /**
     * Follows the same pattern as HoursClickListener but forwards to onNaButtonClick.
     */
    public static class NaClickListener implements View.OnClickListener {
        public HourCheckState handler;

        @Override
        public void onClick(View view) {
            Callback.onClick_ENTER(view);
            try {
                ((HourCheckSelectionView) handler).onNaButtonClick(view);
                Callback.onClick_EXIT();
                return;
            } catch (Throwable e) {
                Callback.onClick_EXIT();
                throw e;
            }
        }
    }
}
