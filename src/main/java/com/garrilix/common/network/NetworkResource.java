/*
 * Immutable holder pairing a Status with the page data, a main and secondary message and a
 * drawable id, built through the static factories. Loading and success carry data only, with null
 * messages and 0 for the picture; error and empty carry the texts and picture the default page
 * shows. errorMessage and networkError only forward to the two error overloads, so every path that
 * builds an error ends with Status.ERROR.
 */
package com.garrilix.common.network;

import androidx.annotation.DrawableRes;

/**
 * State of one page's data for the default page (loading, content, empty or error with a message and picture).
 */
public class NetworkResource<T> {
    private final Status status;
    private final T data;
    private final String message;
    private final String subMessage;
    /**
     * 0 is what loading, success and the one-argument error store when there is no picture.
     */
    @DrawableRes
    private final int imageRes;

    public NetworkResource(Status status, T data, String message, String subMessage, @DrawableRes int imageRes) {
        this.status = status;
        this.data = data;
        this.message = message;
        this.subMessage = subMessage;
        this.imageRes = imageRes;
    }

    public static <T> NetworkResource<T> loading(T data) {
        return new NetworkResource<>(Status.LOADING, data, null, null, 0);
    }

    public static <T> NetworkResource<T> success(T data) {
        return new NetworkResource<>(Status.SUCCESS, data, null, null, 0);
    }

    public static <T> NetworkResource<T> error(String message) {
        // Data is null here, so a page that had content drops it with this error; the
        // four-argument error keeps it.
        return new NetworkResource<>(Status.ERROR, null, message, null, 0);
    }

    public static <T> NetworkResource<T> error(String message, T data, String subMessage, @DrawableRes int imageRes) {
        return new NetworkResource<>(Status.ERROR, data, message, subMessage, imageRes);
    }

    public static <T> NetworkResource<T> errorMessage(String message) {
        return error(message);
    }

    public static <T> NetworkResource<T> networkError(String message, T data, String subMessage, @DrawableRes int imageRes) {
        return error(message, data, subMessage, imageRes);
    }

    public static <T> NetworkResource<T> empty(T data, String message, String subMessage, @DrawableRes int imageRes) {
        return new NetworkResource<>(Status.EMPTY, data, message, subMessage, imageRes);
    }

    public Status getStatus() {
        return status;
    }

    public T getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getSubMessage() {
        return subMessage;
    }

    public int getImageRes() {
        return imageRes;
    }
}
