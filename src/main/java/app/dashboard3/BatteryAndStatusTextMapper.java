/*
 * Maps a single input to display output, with the mapping picked by mode. Mode 0 turns a battery
 * level into one of five battery drawables, and mode 1 formats the level into a percentage string.
 * Modes 2 and above turn a Resource.Status into a status message: mode 2 covers only the error and
 * sending states, while higher modes also cover the saved state. Any status without a case maps to
 * an empty string.
 */
package app.dashboard3;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.jaldevik.jcboperator.R;
import com.jaldevik.jcboperator.data.Resource;

public final class BatteryAndStatusTextMapper implements kotlin.jvm.functions.Function1 {

    public final int mode;
    public final Context context;

    public BatteryAndStatusTextMapper(Context context, int mode) {
        this.mode = mode;
        if (mode != 1) {
            if (mode != 2) {
                this.context = context;
            } else
                this.context = context;
        } else
            this.context = context;
    }

    @Override public Object invoke(Object in) {
        String text = "";
        switch (mode) {
            case 0: {
                Context ctx = context;
                Integer level = (Integer) in;
                // Thresholds are checked from the top down, so each level falls into the highest
                // band it reaches: 85 gives the 80 icon, 100 or more gives the full icon, and
                // anything below 40, negatives included, gives the 20 icon.
                if (level >= 100) {
                    return ContextCompat.getDrawable(ctx, R.drawable.ic_battery_100);
                }
                if (level >= 80) {
                    return ContextCompat.getDrawable(ctx, R.drawable.ic_battery_80);
                }
                if (level >= 60) {
                    return ContextCompat.getDrawable(ctx, R.drawable.ic_battery_60);
                }
                if (level >= 40) {
                    return ContextCompat.getDrawable(ctx, R.drawable.ic_battery_40);
                }
                return ContextCompat.getDrawable(ctx, R.drawable.ic_battery_20);
            }

            case 1:
                // The level becomes the format argument of the string resource; a non-Integer
                // input throws ClassCastException.
                return context.getString(R.string.dashboard_battery_percentage, (Integer) in);

            case 2: {
                Context ctx = context;
                Resource.Status status = (Resource.Status) in;
                // A switch on a null enum throws NullPointerException, so callers must supply a
                // non-null Resource.Status.
                switch (status) {
                    case ERROR:
                        // In mode 2, ERROR gives the retry-when-online message rather than the
                        // failure message that the higher modes use.
                        text = ctx.getString(R.string.we_ll_automatically_try_and_save_it_when_an_internet_connection_is_established);
                        break;

                    case LOADING:
                        text = ctx.getString(R.string.sending_check_to_livelink_portal);
                        break;

                    default:
                        break;
                }
                return text;
            }

            default: {
                Context ctx = context;
                Resource.Status status = (Resource.Status) in;
                switch (status) {
                    case READY:
                        text = ctx.getString(R.string.your_check_has_been_saved);
                        break;

                    case ERROR:
                        text = ctx.getString(R.string.sorry_something_went_wrong);
                        break;

                    case LOADING:
                        text = ctx.getString(R.string.your_check_is_being_saved);
                        break;

                    default:
                        break;
                }
                return text;
            }
        }
    }
}
