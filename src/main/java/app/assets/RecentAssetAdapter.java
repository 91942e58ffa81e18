/*
 * Feeds a RecyclerView with one header row followed by one card per entry in the public assets
 * list. Position 0 is always the header, which shows searchQuery, and position n shows
 * assets.get(n - 1). getItemCount, getItemId, getItemViewType and onBindViewHolder all apply that
 * same one-row offset. Callers change assets and searchQuery directly and must then notify the
 * adapter, for example through the callback returned by rowUpdates, which shifts list-diff
 * positions past the header.
 */
package app.assets;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.ListUpdateCallback;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldevik.jcboperator.R;
import com.jaldevik.jcboperator.data.entities.AssetWithProductGroup;

import java.util.ArrayList;
import java.util.List;

import app.databinding.TextBindingBase;
import app.databinding.AssetCardBinding2;

import app.home.AssetListener;

public class RecentAssetAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Holds only the asset rows, not the header; changing it without a matching notify call leaves
     * RecyclerView working from stale positions.
     */
    public List<AssetWithProductGroup> assets = new ArrayList<>();
    /**
     * Read only when position 0 is bound, so a new value appears only after the header row is
     * rebound.
     */
    public String searchQuery = "";

    public AssetListener listener;

    /**
     * View type for position 0; every other position gets ASSET_ITEM, and onCreateViewHolder picks
     * the layout from this value.
     */
    private static final int HEADER = 100;
    private static final int ASSET_ITEM = 0;

    public RecentAssetAdapter(AssetListener listener) {
        this.listener = listener;
        // With stable ids, getItemId must give a row the same id across updates: the header always
        // gets 200 and each asset gets its hashCode.
        this.setHasStableIds(true);
    }

    @Override
    public int getItemCount() {
        // The extra row is the header, so an empty list still yields one row.
        return assets.size() + 1;
    }


    @Override
    public long getItemId(int position) {
        if (position == 0) {
            return 200;
        }
        // Subtracting one skips the header, so position 3 reads assets.get(2).
        return assets.get(position - 1).hashCode();
    }

    /** Takes a diff of the asset list: each asset's row is one below its index, under the header. */
    public ListUpdateCallback rowUpdates() {
        // AdapterListUpdateCallback turns each event into the matching notifyItem call on this
        // adapter. The wrapper adds 1 to every position and passes counts through unchanged: a
        // diff reporting 2 items inserted at index 0 becomes an insert of 2 at position 1, leaving
        // the header untouched.
        AdapterListUpdateCallback rows = new AdapterListUpdateCallback(this);
        return new ListUpdateCallback() {
            @Override
            public void onInserted(int position, int count) {
                rows.onInserted(position + 1, count);
            }

            @Override
            public void onRemoved(int position, int count) {
                rows.onRemoved(position + 1, count);
            }

            @Override
            public void onMoved(int fromPosition, int toPosition) {
                rows.onMoved(fromPosition + 1, toPosition + 1);
            }

            @Override
            public void onChanged(int position, int count, Object payload) {
                rows.onChanged(position + 1, count, payload);
            }
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (position == 0) {
            // The cast holds because getItemViewType gives position 0 the HEADER type, and
            // onCreateViewHolder builds a HeaderViewHolder for that type.
            HeaderViewHolder holder1 = (HeaderViewHolder) holder;
            String searchQuery = this.searchQuery;

            TextBindingBase binding = holder1.binding;
            if (binding != null) {
                binding.setText(searchQuery);
            }
            return;
        }
        AssetWithProductGroup asset = assets.get(position - 1);

        AssetViewHolder assetHolder = (AssetViewHolder) holder;

        AssetCardBinding2 binding = assetHolder.binding;
        if (binding != null) {
            binding.setAssetWithGroup(asset);
        }

        // The listener is set again on every bind, so a reused card always carries the adapter's
        // current listener.
        AssetListener listener = this.listener;
        AssetCardBinding2 binding2 = assetHolder.binding;
        if (binding2 != null) {
            binding2.setListener(listener);
        }
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
    }

    @Override
    public boolean onFailedToRecycleView(@NonNull RecyclerView.ViewHolder holder) {
        // Returning false tells RecyclerView not to reuse this holder. Clearing the animation
        // first stops any animation still running on the discarded view.
        holder.itemView.clearAnimation();
        return false;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == HEADER) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.recent_asset_list_header, parent, false);
            return new HeaderViewHolder(view);
        }
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recent_asset_list_item, parent, false);
        return new AssetViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? HEADER : ASSET_ITEM;
    }

    public class AssetViewHolder extends RecyclerView.ViewHolder {
        public AssetCardBinding2 binding;

        public AssetViewHolder(@NonNull View itemView) {
            super(itemView);
            // binding is always null here, so bind runs every time. It can still return
            // null, which is why onBindViewHolder checks before using it.
            AssetCardBinding2 binding = this.binding;
            if (binding == null) {
                this.binding = (AssetCardBinding2) DataBindingUtil.bind(itemView);
            }
        }
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        public TextBindingBase binding;

        public HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            TextBindingBase binding = this.binding;
            if (binding == null) {
                this.binding = (TextBindingBase) DataBindingUtil.bind(itemView);
            }
        }
    }
}
