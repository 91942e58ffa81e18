/*
 * Persists Email rows in the email table and answers the queries that EmailDao declares. Both date
 * columns pass through one DateConverter: toTimestamp on the way in for insertAll and markSent,
 * and toDate on the way out for getUnsentByCheckLocalId. Writes call database a() and j() before
 * the work, then o() inside try and k() in finally. observeRecipientEmailAddresses gives
 * database.e.b a Callable that queries the table again each time it runs. markSent sets sentAtUtc,
 * which is the column getUnsentByCheckLocalId filters on, so rows it fills with a time drop out of
 * that lookup.
 */
package app.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import com.jaldevik.jcboperator.data.entities.Email;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import buffer.DateConverter;
import r1.l_2;
import r1.t_2;
import r1.v_2;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import v1.f_2;

public final class EmailDaoImpl implements EmailDao {
    public final t_2 database;

    /**
     * Used only by insertAll; it binds five fields in the column order of its SQL.
     */
    public final l_2<Email> insertionAdapter;

    /**
     * Shared by the insert adapter, the unsent lookup and markSent, so all three convert dates the
     * same way.
     */
    public final DateConverter dateConverter = new DateConverter(6);

    public EmailDaoImpl(t_2 database) {
        this.database = database;
        this.insertionAdapter = new l_2<Email>(database) {
            @Override
            public String b() {
                // Positions 1 to 5 follow this column list; OR REPLACE lets SQLite replace a row
                // that conflicts on a unique or primary key instead of failing.
                return "INSERT OR REPLACE INTO `email` (`checkLocalId`,`recipientEmailAddress`,`createdAtUtc`,`sentAtUtc`,`localId`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void d(f_2 statement, Email value) {
                if (value.getCheckLocalId() == null) {
                    statement.V(1);
                } else {
                    statement.z(1, value.getCheckLocalId());
                }

                if (value.getRecipientEmailAddress() == null) {
                    statement.V(2);
                } else {
                    statement.z(2, value.getRecipientEmailAddress());
                }

                // Each date is converted to a Long before binding; a null from toTimestamp takes
                // the V branch, and otherwise G0 binds the number.
                final Long _tmp = dateConverter.toTimestamp(value.getCreatedAtUtc());
                if (_tmp == null) {
                    statement.V(3);
                } else {
                    statement.G0(3, _tmp);
                }

                final Long _tmp_1 = dateConverter.toTimestamp(value.getSentAtUtc());
                if (_tmp_1 == null) {
                    statement.V(4);
                } else {
                    statement.G0(4, _tmp_1);
                }

                if (value.getLocalId() == null) {
                    statement.V(5);
                } else {
                    statement.z(5, value.getLocalId());
                }
            }
        };
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
    }

    @Override
    public void insertAll(List<Email> list) {
        // The adapter call for the list runs after j(); o() is reached only if that call returns,
        // and k() runs from finally either way.
        database.b();
        database.a();
        database.j();
        try {
            insertionAdapter.e(list);
            database.o();
        } finally {
            database.k();
        }
    }

