/*
 * Builds a CheckDto from a stored check and serialises it with Gson to test the JSON field names
 * and value conversions. The first test covers the check, its two items and their images: a failed
 * item with one uploaded and one pending image, and an item left unanswered. The second test
 * covers hours that are not a number. withImages pairs an item with its images the same way the
 * stored relation does.
 */
package com.jaldevik.jcboperator.data.api.dto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jaldevik.jcboperator.data.entities.Check;
import com.jaldevik.jcboperator.data.entities.CheckAndItems;
import com.jaldevik.jcboperator.data.entities.CheckItem;
import com.jaldevik.jcboperator.data.entities.CheckItemAndImage;
import com.jaldevik.jcboperator.data.entities.CheckItemImage;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;

/** The payload that the sync posts to checks, built from a stored check and its items. */
public class CheckDtoTest {

    @Test
    public void payloadCarriesTheCheckItsItemsAndOnlyUploadedImages() {
        Check check = new Check();
        check.setAssetId("eq-1");
        check.setSerial("SER1");
        check.setCreatorName("Ann Operator");
        check.setCreatorOrganizationName("Org");
        check.setTemplateId("tpl-1");
        check.setTemplateOrganisation("org-1");
        check.setHours("1234.6");
        check.setCompletedAtUtc(new Date(0));

        CheckItem failed = new CheckItem();
        failed.setTitle("Tyres");
        failed.setDescription("Flat");
        failed.setResult(CheckItem.CheckItemResult.FAIL);
        // Both images belong to the failed item, but only the first gets a remote id. The payload
        // is expected to list "media-1" alone, so the image without a remote id is left out.
        CheckItemImage uploaded = CheckItemImage.newInstance("/a.jpg", "i1");
        uploaded.setRemoteId("media-1");
        CheckItemImage pending = CheckItemImage.newInstance("/b.jpg", "i1");
        // No result is set on this item, and the payload shows it as "NONE".
        CheckItem unanswered = new CheckItem();
        unanswered.setTitle("Lights");

        CheckAndItems stored = new CheckAndItems();
        stored.check = check;
        stored.checkItemsWithImage = Arrays.asList(
                withImages(failed, uploaded, pending), withImages(unanswered));

        JsonObject json = new Gson().toJsonTree(CheckDto.newInstanceFromCheck(stored)).getAsJsonObject();

        assertEquals("eq-1", json.get("equipment_id").getAsString());
        // new Date(0) is the Unix epoch, which the payload writes as an ISO-8601 UTC string with a
        // trailing Z.
        assertEquals("1970-01-01T00:00:00Z", json.get("completed").getAsString());
        // The stored hours "1234.6" come out as 1235.0, which is rounded to a whole number; the
        // delta of 0 demands exactly that value.
        assertEquals(1235.0, json.get("hours").getAsDouble(), 0);
        // setCreatorOrganizationName was given a value above, yet the JSON is expected to have no
        // creator_organisation key.
        assertNull(json.get("creator_organisation"));
        assertEquals("tpl-1", json.getAsJsonObject("template").get("id").getAsString());
        JsonObject first = json.getAsJsonArray("checks").get(0).getAsJsonObject();
        assertEquals("FAIL", first.get("result").getAsString());
        assertEquals("Flat", first.get("description").getAsString());
        assertEquals(1, first.getAsJsonArray("images").size());
        assertEquals("media-1", first.getAsJsonArray("images").get(0).getAsString());
        JsonObject second = json.getAsJsonArray("checks").get(1).getAsJsonObject();
        assertEquals("NONE", second.get("result").getAsString());
        assertEquals(0, second.getAsJsonArray("images").size());
    }

    @Test
    public void hoursNotApplicableAreSentAsNull() {
        Check check = new Check();
        // The hours string "NA" must give a null hours field on the payload object itself, before
        // any JSON is written.
        check.setHours("NA");
        check.setCompletedAtUtc(new Date(0));
        CheckAndItems stored = new CheckAndItems();
        stored.check = check;
        stored.checkItemsWithImage = Collections.emptyList();

        assertNull(CheckDto.newInstanceFromCheck(stored).hours);
    }

    private static CheckItemAndImage withImages(CheckItem item, CheckItemImage... images) {
        CheckItemAndImage pair = new CheckItemAndImage();
        pair.checkItem = item;
        pair.checkItemImage = Arrays.asList(images);
        return pair;
    }
}
