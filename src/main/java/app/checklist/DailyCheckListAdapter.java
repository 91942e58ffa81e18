package app.checklist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.c_2;
import androidx.lifecycle.e_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.r_2;
import androidx.recyclerview.widget.y_2;

import app.dashboard3.ChecklistStatus;
import app.databinding.CheckItemBinding;
import app.listeners.DailyCheckListener;
import com.jaldevik.jcboperator.R;
import com.jaldevik.jcboperator.data.entities.CheckItemAndImage;

import java.util.List;

/**
 * Each holder carries its own lifecycle registry. bindItem passes the holder itself to the
 * binding, so every row is tied to its own holder rather than to the screen.
 */
public class DailyCheckListAdapter extends y_2<CheckItemAndImage, DailyCheckListAdapter.DailyCheckViewHolder>{

    public DailyCheckListener itemListener;
    public ChecklistStatus checkState;

    /**
     * checkState is shared by every row. itemListener may be null, and then rows get no parent
     * listener.
     */
    public DailyCheckListAdapter(ChecklistStatus checkState, DailyCheckListener itemListener){
        super(new DiffCallback());
        this.itemListener = itemListener;
        this.checkState = checkState;
    }

    @Override
    public void g(@NonNull DailyCheckViewHolder holder, int position) {
        bindItem(holder, position);
    }

    @Override
    public void h(@NonNull DailyCheckViewHolder holder, int position, @NonNull List<Object> payloads) {
        bindItem(holder, position);
    }

    @NonNull
    @Override
    public DailyCheckViewHolder i(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View viewItem = layoutInflater.inflate(R.layout.daily_check_list_item, parent, false);
        return new DailyCheckViewHolder(viewItem);
    }

    @Override
    public boolean k(@NonNull DailyCheckViewHolder holder) {
        holder.m.clearAnimation();
        return false;
    }

    @Override
    public void l(@NonNull DailyCheckViewHolder holder) {
        holder.initBinding();
    }

    @Override
    public void m(@NonNull DailyCheckViewHolder holder) {
        // m sets the registry to DESTROYED, but l later calls initBinding on the same holder,
        // which sets STARTED again.
        if(holder.binding != null) {
            holder.binding.w();
        }
        holder.lifecycleRegistry.e("setCurrentState");
        holder.lifecycleRegistry.h(c_2.c_3.DESTROYED);
    }

    public class DailyCheckViewHolder extends RecyclerView.b0_2 implements j1.r_2 {

        public e_2 lifecycleRegistry;

        @Override
        public c_2 a() {
            return lifecycleRegistry;
        }

        public CheckItemBinding binding;

        /**
         * State order on creation is INITIALIZED here, then STARTED inside initBinding.
         */
        public DailyCheckViewHolder(@NonNull View itemView) {
            super(itemView);
            lifecycleRegistry = new e_2(this);
            lifecycleRegistry.e("setCurrentState");
            lifecycleRegistry.h(c_2.c_3.INITIALIZED);
            initBinding();
        }

        /**
         * Runs from both the constructor and l. The binding is built once per holder, but STARTED
         * is set on every call.
         */
        public void initBinding() {
            lifecycleRegistry.e("setCurrentState");
            lifecycleRegistry.h(c_2.c_3.STARTED);
            if(binding == null) {
                binding = v0.g_2.a(m);
            }
        }
    }

    /**
     * Every setter is guarded because binding may be null. The parent listener is set only when
     * itemListener is non-null.
     */
    public void bindItem(DailyCheckViewHolder holder, int position){
        // bind data from item
        CheckItemAndImage item = d.f.get(position);

        if(holder.binding != null) {
            holder.binding.setCheckItem(item);
        }
        if(holder.binding != null) {
            holder.binding.setCheckListener(checkState);
            holder.binding.v(holder);
        }
        if(itemListener != null && holder.binding != null)
            holder.binding.setParentListener(itemListener);
    }

    public static class DiffCallback extends r_2.e_2<CheckItemAndImage> {

        /**
         * Equal when the results match and both hold the same number of images. getResult() on the
         * old item must not be null.
         */
        @Override
        public boolean a(@NonNull CheckItemAndImage oldItem, @NonNull CheckItemAndImage newItem) {
            return oldItem.checkItem.getResult().equals(newItem.checkItem.getResult()) &&
                    oldItem.checkItemImage.size() == newItem.checkItemImage.size();
        }

        /**
         * Items are matched by local id, which must not be null on the old item.
         */
        @Override
        public boolean b(@NonNull CheckItemAndImage oldItem, @NonNull CheckItemAndImage newItem) {
            return oldItem.checkItem.getLocalId().equals(newItem.checkItem.getLocalId());
        }

        @Nullable
        @Override
        public Object c(@NonNull CheckItemAndImage oldItem, @NonNull CheckItemAndImage newItem) {
            return newItem;
        }
    }
}
