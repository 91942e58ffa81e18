/*
 * Stores and reads inspection-check rows of the assetCheck SQLite table through Room, and
 * assembles each check with its check items and their images from assetCheckItem and
 * assetCheckItemImage. The constructor prepares one insert adapter, one delete adapter and four
 * reusable statements. Each write method binds its arguments, runs one statement inside a
 * transaction and then releases any shared statement it acquired. Check reads map rows into Check
 * objects column by column, turning the two timestamp columns into Date values through the shared
 * dateConverter. The relation reads first collect the selected checks' localId values into maps,
 * fill each map's lists through fetchCheckItems and fetchCheckItemsWithImages (the latter calling
 * fetchCheckItemImages), and only then pair each check with its lists; two methods wrap their
 * query in LiveData that re-runs when watched tables change.
 */
package app.dao;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.lifecycle.LiveData;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import buffer.DateConverter;

import converters.CheckResultConverter;

import com.jaldevik.jcboperator.data.entities.Check;
import com.jaldevik.jcboperator.data.entities.CheckAndItems;
import com.jaldevik.jcboperator.data.entities.CheckItem;
import com.jaldevik.jcboperator.data.entities.CheckItemAndImage;
import com.jaldevik.jcboperator.data.entities.CheckItemImage;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * Implements the CheckDao operations against one RoomDatabase. Every field is set once, in the
 * constructor or its initializer, and is then shared by all calls, so the prepared statements and
 * the date converter are reused rather than rebuilt for each operation.
 */
public final class CheckDaoImpl implements CheckDao {
    /**
     * The database that owns every transaction, query and statement below. All reads and writes go
     * through it, and its invalidation tracker is what re-runs the two LiveData queries when their
     * tables change.
     */
    public final RoomDatabase database;
    /**
     * Writes a whole Check as one assetCheck row with INSERT OR REPLACE, so inserting a check that
     * collides with an existing row on a unique key replaces the stored row instead of failing
     * with a constraint error.
     */
    public final EntityInsertionAdapter<Check> insertionAdapter;
    /**
     * Converts between Date and the Long stored in createdAtUtc and completedAtUtc, used both when
     * binding inserts and updates and when reading rows back; the constructor argument is passed
     * through as given.
     */
    public final DateConverter dateConverter = new DateConverter(6);

    /**
     * Deletes by localId alone, so only the localId of the check handed to deleteCheck decides
     * which row is removed; its other fields play no part.
     */
    public final EntityDeletionOrUpdateAdapter<Check> deletionAdapter;
    /**
     * Reusable statement that sets the id column of the row with a given localId; acquired and
     * released around each call of updateCheckDetails.
     */
    public final SharedSQLiteStatement updateIdStatement;
    /**
     * Reusable statement for the completedAtUtc column, used only by updateCheckDate.
     */
    public final SharedSQLiteStatement updateCompletedAtStatement;
    /**
     * Reusable statement that writes the hours column, used by updateCheckComment.
     */
    public final SharedSQLiteStatement updateHoursStatement;
    /**
     * Reusable statement that empties the whole assetCheck table, used by deleteAllChecks.
     */
    public final SharedSQLiteStatement deleteAllStatement;

