/*
 * Lists email addresses as check boxes in a RecyclerView with stable ids. Each bind sets the item
 * on the row binding and installs a new ClickAction that wraps an EmailCheckListener for exactly
 * that item. A binding is made in the holder constructor and made again on attach if it is
 * missing.
 */
package app.checklist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ItemCheckBoxBinding;
import app.listeners.EmailListener;
import app.ui.startup.ClickAction;
import com.jaldevik.jcboperator.R;

import java.util.ArrayList;
import java.util.List;

public class EmailListAdapter extends RecyclerView.Adapter<EmailListAdapter.EmailViewHolder> {

    public List<EmailItem> emails = new ArrayList<>();
    public EmailListener listener;

    public EmailListAdapter(EmailListener listener) {
        this.listener = listener;
        setHasStableIds(true);
    }

    @Override
    public int getItemCount() {
        return emails.size();
    }

    @Override
    public long getItemId(int position) {
        // EmailItem does not override hashCode, so the id follows object identity. The same
        // address held in a new EmailItem gets a different id.
        return emails.get(position).hashCode();
    }

    public class EmailViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE = 0;

        public ItemCheckBoxBinding binding;

        public EmailViewHolder(@NonNull View itemView) {
            super(itemView);
            if(binding == null) {
                binding = androidx.databinding.DataBindingUtil.bind(itemView);
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull EmailViewHolder holder, int position) {
        // bind data from item
        EmailItem item = emails.get(position);
        if(holder.binding != null) {
            holder.binding.setItem(item);
        }

        // A new listener on every bind makes a recycled row act on the email it shows now, not on
        // the one it showed before.
        EmailCheckListener listener = new EmailCheckListener(this, item);
        if(holder.binding != null) {
            holder.binding.checkBox.setOnClickListener(new ClickAction(listener));
        }
    }

    @NonNull
    @Override
    public EmailViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View viewItem = layoutInflater.inflate(R.layout.email_list_item, parent, false);
        return new EmailViewHolder(viewItem);
    }

    @Override
    public boolean onFailedToRecycleView(@NonNull EmailViewHolder holder) {
        // The animation is cleared, but returning false still tells RecyclerView to drop this
        // holder rather than reuse it.
        holder.itemView.clearAnimation();
        return false;
    }

    @Override
    public void onViewAttachedToWindow(@NonNull EmailViewHolder holder) {
        if(holder.binding == null) {
            holder.binding = androidx.databinding.DataBindingUtil.bind(holder.itemView);
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull EmailViewHolder holder) {
        if(holder.binding != null) {
            holder.binding.w();
        }
    }
}
