/*
 * Stores and reads templates and their items in the SQLite tables template and templateItem, using
 * Room's cursor helpers for reads. The constructor builds five statement helpers whose b() returns
 * the SQL text; the two insert helpers' d() copy entity fields into numbered slots in column
 * order. Each write method runs its helper inside a try/finally between calls on db, and
 * replaceTemplateAndItems nests deleteItems, deleteTemplate, insertTemplate and insertItems inside
 * its own such block. Reads turn cursor rows into new entities, and getTemplateWithItems gathers
 * template localIds into a map that fillTemplateItems fills from templateItem in groups of at most
 * 999 keys.
 */
package app.dao;

import android.database.Cursor;

import com.jaldevik.jcboperator.data.entities.Template;
import com.jaldevik.jcboperator.data.entities.TemplateAndItems;
import com.jaldevik.jcboperator.data.entities.TemplateItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * All five fields are built once in the constructor from the same database object and then reused
 * by every call.
 */
public final class TemplateDaoImpl extends TemplateDao {

    /**
     * Shared by every helper, and passed to Room's DBUtil.query for all four reads.
     */
    public final r1.t_2 db;

    /**
     * Its d() fills seven slots in the same order as the column list returned by b().
     */
    public final r1.l_2<Template> templateInsertionAdapter;

    public final r1.l_2<TemplateItem> templateItemInsertionAdapter;

    /**
     * Binds only localId, so the row to delete is picked by localId alone and the other Template
     * fields play no part.
     */
    public final r1.k_2<Template> templateDeletionAdapter;

    /**
     * Its SQL takes no arguments, so it is run without any binding.
     */
    public final r1.y_2 deleteAllTemplatesStatement;

    /**
     * Slot 1 takes the template localId whose items are to be removed.
     */
    public final r1.y_2 deleteTemplateItemsStatement;

    /**
     * Only builds the helpers; no SQL runs here.
     */
    public TemplateDaoImpl(r1.t_2 roomDatabase) {
        super(0);
        this.db = roomDatabase;
        this.templateInsertionAdapter = new r1.l_2<Template>(roomDatabase) {

            @Override
            public String b() {
                // OR REPLACE means a row that clashes with an existing row on a primary or unique
                // key replaces it instead of raising a constraint error, so saving a template
                // again overwrites the stored row.
                return "INSERT OR REPLACE INTO `template` (`organisationId`,`id`,`vin`,`serial`,`type`,`assetLocalId`,`localId`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void d(v1.f_2 supportSQLiteStatement, Template template) {
                // Each field maps to the slot of its column, from organisationId in slot 1 to
                // localId in slot 7; a null field goes through V and a non-null one through z.
                if (template.getOrganisationId() == null) {
                    supportSQLiteStatement.V(1);
                } else {
                    supportSQLiteStatement.z(1, template.getOrganisationId());
                }
                if (template.getId() == null) {
                    supportSQLiteStatement.V(2);
                } else {
                    supportSQLiteStatement.z(2, template.getId());
                }
                if (template.getVin() == null) {
                    supportSQLiteStatement.V(3);
                } else {
                    supportSQLiteStatement.z(3, template.getVin());
                }
                if (template.getSerial() == null) {
                    supportSQLiteStatement.V(4);
                } else {
                    supportSQLiteStatement.z(4, template.getSerial());
                }
                if (template.getType() == null) {
                    supportSQLiteStatement.V(5);
                } else {
                   supportSQLiteStatement.z(5, template.getType());
                }
                if (template.getAssetLocalId() == null) {
                    supportSQLiteStatement.V(6);
                } else {
                    supportSQLiteStatement.z(6, template.getAssetLocalId());
                }
                if (template.getLocalId() == null) {
                    supportSQLiteStatement.V(7);
                } else {
                    supportSQLiteStatement.z(7, template.getLocalId());
                }
            }
        };
        this.templateItemInsertionAdapter = new r1.l_2<TemplateItem>(roomDatabase) {

            @Override
            public String b() {
                // Like the template insert, OR REPLACE makes a clashing item overwrite the stored
                // row.
                return "INSERT OR REPLACE INTO `templateItem` (`title`,`category`,`ordinal`,`templateLocalId`,`localId`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void d(v1.f_2 supportSQLiteStatement, TemplateItem templateItem) {
                if (templateItem.getTitle() == null) {
                    supportSQLiteStatement.V(1);
                } else {
                    supportSQLiteStatement.z(1, templateItem.getTitle());
                }
                if (templateItem.getCategory() == null) {
                    supportSQLiteStatement.V(2);
                } else {
                    supportSQLiteStatement.z(2, templateItem.getCategory());
                }
                // ordinal is the only numeric field, so its non-null value goes through G0 rather
                // than z.
                if (templateItem.getOrdinal() == null) {
                    supportSQLiteStatement.V(3);
                } else {
                    supportSQLiteStatement.G0(3, templateItem.getOrdinal());
                }
                if (templateItem.getTemplateLocalId() == null) {
                    supportSQLiteStatement.V(4);
                } else {
                    supportSQLiteStatement.z(4, templateItem.getTemplateLocalId());
                }
                if (templateItem.getLocalId() == null) {
                    supportSQLiteStatement.V(5);
                } else {
                    supportSQLiteStatement.z(5, templateItem.getLocalId());
                }
            }
        };
        this.templateDeletionAdapter = new r1.k_2<Template>(roomDatabase) {

            @Override
            public String b() {
                // Deletes only the template row; its templateItem rows stay unless deleteItems
                // runs first, as replaceTemplateAndItems does.
                return "DELETE FROM `template` WHERE `localId` = ?";
            }

            @Override
            public void d(v1.f_2 supportSQLiteStatement, Template template) {
                if (template.getLocalId() == null) {
                    supportSQLiteStatement.V(1);
                } else {
                    supportSQLiteStatement.z(1, template.getLocalId());
                }
            }
        };
        this.deleteAllTemplatesStatement = new r1.y_2(roomDatabase) {

            @Override
            public String b() {
                // Removes every template row but leaves the templateItem table untouched.
                String str = "DELETE FROM template";
                return str;
            }
        };
        this.deleteTemplateItemsStatement = new r1.y_2(roomDatabase) {

            @Override
            public String b() {
                String str = "DELETE FROM templateItem WHERE templateLocalId = ?";
                return str;
            }
        };
    }

