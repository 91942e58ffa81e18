package i2;

import android.content.Context;

import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import java.util.ArrayList;
import java.util.List;

/** WorkManager under the short name the code uses. */
public final class m_2 {

    public final WorkManager workManager;

    private m_2(WorkManager workManager) {
        this.workManager = workManager;
    }

    /** WorkManager.getInstance(context). */
    public static m_2 c(Context context) {
        return new m_2(WorkManager.getInstance(context));
    }

    /** enqueueUniqueWork(name, policy, requests). */
    public void b(String uniqueWorkName, ExistingWorkPolicy policy, List<h2.j_2> requests) {
        List<OneTimeWorkRequest> work = new ArrayList<>();
        for (h2.j_2 request : requests) {
            work.add(request.request);
        }
        workManager.enqueueUniqueWork(uniqueWorkName, policy, work);
    }
}
