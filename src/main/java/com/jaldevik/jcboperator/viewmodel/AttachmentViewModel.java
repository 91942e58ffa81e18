/*
 * Backs attaching an image to one check item. Setting checkLocalId switch-maps to the matching
 * CheckItemAndImage, and imageSource, a mediator, listens to that item through UiObserver. save()
 * hands the id and the current image source to a PairTask on the IO executor. pendingImage,
 * isSaving and canSave are plain fields, so views are not notified when they change.
 */
package com.jaldevik.jcboperator.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.jaldevik.jcboperator.data.entities.CheckItemAndImage;

import app.diagnostics.Logger2;

import app.dashboard2.PairTask;
import app.dashboard2.RepositoryParams;
import app.dashboard2.UiObserver;

import app.dashboard3.AttachmentMapper;

public class AttachmentViewModel extends ViewModel {

    public Logger2 listener;
    public RepositoryParams syncer;
    public LiveData<CheckItemAndImage> checkItemAndImage;
    public MutableLiveData<String> checkLocalId = new MutableLiveData<>();
    public MediatorLiveData<String> imageSource = new MediatorLiveData<>();
    public MutableLiveData<Boolean> isUploading = new MutableLiveData<>();

    public String pendingImage = null;
    public boolean isSaving = false;
    public boolean canSave = true;

    public AttachmentViewModel(
            Logger2 listener,
            RepositoryParams syncer
    ) {
        this.listener = listener;
        this.syncer = syncer;

        // get check item
        this.checkItemAndImage = Transformations.switchMap(checkLocalId, new AttachmentMapper(this, 0));

        imageSource.addSource(checkItemAndImage, new UiObserver(this));
        isUploading.setValue(false);
    }

    public void save() {
        // Nothing is queued unless both an image source and a check id are present; if either is
        // missing, save does nothing.
        if (imageSource.getValue() != null && checkLocalId.getValue() != null) {
            RepositoryParams syncer = this.syncer;
            String checkId = checkLocalId.getValue();
            String source = imageSource.getValue();
            // The write is queued on the syncer's IO executor, so save returns before it
            // completes.
            syncer.appExecutors.ioExecutor.execute(new PairTask(syncer, checkId, source, 0));
        }
    }

    // Clears what the dialog held, so the next item starts with nothing pending.
    public void reset() {
        pendingImage = null;
        isSaving = false;
        // setValue must be called on the main thread, so reset must be as well.
        isUploading.setValue(false);
    }
}
