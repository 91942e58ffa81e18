/*
 * Carries out one of two database jobs when run, on whatever thread the caller's executor
 * provides. Kind 1 saves a check's details, then either queues a SyncTask for that check's unsent
 * emails on the disk-IO executor or reports success straight away. Kind 2 saves a check's date and
 * then notifies a listener. The DAO calls run synchronously inside run, before any callback fires.
 */
package app.scheduling;

import com.jaldevik.jcboperator.data.Resource;
import com.jaldevik.jcboperator.data.entities.Email;
import com.jaldevik.jcboperator.data.sync.CheckUploadCallback;
import com.jaldevik.jcboperator.data.sync.SyncProcess;

import app.dashboard2.CompletionListener;
import app.dashboard2.RepositoryParams;
import sync.SyncTask;

import java.util.Date;
import java.util.List;

/**
 * Runnable for two jobs chosen by kind. first to fourth hold the matching constructor's
 * arguments in order.
 */
public final class SchedulerTask implements Runnable {
    /**
     * Only the constructors set this, to 1 or 2; run does nothing for any other value.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    @Override
    public final void run() {
        switch (this.kind) {
            case 1:
                CheckUploadCallback checkUploadCallback = (CheckUploadCallback) this.first;
                String checkId = (String) this.second;
                String value = (String) this.third;
                SyncProcess.ResultCallback resultCallback = (SyncProcess.ResultCallback) this.fourth;
                checkUploadCallback.process.database.checkDao().updateCheckDetails(checkId, value);
                List<Email> emails = checkUploadCallback.process.database.emailDao().getUnsentByCheckLocalId(checkId);
                // When emails exist, the result callback is handed to SyncTask rather than called
                // here. A null list and an empty list both count as nothing to send, which reports
                // success with the check id.
                if (emails != null && emails.size() > 0) {
                    SyncProcess syncProcess = checkUploadCallback.process;
                    syncProcess.executors.diskIO.execute(new SyncTask(syncProcess, checkId, emails, value, resultCallback));
                    return;
                } else if (resultCallback != null) {
                    resultCallback.onComplete(Resource.success(checkId));
                    return;
                } else {
                    return;
                }
            case 2:
                RepositoryParams repositoryParams = (RepositoryParams) this.first;
                String itemId = (String) this.second;
                Date date = (Date) this.third;
                CompletionListener completionListener = (CompletionListener) this.fourth;
                repositoryParams.database.checkDao().updateCheckDate(itemId, date);
                // The listener is optional; with a null one, the date update is the only effect.
                if (completionListener != null) {
                    completionListener.onFinished();
                    return;
                }
                return;
        }
    }

    public SchedulerTask(RepositoryParams repositoryParams, String itemId, Date date, CompletionListener completionListener) {
        this.kind = 2;
        this.first = repositoryParams;
        this.second = itemId;
        this.third = date;
        this.fourth = completionListener;
    }

    public SchedulerTask(CheckUploadCallback checkUploadCallback, String checkId, String value, SyncProcess.ResultCallback resultCallback) {
        this.kind = 1;
        this.first = checkUploadCallback;
        this.second = checkId;
        this.third = value;
        this.fourth = resultCallback;
    }
}
