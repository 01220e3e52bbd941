package com.dornerel.mcommerce.android.net;

import android.os.Build;
import android.text.TextUtils;
import android.util.Pair;
import android.webkit.URLUtil;

import com.obdaria.core.analytics.audit.AuditEngineKt;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.nwhandler.NetworkError;
import com.dornerel.mcommerce.android.nwhandler.NetworkErrorMessages;
import com.dornerel.mcommerce.android.util.Constants;
import com.dornerel.mcommerce.android.util.LogAdapter;
import com.dornerel.mcommerce.android.util.Settings;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;

public class NetworkConnection {

    public static final int GET = 0;
    public static final int POST = 1;
    public static final int PUT = 2;

    public static String SWY_MOBILE_API_KEY = "YOUR_MOBILE_API_KEY";

    /**
     * Defaults to false, so connections use the 90 s read timeout until setIsMicroService(true);
     * it is read when the connection is built, so it must be set before the request.
     */
    private boolean isMicroService;

    /**
     * Connect timeout in milliseconds, applied to every connection in createConnection.
     */
    private final int CONN_TIMEOUT = 10000;

    // normal HTTP socket read timeout

    private final int TIMEOUT = 90000;

    private final int MICROSERVICE_CONN_TIMEOUT = 10000;

    // read (response) timeout for microservice calls

    private final int MICROSERVICE_TIMEOUT = 45000;

    /**
     * Asset URLs have the path /android_asset/<name>, so length plus 2 strips both slashes:
     * "/android_asset/data.json" gives substring(15), which is "data.json".
     */
    private final static String ASSET_PATH = "android_asset";

    /**
     * Token header name for APIs that use the SWY SSO token
     */
    public static final String TOKEN_HEADER = "SWY_SSO_TOKEN";
    /**
     * Token header name for APIs that use the consumer directory access token
     */
    public static final String TOKEN_HEADER_J4U = "X-swyConsumerDirectoryPro";

    private static final String TAG = "HttpConnection";

    public NetworkConnection() {

        // Sets a process-wide system property on each construction, so it affects all URL
        // connections in the app, not just this instance.
        System.setProperty("http.keepAlive", "true");
    }

    /**
     * Joins lines with no separator, so line breaks are dropped: "a\nb" becomes "ab". The reader
     * uses the platform default charset.
     */
    private static String convertInputStreamToString(InputStream inputStream)
            throws IOException {
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
        StringBuilder answer = new StringBuilder();
        String line = "";
        while ((line = bufferedReader.readLine()) != null) {
            answer.append(line);
        }

        if(inputStream!=null){
            inputStream.close();
        }
        bufferedReader.close();
        return answer.toString();

    }

    public NetworkResult executeGet(String endpoint,
                                    List<Pair<String, String>> headerPairs,
                                    String tag) {
        if (!TextUtils.isEmpty(endpoint) && endpoint.startsWith("file:///"))
            return _executeFileGet(endpoint, tag);
        else
            return _execute(endpoint, null, headerPairs, "GET", tag);
    }

    public NetworkResult executePut(String endpoint, String inputContent, List<Pair<String, String>> headerPairs, String tag) {
        return _execute(endpoint, inputContent, headerPairs, "PUT", tag);
    }

    public NetworkResult executePatch(String endpoint, String inputContent, List<Pair<String, String>> headerPairs, String tag) {
        return _execute(endpoint, inputContent, headerPairs, "PATCH", tag);
    }

    public NetworkResult executeDelete(String endpoint, String inputContent, List<Pair<String, String>> headerPairs, String tag) {
        return _execute(endpoint, inputContent, headerPairs, "DELETE", tag);
    }


    public NetworkResult executePost(String endpoint, String inputContent,
                                     List<Pair<String, String>> headerPairs,
                                     String tag
    ) {
        return _execute(endpoint, inputContent, headerPairs, "POST", tag);
    }

