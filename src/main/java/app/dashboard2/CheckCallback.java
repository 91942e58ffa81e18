/*
 * On a successful check request, hands the CheckDto and the check id this callback was created
 * with to a BackgroundTask on the shared disk executor; a failed request produces no callback, log
 * or retry.
 */
package app.dashboard2;

import app.api.ApiCallback;
import app.emoji.BackgroundTask;
import com.jaldevik.jcboperator.data.api.dto.CheckDto;

public class CheckCallback implements ApiCallback {
    public final SyncContext context;
    public final String checkId;

    public CheckCallback(SyncContext context, String checkId) {
        this.context = context;
        this.checkId = checkId;
    }

    @Override
    public void onSuccess(Object result) {
        CheckDto dto = (CheckDto) result;
        context.threads.diskExecutor
                .execute(new BackgroundTask(this, checkId, dto));
    }

    @Override
    public void onFailure(Exception e) {
    }
}
