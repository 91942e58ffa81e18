/*
 * Shows daily check items through a ListAdapter, whose DiffCallback decides which rows change when
 * a new list is submitted. Each view holder is its own LifecycleOwner: it is STARTED when created
 * or attached and CREATED when detached, and it creates its data binding only once. bindItem
 * pushes the item, the shared checklist status and the optional parent listener into that binding.
 * Both bind overloads go through bindItem, so payloads never change how a row is drawn.
 */
package app.checklist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import app.dashboard3.ChecklistStatus;
import app.databinding.CheckItemBinding;
import app.listeners.DailyCheckListener;
import com.jaldevik.jcboperator.R;
import com.jaldevik.jcboperator.data.entities.CheckItemAndImage;

import java.util.List;

public class DailyCheckListAdapter extends ListAdapter<CheckItemAndImage, DailyCheckListAdapter.DailyCheckViewHolder>{

    public DailyCheckListener itemListener;
    public ChecklistStatus checkState;

    public DailyCheckListAdapter(ChecklistStatus checkState, DailyCheckListener itemListener){
        super(new DiffCallback());
        this.itemListener = itemListener;
        this.checkState = checkState;
    }

    @Override
    public void onBindViewHolder(@NonNull DailyCheckViewHolder holder, int position) {
        bindItem(holder, position);
    }

    @Override
    public void onBindViewHolder(@NonNull DailyCheckViewHolder holder, int position, @NonNull List<Object> payloads) {
        bindItem(holder, position);
    }

    @NonNull
    @Override
    public DailyCheckViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View viewItem = layoutInflater.inflate(R.layout.daily_check_list_item, parent, false);
        return new DailyCheckViewHolder(viewItem);
    }

    @Override
    public boolean onFailedToRecycleView(@NonNull DailyCheckViewHolder holder) {
        // RecyclerView calls this when the view still has transient state. The animation is
        // cleared, but false is returned, so the holder is dropped rather than reused.
        holder.itemView.clearAnimation();
        return false;
    }

    @Override
    public void onViewAttachedToWindow(@NonNull DailyCheckViewHolder holder) {
        holder.initBinding();
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull DailyCheckViewHolder holder) {
        // Detaching sets the registry to CREATED, and attaching later calls initBinding on the same holder,
        // which sets STARTED again.
        holder.lifecycleRegistry.setCurrentState(Lifecycle.State.CREATED);
    }

    public class DailyCheckViewHolder extends RecyclerView.ViewHolder implements LifecycleOwner {

        /**
         * Moves from INITIALIZED to STARTED in the constructor, falls to CREATED on detach and
         * returns to STARTED on the next attach.
         */
        public LifecycleRegistry lifecycleRegistry;

        @Override
        public Lifecycle getLifecycle() {
            return lifecycleRegistry;
        }

        public CheckItemBinding binding;

        public DailyCheckViewHolder(@NonNull View itemView) {
            super(itemView);
            lifecycleRegistry = new LifecycleRegistry(this);
            // Starting from INITIALIZED lets initBinding raise the state, so a new holder is
            // already STARTED before it is first attached.
            lifecycleRegistry.setCurrentState(Lifecycle.State.INITIALIZED);
            initBinding();
        }

        /**
         * Runs from the constructor and on every attach. The state is raised each time, but the
         * binding is created only on the first call and reused after that.
         */
        public void initBinding() {
            lifecycleRegistry.setCurrentState(Lifecycle.State.STARTED);
            if(binding == null) {
                binding = androidx.databinding.DataBindingUtil.bind(itemView);
            }
        }
    }

    /**
     * Takes the item at this position from the current list. The parent listener is set only when
     * itemListener is non-null; otherwise a recycled holder keeps whatever listener it had before.
     */
    public void bindItem(DailyCheckViewHolder holder, int position){
        // bind data from item
        CheckItemAndImage item = getItem(position);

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

    /**
     * Rows match by the local id of checkItem. They count as unchanged when the result is equal
     * and the image count is the same; for example, going from 2 images to 3 makes the row rebind.
     */
    public static class DiffCallback extends DiffUtil.ItemCallback<CheckItemAndImage> {

        @Override
        public boolean areContentsTheSame(@NonNull CheckItemAndImage oldItem, @NonNull CheckItemAndImage newItem) {
            return oldItem.checkItem.getResult().equals(newItem.checkItem.getResult()) &&
                    oldItem.checkItemImage.size() == newItem.checkItemImage.size();
        }

        @Override
        public boolean areItemsTheSame(@NonNull CheckItemAndImage oldItem, @NonNull CheckItemAndImage newItem) {
            return oldItem.checkItem.getLocalId().equals(newItem.checkItem.getLocalId());
        }

        @Nullable
        @Override
        public Object getChangePayload(@NonNull CheckItemAndImage oldItem, @NonNull CheckItemAndImage newItem) {
            // Returning the new item as payload sends the change to the payload overload of
            // onBindViewHolder, which rebinds the whole row anyway.
            return newItem;
        }
    }
}