    /**
     * Every non-GET method sends a body, and a null inputContent is sent as zero bytes. The
     * status, content type and headers are set on the result before the body is read, so they are
     * present even when body reading fails.
     */
    private NetworkResult _execute(String endpoint, String inputContent,
                                   List<Pair<String, String>> headerPairs,
                                   String httpMethod,
                                   String tag
    ) {

        NetworkResult output = new NetworkResult();

        DataOutputStream wr = null;
        HttpsURLConnection httpConnection = null;

        try {

            httpConnection = createConnection(endpoint, headerPairs, httpMethod);
            httpConnection.connect();

            // if not GET method then write the request body
            if (!"GET".equals(httpMethod)) {

                byte[] req = "".getBytes("UTF-8");
                wr = new DataOutputStream(httpConnection.getOutputStream());
                wr.write(((inputContent == null) ? req : inputContent.getBytes("UTF-8")));
                wr.flush();
                wr.close();
            }

            // getResponseCode blocks until the status line arrives; the later calls return the
            // cached value.
            output.setHttpStatusCode(httpConnection.getResponseCode());
            output.setResultContentType(httpConnection.getContentType());
            output.setResponseHeaders(httpConnection.getHeaderFields());

            // Statuses below 400, including any 3xx that reaches here, count as success; 400 and
            // above read the error stream instead.
            if (httpConnection.getResponseCode() < 400) {

                // May be null, because processEntity catches its own read failures.
                String output_json = processEntity(httpConnection);

                output.setOutputContent(output_json);

            } else {

                String content = parseErrors(httpConnection);
                output.setOutputContent(content);

                // The error uses the status both as its code string and as its number, with the
                // generic service-problem message; the raw error body stays in outputContent.
                NetworkError err = new NetworkError(String.valueOf(httpConnection.getResponseCode()), NetworkErrorMessages.ERROR_SERVICE_PROBLEM.getErrorMessage(), httpConnection.getResponseCode(), tag);
                output.setError(err);
            }

        } catch (IOException e) {
            // Timeouts, malformed URLs and other I/O failures land here; if they happen before
            // setHttpStatusCode, the result's status stays at its int default of 0.
            AuditEngineKt.reportError(e);
            NetworkError nlErr = new NetworkError(e, tag);
            output.setError(nlErr);

        } finally {

            // The finally block releases the connection whether the request succeeded or threw.
            if (httpConnection != null) {
                httpConnection.disconnect();
            }
        }
        return output;
    }

    /**
     * Reads asset URLs through the app's AssetManager and other file URLs from the file system. It
     * returns the content with status 200, gives 404 when no stream was opened, and gives 500 when
     * opening or reading throws. Content-Type is inferred only from a name ending in "json" or
     * "xml"; other files get no type and an empty header map.
     */
    private NetworkResult _executeFileGet(String endpoint, String tag) {
        NetworkResult output = new NetworkResult();

        InputStream is = null;
        try {
            boolean isError = Boolean.TRUE;
            // Prepare input stream
            URL url = new URL(endpoint);
            if ("file".equals(url.getProtocol())) {
                // strip the leading "/android_asset/" from the path
                if (URLUtil.isAssetUrl(endpoint))
                    is = Settings.GetSingltone().getAppContext().getAssets().open(url.getPath().substring(ASSET_PATH.length() + 2));
                else
                    is = new FileInputStream(url.getPath());
            }

            if (null != is) {
                isError = Boolean.FALSE;
                InputStream in = new BufferedInputStream(is);

                HashMap<String, List<String>> hdrMap = new HashMap<String, List<String>>();
                ArrayList<String> vals = new ArrayList<String>();

                output.setOutputContent(NetworkConnection.convertInputStreamToString(in));
                output.setHttpStatusCode(HttpURLConnection.HTTP_OK);
                // getFile includes any query string, so "a.json?x=1" gets no content type.
                if (url.getFile().endsWith("json")) {
                    output.setResultContentType("application/json");
                    vals.add("application/json");
                    hdrMap.put("Content-Type", vals);
                } else if (url.getFile().endsWith("xml")) {
                    output.setResultContentType("text/xml");
                    vals.add("text/xml");
                    hdrMap.put("Content-Type", vals);
                }
                output.setResponseHeaders(hdrMap);
            }

            if (isError) {
                output.setHttpStatusCode(HttpURLConnection.HTTP_NOT_FOUND);
            }
        } catch (IOException ioe) {
            // An asset or file that can't be opened throws here, so such cases end with 500 rather
            // than reaching the 404 branch.
            LogAdapter.debug(TAG, String.format("Unable to read %s :: %s", endpoint, ioe));

            NetworkError nwErr = new NetworkError(ioe, tag);
            output.setError(nwErr);
            output.setHttpStatusCode(HttpURLConnection.HTTP_INTERNAL_ERROR);
        } finally {
            // Close errors are ignored; the buffered wrapper was already closed while reading,
            // which closed this stream too.
            if (null != is) {
                try {
                    is.close();
                } catch (Exception e) {
                }
            }
        }

        return output;
    }

