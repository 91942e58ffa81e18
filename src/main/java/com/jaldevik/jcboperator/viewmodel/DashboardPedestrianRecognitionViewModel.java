/*
 * An empty view model that holds no state and adds nothing to ViewModel.
 */
package com.jaldevik.jcboperator.viewmodel;

import androidx.lifecycle.ViewModel;

public class DashboardPedestrianRecognitionViewModel extends ViewModel {}
