/*
 * Wraps a compiled SQLiteStatement for the f_2 interface: L returns the number of rows an UPDATE
 * or DELETE changed, and d1 returns the inserted row id, or -1 when the insert fails.
 */
package app.data.sqlite;

import android.database.sqlite.SQLiteStatement;

import r1.r_2;

import v1.f_2;

public class SqliteStatementWrapper extends r_2 implements f_2 {
    public final SQLiteStatement statement;

    public SqliteStatementWrapper(SQLiteStatement sQLiteStatement) {
        super(sQLiteStatement);
        this.statement = sQLiteStatement;
    }

    @Override // v1.f_2
    public int L() {
        return this.statement.executeUpdateDelete();
    }

    @Override // v1.f_2
    public long d1() {
        return this.statement.executeInsert();
    }
}
