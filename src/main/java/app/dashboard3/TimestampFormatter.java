/*
 * Formats an epoch-millisecond Long as text with the view model's timeFormatter, after converting
 * it to a LocalDateTime in the device's default time zone. Every mode follows the same steps, and
 * a null timestamp yields an empty string.
 */
package app.dashboard3;

import com.jaldevik.jcboperator.viewmodel.DashboardAutoPositionReturnViewModel;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;

import java.util.Objects;

public final class TimestampFormatter implements kotlin.jvm.functions.Function1 {

    public final int mode;
    public final DashboardAutoPositionReturnViewModel viewModel;

    public TimestampFormatter(DashboardAutoPositionReturnViewModel viewModel, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
    }

    @Override public Object invoke(Object obj) {
        switch (mode) {
            case 0: {
                DashboardAutoPositionReturnViewModel vm = viewModel;
                Long epochMilli = (Long) obj;
                // requireNonNull fails fast on a null view model before the timestamp is checked.
                Objects.requireNonNull(vm);
                String result = "";
                if (epochMilli != null) {
                    // For example, 0 is midnight on 1970-01-01 in UTC and is shifted by the zone's
                    // offset before formatting; the output pattern comes from timeFormatter.
                    Instant instant = Instant.ofEpochMilli(epochMilli);
                    result = vm.timeFormatter
                            .format(LocalDateTime.ofInstant(instant, ZoneId.systemDefault()));
                }
                return result;
            }
            default: {
                DashboardAutoPositionReturnViewModel vm = viewModel;
                Long epochMilli = (Long) obj;
                Objects.requireNonNull(vm);
                String result = "";
                if (epochMilli != null) {
                    // The zone is read from the device on each call, so a zone change shows up the
                    // next time a value is mapped.
                    Instant instant = Instant.ofEpochMilli(epochMilli);
                    result = vm.timeFormatter
                            .format(LocalDateTime.ofInstant(instant, ZoneId.systemDefault()));
                }
                return result;
            }
        }
    }
}
