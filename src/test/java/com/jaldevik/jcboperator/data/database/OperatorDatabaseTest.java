/*
 * Exercises the Room database that OperatorDatabase.getInstance opens. The tests cover three
 * things: an asset joined to its product group by a serial search, and getAllChecks returning a
 * completed check but not a draft and dropping it once it has a remote id. They also cover
 * upgrading a version-5 database file. Each test clears the static instance before and after, so
 * getInstance builds a fresh database. Queries run on a helper thread through io, and LiveData
 * results are read with observe, which pumps the main looper. The upgrade test writes the old
 * tables with plain SQLiteDatabase before getInstance opens the same file.
 */
package com.jaldevik.jcboperator.data.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.test.core.app.ApplicationProvider;

import com.jaldevik.jcboperator.data.entities.AssetMetadata;
import com.jaldevik.jcboperator.data.entities.AssetWithProductGroup;
import com.jaldevik.jcboperator.data.entities.Check;
import com.jaldevik.jcboperator.data.entities.CheckAndItems;
import com.jaldevik.jcboperator.data.entities.CheckItem;
import com.jaldevik.jcboperator.data.entities.CheckItemImage;
import com.jaldevik.jcboperator.data.entities.ProductGroup;
import com.jaldevik.jcboperator.data.entities.ProductGroupName;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

