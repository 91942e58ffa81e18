/*
 * Rebuilds a RectHolder from a Parcel by reading the Rect from field id 2 and skipping every other
 * field.
 */
package app.model;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;
import app.parcel.ParcelReader;

public final class RectParcelCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readObjectHeader(parcel);
        Rect rect = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of the header give the field id; other ids are skipped, so
            // unexpected fields do not break the read.
            int field = 0xffff & header;
            if (field != 2) {
                ParcelReader.skipField(parcel, header);
            } else {
                rect = ParcelReader.<Rect>readParcelable(parcel, header, Rect.CREATOR);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        // If field 2 is absent, the holder gets a null Rect.
        return new RectHolder(rect);
    }

    @Override
    public final Object[] newArray(int size) {
        return new RectHolder[size];
    }
}
