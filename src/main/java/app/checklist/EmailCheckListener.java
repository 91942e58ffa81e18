package app.checklist;

import android.widget.CompoundButton;

import app.listeners.EmailListener;
import com.jaldevik.jcboperator.ui.asset.EmailReportFragment;
import com.jaldevik.jcboperator.viewmodel.EmailReportViewModel;

import java.util.List;

public final class EmailCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final EmailListAdapter adapter;
    public final EmailItem email;

    public EmailCheckListener(EmailListAdapter adapter, EmailItem email) {
        this.adapter = adapter;
        this.email = email;
    }

    /**
     * The item is updated first, even with no listener. The listener must be an
     * EmailReportFragment or the cast throws. The list from mergedReports is changed in place and
     * posted to it again. Only the first entry with an equal address is replaced, and nothing
     * is posted when none matches.
     */
    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        email.selected = isChecked;
        EmailListener listener = adapter.listener;
        if (listener != null) {
            EmailReportViewModel viewModel = ((EmailReportFragment) listener).viewModel;
            List<EmailItem> list = viewModel.mergedReports.getValue();
            if (list != null && !list.isEmpty()) {
                // replace the matching entry and publish the updated list
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).email.equals(email.email)) {
                        list.set(i, email);
                        viewModel.mergedReports.setValue(list);
                        return;
                    }
                }
            }
        }
    }
}
