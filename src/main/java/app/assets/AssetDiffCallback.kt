/*
 * Compares two snapshots of assets with their product groups so that DiffUtil can work out the
 * smallest set of list updates for a RecyclerView. DiffUtil first reads both sizes and then
 * matches rows with areItemsTheSame by asset id. Only for matched pairs does it call
 * areContentsTheSame, which decides whether the row must be bound again.
 */
package app.assets

import androidx.recyclerview.widget.DiffUtil
import com.jaldevik.jcboperator.data.entities.AssetWithProductGroup

class AssetDiffCallback(
    oldList: List<AssetWithProductGroup>,
    newList: List<AssetWithProductGroup>
) : DiffUtil.Callback() {

    private val oldList: List<AssetWithProductGroup>
    private val newList: List<AssetWithProductGroup>

    init {
        this.oldList = oldList
        this.newList = newList
    }

    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun areItemsTheSame(
        oldItemPosition: Int,
        newItemPosition: Int
    ): Boolean {
        return oldList.get(oldItemPosition).asset.id == newList.get(newItemPosition).asset.id
    }


    /**
     * Only these seven asset fields are compared. A change to any other field of asset, or to
     * anything on the wrapper outside asset, leaves the row unchanged on screen.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return ((oldList.get(oldItemPosition).asset.vin == newList.get(newItemPosition).asset.vin)
                && (oldList.get(oldItemPosition).asset.serial == newList.get(newItemPosition).asset.serial)
                && (oldList.get(oldItemPosition).asset.make == newList.get(newItemPosition).asset.make)
                && (oldList.get(oldItemPosition).asset.model == newList.get(newItemPosition).asset.model)
                && (oldList.get(oldItemPosition).asset.productGroup == newList.get(newItemPosition).asset.productGroup)
                && (oldList.get(oldItemPosition).asset.hours == newList.get(newItemPosition).asset.hours)
                && (oldList.get(oldItemPosition).asset.productGroupDescription == newList.get(newItemPosition).asset.productGroupDescription)
                )
    }

    /**
     * Returning null gives DiffUtil no partial-change payload, so a changed row is bound again in
     * full.
     */
    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
        return null
    }

}
