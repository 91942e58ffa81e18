package v1;

import androidx.sqlite.db.SupportSQLiteStatement;

/** SQLite's SupportSQLiteStatement under short member names, wrapping the one Room hands out. */
public final class f_2 {
    public final SupportSQLiteStatement statement;

    public f_2(SupportSQLiteStatement statement) {
        this.statement = statement;
    }

    /** bindNull */
    public void V(int index) {
        statement.bindNull(index);
    }

    /** bindString */
    public void z(int index, String value) {
        statement.bindString(index, value);
    }

    /** bindLong */
    public void G0(int index, long value) {
        statement.bindLong(index, value);
    }

    /** bindDouble */
    public void Y(int index, double value) {
        statement.bindDouble(index, value);
    }

    /** executeUpdateDelete */
    public int L() {
        return statement.executeUpdateDelete();
    }

    /** executeInsert */
    public long d1() {
        return statement.executeInsert();
    }
}
