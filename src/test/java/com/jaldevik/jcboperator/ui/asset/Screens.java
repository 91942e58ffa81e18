package com.jaldevik.jcboperator.ui.asset;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.jaldevik.jcboperator.data.database.OperatorDatabase;
import com.jaldevik.jcboperator.data.entities.Asset;
import com.jaldevik.jcboperator.data.entities.Check;
import com.jaldevik.jcboperator.data.entities.CheckItem;

import java.util.Collections;
import java.util.Date;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import harness.Host;

/** Rows, long presses and host programs (a PDF viewer, a camera) for the asset screens' tests. */
final class Screens {

    private Screens() {
    }

    /** Puts a program on the device that handles the action (for the type, if one is given). */
    static void installViewer(String pkg, String action, String type) throws Exception {
        IntentFilter filter = new IntentFilter(action);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        if (type != null) {
            filter.addDataType(type);
        }
        Context context = ApplicationProvider.getApplicationContext();
        ComponentName name = new ComponentName(pkg, pkg + ".Main");
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(name);
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(name, filter);
    }

    /** Runs the work off the main thread, as Room asks, and returns its result. */
    static <T> T io(Callable<T> work) throws Exception {
        FutureTask<T> task = new FutureTask<>(work);
        new Thread(task).start();
        return task.get();
    }

    /** Stores a check of FL-01 (the asset stored once its details were opened) with one passed item. */
    static Check storeCheck(boolean completed) throws Exception {
        OperatorDatabase db = OperatorDatabase.getInstance(ApplicationProvider.getApplicationContext());
        Check check = new Check();
        check.setCreatedAtUtc(new Date(System.currentTimeMillis() - 86_400_000L));
        check.setCreatorName("Olivia Barnes");
        check.setHours("1500");
        if (completed) {
            check.setCompletedAtUtc(new Date());
        }
        CheckItem item = new CheckItem();
        item.setTitle("Tyres and tracks");
        item.setCheckLocalId(check.getLocalId());
        item.setResult(CheckItem.CheckItemResult.PASS);
        io(() -> {
            Asset asset = db.getAssetAndChecksDao().getAssetByVin("ACMJZ140K00001001");
            check.setAssetId(asset.getId());
            check.setAssetLocalId(asset.getLocalId());
            check.setVin(asset.getVin());
            db.checkDao().insertCheck(check);
            db.checkItemDao().insertCheckItems(Collections.singletonList(item));
            return null;
        });
        Host.settle();
        return check;
    }

    /** The shown view that holds the text, or null. */
    static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the text within the given view (a row, a dialog), as Host.click does in a window. */
    static void tap(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("no view shows " + text);
        }
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        Host.settle();
    }

    /** Long-presses the nearest long-clickable view that holds the text. */
    static void press(View root, String text) {
        View view = find(root, text);
        while (!view.isLongClickable()) {
            view = (View) view.getParent();
        }
        view.performLongClick();
        Host.settle();
    }
}
