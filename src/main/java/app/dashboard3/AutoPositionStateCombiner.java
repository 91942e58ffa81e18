/*
 * Combines two values into one Boolean, with the rule fixed by mode and exposed as three shared
 * instances. Mode 0 is true only when both SetStatus inputs are SET, mode 1 is a AND NOT b, and
 * any other mode is a OR b.
 */
package app.dashboard3;

import com.jaldevik.jcboperator.viewmodel.DashboardAutoPositionReturnViewModel;

public final class AutoPositionStateCombiner implements kotlin.jvm.functions.Function2 {

    public static final AutoPositionStateCombiner SET_INSTANCE = new AutoPositionStateCombiner(0);
    public static final AutoPositionStateCombiner BOOL_AND_NOT_INSTANCE =
            new AutoPositionStateCombiner(1);
    public static final AutoPositionStateCombiner BOOL_OR_INSTANCE =
            new AutoPositionStateCombiner(2);

    public final int mode;

    public AutoPositionStateCombiner(int mode) { this.mode = mode; }

    @Override public Object invoke(Object a, Object b) {
        switch (mode) {
            case 0: {
                DashboardAutoPositionReturnViewModel.SetStatus left =
                        (DashboardAutoPositionReturnViewModel.SetStatus) a;
                DashboardAutoPositionReturnViewModel.SetStatus right =
                        (DashboardAutoPositionReturnViewModel.SetStatus) b;
                // Comparing with == against the enum constant means a null status counts as not
                // SET rather than throwing.
                return left == DashboardAutoPositionReturnViewModel.SetStatus.SET
                        && right == DashboardAutoPositionReturnViewModel.SetStatus.SET;
            }

            case 1:
                // Both inputs are unboxed here, so a null Boolean reached in mode 1 or the default
                // mode throws NullPointerException; e.g. a=true, b=false gives true.
                return ((Boolean) a) && !((Boolean) b);

            default:
                return ((Boolean) a) || ((Boolean) b);
        }
    }
}
