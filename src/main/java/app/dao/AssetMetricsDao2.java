/*
 * Stores and reads per-asset metrics rows in the assetMetrics table. The constructor builds an l_2
 * whose d override fills the six positions of its INSERT OR REPLACE string, and insertMetrics runs
 * that l_2 between calls on __db. getMetrics binds four lookup values into a v_2 and hands
 * __db.e.b a Callable that maps the first matching row back to an AssetMetrics. Both directions
 * use dateConverter for dates and the enum name strings for MetricsRange, so the write and read
 * conversions must stay in step for a row to come back as it went in.
 */
package app.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import com.jaldevik.jcboperator.data.entities.AssetMetrics;
import com.jaldevik.jcboperator.data.entities.MetricsRange;

import java.time.LocalDate;

import java.util.concurrent.Callable;

import app.serialization.BytesAndDateConverter;
import r1.l_2;
import r1.t_2;
import r1.v_2;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import v1.f_2;

public final class AssetMetricsDao2 extends AssetMetricsDao {
    /**
     * Turns LocalDate values into the epoch-day Long stored in dateFrom and dateTo; getMetrics
     * reads them back with LocalDate.ofEpochDay, so both sides must keep to the epoch-day unit.
     */
    public final BytesAndDateConverter dateConverter;
    public final t_2 __db;
    public final l_2<AssetMetrics> insertionAdapter;

    public AssetMetricsDao2(t_2 db) {
        super(0);
        this.dateConverter = new BytesAndDateConverter(7);
        this.__db = db;
        this.insertionAdapter = new l_2<AssetMetrics>(db) {
            @Override
            public String b() {
                // With OR REPLACE, a row that clashes with an existing row on a unique or primary
                // key replaces that row instead of failing with a constraint error.
                return "INSERT OR REPLACE INTO `assetMetrics` (`assetId`,`metricsRange`,`fuelUsedPerHour`,`idleTimePercentage`,`dateFrom`,`dateTo`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void d(f_2 statement, AssetMetrics value) {
                if (value.getAssetId() == null) {
                    statement.V(1);
                } else {
                    statement.z(1, value.getAssetId());
                }
                String strMetricsRangeToString = AssetMetricsDao2.this.metricsRangeToString(value.getMetricsRange());
                if (strMetricsRangeToString == null) {
                    statement.V(2);
                } else {
                    statement.z(2, strMetricsRangeToString);
                }
                if (value.getFuelUsedPerHour() == null) {
                    statement.V(3);
                } else {
                    statement.Y(3, value.getFuelUsedPerHour().floatValue());
                }
                if (value.getIdleTimePercentage() == null) {
                    statement.V(4);
                } else {
                    statement.Y(4, value.getIdleTimePercentage().floatValue());
                }
                Long lDateToEpochDay = AssetMetricsDao2.this.dateConverter.dateToEpochDay(value.getDateFrom());
                if (lDateToEpochDay == null) {
                    statement.V(5);
                } else {
                    statement.G0(5, lDateToEpochDay.longValue());
                }
                Long lDateToEpochDay2 = AssetMetricsDao2.this.dateConverter.dateToEpochDay(value.getDateTo());
                if (lDateToEpochDay2 == null) {
                    statement.V(6);
                } else {
                    statement.G0(6, lDateToEpochDay2.longValue());
                }
            }
        };
    }

    @Override
    public void insertMetrics(final AssetMetrics assetMetrics) {
        this.__db.b();
        // f runs after a() and j(). o() is reached only when f returns normally, and k() sits in
        // finally, so it runs even when f throws.
        this.__db.a();
        this.__db.j();
        try {
            this.insertionAdapter.f(assetMetrics);
            this.__db.o();
        } finally {
            this.__db.k();
        }
    }

