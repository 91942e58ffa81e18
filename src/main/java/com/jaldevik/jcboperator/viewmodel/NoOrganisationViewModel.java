/*
 * Reports whether the current user has no organisation by mapping the user LiveData through
 * StateMappers.withoutOrganisation. It also keeps the user, session and preference sources and an
 * invitations mediator that has no sources added in the constructor.
 */
package com.jaldevik.jcboperator.viewmodel;

import androidx.lifecycle.LiveData;

import authstate.AuthContext;

import com.jaldevik.jcboperator.data.entities.Invitation;

import app.holder.ValueHolder;

import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MediatorLiveData;

import java.util.List;

import mappers.StateMappers;

import app.dashboard2.InvitationsRepository;
import app.dashboard2.UserRepository;

public class NoOrganisationViewModel extends ViewModel {

    public final LiveData<Boolean> isWithoutOrganisation;
    public MediatorLiveData<ValueHolder<List<Invitation>>> invitations = new MediatorLiveData<>();
    public final UserRepository userSource;
    public final AuthContext preferences;
    public final InvitationsRepository sessionSource;

    public NoOrganisationViewModel(UserRepository userSource, InvitationsRepository sessionSource, AuthContext preferences) {
        this.userSource = userSource;
        this.preferences = preferences;
        this.sessionSource = sessionSource;

        // The mapping runs again on every user emission, and only while isWithoutOrganisation has
        // an active observer.
        isWithoutOrganisation = Transformations.map(
                userSource.userLiveData,
                StateMappers.withoutOrganisation
        );
    }

}
