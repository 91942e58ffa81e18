/*
 * Checks that two layouts show their bound data: the asset card's name, status and hours texts,
 * and a check row's title and photo marker. Each test inflates a binding with no parent, sets its
 * variable and runs the pending bindings at once, so the views are current before the assertions.
 */
package app.databinding;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.test.core.app.ApplicationProvider;

import com.jaldevik.jcboperator.R;
import com.jaldevik.jcboperator.data.entities.Asset;
import com.jaldevik.jcboperator.data.entities.CheckItem;
import com.jaldevik.jcboperator.data.entities.CheckItemAndImage;
import com.jaldevik.jcboperator.data.entities.CheckItemImage;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.Collections;

import harness.HostRunner;

/** Layouts inflated through DataBindingUtil, with the default component the application sets. */
@RunWith(HostRunner.class)
public class BindingTest {

    private final Context context = ApplicationProvider.getApplicationContext();

    @Test
    public void assetCardShowsTheFleetIdOrElseTheSerialAndTheHoursOnlyWhenKnown() {
        // A null parent with attach false means no container view is needed.
        AssetCardBinding card = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.asset_card, null, false);
        Asset asset = new Asset();
        asset.setSerial("SN9");
        asset.setModel("3CX");
        card.setAsset(asset);
        // Bindings otherwise run on a later frame; executing them now updates the texts
        // immediately.
        card.executePendingBindings();
        assertEquals("SN9", card.nameText.getText().toString());
        assertEquals("3CX", card.statusText.getText().toString());
        // With no hours set, the hours text stays empty.
        assertEquals("", card.codeText.getText().toString());

        asset = new Asset();
        asset.setSerial("SN9");
        // A fleet id takes the serial's place as the card name.
        asset.setFleetId("FL-9");
        asset.setHours("1234.6");
        card.setAsset(asset);
        card.executePendingBindings();
        assertEquals("FL-9", card.nameText.getText().toString());
        // With hours known, the text matches the asset_card_hours string resource.
        assertEquals(context.getString(R.string.asset_card_hours), card.codeText.getText().toString());
    }

    @Test
    public void checkItemShowsItsTitleAndMarksAnAttachedPhoto() {
        DailyCheckItemBinding row = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.daily_check_list_item, null, false);
        CheckItemAndImage item = new CheckItemAndImage();
        item.checkItem = new CheckItem();
        item.checkItem.setTitle("Tyres");
        item.checkItemImage = Collections.emptyList();
        row.setCheckItem(item);
        row.executePendingBindings();
        assertEquals("Tyres", row.titleText.getText().toString());
        // An empty image list leaves the status icon invisible.
        assertEquals(View.INVISIBLE, row.statusIcon.getVisibility());

        item.checkItemImage = Collections.singletonList(CheckItemImage.newInstance("/photos/tyre.jpg", item.checkItem.getLocalId()));
        // The same item is set again after its image list changes, so the binding re-reads it.
        row.setCheckItem(item);
        row.executePendingBindings();
        assertEquals(View.VISIBLE, row.statusIcon.getVisibility());
    }
}