    @Override
    public LiveData<AssetMetrics> getMetrics(final String assetId, final MetricsRange metricsRange, LocalDate dateFrom, LocalDate dateTo) {
        // Every one of the four columns must match exactly, so a stored row whose dateFrom or
        // dateTo differs by one day is not found.
        final v_2 query = v_2.a("SELECT * FROM assetMetrics WHERE assetId = ? AND metricsRange = ? AND dateFrom = ? AND dateTo = ?", 4);
        if (assetId == null) {
            query.V(1);
        } else {
            query.z(1, assetId);
        }
        query.z(2, metricsRangeToString(metricsRange));
        Long lDateToEpochDay = this.dateConverter.dateToEpochDay(dateFrom);
        if (lDateToEpochDay == null) {
            query.V(3);
        } else {
            query.G0(3, lDateToEpochDay.longValue());
        }
        Long lDateToEpochDay2 = this.dateConverter.dateToEpochDay(dateTo);
        if (lDateToEpochDay2 == null) {
            query.V(4);
        } else {
            query.G0(4, lDateToEpochDay2.longValue());
        }
        // The Callable goes to __db.e.b with the table name assetMetrics and false. Its call()
        // runs the bound query again on each invocation, and finalize passes query to c().
        return this.__db.e.b(new String[]{"assetMetrics"}, false, new Callable<AssetMetrics>() {
            @Override
            public void finalize() {
                query.c();
            }

            @Override
            public AssetMetrics call() {
                int columnIndexOrThrow;
                int columnIndexOrThrow2;
                int columnIndexOrThrow3;
                int columnIndexOrThrow4;
                int columnIndexOrThrow5;
                int columnIndexOrThrow6;
                AssetMetrics assetMetricsRestoreAssetMetrics = null;
                Long lValueOf;
                Long lValueOf2;
                // The cursor is closed in finally, so it is released even when a column lookup or
                // the enum switch throws.
                Cursor cursorQuery = DBUtil.query(AssetMetricsDao2.this.__db, query.query, false, null);
                try {
                    columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursorQuery, "assetId");
                    columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "metricsRange");
                    columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "fuelUsedPerHour");
                    columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "idleTimePercentage");
                    columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "dateFrom");
                    columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "dateTo");
                    // Only the first row is mapped; when no row matches, call() returns null.
                    if (cursorQuery.moveToFirst()) {
                        String string = cursorQuery.isNull(columnIndexOrThrow) ? null : cursorQuery.getString(columnIndexOrThrow);
                        String rangeValue = cursorQuery.getString(columnIndexOrThrow2);
                        MetricsRange range;
                        if (rangeValue == null) {
                            range = null;
                        } else {
                            // The text must equal an enum name exactly, mirroring
                            // metricsRangeToString. A stored value such as "today", or a name that
                            // no case lists, throws IllegalArgumentException and fails the whole
                            // read.
                            switch (rangeValue) {
                                case "TODAY":
                                    range = MetricsRange.TODAY;
                                    break;
                                case "YESTERDAY":
                                    range = MetricsRange.YESTERDAY;
                                    break;
                                case "LAST_7_DAYS":
                                    range = MetricsRange.LAST_7_DAYS;
                                    break;
                                default:
                                    throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + rangeValue);
                            }
                        }
                        // These columns are tested with isNull first because getFloat and getLong
                        // return primitives, which cannot carry a null.
                        Float fValueOf = cursorQuery.isNull(columnIndexOrThrow3) ? null : Float.valueOf(cursorQuery.getFloat(columnIndexOrThrow3));
                        Float fValueOf2 = cursorQuery.isNull(columnIndexOrThrow4) ? null : Float.valueOf(cursorQuery.getFloat(columnIndexOrThrow4));
                        if (cursorQuery.isNull(columnIndexOrThrow5)) {
                            lValueOf = null;
                        } else {
                            lValueOf = Long.valueOf(cursorQuery.getLong(columnIndexOrThrow5));
                        }
                        // Turns the stored epoch-day number back into a LocalDate, reversing
                        // dateConverter.dateToEpochDay.
                        LocalDate localDateFrom = lValueOf == null ? null : LocalDate.ofEpochDay(lValueOf.longValue());
                        if (cursorQuery.isNull(columnIndexOrThrow6)) {
                            lValueOf2 = null;
                        } else {
                            lValueOf2 = Long.valueOf(cursorQuery.getLong(columnIndexOrThrow6));
                        }
                        LocalDate localDateTo = lValueOf2 == null ? null : LocalDate.ofEpochDay(lValueOf2.longValue());
                        assetMetricsRestoreAssetMetrics = new AssetMetrics(string, range, fValueOf, fValueOf2, localDateFrom, localDateTo);
                    }
                } finally {
                    cursorQuery.close();
                }
                return assetMetricsRestoreAssetMetrics;
            }
        });
    }

    /**
     * Gives the string stored in metricsRange and is the inverse of the switch in getMetrics. A
     * null input gives null, and the default branch throws for any constant that is not listed, so
     * a new MetricsRange value needs a case here and in that switch.
     */
    public final String metricsRangeToString(MetricsRange range) {
        if (range == null) {
            return null;
        }
        switch (range) {
            case TODAY:
                return "TODAY";
            case YESTERDAY:
                return "YESTERDAY";
            case LAST_7_DAYS:
                return "LAST_7_DAYS";
            default:
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + range);
        }
    }
}
