/*
 * Stores and reads Document rows in the document table through the shared database object, using
 * an insert adapter and three fixed statements built in the constructor plus SQL built per call.
 * Every write method calls database a() and j() before its work, then o() inside try and k() in
 * finally, so o() is reached only when the work returns normally while k() runs on every path.
 * observeDocuments gives database.e.b a Callable that rebuilds the whole list from a fresh cursor
 * each time it is called. getDocumentIdsForAsset reads once, on the calling thread.
 */
package app.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import com.jaldevik.jcboperator.data.entities.Document;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import r1.l_2;
import r1.t_2;
import r1.v_2;
import r1.y_2;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import v1.f_2;

public final class DocumentDaoImpl implements DocumentDao {
    /**
     * Shared by the insert adapter and every statement built in the constructor; all SQL in this
     * class goes through it.
     */
    public final t_2 database;

    /**
     * Used only by insertDocuments in this class; it binds the ten Document fields in the column
     * order of its SQL template.
     */
    public final l_2<Document> insertionAdapter;

    /**
     * Used by deleteDocumentsForAsset; its SQL keeps any row that already has a non-null id.
     */
    public final y_2 deleteByAssetStatement;

    /**
     * Used by deleteAllDocuments; it takes no bind arguments.
     */
    public final y_2 deleteAllStatement;

    /**
     * Used by updateDocumentFlag, which binds two arguments into it.
     */
    public final y_2 updatePdfStatement;

    public DocumentDaoImpl(t_2 database) {
        this.database = database;
        this.insertionAdapter = new l_2<Document>(database) {
            @Override
            public String b() {
                // The column order fixes the bind positions in d(): size is 1 through localId at
                // 10, so adding or reordering a column means renumbering every bind call below. OR
                // REPLACE makes SQLite remove a row that conflicts on a unique or primary key and
                // then insert the new one, instead of failing.
                return "INSERT OR REPLACE INTO `document` (`size`,`modified`,`id`,`title`,`category`,`url`,`lastUpdatedUtc`,`assetId`,`hasPdfDownloaded`,`localId`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void d(f_2 statement, Document value) {
                // Each nullable field takes the V branch when null and otherwise binds its value
                // at the same position as its column in the SQL above.
                if (value.getSize() == null) {
                    statement.V(1);
                } else {
                    statement.z(1, value.getSize());
                }

                if (value.getModified() == null) {
                    statement.V(2);
                } else {
                    statement.z(2, value.getModified());
                }

                if (value.getId() == null) {
                    statement.V(3);
                } else {
                    statement.z(3, value.getId());
                }

                if (value.getTitle() == null) {
                    statement.V(4);
                } else {
                    statement.z(4, value.getTitle());
                }

                if (value.getCategory() == null) {
                    statement.V(5);
                } else {
                    statement.z(5, value.getCategory());
                }

                if (value.getUrl() == null) {
                    statement.V(6);
                } else {
                    statement.z(6, value.getUrl());
                }

                if (value.getLastUpdatedUtc() == null) {
                    statement.V(7);
                } else {
                    // lastUpdatedUtc is a Long, so it goes through G0 rather than the z used for
                    // the String fields.
                    statement.G0(7, value.getLastUpdatedUtc());
                }

                if (value.getAssetId() == null) {
                    statement.V(8);
                } else {
                    statement.z(8, value.getAssetId());
                }

                // The boolean is stored as 1 or 0 with no null branch; observeDocuments reads it
                // back as true for any non-zero value.
                final int _tmp = value.hasPdfDownloaded() ? 1 : 0;
                statement.G0(9, _tmp);

                if (value.getLocalId() == null) {
                    statement.V(10);
                } else {
                    statement.z(10, value.getLocalId());
                }
            }
        };
        new AtomicBoolean(false);
        this.deleteByAssetStatement = new y_2(database) {
            @Override
            public String b() {
                // Only rows with a NULL id are removed. For a given asset, a row with id NULL is
                // deleted, while a row with an id for the same asset stays.
                return "DELETE FROM document WHERE id IS NULL AND assetId = ?";
            }
        };
        this.deleteAllStatement = new y_2(database) {
            @Override
            public String b() {
                return "DELETE FROM document";
            }
        };
        this.updatePdfStatement = new y_2(database) {
            @Override
            public String b() {
                // Rows are matched by localId, not id; updateDocumentFlag binds the flag at
                // position 1 and the localId at position 2.
                return "UPDATE document SET hasPdfDownloaded = ? WHERE localId = ?";
            }
        };
    }

