/*
 * Pairs an optional value with a READY, ERROR or LOADING status and an optional message. The three
 * factory methods fix the status, and only error sets a message.
 */
package com.jaldevik.jcboperator.data;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class Resource<T> {
    public enum Status { READY, ERROR, LOADING }

    @NonNull public final Status status;
    @Nullable public final T data;
    @Nullable public final String message;

    public Resource(@NonNull Status status, @Nullable T data, @Nullable String message) {
        this.status = status;
        this.data = data;
        this.message = message;
    }

    public static <T> Resource<T> success(@Nullable T data) {
        return new Resource<>(Status.READY, data, null);
    }

    /**
     * Data is kept alongside the message, so an earlier value can travel with the error; pass null
     * when there is none.
     */
    public static <T> Resource<T> error(String message, @Nullable T data) {
        return new Resource<>(Status.ERROR, data, message);
    }

    public static <T> Resource<T> loading(@Nullable T data) {
        return new Resource<>(Status.LOADING, data, null);
    }
}
