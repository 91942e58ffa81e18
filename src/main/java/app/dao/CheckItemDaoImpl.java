/*
 * Reads and writes check items in assetCheckItem and attaches their images from
 * assetCheckItemImage. Inserts go through an l_2 whose d fills six positions, and the single-item
 * updates reuse two y_2 objects built once in the constructor. updateCheckItemResults instead
 * builds a statement sized to its id list. observeCheckItemWithImage reads the item rows, collects
 * their localIds, calls fetchCheckItemImages to fill image lists, and builds the result from the
 * first row, all inside one a()/j() to k() span within call().
 */
package app.dao;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.lifecycle.LiveData;

import com.jaldevik.jcboperator.data.entities.CheckItem;
import com.jaldevik.jcboperator.data.entities.CheckItemAndImage;
import com.jaldevik.jcboperator.data.entities.CheckItemImage;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import converters.CheckResultConverter;
import r1.l_2;
import r1.t_2;
import r1.v_2;
import r1.y_2;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import v1.f_2;

public final class CheckItemDaoImpl implements CheckItemDao {
    public final t_2 __db;
    public final l_2<CheckItem> __insertionAdapterOfCheckItem;
    public final y_2 __preparedStmtOfUpdateCheckItemResult;
    public final y_2 __preparedStmtOfUpdateCheckItemDescription;

    public CheckItemDaoImpl(t_2 roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfCheckItem = new l_2<CheckItem>(roomDatabase) {
            @Override
            public void d(f_2 statement, CheckItem value) {
                // The result goes through CheckResultConverter.resultToString straight to z, with
                // no null branch; the other five fields go to V when null. Positions follow the
                // column list in b().
                statement.z(1, CheckResultConverter.resultToString(value.getResult()));
                if (value.getDescription() == null) {
                    statement.V(2);
                } else {
                    statement.z(2, value.getDescription());
                }
                if (value.getTitle() == null) {
                    statement.V(3);
                } else {
                    statement.z(3, value.getTitle());
                }
                if (value.getCategory() == null) {
                    statement.V(4);
                } else {
                    statement.z(4, value.getCategory());
                }
                if (value.getCheckLocalId() == null) {
                    statement.V(5);
                } else {
                    statement.z(5, value.getCheckLocalId());
                }
                if (value.getLocalId() == null) {
                    statement.V(6);
                } else {
                    statement.z(6, value.getLocalId());
                }
            }

            @Override
            public String b() {
                return "INSERT OR REPLACE INTO `assetCheckItem` (`result`,`description`,`title`,`category`,`checkLocalId`,`localId`) VALUES (?,?,?,?,?,?)";
            }
        };
        new AtomicBoolean(false);
        // One y_2 per UPDATE string is made here and kept for the life of this object. Each update
        // method obtains its statement with a() and passes it back with c().
        this.__preparedStmtOfUpdateCheckItemResult = new y_2(roomDatabase) {
            @Override
            public String b() {
                return "UPDATE assetCheckItem SET result = ? WHERE localId = ?";
            }
        };
        this.__preparedStmtOfUpdateCheckItemDescription = new y_2(roomDatabase) {
            @Override
            public String b() {
                return "UPDATE assetCheckItem SET description = ? WHERE localId = ?";
            }
        };
        new AtomicBoolean(false);
    }

    @Override
    public void insertCheckItems(List<CheckItem> checkItems) {
        this.__db.b();
        this.__db.a();
        // The whole list is handed to e inside a single span between j() and k(), not one span per
        // item. o() is skipped if e throws, and k() still runs in finally.
        this.__db.j();
        try {
            this.__insertionAdapterOfCheckItem.e(checkItems);
            this.__db.o();
        } finally {
            this.__db.k();
        }
    }

