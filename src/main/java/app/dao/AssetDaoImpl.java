/*
 * Stores and reads rows of the asset table and pairs assets with their rows in productGroup. Each
 * write method runs its work between database calls a and j and a finally k, and o is reached only
 * when that work returns normally. Six adapters, built once in the constructor, each pair an SQL
 * string from b with a binder d that maps entity getters to numbered placeholders, and a prepared
 * DELETE serves clearAll. Reads build a v_2 statement per call, run it through DBUtil.query and
 * copy columns by name into Asset objects, converting the two timestamp columns through the shared
 * dateConverter. Four readers return LiveData from a Callable that holds the bound query, and the
 * two that produce AssetWithProductGroup first gather product-group ids and fill them through
 * loadProductGroups before building results.
 */
package app.dao;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.lifecycle.LiveData;

import com.jaldevik.jcboperator.data.entities.Asset;
import com.jaldevik.jcboperator.data.entities.AssetMetadata;
import com.jaldevik.jcboperator.data.entities.AssetTelemetry;
import com.jaldevik.jcboperator.data.entities.AssetWithProductGroup;
import com.jaldevik.jcboperator.data.entities.ProductGroup;
import com.jaldevik.jcboperator.data.entities.ProductGroupName;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import r1.k_2;
import r1.l_2;
import r1.t_2;
import r1.v_2;
import r1.y_2;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import v1.f_2;
import app.converters.DateConverter;
import app.converters.ProductGroupNameConverter;

/**
 * Overrides AssetDao's methods. The upsert and chunked-delete overrides call back into AssetDao's
 * own implementations and only add the a, j, o, k bracket here, while every other method issues
 * its SQL directly.
 */
public final class AssetDaoImpl extends AssetDao {

    /**
     * The single handle that every method and adapter in this class works through. The constructor
     * passes this same object to each adapter, and the LiveData readers reach its e field to
     * obtain their results.
     */
    public final t_2 database;

    /**
     * Writes a full Asset with INSERT OR REPLACE. On a primary-key or uniqueness conflict, SQLite
     * deletes the existing row and inserts the new one instead of failing. In this class only
     * insertAsset uses it.
     */
    public final l_2<Asset> assetInsertAdapter;

    /**
     * Inserts only the nine descriptive columns of an AssetMetadata with INSERT OR ABORT, so a
     * conflicting row makes the statement fail and leaves the table as it was. On a new row,
     * columns the statement omits, such as make and hours, take the table's defaults. Used only by
     * insertMetadata.
     */
    public final l_2<AssetMetadata> assetMetadataInsertAdapter;

    /**
     * Inserts id, localId and the four measurement columns of an AssetTelemetry with INSERT OR
     * ABORT, so a new row written here carries no serial, vin or fleet data unless the table
     * defaults supply it. Used only by insertTelemetry.
     */
    public final l_2<AssetTelemetry> assetTelemetryInsertAdapter;

    /**
     * Shared by every binder and reader. toTimestamp turns the entities' two date fields into Long
     * values bound through G0, and the readers pass the Long they read, or null for a NULL column,
     * to fromTimestamp.
     */
    public final DateConverter dateConverter = new DateConverter(6);

    /**
     * Rewrites every column of the row whose localId equals the entity's localId, so a row is
     * located by localId and not by id. Used by updateAsset.
     */
    public final k_2<Asset> assetUpdateAdapter;

    /**
     * Updates only the descriptive columns of the row matched by localId, so that row's
     * measurement and timestamp columns keep their stored values. Used by updateMetadata.
     */
    public final k_2<AssetMetadata> assetMetadataUpdateAdapter;

    /**
     * Updates only id, localId and the measurement columns of the row matched by localId, leaving
     * its descriptive columns untouched. Used by updateTelemetry.
     */
    public final k_2<AssetTelemetry> assetTelemetryUpdateAdapter;

    /**
     * Holds a DELETE with no WHERE clause, so executing it empties the asset table. Only clearAll
     * uses it.
     */
    public final y_2 deleteAllStatement;