    @Override
    public void insertDocuments(List<Document> list) {
        // The adapter call for the list runs after j(); if it throws, o() is skipped and k() still
        // runs from finally.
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
    public void deleteAllDocuments() {
        database.b();
        // The shared statement is taken before the bracket and passed back to
        // deleteAllStatement.c() in finally, so that hand-back also happens when L() throws.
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

    @Override
    public LiveData<List<Document>> observeDocuments(String assetId) {
        // Rows are sorted by title ascending; SQLite places NULL titles before all other titles in
        // that order.
        final String _sql = "SELECT * FROM document WHERE assetId = ? ORDER BY title ASC";
        final v_2 _statement = v_2.a(_sql, 1);
        _statement.z(1, assetId);
        // The table name array lists only document, and the Callable builds a new list on every
        // call rather than keeping earlier rows.
        return database.e.b(new String[]{"document"}, false, new Callable<List<Document>>() {
            @Override
            public List<Document> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement.query, false, null);
                try {
                    // Columns are found by name, so the column order of SELECT * does not matter;
                    // a missing column makes getColumnIndexOrThrow throw instead of reading a
                    // wrong index.
                    final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
                    final int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
                    final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
                    final int _cursorIndexOfLastUpdatedUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdatedUtc");
                    final int _cursorIndexOfAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, "assetId");
                    final int _cursorIndexOfHasPdfDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "hasPdfDownloaded");
                    final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
                    // The list is presized to the row count; an asset with no rows gives an empty
                    // list, not null.
                    final List<Document> _result = new ArrayList<Document>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Document _item;
                        _item = new Document();
                        final String _tmpSize;
                        if (_cursor.isNull(_cursorIndexOfSize)) {
                            _tmpSize = null;
                        } else {
                            _tmpSize = _cursor.getString(_cursorIndexOfSize);
                        }
                        _item.setSize(_tmpSize);
                        final String _tmpModified;
                        if (_cursor.isNull(_cursorIndexOfModified)) {
                            _tmpModified = null;
                        } else {
                            _tmpModified = _cursor.getString(_cursorIndexOfModified);
                        }
                        _item.setModified(_tmpModified);
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        _item.setId(_tmpId);
                        final String _tmpTitle;
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        }
                        _item.setTitle(_tmpTitle);
                        final String _tmpCategory;
                        if (_cursor.isNull(_cursorIndexOfCategory)) {
                            _tmpCategory = null;
                        } else {
                            _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
                        }
                        _item.setCategory(_tmpCategory);
                        final String _tmpUrl;
                        if (_cursor.isNull(_cursorIndexOfUrl)) {
                            _tmpUrl = null;
                        } else {
                            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                        }
                        _item.setUrl(_tmpUrl);
                        final Long _tmpLastUpdatedUtc;
                        if (_cursor.isNull(_cursorIndexOfLastUpdatedUtc)) {
                            _tmpLastUpdatedUtc = null;
                        } else {
                            _tmpLastUpdatedUtc = _cursor.getLong(_cursorIndexOfLastUpdatedUtc);
                        }
                        _item.setLastUpdatedUtc(_tmpLastUpdatedUtc);
                        final String _tmpAssetId;
                        if (_cursor.isNull(_cursorIndexOfAssetId)) {
                            _tmpAssetId = null;
                        } else {
                            _tmpAssetId = _cursor.getString(_cursorIndexOfAssetId);
                        }
                        _item.setAssetId(_tmpAssetId);
                        final boolean _tmpHasPdfDownloaded;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfHasPdfDownloaded);
                        // Any non-zero integer reads as true, matching the 1 or 0 written by the
                        // insert adapter and by updateDocumentFlag.
                        _tmpHasPdfDownloaded = _tmp != 0;
                        _item.setHasPdfDownloaded(_tmpHasPdfDownloaded);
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
                    // Closing in finally releases the cursor even when a column lookup throws.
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
    public void deleteDocumentsByIds(List<String> list) {
        database.b();
        // The placeholder count depends on the list size, so this SQL is built on each call and
        // passed to database.c() instead of being kept in a constructor field. For ids [a, b, c]
        // it reads DELETE FROM document WHERE id IN (?,?,?), and a, b and c go to positions 1 to
        // 3.
        final StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("DELETE FROM document WHERE id IN (");
        final int _inputSize = list.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final f_2 _stmt = database.c(_sql);
        int _argIndex = 1;
        for (String _item : list) {
            // A null entry takes the V branch at its position, so the positions stay in list
            // order.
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

    @Override
    public List<String> getDocumentIdsForAsset(String assetId) {
        final String _sql = "SELECT id FROM document WHERE assetId = ?";
        final v_2 _statement = v_2.a(_sql, 1);
        if (assetId == null) {
            _statement.V(1);
        } else {
            _statement.z(1, assetId);
        }
        // The read runs synchronously, and the statement is passed to c() in finally only after
        // the cursor is closed.
        database.b();
        final Cursor _cursor = DBUtil.query(database, _statement.query, false, null);
        try {
            final List<String> _result = new ArrayList<String>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _item;
                // A row whose id is NULL adds a null entry, so the result has one entry per
                // matching row and can contain nulls.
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
            _statement.c();
        }
    }

    @Override
    public void deleteDocumentsForAsset(String assetId) {
        database.b();
        // The prebuilt statement from the constructor is reused here; its SQL keeps rows that have
        // an id.
        final f_2 _stmt = deleteByAssetStatement.a();
        if (assetId == null) {
            _stmt.V(1);
        } else {
            _stmt.z(1, assetId);
        }
        database.a();
        database.j();
        try {
            _stmt.L();
            database.o();
        } finally {
            database.k();
            deleteByAssetStatement.c(_stmt);
        }
    }

    @Override
    public void replaceDocumentsForAsset(List<Document> list, String assetId) {
        database.a();
        database.j();
        try {
            // The interface's default replaceDocumentsForAsset runs inside the a() and j() … k()
            // bracket, so o() is reached only if it returns normally.
            DocumentDao.super.replaceDocumentsForAsset(list, assetId);
            database.o();
        } finally {
            database.k();
        }
    }

    @Override
    public void updateDocumentFlag(boolean status, String localId) {
        database.b();
        final f_2 _stmt = updatePdfStatement.a();
        int _argIndex = 1;
        // status is stored as 1 or 0 at position 1 and localId at position 2, matching the order
        // of the UPDATE text.
        final int _tmp = status ? 1 : 0;
        _stmt.G0(_argIndex, _tmp);
        _argIndex = 2;
        if (localId == null) {
            _stmt.V(_argIndex);
        } else {
            _stmt.z(_argIndex, localId);
        }
        database.a();
        database.j();
        try {
            _stmt.L();
            database.o();
        } finally {
            database.k();
            updatePdfStatement.c(_stmt);
        }
    }
}
