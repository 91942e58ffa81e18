/*
 * Exposes a documents list built from two LiveData sources of a document repository, the documents
 * and a status stream, joined by a MediatorLiveData. Each source has its own ResourceObserver.
 * Both observers get the repository, the mediator and the two holder lists, in swapped order, plus
 * a tag of 0 or 1. documents is the merged result.
 */
package com.jaldevik.jcboperator.viewmodel;

import androidx.lifecycle.LiveData;

import com.jaldevik.jcboperator.data.Resource;
import com.jaldevik.jcboperator.data.entities.Document;
import com.jaldevik.jcboperator.repository.AssetRepository;

import app.diagnostics.Logger2;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MediatorLiveData;

import java.util.ArrayList;
import java.util.List;

import app.dashboard2.DocumentRepository;
import app.dashboard2.ResourceObserver;

public class DocumentsViewModel extends ViewModel {

    public LiveData<Resource<List<Document>>> documents;
    public Logger2 logger;
    public DocumentRepository documentSource;

    public DocumentsViewModel(Logger2 logger, AssetRepository assetSource, DocumentRepository documentSource) {
        this.logger = logger;
        this.documentSource = documentSource;
        // Merge the two document sources, each keeping the latest value of the other
        MediatorLiveData<Resource<List<Document>>> mergedDocuments = new MediatorLiveData<>();
        // localHolder starts with one null element and remoteHolder starts empty.
        ArrayList localHolder = new ArrayList<>();
        localHolder.add(null);
        ArrayList remoteHolder = new ArrayList<>();
        // remoteHolder goes first for the documents source, while the status source gets the lists
        // in the other order.
        mergedDocuments.addSource(documentSource.documents, new ResourceObserver(documentSource, remoteHolder, mergedDocuments, localHolder, 0));
        mergedDocuments.addSource(documentSource.statusLiveData, new ResourceObserver(documentSource, localHolder, mergedDocuments, remoteHolder, 1));
        documents = mergedDocuments;
    }
}
