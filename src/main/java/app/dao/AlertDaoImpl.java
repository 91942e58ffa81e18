/*
 * Data access for the alerts table, built on a RoomDatabase. The constructor builds the insert,
 * update and mark-all-read statements once, and each call acquires and releases them. The two read
 * queries return LiveData that reruns its Callable whenever the tracker reports the "alerts" table
 * changed. Every write begins a transaction, marks it successful only after the statement runs,
 * and ends it in all cases, so a failure leaves the transaction unmarked. Instants are stored as
 * Longs through DateConverter, and alert types as lowercase names through the two static mapping
 * helpers at the end.
 */
package app.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import kotlin.jvm.internal.Intrinsics;

import com.jaldevik.jcboperator.data.entities.Alert;
import com.jaldevik.jcboperator.data.entities.AlertType;

import java.time.Instant;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import androidx.room.EntityDeletionOrUpdateAdapter;
import app.database.EntityInsertionAdapter;
import app.database.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.converters.DateConverter;

public final class AlertDaoImpl extends AlertDao {
    public final RoomDatabase database;
    /**
     * Prepares an INSERT OR IGNORE statement, so a row that would break a table constraint is
     * skipped instead of raising an error.
     */
    public final EntityInsertionAdapter<Alert> __insertionAdapterOfAlert;
    public final EntityDeletionOrUpdateAdapter<Alert> __updateAdapterOfAlert;
    public final SharedSQLiteStatement __preparedStmtOfMarkAllRead;
    /**
     * Shared by both adapters and the list query to turn an Instant into a Long and back.
     */
    public final DateConverter converters = new DateConverter(6);

