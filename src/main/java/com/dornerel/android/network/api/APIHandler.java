package com.dornerel.android.network.api;

import com.dornerel.android.network.model.BaseNetworkError;
import com.dornerel.android.network.model.BaseNetworkResult;
import com.dornerel.android.network.utils.Callback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

/**
 * Sends one-off JSON requests described by their arguments and reports each outcome to the
 * {@link Callback} given at construction, on the main thread. The request's tag is set on the
 * result or error, so one callback can tell several requests apart.
 */
public class APIHandler<T> {

    private final Callback<T> callback;
    private final boolean logging;

    public APIHandler(Callback<T> callback, boolean logging) {
        this.callback = callback;
        this.logging = logging;
    }

    /**
     * @param method          HTTP method
     * @param url             full URL
     * @param headers         request headers, may be null
     * @param queryParameters added to the URL, may be null
     * @param responseType    class the body is parsed into; null parses into plain JSON values
     *                        (maps, lists, strings, numbers)
     * @param requestData     body for POST, PUT and PATCH; for DELETE when not null
     * @param tag             set on the result or error handed to the callback
     */
    public void executeJSONRequest(final NetworkModuleHttpMethods method, final String url,
                                   final Map<String, String> headers,
                                   final Map<String, String> queryParameters,
                                   final Class<?> responseType, final String requestData,
                                   final String tag) {
        new BaseNWHandler<T>() {
            @Override
            protected String getUrl() {
                return url;
            }

            @Override
            public NetworkModuleHttpMethods getHttpMethod() {
                return method != null ? method : NetworkModuleHttpMethods.GET;
            }

            @Override
            public List<Pair<String, String>> getHeaders() {
                return toPairs(headers);
            }

            @Override
            public List<Pair<String, String>> getQueryParameters() {
                return toPairs(queryParameters);
            }

            @Override
            @SuppressWarnings("unchecked")
            public Class<T> getResponseType() {
                return (Class<T>) responseType;
            }

            @Override
            public String getRequestData() {
                return requestData;
            }

            @Override
            public String getErrorLabelName() {
                return tag != null ? tag : APIHandler.class.getSimpleName();
            }

            @Override
            public void returnResult(BaseNetworkResult<T> res) {
                res.setTag(tag);
                if (callback != null) {
                    callback.returnResult(res);
                }
            }

            @Override
            public void returnError(BaseNetworkError error) {
                error.setTag(tag);
                if (callback != null) {
                    callback.returnError(error);
                }
            }
        }.startNwConnection(logging);
    }

    private static List<Pair<String, String>> toPairs(Map<String, String> map) {
        List<Pair<String, String>> pairs = new ArrayList<>();
        if (map != null) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                pairs.add(new Pair<>(entry.getKey(), entry.getValue()));
            }
        }
        return pairs;
    }
}
