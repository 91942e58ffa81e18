/*
 * Passes a LiveData value to the fragment's view model, choosing the action by kind. Kind 0 and
 * any kind other than 1 pass the value as a String to setHours. Kind 1 ignores the List it
 * receives and calls requestMissingAttachments.
 */
package app.asset.checks;

import com.jaldevik.jcboperator.ui.asset.DailyChecksFragment;

import java.util.List;

public final class DailyChecksObserver implements androidx.lifecycle.Observer {
    public final int kind;
    public final DailyChecksFragment fragment;

    public DailyChecksObserver(DailyChecksFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(final Object it) {
        switch (this.kind) {
            case 0: {
                DailyChecksFragment fragment = this.fragment;
                // The value must be a String; any other type fails the cast.
                String task = (String) it;
                fragment.viewModel.setHours(task);
                return;
            }
            case 1: {
                DailyChecksFragment fragment = this.fragment;
                // Only the fact of a change matters here; the list contents are never read.
                List imageRestored = (List) it;
                fragment.viewModel.requestMissingAttachments();
                return;
            }
            default: {
                DailyChecksFragment fragment = this.fragment;
                String hours = (String) it;
                fragment.viewModel.setHours(hours);
                return;
            }
        }
    }
}
