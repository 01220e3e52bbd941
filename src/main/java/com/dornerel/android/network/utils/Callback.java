package com.dornerel.android.network.utils;

import com.dornerel.android.network.model.BaseNetworkError;
import com.dornerel.android.network.model.BaseNetworkResult;

/**
 * Receives the outcome of a request started through {@link com.dornerel.android.network.api.APIHandler}.
 * Both methods are called on the main thread; the result and the error carry the request's tag.
 */
public interface Callback<T> {

    void returnResult(BaseNetworkResult<T> result);

    void returnError(BaseNetworkError error);
}
