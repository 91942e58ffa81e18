package r1;

import androidx.lifecycle.LiveData;
import androidx.room.InvalidationTracker;

import java.util.concurrent.Callable;

import v1.f_2;

/** Room's RoomDatabase under short member names. */
public abstract class t_2 extends app.database.RoomDatabase {

    public final Tracker e = new Tracker(getInvalidationTracker());

    /** assertNotMainThread */
    public void a() {
        assertNotMainThread();
    }

    /** assertNotSuspendingTransaction */
    public void b() {
        assertNotSuspendingTransaction();
    }

    /** compileStatement */
    public f_2 c(String sql) {
        return new f_2(compileStatement(sql));
    }

    /** beginTransaction (Room's internalBeginTransaction, after a()) */
    public void j() {
        beginTransaction();
    }

    /** endTransaction */
    public void k() {
        endTransaction();
    }

    /** setTransactionSuccessful */
    public void o() {
        setTransactionSuccessful();
    }

    /** Room's InvalidationTracker. */
    public static final class Tracker {
        public final InvalidationTracker tracker;

        public Tracker(InvalidationTracker tracker) {
            this.tracker = tracker;
        }

        /** createLiveData */
        public <T> LiveData<T> b(String[] tableNames, boolean inTransaction, Callable<T> computeFunction) {
            return tracker.createLiveData(tableNames, inTransaction, computeFunction);
        }
    }
}
