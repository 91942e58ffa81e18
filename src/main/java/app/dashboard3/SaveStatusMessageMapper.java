/*
 * Chooses which status-text mapping to apply to the view model's saveStatus based on a Boolean
 * input, and returns the result of Transformations.map. Mode 0 uses BatteryAndStatusTextMapper
 * mode 3 when the input is true and SaveStatusTextMapper with saved=true otherwise. Other modes
 * use BatteryAndStatusTextMapper mode 2 when true and SaveStatusTextMapper with saved=false
 * otherwise.
 */
package app.dashboard3;

import android.content.Context;

import com.jaldevik.jcboperator.viewmodel.SaveCheckViewModel;

import java.util.Objects;

import androidx.lifecycle.Transformations;

public final class SaveStatusMessageMapper implements kotlin.jvm.functions.Function1 {

    public final int mode;
    public final SaveCheckViewModel viewModel;
    public final Context context;

    public SaveStatusMessageMapper(SaveCheckViewModel viewModel, Context context, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
        this.context = context;
    }

    @Override public Object invoke(Object in) {
        switch (mode) {
            case 0: {
                SaveCheckViewModel vm = viewModel;
                Context ctx = context;
                Boolean saved = (Boolean) in;
                Objects.requireNonNull(vm);
                // A null input throws when unboxed. Each call builds a new mapped source; e.g.
                // true in mode 0 shows the saved message for READY, while false maps READY to an
                // empty string.
                return saved
                        ? Transformations.map(vm.saveStatus, new BatteryAndStatusTextMapper(ctx, 3))
                        : Transformations.map(vm.saveStatus, new SaveStatusTextMapper(true, ctx));
            }
            default: {
                SaveCheckViewModel vm = viewModel;
                Context ctx = context;
                Boolean saved = (Boolean) in;
                Objects.requireNonNull(vm);
                return saved
                        ? Transformations.map(vm.saveStatus, new BatteryAndStatusTextMapper(ctx, 2))
                        : Transformations.map(vm.saveStatus, new SaveStatusTextMapper(false, ctx));
            }
        }
    }
}
