package documents;

import android.content.Context;

import app.dashboard2.DocumentRepository;

import java.io.File;

/**
 * Clears the stored documents when a different user signs in: the document rows and the PDF files
 * downloaded into the app's pdf_documents folder. Run it on the disk executor.
 */
public final class DeleteCheckTask implements Runnable {
    public final DocumentRepository repository;
    public final Context context;

    public DeleteCheckTask(DocumentRepository repository, Context context) {
        this.repository = repository;
        this.context = context;
    }

    @Override
    public void run() {
        repository.database.documentDao().deleteAllDocuments();
        File[] files = new File(context.getFilesDir(), "pdf_documents").listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }
}
