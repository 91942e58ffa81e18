/*
 * Binds the email-report screen: a view model's mergedReports LiveData fills the RecyclerView's
 * EmailListAdapter, and a fragment receives clicks from two buttons through reusable listener
 * objects. Setters and LiveData changes set dirty bits, 0x1 reports changed, 0x2 fragment, 0x4
 * view model, 0x8 full invalidation; executeBindings snapshots and clears them, then refreshes the
 * list on mask 0xd and rewires the buttons on 0xa. The primary button opens a recipient dialog
 * when the fragment is added, and the secondary button calls the fragment's sendReport.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import v0.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.asset.checks.EmailRecipientDialogFragment;
import app.checklist.EmailListAdapter;
import app.listeners.EmailReportListener;

import com.dynatrace.android.callback.Callback;
import com.jaldevik.jcboperator.R;
import com.jaldevik.jcboperator.ui.asset.EmailReportFragment;
import com.jaldevik.jcboperator.viewmodel.EmailReportViewModel;

import java.util.List;
import java.util.Objects;

public class EmailReportBinding2 extends EmailReportBinding {

    /**
     * Id-only views mapped to binding indices 4 to 8.
     */
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.email_report_icon, 4);
        viewIds.put(R.id.email_report_title, 5);
        viewIds.put(R.id.email_report_subtitle, 6);
        viewIds.put(R.id.email_report_bottom_background, 7);
        viewIds.put(R.id.email_report_list_bottom_gradient, 8);
    }

    /**
     * Starts at -1; the constructor's invalidateAll replaces it with 0x8.
     */
    public long dirtyFlags = -1L;
    /**
     * Both listeners are created on the first pass that has a fragment and then reused, with only
     * their fragment field updated.
     */
    public AttachmentClickListener attachmentListener;
    public EmailReportBinding2.ReportClickListener reportListener;

    public EmailReportBinding2(v0.e_2 bindingComponent, View root) {
        // Nine slots: 0 the root layout, 1 the RecyclerView, 2 and 3 the two buttons, 4 to 8 the
        // id-only views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIds));
    }

    private EmailReportBinding2(v0.e_2 bindingComponent, View root, Object[] bindings) {
        // One local field slot, 0, for mergedReports.
        super(bindingComponent, root, 1, (View) bindings[7], (ImageView) bindings[4], (RecyclerView) bindings[1], (ImageView) bindings[8], (Button) bindings[2], (Button) bindings[3], (TextView) bindings[6], (TextView) bindings[5]);
        this.ensureBindingComponentIsNotNull(BindingAdapters.class);
        this.recyclerView.setTag(null);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        ConstraintLayout constraintLayout2 = (ConstraintLayout) bindings[0];
        constraintLayout2.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        EmailReportListener fragment;
        LiveData mergedReportsLiveData;
        EmailReportBinding2.ReportClickListener reportListener;
        EmailReportBinding2.AttachmentClickListener attachmentListener;

        List reports;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        fragment = mFragment;
        EmailReportViewModel viewModel = mViewModel;
        reports = null;
        // 0xa means the fragment changed or everything was invalidated; with a null fragment both
        // listeners become null, so the buttons lose their click handlers.
        if ((dirtyFlags & 0xaL) != 0) {
            if (fragment != null) {
                reportListener = this.reportListener;
                if (reportListener == null) {
                    reportListener = new EmailReportBinding2.ReportClickListener();
                    this.reportListener = reportListener;
                }
                reportListener.fragment = fragment;
                attachmentListener = this.attachmentListener;
                if (attachmentListener == null) {
                    attachmentListener = new EmailReportBinding2.AttachmentClickListener();
                    this.attachmentListener = attachmentListener;
                }
                attachmentListener.fragment = fragment;
            } else {
                reportListener = null;
                attachmentListener = null;
            }
        } else {
            reportListener = null;
            attachmentListener = null;
        }
        // 0xd means the reports changed, the view model changed, or everything was invalidated.
        boolean dirty = (dirtyFlags & 0xdL) != 0;
        if (dirty) {
            if (viewModel != null) {
                mergedReportsLiveData = viewModel.mergedReports;
            } else {
                mergedReportsLiveData = null;
            }
            // Slot 0 now tracks this view model's mergedReports, or null when there is no view
            // model.
            updateLiveDataRegistration(0, mergedReportsLiveData);
            if (mergedReportsLiveData != null) {
                reports = (List) mergedReportsLiveData.getValue();
            }
        }
        if (dirty) {
            BindingAdapters bindingAdapters = mBindingComponent.getBindingAdapters();
            RecyclerView recyclerViewRecyclerView = recyclerView;
            Objects.requireNonNull(bindingAdapters);
            // Replace the adapter's emails and scroll to the last one
            if (recyclerViewRecyclerView.getAdapter() instanceof EmailListAdapter) {
                EmailListAdapter adapter = (EmailListAdapter) recyclerViewRecyclerView.getAdapter();
                // Clearing first means a null report list empties the adapter instead of keeping
                // old rows; any other adapter type, or none, leaves the list untouched.
                adapter.emails.clear();
                if (reports != null) {
                    adapter.emails.addAll(reports);
                }
                adapter.notifyDataSetChanged();
                // Example: three reports are copied in and the list scrolls to position 2; an
                // empty list skips the scroll, since size - 1 would be -1.
                if (reports != null && !reports.isEmpty()) {
                    recyclerViewRecyclerView.smoothScrollToPosition(reports.size() - 1);
                }
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Both listeners are set under the same mask that built them, so a null fragment
            // clears both buttons.
            this.primaryButton.setOnClickListener(attachmentListener);
            this.secondaryButton.setOnClickListener(reportListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 0x8, which matches both 0xa and 0xd.
            dirtyFlags = 0x8;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelMergedReports(((LiveData) object), fieldId);
        }
        return false;
    }

    /**
     * Only field id 0 marks bit 0x1; other ids return false.
     */
    private boolean onChangeViewModelMergedReports(LiveData mergedReports, int fieldId) {
        // 0 stands for a change of all properties
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        return true;
    }

    /**
     * Bit 0x2 rewires both buttons to the new fragment on the next pass; property id 9 is
     * announced to observers.
     */
    @Override
    public void setFragment(EmailReportListener fragment) {
        this.mFragment = fragment;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }

    /**
     * Bit 0x4 re-registers mergedReports from the new view model and reloads the list on the next
     * pass.
     */
    @Override
    public void setViewModel(EmailReportViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(22);
        requestRebind();
    }

    // Listener Stub Implementations
    public static class AttachmentClickListener implements View.OnClickListener {
        /**
         * Must hold an EmailReportFragment, since onClick casts it and calls isAdded; null or
         * another type throws.
         */
        public EmailReportListener fragment;

        @Override
        public void onClick(View arg0) {
            // The tracking callbacks bracket the handler, and EXIT sits in finally so it runs even
            // if the handler throws.
            Callback.onClick_ENTER(arg0);
            try {
                androidx.fragment.app.Fragment emailReportFragment = (EmailReportFragment) this.fragment;
                // The dialog is shown on the child fragment manager only while the fragment is
                // added; otherwise the click does nothing.
                if (emailReportFragment.isAdded()) {
                    new EmailRecipientDialogFragment().show(emailReportFragment.getChildFragmentManager(), "AttachmentDialogFragment");
                }
            } finally {
                Callback.onClick_EXIT();
            }
        }
    }

    public static class ReportClickListener implements View.OnClickListener {

        /**
         * Must hold an EmailReportFragment, because onClick casts it to call sendReport with the
         * clicked view.
         */
        public EmailReportListener fragment;

        @Override
        public void onClick(View arg0) {
            Callback.onClick_ENTER(arg0);
            try {
                ((EmailReportFragment) fragment).sendReport(arg0);
            } finally {
                Callback.onClick_EXIT();
            }
        }
    }
}
