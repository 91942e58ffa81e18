/*
 * Lists previous checks in a RecyclerView with stable ids and data-bound rows. Each bind sets the
 * check and the presenter. For a check without an id it also installs a CheckLongClickListener
 * that carries the bind position; for other checks it clears that listener. SwipeToDeleteCallback
 * reads the same checks list and listener, so swiping offers the same deletion.
 */
package app.checklist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.CheckItemBinding2;
import app.listeners.CheckItemPresenter;
import com.jaldevik.jcboperator.R;
import com.jaldevik.jcboperator.data.entities.Check;

import java.util.ArrayList;
import java.util.List;

public class PreviousCheckAdapter extends RecyclerView.Adapter<PreviousCheckAdapter.PreviousCheckViewHolder> {

    public List<Check> checks = new ArrayList<>();
    public CheckItemPresenter listener;

    public PreviousCheckAdapter(CheckItemPresenter listener) {
        this.listener = listener;
        setHasStableIds(true);
    }

    @Override
    public int getItemCount() {
        return checks.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is Check's hashCode, so a row keeps its id only as long as that hash stays the
        // same.
        return checks.get(position).hashCode();
    }

    public class PreviousCheckViewHolder extends RecyclerView.ViewHolder {

        public CheckItemBinding2 binding;

        public PreviousCheckViewHolder(@NonNull View itemView) {
            super(itemView);
            if(binding == null) {
                binding = androidx.databinding.DataBindingUtil.bind(itemView);
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull PreviousCheckViewHolder holder, int position) {
        // bind data from item
        Check check = checks.get(position);
        if(holder.binding != null) {
            holder.binding.setCheck(check);
        }

        CheckItemPresenter listener = this.listener;
        if(holder.binding != null) {
            holder.binding.setItemHandler(listener);
        }

        // only checks without an id get a long click listener for deletion
        if(check.getId() == null){
            // The listener keeps the position from bind time. After rows shift, the list has to be
            // rebound or the dialog receives the old index.
            CheckLongClickListener longClickListener = new CheckLongClickListener(this, position, check);
            if(holder.binding != null) {
                holder.binding.e.setOnLongClickListener(longClickListener);
            }
        } else if(holder.binding != null) {
            // Holders are reused, so without this clear a row that once showed an id-less check
            // would keep its delete listener for a check that has an id.
            holder.binding.e.setOnLongClickListener(null);
        }
    }

    @NonNull
    @Override
    public PreviousCheckViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View viewItem = layoutInflater.inflate(R.layout.previous_check_item, parent, false);
        return new PreviousCheckViewHolder(viewItem);
    }

    @Override
    public boolean onFailedToRecycleView(@NonNull PreviousCheckViewHolder holder) {
        // Clearing the animation ends the transient state. Returning false still means this holder
        // is discarded, not recycled.
        holder.itemView.clearAnimation();
        return false;
    }

    @Override
    public void onViewAttachedToWindow(@NonNull PreviousCheckViewHolder holder) {
        if(holder.binding == null) {
            holder.binding = androidx.databinding.DataBindingUtil.bind(holder.itemView);
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull PreviousCheckViewHolder holder) {
        if(holder.binding != null) {
            holder.binding.w();
        }
    }
}
