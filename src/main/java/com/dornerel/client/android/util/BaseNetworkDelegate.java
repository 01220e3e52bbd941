package com.dornerel.client.android.util;

import com.dornerel.android.network.model.BaseNetworkError;

/**
 * Receives the outcome of one network handler call: the parsed body on success, or the error.
 */
public interface BaseNetworkDelegate<T> {

    void onSuccess(T result);

    void onError(BaseNetworkError error);
}
