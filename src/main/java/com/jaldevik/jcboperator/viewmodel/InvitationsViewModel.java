/*
 * Fetches invitations through the invitations repository's background executor into
 * invitationsResource as a Resource. It merges that resource with the user LiveData into
 * invitations through two InvitationsUpdater observers that share one list. markEmailMatches flags
 * each invitation whose email equals the user's contact email. respondToInvitation shows loading,
 * sends the accept or decline, and fetches the list again whether that succeeds or fails.
 */
package com.jaldevik.jcboperator.viewmodel;

import app.api.ApiCallback;

import app.dashboard3.InvitationsUpdater;

import com.jaldevik.jcboperator.data.Resource;
import com.jaldevik.jcboperator.data.entities.Invitation;
import com.jaldevik.jcboperator.data.entities.User;

import app.diagnostics.Logger2;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

import jobs.DownloadTask;

import app.dashboard2.AssetTask;
import app.dashboard2.InvitationsRepository;
import app.dashboard2.UserRepository;

public class InvitationsViewModel extends ViewModel {

    public MutableLiveData<Resource<List<Invitation>>> invitationsResource = new MutableLiveData<>();
    public MediatorLiveData<List<Invitation>> invitations = new MediatorLiveData<>();
    public Logger2 logger;
    public InvitationsRepository session;
    public UserRepository userSource;
    public User currentUser = null;

    public InvitationsViewModel(Logger2 logger, InvitationsRepository session, UserRepository userSource) {
        this.logger = logger;
        this.session = session;
        this.userSource = userSource;
        // Starts as LOADING, so observers see a loading state before the first fetch.
        invitationsResource.setValue(Resource.loading(null));

        // One list shared by both updaters, tagged 0 and 1.
        final List<Invitation> invitationsList = new ArrayList<>();
        invitations.addSource(invitationsResource, new InvitationsUpdater(this, invitationsList, 0));
        invitations.addSource(this.userSource.userLiveData, new InvitationsUpdater(this, invitationsList, 1));
    }

    public void fetchInvitations() {
        InvitationsRepository session = this.session;
        ApiCallback callback = new ApiCallback() {
            @Override
            public void onFailure(Exception exc) {
                // Posts with postValue because the callback may run off the main thread, and the
                // error carries no data.
                invitationsResource.postValue(Resource.error("Error contacting the server", null));
            }

            @Override
            public void onSuccess(Object obj) {
                List<Invitation> invitations = (List) obj;
                // A null list becomes the error "No invitations found", while an empty list still
                // counts as success.
                if (invitations == null) {
                    invitationsResource.postValue(Resource.error("No invitations found", null));
                } else {
                    invitationsResource.postValue(Resource.success(invitations));
                }
            }
        };
        session.appExecutors.background.execute(new DownloadTask(session, callback));
    }

    // Mark invitations whose email matches the current user's email
    public final List<Invitation> markEmailMatches(List<Invitation> invitations, User user) {
        // A null list returns null and a null user returns the list unchanged. Otherwise each
        // element is changed in place and the same list is returned.
        if (invitations == null) return null;
        if (user == null) return invitations;
        for (Invitation invitation : invitations) {
            // equals is called on the invitation's email, so each invitation needs a non-null
            // email and the user needs a contact. The match is case-sensitive.
            invitation.setEmailSameAsUser(invitation.getEmail().equals(user.getContact().getEmail()));
        }
        return invitations;
    }

    public void respondToInvitation(String invitationId, boolean accepted) {
        // setValue means this must be called on the main thread.
        invitationsResource.setValue(Resource.loading(null));
        InvitationsRepository session = this.session;
        ApiCallback callback = new ApiCallback() {
            @Override
            public void onFailure(Exception exc) {
                logger.logError("InvitationsViewModel", exc);
                // After logging the error, the list is fetched again so it reflects the server
                // whatever the outcome.
                fetchInvitations();
            }

            @Override
            public void onSuccess(Object obj) {
                fetchInvitations();
            }
        };
        // Sends the invitation id and the accept flag through an AssetTask on the background
        // executor.
        session.appExecutors.background.execute(new AssetTask(session, invitationId, accepted, callback));
    }
}