    /**
     * The try/finally makes sure db.k() runs even when the delete throws, while db.o() is reached
     * only after the delete succeeds.
     */
    @Override
    public void deleteTemplate(Template template) {
        this.db.b();
        this.db.a();
        this.db.j();
        try {
            this.templateDeletionAdapter.e(template);
            this.db.o();
        } finally {
            this.db.k();
        }
    }

    @Override
    public void deleteAll() {
        this.db.b();
        // The statement is fetched before the guarded block so that the finally can pass it to c()
        // whether or not execution throws.
        v1.f_2 statement = this.deleteAllTemplatesStatement.a();
        this.db.a();
        this.db.j();
        try {
            statement.L();
            this.db.o();
        } finally {
            this.db.k();
            this.deleteAllTemplatesStatement.c(statement);
        }
    }

    /**
     * Removes every templateItem row whose templateLocalId equals str, without touching the
     * template row itself.
     */
    @Override
    public void deleteItems(String str) {
        this.db.b();
        v1.f_2 statement = this.deleteTemplateItemsStatement.a();
        if (str == null) {
            statement.V(1);
        } else {
            statement.z(1, str);
        }
        this.db.a();
        this.db.j();
        try {
            statement.L();
            this.db.o();
        } finally {
            this.db.k();
            this.deleteTemplateItemsStatement.c(statement);
        }
    }

