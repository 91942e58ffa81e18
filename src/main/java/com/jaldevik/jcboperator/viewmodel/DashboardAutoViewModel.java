/*
 * Holds which of the four automation dashboard tabs is selected; it starts at E_FENCE, the first
 * one.
 */
package com.jaldevik.jcboperator.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class DashboardAutoViewModel extends ViewModel {

    public enum Tab {
        E_FENCE,
        X_Y,
        ANGLE_LOCK,
        POS_RETURN
    }

    public MutableLiveData<Tab> selectedTab = new MutableLiveData<>(Tab.E_FENCE);
}
