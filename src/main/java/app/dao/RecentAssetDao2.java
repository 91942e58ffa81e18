/*
 * Records recently opened assets in the recentAsset table and exposes them as an observable list
 * joined with their product groups. insert writes one RecentAsset row through the insertion
 * adapter inside a transaction. observeRecentAssets returns LiveData whose query runs again
 * whenever the productGroup, Asset or RecentAsset tables change. Each run reads the joined Asset
 * rows, gathers their productGroupId values into a map, fills that map in one batched lookup
 * through fetchProductGroups, and then pairs every asset with its group. Both paths share the
 * database handle, and the read path also uses the date converter.
 */
package app.dao;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.converters.DateConverter;
import app.converters.ProductGroupNameConverter;

import com.jaldevik.jcboperator.data.entities.Asset;
import com.jaldevik.jcboperator.data.entities.AssetWithProductGroup;
import com.jaldevik.jcboperator.data.entities.ProductGroup;
import com.jaldevik.jcboperator.data.entities.ProductGroupName;
import com.jaldevik.jcboperator.data.entities.RecentAsset;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

public final class RecentAssetDao2 extends RecentAssetDao {
  private final RoomDatabase __db;

  /**
   * Built once in the constructor; it holds the INSERT OR REPLACE statement and the binding of
   * RecentAsset fields to its two placeholders.
   */
  private final EntityInsertionAdapter<RecentAsset> insertionAdapter;

  /**
   * Used only on the read path, to turn the stored fuelUsedUpdated and idleTimeUpdated longs back
   * into dates.
   */
  private final DateConverter converters = new DateConverter(6);

