/*
 * Logging contract with one error method and one debug method. Every default overload forwards to
 * those two, and the String form of logError wraps its message in a new Exception.
 */
package app.diagnostics;

public interface Logger2 {

    public void logError(String message,Exception e);

    public void logDebug(String tag,String message);

    // The same two calls under the other names that callers use.
    default void log(String tag, String message) { logDebug(tag, message); }

    default void debug(String tag, String message) { logDebug(tag, message); }

    default void log(String tag, Exception e) { logError(tag, e); }

    default void logException(String tag, Exception e) { logError(tag, e); }

    default void logError(String tag, String message) { logError(tag, new Exception(message)); }
}
