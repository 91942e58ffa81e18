/*
 * Combines a confirmed flag, a signed flag and an hours string into one Boolean, comparing the
 * hours with the asset's current hours on the view model.
 */
package app.dashboard3;

import com.jaldevik.jcboperator.viewmodel.DailyChecksViewModel;

import java.util.Objects;

public final class DailyCheckValidator implements kotlin.jvm.functions.Function3 {

    public final DailyChecksViewModel viewModel;

    public DailyCheckValidator(DailyChecksViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override public Object invoke(Object a, Object b, Object c) {
        DailyChecksViewModel vm = viewModel;
        Boolean confirmed = (Boolean) a;
        Boolean signed = (Boolean) b;
        String hours = (String) c;
        Objects.requireNonNull(vm);
        // Null flags count as false here rather than throwing on unboxing.
        boolean confirmedOk = confirmed != null && signed != null && confirmed && signed;
        boolean hoursEmpty = hours == null || hours.isEmpty();
        // vm.asset is read only when hours is non-empty, and it must then be non-null; e.g. "1520"
        // against an asset value of "1520" counts as unchanged.
        boolean hoursMatchDefault = !hoursEmpty
                && hours.equals(vm.asset.getHoursTo0dp());
        // true when both flags are set and the hours are missing or unchanged
        return confirmedOk && (hoursEmpty || hoursMatchDefault);
    }
}