    /**
     * Builds all adapters and shared statements over the given database. Each one supplies its SQL
     * text through createQuery, which the library calls when it needs to compile the statement, so
     * nothing is compiled here yet.
     */
    public CheckDaoImpl(final RoomDatabase __db) {
        this.database = __db;
        this.insertionAdapter = new EntityInsertionAdapter<Check>(__db) {
            @Override
            public String createQuery() {
                // The sixteen placeholders are filled by position in bind below, so the column
                // order here and the index passed to each bind call must stay in step; adding a
                // column means adding both a placeholder and a matching bind index.
                return "INSERT OR REPLACE INTO `assetCheck` (`organisationId`,`id`,`vin`,`serial`,`make`,`createdAtUtc`,`completedAtUtc`,`type`,`creatorName`,`creatorOrganizationName`,`templateId`,`templateOrganisation`,`assetId`,`assetLocalId`,`hours`,`localId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Copies each Check field into its placeholder. A null field is stored through
            // bindNull instead of being passed to bindString or bindLong; for example a check with
            // no vin binds NULL at index 3 and leaves every other index unaffected.
            @Override
            public void bind(final SupportSQLiteStatement statement, final Check entity) {
                // Index 1 is organisationId, the first column named in the INSERT list above; the
                // remaining indexes follow that list one by one.
                if (entity.getOrganisationId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getOrganisationId());
                }
                if (entity.getId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getId());
                }
                if (entity.getVin() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getVin());
                }
                if (entity.getSerial() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getSerial());
                }
                if (entity.getMake() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getMake());
                }
                // The creation time is stored as the converter's Long; when the converter returns
                // null, index 6 becomes SQL NULL instead.
                final Long _tmp = dateConverter.dateToTimestamp(entity.getCreatedAtUtc());
                if (_tmp == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, _tmp);
                }
                // Same conversion for the completion time at index 7; getAllChecks selects only
                // rows where this column is not NULL, so binding NULL here keeps the row out of
                // that result.
                final Long _tmp_1 = dateConverter.dateToTimestamp(entity.getCompletedAtUtc());
                if (_tmp_1 == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, _tmp_1);
                }
                if (entity.getType() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getType());
                }
                if (entity.getCreatorName() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getCreatorName());
                }
                if (entity.getCreatorOrganizationName() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getCreatorOrganizationName());
                }
                if (entity.getTemplateId() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.getTemplateId());
                }
                if (entity.getTemplateOrganisation() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entity.getTemplateOrganisation());
                }
                if (entity.getAssetId() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, entity.getAssetId());
                }
                if (entity.getAssetLocalId() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, entity.getAssetLocalId());
                }
                // hours is bound as text, matching the getString read in every mapper and the
                // String argument of updateCheckComment.
                if (entity.getHours() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, entity.getHours());
                }
                // localId is the last placeholder; it is also the key that the delete adapter,
                // every update statement and every single-check read use to find this row.
                if (entity.getLocalId() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, entity.getLocalId());
                }
            }
        };
        // Prepares the delete used by deleteCheck; handle binds and runs it for the one entity
        // passed in.
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<Check>(__db) {
            @Override
            public String createQuery() {
                // A NULL localId makes this condition match no row, because SQL equality with NULL
                // is never true, so deleting a check without a localId removes nothing.
                return "DELETE FROM `assetCheck` WHERE `localId` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final Check entity) {
                // Only the localId is bound; every other field of the entity is ignored by this
                // statement.
                if (entity.getLocalId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getLocalId());
                }
            }
        };
        // The first placeholder takes the new id and the second the localId, the order in which
        // updateCheckDetails binds them.
        this.updateIdStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE assetCheck SET id = ? WHERE localId = ?";
                return _query;
            }
        };
        // Placeholders: the converted completion timestamp first, then the localId of the row to
        // change.
        this.updateCompletedAtStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE assetCheck SET completedAtUtc = ? WHERE localId = ?";
                return _query;
            }
        };
        // Placeholders: the hours text first, then the localId of the row to change.
        this.updateHoursStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE assetCheck SET hours = ? WHERE localId = ?";
                return _query;
            }
        };
        // Has no placeholders, so deleteAllChecks binds nothing before executing it.
        this.deleteAllStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM assetCheck";
                return _query;
            }
        };
    }

    /**
     * Inserts or replaces one check in its own transaction. An exception from the insert skips
     * setTransactionSuccessful, so endTransaction then rolls the write back instead of committing
     * it.
     */
    @Override
    public void insertCheck(final Check check) {
        // Throws if this blocking call is made while a Room suspending transaction is active on
        // the current thread, which is the check assertNotSuspendingTransaction performs.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertionAdapter.insert(check);
            database.setTransactionSuccessful();
        } finally {
            // endTransaction sits in finally so the transaction is closed on every path; it
            // commits only when setTransactionSuccessful ran first.
            database.endTransaction();
        }
    }

    /**
     * Deletes the row whose localId equals the check's localId in its own transaction; finding no
     * matching row is not treated as an error.
     */
    @Override
    public void deleteCheck(final Check check) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // handle runs the delete for this single entity; the count of removed rows it reports
            // is not used.
            deletionAdapter.handle(check);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Stores a new id for the row with the given localId. The parameter order, localId first, is
     * the reverse of the placeholder order. Once id is non-null the row no longer meets
     * getAllChecks' id IS NULL filter.
     */
    @Override
    public void updateCheckDetails(final String localId, final String id) {
        database.assertNotSuspendingTransaction();
        // acquire hands out the shared compiled statement; the matching release in finally returns
        // it for reuse even when the update throws.
        final SupportSQLiteStatement _stmt = updateIdStatement.acquire();
        int _argIndex = 1;
        // A null id binds NULL, which clears the column; if the row also has a completion time it
        // then matches getAllChecks again.
        if (id == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, id);
        }
        // Index 2 is the localId in the WHERE clause; binding it second mirrors the order of the
        // two question marks.
        _argIndex = 2;
        if (localId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, localId);
        }
        // The arguments are bound before the transaction starts; only the execution itself runs
        // inside it.
        database.beginTransaction();
        try {
            // executeUpdateDelete returns the number of changed rows, which is discarded, so an
            // unknown localId simply changes zero rows without any error.
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // Released after endTransaction in the same finally block, so the statement goes back
            // to its shared slot whether the update succeeded or threw.
            updateIdStatement.release(_stmt);
        }
    }

    /**
     * Sets completedAtUtc of the row with this localId, converting the Date through dateConverter;
     * a null conversion result writes NULL, which takes the row out of getAllChecks' results.
     */
    @Override
    public void updateCheckDate(final String localId, final Date date) {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = updateCompletedAtStatement.acquire();
        int _argIndex = 1;
        // The conversion happens before binding, and the converter's Long is bound with bindLong
        // so it is stored as an integer, the same form the readers fetch with getLong.
        final Long _tmp = dateConverter.dateToTimestamp(date);
        if (_tmp == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindLong(_argIndex, _tmp);
        }
        _argIndex = 2;
        // localId is the second placeholder, as in every update statement here.
        if (localId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, localId);
        }
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            updateCompletedAtStatement.release(_stmt);
        }
    }

    /**
     * Writes the hours argument into the hours column of the row with this localId; a null value
     * stores NULL there.
     */
    @Override
    public void updateCheckComment(final String localId, final String hours) {
        database.assertNotSuspendingTransaction();
        // Follows the same acquire, bind, execute and release sequence as updateCheckDetails, over
        // the hours statement.
        final SupportSQLiteStatement _stmt = updateHoursStatement.acquire();
        int _argIndex = 1;
        if (hours == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, hours);
        }
        _argIndex = 2;
        if (localId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, localId);
        }
        database.beginTransaction();
        try {
            // Zero matching rows leave the table unchanged without an error.
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            updateHoursStatement.release(_stmt);
        }
    }

    /**
     * Removes every assetCheck row in one transaction; this statement touches neither the item
     * table nor the image table.
     */
    @Override
    public void deleteAllChecks() {
        database.assertNotSuspendingTransaction();
        // No arguments are bound, since the statement has no placeholders.
        final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
        database.beginTransaction();
        try {
            // The returned count of removed rows is ignored.
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteAllStatement.release(_stmt);
        }
    }

    /**
     * Returns LiveData holding the checks of one asset, newest first. The query runs each time the
     * tracker computes a value, not here; this method only builds and binds it.
     */
    @Override
    public LiveData<List<Check>> observeChecks(final String assetLocalId) {
        // DESC on createdAtUtc puts the newest check first; rows with NULL createdAtUtc come last,
        // since SQLite treats NULL as smaller than any value.
        final String _sql = "SELECT * FROM assetCheck WHERE assetLocalId = ? ORDER BY createdAtUtc DESC";
        // The query object is acquired once with one argument slot and bound here, then reused by
        // every re-run of the callable below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null assetLocalId binds NULL, and assetLocalId = NULL matches no row, so the LiveData
        // then carries an empty list.
        if (assetLocalId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, assetLocalId);
        }
        // Registers the callable with the invalidation tracker for assetCheck only, so a change to
        // that table re-runs the query while changes to the item or image tables do not. The false
        // argument runs the callable without a surrounding transaction.
        return database.getInvalidationTracker().createLiveData(new String[]{"assetCheck"}, false, new Callable<List<Check>>() {
            @Override
            public List<Check> call() throws Exception {
                // Each run opens a fresh cursor on the same bound query; the cursor is closed in
                // finally, but the query stays alive for the next run.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Column positions are looked up by name once per run; getColumnIndexOrThrow
                    // throws if the result lacks a column, so a table missing one of these sixteen
                    // columns fails here before any row is mapped.
                    final int _cursorIndexOfOrganisationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organisationId");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfVin = CursorUtil.getColumnIndexOrThrow(_cursor, "vin");
                    final int _cursorIndexOfSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "serial");
                    final int _cursorIndexOfMake = CursorUtil.getColumnIndexOrThrow(_cursor, "make");
                    final int _cursorIndexOfCreatedAtUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAtUtc");
                    final int _cursorIndexOfCompletedAtUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "completedAtUtc");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfCreatorName = CursorUtil.getColumnIndexOrThrow(_cursor, "creatorName");
                    final int _cursorIndexOfCreatorOrganizationName = CursorUtil.getColumnIndexOrThrow(_cursor, "creatorOrganizationName");
                    final int _cursorIndexOfTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "templateId");
                    final int _cursorIndexOfTemplateOrganisation = CursorUtil.getColumnIndexOrThrow(_cursor, "templateOrganisation");
                    final int _cursorIndexOfAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, "assetId");
                    final int _cursorIndexOfAssetLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "assetLocalId");
                    final int _cursorIndexOfHours = CursorUtil.getColumnIndexOrThrow(_cursor, "hours");
                    final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
                    // The list is created with the row count as its capacity, so adding the rows
                    // needs no further growth.
                    final List<Check> _result = new ArrayList<Check>(_cursor.getCount());
                    // Each row becomes a new Check. Every string column is tested with isNull
                    // first, so SQL NULL maps to a Java null field.
                    while(_cursor.moveToNext()) {
                        final Check _item;
                        _item = new Check();
                        final String _tmpOrganisationId;
                        if (_cursor.isNull(_cursorIndexOfOrganisationId)) {
                            _tmpOrganisationId = null;
                        } else {
                            _tmpOrganisationId = _cursor.getString(_cursorIndexOfOrganisationId);
                        }
                        _item.setOrganisationId(_tmpOrganisationId);
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        _item.setId(_tmpId);
                        final String _tmpVin;
                        if (_cursor.isNull(_cursorIndexOfVin)) {
                            _tmpVin = null;
                        } else {
                            _tmpVin = _cursor.getString(_cursorIndexOfVin);
                        }
                        _item.setVin(_tmpVin);
                        final String _tmpSerial;
                        if (_cursor.isNull(_cursorIndexOfSerial)) {
                            _tmpSerial = null;
                        } else {
                            _tmpSerial = _cursor.getString(_cursorIndexOfSerial);
                        }
                        _item.setSerial(_tmpSerial);
                        final String _tmpMake;
                        if (_cursor.isNull(_cursorIndexOfMake)) {
                            _tmpMake = null;
                        } else {
                            _tmpMake = _cursor.getString(_cursorIndexOfMake);
                        }
                        _item.setMake(_tmpMake);
                        // Timestamps are read as a boxed Long, null for SQL NULL, and turned back
                        // into a Date by dateConverter before being set on the check.
                        final Long _tmp;
                        if (_cursor.isNull(_cursorIndexOfCreatedAtUtc)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getLong(_cursorIndexOfCreatedAtUtc);
                        }
                        _item.setCreatedAtUtc(dateConverter.fromTimestamp(_tmp));
                        final Long _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfCompletedAtUtc)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getLong(_cursorIndexOfCompletedAtUtc);
                        }
                        _item.setCompletedAtUtc(dateConverter.fromTimestamp(_tmp_1));
                        final String _tmpType;
                        if (_cursor.isNull(_cursorIndexOfType)) {
                            _tmpType = null;
                        } else {
                            _tmpType = _cursor.getString(_cursorIndexOfType);
                        }
                        _item.setType(_tmpType);
                        final String _tmpCreatorName;
                        if (_cursor.isNull(_cursorIndexOfCreatorName)) {
                            _tmpCreatorName = null;
                        } else {
                            _tmpCreatorName = _cursor.getString(_cursorIndexOfCreatorName);
                        }
                        _item.setCreatorName(_tmpCreatorName);
                        final String _tmpCreatorOrganizationName;
                        if (_cursor.isNull(_cursorIndexOfCreatorOrganizationName)) {
                            _tmpCreatorOrganizationName = null;
                        } else {
                            _tmpCreatorOrganizationName = _cursor.getString(_cursorIndexOfCreatorOrganizationName);
                        }
                        _item.setCreatorOrganizationName(_tmpCreatorOrganizationName);
                        final String _tmpTemplateId;
                        if (_cursor.isNull(_cursorIndexOfTemplateId)) {
                            _tmpTemplateId = null;
                        } else {
                            _tmpTemplateId = _cursor.getString(_cursorIndexOfTemplateId);
                        }
                        _item.setTemplateId(_tmpTemplateId);
                        final String _tmpTemplateOrganisation;
                        if (_cursor.isNull(_cursorIndexOfTemplateOrganisation)) {
                            _tmpTemplateOrganisation = null;
                        } else {
                            _tmpTemplateOrganisation = _cursor.getString(_cursorIndexOfTemplateOrganisation);
                        }
                        _item.setTemplateOrganisation(_tmpTemplateOrganisation);
                        final String _tmpAssetId;
                        if (_cursor.isNull(_cursorIndexOfAssetId)) {
                            _tmpAssetId = null;
                        } else {
                            _tmpAssetId = _cursor.getString(_cursorIndexOfAssetId);
                        }
                        _item.setAssetId(_tmpAssetId);
                        final String _tmpAssetLocalId;
                        if (_cursor.isNull(_cursorIndexOfAssetLocalId)) {
                            _tmpAssetLocalId = null;
                        } else {
                            _tmpAssetLocalId = _cursor.getString(_cursorIndexOfAssetLocalId);
                        }
                        _item.setAssetLocalId(_tmpAssetLocalId);
                        final String _tmpHours;
                        if (_cursor.isNull(_cursorIndexOfHours)) {
                            _tmpHours = null;
                        } else {
                            _tmpHours = _cursor.getString(_cursorIndexOfHours);
                        }
                        _item.setHours(_tmpHours);
                        final String _tmpLocalId;
                        if (_cursor.isNull(_cursorIndexOfLocalId)) {
                            _tmpLocalId = null;
                        } else {
                            _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
                        }
                        _item.setLocalId(_tmpLocalId);
                        _result.add(_item);
                    }
                    // A query with no matching rows yields an empty list rather than null.
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Overrides Object.finalize, so the pooled query is released only when the garbage
            // collector reclaims this callable, after nothing refers to it any more.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Returns, newest first, every check that has a completion time but no id. updateCheckDetails
     * setting id, or updateCheckDate writing NULL, is what removes a row from this result.
     */
    @Override
    public List<Check> getAllChecks() {
        final String _sql = "SELECT * FROM assetCheck WHERE completedAtUtc IS NOT NULL AND id IS NULL ORDER BY createdAtUtc DESC";
        // Zero argument slots, since this query has no placeholders.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        database.assertNotSuspendingTransaction();
        // Runs on the calling thread, outside any transaction, as a single query with no relation
        // lookups.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfOrganisationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organisationId");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfVin = CursorUtil.getColumnIndexOrThrow(_cursor, "vin");
            final int _cursorIndexOfSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "serial");
            final int _cursorIndexOfMake = CursorUtil.getColumnIndexOrThrow(_cursor, "make");
            final int _cursorIndexOfCreatedAtUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAtUtc");
            final int _cursorIndexOfCompletedAtUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "completedAtUtc");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfCreatorName = CursorUtil.getColumnIndexOrThrow(_cursor, "creatorName");
            final int _cursorIndexOfCreatorOrganizationName = CursorUtil.getColumnIndexOrThrow(_cursor, "creatorOrganizationName");
            final int _cursorIndexOfTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "templateId");
            final int _cursorIndexOfTemplateOrganisation = CursorUtil.getColumnIndexOrThrow(_cursor, "templateOrganisation");
            final int _cursorIndexOfAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, "assetId");
            final int _cursorIndexOfAssetLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "assetLocalId");
            final int _cursorIndexOfHours = CursorUtil.getColumnIndexOrThrow(_cursor, "hours");
            final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
            // Same field-by-field mapping as observeChecks; a missing column throws before any row
            // is read.
            final List<Check> _result = new ArrayList<Check>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Check _item;
                _item = new Check();
                final String _tmpOrganisationId;
                if (_cursor.isNull(_cursorIndexOfOrganisationId)) {
                    _tmpOrganisationId = null;
                } else {
                    _tmpOrganisationId = _cursor.getString(_cursorIndexOfOrganisationId);
                }
                _item.setOrganisationId(_tmpOrganisationId);
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                _item.setId(_tmpId);
                final String _tmpVin;
                if (_cursor.isNull(_cursorIndexOfVin)) {
                    _tmpVin = null;
                } else {
                    _tmpVin = _cursor.getString(_cursorIndexOfVin);
                }
                _item.setVin(_tmpVin);
                final String _tmpSerial;
                if (_cursor.isNull(_cursorIndexOfSerial)) {
                    _tmpSerial = null;
                } else {
                    _tmpSerial = _cursor.getString(_cursorIndexOfSerial);
                }
                _item.setSerial(_tmpSerial);
                final String _tmpMake;
                if (_cursor.isNull(_cursorIndexOfMake)) {
                    _tmpMake = null;
                } else {
                    _tmpMake = _cursor.getString(_cursorIndexOfMake);
                }
                _item.setMake(_tmpMake);
                final Long _tmp;
                if (_cursor.isNull(_cursorIndexOfCreatedAtUtc)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfCreatedAtUtc);
                }
                _item.setCreatedAtUtc(dateConverter.fromTimestamp(_tmp));
                final Long _tmp_1;
                if (_cursor.isNull(_cursorIndexOfCompletedAtUtc)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getLong(_cursorIndexOfCompletedAtUtc);
                }
                _item.setCompletedAtUtc(dateConverter.fromTimestamp(_tmp_1));
                final String _tmpType;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmpType = null;
                } else {
                    _tmpType = _cursor.getString(_cursorIndexOfType);
                }
                _item.setType(_tmpType);
                final String _tmpCreatorName;
                if (_cursor.isNull(_cursorIndexOfCreatorName)) {
                    _tmpCreatorName = null;
                } else {
                    _tmpCreatorName = _cursor.getString(_cursorIndexOfCreatorName);
                }
                _item.setCreatorName(_tmpCreatorName);
                final String _tmpCreatorOrganizationName;
                if (_cursor.isNull(_cursorIndexOfCreatorOrganizationName)) {
                    _tmpCreatorOrganizationName = null;
                } else {
                    _tmpCreatorOrganizationName = _cursor.getString(_cursorIndexOfCreatorOrganizationName);
                }
                _item.setCreatorOrganizationName(_tmpCreatorOrganizationName);
                final String _tmpTemplateId;
                if (_cursor.isNull(_cursorIndexOfTemplateId)) {
                    _tmpTemplateId = null;
                } else {
                    _tmpTemplateId = _cursor.getString(_cursorIndexOfTemplateId);
                }
                _item.setTemplateId(_tmpTemplateId);
                final String _tmpTemplateOrganisation;
                if (_cursor.isNull(_cursorIndexOfTemplateOrganisation)) {
                    _tmpTemplateOrganisation = null;
                } else {
                    _tmpTemplateOrganisation = _cursor.getString(_cursorIndexOfTemplateOrganisation);
                }
                _item.setTemplateOrganisation(_tmpTemplateOrganisation);
                final String _tmpAssetId;
                if (_cursor.isNull(_cursorIndexOfAssetId)) {
                    _tmpAssetId = null;
                } else {
                    _tmpAssetId = _cursor.getString(_cursorIndexOfAssetId);
                }
                _item.setAssetId(_tmpAssetId);
                final String _tmpAssetLocalId;
                if (_cursor.isNull(_cursorIndexOfAssetLocalId)) {
                    _tmpAssetLocalId = null;
                } else {
                    _tmpAssetLocalId = _cursor.getString(_cursorIndexOfAssetLocalId);
                }
                _item.setAssetLocalId(_tmpAssetLocalId);
                final String _tmpHours;
                if (_cursor.isNull(_cursorIndexOfHours)) {
                    _tmpHours = null;
                } else {
                    _tmpHours = _cursor.getString(_cursorIndexOfHours);
                }
                _item.setHours(_tmpHours);
                final String _tmpLocalId;
                if (_cursor.isNull(_cursorIndexOfLocalId)) {
                    _tmpLocalId = null;
                } else {
                    _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
                }
                _item.setLocalId(_tmpLocalId);
                _result.add(_item);
            }
            // An empty result yields an empty list rather than null.
            return _result;
        } finally {
            _cursor.close();
            // Unlike the LiveData variants, the query is released right after the cursor closes,
            // since nothing runs it again.
            _statement.release();
        }
    }

    /**
     * Loads each check whose localId is in localIds together with its item list and its
     * items-with-images list. The main query and every relation query run inside one transaction,
     * so the check rows and their related rows are read from one database state.
     */
    @Override
    public List<CheckAndItems> getChecksWithItems(final String[] localIds) {
        // The IN list gets one placeholder per array element; for localIds of length 3 the text
        // becomes SELECT * FROM assetCheck WHERE localId IN (?,?,?) and three argument slots are
        // acquired.
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT * FROM assetCheck WHERE localId IN (");
        // localIds must not be null, because its length is read directly to size the placeholder
        // list.
        final int _inputSize = localIds.length;
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // The argument count equals the element count, since the IN list holds the only
        // placeholders in this query.
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Elements bind in array order starting at index 1. A null element binds NULL, which
        // matches no row; a duplicate binds twice, but each matching row is still returned once,
        // since IN only tests membership.
        for (String _item : localIds) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        database.assertNotSuspendingTransaction();
        // The transaction opened here spans the main query and the relation queries started by the
        // two fetch calls below.
        database.beginTransaction();
        try {
            // This cursor is walked twice: first to collect keys for the relation fetches, then,
            // after rewinding, to build the results.
            final Cursor _cursor = DBUtil.query(database, _statement, true, null);
            try {
                final int _cursorIndexOfOrganisationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organisationId");
                final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                final int _cursorIndexOfVin = CursorUtil.getColumnIndexOrThrow(_cursor, "vin");
                final int _cursorIndexOfSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "serial");
                final int _cursorIndexOfMake = CursorUtil.getColumnIndexOrThrow(_cursor, "make");
                final int _cursorIndexOfCreatedAtUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAtUtc");
                final int _cursorIndexOfCompletedAtUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "completedAtUtc");
                final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                final int _cursorIndexOfCreatorName = CursorUtil.getColumnIndexOrThrow(_cursor, "creatorName");
                final int _cursorIndexOfCreatorOrganizationName = CursorUtil.getColumnIndexOrThrow(_cursor, "creatorOrganizationName");
                final int _cursorIndexOfTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "templateId");
                final int _cursorIndexOfTemplateOrganisation = CursorUtil.getColumnIndexOrThrow(_cursor, "templateOrganisation");
                final int _cursorIndexOfAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, "assetId");
                final int _cursorIndexOfAssetLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "assetLocalId");
                final int _cursorIndexOfHours = CursorUtil.getColumnIndexOrThrow(_cursor, "hours");
                final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
                // Both maps are keyed by check localId. Each value list starts empty and is filled
                // in place by the fetch methods, so the lists later handed to CheckAndItems are
                // the very objects the fetches added to.
                final ArrayMap<String, ArrayList<CheckItem>> _collectionCheckItems = new ArrayMap<String, ArrayList<CheckItem>>();
                final ArrayMap<String, ArrayList<CheckItemAndImage>> _collectionCheckItemsWithImage = new ArrayMap<String, ArrayList<CheckItemAndImage>>();
                // First pass: one key per distinct non-null localId. For rows with localIds a, b
                // and a, both maps end up with keys a and b, each mapped to a single empty list.
                while (_cursor.moveToNext()) {
                    final String _tmpKey;
                    if (_cursor.isNull(_cursorIndexOfLocalId)) {
                        _tmpKey = null;
                    } else {
                        _tmpKey = _cursor.getString(_cursorIndexOfLocalId);
                    }
                    // Rows whose localId is NULL get no key here, and later receive fresh empty
                    // lists instead of fetched items.
                    if (_tmpKey != null) {
                        // The get-then-put keeps the first list for a repeated key, so duplicate
                        // rows share one list rather than one replacing the other.
                        if (_collectionCheckItems.get(_tmpKey) == null) {
                            _collectionCheckItems.put(_tmpKey, new ArrayList<CheckItem>());
                        }
                    }
                    // The same localId is read again for the second map, so both maps always hold
                    // exactly the same key set.
                    final String _tmpKey_1;
                    if (_cursor.isNull(_cursorIndexOfLocalId)) {
                        _tmpKey_1 = null;
                    } else {
                        _tmpKey_1 = _cursor.getString(_cursorIndexOfLocalId);
                    }
                    if (_tmpKey_1 != null) {
                        if (_collectionCheckItemsWithImage.get(_tmpKey_1) == null) {
                            _collectionCheckItemsWithImage.put(_tmpKey_1, new ArrayList<CheckItemAndImage>());
                        }
                    }
                }
                // Rewinds to before the first row so the second loop's moveToNext starts at row
                // one; without it the cursor would already be past the end and the result would be
                // empty.
                _cursor.moveToPosition(-1);
                // Fills the plain item lists, issuing one query per chunk of at most 999 keys.
                fetchCheckItems(_collectionCheckItems);
                // Fills the items-with-images lists; this reads the items again and runs the image
                // query for the items it finds.
                fetchCheckItemsWithImages(_collectionCheckItemsWithImage);
                // One CheckAndItems per cursor row, in cursor order, which is whatever order
                // SQLite returns since the query has no ORDER BY.
                final List<CheckAndItems> _result = new ArrayList<CheckAndItems>(_cursor.getCount());
                while(_cursor.moveToNext()) {
                    final CheckAndItems _item_1;
                    final Check _tmpCheck;
                    // A row whose columns are all null yields no check
                    if (!(_cursor.isNull(_cursorIndexOfOrganisationId) && _cursor.isNull(_cursorIndexOfId)
                            && _cursor.isNull(_cursorIndexOfVin) && _cursor.isNull(_cursorIndexOfSerial)
                            && _cursor.isNull(_cursorIndexOfMake) && _cursor.isNull(_cursorIndexOfCreatedAtUtc)
                            && _cursor.isNull(_cursorIndexOfCompletedAtUtc) && _cursor.isNull(_cursorIndexOfType)
                            && _cursor.isNull(_cursorIndexOfCreatorName) && _cursor.isNull(_cursorIndexOfCreatorOrganizationName)
                            && _cursor.isNull(_cursorIndexOfTemplateId) && _cursor.isNull(_cursorIndexOfTemplateOrganisation)
                            && _cursor.isNull(_cursorIndexOfAssetId) && _cursor.isNull(_cursorIndexOfAssetLocalId)
                            && _cursor.isNull(_cursorIndexOfHours) && _cursor.isNull(_cursorIndexOfLocalId))) {
                        _tmpCheck = new Check();
                        final String _tmpOrganisationId;
                        if (_cursor.isNull(_cursorIndexOfOrganisationId)) {
                            _tmpOrganisationId = null;
                        } else {
                            _tmpOrganisationId = _cursor.getString(_cursorIndexOfOrganisationId);
                        }
                        _tmpCheck.setOrganisationId(_tmpOrganisationId);
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        _tmpCheck.setId(_tmpId);
                        final String _tmpVin;
                        if (_cursor.isNull(_cursorIndexOfVin)) {
                            _tmpVin = null;
                        } else {
                            _tmpVin = _cursor.getString(_cursorIndexOfVin);
                        }
                        _tmpCheck.setVin(_tmpVin);
                        final String _tmpSerial;
                        if (_cursor.isNull(_cursorIndexOfSerial)) {
                            _tmpSerial = null;
                        } else {
                            _tmpSerial = _cursor.getString(_cursorIndexOfSerial);
                        }
                        _tmpCheck.setSerial(_tmpSerial);
                        final String _tmpMake;
                        if (_cursor.isNull(_cursorIndexOfMake)) {
                            _tmpMake = null;
                        } else {
                            _tmpMake = _cursor.getString(_cursorIndexOfMake);
                        }
                        _tmpCheck.setMake(_tmpMake);
                        final Long _tmp;
                        if (_cursor.isNull(_cursorIndexOfCreatedAtUtc)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getLong(_cursorIndexOfCreatedAtUtc);
                        }
                        _tmpCheck.setCreatedAtUtc(dateConverter.fromTimestamp(_tmp));
                        final Long _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfCompletedAtUtc)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getLong(_cursorIndexOfCompletedAtUtc);
                        }
                        _tmpCheck.setCompletedAtUtc(dateConverter.fromTimestamp(_tmp_1));
                        final String _tmpType;
                        if (_cursor.isNull(_cursorIndexOfType)) {
                            _tmpType = null;
                        } else {
                            _tmpType = _cursor.getString(_cursorIndexOfType);
                        }
                        _tmpCheck.setType(_tmpType);
                        final String _tmpCreatorName;
                        if (_cursor.isNull(_cursorIndexOfCreatorName)) {
                            _tmpCreatorName = null;
                        } else {
                            _tmpCreatorName = _cursor.getString(_cursorIndexOfCreatorName);
                        }
                        _tmpCheck.setCreatorName(_tmpCreatorName);
                        final String _tmpCreatorOrganizationName;
                        if (_cursor.isNull(_cursorIndexOfCreatorOrganizationName)) {
                            _tmpCreatorOrganizationName = null;
                        } else {
                            _tmpCreatorOrganizationName = _cursor.getString(_cursorIndexOfCreatorOrganizationName);
                        }
                        _tmpCheck.setCreatorOrganizationName(_tmpCreatorOrganizationName);
                        final String _tmpTemplateId;
                        if (_cursor.isNull(_cursorIndexOfTemplateId)) {
                            _tmpTemplateId = null;
                        } else {
                            _tmpTemplateId = _cursor.getString(_cursorIndexOfTemplateId);
                        }
                        _tmpCheck.setTemplateId(_tmpTemplateId);
                        final String _tmpTemplateOrganisation;
                        if (_cursor.isNull(_cursorIndexOfTemplateOrganisation)) {
                            _tmpTemplateOrganisation = null;
                        } else {
                            _tmpTemplateOrganisation = _cursor.getString(_cursorIndexOfTemplateOrganisation);
                        }
                        _tmpCheck.setTemplateOrganisation(_tmpTemplateOrganisation);
                        final String _tmpAssetId;
                        if (_cursor.isNull(_cursorIndexOfAssetId)) {
                            _tmpAssetId = null;
                        } else {
                            _tmpAssetId = _cursor.getString(_cursorIndexOfAssetId);
                        }
                        _tmpCheck.setAssetId(_tmpAssetId);
                        final String _tmpAssetLocalId;
                        if (_cursor.isNull(_cursorIndexOfAssetLocalId)) {
                            _tmpAssetLocalId = null;
                        } else {
                            _tmpAssetLocalId = _cursor.getString(_cursorIndexOfAssetLocalId);
                        }
                        _tmpCheck.setAssetLocalId(_tmpAssetLocalId);
                        final String _tmpHours;
                        if (_cursor.isNull(_cursorIndexOfHours)) {
                            _tmpHours = null;
                        } else {
                            _tmpHours = _cursor.getString(_cursorIndexOfHours);
                        }
                        _tmpCheck.setHours(_tmpHours);
                        final String _tmpLocalId;
                        if (_cursor.isNull(_cursorIndexOfLocalId)) {
                            _tmpLocalId = null;
                        } else {
                            _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
                        }
                        _tmpCheck.setLocalId(_tmpLocalId);
                    } else {
                        _tmpCheck = null;
                    }
                    // Looks up the lists collected for this row's localId; a NULL localId or a key
                    // missing from the map falls back to a new empty list, so checkItems is never
                    // null.
                    ArrayList<CheckItem> _tmpCollectionCheckItemsItem = null;
                    final String _tmpKey_2;
                    if (_cursor.isNull(_cursorIndexOfLocalId)) {
                        _tmpKey_2 = null;
                    } else {
                        _tmpKey_2 = _cursor.getString(_cursorIndexOfLocalId);
                    }
                    if (_tmpKey_2 != null) {
                        _tmpCollectionCheckItemsItem = _collectionCheckItems.get(_tmpKey_2);
                    }
                    // Guarantees a non-null list even when nothing was fetched for this check.
                    if (_tmpCollectionCheckItemsItem == null) {
                            _tmpCollectionCheckItemsItem = new ArrayList<CheckItem>();
                    }
                    ArrayList<CheckItemAndImage> _tmpCollectionCheckItemsWithImageItem = null;
                    final String _tmpKey_3;
                    if (_cursor.isNull(_cursorIndexOfLocalId)) {
                        _tmpKey_3 = null;
                    } else {
                        _tmpKey_3 = _cursor.getString(_cursorIndexOfLocalId);
                    }
                    if (_tmpKey_3 != null) {
                        _tmpCollectionCheckItemsWithImageItem = _collectionCheckItemsWithImage.get(_tmpKey_3);
                    }
                    // The same guarantee for the items-with-images list.
                    if (_tmpCollectionCheckItemsWithImageItem == null) {
                            _tmpCollectionCheckItemsWithImageItem = new ArrayList<CheckItemAndImage>();
                    }
                    // check may be null here when every column of the row was NULL, while both
                    // lists are non-null on every path above.
                    _item_1 = new CheckAndItems();
                    _item_1.check = _tmpCheck;
                    _item_1.checkItems = _tmpCollectionCheckItemsItem;
                    _item_1.checkItemsWithImage = _tmpCollectionCheckItemsWithImageItem;
                    _result.add(_item_1);
                }
                // Marked successful only after every row is built; an exception anywhere above
                // leaves the transaction unmarked and endTransaction rolls it back.
                database.setTransactionSuccessful();
                return _result;
            } finally {
                // The inner finally closes the cursor and releases the pooled query before the
                // outer finally ends the transaction.
                _cursor.close();
                _statement.release();
            }
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Returns the first check whose localId equals the argument, or null when none matches; no
     * items or images are loaded.
     */
    @Override
    public Check getCheck(final String localId) {
        // A null localId binds NULL below, which matches no row and so leads to the null result.
        final String _sql = "SELECT * FROM assetCheck WHERE localId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (localId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, localId);
        }
        database.assertNotSuspendingTransaction();
        // Even this single read runs in a transaction, which is committed only when mapping
        // finishes without an exception.
        database.beginTransaction();
        try {
            final Cursor _cursor = DBUtil.query(database, _statement, false, null);
            try {
                final int _cursorIndexOfOrganisationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organisationId");
                final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                final int _cursorIndexOfVin = CursorUtil.getColumnIndexOrThrow(_cursor, "vin");
                final int _cursorIndexOfSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "serial");
                final int _cursorIndexOfMake = CursorUtil.getColumnIndexOrThrow(_cursor, "make");
                final int _cursorIndexOfCreatedAtUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAtUtc");
                final int _cursorIndexOfCompletedAtUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "completedAtUtc");
                final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                final int _cursorIndexOfCreatorName = CursorUtil.getColumnIndexOrThrow(_cursor, "creatorName");
                final int _cursorIndexOfCreatorOrganizationName = CursorUtil.getColumnIndexOrThrow(_cursor, "creatorOrganizationName");
                final int _cursorIndexOfTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "templateId");
                final int _cursorIndexOfTemplateOrganisation = CursorUtil.getColumnIndexOrThrow(_cursor, "templateOrganisation");
                final int _cursorIndexOfAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, "assetId");
                final int _cursorIndexOfAssetLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "assetLocalId");
                final int _cursorIndexOfHours = CursorUtil.getColumnIndexOrThrow(_cursor, "hours");
                final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
                final Check _result;
                // Only the first row is read; if several rows shared this localId, the others
                // would be ignored.
                if(_cursor.moveToFirst()) {
                    _result = new Check();
                    final String _tmpOrganisationId;
                    if (_cursor.isNull(_cursorIndexOfOrganisationId)) {
                        _tmpOrganisationId = null;
                    } else {
                        _tmpOrganisationId = _cursor.getString(_cursorIndexOfOrganisationId);
                    }
                    _result.setOrganisationId(_tmpOrganisationId);
                    final String _tmpId;
                    if (_cursor.isNull(_cursorIndexOfId)) {
                        _tmpId = null;
                    } else {
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                    }
                    _result.setId(_tmpId);
                    final String _tmpVin;
                    if (_cursor.isNull(_cursorIndexOfVin)) {
                        _tmpVin = null;
                    } else {
                        _tmpVin = _cursor.getString(_cursorIndexOfVin);
                    }
                    _result.setVin(_tmpVin);
                    final String _tmpSerial;
                    if (_cursor.isNull(_cursorIndexOfSerial)) {
                        _tmpSerial = null;
                    } else {
                        _tmpSerial = _cursor.getString(_cursorIndexOfSerial);
                    }
                    _result.setSerial(_tmpSerial);
                    final String _tmpMake;
                    if (_cursor.isNull(_cursorIndexOfMake)) {
                        _tmpMake = null;
                    } else {
                        _tmpMake = _cursor.getString(_cursorIndexOfMake);
                    }
                    _result.setMake(_tmpMake);
                    final Long _tmp;
                    if (_cursor.isNull(_cursorIndexOfCreatedAtUtc)) {
                        _tmp = null;
                    } else {
                        _tmp = _cursor.getLong(_cursorIndexOfCreatedAtUtc);
                    }
                    _result.setCreatedAtUtc(dateConverter.fromTimestamp(_tmp));
                    final Long _tmp_1;
                    if (_cursor.isNull(_cursorIndexOfCompletedAtUtc)) {
                        _tmp_1 = null;
                    } else {
                        _tmp_1 = _cursor.getLong(_cursorIndexOfCompletedAtUtc);
                    }
                    _result.setCompletedAtUtc(dateConverter.fromTimestamp(_tmp_1));
                    final String _tmpType;
                    if (_cursor.isNull(_cursorIndexOfType)) {
                        _tmpType = null;
                    } else {
                        _tmpType = _cursor.getString(_cursorIndexOfType);
                    }
                    _result.setType(_tmpType);
                    final String _tmpCreatorName;
                    if (_cursor.isNull(_cursorIndexOfCreatorName)) {
                        _tmpCreatorName = null;
                    } else {
                        _tmpCreatorName = _cursor.getString(_cursorIndexOfCreatorName);
                    }
                    _result.setCreatorName(_tmpCreatorName);
                    final String _tmpCreatorOrganizationName;
                    if (_cursor.isNull(_cursorIndexOfCreatorOrganizationName)) {
                        _tmpCreatorOrganizationName = null;
                    } else {
                        _tmpCreatorOrganizationName = _cursor.getString(_cursorIndexOfCreatorOrganizationName);
                    }
                    _result.setCreatorOrganizationName(_tmpCreatorOrganizationName);
                    final String _tmpTemplateId;
                    if (_cursor.isNull(_cursorIndexOfTemplateId)) {
                        _tmpTemplateId = null;
                    } else {
                        _tmpTemplateId = _cursor.getString(_cursorIndexOfTemplateId);
                    }
                    _result.setTemplateId(_tmpTemplateId);
                    final String _tmpTemplateOrganisation;
                    if (_cursor.isNull(_cursorIndexOfTemplateOrganisation)) {
                        _tmpTemplateOrganisation = null;
                    } else {
                        _tmpTemplateOrganisation = _cursor.getString(_cursorIndexOfTemplateOrganisation);
                    }
                    _result.setTemplateOrganisation(_tmpTemplateOrganisation);
                    final String _tmpAssetId;
                    if (_cursor.isNull(_cursorIndexOfAssetId)) {
                        _tmpAssetId = null;
                    } else {
                        _tmpAssetId = _cursor.getString(_cursorIndexOfAssetId);
                    }
                    _result.setAssetId(_tmpAssetId);
                    final String _tmpAssetLocalId;
                    if (_cursor.isNull(_cursorIndexOfAssetLocalId)) {
                        _tmpAssetLocalId = null;
                    } else {
                        _tmpAssetLocalId = _cursor.getString(_cursorIndexOfAssetLocalId);
                    }
                    _result.setAssetLocalId(_tmpAssetLocalId);
                    final String _tmpHours;
                    if (_cursor.isNull(_cursorIndexOfHours)) {
                        _tmpHours = null;
                    } else {
                        _tmpHours = _cursor.getString(_cursorIndexOfHours);
                    }
                    _result.setHours(_tmpHours);
                    final String _tmpLocalId;
                    if (_cursor.isNull(_cursorIndexOfLocalId)) {
                        _tmpLocalId = null;
                    } else {
                        _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
                    }
                    _result.setLocalId(_tmpLocalId);
                } else {
                    // null means no row matched; callers have to test for it before using the
                    // check.
                    _result = null;
                }
                // The commit point is reached only after the check is fully built or found
                // missing.
                database.setTransactionSuccessful();
                return _result;
            } finally {
                _cursor.close();
                _statement.release();
            }
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Returns LiveData holding one check with its item list and items-with-images list; the value
     * is recomputed whenever any of the three tables changes and is null while no row has this
     * localId.
     */
    @Override
    public LiveData<CheckAndItems> observeCheckWithItems(final String localId) {
        final String _sql = "SELECT * FROM assetCheck WHERE localId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (localId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, localId);
        }
        // Watches assetCheckItem, assetCheckItemImage and assetCheck, so adding an image or
        // editing an item also refreshes this value; true marks the computation as transactional,
        // matching the transaction the callable opens itself.
        return database.getInvalidationTracker().createLiveData(new String[]{"assetCheckItem","assetCheckItemImage","assetCheck"}, true, new Callable<CheckAndItems>() {
            @Override
            public CheckAndItems call() throws Exception {
                // Each run opens its own transaction, so the check row and all related rows
                // fetched below come from one database state.
                database.beginTransaction();
                try {
                    // The bound query is reused on every run; only the cursor is new per run.
                    final Cursor _cursor = DBUtil.query(database, _statement, true, null);
                    try {
                        final int _cursorIndexOfOrganisationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organisationId");
                        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                        final int _cursorIndexOfVin = CursorUtil.getColumnIndexOrThrow(_cursor, "vin");
                        final int _cursorIndexOfSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "serial");
                        final int _cursorIndexOfMake = CursorUtil.getColumnIndexOrThrow(_cursor, "make");
                        final int _cursorIndexOfCreatedAtUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAtUtc");
                        final int _cursorIndexOfCompletedAtUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "completedAtUtc");
                        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                        final int _cursorIndexOfCreatorName = CursorUtil.getColumnIndexOrThrow(_cursor, "creatorName");
                        final int _cursorIndexOfCreatorOrganizationName = CursorUtil.getColumnIndexOrThrow(_cursor, "creatorOrganizationName");
                        final int _cursorIndexOfTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "templateId");
                        final int _cursorIndexOfTemplateOrganisation = CursorUtil.getColumnIndexOrThrow(_cursor, "templateOrganisation");
                        final int _cursorIndexOfAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, "assetId");
                        final int _cursorIndexOfAssetLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "assetLocalId");
                        final int _cursorIndexOfHours = CursorUtil.getColumnIndexOrThrow(_cursor, "hours");
                        final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
                        final ArrayMap<String, ArrayList<CheckItem>> _collectionCheckItems = new ArrayMap<String, ArrayList<CheckItem>>();
                        final ArrayMap<String, ArrayList<CheckItemAndImage>> _collectionCheckItemsWithImage = new ArrayMap<String, ArrayList<CheckItemAndImage>>();
                        // Key collection works as in getChecksWithItems, though here only rows
                        // matching one localId contribute keys, so each map holds at most one key.
                        while (_cursor.moveToNext()) {
                            final String _tmpKey;
                            if (_cursor.isNull(_cursorIndexOfLocalId)) {
                                _tmpKey = null;
                            } else {
                                _tmpKey = _cursor.getString(_cursorIndexOfLocalId);
                            }
                            if (_tmpKey != null) {
                                if (_collectionCheckItems.get(_tmpKey) == null) {
                                    _collectionCheckItems.put(_tmpKey, new ArrayList<CheckItem>());
                                }
                            }
                            final String _tmpKey_1;
                            if (_cursor.isNull(_cursorIndexOfLocalId)) {
                                _tmpKey_1 = null;
                            } else {
                                _tmpKey_1 = _cursor.getString(_cursorIndexOfLocalId);
                            }
                            if (_tmpKey_1 != null) {
                                if (_collectionCheckItemsWithImage.get(_tmpKey_1) == null) {
                                    _collectionCheckItemsWithImage.put(_tmpKey_1, new ArrayList<CheckItemAndImage>());
                                }
                            }
                        }
                        // Rewinds after the key pass, which left the cursor past the last row;
                        // moveToFirst below then selects row one.
                        _cursor.moveToPosition(-1);
                        // Both fetches finish before the result is assembled, so the lists
                        // attached below are already complete.
                        fetchCheckItems(_collectionCheckItems);
                        fetchCheckItemsWithImages(_collectionCheckItemsWithImage);
                        final CheckAndItems _result;
                        // Only the first row becomes the result; when there is none, the LiveData
                        // value is null.
                        if(_cursor.moveToFirst()) {
                            final Check _tmpCheck;
                            // Same all-NULL test as in getChecksWithItems: such a row gives a null
                            // check but still non-null item lists.
                            if (!(_cursor.isNull(_cursorIndexOfOrganisationId) && _cursor.isNull(_cursorIndexOfId)
                                    && _cursor.isNull(_cursorIndexOfVin) && _cursor.isNull(_cursorIndexOfSerial)
                                    && _cursor.isNull(_cursorIndexOfMake) && _cursor.isNull(_cursorIndexOfCreatedAtUtc)
                                    && _cursor.isNull(_cursorIndexOfCompletedAtUtc) && _cursor.isNull(_cursorIndexOfType)
                                    && _cursor.isNull(_cursorIndexOfCreatorName) && _cursor.isNull(_cursorIndexOfCreatorOrganizationName)
                                    && _cursor.isNull(_cursorIndexOfTemplateId) && _cursor.isNull(_cursorIndexOfTemplateOrganisation)
                                    && _cursor.isNull(_cursorIndexOfAssetId) && _cursor.isNull(_cursorIndexOfAssetLocalId)
                                    && _cursor.isNull(_cursorIndexOfHours) && _cursor.isNull(_cursorIndexOfLocalId))) {
                                _tmpCheck = new Check();
                                final String _tmpOrganisationId;
                                if (_cursor.isNull(_cursorIndexOfOrganisationId)) {
                                    _tmpOrganisationId = null;
                                } else {
                                    _tmpOrganisationId = _cursor.getString(_cursorIndexOfOrganisationId);
                                }
                                _tmpCheck.setOrganisationId(_tmpOrganisationId);
                                final String _tmpId;
                                if (_cursor.isNull(_cursorIndexOfId)) {
                                    _tmpId = null;
                                } else {
                                    _tmpId = _cursor.getString(_cursorIndexOfId);
                                }
                                _tmpCheck.setId(_tmpId);
                                final String _tmpVin;
                                if (_cursor.isNull(_cursorIndexOfVin)) {
                                    _tmpVin = null;
                                } else {
                                    _tmpVin = _cursor.getString(_cursorIndexOfVin);
                                }
                                _tmpCheck.setVin(_tmpVin);
                                final String _tmpSerial;
                                if (_cursor.isNull(_cursorIndexOfSerial)) {
                                    _tmpSerial = null;
                                } else {
                                    _tmpSerial = _cursor.getString(_cursorIndexOfSerial);
                                }
                                _tmpCheck.setSerial(_tmpSerial);
                                final String _tmpMake;
                                if (_cursor.isNull(_cursorIndexOfMake)) {
                                    _tmpMake = null;
                                } else {
                                    _tmpMake = _cursor.getString(_cursorIndexOfMake);
                                }
                                _tmpCheck.setMake(_tmpMake);
                                final Long _tmp;
                                if (_cursor.isNull(_cursorIndexOfCreatedAtUtc)) {
                                    _tmp = null;
                                } else {
                                    _tmp = _cursor.getLong(_cursorIndexOfCreatedAtUtc);
                                }
                                _tmpCheck.setCreatedAtUtc(dateConverter.fromTimestamp(_tmp));
                                final Long _tmp_1;
                                if (_cursor.isNull(_cursorIndexOfCompletedAtUtc)) {
                                    _tmp_1 = null;
                                } else {
                                    _tmp_1 = _cursor.getLong(_cursorIndexOfCompletedAtUtc);
                                }
                                _tmpCheck.setCompletedAtUtc(dateConverter.fromTimestamp(_tmp_1));
                                final String _tmpType;
                                if (_cursor.isNull(_cursorIndexOfType)) {
                                    _tmpType = null;
                                } else {
                                    _tmpType = _cursor.getString(_cursorIndexOfType);
                                }
                                _tmpCheck.setType(_tmpType);
                                final String _tmpCreatorName;
                                if (_cursor.isNull(_cursorIndexOfCreatorName)) {
                                    _tmpCreatorName = null;
                                } else {
                                    _tmpCreatorName = _cursor.getString(_cursorIndexOfCreatorName);
                                }
                                _tmpCheck.setCreatorName(_tmpCreatorName);
                                final String _tmpCreatorOrganizationName;
                                if (_cursor.isNull(_cursorIndexOfCreatorOrganizationName)) {
                                    _tmpCreatorOrganizationName = null;
                                } else {
                                    _tmpCreatorOrganizationName = _cursor.getString(_cursorIndexOfCreatorOrganizationName);
                                }
                                _tmpCheck.setCreatorOrganizationName(_tmpCreatorOrganizationName);
                                final String _tmpTemplateId;
                                if (_cursor.isNull(_cursorIndexOfTemplateId)) {
                                    _tmpTemplateId = null;
                                } else {
                                    _tmpTemplateId = _cursor.getString(_cursorIndexOfTemplateId);
                                }
                                _tmpCheck.setTemplateId(_tmpTemplateId);
                                final String _tmpTemplateOrganisation;
                                if (_cursor.isNull(_cursorIndexOfTemplateOrganisation)) {
                                    _tmpTemplateOrganisation = null;
                                } else {
                                    _tmpTemplateOrganisation = _cursor.getString(_cursorIndexOfTemplateOrganisation);
                                }
                                _tmpCheck.setTemplateOrganisation(_tmpTemplateOrganisation);
                                final String _tmpAssetId;
                                if (_cursor.isNull(_cursorIndexOfAssetId)) {
                                    _tmpAssetId = null;
                                } else {
                                    _tmpAssetId = _cursor.getString(_cursorIndexOfAssetId);
                                }
                                _tmpCheck.setAssetId(_tmpAssetId);
                                final String _tmpAssetLocalId;
                                if (_cursor.isNull(_cursorIndexOfAssetLocalId)) {
                                    _tmpAssetLocalId = null;
                                } else {
                                    _tmpAssetLocalId = _cursor.getString(_cursorIndexOfAssetLocalId);
                                }
                                _tmpCheck.setAssetLocalId(_tmpAssetLocalId);
                                final String _tmpHours;
                                if (_cursor.isNull(_cursorIndexOfHours)) {
                                    _tmpHours = null;
                                } else {
                                    _tmpHours = _cursor.getString(_cursorIndexOfHours);
                                }
                                _tmpCheck.setHours(_tmpHours);
                                final String _tmpLocalId;
                                if (_cursor.isNull(_cursorIndexOfLocalId)) {
                                    _tmpLocalId = null;
                                } else {
                                    _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
                                }
                                _tmpCheck.setLocalId(_tmpLocalId);
                            } else {
                                _tmpCheck = null;
                            }
                            // Lists are looked up by the row's localId; a NULL localId or an
                            // absent key gets a new empty list.
                            ArrayList<CheckItem> _tmpCollectionCheckItemsItem = null;
                            final String _tmpKey_2;
                            if (_cursor.isNull(_cursorIndexOfLocalId)) {
                                _tmpKey_2 = null;
                            } else {
                                _tmpKey_2 = _cursor.getString(_cursorIndexOfLocalId);
                            }
                            if (_tmpKey_2 != null) {
                                _tmpCollectionCheckItemsItem = _collectionCheckItems.get(_tmpKey_2);
                            }
                            if (_tmpCollectionCheckItemsItem == null) {
                                    _tmpCollectionCheckItemsItem = new ArrayList<CheckItem>();
                            }
                            ArrayList<CheckItemAndImage> _tmpCollectionCheckItemsWithImageItem = null;
                            final String _tmpKey_3;
                            if (_cursor.isNull(_cursorIndexOfLocalId)) {
                                _tmpKey_3 = null;
                            } else {
                                _tmpKey_3 = _cursor.getString(_cursorIndexOfLocalId);
                            }
                            if (_tmpKey_3 != null) {
                                _tmpCollectionCheckItemsWithImageItem = _collectionCheckItemsWithImage.get(_tmpKey_3);
                            }
                            if (_tmpCollectionCheckItemsWithImageItem == null) {
                                    _tmpCollectionCheckItemsWithImageItem = new ArrayList<CheckItemAndImage>();
                            }
                            // The result combines the check with the lists filled in place by the
                            // fetch methods.
                            _result = new CheckAndItems();
                            _result.check = _tmpCheck;
                            _result.checkItems = _tmpCollectionCheckItemsItem;
                            _result.checkItemsWithImage = _tmpCollectionCheckItemsWithImageItem;
                        } else {
                            _result = null;
                        }
                        // Commits the read transaction only after the result is fully assembled.
                        database.setTransactionSuccessful();
                        return _result;
                    } finally {
                        // The cursor closes on every run, but the query is kept for the next run
                        // and released only in finalize.
                        _cursor.close();
                    }
                } finally {
                    database.endTransaction();
                }
            }

            // Releases the pooled query only when the garbage collector finalizes this callable,
            // so the query outlives each individual run.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Synchronous form of observeCheckWithItems: the same query, key collection, fetches and
     * first-row result, but run once on the calling thread, with the query released right
     * afterwards.
     */
    @Override
    public CheckAndItems getCheckWithItems(final String localId) {
        final String _sql = "SELECT * FROM assetCheck WHERE localId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (localId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, localId);
        }
        database.assertNotSuspendingTransaction();
        // One transaction covers the check query and every relation query issued by the fetches.
        database.beginTransaction();
        try {
            final Cursor _cursor = DBUtil.query(database, _statement, true, null);
            try {
                final int _cursorIndexOfOrganisationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organisationId");
                final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                final int _cursorIndexOfVin = CursorUtil.getColumnIndexOrThrow(_cursor, "vin");
                final int _cursorIndexOfSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "serial");
                final int _cursorIndexOfMake = CursorUtil.getColumnIndexOrThrow(_cursor, "make");
                final int _cursorIndexOfCreatedAtUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAtUtc");
                final int _cursorIndexOfCompletedAtUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "completedAtUtc");
                final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                final int _cursorIndexOfCreatorName = CursorUtil.getColumnIndexOrThrow(_cursor, "creatorName");
                final int _cursorIndexOfCreatorOrganizationName = CursorUtil.getColumnIndexOrThrow(_cursor, "creatorOrganizationName");
                final int _cursorIndexOfTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "templateId");
                final int _cursorIndexOfTemplateOrganisation = CursorUtil.getColumnIndexOrThrow(_cursor, "templateOrganisation");
                final int _cursorIndexOfAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, "assetId");
                final int _cursorIndexOfAssetLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "assetLocalId");
                final int _cursorIndexOfHours = CursorUtil.getColumnIndexOrThrow(_cursor, "hours");
                final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
                final ArrayMap<String, ArrayList<CheckItem>> _collectionCheckItems = new ArrayMap<String, ArrayList<CheckItem>>();
                final ArrayMap<String, ArrayList<CheckItemAndImage>> _collectionCheckItemsWithImage = new ArrayMap<String, ArrayList<CheckItemAndImage>>();
                // As in the other relation reads, each distinct non-null localId gets one empty
                // list in each map before any fetch runs.
                while (_cursor.moveToNext()) {
                    final String _tmpKey;
                    if (_cursor.isNull(_cursorIndexOfLocalId)) {
                        _tmpKey = null;
                    } else {
                        _tmpKey = _cursor.getString(_cursorIndexOfLocalId);
                    }
                    if (_tmpKey != null) {
                        if (_collectionCheckItems.get(_tmpKey) == null) {
                            _collectionCheckItems.put(_tmpKey, new ArrayList<CheckItem>());
                        }
                    }
                    final String _tmpKey_1;
                    if (_cursor.isNull(_cursorIndexOfLocalId)) {
                        _tmpKey_1 = null;
                    } else {
                        _tmpKey_1 = _cursor.getString(_cursorIndexOfLocalId);
                    }
                    if (_tmpKey_1 != null) {
                        if (_collectionCheckItemsWithImage.get(_tmpKey_1) == null) {
                            _collectionCheckItemsWithImage.put(_tmpKey_1, new ArrayList<CheckItemAndImage>());
                        }
                    }
                }
                _cursor.moveToPosition(-1);
                fetchCheckItems(_collectionCheckItems);
                fetchCheckItemsWithImages(_collectionCheckItemsWithImage);
                final CheckAndItems _result;
                // Returns null when no check has this localId; otherwise the first row's check
                // plus its two lists.
                if(_cursor.moveToFirst()) {
                    final Check _tmpCheck;
                    if (!(_cursor.isNull(_cursorIndexOfOrganisationId) && _cursor.isNull(_cursorIndexOfId)
                            && _cursor.isNull(_cursorIndexOfVin) && _cursor.isNull(_cursorIndexOfSerial)
                            && _cursor.isNull(_cursorIndexOfMake) && _cursor.isNull(_cursorIndexOfCreatedAtUtc)
                            && _cursor.isNull(_cursorIndexOfCompletedAtUtc) && _cursor.isNull(_cursorIndexOfType)
                            && _cursor.isNull(_cursorIndexOfCreatorName) && _cursor.isNull(_cursorIndexOfCreatorOrganizationName)
                            && _cursor.isNull(_cursorIndexOfTemplateId) && _cursor.isNull(_cursorIndexOfTemplateOrganisation)
                            && _cursor.isNull(_cursorIndexOfAssetId) && _cursor.isNull(_cursorIndexOfAssetLocalId)
                            && _cursor.isNull(_cursorIndexOfHours) && _cursor.isNull(_cursorIndexOfLocalId))) {
                        _tmpCheck = new Check();
                        final String _tmpOrganisationId;
                        if (_cursor.isNull(_cursorIndexOfOrganisationId)) {
                            _tmpOrganisationId = null;
                        } else {
                            _tmpOrganisationId = _cursor.getString(_cursorIndexOfOrganisationId);
                        }
                        _tmpCheck.setOrganisationId(_tmpOrganisationId);
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        _tmpCheck.setId(_tmpId);
                        final String _tmpVin;
                        if (_cursor.isNull(_cursorIndexOfVin)) {
                            _tmpVin = null;
                        } else {
                            _tmpVin = _cursor.getString(_cursorIndexOfVin);
                        }
                        _tmpCheck.setVin(_tmpVin);
                        final String _tmpSerial;
                        if (_cursor.isNull(_cursorIndexOfSerial)) {
                            _tmpSerial = null;
                        } else {
                            _tmpSerial = _cursor.getString(_cursorIndexOfSerial);
                        }
                        _tmpCheck.setSerial(_tmpSerial);
                        final String _tmpMake;
                        if (_cursor.isNull(_cursorIndexOfMake)) {
                            _tmpMake = null;
                        } else {
                            _tmpMake = _cursor.getString(_cursorIndexOfMake);
                        }
                        _tmpCheck.setMake(_tmpMake);
                        final Long _tmp;
                        if (_cursor.isNull(_cursorIndexOfCreatedAtUtc)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getLong(_cursorIndexOfCreatedAtUtc);
                        }
                        _tmpCheck.setCreatedAtUtc(dateConverter.fromTimestamp(_tmp));
                        final Long _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfCompletedAtUtc)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getLong(_cursorIndexOfCompletedAtUtc);
                        }
                        _tmpCheck.setCompletedAtUtc(dateConverter.fromTimestamp(_tmp_1));
                        final String _tmpType;
                        if (_cursor.isNull(_cursorIndexOfType)) {
                            _tmpType = null;
                        } else {
                            _tmpType = _cursor.getString(_cursorIndexOfType);
                        }
                        _tmpCheck.setType(_tmpType);
                        final String _tmpCreatorName;
                        if (_cursor.isNull(_cursorIndexOfCreatorName)) {
                            _tmpCreatorName = null;
                        } else {
                            _tmpCreatorName = _cursor.getString(_cursorIndexOfCreatorName);
                        }
                        _tmpCheck.setCreatorName(_tmpCreatorName);
                        final String _tmpCreatorOrganizationName;
                        if (_cursor.isNull(_cursorIndexOfCreatorOrganizationName)) {
                            _tmpCreatorOrganizationName = null;
                        } else {
                            _tmpCreatorOrganizationName = _cursor.getString(_cursorIndexOfCreatorOrganizationName);
                        }
                        _tmpCheck.setCreatorOrganizationName(_tmpCreatorOrganizationName);
                        final String _tmpTemplateId;
                        if (_cursor.isNull(_cursorIndexOfTemplateId)) {
                            _tmpTemplateId = null;
                        } else {
                            _tmpTemplateId = _cursor.getString(_cursorIndexOfTemplateId);
                        }
                        _tmpCheck.setTemplateId(_tmpTemplateId);
                        final String _tmpTemplateOrganisation;
                        if (_cursor.isNull(_cursorIndexOfTemplateOrganisation)) {
                            _tmpTemplateOrganisation = null;
                        } else {
                            _tmpTemplateOrganisation = _cursor.getString(_cursorIndexOfTemplateOrganisation);
                        }
                        _tmpCheck.setTemplateOrganisation(_tmpTemplateOrganisation);
                        final String _tmpAssetId;
                        if (_cursor.isNull(_cursorIndexOfAssetId)) {
                            _tmpAssetId = null;
                        } else {
                            _tmpAssetId = _cursor.getString(_cursorIndexOfAssetId);
                        }
                        _tmpCheck.setAssetId(_tmpAssetId);
                        final String _tmpAssetLocalId;
                        if (_cursor.isNull(_cursorIndexOfAssetLocalId)) {
                            _tmpAssetLocalId = null;
                        } else {
                            _tmpAssetLocalId = _cursor.getString(_cursorIndexOfAssetLocalId);
                        }
                        _tmpCheck.setAssetLocalId(_tmpAssetLocalId);
                        final String _tmpHours;
                        if (_cursor.isNull(_cursorIndexOfHours)) {
                            _tmpHours = null;
                        } else {
                            _tmpHours = _cursor.getString(_cursorIndexOfHours);
                        }
                        _tmpCheck.setHours(_tmpHours);
                        final String _tmpLocalId;
                        if (_cursor.isNull(_cursorIndexOfLocalId)) {
                            _tmpLocalId = null;
                        } else {
                            _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
                        }
                        _tmpCheck.setLocalId(_tmpLocalId);
                    } else {
                        _tmpCheck = null;
                    }
                    ArrayList<CheckItem> _tmpCollectionCheckItemsItem = null;
                    final String _tmpKey_2;
                    if (_cursor.isNull(_cursorIndexOfLocalId)) {
                        _tmpKey_2 = null;
                    } else {
                        _tmpKey_2 = _cursor.getString(_cursorIndexOfLocalId);
                    }
                    if (_tmpKey_2 != null) {
                        _tmpCollectionCheckItemsItem = _collectionCheckItems.get(_tmpKey_2);
                    }
                    if (_tmpCollectionCheckItemsItem == null) {
                            _tmpCollectionCheckItemsItem = new ArrayList<CheckItem>();
                    }
                    ArrayList<CheckItemAndImage> _tmpCollectionCheckItemsWithImageItem = null;
                    final String _tmpKey_3;
                    if (_cursor.isNull(_cursorIndexOfLocalId)) {
                        _tmpKey_3 = null;
                    } else {
                        _tmpKey_3 = _cursor.getString(_cursorIndexOfLocalId);
                    }
                    if (_tmpKey_3 != null) {
                        _tmpCollectionCheckItemsWithImageItem = _collectionCheckItemsWithImage.get(_tmpKey_3);
                    }
                    if (_tmpCollectionCheckItemsWithImageItem == null) {
                            _tmpCollectionCheckItemsWithImageItem = new ArrayList<CheckItemAndImage>();
                    }
                    _result = new CheckAndItems();
                    _result.check = _tmpCheck;
                    _result.checkItems = _tmpCollectionCheckItemsItem;
                    _result.checkItemsWithImage = _tmpCollectionCheckItemsWithImageItem;
                } else {
                    // null signals that no check has this localId, as opposed to a check with
                    // empty lists.
                    _result = null;
                }
                // The commit point is reached only after the result is fully built.
                database.setTransactionSuccessful();
                return _result;
            } finally {
                _cursor.close();
                _statement.release();
            }
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Fills each list in _map, in place, with the assetCheckItem rows whose checkLocalId equals
     * that list's key; keys with no matching rows keep their empty lists. The caller must first
     * put one list per check localId into the map.
     */
    public final void fetchCheckItems(
            final ArrayMap<String, ArrayList<CheckItem>> _map) {
        // The key set drives both the placeholder count and the bound values, so its iteration
        // order sets the argument order.
        final Set<String> __mapKeySet = _map.keySet();
        // An empty map means no selected check had a localId, so no query is run at all.
        if (__mapKeySet.isEmpty()) {
            return;
        }
        // Too many keys for one query: fetch in chunks of 999
        if (_map.size() > 999) {
            // Splits an oversized map into maps of at most 999 keys, one recursive call each. With
            // 2500 keys, calls happen after keys 999 and 1998, and the remaining 502 go in the
            // call after the loop.
            ArrayMap<String, ArrayList<CheckItem>> _tmpInnerMap = new ArrayMap<String, ArrayList<CheckItem>>(999);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = _map.size();
            while (_mapIndex < _limit) {
                // The inner map receives the same list object as the outer map, so items added
                // during the recursive call land in the caller's lists.
                _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
                _mapIndex++;
                _tmpIndex++;
                // Reaching 999 flushes the chunk and starts a fresh map, so no chunk query has
                // more than 999 placeholders.
                if (_tmpIndex == 999) {
                    fetchCheckItems(_tmpInnerMap);
                    _tmpInnerMap = new ArrayMap<String, ArrayList<CheckItem>>(999);
                    _tmpIndex = 0;
                }
            }
            // Flushes the last partial chunk; when the key count is an exact multiple of 999 the
            // counter is zero here and no extra call is made.
            if (_tmpIndex > 0) {
                fetchCheckItems(_tmpInnerMap);
            }
            // Returns after chunking, so the oversized map is never queried as a whole.
            return;
        }
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // The columns are listed explicitly, which sets their positions 0 to 5 for the constant
        // indexes below.
        _stringBuilder.append("SELECT `result`,`description`,`title`,`category`,`checkLocalId`,`localId` FROM `assetCheckItem` WHERE `checkLocalId` IN (");
        final int _inputSize = __mapKeySet.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // One argument slot per key; after the chunking above this is at most 999.
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Keys bind in key-set order from index 1, one per placeholder.
        for (String _item : __mapKeySet) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // Runs without opening its own transaction; each caller shown here opens one before
        // calling this.
        final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
        try {
            // The key column is looked up by name; it is the same column as constant position 4
            // below.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "checkLocalId");
            // If the result has no checkLocalId column, the lists are left as they are.
            if (_itemKeyIndex == -1) {
                return;
            }
            // These constant indexes match the SELECT list order; reordering that list requires
            // changing these numbers too.
            final int _cursorIndexOfResult = 0;
            final int _cursorIndexOfDescription = 1;
            final int _cursorIndexOfTitle = 2;
            final int _cursorIndexOfCategory = 3;
            final int _cursorIndexOfCheckLocalId = 4;
            final int _cursorIndexOfLocalId = 5;
            while (_cursor.moveToNext()) {
                final String _tmpKey;
                if (_cursor.isNull(_itemKeyIndex)) {
                    _tmpKey = null;
                } else {
                    _tmpKey = _cursor.getString(_itemKeyIndex);
                }
                // Rows with a NULL checkLocalId attach to no check.
                if (_tmpKey != null) {
                    final ArrayList<CheckItem> _tmpRelation = _map.get(_tmpKey);
                    // A row whose checkLocalId is not a key of this map is skipped.
                    if (_tmpRelation != null) {
                        final CheckItem _item_1 = new CheckItem();
                        // The result text goes through CheckResultConverter.toResult, which
                        // receives null when the column is NULL.
                        _item_1.setResult(CheckResultConverter.toResult(_cursor.isNull(_cursorIndexOfResult) ? null : _cursor.getString(_cursorIndexOfResult)));
                        final String _tmpDescription;
                        if (_cursor.isNull(_cursorIndexOfDescription)) {
                            _tmpDescription = null;
                        } else {
                            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                        }
                        _item_1.setDescription(_tmpDescription);
                        final String _tmpTitle;
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        }
                        _item_1.setTitle(_tmpTitle);
                        final String _tmpCategory;
                        if (_cursor.isNull(_cursorIndexOfCategory)) {
                            _tmpCategory = null;
                        } else {
                            _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
                        }
                        _item_1.setCategory(_tmpCategory);
                        final String _tmpCheckLocalId;
                        if (_cursor.isNull(_cursorIndexOfCheckLocalId)) {
                            _tmpCheckLocalId = null;
                        } else {
                            _tmpCheckLocalId = _cursor.getString(_cursorIndexOfCheckLocalId);
                        }
                        _item_1.setCheckLocalId(_tmpCheckLocalId);
                        final String _tmpLocalId;
                        if (_cursor.isNull(_cursorIndexOfLocalId)) {
                            _tmpLocalId = null;
                        } else {
                            _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
                        }
                        _item_1.setLocalId(_tmpLocalId);
                        // Appends to the shared list in cursor order, so the items of one check
                        // keep the order the query returned them.
                        _tmpRelation.add(_item_1);
                    }
                }
            }
        } finally {
            // Closes the cursor even when mapping a row throws.
            _cursor.close();
        }
    }

    /**
     * Fills each list in _map with CheckItemAndImage pairs: every assetCheckItem row whose
     * checkLocalId is the list's key, together with the assetCheckItemImage rows whose
     * checkItemLocalId equals that item's localId. It reads the items once to collect item keys,
     * fetches the images, then reads the items again to build the pairs.
     */
    public final void fetchCheckItemsWithImages(
            final ArrayMap<String, ArrayList<CheckItemAndImage>> _map) {
        final Set<String> __mapKeySet = _map.keySet();
        if (__mapKeySet.isEmpty()) {
            return;
        }
        // Too many keys for one query: fetch in chunks of 999
        if (_map.size() > 999) {
            // Same chunking as fetchCheckItems: at most 999 keys per query, with every chunk
            // sharing the caller's list objects.
            ArrayMap<String, ArrayList<CheckItemAndImage>> _tmpInnerMap = new ArrayMap<String, ArrayList<CheckItemAndImage>>(999);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = _map.size();
            while (_mapIndex < _limit) {
                _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
                _mapIndex++;
                _tmpIndex++;
                if (_tmpIndex == 999) {
                    fetchCheckItemsWithImages(_tmpInnerMap);
                    _tmpInnerMap = new ArrayMap<String, ArrayList<CheckItemAndImage>>(999);
                    _tmpIndex = 0;
                }
            }
            if (_tmpIndex > 0) {
                fetchCheckItemsWithImages(_tmpInnerMap);
            }
            return;
        }
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // The same item query as fetchCheckItems, so the items paired here are exactly those
        // placed in the plain item lists, now joined with their images.
        _stringBuilder.append("SELECT `result`,`description`,`title`,`category`,`checkLocalId`,`localId` FROM `assetCheckItem` WHERE `checkLocalId` IN (");
        final int _inputSize = __mapKeySet.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (String _item : __mapKeySet) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // This cursor is walked twice, once to collect item keys and once to build the pairs.
        final Cursor _cursor = DBUtil.query(database, _stmt, true, null);
        try {
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "checkLocalId");
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfResult = 0;
            final int _cursorIndexOfDescription = 1;
            final int _cursorIndexOfTitle = 2;
            final int _cursorIndexOfCategory = 3;
            final int _cursorIndexOfCheckLocalId = 4;
            final int _cursorIndexOfLocalId = 5;
            // Keyed by item localId, not by check localId; each list is filled in place by
            // fetchCheckItemImages.
            final ArrayMap<String, ArrayList<CheckItemImage>> _collectionCheckItemImage = new ArrayMap<String, ArrayList<CheckItemImage>>();
            // First pass: one empty image list per distinct non-null item localId, before any
            // image is fetched.
            while (_cursor.moveToNext()) {
                final String _tmpKey;
                // The image key is the item's own localId at position 5, while the key for _map is
                // checkLocalId at _itemKeyIndex.
                if (_cursor.isNull(_cursorIndexOfLocalId)) {
                    _tmpKey = null;
                } else {
                    _tmpKey = _cursor.getString(_cursorIndexOfLocalId);
                }
                if (_tmpKey != null) {
                    if (_collectionCheckItemImage.get(_tmpKey) == null) {
                        _collectionCheckItemImage.put(_tmpKey, new ArrayList<CheckItemImage>());
                    }
                }
            }
            // Rewinds so the second pass starts at the first item row again; without it the second
            // loop would add nothing.
            _cursor.moveToPosition(-1);
            // Runs the image query, itself chunked at 999 item keys, before any pair is built, so
            // every lookup below sees complete image lists.
            fetchCheckItemImages(_collectionCheckItemImage);
            // Second pass: builds one pair per item row whose checkLocalId is a key of _map.
            while (_cursor.moveToNext()) {
                final String _tmpKey_1;
                if (_cursor.isNull(_itemKeyIndex)) {
                    _tmpKey_1 = null;
                } else {
                    _tmpKey_1 = _cursor.getString(_itemKeyIndex);
                }
                if (_tmpKey_1 != null) {
                    // Same matching on checkLocalId as fetchCheckItems; rows with a NULL key or a
                    // key outside this map are skipped.
                    final ArrayList<CheckItemAndImage> _tmpRelation = _map.get(_tmpKey_1);
                    if (_tmpRelation != null) {
                        final CheckItem _tmpCheckItem;
                        if (_cursor.isNull(_cursorIndexOfResult) && _cursor.isNull(_cursorIndexOfDescription)
                                && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfCategory)
                                && _cursor.isNull(_cursorIndexOfCheckLocalId) && _cursor.isNull(_cursorIndexOfLocalId)) {
                            _tmpCheckItem = null;
                        } else {
                            _tmpCheckItem = new CheckItem();
                            _tmpCheckItem.setResult(CheckResultConverter.toResult(_cursor.isNull(_cursorIndexOfResult) ? null : _cursor.getString(_cursorIndexOfResult)));
                            final String _tmpDescription;
                            if (_cursor.isNull(_cursorIndexOfDescription)) {
                                _tmpDescription = null;
                            } else {
                                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                            }
                            _tmpCheckItem.setDescription(_tmpDescription);
                            final String _tmpTitle;
                            if (_cursor.isNull(_cursorIndexOfTitle)) {
                                _tmpTitle = null;
                            } else {
                                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                            }
                            _tmpCheckItem.setTitle(_tmpTitle);
                            final String _tmpCategory;
                            if (_cursor.isNull(_cursorIndexOfCategory)) {
                                _tmpCategory = null;
                            } else {
                                _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
                            }
                            _tmpCheckItem.setCategory(_tmpCategory);
                            final String _tmpCheckLocalId;
                            if (_cursor.isNull(_cursorIndexOfCheckLocalId)) {
                                _tmpCheckLocalId = null;
                            } else {
                                _tmpCheckLocalId = _cursor.getString(_cursorIndexOfCheckLocalId);
                            }
                            _tmpCheckItem.setCheckLocalId(_tmpCheckLocalId);
                            final String _tmpLocalId;
                            if (_cursor.isNull(_cursorIndexOfLocalId)) {
                                _tmpLocalId = null;
                            } else {
                                _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
                            }
                            _tmpCheckItem.setLocalId(_tmpLocalId);
                        }
                        // The image list for this item comes from the prefetched map; an item with
                        // a NULL localId or no images gets a new empty list, so checkItemImage is
                        // never null.
                        ArrayList<CheckItemImage> _tmpCollectionCheckItemImageItem = null;
                        final String _tmpKey_2;
                        if (_cursor.isNull(_cursorIndexOfLocalId)) {
                            _tmpKey_2 = null;
                        } else {
                            _tmpKey_2 = _cursor.getString(_cursorIndexOfLocalId);
                        }
                        if (_tmpKey_2 != null) {
                            _tmpCollectionCheckItemImageItem = _collectionCheckItemImage.get(_tmpKey_2);
                        }
                        if (_tmpCollectionCheckItemImageItem == null) {
                                _tmpCollectionCheckItemImageItem = new ArrayList<CheckItemImage>();
                        }
                        // Each pair holds the item and its image list; pairs are appended in
                        // cursor order to the list of the item's check.
                        final CheckItemAndImage _item_1 = new CheckItemAndImage();
                        _item_1.checkItem = _tmpCheckItem;
                        _item_1.checkItemImage = _tmpCollectionCheckItemImageItem;
                        _tmpRelation.add(_item_1);
                    }
                }
            }
        } finally {
            // Closes the cursor even when building a pair throws.
            _cursor.close();
        }
    }

    /**
     * Fills each list in _map, in place, with the assetCheckItemImage rows whose checkItemLocalId
     * equals the list's key; items without images keep their empty lists.
     */
    public final void fetchCheckItemImages(
            final ArrayMap<String, ArrayList<CheckItemImage>> _map) {
        final Set<String> __mapKeySet = _map.keySet();
        // No item keys means no image query is run.
        if (__mapKeySet.isEmpty()) {
            return;
        }
        // Too many keys for one query: fetch in chunks of 999
        if (_map.size() > 999) {
            // Same 999-key chunking as the other fetch methods, with the recursive calls sharing
            // the caller's lists.
            ArrayMap<String, ArrayList<CheckItemImage>> _tmpInnerMap = new ArrayMap<String, ArrayList<CheckItemImage>>(999);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = _map.size();
            while (_mapIndex < _limit) {
                _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
                _mapIndex++;
                _tmpIndex++;
                if (_tmpIndex == 999) {
                    fetchCheckItemImages(_tmpInnerMap);
                    _tmpInnerMap = new ArrayMap<String, ArrayList<CheckItemImage>>(999);
                    _tmpIndex = 0;
                }
            }
            if (_tmpIndex > 0) {
                fetchCheckItemImages(_tmpInnerMap);
            }
            return;
        }
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // Four explicit columns set positions 0 to 3 for the constant indexes below.
        _stringBuilder.append("SELECT `checkItemLocalId`,`remoteId`,`localFilePath`,`localId` FROM `assetCheckItemImage` WHERE `checkItemLocalId` IN (");
        final int _inputSize = __mapKeySet.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (String _item : __mapKeySet) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
        try {
            // The key column is looked up by name; if it is absent, no images are attached.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "checkItemLocalId");
            if (_itemKeyIndex == -1) {
                return;
            }
            // Position 0 is the same column as _itemKeyIndex, read a second time to set the entity
            // field.
            final int _cursorIndexOfCheckItemLocalId = 0;
            final int _cursorIndexOfRemoteId = 1;
            final int _cursorIndexOfLocalFilePath = 2;
            final int _cursorIndexOfLocalId = 3;
            while (_cursor.moveToNext()) {
                final String _tmpKey;
                if (_cursor.isNull(_itemKeyIndex)) {
                    _tmpKey = null;
                } else {
                    _tmpKey = _cursor.getString(_itemKeyIndex);
                }
                if (_tmpKey != null) {
                    // Rows whose key is NULL or not in this map are skipped.
                    final ArrayList<CheckItemImage> _tmpRelation = _map.get(_tmpKey);
                    if (_tmpRelation != null) {
                        // Each matching row becomes a new CheckItemImage; NULL columns become null
                        // fields through the isNull tests.
                        final CheckItemImage _item_1 = new CheckItemImage();
                        final String _tmpCheckItemLocalId;
                        if (_cursor.isNull(_cursorIndexOfCheckItemLocalId)) {
                            _tmpCheckItemLocalId = null;
                        } else {
                            _tmpCheckItemLocalId = _cursor.getString(_cursorIndexOfCheckItemLocalId);
                        }
                        _item_1.setCheckItemLocalId(_tmpCheckItemLocalId);
                        final String _tmpRemoteId;
                        if (_cursor.isNull(_cursorIndexOfRemoteId)) {
                            _tmpRemoteId = null;
                        } else {
                            _tmpRemoteId = _cursor.getString(_cursorIndexOfRemoteId);
                        }
                        _item_1.setRemoteId(_tmpRemoteId);
                        final String _tmpLocalFilePath;
                        if (_cursor.isNull(_cursorIndexOfLocalFilePath)) {
                            _tmpLocalFilePath = null;
                        } else {
                            _tmpLocalFilePath = _cursor.getString(_cursorIndexOfLocalFilePath);
                        }
                        _item_1.setLocalFilePath(_tmpLocalFilePath);
                        final String _tmpLocalId;
                        if (_cursor.isNull(_cursorIndexOfLocalId)) {
                            _tmpLocalId = null;
                        } else {
                            _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
                        }
                        _item_1.setLocalId(_tmpLocalId);
                        // Images append in cursor order to the list shared with the map built in
                        // fetchCheckItemsWithImages.
                        _tmpRelation.add(_item_1);
                    }
                }
            }
        } finally {
            // Closes the cursor even when mapping an image row throws.
            _cursor.close();
        }
    }
}
