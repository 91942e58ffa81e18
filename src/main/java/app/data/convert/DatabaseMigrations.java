/*
 * Defines Room Migration objects that each move the local SQLite schema up one version, from 1 to
 * 7, by running raw SQL through SupportSQLiteDatabase.execSQL. User table changes, column renames
 * and foreign-key retargeting use a copy pattern. A replacement table is created, rows are copied
 * with INSERT ... SELECT, the old table is dropped, and the new table is renamed to the old name
 * where needed. Each migration expects the schema the previous one left behind, so they apply in
 * version order. The private executeAll helper runs a batch of statements one after another.
 */
package app.data.convert;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public class DatabaseMigrations {

    /**
     * Add the has downloaded pdf flag.
     */
    public static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // SQLite rejects ADD COLUMN for a NOT NULL column unless it has a non-null default, so
            // existing document rows all get 0. Step 6 of MIGRATION_5_6 later copies this column
            // into another NOT NULL column and relies on it holding no NULLs.
            database.execSQL("ALTER TABLE 'document' ADD COLUMN 'hasPdfDownloaded' INTEGER NOT NULL DEFAULT 0");
        }
    };

    /**
     * Change 'user' table to match new user format, and add 'hours' to 'equipment' and 'equipmentCheck'
     */
    public static final Migration MIGRATION_2_3 = new Migration(2, 3) {
        // Only five user columns carry over: localId stays, sub becomes id, givenName becomes
        // firstName, familyName becomes lastName and locale becomes preferredLanguage. Every other
        // new column starts as NULL for existing users. user_new must be filled before `user` is
        // dropped, and the rename comes last because the name `user` is free only after the drop.
        @Override
        public void migrate(SupportSQLiteDatabase database) {

            // change 'user' to new format.
            executeAll(database,
                    "CREATE TABLE IF NOT EXISTS `user_new` (" +
                            "`localId` TEXT NOT NULL, " +
                            "`id` TEXT, " +
                            "`identity` TEXT, " +
                            "`salutation` TEXT, " +
                            "`firstName` TEXT, " +
                            "`lastName` TEXT, " +
                            "`preferredLanguage` TEXT, " +
                            "`picture` TEXT, " +
                            "`country` TEXT, " +
                            "`tncAccepted` INTEGER, " +
                            "`organisationId` TEXT, " +
                            "`operatorOrganisationIds` TEXT, " +
                            "`phone` TEXT, " +
                            "`mobile` TEXT, " +
                            "`email` TEXT, " +
                            "PRIMARY KEY(`localId`))",
                    "INSERT INTO `user_new` (localId, id, firstName, lastName, preferredLanguage) " +
                            "SELECT localId, sub, givenName, familyName, locale FROM `user`",
                    "DROP TABLE `user`",
                    "ALTER TABLE `user_new` RENAME TO `user`"

            );
            // ADD COLUMN without a default leaves hours NULL on every existing row. Step 5 of
            // MIGRATION_5_6 selects equipmentCheck.hours, so this column has to exist by then.
            database.execSQL("ALTER TABLE 'equipment' ADD COLUMN 'hours' TEXT");
            database.execSQL("ALTER TABLE 'equipmentCheck' ADD COLUMN 'hours' TEXT");

        }
    };

    /**
     * Adds recentEquipment, keyed by the equipment's local id so each equipment appears at most
     * once. When SQLite enforces foreign keys, deleting an equipment row also deletes its entry
     * through ON DELETE CASCADE.
     */
    public static final Migration MIGRATION_3_4 = new Migration(3, 4) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL(
                    "CREATE TABLE IF NOT EXISTS recentEquipment ("
                            + "`equipmentLocalId` TEXT NOT NULL, "
                            + "`timestamp` INTEGER, "
                            + "PRIMARY KEY(`equipmentLocalId`), "
                            + "FOREIGN KEY(`equipmentLocalId`) "
                            + "REFERENCES `equipment`(`localId`) "
                            + "ON UPDATE NO ACTION ON DELETE CASCADE )");
            // MIGRATION_5_6 drops this index implicitly when it drops recentEquipment, because
            // SQLite removes a table's indices with the table. It then creates
            // index_recentAsset_assetLocalId in its place.
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_recentEquipment_equipmentLocalId` ON recentEquipment (`equipmentLocalId`)");
        }
    };

    public static final Migration MIGRATION_4_5 = new Migration(4, 5) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // dashboardInfo has no foreign keys and starts empty, so none of its columns depend on
            // existing data.
            database.execSQL(
                    "CREATE TABLE IF NOT EXISTS 'dashboardInfo' ("
                            + "`id` TEXT NOT NULL, "
                            + "`idleTimePercentage` TEXT, "
                            + "`previousIdleTimePercentage` TEXT, "
                            + "`targetIdleTimePercentage` TEXT, "
                            + "`fuelUsedLitres` TEXT, "
                            + "`previousFuelUsedLitres` TEXT, "
                            + "`targetFuelUsedLitres` TEXT, "
                            + "'timeReceived' INTEGER, "
                            + "PRIMARY KEY(`id`) )");
            // Both new equipment columns are nullable TEXT with no default, so every existing row
            // gets NULL for fleetId and fuelRemainingPercentage.
            database.execSQL("ALTER TABLE 'equipment' ADD COLUMN 'fleetId' TEXT");
            database.execSQL("ALTER TABLE 'equipment' ADD COLUMN 'fuelRemainingPercentage' TEXT");
        }
    };

    /**
     * Table name changes from 'equipment' to 'asset'
     */
    public static final Migration MIGRATION_5_6 = new Migration(5, 6) {
        // The steps follow dependencies. The asset name exists from step 1 on, so later foreign
        // keys to asset resolve. SQLite also lets a table declare a foreign key to a table that
        // does not exist yet, which is how email_new in step 2 can reference assetCheck before
        // step 5 creates it. Every old table is dropped only after its rows have been copied.
        @Override
        public void migrate(SupportSQLiteDatabase database) {

            // Step 1: rename 'equipment' to 'asset'
            executeAll(database,
                    "ALTER TABLE 'equipment' RENAME TO 'asset'"

            );

            // Step 2: recreate 'email' so it references 'assetCheck'
            executeAll(database,
                    "CREATE TABLE IF NOT EXISTS `email_new`  (" +
                            "`localId` TEXT NOT NULL, " +
                            "`checkLocalId` TEXT, " +
                            "`recipientEmailAddress` TEXT, " +
                            "`createdAtUtc` INTEGER, " +
                            "`sentAtUtc` INTEGER, " +
                            "PRIMARY KEY(`localId`), " +
                            "FOREIGN KEY(`checkLocalId`) " +
                            "REFERENCES `assetCheck`(`localId`) ON UPDATE NO ACTION ON DELETE CASCADE " +
                            ")",
                    "INSERT INTO `email_new` (localId, checkLocalId, recipientEmailAddress, createdAtUtc, sentAtUtc) " +
                            "SELECT localId, checkLocalId, recipientEmailAddress, createdAtUtc, sentAtUtc FROM `email`",
                    "DROP TABLE `email`"

            );
            // Renaming comes after the drop because the name email is still taken until the old
            // table is gone.
            executeAll(database, "ALTER TABLE 'email_new' RENAME TO 'email'");

            // Step 3: rename 'equipmentCheckItem' -> 'assetCheckItem'
            executeAll(database,
                    "CREATE TABLE IF NOT EXISTS `assetCheckItem` (" +
                            "`localId` TEXT NOT NULL, " +
                            "`result` TEXT, " +
                            "`description` TEXT, " +
                            "`title` TEXT, " +
                            "`category` TEXT, " +
                            "`checkLocalId` TEXT, " +
                            "PRIMARY KEY(`localId`), " +
                            "FOREIGN KEY(`checkLocalId`) " +
                            "REFERENCES `assetCheck`(`localId`) ON UPDATE NO ACTION ON DELETE CASCADE " +
                            ")",
                    "INSERT INTO `assetCheckItem` (localId, result, description, title, category, checkLocalId) " +
                            "SELECT localId, result, description, title, category, checkLocalId FROM `equipmentCheckItem`",
                    "DROP TABLE `equipmentCheckItem`"

            );
            // Step 4: rename 'equipmentCheckItemImage' -> 'assetCheckItemImage'
            executeAll(database,
                    "CREATE TABLE IF NOT EXISTS `assetCheckItemImage` (" +
                            "`localId` TEXT NOT NULL, " +
                            "`checkItemLocalId` TEXT, " +
                            "`remoteId` TEXT, " +
                            "`localFilePath` TEXT, " +
                            "PRIMARY KEY(`localId`), " +
                            "FOREIGN KEY(`checkItemLocalId`) " +
                            "REFERENCES `assetCheckItem`(`localId`) ON UPDATE NO ACTION ON DELETE CASCADE " +
                            ")",
                    "INSERT INTO `assetCheckItemImage` (localId, checkItemLocalId, remoteId, localFilePath) " +
                            "SELECT localId, checkItemLocalId, remoteId, localFilePath FROM `equipmentCheckItemImage`",
                    "DROP TABLE `equipmentCheckItemImage`"

            );

            // Step 5: rename 'equipmentCheck' -> 'assetCheck'
            executeAll(database,
                    "CREATE TABLE IF NOT EXISTS `assetCheck` (" +
                            "`localId` TEXT NOT NULL, " +
                            "`organisationId` TEXT, " +
                            "`id` TEXT, " +
                            "`vin` TEXT, " +
                            "`serial` TEXT, " +
                            "`make` TEXT, " +
                            "`createdAtUtc` INTEGER, " +
                            "`completedAtUtc` INTEGER, " +
                            "`type` TEXT, " +
                            "`creatorName` TEXT, " +
                            "`creatorOrganizationName` TEXT, " +
                            "`templateId` TEXT, " +
                            "`templateOrganisation` TEXT, " +
                            "`assetId` TEXT, " +
                            "`assetLocalId` TEXT, " +
                            "`hours` TEXT, " +
                            "PRIMARY KEY(`localId`), " +
                            "FOREIGN KEY(`assetLocalId`) " +
                            "REFERENCES `asset`(`localId`) ON UPDATE NO ACTION ON DELETE CASCADE " +
                            ")"

            );

            // assetCheck is created under its final name, so unlike email it needs no rename. The
            // SELECT maps equipmentId and equipmentLocalId into assetId and assetLocalId by
            // position, so the two column lists must stay in the same order. By this point steps 3
            // and 4 have already copied item and image rows, with assetCheckItem pointing at
            // assetCheck.
            executeAll(database,
                    "INSERT INTO `assetCheck` (localId, organisationId, id, vin, serial, make, createdAtUtc, completedAtUtc, " +
                            "type, creatorName, creatorOrganizationName, templateId, templateOrganisation, assetId, assetLocalId, hours) " +
                            "SELECT localId, organisationId, id, vin, serial, make, createdAtUtc, completedAtUtc, " +
                            "type, creatorName, creatorOrganizationName, templateId, templateOrganisation, equipmentId, equipmentLocalId, hours " +
                            "FROM `equipmentCheck`",
                    "DROP TABLE `equipmentCheck`"

            );

            // Step 6: rename 'document' field 'equipmentId' -> 'assetId'
            executeAll(database,
                    "CREATE TABLE IF NOT EXISTS `document_new` (" +
                            "`localId` TEXT NOT NULL, " +
                            "`size` TEXT, " +
                            "`modified` TEXT, " +
                            "`id` TEXT, " +
                            "`title` TEXT, " +
                            "`category` TEXT, " +
                            "`url` TEXT, " +
                            "`lastUpdatedUtc` INTEGER, " +
                            "`assetId` TEXT, " +
                            "`hasPdfDownloaded` INTEGER NOT NULL, " +
                            "PRIMARY KEY(`localId`))",
                    "INSERT INTO `document_new` " +
                            "(localId, size, modified, id, title, category, url, lastUpdatedUtc, assetId, hasPdfDownloaded) " +
                            "SELECT localId, size, modified, id, title, category, url, lastUpdatedUtc, equipmentId, hasPdfDownloaded " +
                            "FROM `document`"

            );
            // document_new has no foreign key and declares hasPdfDownloaded NOT NULL without a
            // default, so the copy above works only because MIGRATION_1_2 gave every row a value.
            // The old table is dropped here, and only then can document_new take the name.
            executeAll(database,
                    "DROP TABLE `document`",
                    "ALTER TABLE 'document_new' RENAME TO 'document'"
            );

            // Step 7: rename recentEquipment -> recentAsset
            executeAll(database,
                    "CREATE TABLE IF NOT EXISTS `recentAsset` (" +
                            "`assetLocalId` TEXT NOT NULL, " +
                            "`timestamp` INTEGER, " +
                            "PRIMARY KEY(`assetLocalId`), " +
                            "FOREIGN KEY(`assetLocalId`) " +
                            "REFERENCES `asset`(`localId`) ON UPDATE NO ACTION ON DELETE CASCADE " +
                            ")",
                    "INSERT INTO `recentAsset` (assetLocalId, timestamp) SELECT equipmentLocalId, timestamp FROM `recentEquipment`"

            );
            // recentAsset was created under its final name, so once equipmentLocalId has been
            // copied into assetLocalId, only the old table needs dropping. The drop also removes
            // index_recentEquipment_equipmentLocalId.
            database.execSQL("DROP TABLE `recentEquipment`");

            // Step 8: rename template 'equipmentLocalId' -> 'assetLocalId'
            executeAll(database,
                    "CREATE TABLE IF NOT EXISTS `template_new` (" +
                            "`localId` TEXT NOT NULL, " +
                            "`organisationId` TEXT, " +
                            "`id` TEXT, " +
                            "`vin` TEXT, " +
                            "`serial` TEXT, " +
                            "`type` TEXT, " +
                            "`assetLocalId` TEXT, " +
                            "PRIMARY KEY(`localId`), " +
                            "FOREIGN KEY(`assetLocalId`) " +
                            "REFERENCES `asset`(`localId`) ON UPDATE NO ACTION ON DELETE CASCADE )",
                    "INSERT INTO `template_new` (localId, organisationId, id, vin, serial, type, assetLocalId) " +
                            "SELECT localId, organisationId, id, vin, serial, type, equipmentLocalId FROM `template`",
                    "DROP TABLE `template`"
            );
            // Same order as email: the old template table is dropped first, because the rename
            // needs the name to be free.
            executeAll(database, "ALTER TABLE 'template_new' RENAME TO 'template'");

            // re-create indices to reflect renamed table name.
            executeAll(database,
                    "CREATE INDEX IF NOT EXISTS `index_assetCheck_assetLocalId` ON `assetCheck` (`assetLocalId`)",
                    "CREATE INDEX IF NOT EXISTS `index_assetCheckItem_checkLocalId` ON `assetCheckItem` (`checkLocalId`)",
                    "CREATE INDEX IF NOT EXISTS `index_template_assetLocalId` ON `template` (`assetLocalId`)"
            );
            // Tables built by copying start with no indices, and dropped tables take theirs with
            // them. So each foreign-key column gets its index here under the new table names. IF
            // NOT EXISTS lets a statement skip an index that is already present instead of
            // failing.
            database.execSQL(
                    "CREATE INDEX IF NOT EXISTS `index_assetCheckItemImage_checkItemLocalId` ON `assetCheckItemImage` (`checkItemLocalId`)"
            );

            database.execSQL(
                    "CREATE INDEX IF NOT EXISTS `index_email_checkLocalId` ON `email` (`checkLocalId`)"
            );

            database.execSQL(
                    "CREATE INDEX IF NOT EXISTS `index_recentAsset_assetLocalId` ON `recentAsset` (`assetLocalId`)"
            );
        }
    };

    /**
     * Version 7 adds product groups, per-asset metrics and alerts. assetMetrics is keyed on
     * (assetId, metricsRange), so an asset holds one row per distinct range string: asset A with
     * two ranges has two rows. Both child tables are removed along with their asset through ON
     * DELETE CASCADE.
     */
    public static final Migration MIGRATION_6_7 = new Migration(6, 7) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // productGroup declares several NOT NULL columns but starts empty, so no existing row
            // has to meet them. The three asset columns added after it are nullable and start as
            // NULL on every asset.
            executeAll(database,
                    "CREATE TABLE IF NOT EXISTS 'productGroup' (" +
                            "'localId' TEXT NOT NULL, " +
                            "'id' TEXT NOT NULL, " +
                            "'names' TEXT NOT NULL, " +
                            "'parentId' TEXT, " +
                            "'imageUrlSvg' TEXT NOT NULL, " +
                            "'imageUrlPng' TEXT NOT NULL, " +
                            "'modified' TEXT, " +
                            "'created' TEXT, " +
                            "PRIMARY KEY(`localId`))",
                    "ALTER TABLE 'asset' ADD COLUMN 'productGroupId' TEXT",
                    "ALTER TABLE 'asset' ADD COLUMN 'fuelUsedUpdated' INTEGER",
                    "ALTER TABLE 'asset' ADD COLUMN 'idleTimeUpdated' INTEGER"

            );
            // assetMetrics and alerts reference asset(id) rather than the primary key localId.
            // SQLite needs the parent column of a foreign key to be a primary key or to carry a
            // unique index, and this index is what meets that rule. Creating it fails if two
            // existing assets share a non-null id; rows with a NULL id never conflict.
            database.execSQL(
                    // unique index on asset table
                    "CREATE UNIQUE INDEX IF NOT EXISTS `index_asset_id` ON `asset` (`id`)"
            );


            //metrics table
            database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `assetMetrics` (" +
                            "`assetId` TEXT NOT NULL, " +
                            "`metricsRange` TEXT NOT NULL, " +
                            "`fuelUsedPerHour` REAL, " +
                            "`idleTimePercentage` REAL, " +
                            "`dateFrom` INTEGER, " +
                            "`dateTo` INTEGER, " +
                            "PRIMARY KEY(`assetId`, `metricsRange`), " +
                            "FOREIGN KEY(`assetId`) REFERENCES `asset`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )"
            );

            //alerts table
            database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `alerts` (" +
                            "`id` TEXT NOT NULL, " +
                            "`assetId` TEXT NOT NULL, " +
                            "`description` TEXT NOT NULL, " +
                            "`dtc` TEXT, " +
                            "`timestamp` INTEGER NOT NULL, " +
                            "`ALERT_TYPE` TEXT NOT NULL, " +
                            "`read` INTEGER NOT NULL, " +
                            "PRIMARY KEY(`id`), " +
                            "FOREIGN KEY(`assetId`) REFERENCES `asset`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )"
            );
        }
    };

    // Runs each statement in order on the given database.
    private static void executeAll(SupportSQLiteDatabase database, String... statements) {
        // With no statements the loop does nothing. If one statement throws, the ones after it do
        // not run, and the exception propagates out of migrate.
        for (String statement : statements) {
            database.execSQL(statement);
        }
    }
}
