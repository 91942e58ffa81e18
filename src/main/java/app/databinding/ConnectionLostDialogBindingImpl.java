/*
 * Fills the connection-lost dialog from two bound values. The ApiError flag picks between the API
 * and internet versions of the title and content strings, and the handler backs the confirm
 * button's click listener. Each setter stores its value, sets its dirty bit (0x1 for the handler,
 * 0x2 for ApiError) and requests a rebind. executeBindings then takes and clears the flags under
 * the lock and updates only the views whose bits are set. invalidateAll sets 0x4, which both masks
 * include, so the first pass updates everything.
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

import app.dashboard.DashboardConnectionLostFragment;
import presenter.ConnectionLostDialogHandler;
import v0.e_2;
import app.ui.textbinding.TextViewBindings;

public class ConnectionLostDialogBindingImpl extends ConnectionLostDialogBinding {

    /**
     * Puts the exit icon and its container at slots 4 and 5 of the mapped array; the constructor
     * reads the title, content text and confirm button from slots 1, 2 and 3.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    /**
     * Cached across rebinds so the button keeps one listener object, whose target is replaced when
     * the handler changes.
     */
    public ConnectionLostClickListener confirmListener;

    static {
        VIEW_IDS.put(R.id.exit_icon, 4);
        VIEW_IDS.put(R.id.exit_ll, 5);
    }

    /**
     * Starts at -1 so all bits read as pending until the constructor's invalidateAll replaces it
     * with 0x4.
     */
    public long dirtyFlags = -1L;

    public ConnectionLostDialogBindingImpl(e_2 bindingComponent, View root) {
        // Six slots are mapped: the root at 0, then title, content, confirm button, exit icon and
        // exit container.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, VIEW_IDS));
    }

    // The root's views are mapped once and handed to the base binding
    private ConnectionLostDialogBindingImpl(e_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[2], (ImageView) bindings[4], (LinearLayout) bindings[5], (TextView) bindings[1], (Button) bindings[3]);
        contentText.setTag(null);
        titleText.setTag(null);
        confirmButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // With ApiError still false and no handler set, this first pass shows the internet strings
        // and attaches a null click listener until setDialogHandler is called.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object sender, int fieldId) { return false; }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setDialogHandler(ConnectionLostDialogHandler Handler) {
        this.handler = Handler;
        synchronized(this) {
            // Bit 0x1 is the handler's; executeBindings reaches it only through the 0x5 mask that
            // controls the click listener.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
        }

    @Override
    public void setApiError(boolean ApiError) {
        this.ApiError = ApiError;
        synchronized(this) {
            // Bit 0x2 is ApiError's; the 0x6 mask picks it up for both the title and the content
            // text.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
        }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared together under the lock, so a setter that runs during
        // this pass sets its bit for the next pass and the change is not lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean apiError = this.ApiError;
        java.lang.String apiErrorDashboardconnectionlostapidialogtitleDashboardconnectionlostinternetdialogtitle = null;
        ConnectionLostDialogHandler handler = this.handler;

        ConnectionLostClickListener handlerOnConfirm = null;
        java.lang.String handler2RStringDashboardConnectionLostApiDialogContentDashboardConnectionLostInternetDialogContent = null;

        // Runs when ApiError changed or on a full rebind (0x6 = 0x2 | 0x4). For example,
        // setApiError(true) leaves the flags at 0x2, so the title and content switch to the API
        // strings and the listener is left alone.
        if ((dirtyFlags & 0x6L) != 0) {
                if((dirtyFlags & 0x6L) != 0) {
                    if(apiError) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }

                if((dirtyFlags & 0x6L) != 0) {
                    if(apiError) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                // Each string is read through its target view's resources: true selects the
                // api_dialog string, false the internet_dialog one.
                if((dirtyFlags & 0x6L) != 0) {
                    // read apiError ? @string/dashboard_connection_lost_api_dialog_title : @string/dashboard_connection_lost_internet_dialog_title
                    apiErrorDashboardconnectionlostapidialogtitleDashboardconnectionlostinternetdialogtitle = apiError ? titleText.getResources().getString(R.string.dashboard_connection_lost_api_dialog_title) : titleText.getResources().getString(R.string.dashboard_connection_lost_internet_dialog_title);
                }

                if((dirtyFlags & 0x6L) != 0) {
                    // read apiError ? @string/dashboard_connection_lost_api_dialog_content : @string/dashboard_connection_lost_internet_dialog_content
                    handler2RStringDashboardConnectionLostApiDialogContentDashboardConnectionLostInternetDialogContent = apiError ? contentText.getResources().getString(R.string.dashboard_connection_lost_api_dialog_content) : contentText.getResources().getString(R.string.dashboard_connection_lost_internet_dialog_content);
                }
        }

        // Runs when the handler changed or on a full rebind (0x5 = 0x1 | 0x4). A null handler
        // leaves handlerOnConfirm null, which clears the button's listener below. Otherwise the
        // cached listener is created once and pointed at the current handler.
        if ((dirtyFlags & 0x5L) != 0) {
                if (handler != null) {
                    handlerOnConfirm = confirmListener;
                    if (handlerOnConfirm == null) {
                        handlerOnConfirm = new ConnectionLostClickListener();
                        confirmListener = handlerOnConfirm;
                    }
                    handlerOnConfirm.value = handler;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
              // The texts are written only under the 0x6 mask, so a handler-only change does not
              // touch them.
              TextViewBindings.setTextIfChanged(this.contentText, handler2RStringDashboardConnectionLostApiDialogContentDashboardConnectionLostInternetDialogContent);
              TextViewBindings.setTextIfChanged(this.titleText, apiErrorDashboardconnectionlostapidialogtitleDashboardconnectionlostinternetdialogtitle);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Attaches the same cached instance on each handler change; only its value field
            // differs between passes.
            this.confirmButton.setOnClickListener(handlerOnConfirm);
        }
    }

    /**
     * Click listener that forwards a confirm click to the bound handler; rebinds reuse it and
     * replace its value rather than creating a new listener.
     */
    public static class ConnectionLostClickListener implements View.OnClickListener{
        public ConnectionLostDialogHandler value;
        @Override
        public void onClick(View arg0) { Callback.onClick_ENTER(arg0);
            // The finally block makes sure Callback.onClick_EXIT runs after onClick_ENTER even
            // when dismiss throws.
            try {
            ((DashboardConnectionLostFragment) this.value).dismiss();
            }  finally {
                Callback.onClick_EXIT();
            }
        }
    }
}
