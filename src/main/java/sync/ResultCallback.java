/*
 * A single-method callback that reports whether an operation succeeded, along with a message.
 */
package sync;

public interface ResultCallback {
    void onResult(boolean success, String message);
}
