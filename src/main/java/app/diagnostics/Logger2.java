package app.diagnostics;

/**
 * Logging sink; each implementation decides whether a call is printed or reported.
 */
public interface Logger2 {

    public void logError(String message,Exception e);

    public void logDebug(String tag,String message);
}