    @Override
    public LiveData<List<String>> observeRecipientEmailAddresses() {
        // DISTINCT collapses duplicates, so an address used by several checks appears once; SQLite
        // treats all NULLs as equal here, so at most one null entry appears.
        final String _sql = "SELECT DISTINCT recipientEmailAddress FROM email";
        // The query has no placeholder, so the statement is created with zero bind arguments.
        final v_2 _statement = v_2.a(_sql, 0);
        return database.e.b(new String[]{"email"}, false, new Callable<List<String>>() {
            @Override
            public List<String> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement.query, false, null);
                try {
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
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.c();
            }
        });
    }

    @Override
    public List<Email> getUnsentByCheckLocalId(String checkLocalId) {
        // Only rows whose sentAtUtc is NULL are returned, so the result shrinks as markSent fills
        // that column.
        final String _sql = "SELECT * FROM email WHERE checkLocalId = ? AND sentAtUtc IS NULL";
        final v_2 _statement = v_2.a(_sql, 1);
        if (checkLocalId == null) {
            _statement.V(1);
        } else {
            _statement.z(1, checkLocalId);
        }
        database.b();
        final Cursor _cursor = DBUtil.query(database, _statement.query, false, null);
        try {
            final int _cursorIndexOfCheckLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "checkLocalId");
            final int _cursorIndexOfRecipientEmailAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "recipientEmailAddress");
            final int _cursorIndexOfCreatedAtUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAtUtc");
            final int _cursorIndexOfSentAtUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "sentAtUtc");
            final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
            final List<Email> _result = new ArrayList<Email>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Email _item;
                _item = new Email();
                final String _tmpCheckLocalId;
                if (_cursor.isNull(_cursorIndexOfCheckLocalId)) {
                    _tmpCheckLocalId = null;
                } else {
                    _tmpCheckLocalId = _cursor.getString(_cursorIndexOfCheckLocalId);
                }
                _item.setCheckLocalId(_tmpCheckLocalId);
                final String _tmpRecipientEmailAddress;
                if (_cursor.isNull(_cursorIndexOfRecipientEmailAddress)) {
                    _tmpRecipientEmailAddress = null;
                } else {
                    _tmpRecipientEmailAddress = _cursor.getString(_cursorIndexOfRecipientEmailAddress);
                }
                _item.setRecipientEmailAddress(_tmpRecipientEmailAddress);
                final Date _tmpCreatedAtUtc;
                final Long _tmp;
                if (_cursor.isNull(_cursorIndexOfCreatedAtUtc)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfCreatedAtUtc);
                }
                // The raw Long, or null for a NULL cell, goes through toDate, so the Email gets a
                // Date from the same converter that the insert adapter used.
                _tmpCreatedAtUtc = dateConverter.toDate(_tmp);
                _item.setCreatedAtUtc(_tmpCreatedAtUtc);
                final Date _tmpSentAtUtc;
                final Long _tmp_1;
                if (_cursor.isNull(_cursorIndexOfSentAtUtc)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getLong(_cursorIndexOfSentAtUtc);
                }
                _tmpSentAtUtc = dateConverter.toDate(_tmp_1);
                _item.setSentAtUtc(_tmpSentAtUtc);
                final String _tmpLocalId;
                if (_cursor.isNull(_cursorIndexOfLocalId)) {
                    _tmpLocalId = null;
                } else {
                    _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
                }
                _item.setLocalId(_tmpLocalId);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.c();
        }
    }

    @Override
    public void markSent(String checkLocalId, List<String> recipients, Date sentAt) {
        database.b();
        final StringBuilder _stringBuilder = new StringBuilder();
        // The recipient count sets the number of IN placeholders, so this statement is built on
        // each call. With two recipients it reads UPDATE email SET sentAtUtc = ? WHERE
        // checkLocalId = ? AND recipientEmailAddress IN (?,?), with the time at 1, the check id at
        // 2 and the recipients at 3 and 4.
        _stringBuilder.append("UPDATE email SET sentAtUtc = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" WHERE checkLocalId = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND recipientEmailAddress IN (");
        final int _inputSize = recipients.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final f_2 _stmt = database.c(_sql);
        int _argIndex = 1;
        // sentAt goes through the same DateConverter as inserts; a null result takes the V branch.
        final Long _tmp = dateConverter.toTimestamp(sentAt);
        if (_tmp == null) {
            _stmt.V(_argIndex);
        } else {
            _stmt.G0(_argIndex, _tmp);
        }
        _argIndex = 2;
        if (checkLocalId == null) {
            _stmt.V(_argIndex);
        } else {
            _stmt.z(_argIndex, checkLocalId);
        }
        _argIndex = 3;
        // Recipients start at position 3, after the two fixed arguments, and keep their list
        // order; a null entry takes the V branch at its slot.
        for (String _item : recipients) {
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
}
