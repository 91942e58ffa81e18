/*
 * Combines two LiveData sources into one MediatorLiveData. An instance is added as the observer of
 * each source. On a change it reads both sources' current values, applies the two-argument
 * function and sets the result on the target. Whether null values reach the function depends on
 * kind.
 */
package app.diagnostics;

import androidx.lifecycle.LiveData;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function2;

public final class DualSourceObserver implements Observer {
    /**
     * Chooses the branch in onChanged. Any value other than 0 or 1 takes the same null-checking
     * path as 2.
     */
    public final int kind;
    public final LiveData source1;
    public final LiveData source2;
    public final MediatorLiveData target;
    public final Function2 func;

    // kinds 2 and above update the target only once both sources hold a value
    @Override
    public final void onChanged(Object value) {
        LiveData liveData1;
        LiveData liveData2;
        MediatorLiveData mediatorLiveData;
        Function2 func;
        // The value passed in is ignored and both sources are reread each time. So the same
        // instance works whichever source fired.
        switch (this.kind) {
            case 0:
                mediatorLiveData = this.target;
                func = this.func;
                liveData1 = this.source1;
                liveData2 = this.source2;
                // Kinds 0 and 1 forward whatever the sources hold, so func must accept null. For
                // example, func is called with a value and null when only source1 has been set.
                mediatorLiveData.setValue(func.invoke(liveData1.getValue(), liveData2.getValue()));
                return;
            case 1:
                mediatorLiveData = this.target;
                func = this.func;
                liveData1 = this.source1;
                liveData2 = this.source2;
                mediatorLiveData.setValue(func.invoke(liveData1.getValue(), liveData2.getValue()));
                return;
            case 2:
                liveData1 = this.source1;
                liveData2 = this.source2;
                mediatorLiveData = this.target;
                func = this.func;
                Object value0 = liveData1.getValue();
                Object value1 = liveData2.getValue();
                // Returning before setValue leaves the target's previous value in place, so it
                // does not change until both sources are non-null.
                if (value0 == null) {
                    return;
                }
                if (value1 == null) {
                    return;
                }
                mediatorLiveData.setValue(func.invoke(value0, value1));
                return;
            default:
                liveData1 = this.source1;
                liveData2 = this.source2;
                mediatorLiveData = this.target;
                func = this.func;
                Object value0_2 = liveData1.getValue();
                Object value1_2 = liveData2.getValue();
                if (value0_2 == null) {
                    return;
                }
                if (value1_2 == null) {
                    return;
                }
                mediatorLiveData.setValue(func.invoke(value0_2, value1_2));
                return;
        }
    }

    /**
     * Both constructors fill the same five fields; only the parameter order differs.
     */
    public DualSourceObserver(LiveData source1, LiveData source2, MediatorLiveData target, Function2 func, int kind) {
        this.kind = kind;
        this.source1 = source1;
        this.source2 = source2;
        this.target = target;
        this.func = func;
    }

    public DualSourceObserver(MediatorLiveData target, Function2 func, LiveData source1, LiveData source2, int kind) {
        this.kind = kind;
        this.target = target;
        this.func = func;
        this.source1 = source1;
        this.source2 = source2;
    }
}
