/*
 * Adapts an Android SQLiteDatabase to the v1.a_2 interface by forwarding each call to the wrapped
 * database, and it keeps no state of its own. Transactions follow the platform order: begin with l
 * or M0, mark success with J0, then end with f. Ending without J0 rolls the work back. Queries go
 * through rawQueryWithFactory, so the query object receives the compiled SQLiteQuery before the
 * cursor is built. Statements compiled by N come back wrapped in SqliteStatementWrapper.
 */
package app.data.sqlite;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;
import android.os.CancellationSignal;
import android.util.Pair;

import androidx.appcompat.widget.l_2;

import java.util.List;

import r1.r_2;

import v1.e_2;
import v1.f_2;

public class SqliteDatabaseWrapper implements v1.a_2 {
    public final SQLiteDatabase database;
    /**
     * A shared empty selection-argument array, so raw queries never pass arguments through it.
     */
    public static final String[] NO_ARGS = new String[0];

    public SqliteDatabaseWrapper(SQLiteDatabase sQLiteDatabase) {
        this.database = sQLiteDatabase;
    }

    @Override // v1.a_2
    public f_2 N(String str) {
        return new SqliteStatementWrapper(this.database.compileStatement(str));
    }

    @Override // v1.a_2
    public void l() {
        this.database.beginTransaction();
    }

    @Override // v1.a_2
    public void M0() {
        this.database.beginTransactionNonExclusive();
    }

    @Override // v1.a_2
    public void close() {
        this.database.close();
    }

    @Override // v1.a_2
    public void f() {
        this.database.endTransaction();
    }

    @Override // v1.a_2
    public void y(String str) {
        this.database.execSQL(str);
    }

    @Override // v1.a_2
    public void K0(String str, Object[] objArr) {
        this.database.execSQL(str, objArr);
    }

    @Override // v1.a_2
    public List<Pair<String, String>> u() {
        return this.database.getAttachedDbs();
    }

    @Override // v1.a_2
    public String i0() {
        return this.database.getPath();
    }

    @Override // v1.a_2
    public boolean l0() {
        return this.database.inTransaction();
    }

    @Override // v1.a_2
    public boolean isOpen() {
        return this.database.isOpen();
    }

    @Override // v1.a_2
    public boolean B0() {
        return this.database.isWriteAheadLoggingEnabled();
    }

    @Override // v1.a_2
    public Cursor d0(final e_2 supportQuery) {
        return this.database.rawQueryWithFactory(new SQLiteDatabase.CursorFactory() {
            @Override // android.database.sqlite.SQLiteDatabase.CursorFactory
            public Cursor newCursor(SQLiteDatabase sQLiteDatabase, SQLiteCursorDriver sQLiteCursorDriver, String str, SQLiteQuery sQLiteQuery) {
                supportQuery.g(new r_2(sQLiteQuery));
                return new SQLiteCursor(sQLiteCursorDriver, str, sQLiteQuery);
            }
        }, supportQuery.b(), NO_ARGS, (String) null);
    }

    @Override // v1.a_2
    public Cursor e1(String str) {
        return d0(new l_2(str, null));
    }

    @Override // v1.a_2
    public Cursor b0(final e_2 supportQuery, CancellationSignal cancellationSignal) {
        return this.database.rawQueryWithFactory(new SQLiteDatabase.CursorFactory() {
            @Override // android.database.sqlite.SQLiteDatabase.CursorFactory
            public Cursor newCursor(SQLiteDatabase sQLiteDatabase, SQLiteCursorDriver sQLiteCursorDriver, String str, SQLiteQuery sQLiteQuery) {
                supportQuery.g(new r_2(sQLiteQuery));
                return new SQLiteCursor(sQLiteCursorDriver, str, sQLiteQuery);
            }
        }, supportQuery.b(), NO_ARGS, null, cancellationSignal);
    }

    @Override // v1.a_2
    public void J0() {
        this.database.setTransactionSuccessful();
    }

    @Override // v1.a_2
    public void w(int i) {
        // Writes the schema version stored in the database file.
        this.database.setVersion(i);
    }
}
