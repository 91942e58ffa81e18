/*
 * Binds a CheckSelectionHandler to a row of four menu buttons. setItem stores the handler and
 * marks it dirty. executeBindings then points the first button at an edit listener and the other
 * three at one shared result listener, both holding the handler. Each listener casts the handler
 * to CheckSelectionView: the result listener forwards the click to onResultButtonClick, and the
 * edit listener opens the attachment dialog through the view's parent listener. Both listener
 * objects are created once and reused; each rebind replaces only their value.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dynatrace.android.callback.Callback;
import com.jaldevik.jcboperator.R;
import com.jaldevik.jcboperator.data.entities.CheckItemAndImage;
import com.jaldevik.jcboperator.ui.asset.DailyChecksFragment;
import com.jaldevik.jcboperator.ui.asset.views.CheckSelectionView;

import app.listeners.DailyCheckListener;
import app.checks.CheckSelectionHandler;

public class CheckSelectionBinding extends MenuButtonsBinding  {

    /**
     * Cached across rebinds and created in executeBindings the first time a non-null item is
     * bound.
     */
    public CheckSelectionEditListener mMenuItemEditAttachmentAndCoOnClickListener;
    public CheckSelectionClickListener mMenuItemCloseAttachmentAndCoOnClickListener;
    public long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/

    public CheckSelectionBinding(v0.e_2 bindingComponent, View view) {
        // Five slots, with the root ConstraintLayout in slot 0 and four buttons in slots 1 to 4;
        // no id table is passed.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, null, null));
    }
    private CheckSelectionBinding(v0.e_2 bindingComponent,
                                  View root,
                                  Object[] bindings) {
        // Slots go to the base constructor in the order 3, 1, 4, 2, 0, so reordering them changes
        // which view each base field holds.
        super(bindingComponent, root, 0,
                (Button) bindings[3], (Button) bindings[1], (Button) bindings[4], (Button) bindings[2],
                (ConstraintLayout) bindings[0]);
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.thirdButton.setTag(null);
        this.fourthButton.setTag(null);
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        CheckSelectionHandler item = mItem;
        CheckSelectionEditListener menuItemEditAttachmentAndCoOnClickListener = null;
        // 0x3 covers both the item flag and the invalidateAll flag. For example, right after
        // construction (flags 0x2) the buttons' listeners are set even if mItem is still null.
        long itemDirtyFlags = dirtyFlags & 0x3L;
        CheckSelectionClickListener menuItemCloseAttachmentAndCoOnClickListener;

        // With no item, both listener variables stay null and all four buttons get a null click
        // listener.
        if (itemDirtyFlags != 0L && item != null) {
            // read menuItemEditAttachmentAndCoOnClickListener
            menuItemEditAttachmentAndCoOnClickListener = mMenuItemEditAttachmentAndCoOnClickListener;
            if (menuItemEditAttachmentAndCoOnClickListener == null) {
                menuItemEditAttachmentAndCoOnClickListener = new CheckSelectionEditListener();
                mMenuItemEditAttachmentAndCoOnClickListener = menuItemEditAttachmentAndCoOnClickListener;
            }
            // From the second bind on, the buttons already hold this cached object, so replacing
            // value alone sends their clicks to the new item.
            menuItemEditAttachmentAndCoOnClickListener.value = item;
            // read menuItemCloseAttachmentAndCoOnClickListener
            menuItemCloseAttachmentAndCoOnClickListener = this.mMenuItemCloseAttachmentAndCoOnClickListener;
            if (menuItemCloseAttachmentAndCoOnClickListener == null) {
                menuItemCloseAttachmentAndCoOnClickListener = new CheckSelectionClickListener();
                this.mMenuItemCloseAttachmentAndCoOnClickListener = menuItemCloseAttachmentAndCoOnClickListener;
            }
            menuItemCloseAttachmentAndCoOnClickListener.value = item;
        } else {
            menuItemCloseAttachmentAndCoOnClickListener = null;
        }
        if (itemDirtyFlags != 0L) {
            // Only the first button edits. The second, third and fourth all share one listener,
            // which passes the clicked view on to onResultButtonClick.
            this.firstButton.setOnClickListener(menuItemEditAttachmentAndCoOnClickListener);
            this.secondButton.setOnClickListener(menuItemCloseAttachmentAndCoOnClickListener);
            this.thirdButton.setOnClickListener(menuItemCloseAttachmentAndCoOnClickListener);
            this.fourthButton.setOnClickListener(menuItemCloseAttachmentAndCoOnClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setItem(CheckSelectionHandler Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // Listener Stub Implementations
    public static class CheckSelectionClickListener implements View.OnClickListener {
        public CheckSelectionHandler value;

        @Override
        public void onClick(View arg0) {
            // The Callback ENTER/EXIT pair brackets the handler call; EXIT runs on both the normal
            // and the throwing path before the exception is rethrown.
            Callback.onClick_ENTER(arg0);
            try {
                ((CheckSelectionView) this.value).onResultButtonClick(arg0);
                Callback.onClick_EXIT();
                return;
            } catch (Throwable e) {
                Callback.onClick_EXIT();
                throw e;
            }
        }
    }
    public static class CheckSelectionEditListener implements View.OnClickListener {
        public CheckSelectionHandler value;

        @Override
        public void onClick(View arg0) {
            Callback.onClick_ENTER(arg0);
            try {
                // The handler must be a CheckSelectionView; any other type throws
                // ClassCastException.
                CheckSelectionView selectionView = (CheckSelectionView) this.value;
                DailyCheckListener listener = selectionView.parentListener;
                // Nothing happens when the view has no parent listener or no check item. Otherwise
                // the listener must be a DailyChecksFragment, which shows the attachment dialog
                // for that check item.
                if (listener != null) {
                    CheckItemAndImage checkItem = selectionView.checkItemAndImage;
                    if (checkItem != null) {
                        ((DailyChecksFragment) listener).showAttachmentDialog(checkItem);
                    }
                }
                Callback.onClick_EXIT();
                return;
            } catch (Throwable e) {
                Callback.onClick_EXIT();
                throw e;
            }
        }
    }
}
