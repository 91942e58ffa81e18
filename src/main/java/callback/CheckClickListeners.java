package callback;

import android.view.View;

/**
 * The click listener the bindings attach to a view: it hands the click to its binding's
 * callback with the number that tells the binding's listeners apart.
 */
public final class CheckClickListeners implements View.OnClickListener {
    public final CheckClickCallback mListener;
    public final int mSourceId;

    public CheckClickListeners(CheckClickCallback listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg0) {
        mListener._internalCallbackOnClick(mSourceId, callbackArg0);
    }

    public interface CheckClickCallback {
        void _internalCallbackOnClick(int sourceId, View callbackArg0);
    }
}