/** The app's database as OperatorDatabase.getInstance builds it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OperatorDatabaseTest {

    private final Context context = ApplicationProvider.getApplicationContext();

    /** The sandbox keeps statics between test classes: each test opens its own database. */
    @Before
    public void forgetInstance() {
        // Clearing here also covers a database left open by another test class, which
        // closeDatabase never saw.
        OperatorDatabase.instance = null;
    }

    @After
    public void closeDatabase() {
        // If the test never opened the database, this call builds one only to close it. The reset
        // that follows makes the next getInstance build anew instead of returning a closed
        // database.
        OperatorDatabase.getInstance(context).close();
        OperatorDatabase.instance = null;
    }

    /** Room refuses queries on the main thread, which is the test's thread. */
    private static <T> T io(Callable<T> work) throws Exception {
        // The FutureTask runs the work on a new thread, and get blocks the test thread until it
        // ends. A failure comes back wrapped in ExecutionException, so a failing query fails the
        // test.
        FutureTask<T> task = new FutureTask<>(work);
        new Thread(task).start();
        return task.get();
    }

    private static <T> T observe(LiveData<T> live) throws InterruptedException {
        // LiveData only starts loading while it has an active observer; the empty observer keeps
        // it active for the whole test.
        live.observeForever(value -> { });
        // Polls up to 500 times with 10 ms sleeps, idling the main looper each round because the
        // value is delivered there. It returns null if no value came within about five seconds.
        for (int i = 0; i < 500 && live.getValue() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return live.getValue();
    }

    @Test
    public void downloadedAssetIsFoundWithItsProductGroupByTheHomeSearch() throws Exception {
        OperatorDatabase db = OperatorDatabase.getInstance(context);
        ProductGroupName name = new ProductGroupName();
        name.setLanguage("en");
        name.setValue("Backhoe loader");
        ProductGroup group = new ProductGroup();
        group.setId("pg-1");
        group.setNames(Collections.singletonList(name));
        AssetMetadata asset = new AssetMetadata();
        asset.setId("asset-1");
        asset.setSerial("SER12345");
        asset.setProductGroupId("pg-1");
        // The product group is inserted first, and the asset count is taken before the asset
        // exists, so assetsBefore must be 0.
        int assetsBefore = io(() -> {
            db.productGroupDao().insertAll(Collections.singletonList(group));
            return db.assetDao().countAssets();
        });
        io(() -> {
            db.assetDao().upsertMetadata(Collections.singletonList(asset));
            return null;
        });

        // "R123" sits inside the serial "SER12345" but not at its start, so the search must match
        // a fragment anywhere in the serial, not only a prefix.
        List<AssetWithProductGroup> found = observe(db.dao().observeAssetsWithProductGroup("R123"));

        assertEquals(0, assetsBefore);
        assertEquals(1, found.size());
        assertEquals("asset-1", found.get(0).asset.getId());
        assertEquals("Backhoe loader", found.get(0).productGroup.getNames().get(0).getValue());
    }

    @Test
    public void completedCheckWithItemsAndImageWaitsForUploadUntilItHasARemoteId() throws Exception {
        OperatorDatabase db = OperatorDatabase.getInstance(context);
        Check completed = new Check();
        completed.setCreatedAtUtc(new Date(1000));
        completed.setCompletedAtUtc(new Date(5000));
        Check draft = new Check();
        draft.setCreatedAtUtc(new Date(2000));
        CheckItem item = new CheckItem();
        // Local ids exist before any insert, so the item points at its check, and the image at its
        // item, through these ids.
        item.setCheckLocalId(completed.getLocalId());
        item.setResult(CheckItem.CheckItemResult.FAIL);
        CheckItemImage image = CheckItemImage.newInstance("/photos/tyre.jpg", item.getLocalId());
        // The draft has no completion date, so getAllChecks must return only the completed check
        // (created at 1000 ms, completed at 5000 ms).
        List<Check> unsynced = io(() -> {
            db.checkDao().insertCheck(completed);
            db.checkDao().insertCheck(draft);
            db.checkItemDao().insertCheckItems(Collections.singletonList(item));
            db.checkItemImageDao().insertCheckItemImage(image);
            return db.checkDao().getAllChecks();
        });

        assertEquals(1, unsynced.size());
        assertEquals(completed.getLocalId(), unsynced.get(0).getLocalId());
        CheckAndItems stored = io(() -> db.checkDao().getChecksWithItems(new String[]{completed.getLocalId()})).get(0);
        assertEquals(new Date(5000), stored.check.getCompletedAtUtc());
        assertEquals(CheckItem.CheckItemResult.FAIL, stored.checkItemsWithImage.get(0).checkItem.getResult());
        assertEquals("/photos/tyre.jpg", stored.checkItemsWithImage.get(0).checkItemImage.get(0).getLocalFilePath());

        // Once updateCheckDetails stores the remote id "remote-1", the completed check must no
        // longer be returned, leaving the upload list empty.
        assertTrue(io(() -> {
            db.checkDao().updateCheckDetails(completed.getLocalId(), "remote-1");
            return db.checkDao().getAllChecks();
        }).isEmpty());
    }

    @Test
    public void upgradeFromVersion5KeepsACompletedCheckWaitingForUpload() throws Exception {
        // The version-5 tables that the steps to version 7 read.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("app_database.db"), null);
        // Apart from the keys and hasPdfDownloaded, the columns carry no type, which SQLite
        // accepts. The two inserts give one equipment row and one completed check that points at
        // it through equipmentLocalId.
        for (String sql : new String[]{
                "CREATE TABLE equipment (localId TEXT NOT NULL PRIMARY KEY, id, fleetId, productGroupDescription, serial, vin, "
                        + "model, productGroup, make, hours, fuelRemainingPercentage)",
                "CREATE TABLE email (localId TEXT NOT NULL PRIMARY KEY, checkLocalId, recipientEmailAddress, createdAtUtc, sentAtUtc)",
                "CREATE TABLE equipmentCheckItem (localId TEXT NOT NULL PRIMARY KEY, result, description, title, category, checkLocalId)",
                "CREATE TABLE equipmentCheckItemImage (localId TEXT NOT NULL PRIMARY KEY, checkItemLocalId, remoteId, localFilePath)",
                "CREATE TABLE equipmentCheck (localId TEXT NOT NULL PRIMARY KEY, organisationId, id, vin, serial, make, createdAtUtc, "
                        + "completedAtUtc, type, creatorName, creatorOrganizationName, templateId, templateOrganisation, equipmentId, "
                        + "equipmentLocalId, hours)",
                "CREATE TABLE document (localId TEXT NOT NULL PRIMARY KEY, size, modified, id, title, category, url, lastUpdatedUtc, "
                        + "equipmentId, hasPdfDownloaded INTEGER NOT NULL DEFAULT 0)",
                "CREATE TABLE recentEquipment (equipmentLocalId TEXT NOT NULL PRIMARY KEY, timestamp)",
                "CREATE TABLE template (localId TEXT NOT NULL PRIMARY KEY, organisationId, id, vin, serial, type, equipmentLocalId)",
                "INSERT INTO equipment (localId, id, serial) VALUES ('eq-local', 'eq-1', 'SER1')",
                "INSERT INTO equipmentCheck (localId, createdAtUtc, completedAtUtc, equipmentId, equipmentLocalId) "
                        + "VALUES ('check-1', 1000, 5000, 'eq-1', 'eq-local')"}) {
            old.execSQL(sql);
        }
        // setVersion writes 5 to the file's user_version, which Room compares with its own version
        // to choose which migrations to run.
        old.setVersion(5);
        // Closing the raw handle before getInstance leaves the file to Room alone.
        old.close();

        // This first getInstance opens the version-5 file and upgrades it. The check inserted
        // above has no remote id and was completed at 5000, so it must count as waiting for
        // upload, with its equipmentLocalId now read as the asset local id.
        List<Check> unsynced = io(() -> OperatorDatabase.getInstance(context).checkDao().getAllChecks());

        assertEquals(1, unsynced.size());
        assertEquals(new Date(5000), unsynced.get(0).getCompletedAtUtc());
        assertEquals("eq-local", unsynced.get(0).getAssetLocalId());
    }
}
