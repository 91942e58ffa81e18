/*
 * Feeds Alert objects to a RecyclerView through data binding: setAlerts replaces the held list and
 * redraws, onCreateViewHolder inflates a row's binding once, and onBindViewHolder puts the alert
 * at a position into a reused row.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldevik.jcboperator.R;
import com.jaldevik.jcboperator.data.entities.Alert;

import java.util.ArrayList;
import java.util.List;

import app.databinding.AlertItemBinding;

/** The dashboard alerts list: one dashboard_alerts_list_item row per alert. */
public class AlertsAdapter extends RecyclerView.Adapter<AlertsAdapter.AlertViewHolder> {
    /**
     * The adapter's own copy of the alerts; the positions passed to onBindViewHolder index into
     * it.
     */
    public final List<Alert> alerts = new ArrayList<>();

    public void setAlerts(List<Alert> alerts) {
        this.alerts.clear();
        // Copies the elements, so later changes to the caller's list don't reach the rows until
        // setAlerts is called again.
        this.alerts.addAll(alerts);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return alerts.size();
    }

    @NonNull
    @Override
    public AlertViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AlertItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.dashboard_alerts_list_item, parent, false);
        return new AlertViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull AlertViewHolder holder, int position) {
        holder.binding.setAlert(alerts.get(position));
        // Applies the new alert now rather than on the next frame, so a recycled row never draws
        // its previous alert first.
        holder.binding.executePendingBindings();
    }

    public static class AlertViewHolder extends RecyclerView.ViewHolder {
        public final AlertItemBinding binding;

        public AlertViewHolder(AlertItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