  public RecentAssetDao2(RoomDatabase database) {
    super(0);
    this.__db = database;
    this.insertionAdapter = new EntityInsertionAdapter<RecentAsset>(database) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a row that conflicts on a key or unique constraint overwrite the stored
        // row instead of failing. Where assetLocalId is that key, recording the same asset again
        // refreshes its timestamp.
        return "INSERT OR REPLACE INTO `recentAsset` (`assetLocalId`,`timestamp`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, RecentAsset entity) {
        // Placeholder 1 takes assetLocalId and placeholder 2 takes timestamp, matching the column
        // order of the query. A null field is bound as SQL NULL rather than skipped, because every
        // placeholder needs a value.
        if (entity.getAssetLocalId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getAssetLocalId());
        }
        if (entity.getTimestamp() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getTimestamp());
        }
      }
    };
  }

  @Override
  public void insert(final RecentAsset asset) {
    // The write runs in its own transaction and is committed only if the insert returns without
    // throwing; endTransaction in finally rolls it back otherwise.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      insertionAdapter.insert(asset);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<AssetWithProductGroup>> observeRecentAssets(int limit) {
    // Rows come newest first by RecentAsset.timestamp and are cut to limit. Only Asset columns are
    // selected, so the join serves only to filter and order. An asset with more than one
    // RecentAsset row appears once per row, and a negative limit means no cap in SQLite.
    final String _sql = "SELECT Asset.* FROM Asset INNER JOIN RecentAsset ON Asset.localId = RecentAsset.assetLocalId ORDER BY RecentAsset.timestamp DESC LIMIT ?";
    // The statement is acquired once and reused by every rerun of the query; it goes back to the
    // pool only in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    // productGroup is listed so that edits to product groups also refresh the list, even though
    // the main query does not read that table; false means the query does not run inside a
    // transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"productGroup","Asset","RecentAsset"}, false, new Callable<List<AssetWithProductGroup>>() {
      @Override
      public List<AssetWithProductGroup> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          // Column indexes are looked up by name once per run, and a missing column throws, so the
          // Asset table must keep these column names.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfFleetId = CursorUtil.getColumnIndexOrThrow(_cursor, "fleetId");
          final int _cursorIndexOfProductGroupDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "productGroupDescription");
          final int _cursorIndexOfSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "serial");
          final int _cursorIndexOfVin = CursorUtil.getColumnIndexOrThrow(_cursor, "vin");
          final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
          final int _cursorIndexOfProductGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "productGroup");
          final int _cursorIndexOfMake = CursorUtil.getColumnIndexOrThrow(_cursor, "make");
          final int _cursorIndexOfHours = CursorUtil.getColumnIndexOrThrow(_cursor, "hours");
          final int _cursorIndexOfFuelRemainingPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "fuelRemainingPercentage");
          final int _cursorIndexOfProductGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "productGroupId");
          final int _cursorIndexOfFuelUsedUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "fuelUsedUpdated");
          final int _cursorIndexOfIdleTimeUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "idleTimeUpdated");
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
          // First pass: each non-null productGroupId becomes a key with a null value, so repeated
          // ids collapse into one key and each group is fetched once. For example, rows with ids
          // A, B, A give two keys.
          final ArrayMap<String, ProductGroup> _collectionProductGroup = new ArrayMap<String, ProductGroup>();
          while (_cursor.moveToNext()) {
            if (!_cursor.isNull(_cursorIndexOfProductGroupId)) {
              final String _tmpKey;
              _tmpKey = _cursor.getString(_cursorIndexOfProductGroupId);
              _collectionProductGroup.put(_tmpKey, null);
            }
          }
          // Rewinds to before the first row so that the second pass starts again at row 0.
          _cursor.moveToPosition(-1);
          // Fills the map's values in place; an id with no productGroup row keeps its null value.
          fetchProductGroups(_collectionProductGroup);
          final List<AssetWithProductGroup> _result = new ArrayList<AssetWithProductGroup>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Asset _tmpAsset;
            // A row in which every Asset column is NULL yields a null asset instead of an empty
            // Asset object.
            if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfFleetId) && _cursor.isNull(_cursorIndexOfProductGroupDescription) && _cursor.isNull(_cursorIndexOfSerial) && _cursor.isNull(_cursorIndexOfVin) && _cursor.isNull(_cursorIndexOfModel) && _cursor.isNull(_cursorIndexOfProductGroup) && _cursor.isNull(_cursorIndexOfMake) && _cursor.isNull(_cursorIndexOfHours) && _cursor.isNull(_cursorIndexOfFuelRemainingPercentage) && _cursor.isNull(_cursorIndexOfProductGroupId) && _cursor.isNull(_cursorIndexOfFuelUsedUpdated) && _cursor.isNull(_cursorIndexOfIdleTimeUpdated) && _cursor.isNull(_cursorIndexOfLocalId)) {
              _tmpAsset = null;
            } else {
              _tmpAsset = new Asset();
              final String _tmpId;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getString(_cursorIndexOfId);
              }
              _tmpAsset.setId(_tmpId);
              final String _tmpFleetId;
              if (_cursor.isNull(_cursorIndexOfFleetId)) {
                _tmpFleetId = null;
              } else {
                _tmpFleetId = _cursor.getString(_cursorIndexOfFleetId);
              }
              _tmpAsset.setFleetId(_tmpFleetId);
              final String _tmpProductGroupDescription;
              if (_cursor.isNull(_cursorIndexOfProductGroupDescription)) {
                _tmpProductGroupDescription = null;
              } else {
                _tmpProductGroupDescription = _cursor.getString(_cursorIndexOfProductGroupDescription);
              }
              _tmpAsset.setProductGroupDescription(_tmpProductGroupDescription);
              final String _tmpSerial;
              if (_cursor.isNull(_cursorIndexOfSerial)) {
                _tmpSerial = null;
              } else {
                _tmpSerial = _cursor.getString(_cursorIndexOfSerial);
              }
              _tmpAsset.setSerial(_tmpSerial);
              final String _tmpVin;
              if (_cursor.isNull(_cursorIndexOfVin)) {
                _tmpVin = null;
              } else {
                _tmpVin = _cursor.getString(_cursorIndexOfVin);
              }
              _tmpAsset.setVin(_tmpVin);
              final String _tmpModel;
              if (_cursor.isNull(_cursorIndexOfModel)) {
                _tmpModel = null;
              } else {
                _tmpModel = _cursor.getString(_cursorIndexOfModel);
              }
              _tmpAsset.setModel(_tmpModel);
              final String _tmpProductGroup;
              if (_cursor.isNull(_cursorIndexOfProductGroup)) {
                _tmpProductGroup = null;
              } else {
                _tmpProductGroup = _cursor.getString(_cursorIndexOfProductGroup);
              }
              _tmpAsset.setProductGroup(_tmpProductGroup);
              final String _tmpMake;
              if (_cursor.isNull(_cursorIndexOfMake)) {
                _tmpMake = null;
              } else {
                _tmpMake = _cursor.getString(_cursorIndexOfMake);
              }
              _tmpAsset.setMake(_tmpMake);
              final String _tmpHours;
              if (_cursor.isNull(_cursorIndexOfHours)) {
                _tmpHours = null;
              } else {
                _tmpHours = _cursor.getString(_cursorIndexOfHours);
              }
              _tmpAsset.setHours(_tmpHours);
              final String _tmpFuelRemainingPercentage;
              if (_cursor.isNull(_cursorIndexOfFuelRemainingPercentage)) {
                _tmpFuelRemainingPercentage = null;
              } else {
                _tmpFuelRemainingPercentage = _cursor.getString(_cursorIndexOfFuelRemainingPercentage);
              }
              _tmpAsset.setFuelRemainingPercentage(_tmpFuelRemainingPercentage);
              final String _tmpProductGroupId;
              if (_cursor.isNull(_cursorIndexOfProductGroupId)) {
                _tmpProductGroupId = null;
              } else {
                _tmpProductGroupId = _cursor.getString(_cursorIndexOfProductGroupId);
              }
              _tmpAsset.setProductGroupId(_tmpProductGroupId);
              // The two date columns are read as Long and then converted; a NULL column passes
              // null to toDate.
              final Long _tmp;
              if (_cursor.isNull(_cursorIndexOfFuelUsedUpdated)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getLong(_cursorIndexOfFuelUsedUpdated);
              }
              _tmpAsset.setFuelUsedUpdated(converters.toDate(_tmp));
              final Long _tmp_1;
              if (_cursor.isNull(_cursorIndexOfIdleTimeUpdated)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getLong(_cursorIndexOfIdleTimeUpdated);
              }
              _tmpAsset.setIdleTimeUpdated(converters.toDate(_tmp_1));
              final String _tmpLocalId;
              if (_cursor.isNull(_cursorIndexOfLocalId)) {
                _tmpLocalId = null;
              } else {
                _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
              }
              _tmpAsset.setLocalId(_tmpLocalId);
            }
            final ProductGroup _tmpProductGroup_1;
            // Uses the same productGroupId key gathered in the first pass, so an asset with no id,
            // or with an id that matched no group, gets a null productGroup.
            if (!_cursor.isNull(_cursorIndexOfProductGroupId)) {
              _tmpProductGroup_1 = _collectionProductGroup.get(_cursor.getString(_cursorIndexOfProductGroupId));
            } else {
              _tmpProductGroup_1 = null;
            }
            final AssetWithProductGroup _item = new AssetWithProductGroup();
            _item.asset = _tmpAsset;
            _item.productGroup = _tmpProductGroup_1;
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even if a column lookup or a conversion throws.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Returns the shared statement to the pool when the callable is finalized.
        _statement.release();
      }
    });
  }

  /**
   * Replaces each key's null value in _map with the ProductGroup whose id equals that key, using
   * one WHERE id IN query with a placeholder per key. Keys with no matching row keep their old
   * value, and an empty map returns at once without running a query.
   */
  public final void fetchProductGroups(final ArrayMap<String, ProductGroup> _map) {
    Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Large key sets are loaded in chunks to stay within SQLite's bind parameter limit.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // For example, with a 999-key limit, 2,500 keys go out as recursive calls of 999, 999 and
      // 502 keys. Each chunk is merged back into _map with putAll after it is filled.
      ArrayMap<String, ProductGroup> _tmpInnerMap = new ArrayMap<String, ProductGroup>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          fetchProductGroups(_tmpInnerMap);
          _map.putAll((Map<? extends String, ? extends ProductGroup>) _tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ProductGroup>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Sends the last partial chunk when the key count is not an exact multiple of the limit.
      if (_tmpIndex > 0) {
        fetchProductGroups(_tmpInnerMap);
        _map.putAll((Map<? extends String, ? extends ProductGroup>) _tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT `id`,`names`,`parentId`,`imageUrlSvg`,`imageUrlPng`,`modified`,`created`,`localId` FROM `productGroup` WHERE `id` IN (");
    // The placeholder count equals the key count; for example, three keys give IN (?,?,?).
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      // A null key is bound as NULL, which IN never matches, so that key stays unfilled.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      // If the result has no id column, no row can be matched to a key, so the map is left
      // unchanged.
      if (_cursorIndexOfId == -1) {
        return;
      }
      // The remaining indexes are fixed positions that follow the column order of the SELECT
      // above.
      final int _cursorIndexOfNames = 1;
      final int _cursorIndexOfParentId = 2;
      final int _cursorIndexOfImageUrlSvg = 3;
      final int _cursorIndexOfImageUrlPng = 4;
      final int _cursorIndexOfModified = 5;
      final int _cursorIndexOfCreated = 6;
      final int _cursorIndexOfLocalId = 7;
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_cursorIndexOfId)) {
          final String _tmpKey = _cursor.getString(_cursorIndexOfId);
          // Rows whose id is not one of the requested keys are ignored.
          if (_map.containsKey(_tmpKey)) {
            final ProductGroup _item_1;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final List<ProductGroupName> _tmpNames;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfNames)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfNames);
            }
            // The names column is stored as one string and parsed into a list of ProductGroupName.
            _tmpNames = ProductGroupNameConverter.parseNames(_tmp);
            final String _tmpParentId;
            if (_cursor.isNull(_cursorIndexOfParentId)) {
              _tmpParentId = null;
            } else {
              _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
            }
            final String _tmpImageUrlSvg;
            if (_cursor.isNull(_cursorIndexOfImageUrlSvg)) {
              _tmpImageUrlSvg = null;
            } else {
              _tmpImageUrlSvg = _cursor.getString(_cursorIndexOfImageUrlSvg);
            }
            final String _tmpImageUrlPng;
            if (_cursor.isNull(_cursorIndexOfImageUrlPng)) {
              _tmpImageUrlPng = null;
            } else {
              _tmpImageUrlPng = _cursor.getString(_cursorIndexOfImageUrlPng);
            }
            final String _tmpModified;
            if (_cursor.isNull(_cursorIndexOfModified)) {
              _tmpModified = null;
            } else {
              _tmpModified = _cursor.getString(_cursorIndexOfModified);
            }
            final String _tmpCreated;
            if (_cursor.isNull(_cursorIndexOfCreated)) {
              _tmpCreated = null;
            } else {
              _tmpCreated = _cursor.getString(_cursorIndexOfCreated);
            }
            // localId is not a constructor argument, so it is set afterwards.
            _item_1 = new ProductGroup(_tmpId,_tmpNames,_tmpParentId,_tmpImageUrlSvg,_tmpImageUrlPng,_tmpModified,_tmpCreated);
            final String _tmpLocalId;
            if (_cursor.isNull(_cursorIndexOfLocalId)) {
              _tmpLocalId = null;
            } else {
              _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
            }
            _item_1.setLocalId(_tmpLocalId);
            // Overwrites the null placeholder for this key; if several rows share an id, the last
            // row read wins.
            _map.put(_tmpKey, _item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
