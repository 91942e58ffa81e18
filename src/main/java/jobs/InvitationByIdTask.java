/*
 * Asks the invitations API for the full list and forwards to the caller's callback only the
 * entries whose id equals invitationId; a failure is passed through unchanged.
 */
package jobs;

import com.jaldevik.jcboperator.data.entities.Invitation;

import java.util.ArrayList;
import java.util.List;

import app.api.ApiCallback;
import app.dashboard2.InvitationsRepository;

/**
 * Reads one invitation by id. The API has no single-invitation read, so the list is fetched and
 * the callback gets the matching entries.
 */
public final class InvitationByIdTask implements Runnable {
    public final InvitationsRepository repository;
    public final String invitationId;
    public final ApiCallback<List<Invitation>> callback;

    public InvitationByIdTask(InvitationsRepository repository, String invitationId, ApiCallback<List<Invitation>> callback) {
        this.repository = repository;
        this.invitationId = invitationId;
        this.callback = callback;
    }

    @Override
    public void run() {
        repository.apiService.getInvitations(new ApiCallback<List<Invitation>>() {
            @Override
            public void onFailure(Exception e) {
                callback.onFailure(e);
            }

            @Override
            public void onSuccess(List<Invitation> invitations) {
                // A null list is passed on as null rather than as an empty match list, so callers
                // can tell no data from no match.
                if (invitations == null) {
                    callback.onSuccess(null);
                    return;
                }
                List<Invitation> matching = new ArrayList<>();
                for (Invitation invitation : invitations) {
                    // equals is called on invitationId, so an invitation with a null id is skipped
                    // without throwing, while a null invitationId would throw. Every match is
                    // kept: ids a, b, a searched for a give two entries.
                    if (invitationId.equals(invitation.id)) {
                        matching.add(invitation);
                    }
                }
                callback.onSuccess(matching);
            }
        });
    }
}
