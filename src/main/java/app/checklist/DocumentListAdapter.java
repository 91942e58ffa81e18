/*
 * Shows documents in a RecyclerView with stable ids, binding each row's document, the action
 * handler and one shared status through data binding. The list, the handler and the status are
 * public fields that callers replace directly. Nothing in this class notifies RecyclerView when
 * they change. A binding is created when a holder is built and again on attach if it is still
 * missing.
 */
package app.checklist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.DocumentBinding;
import app.listeners.DocumentActionHandler;
import com.jaldevik.jcboperator.R;
import com.jaldevik.jcboperator.data.Resource;
import com.jaldevik.jcboperator.data.entities.Document;

import java.util.ArrayList;
import java.util.List;

public class DocumentListAdapter extends RecyclerView.Adapter<DocumentListAdapter.DocumentViewHolder> {

    public List<Document> documents = new ArrayList<>();
    public DocumentActionHandler listener;
    /**
     * A single status shared by all rows; it stays null until a caller sets it, and every row
     * bound afterwards shows that same value.
     */
    public Resource.Status status = null;

    public DocumentListAdapter(DocumentActionHandler listener) {
        this.listener = listener;
        setHasStableIds(true);
    }

    @Override
    public int getItemCount() {
        return documents.size();
    }

    @Override
    public long getItemId(int position) {
        // Hashes the category, title and url joined with no separator; for example, "A", "B" and
        // "C" hash the string "ABC". A null part joins as the text "null".
        return (documents.get(position).getCategory()+documents.get(position).getTitle()+documents.get(position).getUrl()).hashCode();
    }

    public class DocumentViewHolder extends RecyclerView.ViewHolder {

        public DocumentBinding binding;

        public DocumentViewHolder(@NonNull View itemView) {
            super(itemView);
            // binding is always null at this point in the constructor. If the bind still leaves it
            // null, onViewAttachedToWindow tries again.
            if(binding == null) {
                binding = androidx.databinding.DataBindingUtil.bind(itemView);
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull DocumentViewHolder holder, int position) {
        // bind data from item
        Document document = documents.get(position);
        if(holder.binding != null) {
            holder.binding.setDocument(document);
        }

        DocumentActionHandler listener = this.listener;
        if(holder.binding != null) {
            holder.binding.setPresenter(listener);
        }

        Resource.Status status = this.status;
        if(holder.binding != null) {
            holder.binding.setStatus(status);
        }
    }

    @NonNull
    @Override
    public DocumentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View viewItem = layoutInflater.inflate(R.layout.document_list_item, parent, false);
        return new DocumentViewHolder(viewItem);
    }

    @Override
    public boolean onFailedToRecycleView(@NonNull DocumentViewHolder holder) {
        // Clears the animation that kept the view from recycling. Returning false still makes
        // RecyclerView discard this holder instead of reusing it.
        holder.itemView.clearAnimation();
        return false;
    }

    @Override
    public void onViewAttachedToWindow(@NonNull DocumentViewHolder holder) {
        if(holder.binding == null) {
            holder.binding = androidx.databinding.DataBindingUtil.bind(holder.itemView);
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull DocumentViewHolder holder) {
        if(holder.binding != null) {
            holder.binding.w();
        }
    }
}
