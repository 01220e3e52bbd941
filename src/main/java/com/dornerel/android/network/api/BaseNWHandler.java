package com.dornerel.android.network.api;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.dornerel.android.network.model.BaseNetworkError;
import com.dornerel.android.network.model.BaseNetworkResult;
import com.dornerel.android.network.utils.AdobeGlobalErrorTracking;
import com.dornerel.android.network.utils.ApiLoggerConfig;
import com.dornerel.android.network.utils.DomainEngine;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

import kotlin.Pair;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Base of every network handler. A subclass describes one request (URL, method, headers, query
 * parameters, body and the type to parse the response into) and receives the outcome in
 * {@link #returnResult(BaseNetworkResult)} or {@link #returnError(BaseNetworkError)}.
 * <p>
 * {@link #startNwConnection(boolean)} runs the request on a background thread and calls back on the
 * main thread. A 2xx response with a body is parsed with Gson into {@link #getTypeToken()} or
 * {@link #getResponseType()} (the raw text for {@link NetworkModuleHttpMethods#GET_STRING} or a
 * String type); an empty or invalid body is reported as {@link BaseNetworkError#EMPTY_RESPONSE}.
 * Any other status is reported with the response body as the error text and the status as
 * {@code httpStatus}; a call that got no response is reported with
 * {@link BaseNetworkError#UNKNOWN_ERROR_CODE}.
 *
 * @param <T> type the response body is parsed into
 */
public abstract class BaseNWHandler<T> {

    /**
     * Receives the request and response log of handlers it is set on, when logging is switched on
     * for the call.
     */
    public interface NetworkLogger extends Serializable {
        void log(String tag, String message);
    }

    private static final String LOG_TAG = "NWHandler";
    private static final MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");
    private static final long TIMEOUT_SECONDS = 30;
    private static final AtomicInteger THREAD_COUNT = new AtomicInteger();
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "NWHandler-" + THREAD_COUNT.incrementAndGet());
            thread.setDaemon(true);
            return thread;
        }
    });
    private static volatile OkHttpClient httpClient;
    private static volatile Handler mainHandler;

    private NetworkLogger logger;
    private String pageName;
    private String tag;

    // region Request description, overridden by handlers

    /** Full URL of the request, without the query parameters. */
    protected abstract String getUrl();

    /** Class the response body is parsed into; null parses into plain JSON values. */
    public Class<T> getResponseType() {
        return null;
    }

    /** Generic type to parse the response into; when set it is used instead of the response type. */
    public Type getTypeToken() {
        return null;
    }

    public List<Pair<String, String>> getHeaders() {
        return new ArrayList<>();
    }

    /** Added to the URL in order, URL-encoded. */
    public List<Pair<String, String>> getQueryParameters() {
        return new ArrayList<>();
    }

    public NetworkModuleHttpMethods getHttpMethod() {
        return NetworkModuleHttpMethods.GET;
    }

    /** Request body, sent for POST, PUT, PATCH and, when present, DELETE. */
    public String getRequestData() {
        return null;
    }

    /** Label of this call in logs and on the errors it reports. */
    public String getErrorLabelName() {
        return getClass().getSimpleName();
    }

    /** Error code of a failed call as this API defines it; logged with the failure. */
    public String getAPIErrorCode(BaseNetworkError error) {
        return error == null ? "" : String.valueOf(error.getHttpStatus());
    }

    /** Error message of a failed call as this API defines it; logged with the failure. */
    public String getAPIErrorMessage(BaseNetworkError error) {
        return error == null || error.getErrorString() == null ? "" : error.getErrorString();
    }

    /** A parsed response that fails this check is reported as an empty response. */
    public boolean isValidResponse(T response) {
        return true;
    }

    /** True when the request must go through domain protection. */
    public boolean enableDomainProtection() {
        return false;
    }

    /** Domain key checked against {@link DomainEngine} when protection is asked for. */
    public String getDomainKey() {
        return null;
    }

    /** True when the URL carries personal data; only the path is logged then. */
    public boolean isPIURL() {
        return false;
    }

    /** True when the request body carries personal data; it is not logged then. */
    public boolean isPIRequestData() {
        return false;
    }

    /** How failures of this call are logged; null logs nothing. */
    public ApiLoggerConfig getApiLoggerConfig() {
        return new ApiLoggerConfig(getPageName(), "SILENT", getErrorLabelName(), null, null, null);
    }

    /** Global error tracking entry for a failure of this call; asked once per failure. */
    public AdobeGlobalErrorTracking getAdobeGlobalErrorConfig() {
        return null;
    }

    // endregion

    // region Outcome, overridden by handlers

    /** Called on the main thread with a successful result. */
    public void returnResult(BaseNetworkResult<T> res) {
    }

    /** Called on the main thread with the error of a failed call. */
    public void returnError(BaseNetworkError error) {
    }

    // endregion

    // region State

    public String getTAG() {
        return tag;
    }

    public void setTAG(String tag) {
        this.tag = tag;
    }

    public NetworkLogger getLogger() {
        return logger;
    }

    public void setLogger(NetworkLogger logger) {
        this.logger = logger;
    }

    public String getPageName() {
        return pageName;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    // endregion

    // region Running the request

    public void startNwConnection() {
        startNwConnection(false);
    }

    /**
     * Sends the request on a background thread and delivers the outcome on the main thread.
     *
     * @param logging true to log the request and the response
     * @return a job that completes once the outcome is delivered; cancelling it first drops the outcome
     */
    public Job startNwConnection(final boolean logging) {
        final CompletableJob job = JobKt.Job(null);
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                final BaseNetworkResult<T> result = executeNetworkRequest(logging);
                postToMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!job.isCancelled()) {
                            deliver(result);
                        }
                        job.complete();
                    }
                });
            }
        });
        return job;
    }

    /** Passes a result to {@link #returnResult} or its error to {@link #returnError}. */
    protected void deliver(BaseNetworkResult<T> result) {
        BaseNetworkError error = result.getError();
        if (error != null) {
            trackFailure(error);
            returnError(error);
        } else {
            returnResult(result);
        }
    }

    /**
     * Sends the request on the calling thread and returns its outcome without calling back. The
     * result has either a non-null output or an error.
     */
    protected BaseNetworkResult<T> executeNetworkRequest(boolean logging) {
        BaseNetworkResult<T> result = new BaseNetworkResult<>();
        result.setTag(getErrorLabelName());
        NetworkModuleHttpMethods method = getHttpMethod();
        if (method == null) {
            method = NetworkModuleHttpMethods.GET;
        }
        String url;
        Request request;
        try {
            url = buildUrl(getUrl(), getQueryParameters());
            request = buildRequest(url, method);
        } catch (Exception e) {
            result.setError(newError(e.getMessage() != null ? e.getMessage() : BaseNetworkError.UNKNOWN_ERROR,
                    BaseNetworkError.UNKNOWN_ERROR_CODE, e));
            log(logging, "Request not sent: " + e);
            return result;
        }
        logRequest(logging, method, url, request);

        try (Response response = client().newCall(request).execute()) {
            ResponseBody responseBody = response.body();
            String body = responseBody != null ? responseBody.string() : "";
            int status = response.code();
            result.setHttpStatusCode(status);
            log(logging, "Response " + status + " for " + getErrorLabelName() + ": " + body);
            if (!response.isSuccessful()) {
                String text = body.isEmpty() ? status + " " + response.message() : body;
                result.setError(newError(text, status, null));
            } else if (body.trim().isEmpty()) {
                result.setError(newError(BaseNetworkError.EMPTY_RESPONSE, status, null));
            } else {
                T output = parse(body, method);
                if (output == null || !isValidResponse(output)) {
                    result.setError(newError(BaseNetworkError.EMPTY_RESPONSE, status, null));
                } else {
                    result.setOutputContent(output);
                }
            }
        } catch (IOException e) {
            log(logging, "Request failed: " + e);
            result.setError(newError(e.getMessage() != null ? e.getMessage() : BaseNetworkError.UNKNOWN_ERROR,
                    BaseNetworkError.UNKNOWN_ERROR_CODE, e));
        } catch (RuntimeException e) {
            // Gson's parse errors and failures in the handler's own checks end up here.
            log(logging, "Response not usable: " + e);
            result.setError(newError(e.getMessage() != null ? e.getMessage() : BaseNetworkError.UNKNOWN_ERROR,
                    result.getHttpStatusCode() != 0 ? result.getHttpStatusCode() : BaseNetworkError.UNKNOWN_ERROR_CODE, e));
        }
        return result;
    }

    // endregion

    // region Helpers

    private BaseNetworkError newError(String text, int status, Throwable cause) {
        BaseNetworkError error = new BaseNetworkError(text, status);
        error.setTag(getErrorLabelName());
        error.setCause(cause);
        return error;
    }

    @SuppressWarnings("unchecked")
    private T parse(String body, NetworkModuleHttpMethods method) {
        if (method == NetworkModuleHttpMethods.GET_STRING) {
            return (T) body;
        }
        Type typeToken = getTypeToken();
        if (typeToken != null) {
            return new Gson().fromJson(body, typeToken);
        }
        Class<T> responseType = getResponseType();
        if (responseType == String.class) {
            return (T) body;
        }
        if (responseType == null) {
            return (T) new Gson().fromJson(body, Object.class);
        }
        return new Gson().fromJson(body, responseType);
    }

    static String buildUrl(String baseUrl, List<Pair<String, String>> queryParameters)
            throws UnsupportedEncodingException {
        if (baseUrl == null || baseUrl.isEmpty()) {
            throw new IllegalArgumentException("No URL for the request");
        }
        StringBuilder builder = new StringBuilder(baseUrl);
        if (queryParameters != null && !queryParameters.isEmpty()) {
            boolean hasQuery = baseUrl.indexOf('?') >= 0;
            boolean endsWithSeparator = baseUrl.endsWith("?") || baseUrl.endsWith("&");
            for (Pair<String, String> parameter : queryParameters) {
                if (parameter == null || parameter.getFirst() == null) {
                    continue;
                }
                if (!hasQuery) {
                    builder.append('?');
                    hasQuery = true;
                } else if (!endsWithSeparator) {
                    builder.append('&');
                }
                endsWithSeparator = false;
                builder.append(URLEncoder.encode(parameter.getFirst(), "UTF-8"))
                        .append('=')
                        .append(URLEncoder.encode(parameter.getSecond() != null ? parameter.getSecond() : "", "UTF-8"));
            }
        }
        return builder.toString();
    }

    private Request buildRequest(String url, NetworkModuleHttpMethods method) {
        Request.Builder builder = new Request.Builder().url(url);
        MediaType contentType = JSON_MEDIA_TYPE;
        List<Pair<String, String>> headers = getHeaders();
        if (headers != null) {
            for (Pair<String, String> header : headers) {
                if (header == null || header.getFirst() == null || header.getFirst().isEmpty()) {
                    continue;
                }
                String value = header.getSecond() != null ? header.getSecond() : "";
                if ("content-type".equalsIgnoreCase(header.getFirst())) {
                    MediaType parsed = MediaType.parse(value);
                    if (parsed != null) {
                        contentType = parsed;
                    }
                }
                builder.addHeader(header.getFirst(), value);
            }
        }
        RequestBody body = null;
        switch (method) {
            case POST:
            case PUT:
            case PATCH: {
                String data = getRequestData();
                body = RequestBody.create(data != null ? data : "", contentType);
                break;
            }
            case DELETE: {
                String data = getRequestData();
                if (data != null) {
                    body = RequestBody.create(data, contentType);
                }
                break;
            }
            default:
                break;
        }
        builder.method(method.getMethodName(), body);
        return builder.build();
    }

    private void logRequest(boolean logging, NetworkModuleHttpMethods method, String url, Request request) {
        if (!logging) {
            return;
        }
        String shownUrl = isPIURL() ? request.url().scheme() + "://" + request.url().host() + request.url().encodedPath() : url;
        StringBuilder message = new StringBuilder()
                .append(method.getMethodName()).append(' ').append(shownUrl);
        if (enableDomainProtection()) {
            message.append(DomainEngine.isProtected(getDomainKey())
                    ? " [domain protected: " + getDomainKey() + "]"
                    : " [domain protection requested, not set up for " + getDomainKey() + "]");
        }
        String data = getRequestData();
        if (data != null && request.body() != null) {
            message.append(" body: ").append(isPIRequestData() ? "<hidden>" : data);
        }
        log(true, message.toString());
    }

    private void log(boolean logging, String message) {
        if (!logging) {
            return;
        }
        Log.d(LOG_TAG, message);
        NetworkLogger networkLogger = logger;
        if (networkLogger != null) {
            networkLogger.log(getErrorLabelName(), message);
        }
    }

    /**
     * Logs a failure as {@link #getApiLoggerConfig()} and {@link #getAdobeGlobalErrorConfig()}
     * describe it. Logging never stops the error from being delivered.
     */
    private void trackFailure(BaseNetworkError error) {
        try {
            ApiLoggerConfig config = getApiLoggerConfig();
            if (config != null && config.shouldLog(error.getHttpStatus())) {
                Log.w(LOG_TAG, "API failure page=" + config.getPageName()
                        + " mode=" + config.getLoggingMode()
                        + " api=" + config.getApiName()
                        + " service=" + config.getServiceType()
                        + " status=" + error.getHttpStatus()
                        + " code=" + getAPIErrorCode(error)
                        + " message=" + getAPIErrorMessage(error));
            }
        } catch (Throwable t) {
            Log.w(LOG_TAG, "Failure of " + getErrorLabelName() + " not logged: " + t);
        }
        try {
            AdobeGlobalErrorTracking tracking = getAdobeGlobalErrorConfig();
            if (tracking != null) {
                Log.w(LOG_TAG, "Global error page=" + tracking.getPageName()
                        + " service=" + tracking.getServiceName()
                        + " section=" + tracking.getAppSection()
                        + " level=" + tracking.getLevel()
                        + " code=" + (tracking.getErrorCode() != null ? tracking.getErrorCode() : String.valueOf(error.getHttpStatus()))
                        + " message=" + tracking.getErrorMessage());
            }
        } catch (Throwable t) {
            Log.w(LOG_TAG, "Failure of " + getErrorLabelName() + " not tracked: " + t);
        }
    }

    private static OkHttpClient client() {
        OkHttpClient client = httpClient;
        if (client == null) {
            synchronized (BaseNWHandler.class) {
                client = httpClient;
                if (client == null) {
                    client = new OkHttpClient.Builder()
                            .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                            .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                            .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                            .build();
                    httpClient = client;
                }
            }
        }
        return client;
    }

    static void postToMainThread(Runnable runnable) {
        Handler handler = mainHandler;
        if (handler == null) {
            synchronized (BaseNWHandler.class) {
                handler = mainHandler;
                if (handler == null) {
                    handler = new Handler(Looper.getMainLooper());
                    mainHandler = handler;
                }
            }
        }
        handler.post(runnable);
    }

    // endregion
}
