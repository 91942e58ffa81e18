package bridge;

import android.content.Context;
import android.database.Cursor;
import android.util.JsonReader;

import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.components.OptionalProvider;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform;
import com.google.firebase.crashlytics.internal.send.DataTransportCrashlyticsReportSender;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.jaldevik.jcboperator.repository.AssetRepository;
import com.jaldevik.jcboperator.ui.asset.AssetDetailsFragment;

import store.ApiCallbacks;

import java.io.IOException;

import encoding.Encoder;
import encoding.PayloadFormat;

/**
 * One class serves several callback interfaces, and the int kind chooses the behaviour. The shared
 * constants below fix kinds 1 to 8, which apply and parse switch on.
 */
@SuppressWarnings({"rawtypes", "unchecked", "unused"})
public final class BridgeCallbacks implements
        ApiCallbacks.ResultCallback,
        LibraryVersionComponent.VersionExtractor,
        Deferred.DeferredHandler,
        CrashlyticsReportJsonTransform.ObjectParser,
        Encoder,
        AssetRepository.BooleanCallback {

    public final int kind;

    public static final bridge.BridgeCallbacks ROW_ID_READER = new bridge.BridgeCallbacks(1);
    public static final bridge.BridgeCallbacks HAS_NEXT_READER = new bridge.BridgeCallbacks(2);
    public static final bridge.BridgeCallbacks REPORT_ENCODER = new bridge.BridgeCallbacks(3);
    public static final bridge.BridgeCallbacks REPORT_DECODER = new bridge.BridgeCallbacks(4);
    public static final bridge.BridgeCallbacks REPORT_PARSER = new bridge.BridgeCallbacks(5);
    public static final bridge.BridgeCallbacks REPORT_SENDER = new bridge.BridgeCallbacks(6);
    public static final bridge.BridgeCallbacks REPORT_TRANSFORMER = new bridge.BridgeCallbacks(7);
    public static final bridge.BridgeCallbacks REPORT_LOADER = new bridge.BridgeCallbacks(8);

    public BridgeCallbacks(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object obj) {
        // Kinds 1 and 2 expect a Cursor. Every other kind, including 3 to 8, casts the argument to
        // CrashlyticsReport.
        switch (kind) {
            case 1:
                Cursor cursor = (Cursor) obj;
                PayloadFormat logger = ApiCallbacks.DEFAULT_FORMAT;
                // Reads column 0 of the next row only. An empty cursor gives 0L, so a stored 0
                // looks the same as no row.
                return cursor.moveToNext() ? cursor.getLong(0) : 0L;
            case 2:
                // This advances the cursor by one row, so the caller sees that row as consumed.
                return ((Cursor) obj).moveToNext();
            default:
                return DataTransportCrashlyticsReportSender.a((CrashlyticsReport) obj);
        }
    }

    @Override
    public void onResult(boolean result) {
        int index = AssetDetailsFragment.DEFAULT_INDEX;
    }

    @Override
    public String extract(Object context) {
        return FirebaseCommonRegistrar.c((Context) context);
    }

    @Override
    public void handle(Provider deferredProvider) {
        OptionalProvider.b(deferredProvider);
    }

    @Override
    public Object parse(JsonReader reader) throws IOException {
        // Only kind 5 uses f; every other kind falls through to e.
        switch (kind) {
            case 5:
                return CrashlyticsReportJsonTransform.f(reader);
            default:
                return CrashlyticsReportJsonTransform.e(reader);
        }
    }
}
