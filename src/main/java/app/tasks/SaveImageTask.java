package app.tasks;

import app.dashboard2.RepositoryParams;

import com.jaldevik.jcboperator.data.entities.CheckItemImage;

/** Stores a check item's image row; the attachment dialog runs it on a background executor. */
public final class SaveImageTask implements Runnable {
    public final RepositoryParams repository;
    public final CheckItemImage image;

    public SaveImageTask(RepositoryParams repository, CheckItemImage image) {
        this.repository = repository;
        this.image = image;
    }

    @Override
    public void run() {
        repository.database.checkItemImageDao().insertCheckItemImage(image);
    }
}
