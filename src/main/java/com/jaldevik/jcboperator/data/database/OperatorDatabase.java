/*
 * Room database for the app, kept as one instance per process, which exposes its DAOs. getInstance
 * builds it once through buildDatabase, which registers a creation callback and the migration
 * chain. dataReady tells observers the database is usable: it is posted true at once when the file
 * already exists, or from onCreate when Room first creates the file. The alias methods give
 * several DAOs a second name.
 */
package com.jaldevik.jcboperator.data.database;

import android.content.Context;

import app.dao.AlertDao;
import app.dao.AssetDao;
import app.dao.AssetMetricsDao;
import app.dao.CheckDao;
import app.dao.CheckItemDao;
import app.dao.CheckItemImageDao;
import app.dao.DocumentDao;
import app.dao.EmailDao;
import app.dao.ProductGroupDao;
import app.dao.RecentAssetDao;
import app.dao.TemplateDao;
import app.dao.UserDao;

import androidx.lifecycle.MutableLiveData;

import app.data.convert.DatabaseMigrations;

import room.BaseDatabase;
import androidx.room.Room;

import androidx.sqlite.db.SupportSQLiteDatabase;

public abstract class OperatorDatabase extends BaseDatabase {

    /**
     * volatile makes the double-checked locking in getInstance see a fully built instance from
     * other threads.
     */
    public static volatile OperatorDatabase instance;

    /**
     * Only ever posted true. It stays unset until the file exists or Room creates it.
     */
    public final MutableLiveData<Boolean> dataReady = new MutableLiveData<>();

    public static OperatorDatabase getInstance(final Context context) {
        if (instance == null) {
            synchronized (OperatorDatabase.class) {
                // Checked again under the lock, so two threads that both pass the first check
                // still build only one database.
                if (instance == null) {
                    // Using the application context keeps the singleton from holding on to an
                    // Activity.
                    instance = buildDatabase(context.getApplicationContext());

                    // When a file is already on disk, onCreate will not run, so readiness is
                    // signalled here instead.
                    if (context.getApplicationContext().getDatabasePath("app_database.db").exists()) {
                        instance.dataReady.postValue(true);
                    }
                }
            }
        }

        return instance;
    }

    public static OperatorDatabase buildDatabase(final Context context) {
        BaseDatabase.Builder builder = Room.databaseBuilder(context, OperatorDatabase.class, "app_database.db");

        // onCreate runs only when Room creates the file, which is the case where getInstance found
        // no file and posted nothing. postValue is used because Room may open the database off the
        // main thread.
        BaseDatabase.Callback callback = new BaseDatabase.Callback() {
            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                OperatorDatabase.getInstance(context).dataReady.postValue(true);
            }
        };

        builder.addCallback(callback);

        // Each migration raises the schema by one version, from 1 up to 7. Room chains them, so a
        // version-1 file goes through all six on upgrade.
        builder.addMigrations(
                DatabaseMigrations.MIGRATION_1_2,
                DatabaseMigrations.MIGRATION_2_3,
                DatabaseMigrations.MIGRATION_3_4,
                DatabaseMigrations.MIGRATION_4_5,
                DatabaseMigrations.MIGRATION_5_6,
                DatabaseMigrations.MIGRATION_6_7);

        return (OperatorDatabase) builder.build();
    }

    /**
     * Room generates these getters. Choose one by its return type, because the method names differ
     * from the DAO types they return; the aliases below are named after the types.
     */
    public abstract AlertDao getAssetDao();

    public abstract RecentAssetDao getAssetMetadataDao();

    public abstract AssetDao getAssetAndChecksDao();

    public abstract AssetMetricsDao getAssetAndTemplatesDao();

    public abstract UserDao getAssetMetricsDao();

    public abstract ProductGroupDao productGroupDao();

    public abstract TemplateDao templateDao();

    public abstract CheckDao getChecksDao();

    public abstract CheckItemDao getItemsDao();

    public abstract CheckItemImageDao checkItemImageDao();

    public abstract DocumentDao getProductGroupDao();

    public abstract EmailDao emailDao();

    // The other names the callers use for the same DAOs.

    public AlertDao assetAlertsDao() {
        return getAssetDao();
    }

    public AssetDao assetDao() {
        return getAssetAndChecksDao();
    }

    /**
     * A second name for the same AssetDao that assetDao() returns.
     */
    public AssetDao dao() {
        return getAssetAndChecksDao();
    }

    public AssetMetricsDao assetMetricsDao() {
        return getAssetAndTemplatesDao();
    }

    public UserDao userDao() {
        return getAssetMetricsDao();
    }

    public CheckDao checkDao() {
        return getChecksDao();
    }

    public CheckItemDao checkItemDao() {
        return getItemsDao();
    }

    public DocumentDao documentDao() {
        return getProductGroupDao();
    }

    public EmailDao reportDao() {
        return emailDao();
    }
}
