/*
 * Rebuilds a TimedRecord from a Parcel by reading field headers up to the object's end and routing
 * each value by its id.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;
import app.parcel.ParcelReader;

public final class TimedRecordCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readObjectHeader(parcel);
        // Fields absent from the parcel keep these zero defaults.
        long timestamp = 0;
        int count = 0;
        int state = 0;
        int type = 0;
        int code = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Ids 2 to 6 map to code, type, state, timestamp and count; any other id is skipped,
            // and a repeated id overwrites the earlier value.
            int field = 0xffff & header;
            if (field != 2) {
                if (field != 3) {
                    if (field != 4) {
                        if (field != 5) {
                            if (field != 6) {
                                ParcelReader.skipField(parcel, header);
                            } else {
                                count = ParcelReader.readInt(parcel, header);
                            }
                        } else {
                            // Id 5 is the only long, read to match TimedRecord's 8-byte write.
                            timestamp = ParcelReader.readLong(parcel, header);
                        }
                    } else {
                        state = ParcelReader.readInt(parcel, header);
                    }
                } else {
                    type = ParcelReader.readInt(parcel, header);
                }
            } else {
                code = ParcelReader.readInt(parcel, header);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new TimedRecord(code, type, state, timestamp, count);
    }

    @Override
    public final Object[] newArray(int size) {
        return new TimedRecord[size];
    }
}
