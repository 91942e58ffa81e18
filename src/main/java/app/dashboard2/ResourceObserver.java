/*
 * Observes either a document list or a load status and rebuilds the Resource in a MediatorLiveData
 * from both. It shares state with a paired observer through two lists. Kind 0 replaces the
 * contents of list with the new documents and reads the current status from statusList. Any other
 * kind stores the new status as the single element of list and passes statusList as the documents.
 * For the two kinds to agree, a kind-1 instance takes the status list as list and the document
 * list as statusList.
 */
package app.dashboard2;

import com.jaldevik.jcboperator.data.Resource;
import androidx.lifecycle.Observer;
import androidx.lifecycle.MediatorLiveData;

import java.util.List;

public final class ResourceObserver implements Observer {
    public final int kind;
    public final DocumentRepository owner;
    /**
     * Kind 0 keeps the documents here and kind 1 keeps the single latest status.
     */
    public final List list;
    public final MediatorLiveData liveData2;
    public final List statusList;

    @Override
    public final void onChanged(Object any) {
        switch (kind) {
            case 0: {
                DocumentRepository repository = owner;
                List list = this.list;
                MediatorLiveData liveData = this.liveData2;
                List statusList = this.statusList;
                List documents = (List) any;

                // A null list is ignored, so the previous documents stay in place.
                if (documents != null) {
                    list.clear();
                    list.addAll(documents);
                    // statusList must already hold a status; on an empty list get(0) throws
                    // IndexOutOfBoundsException.
                    repository.updateResource(liveData, list, (Resource.Status) statusList.get(0));
                }
                break;
            }
            default: {
                DocumentRepository repository = owner;
                List list2 = this.list;
                MediatorLiveData liveData2 = this.liveData2;
                List statusList2 = this.statusList;
                Resource.Status status = (Resource.Status) any;

                // A null status is ignored. Otherwise the list is cleared first so it holds only
                // the newest status at index 0.
                if (status != null) {
                    list2.clear();
                    list2.add(status);
                    repository.updateResource(liveData2, statusList2, (Resource.Status) list2.get(0));
                }
                break;
            }
        }
    }

    public ResourceObserver(
            DocumentRepository owner,
            List list,
            MediatorLiveData liveData2,
            List statusList,
            int caseOrder) {
        this.kind = caseOrder; // Set the observer kind
        this.owner = owner;
        this.list = list;
        this.liveData2 = liveData2;
        this.statusList = statusList;
    }
}
