/*
 * Opens the app's SQLite database through Room and builds its DAOs. createOpenHelper wraps a
 * RoomOpenHelper delegate at schema version 7: it creates every table from CREATE, drops them by
 * TABLES when a destructive migration runs, and on each open switches on foreign keys and starts
 * the invalidation tracker. The tracker watches the same TABLES list, so observers of any of those
 * tables hear of writes. clearAllTables empties every listed table in one transaction and then
 * compacts the file. Each DAO getter builds its implementation on first call and then returns that
 * same object for the life of this database instance.
 */
package com.jaldevik.jcboperator.data.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.dao.AlertDao;
import app.dao.AlertDaoImpl;
import app.dao.AssetDao;
import app.dao.AssetDaoImpl;
import app.dao.AssetMetricsDao;
import app.dao.AssetMetricsDao2;
import app.dao.CheckDao;
import app.dao.CheckDaoImpl;
import app.dao.CheckItemDao;
import app.dao.CheckItemDaoImpl;
import app.dao.CheckItemImageDao;
import app.dao.CheckItemImageDaoImpl;
import app.dao.DocumentDao;
import app.dao.DocumentDaoImpl;
import app.dao.EmailDao;
import app.dao.EmailDaoImpl;
import app.dao.ProductGroupDao;
import app.dao.ProductGroupDaoImpl;
import app.dao.RecentAssetDao;
import app.dao.RecentAssetDao2;
import app.dao.TemplateDao;
import app.dao.TemplateDaoImpl;
import app.dao.UserDao;
import app.dao.UserDaoImpl;

import java.util.HashMap;
import java.util.Set;

/**
 * The database Room's builder looks up by name: schema version 7 as the entities and
 * DatabaseMigrations define it, and the DAO implementations.
 */
public final class OperatorDatabase_Impl extends OperatorDatabase {

    /**
     * Written into room_master_table by the last CREATE statement and passed to RoomOpenHelper as
     * both the identity and the legacy hash. On open, Room compares the stored value with these
     * and refuses a file whose value matches neither. The INSERT below concatenates this constant,
     * so the two cannot drift apart.
     */
    static final String IDENTITY = "6f0c1a7e2b9d4c3e8a5f7b1d2e4c6a80";

    /**
     * Every table this database owns except room_master_table. dropAllTables, clearAllTables and
     * the invalidation tracker all iterate this array, so a new table must be added here as well
     * as to CREATE. Leaving room_master_table out means clearing never removes the stored identity
     * row.
     */
    static final String[] TABLES = {"asset", "assetCheck", "assetCheckItem", "assetCheckItemImage", "email", "document",
            "recentAsset", "template", "templateItem", "user", "productGroup", "assetMetrics", "alerts", "dashboardInfo"};