    /**
     * Returns the first template that has no asset, or null when there is none; with several such
     * rows, LIMIT 1 leaves the choice to SQLite's row order.
     */
    @Override
    public Template getTemplate() {
        Template template;
        r1.v_2 query = r1.v_2.a("SELECT * FROM template WHERE assetLocalId IS NULL LIMIT 1", 0);
        this.db.b();
        Cursor cursor = androidx.room.util.DBUtil.query(this.db, query.query, false, null);
        try {
            // Columns are found by name, so the order of columns from SELECT * does not matter; a
            // missing column makes the lookup throw.
            int columnIndexOrThrow = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "organisationId");
            int columnIndexOrThrow2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int columnIndexOrThrow3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "vin");
            int columnIndexOrThrow4 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "serial");
            int columnIndexOrThrow5 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int columnIndexOrThrow6 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "assetLocalId");
            int columnIndexOrThrow7 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "localId");
            // An empty result leaves moveToFirst false, so the method returns null.
            if (cursor.moveToFirst()) {
                Template template2 = new Template();
                // A SQL NULL in any column becomes a null field, never an empty string.
                template2.setOrganisationId(cursor.isNull(columnIndexOrThrow) ? null : cursor.getString(columnIndexOrThrow));
                template2.setId(cursor.isNull(columnIndexOrThrow2) ? null : cursor.getString(columnIndexOrThrow2));
                template2.setVin(cursor.isNull(columnIndexOrThrow3) ? null : cursor.getString(columnIndexOrThrow3));
                template2.setSerial(cursor.isNull(columnIndexOrThrow4) ? null : cursor.getString(columnIndexOrThrow4));
                template2.setType(cursor.isNull(columnIndexOrThrow5) ? null : cursor.getString(columnIndexOrThrow5));
                template2.setAssetLocalId(cursor.isNull(columnIndexOrThrow6) ? null : cursor.getString(columnIndexOrThrow6));
                template2.setLocalId(cursor.isNull(columnIndexOrThrow7) ? null : cursor.getString(columnIndexOrThrow7));
                template = template2;
            } else {
                template = null;
            }
            return template;
        } finally {
            // The cursor and the query are released in the finally, so they are released on a
            // normal return and on an exception alike.
            cursor.close();
            query.c();
        }
    }

    /**
     * Returns the template tied to asset str, or else the template with no asset, wrapped with its
     * items; returns null only when neither row exists.
     */
    @Override
    public TemplateAndItems getTemplateWithItems(String str) {
        int columnIndexOrThrow;
        // SQLite puts NULLs last when sorting DESC, so a row matching str wins over the no-asset
        // row: with rows A (assetLocalId 'a1') and G (NULL) and str 'a1', the order is A then G
        // and LIMIT 1 returns A; with str 'b2' only G matches and is returned.
        r1.v_2 query = r1.v_2.a("SELECT * FROM template WHERE assetLocalId = ? OR assetLocalId IS NULL ORDER BY assetLocalId DESC LIMIT 1", 1);
        if (str == null) {
            query.V(1);
        } else {
            query.z(1, str);
        }
        this.db.b();
        this.db.a();
        this.db.j();
        try {
            Cursor cursor = androidx.room.util.DBUtil.query(this.db, query.query, true, null);
            try {
                columnIndexOrThrow = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "organisationId");
                int columnIndexOrThrow2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int columnIndexOrThrow3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "vin");
                int columnIndexOrThrow4 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "serial");
                int columnIndexOrThrow5 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "type");
                int columnIndexOrThrow6 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "assetLocalId");
                int columnIndexOrThrow7 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "localId");
                // Keys are template localIds and values are the item lists to fill, one list per
                // distinct localId.
                androidx.collection.ArrayMap<String, ArrayList<TemplateItem>> itemsByTemplate = new androidx.collection.ArrayMap<>();
                // The first pass only collects keys; a localId seen twice keeps its first list,
                // and rows with a null localId add no key.
                while (cursor.moveToNext()) {
                    if (!cursor.isNull(columnIndexOrThrow7)) {
                        String string = cursor.getString(columnIndexOrThrow7);
                        if (((ArrayList) itemsByTemplate.get(string)) == null) {
                            itemsByTemplate.put(string, new ArrayList<>());
                        }
                    }
                }
                // Puts the cursor back before the first row once the key pass has moved it to the
                // end.
                cursor.moveToPosition(-1);
                // Must run before the template is built, so that the lists read below already hold
                // their items.
                fillTemplateItems(itemsByTemplate);
                TemplateAndItems templateAndItems = null;
                // An empty cursor skips this block, so the method returns null.
                if (cursor.moveToFirst()) {
                    // The template is left null only when all seven columns are NULL; even then a
                    // TemplateAndItems is still returned, holding a null template.
                    Template template = (cursor.isNull(columnIndexOrThrow) && cursor.isNull(columnIndexOrThrow2) && cursor.isNull(columnIndexOrThrow3) && cursor.isNull(columnIndexOrThrow4) && cursor.isNull(columnIndexOrThrow5) && cursor.isNull(columnIndexOrThrow6) && cursor.isNull(columnIndexOrThrow7)) ? null : new Template();
                    if (template != null) {
                        template.setOrganisationId(cursor.isNull(columnIndexOrThrow) ? null : cursor.getString(columnIndexOrThrow));
                    }
                    if (template != null) {
                        template.setId(cursor.isNull(columnIndexOrThrow2) ? null : cursor.getString(columnIndexOrThrow2));
                    }
                    if (template != null) {
                        template.setVin(cursor.isNull(columnIndexOrThrow3) ? null : cursor.getString(columnIndexOrThrow3));
                    }
                    if (template != null) {
                        template.setSerial(cursor.isNull(columnIndexOrThrow4) ? null : cursor.getString(columnIndexOrThrow4));
                    }
                    if (template != null) {
                        template.setType(cursor.isNull(columnIndexOrThrow5) ? null : cursor.getString(columnIndexOrThrow5));
                    }
                    if (template != null) {
                        template.setAssetLocalId(cursor.isNull(columnIndexOrThrow6) ? null : cursor.getString(columnIndexOrThrow6));
                    }
                    if (template != null) {
                        template.setLocalId(cursor.isNull(columnIndexOrThrow7) ? null : cursor.getString(columnIndexOrThrow7));
                    }
                    // The item list is never null: when localId is NULL or has no entry, an empty
                    // list is used instead.
                    ArrayList arrayList = !cursor.isNull(columnIndexOrThrow7) ? (ArrayList) itemsByTemplate.get(cursor.getString(columnIndexOrThrow7)) : null;
                    if (arrayList == null) {
                        arrayList = new ArrayList();
                    }
                    TemplateAndItems templateAndItems2 = new TemplateAndItems();
                    templateAndItems2.template = template;
                    templateAndItems2.templateItems = arrayList;
                    templateAndItems = templateAndItems2;
                }
                // Reached only on the normal path; an exception goes straight to the finally
                // blocks and skips db.o().
                this.db.o();
                return templateAndItems;
            } finally {
                cursor.close();
                query.c();
            }
        } finally {
            this.db.k();
        }
    }

    /**
     * Matches assetLocalId exactly, with no fallback to the no-asset template, and returns null
     * when nothing matches.
     */
    @Override
    public Template findTemplate(String str) {
        Template template;
        r1.v_2 query = r1.v_2.a("SELECT * FROM template WHERE assetLocalId = ? LIMIT 1", 1);
        query.z(1, str);
        this.db.b();
        Cursor cursor = androidx.room.util.DBUtil.query(this.db, query.query, false, null);
        try {
            int columnIndexOrThrow = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "organisationId");
            int columnIndexOrThrow2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int columnIndexOrThrow3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "vin");
            int columnIndexOrThrow4 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "serial");
            int columnIndexOrThrow5 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int columnIndexOrThrow6 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "assetLocalId");
            int columnIndexOrThrow7 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "localId");
            if (cursor.moveToFirst()) {
                Template template2 = new Template();
                template2.setOrganisationId(cursor.isNull(columnIndexOrThrow) ? null : cursor.getString(columnIndexOrThrow));
                template2.setId(cursor.isNull(columnIndexOrThrow2) ? null : cursor.getString(columnIndexOrThrow2));
                template2.setVin(cursor.isNull(columnIndexOrThrow3) ? null : cursor.getString(columnIndexOrThrow3));
                template2.setSerial(cursor.isNull(columnIndexOrThrow4) ? null : cursor.getString(columnIndexOrThrow4));
                template2.setType(cursor.isNull(columnIndexOrThrow5) ? null : cursor.getString(columnIndexOrThrow5));
                template2.setAssetLocalId(cursor.isNull(columnIndexOrThrow6) ? null : cursor.getString(columnIndexOrThrow6));
                template2.setLocalId(cursor.isNull(columnIndexOrThrow7) ? null : cursor.getString(columnIndexOrThrow7));
                template = template2;
            } else {
                template = null;
            }
            return template;
        } finally {
            cursor.close();
            query.c();
        }
    }

    /**
     * The insert runs inside a try/finally so that db.k() still runs if it throws.
     */
    @Override
    public void insertTemplate(Template template) {
        this.db.b();
        this.db.a();
        this.db.j();
        try {
            this.templateInsertionAdapter.f(template);
            this.db.o();
        } finally {
            this.db.k();
        }
    }

    /**
     * The whole list is written through the item insert helper inside one guarded block, not one
     * block per item.
     */
    @Override
    public void insertItems(List<TemplateItem> list) {
        this.db.b();
        this.db.a();
        this.db.j();
        try {
            this.templateItemInsertionAdapter.e(list);
            this.db.o();
        } finally {
            this.db.k();
        }
    }

    /**
     * Wraps all of the nested calls, each of which has its own guarded block, inside one outer
     * block, so db.o() here is reached only if every step returns normally.
     */
    @Override
    public void replaceTemplateAndItems(Template template, Template template2, List<TemplateItem> list) {
        this.db.a();
        this.db.j();
        try {
            // A null old template skips both deletes, so the call only inserts the new template
            // and its items.
            if (template != null) {
                // Items are removed before their template row, using the old template's localId.
                deleteItems(template.getLocalId());
                deleteTemplate(template);
            }
            // The new template is inserted before its items.
            insertTemplate(template2);
            insertItems(list);
            this.db.o();
        } finally {
            this.db.k();
        }
    }

    /**
     * Adds to each map value the templateItem rows whose templateLocalId equals its key; a key
     * with no matching rows keeps its list unchanged.
     */
    public final void fillTemplateItems(androidx.collection.ArrayMap<String, ArrayList<TemplateItem>> map) {
        Set<String> keySet = map.keySet();
        // With no keys, the method returns early and never builds an empty IN () clause.
        if (keySet.isEmpty()) {
            return;
        }
        // Large key sets are processed recursively in batches of 999 entries.
        if (map.size() > 999) {
            // Example with 2100 keys: the loop makes recursive calls with groups of 999, 999 and
            // 102 keys, and each call runs a single query.
            androidx.collection.ArrayMap<String, ArrayList<TemplateItem>> batch = new androidx.collection.ArrayMap<>(999);
            int mapSize = map.size();
            int index = 0;
            loop0:
            while (true) {
                int batchCount = 0;
                while (index < mapSize) {
                    batch.put(map.keyAt(index), map.valueAt(index));
                    index++;
                    batchCount++;
                    // When a group is full, it is filled, a fresh map is started, and the outer
                    // loop resets batchCount to zero.
                    if (batchCount == 999) {
                        fillTemplateItems(batch);
                        batch = new androidx.collection.ArrayMap<>(999);
                        continue loop0;
                    }
                }
                // Only a partly filled last group needs this call; with exactly 1998 keys,
                // batchCount ends at zero and no extra call is made.
                if (batchCount > 0) {
                    fillTemplateItems(batch);
                }
                return;
            }
        }
        StringBuilder builder = new StringBuilder();
        // The explicit column order lets the rows be read below at fixed positions 0 to 4.
        builder.append("SELECT `title`,`category`,`ordinal`,`templateLocalId`,`localId` FROM `templateItem` WHERE `templateLocalId` IN (");
        int size = keySet.size();
        // Adds one placeholder per key; for example, 3 keys give "(?,?,?)".
        androidx.room.util.StringUtil.appendPlaceholders(builder, size);
        builder.append(")");
        r1.v_2 query = r1.v_2.a(builder.toString(), 0 + size);
        // Slots are numbered from 1, in the same order the key set is iterated.
        int argIndex = 1;
        for (String str : keySet) {
            if (str == null) {
                query.V(argIndex);
            } else {
                query.z(argIndex, str);
            }
            argIndex++;
        }
        Cursor cursor = androidx.room.util.DBUtil.query(this.db, query.query, false, null);
        try {
            int columnIndex = androidx.room.util.CursorUtil.getColumnIndex(cursor, "templateLocalId");
            // If the result has no templateLocalId column, no rows are matched and every list
            // stays as it was.
            if (columnIndex == -1) {
                return;
            }
            while (cursor.moveToNext()) {
                if (!cursor.isNull(columnIndex)) {
                    // A row whose templateLocalId is not a key in this map is skipped.
                    ArrayList arrayList = (ArrayList) map.get(cursor.getString(columnIndex));
                    if (arrayList != null) {
                        TemplateItem templateItem = new TemplateItem();
                        templateItem.setTitle(cursor.isNull(0) ? null : cursor.getString(0));
                        templateItem.setCategory(cursor.isNull(1) ? null : cursor.getString(1));
                        // ordinal is read as an int and boxed, and stays null when the column is
                        // NULL.
                        templateItem.setOrdinal(cursor.isNull(2) ? null : Integer.valueOf(cursor.getInt(2)));
                        templateItem.setTemplateLocalId(cursor.isNull(3) ? null : cursor.getString(3));
                        templateItem.setLocalId(cursor.isNull(4) ? null : cursor.getString(4));
                        arrayList.add(templateItem);
                    }
                }
            }
        } finally {
            cursor.close();
        }
    }
}
