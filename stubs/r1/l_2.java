package r1;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import v1.f_2;

/** Room's EntityInsertionAdapter under short member names. */
public abstract class l_2<T> extends EntityInsertionAdapter<T> {

    public l_2(t_2 database) {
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

    /** insert(Iterable) */
    public void e(Iterable<? extends T> entities) {
        insert(entities);
    }

    /** insert */
    public void f(T entity) {
        insert(entity);
    }
}
