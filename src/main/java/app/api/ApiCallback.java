/*
 * Receives an asynchronous outcome: a T result on success, or an exception on failure.
 */
package app.api;

public interface ApiCallback<T> {
    void onFailure(Exception e);

    void onSuccess(T t);
}
