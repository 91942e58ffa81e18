/*
 * Produces the hours text for a daily check from a CheckAndItems bundle, falling back to the view
 * model's asset. When either the bundle or the asset is missing it returns an empty string, so the
 * result is never null.
 */
package app.dashboard3;

import com.jaldevik.jcboperator.data.entities.CheckAndItems;
import com.jaldevik.jcboperator.viewmodel.DailyChecksViewModel;

import java.util.Objects;

public final class DailyCheckHoursMapper implements kotlin.jvm.functions.Function1 {

    public final int mode;
    public final DailyChecksViewModel viewModel;

    public DailyCheckHoursMapper(DailyChecksViewModel viewModel, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
    }

    @Override public Object invoke(Object obj) {
        switch (mode) {
            default: {
                DailyChecksViewModel vm = viewModel;
                CheckAndItems bundle = (CheckAndItems) obj;
                // requireNonNull makes a missing view model fail at once with
                // NullPointerException.
                Objects.requireNonNull(vm);
                String hours = "";
                if (bundle != null && vm.asset != null) {
                    // fall back to the asset's hours when the check has none
                    hours = bundle.check.getHoursTo0dpOrAsNa();
                    // For example, if getHoursTo0dpOrAsNa gives "NA" and the asset gives "1520",
                    // the result is "1520"; a null from both ends as "".
                    if (hours == null || hours.equals("NA"))
                        hours = vm.asset.getHoursTo0dp();
                    if (hours == null)
                        hours = "";
                }
                return hours;
            }
        }
    }
}
