package app.dashboard2;

/**
 * Told when a step of saving or sending a check has finished.
 */
public interface CompletionListener {
    void onFinished();
}
