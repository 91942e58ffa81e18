/*
 * Backs a RecyclerView of invitations: onCreateViewHolder inflates a data-bound row and wraps it
 * in a holder, and onBindViewHolder gives that binding the invitation at the position and the one
 * shared listener.
 */
package app.invitation;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldevik.jcboperator.R;
import com.jaldevik.jcboperator.data.entities.Invitation;

import java.util.ArrayList;
import java.util.List;

import app.databinding.InvitationBinding;
import invitations.InvitationsListener;

/** The invitations list: one invitation_item row per invitation, each reporting to the listener. */
public class InvitationsAdapter extends RecyclerView.Adapter<InvitationsAdapter.InvitationViewHolder> {
    /**
     * Rows are read straight from this list, and nothing in this class calls a notify method, so
     * whoever changes the list must also tell the adapter.
     */
    public final List<Invitation> items = new ArrayList<>();
    public final InvitationsListener listener;

    public InvitationsAdapter(InvitationsListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public InvitationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because the RecyclerView adds the row view to itself.
        InvitationBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.invitation_item, parent, false);
        return new InvitationViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull InvitationViewHolder holder, int position) {
        holder.binding.setInvitation(items.get(position));
        holder.binding.setListener(listener);
        // Runs the bindings now, so a recycled row shows the new invitation before it is drawn
        // rather than on a later frame.
        holder.binding.executePendingBindings();
    }

    public static class InvitationViewHolder extends RecyclerView.ViewHolder {
        public final InvitationBinding binding;

        public InvitationViewHolder(InvitationBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
