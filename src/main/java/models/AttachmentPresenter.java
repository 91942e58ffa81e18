package models;

import android.view.View;

/** The attachment dialog that its photo and save buttons report to. */
public interface AttachmentPresenter {
    void onSaveClick(View view);
    void onTakePhotoClick(View view);
}
