/*
 * Holds four ints and a long and writes them to a Parcel as a framed object under field ids 2 to
 * 6. TimedRecordCreator reads them back by id.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;
import app.parcel.BaseParcelable;
import app.parcel.ParcelWriter;

public final class TimedRecord extends BaseParcelable {

    public static final Parcelable.Creator<TimedRecord> CREATOR = new TimedRecordCreator();
    public int code;
    public int type;
    public int state;
    public long timestamp;
    public int count;

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int start = ParcelWriter.beginObject(out, 20293);
        int code = this.code;
        ParcelWriter.writeHeader(out, 2, 4);
        out.writeInt(code);
        int type = this.type;
        ParcelWriter.writeHeader(out, 3, 4);
        out.writeInt(type);
        int state = this.state;
        ParcelWriter.writeHeader(out, 4, 4);
        out.writeInt(state);
        long timestamp = this.timestamp;
        // The long timestamp is written with a size of 8, while the int fields use 4.
        ParcelWriter.writeHeader(out, 5, 8);
        out.writeLong(timestamp);
        int count = this.count;
        ParcelWriter.writeHeader(out, 6, 4);
        out.writeInt(count);
        ParcelWriter.finishObject(out, start);
    }

    public TimedRecord(int code, int type, int state, long timestamp, int count) {
        this.code = code;
        this.type = type;
        this.state = state;
        this.timestamp = timestamp;
        this.count = count;
    }

    /**
     * Leaves every field at 0 for callers that set the public fields directly.
     */
    public TimedRecord() {
    }
}
