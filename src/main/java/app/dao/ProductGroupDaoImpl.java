/*
 * Writes ProductGroup rows in bulk into the productGroup table through one insert adapter bound to
 * the shared database object. insertAll calls database a() and j(), runs the adapter on the list,
 * then calls o() inside try and k() in finally, so o() is skipped if the adapter call throws while
 * k() always runs.
 */
package app.dao;

import com.jaldevik.jcboperator.data.entities.ProductGroup;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import app.converters.ProductGroupNameConverter;
import r1.l_2;
import r1.t_2;
import v1.f_2;

public final class ProductGroupDaoImpl extends ProductGroupDao {
    public final t_2 database;

    public final l_2<ProductGroup> insertionAdapter;

    public ProductGroupDaoImpl(t_2 database) {
        super(0);
        this.database = database;
        this.insertionAdapter = new l_2<ProductGroup>(database) {
            @Override
            public String b() {
                // Bind positions 1 to 8 follow this column order; the names column holds a single
                // String produced by ProductGroupNameConverter.
                return "INSERT OR REPLACE INTO `productGroup` (`id`,`names`,`parentId`,`imageUrlSvg`,`imageUrlPng`,`modified`,`created`,`localId`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public void d(f_2 statement, ProductGroup value) {
                if (value.getId() == null) {
                    statement.V(1);
                } else {
                    statement.z(1, value.getId());
                }

                // names is converted before binding and always goes through z with no null branch,
                // unlike the other seven columns.
                final String _tmp = ProductGroupNameConverter.convert(value.getNames());
                statement.z(2, _tmp);

                if (value.getParentId() == null) {
                    statement.V(3);
                } else {
                    statement.z(3, value.getParentId());
                }

                if (value.getImageUrlSvg() == null) {
                    statement.V(4);
                } else {
                    statement.z(4, value.getImageUrlSvg());
                }

                if (value.getImageUrlPng() == null) {
                    statement.V(5);
                } else {
                    statement.z(5, value.getImageUrlPng());
                }

                if (value.getModified() == null) {
                    statement.V(6);
                } else {
                    statement.z(6, value.getModified());
                }

                if (value.getCreated() == null) {
                    statement.V(7);
                } else {
                    statement.z(7, value.getCreated());
                }

                if (value.getLocalId() == null) {
                    statement.V(8);
                } else {
                    statement.z(8, value.getLocalId());
                }
            }
        };
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
    }

    @Override
    public void insertAll(List<ProductGroup> assets) {
        database.b();
        database.a();
        database.j();
        try {
            insertionAdapter.e(assets);
            database.o();
        } finally {
            database.k();
        }
    }
}