    /**
     * The cast requires an https endpoint; an http URL throws ClassCastException, which is not an
     * IOException and so propagates out of _execute.
     */
    private HttpsURLConnection createConnection(String endpoint, List<Pair<String, String>> headerPairs, String httpMethod) throws IOException {

        URL url = new URL(endpoint);
        HttpsURLConnection conn;

        // With Constants.USE_PROXY on, hosts containing "okta" connect directly and all others use
        // the fixed HTTP proxy. Proxy credentials come from string resources and are sent only on
        // API 26+, where java.util.Base64 is available.
        if (Constants.USE_PROXY && !url.getHost().contains("okta")) {
            conn = (HttpsURLConnection) url.openConnection(new Proxy(Proxy.Type.HTTP, new InetSocketAddress("172.20.100.50", 8080)));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                String userName = Settings.GetSingltone().getAppContext().getResources().getString(R.string.proxy_user);
                String password = Settings.GetSingltone().getAppContext().getResources().getString(R.string.proxy_pass);
                if (!TextUtils.isEmpty(userName) && !TextUtils.isEmpty(password)) {
                    // Basic credentials are user:password in Base64 using the default charset, so
                    // user "u" and password "p" give "Basic dTpw".
                    conn.setRequestProperty("Proxy-Authorization", "Basic " + new String(Base64.getEncoder().encode(new String(userName + ":" + password).getBytes())));
                }
            }
        } else {
            conn = (HttpsURLConnection) url.openConnection();
        }

        // doOutput is required for getOutputStream in _execute; GET leaves it off, so no body is
        // sent.
        if (!"GET".equals(httpMethod)) {
            conn.setDoOutput(true);
            conn.setDoInput(true);
        }

        conn.setUseCaches(false);
        conn.setRequestMethod(httpMethod);
        conn.setConnectTimeout((CONN_TIMEOUT));
        // microservice calls use a shorter read timeout than backend transactions
        conn.setReadTimeout(isMicroService ? MICROSERVICE_TIMEOUT : TIMEOUT);

        // Skips null pairs and pairs with a null name; setRequestProperty replaces any earlier
        // value, so a later pair with the same name wins.
        if (headerPairs != null && !headerPairs.isEmpty()) {

            for (Pair<String, String> p : headerPairs) {

                if (p != null && p.first != null)
                    conn.setRequestProperty(p.first, p.second);
            }
        }

        return conn;
    }

    /**
     * Returns "" rather than null when the error body can't be read, because any exception is
     * swallowed without reporting.
     */
    public String parseErrors(HttpsURLConnection urlConnection) {
        InputStream errorstream = urlConnection.getErrorStream();
        String strResp = "";
        try {
            // the error body may be empty or missing
            strResp = convertInputStreamToString(errorstream);
        } catch (Exception e1) {
        }

        return strResp;
    }

    /**
     * Returns null for a null connection or a failed read. Exceptions are reported to the audit
     * engine, and an OutOfMemoryError from a large body is caught and followed by a GC request, so
     * neither escapes despite the throws clause.
     */
    public String processEntity(HttpURLConnection response)
            throws IllegalStateException, IOException {

        if (response == null) {
            return null;
        }

        String strResp = null;
        try {
            strResp = convertInputStreamToString(new BufferedInputStream(response.getInputStream()));
        } catch (Exception e) {
            AuditEngineKt.reportError(e);
        } catch (OutOfMemoryError e) {
            System.gc();
        }

        return strResp;

    }

    /**
     * Affects only connections created after this call: true selects a 45 s read timeout, false a
     * 90 s one.
     */
    public void setIsMicroService(boolean isMicro) {
        isMicroService = isMicro;
    }
}
