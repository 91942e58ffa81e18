package app.listeners;

/** The screen that the save-check binding is bound to. */
public interface SaveCheckListener {
}