    /**
     * Run in order by createAllTables. Deleting an asset row by localId cascades to its
     * assetCheck, recentAsset and template rows. Each removed assetCheck takes its assetCheckItem
     * and email rows, and each removed item takes its assetCheckItemImage rows. alerts and
     * assetMetrics cascade from asset.id instead, a parent key SQLite accepts only because
     * index_asset_id is unique. templateItem and document carry no foreign key and stay. The final
     * INSERT OR REPLACE uses the fixed id 42, so room_master_table keeps a single row however
     * often it runs.
     */
    static final String[] CREATE = {
            "CREATE TABLE IF NOT EXISTS `asset` (`id` TEXT, `fleetId` TEXT, `productGroupDescription` TEXT, `serial` TEXT, `vin` TEXT, "
                    + "`model` TEXT, `productGroup` TEXT, `make` TEXT, `hours` TEXT, `fuelRemainingPercentage` TEXT, `productGroupId` TEXT, "
                    + "`fuelUsedUpdated` INTEGER, `idleTimeUpdated` INTEGER, `localId` TEXT NOT NULL, PRIMARY KEY(`localId`))",
            "CREATE UNIQUE INDEX IF NOT EXISTS `index_asset_id` ON `asset` (`id`)",
            "CREATE TABLE IF NOT EXISTS `assetCheck` (`organisationId` TEXT, `id` TEXT, `vin` TEXT, `serial` TEXT, `make` TEXT, "
                    + "`createdAtUtc` INTEGER, `completedAtUtc` INTEGER, `type` TEXT, `creatorName` TEXT, `creatorOrganizationName` TEXT, "
                    + "`templateId` TEXT, `templateOrganisation` TEXT, `assetId` TEXT, `assetLocalId` TEXT, `hours` TEXT, "
                    + "`localId` TEXT NOT NULL, PRIMARY KEY(`localId`), FOREIGN KEY(`assetLocalId`) REFERENCES `asset`(`localId`) "
                    + "ON UPDATE NO ACTION ON DELETE CASCADE )",
            "CREATE INDEX IF NOT EXISTS `index_assetCheck_assetLocalId` ON `assetCheck` (`assetLocalId`)",
            "CREATE TABLE IF NOT EXISTS `assetCheckItem` (`result` TEXT, `description` TEXT, `title` TEXT, `category` TEXT, "
                    + "`checkLocalId` TEXT, `localId` TEXT NOT NULL, PRIMARY KEY(`localId`), FOREIGN KEY(`checkLocalId`) "
                    + "REFERENCES `assetCheck`(`localId`) ON UPDATE NO ACTION ON DELETE CASCADE )",
            "CREATE INDEX IF NOT EXISTS `index_assetCheckItem_checkLocalId` ON `assetCheckItem` (`checkLocalId`)",
            "CREATE TABLE IF NOT EXISTS `assetCheckItemImage` (`checkItemLocalId` TEXT, `remoteId` TEXT, `localFilePath` TEXT, "
                    + "`localId` TEXT NOT NULL, PRIMARY KEY(`localId`), FOREIGN KEY(`checkItemLocalId`) "
                    + "REFERENCES `assetCheckItem`(`localId`) ON UPDATE NO ACTION ON DELETE CASCADE )",
            "CREATE INDEX IF NOT EXISTS `index_assetCheckItemImage_checkItemLocalId` ON `assetCheckItemImage` (`checkItemLocalId`)",
            "CREATE TABLE IF NOT EXISTS `email` (`checkLocalId` TEXT, `recipientEmailAddress` TEXT, `createdAtUtc` INTEGER, "
                    + "`sentAtUtc` INTEGER, `localId` TEXT NOT NULL, PRIMARY KEY(`localId`), FOREIGN KEY(`checkLocalId`) "
                    + "REFERENCES `assetCheck`(`localId`) ON UPDATE NO ACTION ON DELETE CASCADE )",
            "CREATE INDEX IF NOT EXISTS `index_email_checkLocalId` ON `email` (`checkLocalId`)",
            "CREATE TABLE IF NOT EXISTS `document` (`size` TEXT, `modified` TEXT, `id` TEXT, `title` TEXT, `category` TEXT, "
                    + "`url` TEXT, `lastUpdatedUtc` INTEGER, `assetId` TEXT, `hasPdfDownloaded` INTEGER NOT NULL, "
                    + "`localId` TEXT NOT NULL, PRIMARY KEY(`localId`))",
            "CREATE TABLE IF NOT EXISTS `recentAsset` (`assetLocalId` TEXT NOT NULL, `timestamp` INTEGER, PRIMARY KEY(`assetLocalId`), "
                    + "FOREIGN KEY(`assetLocalId`) REFERENCES `asset`(`localId`) ON UPDATE NO ACTION ON DELETE CASCADE )",
            "CREATE INDEX IF NOT EXISTS `index_recentAsset_assetLocalId` ON `recentAsset` (`assetLocalId`)",
            "CREATE TABLE IF NOT EXISTS `template` (`organisationId` TEXT, `id` TEXT, `vin` TEXT, `serial` TEXT, `type` TEXT, "
                    + "`assetLocalId` TEXT, `localId` TEXT NOT NULL, PRIMARY KEY(`localId`), FOREIGN KEY(`assetLocalId`) "
                    + "REFERENCES `asset`(`localId`) ON UPDATE NO ACTION ON DELETE CASCADE )",
            "CREATE INDEX IF NOT EXISTS `index_template_assetLocalId` ON `template` (`assetLocalId`)",
            "CREATE TABLE IF NOT EXISTS `templateItem` (`title` TEXT, `category` TEXT, `ordinal` INTEGER, `templateLocalId` TEXT, "
                    + "`localId` TEXT NOT NULL, PRIMARY KEY(`localId`))",
            "CREATE TABLE IF NOT EXISTS `user` (`id` TEXT, `identity` TEXT, `salutation` TEXT, `firstName` TEXT, `lastName` TEXT, "
                    + "`preferredLanguage` TEXT, `picture` TEXT, `country` TEXT, `tncAccepted` INTEGER, `organisationId` TEXT, "
                    + "`operatorOrganisationIds` TEXT, `localId` TEXT NOT NULL, `phone` TEXT, `mobile` TEXT, `email` TEXT, "
                    + "PRIMARY KEY(`localId`))",
            "CREATE TABLE IF NOT EXISTS `productGroup` (`id` TEXT NOT NULL, `names` TEXT NOT NULL, `parentId` TEXT, "
                    + "`imageUrlSvg` TEXT NOT NULL, `imageUrlPng` TEXT NOT NULL, `modified` TEXT, `created` TEXT, "
                    + "`localId` TEXT NOT NULL, PRIMARY KEY(`localId`))",
            "CREATE TABLE IF NOT EXISTS `assetMetrics` (`assetId` TEXT NOT NULL, `metricsRange` TEXT NOT NULL, `fuelUsedPerHour` REAL, "
                    + "`idleTimePercentage` REAL, `dateFrom` INTEGER, `dateTo` INTEGER, PRIMARY KEY(`assetId`, `metricsRange`), "
                    + "FOREIGN KEY(`assetId`) REFERENCES `asset`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
            "CREATE TABLE IF NOT EXISTS `alerts` (`id` TEXT NOT NULL, `assetId` TEXT NOT NULL, `description` TEXT NOT NULL, "
                    + "`dtc` TEXT, `timestamp` INTEGER NOT NULL, `ALERT_TYPE` TEXT NOT NULL, `read` INTEGER NOT NULL, PRIMARY KEY(`id`), "
                    + "FOREIGN KEY(`assetId`) REFERENCES `asset`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
            "CREATE TABLE IF NOT EXISTS `dashboardInfo` (`id` TEXT NOT NULL, `idleTimePercentage` TEXT, "
                    + "`previousIdleTimePercentage` TEXT, `targetIdleTimePercentage` TEXT, `fuelUsedLitres` TEXT, "
                    + "`previousFuelUsedLitres` TEXT, `targetFuelUsedLitres` TEXT, `timeReceived` INTEGER, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)",
            "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY + "')",
    };

