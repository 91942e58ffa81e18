package app.dashboard3;

import com.jaldevik.jcboperator.data.entities.CheckAndItems;
import com.jaldevik.jcboperator.viewmodel.DailyChecksViewModel;

import java.util.Objects;

import app.mappers.AppSchedulers;
import app.mappers.ItemIdMapper;
import j1.d0_2;

public final class DailyCheckHoursMapper implements q.a_2 {

    public final int mode;
    public final DailyChecksViewModel viewModel;

    public DailyCheckHoursMapper(DailyChecksViewModel viewModel, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
    }

    @Override public Object apply(Object obj) {
        switch (mode) {
            case 0: {
                DailyChecksViewModel vm = viewModel;
                CheckAndItems bundle = (CheckAndItems) obj;
                Objects.requireNonNull(vm);
                // the hours stay empty when either the bundle or the asset is missing, and
                // bundle.check must be non-null whenever bundle is
                String hours = "";
                if (bundle != null && vm.asset != null) {
                    // fall back to the asset's hours when the check has none
                    hours = bundle.check.getHoursTo0dpOrAsNa();
                    // for example, a check reporting "NA" with asset hours "1250" yields "1250",
                    // and null from both yields ""
                    if (hours == null || hours.equals("NA"))
                        hours = vm.asset.getHoursTo0dp();
                    if (hours == null)
                        hours = "";
                }
                return hours;
            }
            default: {
                DailyChecksViewModel vm = viewModel;
                // obj must be a non-null Integer id, and the result is built from checkAndItems
                // rather than computed here
                int id = (int) obj;
                return d0_2.a(d0_2.a(vm.checkAndItems, AppSchedulers.ITEMS_MAPPER),
                        new ItemIdMapper(id, 1));
            }
        }
    }
}
