package app.database;

import androidx.sqlite.db.SupportSQLiteStatement;

/** Room's EntityInsertionAdapter with bind open to the DAO that binds by hand. */
public abstract class EntityInsertionAdapter<T> extends androidx.room.EntityInsertionAdapter<T> {

    public EntityInsertionAdapter(androidx.room.RoomDatabase database) {
        super(database);
    }

    @Override
    public abstract void bind(SupportSQLiteStatement statement, T entity);
}
