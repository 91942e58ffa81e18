package app.listeners;

import android.view.View;

/** The email-report screen that its send button reports to. */
public interface EmailReportListener {
    void sendReport(View view);
}
