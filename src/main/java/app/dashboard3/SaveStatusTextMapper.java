/*
 * Turns a Resource.Status into message text, with the saved flag choosing between two wordings.
 * LOADING and ERROR each have one message per flag; any other status, including null, gives an
 * empty string.
 */
package app.dashboard3;

import android.content.Context;

import com.jaldevik.jcboperator.R;
import com.jaldevik.jcboperator.data.Resource;

public final class SaveStatusTextMapper implements kotlin.jvm.functions.Function1 {

    public final boolean saved;
    public final Context context;

    public SaveStatusTextMapper(boolean saved, Context context) {
        this.saved = saved;
        this.context = context;
    }

    @Override public Object invoke(Object in) {
        boolean isSaved = saved;
        Context ctx = context;
        Resource.Status status = (Resource.Status) in;
        String text = "";
        if (status == Resource.Status.LOADING) {
            // For example, saved=false gives the sending message for LOADING and the
            // try-again-later message for ERROR.
            text = isSaved
                    ? ctx.getString(R.string.your_check_is_being_saved)
                    : ctx.getString(R.string.sending_check_to_livelink_portal);
        } else if (status == Resource.Status.ERROR) {
            text = isSaved
                    ? ctx.getString(R.string.sorry_something_went_wrong)
                    : ctx.getString(R.string.failed_to_sync_try_again_later);
        }
        return text;
    }
}
