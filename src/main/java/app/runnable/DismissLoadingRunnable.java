package app.runnable;

import app.asset.checks.DocumentsFragment;

/** Tries again to close the documents screen's loading dialog. */
public final class DismissLoadingRunnable implements Runnable {
    public final DocumentsFragment fragment;

    public DismissLoadingRunnable(DocumentsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.dismissLoadingDialog();
    }
}
