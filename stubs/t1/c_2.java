package t1;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import r1.v_2;

/** Room's DBUtil under short member names. */
public final class c_2 {

    private c_2() {
    }

    /** query */
    public static Cursor b(RoomDatabase db, v_2 query, boolean maybeCopy, CancellationSignal signal) {
        return DBUtil.query(db, query.query, maybeCopy, signal);
    }
}
