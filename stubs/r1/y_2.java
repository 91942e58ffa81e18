package r1;

import androidx.room.SharedSQLiteStatement;

import v1.f_2;

/** Room's SharedSQLiteStatement under short member names. */
public abstract class y_2 extends SharedSQLiteStatement {

    public y_2(t_2 database) {
        super(database);
    }

    /** createQuery */
    public abstract String b();

    @Override
    protected String createQuery() {
        return b();
    }

    /** acquire */
    public f_2 a() {
        return new f_2(acquire());
    }

    /** release */
    public void c(f_2 statement) {
        release(statement.statement);
    }
}
