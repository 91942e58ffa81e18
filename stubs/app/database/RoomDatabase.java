package app.database;

import androidx.room.InvalidationTracker;

/** Room's RoomDatabase with the two private members the DAOs reach under their own names. */
public abstract class RoomDatabase extends androidx.room.RoomDatabase {

    public final InvalidationTracker invalidationTracker = getInvalidationTracker();

    public void internalBeginTransaction() {
        beginTransaction();
    }
}
