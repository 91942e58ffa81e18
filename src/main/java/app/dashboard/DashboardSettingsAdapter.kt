/*
 * Shows the dashboard settings as a RecyclerView of title rows and radio-option rows bound through
 * data binding. Each item's subclass picks a view type, the view type picks which binding is
 * inflated, and binding hands the item to that holder's binding. A row click runs the item's own
 * onClick lambda, and onRangeSelected is the callback those lambdas use to report a chosen
 * MetricsRange, as the range action classes do.
 */
package app.dashboard

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.jaldevik.jcboperator.data.entities.MetricsRange
import app.databinding.ItemSelectionBinding as ItemDashboardSettingsRadioOptionBinding
import app.databinding.ItemBinding as ItemDashboardSettingsTitleBinding

/**
 * [ListAdapter] for showing the items of the dashboard settings list.
 */
class DashboardSettingsAdapter(
    val onRangeSelected: (MetricsRange) -> Unit
)
    : ListAdapter<DashboardSettingsItem, RecyclerView.ViewHolder>(
    object : DiffUtil.ItemCallback<DashboardSettingsItem>() {

        /**
         * Identity uses only the label, so a RadioOption whose selection flips is seen as the same
         * row with new contents, not as a new row.
         */
        override fun areItemsTheSame(
            old: DashboardSettingsItem,
            new: DashboardSettingsItem
        ): Boolean = old.label == new.label

        /**
         * Data-class equality includes the onClick lambda, so an option rebuilt with a fresh
         * lambda counts as changed even when its title and selection match.
         */
        override fun areContentsTheSame(
            old: DashboardSettingsItem,
            new: DashboardSettingsItem
        ): Boolean = old == new
    }
) {
    // The sealed class makes this when exhaustive, so a new item subclass won't compile until it
    // gets a view type.
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is DashboardSettingsItem.Title -> TitleViewHolder.VIEW_TYPE
        is DashboardSettingsItem.RadioOption -> RadioViewHolder.VIEW_TYPE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TitleViewHolder.VIEW_TYPE -> TitleViewHolder(
                ItemDashboardSettingsTitleBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            RadioViewHolder.VIEW_TYPE -> RadioViewHolder(
                ItemDashboardSettingsRadioOptionBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            else -> throw RuntimeException("Unexpected viewType: $viewType")
        }
    }

    // The cast matches because the holder was created from this position's view type.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder) {
            is TitleViewHolder -> holder.binding.item = getItem(position) as DashboardSettingsItem.Title
            is RadioViewHolder -> holder.binding.item = getItem(position) as DashboardSettingsItem.RadioOption
            else ->
                throw RuntimeException("Unexpected ViewHolder: ${holder.javaClass.canonicalName}")
        }
    }

    class TitleViewHolder(val binding: ItemDashboardSettingsTitleBinding) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            const val VIEW_TYPE = 1
        }
    }


    class RadioViewHolder(val binding: ItemDashboardSettingsRadioOptionBinding) : RecyclerView.ViewHolder(binding.root) {
        // Clicking anywhere on the row runs the option's action
        init {
            binding.root.setOnClickListener {
                // The item is read at click time, so a recycled row runs the lambda of the item
                // last bound to it, and does nothing if none is bound.
                binding.item?.onClick?.invoke()
            }
        }

        companion object {
            /**
             * Must stay different from TitleViewHolder.VIEW_TYPE, which is 1.
             */
            const val VIEW_TYPE = 0
        }
    }
}
