package com.dornerel.authenticator.util;

/**
 * Receives the outcome of one authenticator network call: the parsed body on success, or the
 * wrapped error. Kept in Java so that implementations may declare the response nullable or not.
 *
 * @param <T> type of the parsed response body
 */
public interface BaseDelegate<T> {

    void onSuccess(T response);

    void onError(NetworkErrorWrapper error);
}
