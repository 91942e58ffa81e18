/*
 * Abstract binding for a metrics range layout that keeps its RecyclerView and an ItemModel;
 * getItem returns the stored model, and setItem is left to subclasses such as
 * MetricsRangeItemBinding.
 */
package app.databinding;

import android.view.View;

import v0.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.metrics.ItemModel;

public abstract class MetricsRangeBinding extends ViewDataBinding {

    public MetricsRangeBinding(Object bindingComponent, View view, int localFieldCount,
                                  RecyclerView metricsRangeRecyclerView
    ) {
        super(bindingComponent, view, localFieldCount);
        this.recyclerView = metricsRangeRecyclerView;
    }

    public final RecyclerView recyclerView;

    public ItemModel mItem;
    public static final int defaultIndex = 0;

    public ItemModel getItem() {
        return mItem;
    }

    public abstract void setItem(ItemModel item);
}
