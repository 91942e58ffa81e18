/*
 * Holds a notification id and derives the dialog's notification LiveData from it by passing the id
 * holder and a NotificationSwitchMapper bound to this view model to u_2.a.
 */
package com.jaldevik.jcboperator.viewmodel;

import androidx.lifecycle.LiveData;

import com.jaldevik.jcboperator.data.entities.DashboardNotification;

import f1.q_2;
import f1.u_2;
import f1.w_2;

import repository.NotificationRepository;

import transform.NotificationSwitchMapper;

public class DashboardNotificationDialogViewModel extends w_2 {
    public final q_2<Long> notificationId = new q_2<>();
    public final NotificationRepository repository;
    public final LiveData<DashboardNotification> notification;

    public DashboardNotificationDialogViewModel(NotificationRepository repository) {
        this.repository = repository;

        // The mapper receives this, and repository is assigned above, so it is already set
        // whenever the mapper reaches it through this view model.
        notification = u_2.a(notificationId, new NotificationSwitchMapper(this));
    }
}
