/*
 * Writes check item images to assetCheckItemImage. insertCheckItemImage hands one image to an l_2
 * whose d fills four columns, and updateCheckItemImageRemoteId sets remoteId on the row with a
 * given localId through a y_2 built once in the constructor.
 */
package app.dao;

import com.jaldevik.jcboperator.data.entities.CheckItemImage;

import java.util.concurrent.atomic.AtomicBoolean;

import r1.l_2;
import r1.t_2;
import r1.y_2;
import v1.f_2;

public final class CheckItemImageDaoImpl implements CheckItemImageDao {
    public final t_2 __db;
    public final l_2<CheckItemImage> __insertionAdapterOfCheckItemImage;
    public final y_2 __preparedStmtOfUpdateCheckItemImageRemoteId;

    public CheckItemImageDaoImpl(t_2 roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfCheckItemImage = new l_2<CheckItemImage>(roomDatabase) {
            @Override
            public void d(f_2 statement, CheckItemImage value) {
                // Any field may be null and is then passed to V. Positions follow the column list
                // in b().
                if (value.getCheckItemLocalId() == null) {
                    statement.V(1);
                } else {
                    statement.z(1, value.getCheckItemLocalId());
                }
                if (value.getRemoteId() == null) {
                    statement.V(2);
                } else {
                    statement.z(2, value.getRemoteId());
                }
                if (value.getLocalFilePath() == null) {
                    statement.V(3);
                } else {
                    statement.z(3, value.getLocalFilePath());
                }
                if (value.getLocalId() == null) {
                    statement.V(4);
                } else {
                    statement.z(4, value.getLocalId());
                }
            }

            @Override
            public String b() {
                return "INSERT OR REPLACE INTO `assetCheckItemImage` (`checkItemLocalId`,`remoteId`,`localFilePath`,`localId`) VALUES (?,?,?,?)";
            }
        };
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        this.__preparedStmtOfUpdateCheckItemImageRemoteId = new y_2(roomDatabase) {
            @Override
            public String b() {
                return "UPDATE assetCheckItemImage SET remoteId = ? WHERE localId = ?";
            }
        };
    }

    @Override
    public void updateCheckItemImageRemoteId(String localId, String remoteId) {
        this.__db.b();
        y_2 sharedSQLiteStatement = this.__preparedStmtOfUpdateCheckItemImageRemoteId;
        f_2 supportSQLiteStatementAcquire = sharedSQLiteStatement.a();
        // Positions follow the SQL, not the parameter order: remoteId at 1 and localId at 2.
        // Swapping them would look the row up by its remote id.
        if (remoteId == null) {
            supportSQLiteStatementAcquire.V(1);
        } else {
            supportSQLiteStatementAcquire.z(1, remoteId);
        }
        if (localId == null) {
            supportSQLiteStatementAcquire.V(2);
        } else {
            supportSQLiteStatementAcquire.z(2, localId);
        }
        this.__db.a();
        this.__db.j();
        try {
            supportSQLiteStatementAcquire.L();
            this.__db.o();
        } finally {
            this.__db.k();
            // The statement goes back to c() in finally, after k(), even when L() throws.
            sharedSQLiteStatement.c(supportSQLiteStatementAcquire);
        }
    }

    @Override
    public void insertCheckItemImage(CheckItemImage checkItemImage) {
        this.__db.b();
        // f runs between j() and k(). o() is reached only when f returns normally, and k() runs in
        // finally either way.
        this.__db.a();
        this.__db.j();
        try {
            this.__insertionAdapterOfCheckItemImage.f(checkItemImage);
            this.__db.o();
        } finally {
            this.__db.k();
        }
    }
}
