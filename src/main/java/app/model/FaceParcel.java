/*
 * Holds a fixed set of contour, landmark, text and numeric values and writes them to a Parcel as
 * one framed object. Each field is tagged with an id from 2 to 12 in a fixed order, and decoding
 * goes through CREATOR.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;
import app.parcel.BaseParcelable;
import app.parcel.ParcelWriter;

public final class FaceParcel extends BaseParcelable {

    /**
     * Parcel readers find the Creator through this static field, which must be public and static
     * as Android's Parcelable contract requires.
     */
    public static final Parcelable.Creator<FaceParcel> CREATOR = new FaceParcelCreator();
    public final Contour[] landmarks;
    public final Landmark leftEye;
    public final Landmark rightEye;
    public final Landmark mouth;
    public final String label;
    public final float confidence;
    public final String tag;
    public final int kind;
    public final boolean active;
    public final int width;
    public final int height;

    public FaceParcel(Contour[] landmarks, Landmark leftEye, Landmark rightEye, Landmark mouth, String label,
                      float confidence, String tag, int kind, boolean active, int width, int height) {
        this.landmarks = landmarks;
        this.leftEye = leftEye;
        this.rightEye = rightEye;
        this.mouth = mouth;
        this.label = label;
        this.confidence = confidence;
        this.tag = tag;
        this.kind = kind;
        this.active = active;
        this.width = width;
        this.height = height;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // beginObject returns the start position that finishObject needs to close the object, so
        // every field write must sit between the two calls.
        int start = ParcelWriter.beginObject(dest, 20293);
        ParcelWriter.writeTypedArray(dest, 2, this.landmarks, flags, false);
        ParcelWriter.writeParcelable(dest, 3, this.leftEye, flags, false);
        ParcelWriter.writeParcelable(dest, 4, this.rightEye, flags, false);
        ParcelWriter.writeParcelable(dest, 5, this.mouth, flags, false);
        ParcelWriter.writeString(dest, 6, this.label, false);
        float confidence = this.confidence;
        // Primitive fields go out as a header with the field id and a byte size, then the raw
        // value; the size is 4 for float and int here, and 8 for TimedRecord's long.
        ParcelWriter.writeHeader(dest, 7, 4);
        dest.writeFloat(confidence);
        ParcelWriter.writeString(dest, 8, this.tag, false);
        int kind = this.kind;
        ParcelWriter.writeHeader(dest, 9, 4);
        dest.writeInt(kind);
        // The boolean is written as an int under id 10: 1 for true, 0 for false.
        int active = this.active ? 1 : 0;
        ParcelWriter.writeHeader(dest, 10, 4);
        dest.writeInt(active);
        int width = this.width;
        ParcelWriter.writeHeader(dest, 11, 4);
        dest.writeInt(width);
        int height = this.height;
        ParcelWriter.writeHeader(dest, 12, 4);
        dest.writeInt(height);
        // Changing any id above changes the written format, so ids must stay stable for readers
        // that match fields by id.
        ParcelWriter.finishObject(dest, start);
    }
}
