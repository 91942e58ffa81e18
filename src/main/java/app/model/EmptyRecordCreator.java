/*
 * Rebuilds an EmptyRecord from a Parcel by walking past every field of the stored object and
 * discarding it, so no field content reaches the result.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;
import app.parcel.ParcelReader;

public final class EmptyRecordCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The loop runs until the parcel position reaches the end returned here, skipping each
        // field by its header.
        int end = ParcelReader.readObjectHeader(parcel);
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            ParcelReader.skipField(parcel, header);
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new EmptyRecord();
    }

    @Override
    public final Object[] newArray(int size) {
        return new EmptyRecord[size];
    }
}
