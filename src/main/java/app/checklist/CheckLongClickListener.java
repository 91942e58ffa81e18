/*
 * Turns a long press on a previous-check row into a delete request: the adapter's presenter, cast
 * to PreviousChecksFragment, is asked to show the delete dialog for the row.
 */
package app.checklist;

import android.view.View;

import app.asset.checks.PreviousChecksFragment;
import app.listeners.CheckItemPresenter;
import com.jaldevik.jcboperator.data.entities.Check;

public final class CheckLongClickListener implements View.OnLongClickListener {

    public final PreviousCheckAdapter adapter;
    public final int position;
    public final Check check;

    public CheckLongClickListener(PreviousCheckAdapter adapter, int position, Check check) {
        this.adapter = adapter;
        this.position = position;
        this.check = check;
    }

    @Override
    public final boolean onLongClick(View view) {
        // The presenter is read at press time, not at bind time. Returning false when it is null
        // leaves the press unconsumed; position is the one captured at bind.
        CheckItemPresenter listener = this.adapter.listener;
        final boolean status;
        if(listener != null) {
            ((PreviousChecksFragment) listener).showDeleteCheckDialog(this.position, this.check);
            status = true;
        }else{
            status = false;
        }
        return status;
    }
}
