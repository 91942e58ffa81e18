package app.listeners;

/** The documents screen that a document row reports its clicks to. */
public interface DocumentActionHandler {
}
