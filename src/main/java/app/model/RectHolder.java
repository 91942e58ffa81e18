/*
 * Wraps one Rect and writes it to a Parcel as a framed object under field id 2, which is the id
 * RectParcelCreator reads back.
 */
package app.model;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;
import app.parcel.BaseParcelable;
import app.parcel.ParcelWriter;

public final class RectHolder extends BaseParcelable {

    public static final Parcelable.Creator<RectHolder> CREATOR = new RectParcelCreator();
    public final Rect rect;

    public RectHolder(Rect rect) {
        this.rect = rect;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int start = ParcelWriter.beginObject(out, 20293);
        ParcelWriter.writeParcelable(out, 2, rect, flags, false);
        ParcelWriter.finishObject(out, start);
    }
}
