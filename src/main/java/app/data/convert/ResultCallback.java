/*
 * Single-method callback that receives one result of type T.
 */
package app.data.convert;

public interface ResultCallback<T> {
    void onResult(T result);
}
