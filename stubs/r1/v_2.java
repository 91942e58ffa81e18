package r1;

import androidx.room.RoomSQLiteQuery;

/** Room's RoomSQLiteQuery under short member names. */
public final class v_2 {
    public final RoomSQLiteQuery query;

    private v_2(RoomSQLiteQuery query) {
        this.query = query;
    }

    /** acquire */
    public static v_2 a(String sql, int argumentCount) {
        return new v_2(RoomSQLiteQuery.acquire(sql, argumentCount));
    }

    /** bindNull */
    public void V(int index) {
        query.bindNull(index);
    }

    /** bindString */
    public void z(int index, String value) {
        query.bindString(index, value);
    }

    /** bindLong */
    public void G0(int index, long value) {
        query.bindLong(index, value);
    }

    /** bindDouble */
    public void Y(int index, double value) {
        query.bindDouble(index, value);
    }

    /** release */
    public void c() {
        query.release();
    }
}
