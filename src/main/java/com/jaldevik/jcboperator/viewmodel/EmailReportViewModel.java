/*
 * Collects email report items into mergedReports from two sources: reportsSource, and the DAO's
 * observed recipient email addresses mapped through ReportMappers.reports. Each source has a
 * ReportListObserver that receives the view model and the same two lists in swapped order, tagged
 * 0 or 1.
 */
package com.jaldevik.jcboperator.viewmodel;

import app.dashboard3.ReportListObserver;

import app.checklist.EmailItem;

import app.diagnostics.Logger2;

import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

import mappers.ReportMappers;

import app.dashboard2.RepositoryParams;

public class EmailReportViewModel extends ViewModel {

    public MutableLiveData<List<EmailItem>> reportsSource = new MutableLiveData<>();
    public MediatorLiveData<List<EmailItem>> mergedReports = new MediatorLiveData<>();
    public MutableLiveData<Boolean> loading = new MutableLiveData<>();
    public Logger2 logger;
    public RepositoryParams reportApi;
    public String reportEmail;

    public EmailReportViewModel(Logger2 logger, RepositoryParams reportApi) {
        this.logger = logger;
        this.reportApi = reportApi;
        // setValue in the constructor requires the view model to be built on the main thread.
        loading.setValue(false);
        // LIVE DATA:
        // Add required sources for the mediator live data
        final List<EmailItem> reportsFromServer = new ArrayList<>();
        // Both observers capture the server list and the device list, each receiving its own list
        // first.
        final List<EmailItem> reportsFromDevice = new ArrayList<>();

        mergedReports.addSource(reportsSource, new ReportListObserver(this, reportsFromServer, reportsFromDevice, 0));
        // Every emission from the DAO query goes through the mapper again before it reaches the
        // observer.
        mergedReports.addSource(Transformations.map(reportApi.database.emailDao().observeRecipientEmailAddresses(), ReportMappers.reports), new ReportListObserver(this, reportsFromDevice, reportsFromServer, 1));
    }
}