    /**
     * Each DAO field stays null until its getter first runs. The fields are volatile so that the
     * getter's unsynchronized first null check sees an instance that another thread has fully
     * built and published.
     */
    private volatile AlertDao alertDao;
    private volatile RecentAssetDao recentAssetDao;
    private volatile AssetDao assetDao;
    private volatile AssetMetricsDao assetMetricsDao;
    private volatile UserDao userDao;
    private volatile ProductGroupDao productGroupDao;
    private volatile TemplateDao templateDao;
    private volatile CheckDao checkDao;
    private volatile CheckItemDao checkItemDao;
    private volatile CheckItemImageDao checkItemImageDao;
    private volatile DocumentDao documentDao;
    private volatile EmailDao emailDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Room stores 7 as the file's user version. Opening a file with another version makes Room
        // run the configured migrations, or, where destructive fallback applies, call
        // dropAllTables and then createAllTables.
        RoomOpenHelper callback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(7) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // The closing room_master_table statements record IDENTITY, so a newly created
                // file passes the identity check on its next open.
                for (String sql : CREATE) {
                    db.execSQL(sql);
                }
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // IF EXISTS lets this run on a file that lacks some of these tables.
                // room_master_table is not dropped; createAllTables replaces its row afterwards.
                for (String table : TABLES) {
                    db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
                }
                // mCallbacks is null when the builder was given no callbacks, hence the same guard
                // in onCreate and onOpen.
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback c : mCallbacks) {
                        c.onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback c : mCallbacks) {
                        c.onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                mDatabase = db;
                // The tables declare foreign keys with cascading deletes.
                db.execSQL("PRAGMA foreign_keys = ON");
                // Prepares change tracking on this connection before the builder's onOpen
                // callbacks run.
                internalInitInvalidationTracker(db);
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback c : mCallbacks) {
                        c.onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                // RoomOpenHelper calls this before any migration runs.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, IDENTITY, IDENTITY);
        // The helper factory, file name and context all come from the builder's configuration. The
        // RoomOpenHelper built above is installed as its callback, so it receives the create,
        // upgrade and open events.
        return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name).callback(callback).build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // The two empty maps mean no table stands in for another and no view is tracked. The
        // TABLES names are the tables observers can subscribe to.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), TABLES);
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread unless the builder allowed main-thread queries.
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            beginTransaction();
            db.execSQL("PRAGMA defer_foreign_keys = TRUE");
            // asset comes first, and its cascades already clear the child tables, so some later
            // DELETEs find nothing left.
            for (String table : TABLES) {
                db.execSQL("DELETE FROM `" + table + "`");
            }
            setTransactionSuccessful();
        } finally {
            // Runs even when a DELETE throws. Because setTransactionSuccessful was then never
            // reached, every delete is rolled back.
            endTransaction();
            // A full checkpoint writes the committed deletes from the write-ahead log into the
            // main file before VACUUM. The cursor is closed at once because only the side effect
            // is wanted.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite rejects VACUUM inside a transaction, so it is skipped when this call sits
            // within an outer transaction that is still open.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    /**
     * The getter names in this class do not follow the DAO types they return; this one returns the
     * AlertDao. Check a getter's return type, not its name, when wiring a caller.
     */
    @Override
    public AlertDao getAssetDao() {
        // The unsynchronized check keeps later calls lock-free. The second check inside
        // synchronized(this) stops two threads that both saw null from building two instances.
        // Every getter below follows this pattern with its own field.
        if (alertDao == null) {
            synchronized (this) {
                if (alertDao == null) {
                    alertDao = new AlertDaoImpl(this);
                }
            }
        }
        return alertDao;
    }

    @Override
    public RecentAssetDao getAssetMetadataDao() {
        if (recentAssetDao == null) {
            synchronized (this) {
                if (recentAssetDao == null) {
                    // Built as RecentAssetDao2 and handed out typed as RecentAssetDao.
                    recentAssetDao = new RecentAssetDao2(this);
                }
            }
        }
        return recentAssetDao;
    }

    @Override
    public AssetDao getAssetAndChecksDao() {
        if (assetDao == null) {
            synchronized (this) {
                if (assetDao == null) {
                    assetDao = new AssetDaoImpl(this);
                }
            }
        }
        return assetDao;
    }

    @Override
    public AssetMetricsDao getAssetAndTemplatesDao() {
        if (assetMetricsDao == null) {
            synchronized (this) {
                if (assetMetricsDao == null) {
                    // Built as AssetMetricsDao2 and handed out typed as AssetMetricsDao.
                    assetMetricsDao = new AssetMetricsDao2(this);
                }
            }
        }
        return assetMetricsDao;
    }

    @Override
    public UserDao getAssetMetricsDao() {
        if (userDao == null) {
            synchronized (this) {
                if (userDao == null) {
                    userDao = new UserDaoImpl(this);
                }
            }
        }
        return userDao;
    }

    @Override
    public ProductGroupDao productGroupDao() {
        if (productGroupDao == null) {
            synchronized (this) {
                if (productGroupDao == null) {
                    productGroupDao = new ProductGroupDaoImpl(this);
                }
            }
        }
        return productGroupDao;
    }

    @Override
    public TemplateDao templateDao() {
        if (templateDao == null) {
            synchronized (this) {
                if (templateDao == null) {
                    templateDao = new TemplateDaoImpl(this);
                }
            }
        }
        return templateDao;
    }

    @Override
    public CheckDao getChecksDao() {
        if (checkDao == null) {
            synchronized (this) {
                if (checkDao == null) {
                    checkDao = new CheckDaoImpl(this);
                }
            }
        }
        return checkDao;
    }

    @Override
    public CheckItemDao getItemsDao() {
        if (checkItemDao == null) {
            synchronized (this) {
                if (checkItemDao == null) {
                    checkItemDao = new CheckItemDaoImpl(this);
                }
            }
        }
        return checkItemDao;
    }

    @Override
    public CheckItemImageDao checkItemImageDao() {
        if (checkItemImageDao == null) {
            synchronized (this) {
                if (checkItemImageDao == null) {
                    checkItemImageDao = new CheckItemImageDaoImpl(this);
                }
            }
        }
        return checkItemImageDao;
    }

    @Override
    public DocumentDao getProductGroupDao() {
        if (documentDao == null) {
            synchronized (this) {
                if (documentDao == null) {
                    documentDao = new DocumentDaoImpl(this);
                }
            }
        }
        return documentDao;
    }

    @Override
    public EmailDao emailDao() {
        // Same lazy pattern as the getters above; like every DAO here, the implementation receives
        // this database instance.
        if (emailDao == null) {
            synchronized (this) {
                if (emailDao == null) {
                    emailDao = new EmailDaoImpl(this);
                }
            }
        }
        return emailDao;
    }
}
