/*
 * Holds login-screen state. An invitations mediator is fed by two local MutableLiveData sources
 * through LoginStateUpdater observers tagged 0 and 1. applyResource turns one Resource and an
 * active flag into the loading value and the published invitations list. getVersionLabel returns a
 * fixed version string.
 */
package com.jaldevik.jcboperator.viewmodel;

import app.dashboard3.LoginStateUpdater;

import com.jaldevik.jcboperator.data.Resource;
import com.jaldevik.jcboperator.data.entities.Invitation;
import com.jaldevik.jcboperator.repository.AssetRepository;

import app.diagnostics.Logger2;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

import app.dashboard2.DocumentRepository;
import app.dashboard2.InvitationsRepository;
import app.dashboard2.RepositoryParams;
import app.dashboard2.SyncContext;
import app.dashboard2.UserRepository;

public class LoginViewModel extends ViewModel {

    public MediatorLiveData<List<Invitation>> invitations = new MediatorLiveData<>();
    public MediatorLiveData<Boolean> loading = new MediatorLiveData<>();
    public String pendingToken = null;
    public boolean autoLoginDone = false;
    public Logger2 logger;
    public UserRepository userSource;
    public SyncContext authSource;
    public RepositoryParams settingsSource;
    public AssetRepository repository;
    public InvitationsRepository tokenStore;
    public DocumentRepository deviceSource;
    public Resource<List<Invitation>> lastResource;

    public LoginViewModel(Logger2 logger, UserRepository userSource, SyncContext authSource, RepositoryParams settingsSource, AssetRepository repository, InvitationsRepository tokenStore, DocumentRepository deviceSource) {
        super();

        this.logger = logger;
        this.userSource = userSource;
        this.authSource = authSource;
        this.settingsSource = settingsSource;
        this.repository = repository;
        this.tokenStore = tokenStore;
        this.deviceSource = deviceSource;

        MutableLiveData<Resource<List<Invitation>>> localSource = new MutableLiveData<>();
        MutableLiveData<Resource<List<Invitation>>> remoteSource = new MutableLiveData<>();
        // Both sources are created in the constructor, and the updaters receive only this view
        // model and their tag.
        invitations.addSource(remoteSource, new LoginStateUpdater(this, 0));
        invitations.addSource(localSource, new LoginStateUpdater(this, 1));
    }

    public interface LoginCallback {
    }

    public String getVersionLabel() {
        // Formats to "v1.4.4_release (49)".
        return String.format("v%s (%s)", "1.4.4_release", Integer.valueOf(49));
    }

    // don't post back if the source isn't active
    public final void applyResource(Resource<List<Invitation>> resource, boolean sourceActive) {
        // True only for a non-null resource whose status is LOADING while the source is active. A
        // LOADING resource from an inactive source gives false.
        loading.setValue(resource != null && resource.status == Resource.Status.LOADING && sourceActive);
        // Publishes the data only when the resource is non-null, not LOADING, has data and the
        // source is active, and otherwise publishes null. An error resource that carries data
        // still publishes it. Both setValue calls require the main thread.
        this.invitations.setValue((resource == null || resource.status == Resource.Status.LOADING || resource.data == null || !sourceActive) ? null : resource.data);
    }
}