    public AlertDaoImpl(final RoomDatabase database) {
        super(0);
        this.database = database;
        this.__insertionAdapterOfAlert = new EntityInsertionAdapter<Alert>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR IGNORE INTO `alerts` (`id`,`assetId`,`description`,`dtc`,`timestamp`,`ALERT_TYPE`,`read`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final Alert entity) {
                // Parameters are 1-based and follow the column order in createQuery, so a column
                // change must update both places. Each null field is bound as SQL NULL.
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getId());
                }
                if (entity.getAssetId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getAssetId());
                }
                if (entity.getDescription() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getDescription());
                }
                if (entity.getDtc() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getDtc());
                }
                final Long _tmp = converters.fromInstant(entity.getTimestamp());
                if (_tmp == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, _tmp);
                }
                if (entity.getALERT_TYPE() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, __AlertType_enumToString(AlertDaoImpl.this, entity.getALERT_TYPE()));
                }
                // The boolean is stored as an integer; for example, read = true binds 1 and false
                // binds 0.
                statement.bindLong(7, entity.getRead() ? 1L : 0L);
            }
        };
        new AtomicBoolean(false);
        // Rewrites every column of the row found by id. Parameter 8 is the WHERE id, bound from
        // the same getter as parameter 1.
        this.__updateAdapterOfAlert = new EntityDeletionOrUpdateAdapter<Alert>(database) {
            @Override
            public String createQuery() {
                return "UPDATE OR IGNORE `alerts` SET `id` = ?,`assetId` = ?,`description` = ?,`dtc` = ?,`timestamp` = ?,`ALERT_TYPE` = ?,`read` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final Alert entity) {
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getId());
                }
                if (entity.getAssetId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getAssetId());
                }
                if (entity.getDescription() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getDescription());
                }
                if (entity.getDtc() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getDtc());
                }
                final Long _tmp = converters.fromInstant(entity.getTimestamp());
                if (_tmp == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, _tmp);
                }
                if (entity.getALERT_TYPE() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, __AlertType_enumToString(AlertDaoImpl.this, entity.getALERT_TYPE()));
                }
                statement.bindLong(7, entity.getRead() ? 1L : 0L);
                // With a null id, the clause becomes `id = NULL`, which is never true in SQL, so
                // no row is updated.
                if (entity.getId() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getId());
                }
            }
        };
        // A single shared statement that binds one asset id and sets read to 1 on every alert of
        // that asset.
        this.__preparedStmtOfMarkAllRead = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE alerts SET read = 1 WHERE assetId = ?";
                return _query;
            }
        };
        new AtomicBoolean(false);
    }

    @Override
    public LiveData<List<Alert>> getAlertsForAsset(final String vin) {
        final String _sql = "SELECT * FROM alerts WHERE assetId = ?";
        // Acquired with one argument slot and bound here, before the LiveData exists, so each
        // rerun of the Callable reuses the same bound query.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (vin == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, vin);
        }
        // The Callable is rerun on each invalidation of "alerts", so a new list is emitted after
        // any insert, update or mark-read on the table.
        return database.invalidationTracker.createLiveData(new String[]{"alerts"}, true, new Callable<List<Alert>>() {
            @Override
            public List<Alert> call() {
                RoomDatabase db = database;
                db.assertNotMainThread();
                // The read runs inside a transaction, and the cursor is closed before the
                // transaction ends.
                db.internalBeginTransaction();
                try {
                    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                    try {
                        // Column indices are looked up by name once, before the loop, so the
                        // result does not depend on the column order SELECT * returns.
                        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                        final int _cursorIndexOfAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, "assetId");
                        final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                        final int _cursorIndexOfDtc = CursorUtil.getColumnIndexOrThrow(_cursor, "dtc");
                        final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
                        final int _cursorIndexOfALERTTYPE = CursorUtil.getColumnIndexOrThrow(_cursor, "ALERT_TYPE");
                        final int _cursorIndexOfRead = CursorUtil.getColumnIndexOrThrow(_cursor, "read");
                        // Presized to the cursor's row count. An asset with no alerts yields an
                        // empty list, not null.
                        final List<Alert> _result = new ArrayList<Alert>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            final Alert _item;
                            final String _tmpId;
                            if (_cursor.isNull(_cursorIndexOfId)) {
                                _tmpId = null;
                            } else {
                                _tmpId = _cursor.getString(_cursorIndexOfId);
                            }
                            final String _tmpAssetId;
                            if (_cursor.isNull(_cursorIndexOfAssetId)) {
                                _tmpAssetId = null;
                            } else {
                                _tmpAssetId = _cursor.getString(_cursorIndexOfAssetId);
                            }
                            final String _tmpDescription;
                            if (_cursor.isNull(_cursorIndexOfDescription)) {
                                _tmpDescription = null;
                            } else {
                                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                            }
                            final String _tmpDtc;
                            if (_cursor.isNull(_cursorIndexOfDtc)) {
                                _tmpDtc = null;
                            } else {
                                _tmpDtc = _cursor.getString(_cursorIndexOfDtc);
                            }
                            final Long _tmp;
                            if (_cursor.isNull(_cursorIndexOfTimestamp)) {
                                _tmp = null;
                            } else {
                                _tmp = _cursor.getLong(_cursorIndexOfTimestamp);
                            }
                            final Instant _tmpTimestamp;
                            _tmpTimestamp = converters.toInstant(_tmp);
                            final AlertType _tmpALERT_TYPE;
                            final String _tmp_1;
                            // There is no isNull check here. A NULL column gives null from
                            // getString, and __stringToAlertType maps null to a null type. Any
                            // other unknown text throws.
                            _tmp_1 = _cursor.getString(_cursorIndexOfALERTTYPE);
                            _tmpALERT_TYPE = __stringToAlertType(AlertDaoImpl.this, _tmp_1);
                            final boolean _tmpRead;
                            final int _tmp_2;
                            _tmp_2 = _cursor.getInt(_cursorIndexOfRead);
                            // Any nonzero value counts as read; for example, 1 becomes true and 0
                            // becomes false.
                            _tmpRead = _tmp_2 != 0;
                            _item = new Alert(_tmpId, _tmpAssetId, _tmpDescription, _tmpDtc, _tmpTimestamp, _tmpALERT_TYPE, _tmpRead);
                            _result.add(_item);
                        }
                        database.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    database.endTransaction();
                }
            }

            // Returns the pooled query to RoomSQLiteQuery only when this Callable is
            // garbage-collected, so the query stays bound for every rerun.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public LiveData<Integer> countUnread(final String assetId) {
        // COUNT(*) returns one row even when nothing matches. For example, an asset with no unread
        // alerts gives 0, and a null assetId gives 0 because `assetId = NULL` never matches.
        final String _sql = "SELECT COUNT(*) FROM alerts WHERE assetId = ? AND read = 0";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (assetId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, assetId);
        }
        return database.invalidationTracker.createLiveData(new String[]{"alerts"}, true, new Callable<Integer>() {
            @Override
            public Integer call() {
                RoomDatabase db = database;
                db.assertNotMainThread();
                db.internalBeginTransaction();
                try {
                    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                    try {
                        final Integer _result;
                        if (_cursor.moveToFirst()) {
                            final Integer _tmp;
                            if (_cursor.isNull(0)) {
                                _tmp = null;
                            } else {
                                _tmp = _cursor.getInt(0);
                            }
                            _result = _tmp;
                        } else {
                            // This null branch is reached only if the cursor has no first row.
                            _result = null;
                        }
                        database.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    database.endTransaction();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Returns the value of executeInsert for the bound alert.
     */
    @Override
    public long insertAlert(final Alert alert) {
        // The checks run before the transaction begins, so a misuse fails before any statement is
        // acquired.
        this.database.assertNotSuspendingTransaction();
        RoomDatabase db = this.database;
        db.assertNotMainThread();
        db.internalBeginTransaction();
        try {
            final EntityInsertionAdapter<Alert> entityInsertionAdapter = this.__insertionAdapterOfAlert;
            long rowId;
            SupportSQLiteStatement stmt = entityInsertionAdapter.acquire();
            try {
                entityInsertionAdapter.bind(stmt, alert);
                rowId = stmt.executeInsert();
            } catch (Throwable e) {
                entityInsertionAdapter.release(stmt);
                throw e;
            }
            // Releasing hands the cached statement back to the next caller.
            entityInsertionAdapter.release(stmt);

            this.database.setTransactionSuccessful();
            return rowId;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void markAllRead(final String assetId) {
        this.database.assertNotSuspendingTransaction();
        // The statement is bound before the transaction begins. Every path after this must release
        // it.
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfMarkAllRead.acquire();
        int _argIndex = 1;
        if (assetId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, assetId);
        }
        final RoomDatabase db = database;
        db.assertNotMainThread();
        db.internalBeginTransaction();
        try {
            // Updates every alert of the asset in one statement, whatever the current read value.
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } catch (Throwable e) {
            database.endTransaction();
            __preparedStmtOfMarkAllRead.release(_stmt);
            throw e;
        }
        database.endTransaction();
        __preparedStmtOfMarkAllRead.release(_stmt);
    }

    @Override
    public void updateAlert(final Alert alert) {
        this.database.assertNotSuspendingTransaction();
        final RoomDatabase db = database;
        db.assertNotMainThread();
        db.internalBeginTransaction();
        try {
            // The adapter binds the alert and runs the UPDATE built in the constructor. If the id
            // matches no row, nothing changes and no error is raised.
            this.__updateAdapterOfAlert.handle(alert);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void replaceAlerts(final List<Alert> alerts, final boolean containsAllAlerts, final String assetId) {
        final RoomDatabase db = database;
        db.assertNotMainThread();
        db.internalBeginTransaction();
        try {
            // Runs the inherited replace logic inside one transaction, so all of its steps commit
            // together or none do.
            super.replaceAlerts(alerts, containsAllAlerts, assetId);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Maps stored text back to an AlertType. The match is exact and case-sensitive: "safety" gives
     * safety, but "Safety" throws IllegalArgumentException. The null check must come first,
     * because a switch on a null String throws NullPointerException.
     */
    public static AlertType __stringToAlertType(final AlertDaoImpl dao, final String _value) {
        final AlertType _result;
        if (_value == null) {
            _result = null;
        } else {
            switch (_value) {
                case "any":
                    _result = AlertType.any;
                    break;
                case "safety":
                    _result = AlertType.safety;
                    break;
                case "health":
                    _result = AlertType.health;
                    break;
                case "operational":
                    _result = AlertType.operational;
                    break;
                case "operator":
                    _result = AlertType.operator;
                    break;
                default:
                    throw new IllegalArgumentException(Intrinsics.stringPlus("Can't convert value to enum, unknown value: ", _value));
            }
        }
        return _result;
    }

    /**
     * Inverse of __stringToAlertType, so a type survives a write and a read; for example, safety →
     * "safety" → safety. The null check is required because a switch on a null enum throws
     * NullPointerException.
     */
    public static String __AlertType_enumToString(final AlertDaoImpl dao, final AlertType _value) {
        if (_value == null) {
            return null;
        }
        final String _result;
        switch (_value) {
            case any:
                _result = "any";
                break;
            case safety:
                _result = "safety";
                break;
            case health:
                _result = "health";
                break;
            case operator:
                _result = "operator";
                break;
            case operational:
                _result = "operational";
                break;
            default:
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
        }
        return _result;
    }
}
