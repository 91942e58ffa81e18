/*
 * Parcelable saved state that carries, besides its superclass state, a set of bundles keyed by
 * string. writeToParcel and the parcel constructor share one layout: superclass part, entry count,
 * key array, then bundle array. CREATOR forwards both createFromParcel forms to that constructor.
 */
package app.savedstate;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import b.b_2;

import t.e_2;

import t0.a_2;

public class ExtendableSavedState extends a_2 {

    public static final Parcelable.Creator<ExtendableSavedState> CREATOR = new Parcelable.ClassLoaderCreator<ExtendableSavedState>() {
        @Override
        public final ExtendableSavedState[] newArray(int size) {
            return new ExtendableSavedState[size];
        }

        @Override
        public final ExtendableSavedState createFromParcel(Parcel parcel) {
            return new ExtendableSavedState(parcel, null, null);
        }

        @Override
        public final ExtendableSavedState createFromParcel(Parcel parcel, ClassLoader classLoader) {
            return new ExtendableSavedState(parcel, classLoader, null);
        }
    };

    public final e_2<String, Bundle> states;

    @Override
    public String toString() {
        // Output shows the identity hash in hex and the states, e.g. ExtendableSavedState{1b6d3586
        // states=...}.
        StringBuilder builder = b_2.a("ExtendableSavedState{");
        builder.append(Integer.toHexString(System.identityHashCode(this)));
        builder.append(" states=");
        builder.append(this.states);
        builder.append("}");
        return builder.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(this.m, flags);
        // Keys and bundles go out as parallel arrays of this length, so index i of each belongs to
        // the same entry; two entries a and b write 2, [a, b], [bundleA, bundleB].
        int count = this.states.o;
        parcel.writeInt(count);
        String[] strArr = new String[count];
        Bundle[] bundleArr = new Bundle[count];
        for (int index = 0; index < count; index++) {
            strArr[index] = this.states.h(index);
            bundleArr[index] = this.states.k(index);
        }
        parcel.writeStringArray(strArr);
        parcel.writeTypedArray(bundleArr, 0);
    }

    public ExtendableSavedState(Parcel parcel, ClassLoader classLoader, SavedStateLoader savedStateLoader) {
        super(parcel, classLoader);
        int readInt = parcel.readInt();
        String[] strArr = new String[readInt];
        // Both arrays are sized from the count just read, matching the lengths the writer used; a
        // count of 0 yields empty arrays and no entries.
        parcel.readStringArray(strArr);
        Bundle[] bundleArr = new Bundle[readInt];
        parcel.readTypedArray(bundleArr, Bundle.CREATOR);
        this.states = new e_2<>(readInt);
        for (int index = 0; index < readInt; index++) {
            this.states.put(strArr[index], bundleArr[index]);
        }
    }
}
