/*
 * Combines three LiveData sources into one MediatorLiveData. An instance is added as the observer
 * of each source. On any change it reads all three current values, applies the three-argument
 * function and sets the result on the target. The kind, fixed at construction, decides whether a
 * null value blocks the update or is passed through to the function.
 */
package app.diagnostics;

import androidx.lifecycle.LiveData;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function3;

public final class TriSourceObserver implements Observer {
    /**
     * Only 0, 1 and 2 get the null checks. Kinds 3, 4 and any other number, including negatives,
     * forward values unchecked.
     */
    public final int kind;
    public final LiveData source1;
    public final LiveData source2;
    public final LiveData source3;
    public final MediatorLiveData target;
    public final Function3 func;

    // kinds 0 to 2 update the target only once all three sources hold a value
    @Override
    public final void onChanged(Object value) {
        LiveData liveData1;
        LiveData liveData2;
        LiveData liveData3;
        MediatorLiveData mediatorLiveData;
        Function3 func;
        // The incoming value is ignored and all three sources are reread. So one instance can be
        // registered on every source and still see the latest combination.
        switch (this.kind) {
            case 0:
                liveData1 = this.source1;
                liveData2 = this.source2;
                liveData3 = this.source3;
                mediatorLiveData = this.target;
                func = this.func;
                Object value0 = liveData1.getValue();
                Object value1 = liveData2.getValue();
                Object value2 = liveData3.getValue();
                // The checks run in source order and return before setValue, so the target keeps
                // its earlier value. For example, if source2 is still null, a change on source1 or
                // source3 leaves the target untouched until source2 gets a value.
                if (value0 == null) {
                    return;
                }
                if (value1 == null) {
                    return;
                }
                if (value2 == null) {
                    return;
                }
                // This runs only with three non-null values, so func need not handle null on these
                // kinds.
                mediatorLiveData.setValue(func.invoke(value0, value1, value2));
                return;
            case 1:
                liveData1 = this.source1;
                liveData2 = this.source2;
                liveData3 = this.source3;
                mediatorLiveData = this.target;
                func = this.func;
                Object value0_2 = liveData1.getValue();
                Object value1_2 = liveData2.getValue();
                Object value2_2 = liveData3.getValue();
                if (value0_2 == null) {
                    return;
                }
                if (value1_2 == null) {
                    return;
                }
                if (value2_2 == null) {
                    return;
                }
                mediatorLiveData.setValue(func.invoke(value0_2, value1_2, value2_2));
                return;
            case 2:
                liveData1 = this.source1;
                liveData2 = this.source2;
                liveData3 = this.source3;
                mediatorLiveData = this.target;
                func = this.func;
                Object value0_3 = liveData1.getValue();
                Object value1_3 = liveData2.getValue();
                Object value2_3 = liveData3.getValue();
                if (value0_3 == null) {
                    return;
                }
                if (value1_3 == null) {
                    return;
                }
                if (value2_3 == null) {
                    return;
                }
                mediatorLiveData.setValue(func.invoke(value0_3, value1_3, value2_3));
                return;
            case 3:
                mediatorLiveData = this.target;
                func = this.func;
                liveData1 = this.source1;
                liveData2 = this.source2;
                liveData3 = this.source3;
                // Here nulls pass straight to func. For example, func is invoked as (x, null,
                // null) when only source1 has a value, and the result, possibly null, is set on
                // the target.
                mediatorLiveData.setValue(func.invoke(liveData1.getValue(), liveData2.getValue(), liveData3.getValue()));
                return;
            case 4:
                mediatorLiveData = this.target;
                func = this.func;
                liveData1 = this.source1;
                liveData2 = this.source2;
                liveData3 = this.source3;
                mediatorLiveData.setValue(func.invoke(liveData1.getValue(), liveData2.getValue(), liveData3.getValue()));
                return;
            // The default case repeats case 3, so unknown kinds never skip an update on null.
            default:
                mediatorLiveData = this.target;
                func = this.func;
                liveData1 = this.source1;
                liveData2 = this.source2;
                liveData3 = this.source3;
                mediatorLiveData.setValue(func.invoke(liveData1.getValue(), liveData2.getValue(), liveData3.getValue()));
                return;
        }
    }

    /**
     * Both constructors set the same six fields; only the order of the parameters differs.
     */
    public TriSourceObserver(LiveData source1, LiveData source2, LiveData source3, MediatorLiveData target, Function3 func, int kind) {
        this.kind = kind;
        this.source1 = source1;
        this.source2 = source2;
        this.source3 = source3;
        this.target = target;
        this.func = func;
    }

    public TriSourceObserver(MediatorLiveData target, Function3 func, LiveData source1, LiveData source2, LiveData source3, int kind) {
        this.kind = kind;
        this.target = target;
        this.func = func;
        this.source1 = source1;
        this.source2 = source2;
        this.source3 = source3;
    }

}