    /**
     * Builds every adapter against the same __db. In each adapter, b returns the SQL text and d
     * binds one entity by position, so any change to a column list in b must be matched by the
     * indexes in the corresponding d.
     */
    public AssetDaoImpl(final t_2 __db) {
        super();
        this.database = __db;
        this.assetInsertAdapter = new l_2<Asset>(__db) {
            // The fourteen column names fix the placeholder positions that d uses: id is 1,
            // fleetId is 2, and so on down to localId at 14. Inserting or reordering a column here
            // shifts every later index in d.
            @Override
            public String b() {
                return "INSERT OR REPLACE INTO `asset` (`id`,`fleetId`,`productGroupDescription`,`serial`,`vin`,`model`,`productGroup`,`make`,`hours`,`fuelRemainingPercentage`,`productGroupId`,`fuelUsedUpdated`,`idleTimeUpdated`,`localId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Binds each getter to its placeholder. Null values go through V, strings through z,
            // and the two dates go through G0 after conversion to Long. For example, an entity
            // with hours null and localId "L1" produces V(9) and z(14, "L1"), and every other
            // index is bound the same way.
            @Override
            public void d(final f_2 statement,
                          final Asset entity) {
                if (entity.getId() == null) {
                    statement.V(1);
                } else {
                    statement.z(1, entity.getId());
                }
                if (entity.getFleetId() == null) {
                    statement.V(2);
                } else {
                    statement.z(2, entity.getFleetId());
                }
                if (entity.getProductGroupDescription() == null) {
                    statement.V(3);
                } else {
                    statement.z(3, entity.getProductGroupDescription());
                }
                if (entity.getSerial() == null) {
                    statement.V(4);
                } else {
                    statement.z(4, entity.getSerial());
                }
                if (entity.getVin() == null) {
                    statement.V(5);
                } else {
                    statement.z(5, entity.getVin());
                }
                if (entity.getModel() == null) {
                    statement.V(6);
                } else {
                    statement.z(6, entity.getModel());
                }
                if (entity.getProductGroup() == null) {
                    statement.V(7);
                } else {
                    statement.z(7, entity.getProductGroup());
                }
                if (entity.getMake() == null) {
                    statement.V(8);
                } else {
                    statement.z(8, entity.getMake());
                }
                if (entity.getHours() == null) {
                    statement.V(9);
                } else {
                    statement.z(9, entity.getHours());
                }
                if (entity.getFuelRemainingPercentage() == null) {
                    statement.V(10);
                } else {
                    statement.z(10, entity.getFuelRemainingPercentage());
                }
                if (entity.getProductGroupId() == null) {
                    statement.V(11);
                } else {
                    statement.z(11, entity.getProductGroupId());
                }
                // The date fields are stored in the Long form that toTimestamp produces, not as
                // text. When the converter yields null, V leaves column 12 NULL, and the readers
                // later map that NULL back through fromTimestamp(null).
                final Long _tmp = dateConverter.toTimestamp(entity.getFuelUsedUpdated());
                if (_tmp == null) {
                    statement.V(12);
                } else {
                    statement.G0(12, _tmp);
                }
                final Long _tmp_1 = dateConverter.toTimestamp(entity.getIdleTimeUpdated());
                if (_tmp_1 == null) {
                    statement.V(13);
                } else {
                    statement.G0(13, _tmp_1);
                }
                if (entity.getLocalId() == null) {
                    statement.V(14);
                } else {
                    statement.z(14, entity.getLocalId());
                }
            }
        };
        this.assetMetadataInsertAdapter = new l_2<AssetMetadata>(__db) {
            // Has nine placeholders. productGroupId sits at index 8 here rather than 11 as in the
            // full Asset statement, because make, hours and fuelRemainingPercentage are absent
            // from this column list.
            @Override
            public String b() {
                return "INSERT OR ABORT INTO `asset` (`id`,`fleetId`,`productGroupDescription`,`serial`,`vin`,`model`,`productGroup`,`productGroupId`,`localId`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            // Follows the same null-to-V pattern as the full Asset binder but needs no date
            // conversion, since the metadata column list contains no timestamp columns.
            @Override
            public void d(final f_2 statement,
                          final AssetMetadata entity) {
                if (entity.getId() == null) {
                    statement.V(1);
                } else {
                    statement.z(1, entity.getId());
                }
                if (entity.getFleetId() == null) {
                    statement.V(2);
                } else {
                    statement.z(2, entity.getFleetId());
                }
                if (entity.getProductGroupDescription() == null) {
                    statement.V(3);
                } else {
                    statement.z(3, entity.getProductGroupDescription());
                }
                if (entity.getSerial() == null) {
                    statement.V(4);
                } else {
                    statement.z(4, entity.getSerial());
                }
                if (entity.getVin() == null) {
                    statement.V(5);
                } else {
                    statement.z(5, entity.getVin());
                }
                if (entity.getModel() == null) {
                    statement.V(6);
                } else {
                    statement.z(6, entity.getModel());
                }
                if (entity.getProductGroup() == null) {
                    statement.V(7);
                } else {
                    statement.z(7, entity.getProductGroup());
                }
                if (entity.getProductGroupId() == null) {
                    statement.V(8);
                } else {
                    statement.z(8, entity.getProductGroupId());
                }
                if (entity.getLocalId() == null) {
                    statement.V(9);
                } else {
                    statement.z(9, entity.getLocalId());
                }
            }
        };
        new AtomicBoolean(false);
        this.assetTelemetryInsertAdapter = new l_2<AssetTelemetry>(__db) {
            // Places the id first and localId last, with the four measurement columns in between,
            // so indexes 2 to 5 carry hours, fuel and the two converted timestamps.
            @Override
            public String b() {
                return "INSERT OR ABORT INTO `asset` (`id`,`hours`,`fuelRemainingPercentage`,`fuelUsedUpdated`,`idleTimeUpdated`,`localId`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void d(final f_2 statement,
                          final AssetTelemetry entity) {
                if (entity.getId() == null) {
                    statement.V(1);
                } else {
                    statement.z(1, entity.getId());
                }
                if (entity.getHours() == null) {
                    statement.V(2);
                } else {
                    statement.z(2, entity.getHours());
                }
                if (entity.getFuelRemainingPercentage() == null) {
                    statement.V(3);
                } else {
                    statement.z(3, entity.getFuelRemainingPercentage());
                }
                // Each date goes through toTimestamp before binding, as in the full Asset binder,
                // so these columns hold the same Long form that the readers later pass to
                // fromTimestamp.
                final Long _tmp = dateConverter.toTimestamp(entity.getFuelUsedUpdated());
                if (_tmp == null) {
                    statement.V(4);
                } else {
                    statement.G0(4, _tmp);
                }
                final Long _tmp_1 = dateConverter.toTimestamp(entity.getIdleTimeUpdated());
                if (_tmp_1 == null) {
                    statement.V(5);
                } else {
                    statement.G0(5, _tmp_1);
                }
                if (entity.getLocalId() == null) {
                    statement.V(6);
                } else {
                    statement.z(6, entity.getLocalId());
                }
            }
        };
        new AtomicBoolean(false);
        this.assetUpdateAdapter = new k_2<Asset>(__db) {
            // The WHERE clause matches on localId, so this statement can also change id. If no row
            // carries the given localId, the UPDATE matches nothing and changes no data.
            @Override
            public String b() {
                return "UPDATE OR ABORT `asset` SET `id` = ?,`fleetId` = ?,`productGroupDescription` = ?,`serial` = ?,`vin` = ?,`model` = ?,`productGroup` = ?,`make` = ?,`hours` = ?,`fuelRemainingPercentage` = ?,`productGroupId` = ?,`fuelUsedUpdated` = ?,`idleTimeUpdated` = ?,`localId` = ? WHERE `localId` = ?";
            }

            // Binds the fourteen SET values and then binds localId again at index 15 for the WHERE
            // clause. For example, localId "L7" is bound at both 14 and 15, so the matched row
            // keeps "L7". A null localId puts NULL in the WHERE comparison, which is never true in
            // SQL, so no row is updated.
            @Override
            public void d(final f_2 statement,
                          final Asset entity) {
                if (entity.getId() == null) {
                    statement.V(1);
                } else {
                    statement.z(1, entity.getId());
                }
                if (entity.getFleetId() == null) {
                    statement.V(2);
                } else {
                    statement.z(2, entity.getFleetId());
                }
                if (entity.getProductGroupDescription() == null) {
                    statement.V(3);
                } else {
                    statement.z(3, entity.getProductGroupDescription());
                }
                if (entity.getSerial() == null) {
                    statement.V(4);
                } else {
                    statement.z(4, entity.getSerial());
                }
                if (entity.getVin() == null) {
                    statement.V(5);
                } else {
                    statement.z(5, entity.getVin());
                }
                if (entity.getModel() == null) {
                    statement.V(6);
                } else {
                    statement.z(6, entity.getModel());
                }
                if (entity.getProductGroup() == null) {
                    statement.V(7);
                } else {
                    statement.z(7, entity.getProductGroup());
                }
                if (entity.getMake() == null) {
                    statement.V(8);
                } else {
                    statement.z(8, entity.getMake());
                }
                if (entity.getHours() == null) {
                    statement.V(9);
                } else {
                    statement.z(9, entity.getHours());
                }
                if (entity.getFuelRemainingPercentage() == null) {
                    statement.V(10);
                } else {
                    statement.z(10, entity.getFuelRemainingPercentage());
                }
                if (entity.getProductGroupId() == null) {
                    statement.V(11);
                } else {
                    statement.z(11, entity.getProductGroupId());
                }
                final Long _tmp = dateConverter.toTimestamp(entity.getFuelUsedUpdated());
                if (_tmp == null) {
                    statement.V(12);
                } else {
                    statement.G0(12, _tmp);
                }
                final Long _tmp_1 = dateConverter.toTimestamp(entity.getIdleTimeUpdated());
                if (_tmp_1 == null) {
                    statement.V(13);
                } else {
                    statement.G0(13, _tmp_1);
                }
                if (entity.getLocalId() == null) {
                    statement.V(14);
                } else {
                    statement.z(14, entity.getLocalId());
                }
                // This second binding of localId feeds the WHERE placeholder. It must stay at the
                // highest index because that placeholder follows every SET placeholder in the SQL
                // text.
                if (entity.getLocalId() == null) {
                    statement.V(15);
                } else {
                    statement.z(15, entity.getLocalId());
                }
            }
        };
        this.assetMetadataUpdateAdapter = new k_2<AssetMetadata>(__db) {
            // Sets only the nine descriptive columns, so hours, fuel values and both timestamps of
            // the matched row are left as stored.
            @Override
            public String b() {
                return "UPDATE OR ABORT `asset` SET `id` = ?,`fleetId` = ?,`productGroupDescription` = ?,`serial` = ?,`vin` = ?,`model` = ?,`productGroup` = ?,`productGroupId` = ?,`localId` = ? WHERE `localId` = ?";
            }

            @Override
            public void d(final f_2 statement,
                          final AssetMetadata entity) {
                if (entity.getId() == null) {
                    statement.V(1);
                } else {
                    statement.z(1, entity.getId());
                }
                if (entity.getFleetId() == null) {
                    statement.V(2);
                } else {
                    statement.z(2, entity.getFleetId());
                }
                if (entity.getProductGroupDescription() == null) {
                    statement.V(3);
                } else {
                    statement.z(3, entity.getProductGroupDescription());
                }
                if (entity.getSerial() == null) {
                    statement.V(4);
                } else {
                    statement.z(4, entity.getSerial());
                }
                if (entity.getVin() == null) {
                    statement.V(5);
                } else {
                    statement.z(5, entity.getVin());
                }
                if (entity.getModel() == null) {
                    statement.V(6);
                } else {
                    statement.z(6, entity.getModel());
                }
                if (entity.getProductGroup() == null) {
                    statement.V(7);
                } else {
                    statement.z(7, entity.getProductGroup());
                }
                if (entity.getProductGroupId() == null) {
                    statement.V(8);
                } else {
                    statement.z(8, entity.getProductGroupId());
                }
                if (entity.getLocalId() == null) {
                    statement.V(9);
                } else {
                    statement.z(9, entity.getLocalId());
                }
                // Index 10 is the WHERE placeholder, and indexes 1 to 9 follow the SET list in
                // order, ending with localId at 9.
                if (entity.getLocalId() == null) {
                    statement.V(10);
                } else {
                    statement.z(10, entity.getLocalId());
                }
            }
        };
        new AtomicBoolean(false);
        this.assetTelemetryUpdateAdapter = new k_2<AssetTelemetry>(__db) {
            // Updates only the measurement columns plus id and localId of the row matched by
            // localId. Serial, vin, fleetId, model and the product-group columns are untouched.
            @Override
            public String b() {
                return "UPDATE OR ABORT `asset` SET `id` = ?,`hours` = ?,`fuelRemainingPercentage` = ?,`fuelUsedUpdated` = ?,`idleTimeUpdated` = ?,`localId` = ? WHERE `localId` = ?";
            }

            @Override
            public void d(final f_2 statement,
                          final AssetTelemetry entity) {
                if (entity.getId() == null) {
                    statement.V(1);
                } else {
                    statement.z(1, entity.getId());
                }
                if (entity.getHours() == null) {
                    statement.V(2);
                } else {
                    statement.z(2, entity.getHours());
                }
                if (entity.getFuelRemainingPercentage() == null) {
                    statement.V(3);
                } else {
                    statement.z(3, entity.getFuelRemainingPercentage());
                }
                final Long _tmp = dateConverter.toTimestamp(entity.getFuelUsedUpdated());
                if (_tmp == null) {
                    statement.V(4);
                } else {
                    statement.G0(4, _tmp);
                }
                final Long _tmp_1 = dateConverter.toTimestamp(entity.getIdleTimeUpdated());
                if (_tmp_1 == null) {
                    statement.V(5);
                } else {
                    statement.G0(5, _tmp_1);
                }
                if (entity.getLocalId() == null) {
                    statement.V(6);
                } else {
                    statement.z(6, entity.getLocalId());
                }
                // Repeats localId at index 7 for the WHERE clause. A null localId therefore makes
                // the statement match no row.
                if (entity.getLocalId() == null) {
                    statement.V(7);
                } else {
                    statement.z(7, entity.getLocalId());
                }
            }
        };
        // Supplies only the SQL text. clearAll obtains the statement from a and passes it to c
        // when it is done.
        this.deleteAllStatement = new y_2(__db) {
            @Override
            public String b() {
                final String _query = "DELETE FROM asset";
                return _query;
            }
        };
    }

    /**
     * Takes the DELETE statement from deleteAllStatement before calling a and j, then runs it with
     * L and reaches o only if L returns normally. The finally block calls k first and then passes
     * the statement to c, so both calls happen even when the delete throws.
     */
    @Override
    public void clearAll() {
        database.b();
        final f_2 _stmt = deleteAllStatement.a();
        database.a();
        database.j();
        try {
            _stmt.L();
            database.o();
        } finally {
            database.k();
            deleteAllStatement.c(_stmt);
        }
    }

    /**
     * Adds only the a, j, o, k bracket around AssetDao's implementation and passes the list
     * through unchanged. Every statement that implementation issues therefore runs inside one
     * bracket, and o is skipped if any of them throws.
     */
    @Override
    public void deleteByIdsInChunks(final List<String> excludedIds) {
        database.a();
        database.j();
        try {
            super.deleteByIdsInChunks(excludedIds);
            database.o();
        } finally {
            database.k();
        }
    }

    /**
     * Builds the IN list with one placeholder per element: three ids give DELETE FROM asset WHERE
     * id IN (?,?,?), bound at 1, 2 and 3. The statement is compiled through c and bound before a
     * and j are called, so only L runs inside the bracket. This method does no batching, so the
     * list size equals the bind-argument count of a single statement.
     */
    @Override
    public void deleteByIds(final List<String> assetIds) {
        database.b();
        final StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("DELETE FROM asset WHERE id IN (");
        final int _inputSize = assetIds.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final f_2 _stmt = database.c(_sql);
        int _argIndex = 1;
        // A null element is bound through V. id IN (...) never matches a NULL entry, so that
        // element deletes nothing while the other elements still delete their rows.
        for (String _item : assetIds) {
            if (_item == null) {
                _stmt.V(_argIndex);
            } else {
                _stmt.z(_argIndex, _item);
            }
            _argIndex++;
        }
        database.a();
        database.j();
        try {
            _stmt.L();
            database.o();
        } finally {
            database.k();
        }
    }

    /**
     * Runs the replacing insert in the same b, a, j sequence used by the other single-entity
     * writes. Because the adapter uses OR REPLACE, two calls whose entities conflict on a key
     * leave one row holding the second call's values.
     */
    @Override
    public void insertAsset(final Asset asset) {
        database.b();
        database.a();
        database.j();
        try {
            assetInsertAdapter.f(asset);
            database.o();
        } finally {
            database.k();
        }
    }

    /**
     * Uses the ABORT policy, unlike insertAsset. A conflicting insert makes f throw, so o is
     * skipped and k still runs from the finally block.
     */
    @Override
    public void insertMetadata(final AssetMetadata metadata) {
        database.b();
        database.a();
        database.j();
        try {
            assetMetadataInsertAdapter.f(metadata);
            database.o();
        } finally {
            database.k();
        }
    }

    /**
     * Follows the same sequence as insertMetadata but writes only the telemetry columns. A key
     * conflict throws out of f instead of replacing the existing row.
     */
    @Override
    public void insertTelemetry(final AssetTelemetry telemetry) {
        database.b();
        database.a();
        database.j();
        try {
            assetTelemetryInsertAdapter.f(telemetry);
            database.o();
        } finally {
            database.k();
        }
    }

    /**
     * The insert-or-update logic lives in AssetDao, and this override only wraps it, so whatever
     * calls that logic makes through this DAO run between j and k. Unlike the direct insert and
     * update methods, b is not called first.
     */
    @Override
    public void upsertAsset(final Asset asset) {
        database.a();
        database.j();
        try {
            super.upsertAsset(asset);
            database.o();
        } finally {
            database.k();
        }
    }

    /**
     * One bracket covers the whole list. If handling any element throws, o is skipped for the
     * entire call, not just for the failing element.
     */
    @Override
    public void upsertMetadata(final List<AssetMetadata> metadataList) {
        database.a();
        database.j();
        try {
            super.upsertMetadata(metadataList);
            database.o();
        } finally {
            database.k();
        }
    }

    /**
     * Like upsertMetadata, the base implementation processes the whole list inside a single j and
     * k span, with o reached only after every element has been handled without an exception.
     */
    @Override
    public void upsertTelemetry(final List<AssetTelemetry> telemetryList) {
        database.a();
        database.j();
        try {
            super.upsertTelemetry(telemetryList);
            database.o();
        } finally {
            database.k();
        }
    }

    /**
     * Wraps AssetDao's handling of a single metadata entry. The bracket matters when the base
     * logic issues more than one statement, since o follows all of them or none.
     */
    @Override
    public void upsertMetadataEntry(final AssetMetadata metadata) {
        database.a();
        database.j();
        try {
            super.upsertMetadataEntry(metadata);
            database.o();
        } finally {
            database.k();
        }
    }

    /**
     * Wraps AssetDao's handling of a single telemetry entry in the same bracket. An exception from
     * the base logic skips o and still reaches k.
     */
    @Override
    public void upsertTelemetryEntry(final AssetTelemetry telemetry) {
        database.a();
        database.j();
        try {
            super.upsertTelemetryEntry(telemetry);
            database.o();
        } finally {
            database.k();
        }
    }

    /**
     * Matches the row by localId through assetUpdateAdapter. An entity whose localId is absent
     * from the table produces an UPDATE that matches no row.
     */
    @Override
    public void updateAsset(final Asset variable) {
        database.b();
        database.a();
        database.j();
        try {
            assetUpdateAdapter.e(variable);
            database.o();
        } finally {
            database.k();
        }
    }

    /**
     * Changes only the metadata columns of the row whose localId matches, so measurements stored
     * by telemetry writes stay in place.
     */
    @Override
    public void updateMetadata(final AssetMetadata variable) {
        database.b();
        database.a();
        database.j();
        try {
            assetMetadataUpdateAdapter.e(variable);
            database.o();
        } finally {
            database.k();
        }
    }

    /**
     * Changes only the telemetry columns of the row whose localId matches, so serial, vin and the
     * product-group data stay in place.
     */
    @Override
    public void updateTelemetry(final AssetTelemetry variable) {
        database.b();
        database.a();
        database.j();
        try {
            assetTelemetryUpdateAdapter.e(variable);
            database.o();
        } finally {
            database.k();
        }
    }

    /**
     * Returns one entry per row in whatever order SQLite yields, since the query has no ORDER BY.
     * A NULL id becomes a null element rather than being skipped, and an empty table gives an
     * empty list. v_2.a receives 0 because the SQL has no placeholders.
     */
    @Override
    public List<String> getAllIds() {
        final String _sql = "SELECT id FROM asset";
        final v_2 _statement = v_2.a(_sql, 0);
        database.b();
        final Cursor _cursor = DBUtil.query(database, _statement.query, false, null);
        try {
            // The list is presized to the cursor's row count, so it never grows while rows are
            // added.
            final List<String> _result = new ArrayList<String>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _item;
                if (_cursor.isNull(0)) {
                    _item = null;
                } else {
                    _item = _cursor.getString(0);
                }
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed before c is called on the statement, and both calls run even
            // when reading a row throws.
            _cursor.close();
            _statement.c();
        }
    }

    /**
     * Returns the first matching row or null when none matches. A null assetId is bound through V,
     * and id = NULL is never true, so it also returns null.
     */
    @Override
    public Asset getAssetById(final String assetId) {
        final String _sql = "SELECT * FROM asset WHERE id = ?";
        final v_2 _statement = v_2.a(_sql, 1);
        int _argIndex = 1;
        if (assetId == null) {
            _statement.V(_argIndex);
        } else {
            _statement.z(_argIndex, assetId);
        }
        database.b();
        final Cursor _cursor = DBUtil.query(database, _statement.query, false, null);
        try {
            // Columns are looked up by name because the query uses SELECT *, so the mapping does
            // not depend on the table's column order. A missing column makes getColumnIndexOrThrow
            // throw before any row is read.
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
            final Asset _result;
            // Only the row at moveToFirst is mapped, so any further matches are ignored.
            if (_cursor.moveToFirst()) {
                _result = new Asset();
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfId);
                }
                _result.setId(_tmp);
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfFleetId)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfFleetId);
                }
                _result.setFleetId(_tmp_1);
                final String _tmp_2;
                if (_cursor.isNull(_cursorIndexOfProductGroupDescription)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getString(_cursorIndexOfProductGroupDescription);
                }
                _result.setProductGroupDescription(_tmp_2);
                final String _tmp_3;
                if (_cursor.isNull(_cursorIndexOfSerial)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getString(_cursorIndexOfSerial);
                }
                _result.setSerial(_tmp_3);
                final String _tmp_4;
                if (_cursor.isNull(_cursorIndexOfVin)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _cursor.getString(_cursorIndexOfVin);
                }
                _result.setVin(_tmp_4);
                final String _tmp_5;
                if (_cursor.isNull(_cursorIndexOfModel)) {
                    _tmp_5 = null;
                } else {
                    _tmp_5 = _cursor.getString(_cursorIndexOfModel);
                }
                _result.setModel(_tmp_5);
                final String _tmp_6;
                if (_cursor.isNull(_cursorIndexOfProductGroup)) {
                    _tmp_6 = null;
                } else {
                    _tmp_6 = _cursor.getString(_cursorIndexOfProductGroup);
                }
                _result.setProductGroup(_tmp_6);
                final String _tmp_7;
                if (_cursor.isNull(_cursorIndexOfMake)) {
                    _tmp_7 = null;
                } else {
                    _tmp_7 = _cursor.getString(_cursorIndexOfMake);
                }
                _result.setMake(_tmp_7);
                final String _tmp_8;
                if (_cursor.isNull(_cursorIndexOfHours)) {
                    _tmp_8 = null;
                } else {
                    _tmp_8 = _cursor.getString(_cursorIndexOfHours);
                }
                _result.setHours(_tmp_8);
                final String _tmp_9;
                if (_cursor.isNull(_cursorIndexOfFuelRemainingPercentage)) {
                    _tmp_9 = null;
                } else {
                    _tmp_9 = _cursor.getString(_cursorIndexOfFuelRemainingPercentage);
                }
                _result.setFuelRemainingPercentage(_tmp_9);
                final String _tmp_10;
                if (_cursor.isNull(_cursorIndexOfProductGroupId)) {
                    _tmp_10 = null;
                } else {
                    _tmp_10 = _cursor.getString(_cursorIndexOfProductGroupId);
                }
                _result.setProductGroupId(_tmp_10);
                // The isNull check comes before getLong so that a NULL column reaches
                // fromTimestamp as null rather than as a number.
                final Long _tmp_11;
                if (_cursor.isNull(_cursorIndexOfFuelUsedUpdated)) {
                    _tmp_11 = null;
                } else {
                    _tmp_11 = _cursor.getLong(_cursorIndexOfFuelUsedUpdated);
                }
                _result.setFuelUsedUpdated(dateConverter.fromTimestamp(_tmp_11));
                final Long _tmp_12;
                if (_cursor.isNull(_cursorIndexOfIdleTimeUpdated)) {
                    _tmp_12 = null;
                } else {
                    _tmp_12 = _cursor.getLong(_cursorIndexOfIdleTimeUpdated);
                }
                _result.setIdleTimeUpdated(dateConverter.fromTimestamp(_tmp_12));
                final String _tmp_13;
                if (_cursor.isNull(_cursorIndexOfLocalId)) {
                    _tmp_13 = null;
                } else {
                    _tmp_13 = _cursor.getString(_cursorIndexOfLocalId);
                }
                _result.setLocalId(_tmp_13);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.c();
        }
    }

    /**
     * Binds assetId once, outside the Callable. The returned LiveData comes from database.e.b,
     * given the table names, false and the Callable. The array lists asset and productGroup, the
     * two tables that call reads: asset directly and productGroup through loadProductGroups.
     */
    @Override
    public LiveData<AssetWithProductGroup> getAssetWithProductGroup(final String assetId) {
        final String _sql = "SELECT * FROM asset WHERE id = ?";
        final v_2 _statement = v_2.a(_sql, 1);
        int _argIndex = 1;
        if (assetId == null) {
            _statement.V(_argIndex);
        } else {
            _statement.z(_argIndex, assetId);
        }
        return database.e.b(new String[]{"productGroup","asset"}, false, new Callable<AssetWithProductGroup>() {
            @Override
            public AssetWithProductGroup call() {
                // The third argument to DBUtil.query is true here, as in
                // observeAssetsWithProductGroup, which also walks its cursor twice. The
                // single-table readers pass false.
                final Cursor _cursor = DBUtil.query(database, _statement.query, true, null);
                try {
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
                    // In the first pass, each non-null productGroupId becomes a key mapped to
                    // null, so duplicate ids collapse into one key and later into one bind
                    // argument. For example, rows with g1, g1 and NULL give the map {g1: null}.
                    final ArrayMap<String, ProductGroup> _collectionProductGroup = new ArrayMap<String, ProductGroup>();
                    while (_cursor.moveToNext()) {
                        if (!_cursor.isNull(_cursorIndexOfProductGroupId)) {
                            final String _tmpKey;
                            _tmpKey = _cursor.getString(_cursorIndexOfProductGroupId);
                            _collectionProductGroup.put(_tmpKey, null);
                        }
                    }
                    // Rewinds to before the first row, because the first loop left the cursor past
                    // the end. The second pass then reads from row 0 again.
                    _cursor.moveToPosition(-1);
                    // Replaces each null value with the loaded ProductGroup. Ids with no row in
                    // productGroup stay mapped to null.
                    loadProductGroups(_collectionProductGroup);
                    final AssetWithProductGroup _result;
                    if (_cursor.moveToFirst()) {
                        final Asset _tmpObject;
                        // An Asset is built only when at least one of its fourteen columns is
                        // non-null. A row with every column NULL yields a result whose asset field
                        // is null.
                        if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfFleetId) && _cursor.isNull(_cursorIndexOfProductGroupDescription) && _cursor.isNull(_cursorIndexOfSerial) && _cursor.isNull(_cursorIndexOfVin) && _cursor.isNull(_cursorIndexOfModel) && _cursor.isNull(_cursorIndexOfProductGroup) && _cursor.isNull(_cursorIndexOfMake) && _cursor.isNull(_cursorIndexOfHours) && _cursor.isNull(_cursorIndexOfFuelRemainingPercentage) && _cursor.isNull(_cursorIndexOfProductGroupId) && _cursor.isNull(_cursorIndexOfFuelUsedUpdated) && _cursor.isNull(_cursorIndexOfIdleTimeUpdated) && _cursor.isNull(_cursorIndexOfLocalId)) {
                            _tmpObject = null;
                        } else {
                            _tmpObject = new Asset();
                            final String _tmp;
                            if (_cursor.isNull(_cursorIndexOfId)) {
                                _tmp = null;
                            } else {
                                _tmp = _cursor.getString(_cursorIndexOfId);
                            }
                            _tmpObject.setId(_tmp);
                            final String _tmp_1;
                            if (_cursor.isNull(_cursorIndexOfFleetId)) {
                                _tmp_1 = null;
                            } else {
                                _tmp_1 = _cursor.getString(_cursorIndexOfFleetId);
                            }
                            _tmpObject.setFleetId(_tmp_1);
                            final String _tmp_2;
                            if (_cursor.isNull(_cursorIndexOfProductGroupDescription)) {
                                _tmp_2 = null;
                            } else {
                                _tmp_2 = _cursor.getString(_cursorIndexOfProductGroupDescription);
                            }
                            _tmpObject.setProductGroupDescription(_tmp_2);
                            final String _tmp_3;
                            if (_cursor.isNull(_cursorIndexOfSerial)) {
                                _tmp_3 = null;
                            } else {
                                _tmp_3 = _cursor.getString(_cursorIndexOfSerial);
                            }
                            _tmpObject.setSerial(_tmp_3);
                            final String _tmp_4;
                            if (_cursor.isNull(_cursorIndexOfVin)) {
                                _tmp_4 = null;
                            } else {
                                _tmp_4 = _cursor.getString(_cursorIndexOfVin);
                            }
                            _tmpObject.setVin(_tmp_4);
                            final String _tmp_5;
                            if (_cursor.isNull(_cursorIndexOfModel)) {
                                _tmp_5 = null;
                            } else {
                                _tmp_5 = _cursor.getString(_cursorIndexOfModel);
                            }
                            _tmpObject.setModel(_tmp_5);
                            final String _tmp_6;
                            if (_cursor.isNull(_cursorIndexOfProductGroup)) {
                                _tmp_6 = null;
                            } else {
                                _tmp_6 = _cursor.getString(_cursorIndexOfProductGroup);
                            }
                            _tmpObject.setProductGroup(_tmp_6);
                            final String _tmp_7;
                            if (_cursor.isNull(_cursorIndexOfMake)) {
                                _tmp_7 = null;
                            } else {
                                _tmp_7 = _cursor.getString(_cursorIndexOfMake);
                            }
                            _tmpObject.setMake(_tmp_7);
                            final String _tmp_8;
                            if (_cursor.isNull(_cursorIndexOfHours)) {
                                _tmp_8 = null;
                            } else {
                                _tmp_8 = _cursor.getString(_cursorIndexOfHours);
                            }
                            _tmpObject.setHours(_tmp_8);
                            final String _tmp_9;
                            if (_cursor.isNull(_cursorIndexOfFuelRemainingPercentage)) {
                                _tmp_9 = null;
                            } else {
                                _tmp_9 = _cursor.getString(_cursorIndexOfFuelRemainingPercentage);
                            }
                            _tmpObject.setFuelRemainingPercentage(_tmp_9);
                            final String _tmp_10;
                            if (_cursor.isNull(_cursorIndexOfProductGroupId)) {
                                _tmp_10 = null;
                            } else {
                                _tmp_10 = _cursor.getString(_cursorIndexOfProductGroupId);
                            }
                            _tmpObject.setProductGroupId(_tmp_10);
                            final Long _tmp_11;
                            if (_cursor.isNull(_cursorIndexOfFuelUsedUpdated)) {
                                _tmp_11 = null;
                            } else {
                                _tmp_11 = _cursor.getLong(_cursorIndexOfFuelUsedUpdated);
                            }
                            _tmpObject.setFuelUsedUpdated(dateConverter.fromTimestamp(_tmp_11));
                            final Long _tmp_12;
                            if (_cursor.isNull(_cursorIndexOfIdleTimeUpdated)) {
                                _tmp_12 = null;
                            } else {
                                _tmp_12 = _cursor.getLong(_cursorIndexOfIdleTimeUpdated);
                            }
                            _tmpObject.setIdleTimeUpdated(dateConverter.fromTimestamp(_tmp_12));
                            final String _tmp_13;
                            if (_cursor.isNull(_cursorIndexOfLocalId)) {
                                _tmp_13 = null;
                            } else {
                                _tmp_13 = _cursor.getString(_cursorIndexOfLocalId);
                            }
                            _tmpObject.setLocalId(_tmp_13);
                        }
                        // Looks up the group by this row's productGroupId in the filled map. A
                        // NULL id, or an id with no productGroup row, leaves productGroup null
                        // while asset is still set.
                        final ProductGroup _tmpProductGroup;
                        if (!_cursor.isNull(_cursorIndexOfProductGroupId)) {
                            final String _tmpKey_1;
                            _tmpKey_1 = _cursor.getString(_cursorIndexOfProductGroupId);
                            _tmpProductGroup = _collectionProductGroup.get(_tmpKey_1);
                        } else {
                            _tmpProductGroup = null;
                        }
                        _result = new AssetWithProductGroup();
                        _result.asset = _tmpObject;
                        _result.productGroup = _tmpProductGroup;
                    } else {
                        // When no row matches, the value produced is null, not an
                        // AssetWithProductGroup with empty fields.
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // c is called from finalize rather than after call returns, so the statement bound in
            // the enclosing method stays usable for every invocation of call on this Callable.
            @Override
            public void finalize() {
                _statement.c();
            }
        });
    }

    /**
     * Lists only asset as the watched table and filters by serial. With LIMIT 1 and no ORDER BY,
     * SQL does not fix which of several rows sharing a serial comes back.
     */
    @Override
    public LiveData<Asset> observeAsset(final String serial) {
        final String _sql = "SELECT * FROM asset WHERE serial = ? LIMIT 1";
        final v_2 _statement = v_2.a(_sql, 1);
        int _argIndex = 1;
        if (serial == null) {
            _statement.V(_argIndex);
        } else {
            _statement.z(_argIndex, serial);
        }
        return database.e.b(new String[]{"asset"}, false, new Callable<Asset>() {
            @Override
            public Asset call() {
                // Unlike the two-pass readers, this cursor is read once and only its first row is
                // mapped, so no rewind or product-group lookup is needed.
                final Cursor _cursor = DBUtil.query(database, _statement.query, false, null);
                try {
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
                    final Asset _result;
                    if (_cursor.moveToFirst()) {
                        _result = new Asset();
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfId);
                        }
                        _result.setId(_tmp);
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfFleetId)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfFleetId);
                        }
                        _result.setFleetId(_tmp_1);
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfProductGroupDescription)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfProductGroupDescription);
                        }
                        _result.setProductGroupDescription(_tmp_2);
                        final String _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfSerial)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getString(_cursorIndexOfSerial);
                        }
                        _result.setSerial(_tmp_3);
                        final String _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfVin)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getString(_cursorIndexOfVin);
                        }
                        _result.setVin(_tmp_4);
                        final String _tmp_5;
                        if (_cursor.isNull(_cursorIndexOfModel)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _cursor.getString(_cursorIndexOfModel);
                        }
                        _result.setModel(_tmp_5);
                        final String _tmp_6;
                        if (_cursor.isNull(_cursorIndexOfProductGroup)) {
                            _tmp_6 = null;
                        } else {
                            _tmp_6 = _cursor.getString(_cursorIndexOfProductGroup);
                        }
                        _result.setProductGroup(_tmp_6);
                        final String _tmp_7;
                        if (_cursor.isNull(_cursorIndexOfMake)) {
                            _tmp_7 = null;
                        } else {
                            _tmp_7 = _cursor.getString(_cursorIndexOfMake);
                        }
                        _result.setMake(_tmp_7);
                        final String _tmp_8;
                        if (_cursor.isNull(_cursorIndexOfHours)) {
                            _tmp_8 = null;
                        } else {
                            _tmp_8 = _cursor.getString(_cursorIndexOfHours);
                        }
                        _result.setHours(_tmp_8);
                        final String _tmp_9;
                        if (_cursor.isNull(_cursorIndexOfFuelRemainingPercentage)) {
                            _tmp_9 = null;
                        } else {
                            _tmp_9 = _cursor.getString(_cursorIndexOfFuelRemainingPercentage);
                        }
                        _result.setFuelRemainingPercentage(_tmp_9);
                        final String _tmp_10;
                        if (_cursor.isNull(_cursorIndexOfProductGroupId)) {
                            _tmp_10 = null;
                        } else {
                            _tmp_10 = _cursor.getString(_cursorIndexOfProductGroupId);
                        }
                        _result.setProductGroupId(_tmp_10);
                        final Long _tmp_11;
                        if (_cursor.isNull(_cursorIndexOfFuelUsedUpdated)) {
                            _tmp_11 = null;
                        } else {
                            _tmp_11 = _cursor.getLong(_cursorIndexOfFuelUsedUpdated);
                        }
                        _result.setFuelUsedUpdated(dateConverter.fromTimestamp(_tmp_11));
                        final Long _tmp_12;
                        if (_cursor.isNull(_cursorIndexOfIdleTimeUpdated)) {
                            _tmp_12 = null;
                        } else {
                            _tmp_12 = _cursor.getLong(_cursorIndexOfIdleTimeUpdated);
                        }
                        _result.setIdleTimeUpdated(dateConverter.fromTimestamp(_tmp_12));
                        final String _tmp_13;
                        if (_cursor.isNull(_cursorIndexOfLocalId)) {
                            _tmp_13 = null;
                        } else {
                            _tmp_13 = _cursor.getString(_cursorIndexOfLocalId);
                        }
                        _result.setLocalId(_tmp_13);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // As in the other LiveData readers, the statement reaches c only through finalize,
            // because call reads _statement.query each time it runs.
            @Override
            public void finalize() {
                _statement.c();
            }
        });
    }

    /**
     * Has the same shape as observeAsset but filters on vin. A null vin is bound through V, and
     * vin = NULL never holds, so call returns null.
     */
    @Override
    public LiveData<Asset> observeAssetByVin(final String vin) {
        final String _sql = "SELECT * FROM asset WHERE vin = ? LIMIT 1";
        final v_2 _statement = v_2.a(_sql, 1);
        int _argIndex = 1;
        if (vin == null) {
            _statement.V(_argIndex);
        } else {
            _statement.z(_argIndex, vin);
        }
        return database.e.b(new String[]{"asset"}, false, new Callable<Asset>() {
            @Override
            public Asset call() {
                final Cursor _cursor = DBUtil.query(database, _statement.query, false, null);
                try {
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
                    final Asset _result;
                    if (_cursor.moveToFirst()) {
                        _result = new Asset();
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfId);
                        }
                        _result.setId(_tmp);
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfFleetId)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfFleetId);
                        }
                        _result.setFleetId(_tmp_1);
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfProductGroupDescription)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfProductGroupDescription);
                        }
                        _result.setProductGroupDescription(_tmp_2);
                        final String _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfSerial)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getString(_cursorIndexOfSerial);
                        }
                        _result.setSerial(_tmp_3);
                        final String _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfVin)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getString(_cursorIndexOfVin);
                        }
                        _result.setVin(_tmp_4);
                        final String _tmp_5;
                        if (_cursor.isNull(_cursorIndexOfModel)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _cursor.getString(_cursorIndexOfModel);
                        }
                        _result.setModel(_tmp_5);
                        final String _tmp_6;
                        if (_cursor.isNull(_cursorIndexOfProductGroup)) {
                            _tmp_6 = null;
                        } else {
                            _tmp_6 = _cursor.getString(_cursorIndexOfProductGroup);
                        }
                        _result.setProductGroup(_tmp_6);
                        final String _tmp_7;
                        if (_cursor.isNull(_cursorIndexOfMake)) {
                            _tmp_7 = null;
                        } else {
                            _tmp_7 = _cursor.getString(_cursorIndexOfMake);
                        }
                        _result.setMake(_tmp_7);
                        final String _tmp_8;
                        if (_cursor.isNull(_cursorIndexOfHours)) {
                            _tmp_8 = null;
                        } else {
                            _tmp_8 = _cursor.getString(_cursorIndexOfHours);
                        }
                        _result.setHours(_tmp_8);
                        final String _tmp_9;
                        if (_cursor.isNull(_cursorIndexOfFuelRemainingPercentage)) {
                            _tmp_9 = null;
                        } else {
                            _tmp_9 = _cursor.getString(_cursorIndexOfFuelRemainingPercentage);
                        }
                        _result.setFuelRemainingPercentage(_tmp_9);
                        final String _tmp_10;
                        if (_cursor.isNull(_cursorIndexOfProductGroupId)) {
                            _tmp_10 = null;
                        } else {
                            _tmp_10 = _cursor.getString(_cursorIndexOfProductGroupId);
                        }
                        _result.setProductGroupId(_tmp_10);
                        final Long _tmp_11;
                        if (_cursor.isNull(_cursorIndexOfFuelUsedUpdated)) {
                            _tmp_11 = null;
                        } else {
                            _tmp_11 = _cursor.getLong(_cursorIndexOfFuelUsedUpdated);
                        }
                        _result.setFuelUsedUpdated(dateConverter.fromTimestamp(_tmp_11));
                        final Long _tmp_12;
                        if (_cursor.isNull(_cursorIndexOfIdleTimeUpdated)) {
                            _tmp_12 = null;
                        } else {
                            _tmp_12 = _cursor.getLong(_cursorIndexOfIdleTimeUpdated);
                        }
                        _result.setIdleTimeUpdated(dateConverter.fromTimestamp(_tmp_12));
                        final String _tmp_13;
                        if (_cursor.isNull(_cursorIndexOfLocalId)) {
                            _tmp_13 = null;
                        } else {
                            _tmp_13 = _cursor.getString(_cursorIndexOfLocalId);
                        }
                        _result.setLocalId(_tmp_13);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The statement bound in observeAssetByVin is passed to c only when this Callable is
            // finalized, not at the end of each call.
            @Override
            public void finalize() {
                _statement.c();
            }
        });
    }

    /**
     * The query compares the single argument with both serial and vin, so one string finds an
     * asset by either column. With LIMIT 1 and no ORDER BY, a value equal to one row's serial and
     * another row's vin may return either row.
     */
    @Override
    public Asset getAssetByVin(final String vinOrSerialNumber) {
        final String _sql = "SELECT * FROM asset WHERE serial = ? OR vin = ? LIMIT 1";
        final v_2 _statement = v_2.a(_sql, 2);
        int _argIndex = 1;
        if (vinOrSerialNumber == null) {
            _statement.V(_argIndex);
        } else {
            _statement.z(_argIndex, vinOrSerialNumber);
        }
        // Binds the same value a second time at index 2 for the vin comparison. The statement was
        // created with two arguments so that both placeholders can be bound.
        _argIndex = 2;
        if (vinOrSerialNumber == null) {
            _statement.V(_argIndex);
        } else {
            _statement.z(_argIndex, vinOrSerialNumber);
        }
        // The query runs here, after b, before the method returns, unlike the LiveData variants,
        // whose query runs inside call.
        database.b();
        final Cursor _cursor = DBUtil.query(database, _statement.query, false, null);
        try {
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
            final Asset _result;
            if (_cursor.moveToFirst()) {
                _result = new Asset();
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfId);
                }
                _result.setId(_tmp);
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfFleetId)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfFleetId);
                }
                _result.setFleetId(_tmp_1);
                final String _tmp_2;
                if (_cursor.isNull(_cursorIndexOfProductGroupDescription)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getString(_cursorIndexOfProductGroupDescription);
                }
                _result.setProductGroupDescription(_tmp_2);
                final String _tmp_3;
                if (_cursor.isNull(_cursorIndexOfSerial)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getString(_cursorIndexOfSerial);
                }
                _result.setSerial(_tmp_3);
                final String _tmp_4;
                if (_cursor.isNull(_cursorIndexOfVin)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _cursor.getString(_cursorIndexOfVin);
                }
                _result.setVin(_tmp_4);
                final String _tmp_5;
                if (_cursor.isNull(_cursorIndexOfModel)) {
                    _tmp_5 = null;
                } else {
                    _tmp_5 = _cursor.getString(_cursorIndexOfModel);
                }
                _result.setModel(_tmp_5);
                final String _tmp_6;
                if (_cursor.isNull(_cursorIndexOfProductGroup)) {
                    _tmp_6 = null;
                } else {
                    _tmp_6 = _cursor.getString(_cursorIndexOfProductGroup);
                }
                _result.setProductGroup(_tmp_6);
                final String _tmp_7;
                if (_cursor.isNull(_cursorIndexOfMake)) {
                    _tmp_7 = null;
                } else {
                    _tmp_7 = _cursor.getString(_cursorIndexOfMake);
                }
                _result.setMake(_tmp_7);
                final String _tmp_8;
                if (_cursor.isNull(_cursorIndexOfHours)) {
                    _tmp_8 = null;
                } else {
                    _tmp_8 = _cursor.getString(_cursorIndexOfHours);
                }
                _result.setHours(_tmp_8);
                final String _tmp_9;
                if (_cursor.isNull(_cursorIndexOfFuelRemainingPercentage)) {
                    _tmp_9 = null;
                } else {
                    _tmp_9 = _cursor.getString(_cursorIndexOfFuelRemainingPercentage);
                }
                _result.setFuelRemainingPercentage(_tmp_9);
                final String _tmp_10;
                if (_cursor.isNull(_cursorIndexOfProductGroupId)) {
                    _tmp_10 = null;
                } else {
                    _tmp_10 = _cursor.getString(_cursorIndexOfProductGroupId);
                }
                _result.setProductGroupId(_tmp_10);
                final Long _tmp_11;
                if (_cursor.isNull(_cursorIndexOfFuelUsedUpdated)) {
                    _tmp_11 = null;
                } else {
                    _tmp_11 = _cursor.getLong(_cursorIndexOfFuelUsedUpdated);
                }
                _result.setFuelUsedUpdated(dateConverter.fromTimestamp(_tmp_11));
                final Long _tmp_12;
                if (_cursor.isNull(_cursorIndexOfIdleTimeUpdated)) {
                    _tmp_12 = null;
                } else {
                    _tmp_12 = _cursor.getLong(_cursorIndexOfIdleTimeUpdated);
                }
                _result.setIdleTimeUpdated(dateConverter.fromTimestamp(_tmp_12));
                final String _tmp_13;
                if (_cursor.isNull(_cursorIndexOfLocalId)) {
                    _tmp_13 = null;
                } else {
                    _tmp_13 = _cursor.getString(_cursorIndexOfLocalId);
                }
                _result.setLocalId(_tmp_13);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.c();
        }
    }

    /**
     * Searches for the string as a substring of serial, vin and fleetId and caps the result at 30
     * rows, binding the string three times. For example, search "12" builds the pattern '%12%' and
     * matches serial "A1234" or fleetId "X12". A null search makes every pattern NULL, so no row
     * matches and the list is empty. A % or _ inside search keeps its LIKE wildcard meaning, and
     * SQLite's LIKE ignores ASCII case by default.
     */
    @Override
    public LiveData<List<AssetWithProductGroup>> observeAssetsWithProductGroup(final String search) {
        final String _sql = "SELECT * FROM asset WHERE (serial LIKE '%' || ? || '%' OR vin LIKE '%' || ? || '%'  OR fleetId LIKE '%' || ? || '%') LIMIT 30";
        final v_2 _statement = v_2.a(_sql, 3);
        int _argIndex = 1;
        if (search == null) {
            _statement.V(_argIndex);
        } else {
            _statement.z(_argIndex, search);
        }
        _argIndex = 2;
        if (search == null) {
            _statement.V(_argIndex);
        } else {
            _statement.z(_argIndex, search);
        }
        _argIndex = 3;
        if (search == null) {
            _statement.V(_argIndex);
        } else {
            _statement.z(_argIndex, search);
        }
        return database.e.b(new String[]{"productGroup","asset"}, false, new Callable<List<AssetWithProductGroup>>() {
            @Override
            public List<AssetWithProductGroup> call() {
                final Cursor _cursor = DBUtil.query(database, _statement.query, true, null);
                try {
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
                    // Ids are gathered from all rows before any group is loaded. Since LIMIT 30
                    // allows at most 30 rows, at most 30 keys reach loadProductGroups, and its
                    // 999-key branch is never taken from here.
                    final ArrayMap<String, ProductGroup> _collectionProductGroup = new ArrayMap<String, ProductGroup>();
                    while (_cursor.moveToNext()) {
                        if (!_cursor.isNull(_cursorIndexOfProductGroupId)) {
                            final String _tmpKey;
                            _tmpKey = _cursor.getString(_cursorIndexOfProductGroupId);
                            _collectionProductGroup.put(_tmpKey, null);
                        }
                    }
                    // Rewinds so that the second moveToNext loop starts at row 0. Without this,
                    // the first loop's end position would leave the result list empty.
                    _cursor.moveToPosition(-1);
                    loadProductGroups(_collectionProductGroup);
                    // Presized to the row count. Each cursor row yields exactly one element,
                    // including rows whose asset or productGroup ends up null.
                    final List<AssetWithProductGroup> _result = new ArrayList<AssetWithProductGroup>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final AssetWithProductGroup _item;
                        final Asset _tmpObject;
                        // An all-NULL row produces an element whose asset is null. Any non-null
                        // column makes the code build a full Asset from every column.
                        if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfFleetId) && _cursor.isNull(_cursorIndexOfProductGroupDescription) && _cursor.isNull(_cursorIndexOfSerial) && _cursor.isNull(_cursorIndexOfVin) && _cursor.isNull(_cursorIndexOfModel) && _cursor.isNull(_cursorIndexOfProductGroup) && _cursor.isNull(_cursorIndexOfMake) && _cursor.isNull(_cursorIndexOfHours) && _cursor.isNull(_cursorIndexOfFuelRemainingPercentage) && _cursor.isNull(_cursorIndexOfProductGroupId) && _cursor.isNull(_cursorIndexOfFuelUsedUpdated) && _cursor.isNull(_cursorIndexOfIdleTimeUpdated) && _cursor.isNull(_cursorIndexOfLocalId)) {
                            _tmpObject = null;
                        } else {
                            _tmpObject = new Asset();
                            final String _tmp;
                            if (_cursor.isNull(_cursorIndexOfId)) {
                                _tmp = null;
                            } else {
                                _tmp = _cursor.getString(_cursorIndexOfId);
                            }
                            _tmpObject.setId(_tmp);
                            final String _tmp_1;
                            if (_cursor.isNull(_cursorIndexOfFleetId)) {
                                _tmp_1 = null;
                            } else {
                                _tmp_1 = _cursor.getString(_cursorIndexOfFleetId);
                            }
                            _tmpObject.setFleetId(_tmp_1);
                            final String _tmp_2;
                            if (_cursor.isNull(_cursorIndexOfProductGroupDescription)) {
                                _tmp_2 = null;
                            } else {
                                _tmp_2 = _cursor.getString(_cursorIndexOfProductGroupDescription);
                            }
                            _tmpObject.setProductGroupDescription(_tmp_2);
                            final String _tmp_3;
                            if (_cursor.isNull(_cursorIndexOfSerial)) {
                                _tmp_3 = null;
                            } else {
                                _tmp_3 = _cursor.getString(_cursorIndexOfSerial);
                            }
                            _tmpObject.setSerial(_tmp_3);
                            final String _tmp_4;
                            if (_cursor.isNull(_cursorIndexOfVin)) {
                                _tmp_4 = null;
                            } else {
                                _tmp_4 = _cursor.getString(_cursorIndexOfVin);
                            }
                            _tmpObject.setVin(_tmp_4);
                            final String _tmp_5;
                            if (_cursor.isNull(_cursorIndexOfModel)) {
                                _tmp_5 = null;
                            } else {
                                _tmp_5 = _cursor.getString(_cursorIndexOfModel);
                            }
                            _tmpObject.setModel(_tmp_5);
                            final String _tmp_6;
                            if (_cursor.isNull(_cursorIndexOfProductGroup)) {
                                _tmp_6 = null;
                            } else {
                                _tmp_6 = _cursor.getString(_cursorIndexOfProductGroup);
                            }
                            _tmpObject.setProductGroup(_tmp_6);
                            final String _tmp_7;
                            if (_cursor.isNull(_cursorIndexOfMake)) {
                                _tmp_7 = null;
                            } else {
                                _tmp_7 = _cursor.getString(_cursorIndexOfMake);
                            }
                            _tmpObject.setMake(_tmp_7);
                            final String _tmp_8;
                            if (_cursor.isNull(_cursorIndexOfHours)) {
                                _tmp_8 = null;
                            } else {
                                _tmp_8 = _cursor.getString(_cursorIndexOfHours);
                            }
                            _tmpObject.setHours(_tmp_8);
                            final String _tmp_9;
                            if (_cursor.isNull(_cursorIndexOfFuelRemainingPercentage)) {
                                _tmp_9 = null;
                            } else {
                                _tmp_9 = _cursor.getString(_cursorIndexOfFuelRemainingPercentage);
                            }
                            _tmpObject.setFuelRemainingPercentage(_tmp_9);
                            final String _tmp_10;
                            if (_cursor.isNull(_cursorIndexOfProductGroupId)) {
                                _tmp_10 = null;
                            } else {
                                _tmp_10 = _cursor.getString(_cursorIndexOfProductGroupId);
                            }
                            _tmpObject.setProductGroupId(_tmp_10);
                            final Long _tmp_11;
                            if (_cursor.isNull(_cursorIndexOfFuelUsedUpdated)) {
                                _tmp_11 = null;
                            } else {
                                _tmp_11 = _cursor.getLong(_cursorIndexOfFuelUsedUpdated);
                            }
                            _tmpObject.setFuelUsedUpdated(dateConverter.fromTimestamp(_tmp_11));
                            final Long _tmp_12;
                            if (_cursor.isNull(_cursorIndexOfIdleTimeUpdated)) {
                                _tmp_12 = null;
                            } else {
                                _tmp_12 = _cursor.getLong(_cursorIndexOfIdleTimeUpdated);
                            }
                            _tmpObject.setIdleTimeUpdated(dateConverter.fromTimestamp(_tmp_12));
                            final String _tmp_13;
                            if (_cursor.isNull(_cursorIndexOfLocalId)) {
                                _tmp_13 = null;
                            } else {
                                _tmp_13 = _cursor.getString(_cursorIndexOfLocalId);
                            }
                            _tmpObject.setLocalId(_tmp_13);
                        }
                        // Each row looks up its own productGroupId, so rows that share an id
                        // receive the same ProductGroup instance from the map.
                        final ProductGroup _tmpProductGroup;
                        if (!_cursor.isNull(_cursorIndexOfProductGroupId)) {
                            final String _tmpKey_1;
                            _tmpKey_1 = _cursor.getString(_cursorIndexOfProductGroupId);
                            _tmpProductGroup = _collectionProductGroup.get(_tmpKey_1);
                        } else {
                            _tmpProductGroup = null;
                        }
                        _item = new AssetWithProductGroup();
                        _item.asset = _tmpObject;
                        _item.productGroup = _tmpProductGroup;
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The statement stays bound for the Callable's lifetime and is passed to c only from
            // finalize.
            @Override
            public void finalize() {
                _statement.c();
            }
        });
    }

    /**
     * Counts rows in `asset`.
     */
    @Override
    public int countAssets() {
        // COUNT(*) yields one row even for an empty table, so the else branch returning 0 covers
        // only a cursor that has no rows at all.
        final String _sql = "SELECT COUNT(*) FROM asset";
        final v_2 _statement = v_2.a(_sql, 0);
        database.b();
        final Cursor _cursor = DBUtil.query(database, _statement.query, false, null);
        try {
            final int _result;
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.c();
        }
    }

    /**
     * Fills in place the values of a map whose keys are productGroup ids. Callers put each id with
     * a null value, and after return each key maps to its ProductGroup, or still to null if no row
     * has that id. An empty map returns at once without running a query.
     */
    public final void loadProductGroups(final ArrayMap<String, ProductGroup> _map) {
        final java.util.Set<String> __mapKeySetFrame = _map.keySet();
        if (__mapKeySetFrame.isEmpty()) {
            return;
        }
        // Large key sets are loaded in batches of 999 to stay within the bind-argument limit
        if (_map.size() > 999) {
            // For example, 2500 keys give batches of 999, 999 and 502. Each batch is small enough
            // that the recursive call takes the single-query path, and putAll then copies its
            // loaded values back into the caller's map.
            ArrayMap<String, ProductGroup> _tmpInnerMap = new ArrayMap<String, ProductGroup>(999);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = _map.size();
            // keyAt walks the map by index from 0 to size minus 1, so every key lands in exactly
            // one batch.
            while (_mapIndex < _limit) {
                _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
                _mapIndex++;
                _tmpIndex++;
                if (_tmpIndex == 999) {
                    loadProductGroups(_tmpInnerMap);
                    _map.putAll((Map<String, ProductGroup>) _tmpInnerMap);
                    _tmpInnerMap = new ArrayMap<String, ProductGroup>(999);
                    _tmpIndex = 0;
                }
            }
            // Handles the remainder batch left after the loop; with 2500 keys, these are the final
            // 502. Without this step, those keys would keep null values.
            if (_tmpIndex > 0) {
                loadProductGroups(_tmpInnerMap);
                _map.putAll((Map<String, ProductGroup>) _tmpInnerMap);
            }
            return;
        }
        final StringBuilder _stringBuilder = new StringBuilder();
        // The select list is explicit, so the fixed column positions 0 to 7 assigned below match
        // it regardless of the table's stored column order.
        _stringBuilder.append("SELECT `id`,`names`,`parentId`,`imageUrlSvg`,`imageUrlPng`,`modified`,`created`,`localId` FROM `productGroup` WHERE `id` IN (");
        final int _inputSize = __mapKeySetFrame.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // Uses one bind argument per key. Only maps of at most 999 keys reach this point, since
        // larger ones were split above.
        final int _argCount = 0 + _inputSize;
        final v_2 _stmt = v_2.a(_sql, _argCount);
        int _argIndex = 1;
        // Binds the keys in key-set iteration order. A null key would be bound through V and could
        // match no row.
        for (Object _key : __mapKeySetFrame) {
            final String _item = (String) _key;
            if (_item == null) {
                _stmt.V(_argIndex);
            } else {
                _stmt.z(_argIndex, _item);
            }
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(database, _stmt.query, false, null);
        try {
            // If the id column is absent, the method returns with every value still null rather
            // than throwing, and the finally block still closes the cursor.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id");
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfId = 0;
            final int _cursorIndexOfNames = 1;
            final int _cursorIndexOfParentId = 2;
            final int _cursorIndexOfImageUrlSvg = 3;
            final int _cursorIndexOfImageUrlPng = 4;
            final int _cursorIndexOfModified = 5;
            final int _cursorIndexOfCreated = 6;
            final int _cursorIndexOfLocalId = 7;
            while (_cursor.moveToNext()) {
                final String _tmpKey;
                // A row with a NULL id cannot match any key, so it is skipped before containsKey
                // runs.
                if (_cursor.isNull(_itemKeyIndex)) {
                    continue;
                }
                _tmpKey = _cursor.getString(_itemKeyIndex);
                // containsKey limits filling to ids that were requested. put overwrites, so if two
                // rows shared a requested id, the later row's object would be kept.
                if (_map.containsKey(_tmpKey)) {
                    final ProductGroup _item_1;
                    final String _tmp;
                    if (_cursor.isNull(_cursorIndexOfId)) {
                        _tmp = null;
                    } else {
                        _tmp = _cursor.getString(_cursorIndexOfId);
                    }
                    final List<ProductGroupName> _tmp_1;
                    final String _tmp_2;
                    if (_cursor.isNull(_cursorIndexOfNames)) {
                        _tmp_2 = null;
                    } else {
                        _tmp_2 = _cursor.getString(_cursorIndexOfNames);
                    }
                    // The names column is stored as text, which
                    // ProductGroupNameConverter.toNameList turns into a list of ProductGroupName.
                    // A NULL column passes null to the converter.
                    _tmp_1 = ProductGroupNameConverter.toNameList(_tmp_2);
                    final String _tmp_3;
                    if (_cursor.isNull(_cursorIndexOfParentId)) {
                        _tmp_3 = null;
                    } else {
                        _tmp_3 = _cursor.getString(_cursorIndexOfParentId);
                    }
                    final String _tmp_4;
                    if (_cursor.isNull(_cursorIndexOfImageUrlSvg)) {
                        _tmp_4 = null;
                    } else {
                        _tmp_4 = _cursor.getString(_cursorIndexOfImageUrlSvg);
                    }
                    final String _tmp_5;
                    if (_cursor.isNull(_cursorIndexOfImageUrlPng)) {
                        _tmp_5 = null;
                    } else {
                        _tmp_5 = _cursor.getString(_cursorIndexOfImageUrlPng);
                    }
                    final String _tmp_6;
                    if (_cursor.isNull(_cursorIndexOfModified)) {
                        _tmp_6 = null;
                    } else {
                        _tmp_6 = _cursor.getString(_cursorIndexOfModified);
                    }
                    final String _tmp_7;
                    if (_cursor.isNull(_cursorIndexOfCreated)) {
                        _tmp_7 = null;
                    } else {
                        _tmp_7 = _cursor.getString(_cursorIndexOfCreated);
                    }
                    // localId is not a constructor argument, so it is set on the built object
                    // afterwards, before the object is stored in the map.
                    _item_1 = new ProductGroup(_tmp, _tmp_1, _tmp_3, _tmp_4, _tmp_5, _tmp_6, _tmp_7);
                    final String _tmp_8;
                    if (_cursor.isNull(_cursorIndexOfLocalId)) {
                        _tmp_8 = null;
                    } else {
                        _tmp_8 = _cursor.getString(_cursorIndexOfLocalId);
                    }
                    _item_1.setLocalId(_tmp_8);
                    _map.put(_tmpKey, _item_1);
                }
            }
        } finally {
            // Runs on every exit from the try block, including the early return when the id column
            // is missing.
            _cursor.close();
        }
    }
}
