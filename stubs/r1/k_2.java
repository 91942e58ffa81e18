package r1;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import v1.f_2;

/** Room's EntityDeletionOrUpdateAdapter under short member names. */
public abstract class k_2<T> extends EntityDeletionOrUpdateAdapter<T> {

    public k_2(t_2 database) {
        super(database);
    }

    /** createQuery */
    public abstract String b();

    /** bind */
    public abstract void d(f_2 statement, T entity);

    @Override
    protected String createQuery() {
        return b();
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, T entity) {
        d(new f_2(statement), entity);
    }

    /** handle */
    public int e(T entity) {
        return handle(entity);
    }
}
