package com.jaldevik.jcboperator.viewmodel;

import androidx.lifecycle.ViewModel;

import app.dashboard2.UserRepository;
import app.diagnostics.Logger2;

/**
 * The settings screen shows the signed-in account, read from the user repository.
 */
public class SettingsViewModel extends ViewModel {

    public final Logger2 logger;
    public final UserRepository account;

    public SettingsViewModel(Logger2 logger, UserRepository account) {
        this.logger = logger;
        this.account = account;
    }
}
