/*
 * Abstract contract for storing a RecentAsset and observing AssetWithProductGroup lists as
 * LiveData for an int limit; instance is a public, static, mutable field shared by all callers.
 */
package app.dao;

import androidx.lifecycle.LiveData;

import com.jaldevik.jcboperator.data.entities.AssetWithProductGroup;
import com.jaldevik.jcboperator.data.entities.RecentAsset;

import java.util.List;

public abstract class RecentAssetDao {

    public RecentAssetDao(int i) {}

    public abstract void insert(RecentAsset recentAsset);

    public abstract LiveData<List<AssetWithProductGroup>> observeRecentAssets(int limit);

    public static RecentAssetDao instance;
}
