/*
 * Binds a metrics range layout's image button to the ItemModel passed to setItem. setItem sets bit
 * 0x1 and l() sets the full-rebind bit 0x2; e() takes and clears both and, when either is set,
 * installs a reused ItemClickListener that forwards taps to the model's onBackClick.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import v0.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dynatrace.android.callback.Callback;
import com.jaldevik.jcboperator.R;
import app.metrics.ItemModel;

public class MetricsRangeItemBinding extends MetricsRangeBinding {

    public static final SparseIntArray viewIdIndex = new SparseIntArray();
    static {
        // The recycler view takes slot 2; slot 0 is the root and slot 1 the image button.
        viewIdIndex.put(R.id.metrics_range_recycler_view, 2);
    }
    public ItemClickListener itemListener;

    public long dirtyFlags = -1;

    public final ImageButton itemButton;

    public MetricsRangeItemBinding(v0.e_2 bindingComponent, View root) {
        // The 3 matches slots 0 to 2.
        this(bindingComponent, root, ViewDataBinding.o(bindingComponent, root, 3, null, viewIdIndex));
    }

    // Receives the views of the layout, mapped once.
    private MetricsRangeItemBinding(v0.e_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (RecyclerView) bindings[2]);

        ((ConstraintLayout) bindings[0]).setTag(null);
        this.itemButton = (ImageButton) bindings[1];
        this.itemButton.setTag(null);

        root.setTag(R.id.dataBinding, this);
        l();
    }

    @Override
    public void e() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0x0L;
        }
        ItemModel item = this.mItem;
        ItemClickListener androidViewViewOnClickListenerNullItemLangObject = null;

        // With a null item the local stays null, so the button's click handler is cleared below
        // while the shared listener keeps its previous model.
        if ((dirtyFlags & 0x3L) != 0 && item != null) {
            androidViewViewOnClickListenerNullItemLangObject = itemListener;
            if (androidViewViewOnClickListenerNullItemLangObject == null) {
                androidViewViewOnClickListenerNullItemLangObject = new ItemClickListener();
                itemListener = androidViewViewOnClickListenerNullItemLangObject;
            }
            androidViewViewOnClickListenerNullItemLangObject.listener = item;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.itemButton.setOnClickListener(androidViewViewOnClickListenerNullItemLangObject);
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
        // Nothing is observed (the constructor passes 0), so every change report is declined.
        return false;
    }

    @Override
    public void setItem(ItemModel Item) {
        this.mItem = Item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        b(10);
        super.s();
    }

    // Listener Objects.
    public static class ItemClickListener implements View.OnClickListener{
        public ItemModel listener;

        @Override
        public void onClick(View arg0) {

            Callback.onClick_ENTER(arg0);
            try {
            // A throw from onBackClick still reaches the exit hook below and is then rethrown.
            listener.onBackClick(arg0);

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