    @Override
    public void updateCheckItemResult(String itemLocalId, CheckItem.CheckItemResult checkItemResult) {
        this.__db.b();
        y_2 sharedSQLiteStatement = this.__preparedStmtOfUpdateCheckItemResult;
        f_2 supportSQLiteStatementAcquire = sharedSQLiteStatement.a();
        // Positions are filled before a() and j(): the result at 1 and itemLocalId at 2, in the
        // order of SET result = ? WHERE localId = ?.
        supportSQLiteStatementAcquire.z(1, CheckResultConverter.resultToString(checkItemResult));
        if (itemLocalId == null) {
            supportSQLiteStatementAcquire.V(2);
        } else {
            supportSQLiteStatementAcquire.z(2, itemLocalId);
        }
        this.__db.a();
        this.__db.j();
        try {
            supportSQLiteStatementAcquire.L();
            this.__db.o();
        } finally {
            this.__db.k();
            // c() receives the statement in finally, after k(), so the shared y_2 gets it back
            // even when L() throws.
            sharedSQLiteStatement.c(supportSQLiteStatementAcquire);
        }
    }

    @Override
    public LiveData<CheckItemAndImage> observeCheckItemWithImage(String itemLocalId) {
        final v_2 query = v_2.a("SELECT * FROM assetCheckItem WHERE localId = ?", 1);
        if (itemLocalId == null) {
            query.V(1);
        } else {
            query.z(1, itemLocalId);
        }
        // Both table names are passed, with true. call() reruns the full read, item rows and
        // images, on every invocation.
        return this.__db.e.b(new String[]{"assetCheckItemImage", "assetCheckItem"}, true, new Callable<CheckItemAndImage>() {
            @Override
            public void finalize() {
                query.c();
            }

            @Override
            public CheckItemAndImage call() {
                int columnIndexOrThrow;
                int columnIndexOrThrow2;
                int columnIndexOrThrow3;
                int columnIndexOrThrow4;
                int columnIndexOrThrow5;
                int columnIndexOrThrow6;
                CheckItem checkItem;
                CheckItemAndImage checkItemAndImage = null;
                ArrayList<CheckItemImage> arrayList = null;
                // The item query and the image query in fetchCheckItemImages both run inside this
                // span, and o() is called only after both succeed.
                CheckItemDaoImpl.this.__db.a();
                CheckItemDaoImpl.this.__db.j();
                try {
                    Cursor cursorQuery = DBUtil.query(CheckItemDaoImpl.this.__db, query.query, true, null);
                    try {
                        columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursorQuery, "result");
                        columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "description");
                        columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "title");
                        columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "category");
                        columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "checkLocalId");
                        columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "localId");
                        // Collect the item ids first so their images can be loaded in one pass
                        ArrayMap<String, ArrayList<CheckItemImage>> imagesByItemId = new ArrayMap<>();
                        // Keys are distinct localIds, and a repeated id keeps the list it was
                        // first given. A row with a NULL localId gets no entry, so it never
                        // receives images.
                        while (cursorQuery.moveToNext()) {
                            if (!cursorQuery.isNull(columnIndexOrThrow6)) {
                                String string = cursorQuery.getString(columnIndexOrThrow6);
                                if (imagesByItemId.get(string) == null) {
                                    imagesByItemId.put(string, new ArrayList<>());
                                }
                            }
                        }
                        // Rewinds the cursor after the key pass, before the item is read from the
                        // first row.
                        cursorQuery.moveToPosition(-1);
                        CheckItemDaoImpl.this.fetchCheckItemImages(imagesByItemId);
                        if (cursorQuery.moveToFirst()) {
                            // When all six columns are NULL, checkItem stays null, but the wrapper
                            // is still built, so a non-null CheckItemAndImage can hold a null
                            // item.
                            if (cursorQuery.isNull(columnIndexOrThrow) && cursorQuery.isNull(columnIndexOrThrow2) && cursorQuery.isNull(columnIndexOrThrow3) && cursorQuery.isNull(columnIndexOrThrow4) && cursorQuery.isNull(columnIndexOrThrow5) && cursorQuery.isNull(columnIndexOrThrow6)) {
                                checkItem = null;
                            } else {
                                checkItem = new CheckItem();
                                checkItem.setResult(CheckResultConverter.toResult(cursorQuery.isNull(columnIndexOrThrow) ? null : cursorQuery.getString(columnIndexOrThrow)));
                                checkItem.setDescription(cursorQuery.isNull(columnIndexOrThrow2) ? null : cursorQuery.getString(columnIndexOrThrow2));
                                checkItem.setTitle(cursorQuery.isNull(columnIndexOrThrow3) ? null : cursorQuery.getString(columnIndexOrThrow3));
                                checkItem.setCategory(cursorQuery.isNull(columnIndexOrThrow4) ? null : cursorQuery.getString(columnIndexOrThrow4));
                                checkItem.setCheckLocalId(cursorQuery.isNull(columnIndexOrThrow5) ? null : cursorQuery.getString(columnIndexOrThrow5));
                                checkItem.setLocalId(cursorQuery.isNull(columnIndexOrThrow6) ? null : cursorQuery.getString(columnIndexOrThrow6));
                            }
                            // Takes the list that fetchCheckItemImages filled for this localId, or
                            // an empty list when the id is NULL or has no entry, so checkItemImage
                            // is never null.
                            if (!cursorQuery.isNull(columnIndexOrThrow6)) {
                                arrayList = imagesByItemId.get(cursorQuery.getString(columnIndexOrThrow6));
                            }
                            if (arrayList == null) {
                                arrayList = new ArrayList<>();
                            }
                            CheckItemAndImage checkItemAndImage2 = new CheckItemAndImage();
                            checkItemAndImage2.checkItem = checkItem;
                            checkItemAndImage2.checkItemImage = arrayList;
                            checkItemAndImage = checkItemAndImage2;
                        }
                        CheckItemDaoImpl.this.__db.o();
                        // With no rows, moveToFirst fails and the method returns null after o()
                        // has still run.
                        return checkItemAndImage;
                    } finally {
                        cursorQuery.close();
                    }
                } finally {
                    CheckItemDaoImpl.this.__db.k();
                }
            }
        });
    }

    @Override
    public void updateCheckItemDescription(String itemLocalId, String description) {
        this.__db.b();
        y_2 sharedSQLiteStatement = this.__preparedStmtOfUpdateCheckItemDescription;
        f_2 supportSQLiteStatementAcquire = sharedSQLiteStatement.a();
        // description may be null and is then passed to V. The order follows the UPDATE string:
        // description at 1, itemLocalId at 2.
        if (description == null) {
            supportSQLiteStatementAcquire.V(1);
        } else {
            supportSQLiteStatementAcquire.z(1, description);
        }
        if (itemLocalId == null) {
            supportSQLiteStatementAcquire.V(2);
        } else {
            supportSQLiteStatementAcquire.z(2, itemLocalId);
        }
        this.__db.a();
        this.__db.j();
        try {
            supportSQLiteStatementAcquire.L();
            this.__db.o();
        } finally {
            this.__db.k();
            sharedSQLiteStatement.c(supportSQLiteStatementAcquire);
        }
    }

    @Override
    public void updateCheckItemResults(List<String> itemLocalIds, CheckItem.CheckItemResult checkItemResult) {
        this.__db.b();
        // Builds one IN list sized to itemLocalIds. For ids [a, b, c] the SQL ends IN (?,?,?); the
        // result takes position 1 and the ids take 2, 3 and 4, which is why index starts at 2.
        StringBuilder builder = new StringBuilder();
        builder.append("UPDATE assetCheckItem SET result = ");
        builder.append("?");
        builder.append(" WHERE localId IN (");
        StringUtil.appendPlaceholders(builder, itemLocalIds.size());
        builder.append(")");
        // A new f_2 comes from __db.c with the built string on each call, because the placeholder
        // count changes with the list size. Unlike the single-item updates, it is not kept in a
        // field.
        f_2 supportSQLiteStatementCompileStatement = this.__db.c(builder.toString());
        supportSQLiteStatementCompileStatement.z(1, CheckResultConverter.resultToString(checkItemResult));
        int index = 2;
        for (String str : itemLocalIds) {
            if (str == null) {
                supportSQLiteStatementCompileStatement.V(index);
            } else {
                supportSQLiteStatementCompileStatement.z(index, str);
            }
            index++;
        }
        this.__db.a();
        this.__db.j();
        try {
            supportSQLiteStatementCompileStatement.L();
            this.__db.o();
        } finally {
            this.__db.k();
        }
    }

    /**
     * Adds image rows to the lists already stored as values in map, matching each row's
     * checkItemLocalId to a key. Keys with no images keep their empty list, and map gains no keys.
     */
    public final void fetchCheckItemImages(ArrayMap<String, ArrayList<CheckItemImage>> map) {
        if (map.isEmpty()) {
            return;
        }
        // Large key sets are loaded in batches of 999 keys
        if (map.size() > 999) {
            // Each batch holds the same ArrayList objects as map, so images added while a batch is
            // handled show up in the caller's map. For 2500 keys the recursion runs on 999, 999
            // and then 502 keys, and the check after the loop handles the last 502.
            ArrayMap<String, ArrayList<CheckItemImage>> batch = new ArrayMap<>(999);
            int size = map.size();
            int index = 0;
            int batchCount = 0;
            while (index < size) {
                batch.put(map.keyAt(index), map.valueAt(index));
                index++;
                batchCount++;
                if (batchCount == 999) {
                    fetchCheckItemImages(batch);
                    batch = new ArrayMap<>(999);
                    batchCount = 0;
                }
            }
            if (batchCount > 0) {
                fetchCheckItemImages(batch);
            }
            return;
        }
        StringBuilder builder = new StringBuilder();
        builder.append("SELECT `checkItemLocalId`,`remoteId`,`localFilePath`,`localId` FROM `assetCheckItemImage` WHERE `checkItemLocalId` IN (");
        int size2 = map.size();
        StringUtil.appendPlaceholders(builder, size2);
        builder.append(")");
        // Keys are bound in keySet order, one per ? written by appendPlaceholders.
        v_2 query = v_2.a(builder.toString(), size2 + 0);
        int argIndex = 1;
        for (String str : map.keySet()) {
            if (str == null) {
                query.V(argIndex);
            } else {
                query.z(argIndex, str);
            }
            argIndex++;
        }
        Cursor cursorQuery = DBUtil.query(this.__db, query.query, false, null);
        try {
            int columnIndex = CursorUtil.getColumnIndex(cursorQuery, "checkItemLocalId");
            // If the result lacks checkItemLocalId, the method returns and leaves every list as it
            // was; finally still closes the cursor.
            if (columnIndex == -1) {
                return;
            }
            while (cursorQuery.moveToNext()) {
                if (!cursorQuery.isNull(columnIndex)) {
                    // Rows whose checkItemLocalId is not a key in map are skipped.
                    ArrayList<CheckItemImage> images = map.get(cursorQuery.getString(columnIndex));
                    if (images != null) {
                        CheckItemImage checkItemImage = new CheckItemImage();
                        // Columns are read by positions 0 to 3, which relies on the column order
                        // in the SELECT above; changing that list means changing these indices.
                        checkItemImage.setCheckItemLocalId(cursorQuery.isNull(0) ? null : cursorQuery.getString(0));
                        checkItemImage.setRemoteId(cursorQuery.isNull(1) ? null : cursorQuery.getString(1));
                        checkItemImage.setLocalFilePath(cursorQuery.isNull(2) ? null : cursorQuery.getString(2));
                        checkItemImage.setLocalId(cursorQuery.isNull(3) ? null : cursorQuery.getString(3));
                        images.add(checkItemImage);
                    }
                }
            }
        } finally {
            cursorQuery.close();
        }
    }
}
